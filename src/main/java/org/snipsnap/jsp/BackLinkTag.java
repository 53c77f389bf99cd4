/*
 * Renders a snip's recorded referer addresses as HTML links: doStartTag evaluates the snip
 * attribute as an EL expression, asks the shared snip space for up to count addresses, and writes
 * each one twice, as the href and as the link text. The tag never shows a body.
 */
package org.snipsnap.jsp;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import org.apache.taglibs.standard.tag.common.core.OutSupport;
import org.snipsnap.snip.Snip;
import org.snipsnap.snip.SnipSpaceFactory;

/**
 * Writes the outside addresses that sent visitors to the snip, most frequent first, at most count,
 * each as a link.
 */
public class BackLinkTag extends TagSupport {

  private String snip;
  private int count;

  public void setSnip(String snip) {
    this.snip = snip;
  }

  public void setCount(int count) {
    this.count = count;
  }

  @Override
  public int doStartTag() throws JspException {
    Snip target = (Snip) ExpressionEvaluatorManager.evaluate("snip", snip, Snip.class, this, pageContext);
    try {
      for (String url : SnipSpaceFactory.getInstance().getReferers(target, count)) {
        pageContext.getOut().write("<a href=\"");
        // OutSupport escapes the address, so a quote or angle bracket in a recorded Referer cannot
        // close the href attribute or open markup.
        OutSupport.out(pageContext, true, url);
        pageContext.getOut().write("\">");
        OutSupport.out(pageContext, true, url);
        pageContext.getOut().write("</a><br/>");
      }
    } catch (IOException e) {
      throw new JspException(e);
    }
    return SKIP_BODY;
  }
}
