/*
 * Renders the HTML table fragment of an application settings form as the service method of a JSP
 * page. The method first obtains a page context and its writer from the default JSP factory. It
 * then interleaves literal markup with JSTL tag handlers, each created, configured, run and
 * released in turn. Labels come from the "i18n.setup" bundle, input values from the newconfig
 * object, and warning icons from the errors map. A usage radio group is added only while
 * newconfig.configured is false. Any throwable discards the buffered output and goes to the page
 * context, which is released in every case.
 */
package admin.config;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

public class application 
  extends HttpJspBase {
  /**
   * Static, so it is shared by every instance of this page class; it only gates the empty
   * _jspx_init below.
   */
  private static boolean inited = false; 
  public final void _jspx_init() throws JspException {}
  public void _jspService( HttpServletRequest request, HttpServletResponse response )
    throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;

    try {
      // Re-checks the flag inside the lock, so two first requests arriving together cannot both
      // run _jspx_init.
      if( !inited ) synchronized( this ) { if( !inited ) { _jspx_init(); inited = true; } }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context and its writer are created, so the writer encodes the page in
      // ISO-8859-1.
      response.setContentType("text/html;charset=ISO-8859-1");
      // Arguments are an empty error page URL, a session for the page, an 8192-character buffer
      // and auto-flush. The buffer lets the catch block below discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      // Whitespace from the page template is copied through verbatim; the following writes do the
      // same.
      out.write("\n ");

      out.write("\n\n");
      out.write("\n");
      out.write("\n\n");
      
    // Stores the bundle in page scope as the localization context. Every message tag below finds
    // its bundle through it, so this tag must run first.
    SetBundleTag _jspx_th_fmt_setBundle_0 = new SetBundleTag();
    _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
    _jspx_th_fmt_setBundle_0.setParent(null);
    _jspx_th_fmt_setBundle_0.setBasename("i18n.setup");
    _jspx_th_fmt_setBundle_0.setScope("page");
    try {
      _jspx_th_fmt_setBundle_0.doStartTag();
      // A SKIP_PAGE result ends the response at once; the inner finally still releases the tag,
      // and the outer finally releases the page context.
      if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      // Called whether or not doEndTag returned or threw, so the handler never keeps this
      // request's page context.
      _jspx_th_fmt_setBundle_0.release();
    }

      out.write("\n\n<table>\n  <tr>\n    <td>");
      
    // Each table row follows one pattern: the label comes from a key ending in ".text", and the
    // bare key is printed above the input. JSTL renders a key missing from the bundle as
    // ???key???.
    MessageTag _jspx_th_fmt_message_0 = new MessageTag();
    _jspx_th_fmt_message_0.setPageContext(pageContext);
    _jspx_th_fmt_message_0.setParent(null);
    _jspx_th_fmt_message_0.setKey("config.app.name.text");
    try {
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_0.release();
    }

      out.write("</td>\n    <td>\n      ");
      
    MessageTag _jspx_th_fmt_message_1 = new MessageTag();
    _jspx_th_fmt_message_1.setPageContext(pageContext);
    _jspx_th_fmt_message_1.setParent(null);
    _jspx_th_fmt_message_1.setKey("config.app.name");
    try {
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_1.release();
    }

      out.write("<br/>\n      <input type=\"text\" name=\"app.name\" value=\"");
      
    // Writes newconfig.name into the value attribute. If newconfig or its name is absent, c:out
    // with no default writes an empty string, so the field starts blank.
    OutTag _jspx_th_c_out_0 = new OutTag();
    _jspx_th_c_out_0.setPageContext(pageContext);
    _jspx_th_c_out_0.setParent(null);
    _jspx_th_c_out_0.setValue("${newconfig.name}");
    try {
      _jspx_th_c_out_0.doStartTag();
      if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_out_0.release();
    }

      out.write("\" size=\"40\">\n      ");
      
    // The warning image appears only when errors holds a non-empty entry under "app.name". A
    // missing errors map or a missing key counts as empty, so no image is shown.
    IfTag _jspx_th_c_if_0 = new IfTag();
    _jspx_th_c_if_0.setPageContext(pageContext);
    _jspx_th_c_if_0.setParent(null);
    _jspx_th_c_if_0.setTest("${!empty errors['app.name']}");
    try {
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      // doStartTag returns SKIP_BODY when the test is false. When it is true, the c:if body is
      // written once, because doAfterBody does not ask for another pass.
      if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
        do {
          out.write("<img src=\"images/attention.jpg\">");
        } while (_jspx_th_c_if_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_0.release();
    }

      out.write("\n    </td>\n  </tr>\n  <tr>\n    <td>");
      
    // The tagline row repeats the name row, reading newconfig.tagline and errors['app.tagline'].
    MessageTag _jspx_th_fmt_message_2 = new MessageTag();
    _jspx_th_fmt_message_2.setPageContext(pageContext);
    _jspx_th_fmt_message_2.setParent(null);
    _jspx_th_fmt_message_2.setKey("config.app.tagline.text");
    try {
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_2.release();
    }

      out.write("</td>\n    <td>\n       ");
      
    MessageTag _jspx_th_fmt_message_3 = new MessageTag();
    _jspx_th_fmt_message_3.setPageContext(pageContext);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("config.app.tagline");
    try {
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_3.release();
    }

      out.write("<br/>\n       <input type=\"text\" name=\"app.tagline\" value=\"");
      
    OutTag _jspx_th_c_out_1 = new OutTag();
    _jspx_th_c_out_1.setPageContext(pageContext);
    _jspx_th_c_out_1.setParent(null);
    _jspx_th_c_out_1.setValue("${newconfig.tagline}");
    try {
      _jspx_th_c_out_1.doStartTag();
      if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_out_1.release();
    }

      out.write("\" size=\"40\">\n       ");
      
    IfTag _jspx_th_c_if_1 = new IfTag();
    _jspx_th_c_if_1.setPageContext(pageContext);
    _jspx_th_c_if_1.setParent(null);
    _jspx_th_c_if_1.setTest("${!empty errors['app.tagline']}");
    try {
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
        do {
          out.write("<img src=\"images/attention.jpg\">");
        } while (_jspx_th_c_if_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_1.release();
    }

      out.write("\n    </td>\n  </tr>\n  <tr>\n    <td>");
      
    // The logo row uses the same pattern, but its input is a file picker named "file" that accepts
    // only images, checked against errors['app.logo'].
    MessageTag _jspx_th_fmt_message_4 = new MessageTag();
    _jspx_th_fmt_message_4.setPageContext(pageContext);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("config.app.logo.text");
    try {
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_4.release();
    }

      out.write("</td>\n    <td>\n      ");
      
    MessageTag _jspx_th_fmt_message_5 = new MessageTag();
    _jspx_th_fmt_message_5.setPageContext(pageContext);
    _jspx_th_fmt_message_5.setParent(null);
    _jspx_th_fmt_message_5.setKey("config.app.logo");
    try {
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_5.release();
    }

      out.write("<br/>\n      <input type=\"file\" name=\"file\" value=\"");
      
    // Writes newconfig.logo as the file input's value. As with the other fields, an absent value
    // gives an empty attribute.
    OutTag _jspx_th_c_out_2 = new OutTag();
    _jspx_th_c_out_2.setPageContext(pageContext);
    _jspx_th_c_out_2.setParent(null);
    _jspx_th_c_out_2.setValue("${newconfig.logo}");
    try {
      _jspx_th_c_out_2.doStartTag();
      if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_out_2.release();
    }

      out.write("\" accept=\"image/*\">\n      ");
      
    IfTag _jspx_th_c_if_2 = new IfTag();
    _jspx_th_c_if_2.setPageContext(pageContext);
    _jspx_th_c_if_2.setParent(null);
    _jspx_th_c_if_2.setTest("${!empty errors['app.logo']}");
    try {
      int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
      if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
        do {
          out.write("<img src=\"images/attention.jpg\">");
        } while (_jspx_th_c_if_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_2.release();
    }

      out.write("\n    </td>\n  </tr>\n  ");
      
    // The whole usage row is written only while newconfig.configured is not true. Once configured,
    // the table ends after the logo row.
    IfTag _jspx_th_c_if_3 = new IfTag();
    _jspx_th_c_if_3.setPageContext(pageContext);
    _jspx_th_c_if_3.setParent(null);
    _jspx_th_c_if_3.setTest("${not newconfig.configured}");
    try {
      int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
      if (_jspx_eval_c_if_3 != Tag.SKIP_BODY) {
        do {
          out.write("\n    <tr>\n      <td>");
          
    MessageTag _jspx_th_fmt_message_6 = new MessageTag();
    _jspx_th_fmt_message_6.setPageContext(pageContext);
    // Nested handlers take the enclosing c:if as their parent, matching the tag nesting in the
    // page.
    _jspx_th_fmt_message_6.setParent(_jspx_th_c_if_3);
    _jspx_th_fmt_message_6.setKey("config.usage.text");
    try {
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_6.release();
    }

          out.write("</td>\n      <td>\n        <input type=\"radio\" name=\"usage\" value=\"public\"\n          ");
          
    // Each radio button gets checked="checked" only when usage equals its value. For usage
    // "closed", only the second button is checked. For an unset or unknown usage, none is checked.
    IfTag _jspx_th_c_if_4 = new IfTag();
    _jspx_th_c_if_4.setPageContext(pageContext);
    _jspx_th_c_if_4.setParent(_jspx_th_c_if_3);
    _jspx_th_c_if_4.setTest("${usage == 'public'}");
    try {
      int _jspx_eval_c_if_4 = _jspx_th_c_if_4.doStartTag();
      if (_jspx_eval_c_if_4 != Tag.SKIP_BODY) {
        do {
          out.write("checked=\"checked\"");
        } while (_jspx_th_c_if_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_4.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_4.release();
    }

          out.write("\n        >");
          
    MessageTag _jspx_th_fmt_message_7 = new MessageTag();
    _jspx_th_fmt_message_7.setPageContext(pageContext);
    _jspx_th_fmt_message_7.setParent(_jspx_th_c_if_3);
    _jspx_th_fmt_message_7.setKey("config.usage.public");
    try {
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_7.release();
    }

          // The same comparison repeats for "closed", "intranet" and "custom". Each branch writes
          // a radio input, its conditional checked attribute and its bundle label.
          out.write("<br/>\n        <input type=\"radio\" name=\"usage\" value=\"closed\"\n          ");
          
    IfTag _jspx_th_c_if_5 = new IfTag();
    _jspx_th_c_if_5.setPageContext(pageContext);
    _jspx_th_c_if_5.setParent(_jspx_th_c_if_3);
    _jspx_th_c_if_5.setTest("${usage == 'closed'}");
    try {
      int _jspx_eval_c_if_5 = _jspx_th_c_if_5.doStartTag();
      if (_jspx_eval_c_if_5 != Tag.SKIP_BODY) {
        do {
          out.write("checked=\"checked\"");
        } while (_jspx_th_c_if_5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_5.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_5.release();
    }

          out.write("\n        >");
          
    MessageTag _jspx_th_fmt_message_8 = new MessageTag();
    _jspx_th_fmt_message_8.setPageContext(pageContext);
    _jspx_th_fmt_message_8.setParent(_jspx_th_c_if_3);
    _jspx_th_fmt_message_8.setKey("config.usage.closed");
    try {
      _jspx_th_fmt_message_8.doStartTag();
      if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_8.release();
    }

          out.write("<br/>\n        <input type=\"radio\" name=\"usage\" value=\"intranet\"\n          ");
          
    IfTag _jspx_th_c_if_6 = new IfTag();
    _jspx_th_c_if_6.setPageContext(pageContext);
    _jspx_th_c_if_6.setParent(_jspx_th_c_if_3);
    _jspx_th_c_if_6.setTest("${usage == 'intranet'}");
    try {
      int _jspx_eval_c_if_6 = _jspx_th_c_if_6.doStartTag();
      if (_jspx_eval_c_if_6 != Tag.SKIP_BODY) {
        do {
          out.write("checked=\"checked\"");
        } while (_jspx_th_c_if_6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_6.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_6.release();
    }

          out.write("\n        >");
          
    MessageTag _jspx_th_fmt_message_9 = new MessageTag();
    _jspx_th_fmt_message_9.setPageContext(pageContext);
    _jspx_th_fmt_message_9.setParent(_jspx_th_c_if_3);
    _jspx_th_fmt_message_9.setKey("config.usage.intranet");
    try {
      _jspx_th_fmt_message_9.doStartTag();
      if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_9.release();
    }

          out.write("<br/>\n        <input type=\"radio\" name=\"usage\" value=\"custom\"\n          ");
          
    IfTag _jspx_th_c_if_7 = new IfTag();
    _jspx_th_c_if_7.setPageContext(pageContext);
    _jspx_th_c_if_7.setParent(_jspx_th_c_if_3);
    _jspx_th_c_if_7.setTest("${usage == 'custom'}");
    try {
      int _jspx_eval_c_if_7 = _jspx_th_c_if_7.doStartTag();
      if (_jspx_eval_c_if_7 != Tag.SKIP_BODY) {
        do {
          out.write("checked=\"checked\"");
        } while (_jspx_th_c_if_7.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_if_7.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_7.release();
    }

          out.write("\n        >");
          
    MessageTag _jspx_th_fmt_message_10 = new MessageTag();
    _jspx_th_fmt_message_10.setPageContext(pageContext);
    _jspx_th_fmt_message_10.setParent(_jspx_th_c_if_3);
    _jspx_th_fmt_message_10.setKey("config.usage.custom");
    try {
      _jspx_th_fmt_message_10.doStartTag();
      if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_fmt_message_10.release();
    }

          // Closes the usage row inside the outer body, so the row's opening and closing markup
          // are both skipped when the test is false.
          out.write("\n      </td>\n    </tr>\n  ");
        } while (_jspx_th_c_if_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
      }
      // The outer c:if is ended only after all nested handlers have run and been released.
      if (_jspx_th_c_if_3.doEndTag() == Tag.SKIP_PAGE)
        return;
    } finally {
      _jspx_th_c_if_3.release();
    }

      out.write("\n</table>\n");
    } catch( Throwable t ) {
      // The writer is null if the failure happened before the page context existed. Clearing the
      // buffer discards the half-written table so the error handling starts from an empty
      // response.
      if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        out.clearBuffer();
      // Passes the throwable to the page context, which handles it according to the page's error
      // configuration. If the page context was never created, the throwable is dropped here.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Always returns the page context to the factory, including after a SKIP_PAGE return or an
      // exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
