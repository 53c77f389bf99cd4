package org.snipsnap.jsp;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import org.snipsnap.app.Application;
import org.snipsnap.snip.Snip;
import org.snipsnap.snip.SnipSpaceFactory;
import org.snipsnap.user.User;

/**
 * Shows its body when the current user has one of the roles and, with a snip and a permission,
 * holds that permission on the snip. Roles are split by ',' or ':'; besides the stored roles, a
 * signed-in user has Authenticated, and Owner on the snips he created. invert flips the result.
 */
public class CheckPermission extends TagSupport {

  protected String roles;
  protected String permission;
  protected String snip;
  protected String name;
  protected boolean invert;

  public void setRoles(String roles) {
    this.roles = roles;
  }

  public void setPermission(String permission) {
    this.permission = permission;
  }

  /** An EL expression giving the snip. */
  public void setSnip(String snip) {
    this.snip = snip;
  }

  /** An EL expression giving the name of a snip to look up in the snip space. */
  public void setName(String name) {
    this.name = name;
  }

  public void setInvert(Boolean invert) {
    this.invert = invert.booleanValue();
  }

  @Override
  public int doStartTag() throws JspException {
    // With invert true the body shows exactly when the check fails.
    return isTrue() != invert ? EVAL_BODY_INCLUDE : SKIP_BODY;
  }

  protected boolean isTrue() throws JspException {
    Snip target = getSnip();
    // app is found in any scope; the request filter sets it on every request.
    Set<String> held = held(((Application) pageContext.findAttribute("app")).getUser(), target);
    // The roles test comes first: a user with none of the listed roles is refused even where the
    // snip does not restrict the permission.
    if (!intersects(held, split(roles))) {
      return false;
    }
    // Without both a snip and a permission, the role test alone decides.
    if (target == null || permission == null) {
      return true;
    }
    Set<String> restricted = target.getRoles(permission);
    // An empty role set means the snip does not restrict the permission, so anyone past the role
    // test holds it.
    return restricted.isEmpty() || intersects(held, restricted);
  }

  /** Whether the user has one of the roles (split by ',' or ':') on the snip, which may be null. */
  public static boolean hasRole(User user, Snip snip, String roles) {
    return intersects(held(user, snip), split(roles));
  }

  /** The user's stored roles, with Authenticated where he is signed in and Owner on his own snip. */
  private static Set<String> held(User user, Snip snip) {
    // Copied, so adding Authenticated and Owner leaves the user's stored roles unchanged.
    Set<String> held = new HashSet<String>(user.getRoles().getRoleSet());
    if (!user.isGuest()) {
      held.add("Authenticated");
      // Owner needs a signed-in user whose login equals the snip's owner; a guest never gets it.
      if (snip != null && user.getLogin().equals(snip.getOwner())) {
        held.add("Owner");
      }
    }
    return held;
  }

  protected Snip getSnip() throws JspException {
    if (snip != null) {
      return (Snip) ExpressionEvaluatorManager.evaluate("snip", snip, Snip.class, this, pageContext);
    }
    if (name != null) {
      String snipName = (String) ExpressionEvaluatorManager.evaluate("name", name, String.class, this, pageContext);
      // A null name gives no snip, so only the role test applies.
      return snipName == null ? null : SnipSpaceFactory.getInstance().load(snipName);
    }
    return null;
  }

  protected static Set<String> split(String roles) {
    // "Admin,Editor:Owner" gives Admin, Editor and Owner. Spaces are kept, so "Admin, Editor"
    // gives " Editor". An empty string gives one empty role. roles must not be null.
    return new HashSet<String>(Arrays.asList(roles.split("[,:]")));
  }

  protected static boolean intersects(Set<String> a, Set<String> b) {
    // True when any member of b is in a; an empty b never matches.
    for (String role : b) {
      if (a.contains(role)) {
        return true;
      }
    }
    return false;
  }
}
