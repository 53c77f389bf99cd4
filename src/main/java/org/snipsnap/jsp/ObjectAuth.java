package org.snipsnap.jsp;

import javax.servlet.jsp.JspException;

import org.snipsnap.snip.Snip;

/**
 * Shows its body when the snip's permission is restricted to one of the roles, that is, the snip
 * is locked for them; invert flips the result.
 */
public class ObjectAuth extends CheckPermission {

  @Override
  protected boolean isTrue() throws JspException {
    Snip target = getSnip();
    // Unlike the parent, the user's roles play no part: only the listed roles are matched against
    // the snip's restriction, and no snip never matches.
    return target != null && intersects(split(roles), target.getRoles(permission));
  }
}
