package org.snipsnap.jsp;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/** Writes an img element for images/name.png, with the name as alt text. */
public class ImageTag extends TagSupport {

  private String name;

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public int doStartTag() throws JspException {
    try {
      // name=logo writes <img src="images/logo.png" alt="logo"/>, resolved against the page's
      // base.
      pageContext.getOut().write("<img src=\"images/" + name + ".png\" alt=\"" + name + "\"/>");
    } catch (IOException e) {
      throw new JspException(e);
    }
    return SKIP_BODY;
  }
}
