package org.snipsnap.jsp;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.taglibs.standard.lang.support.ExpressionEvaluatorManager;
import org.apache.taglibs.standard.tag.common.core.OutSupport;
import org.snipsnap.snip.Snip;
import org.snipsnap.snip.SnipSpaceFactory;

/**
 * Writes the snips that link to the snip as a table width cells wide, each cell a link to the
 * linking snip, the cell backgrounds shading from the start to the end colour (#rrggbb).
 */
public class SnipLinkTag extends TagSupport {

  private String snip;
  private int width;
  private String start;
  private String end;

  public void setSnip(String snip) {
    this.snip = snip;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setStart(String start) {
    this.start = start;
  }

  public void setEnd(String end) {
    this.end = end;
  }

  @Override
  public int doStartTag() throws JspException {
    Snip target = (Snip) ExpressionEvaluatorManager.evaluate("snip", snip, Snip.class, this, pageContext);
    List<Snip> links = SnipSpaceFactory.getInstance().getLinksTo(target);
    JspWriter out = pageContext.getOut();
    try {
      out.write("<table class=\"sniplinks\">");
      for (int i = 0; i < links.size(); i++) {
        // A new row opens every width cells; width must be positive, since i % 0 throws.
        if (i % width == 0) {
          out.write(i == 0 ? "<tr>" : "</tr><tr>");
        }
        // The link uses the encoded name; the shown name is written escaped.
        out.write("<td style=\"background-color: " + shade(i, links.size()) + "\"><a href=\"space/"
            + links.get(i).getNameEncoded() + "\">");
        OutSupport.out(pageContext, true, links.get(i).getName());
        out.write("</a></td>");
      }
      // With no links no row was opened, so only the table is closed.
      out.write(links.isEmpty() ? "</table>" : "</tr></table>");
    } catch (IOException e) {
      throw new JspException(e);
    }
    return SKIP_BODY;
  }

  /** The colour of cell i of count, from start to end. */
  private String shade(int i, int count) {
    // Colours must be #rrggbb: the leading character is dropped and the rest read as hex.
    int from = Integer.parseInt(start.substring(1), 16);
    int to = Integer.parseInt(end.substring(1), 16);
    int colour = 0;
    // Red (shift 16), green (8) and blue (0) are each interpolated on their own.
    for (int shift = 16; shift >= 0; shift -= 8) {
      int a = (from >> shift) & 0xff;
      int b = (to >> shift) & 0xff;
      // Integer division: from #000000 to #ffffff over 3 cells gives #000000, #7f7f7f, #ffffff. A
      // single cell takes the start colour.
      colour |= (count > 1 ? a + (b - a) * i / (count - 1) : a) << shift;
    }
    return String.format("#%06x", colour);
  }
}
