/*
 * Renders an HTML fragment of a settings form for fields named app.real.autodetect,
 * app.real.protocol, app.real.host, app.real.port and app.real.path. Each request gets a
 * PageContext from the default JspFactory and loads the "i18n.setup" bundle into page scope. It
 * then writes static markup mixed with JSTL tags: fmt:message writes localized labels, c:if adds
 * conditional attributes, and c:out fills in current values. Values come from EL variables named
 * newconfig (its realAutodetect flag, url and properties map) and errors, which must already be in
 * some scope when the page runs. Every tag is released in a finally block, and the page context is
 * released on every exit path.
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * JSP page servlet; the container calls _jspService once per request, possibly from many threads
 * at once, so the method keeps all per-request state in locals.
 */
public class proxy extends HttpJspBase {

  /**
   * Static, so it is shared by every instance of this class; it turns true after the first request
   * that gets through the init check.
   */
  private static boolean jspxInited = false;

  /**
   * Init hook run at most once through the flag check in _jspService; its body is empty, so that
   * check currently has no visible effect.
   */
  public final void _jspx_init() throws JspException {
  }

  /**
   * Writes the whole form into the response. If any tag's doEndTag returns SKIP_PAGE, the method
   * returns at once; output already written stays, and the outer finally still releases the page
   * context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    try {

      // The first test avoids taking the lock once init is done. The second test, under the lock,
      // keeps two threads that lock the same instance from both running _jspx_init.
      if (!jspxInited) {
        synchronized (this) {
          if (!jspxInited) {
            _jspx_init();
            jspxInited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Must come before the page context obtains the writer, or the ISO-8859-1 charset would not
      // apply to the output.
      response.setContentType("text/html;charset=ISO-8859-1");
      // Arguments: no error page URL (""), a session is needed, an 8192-byte buffer, and autoflush
      // on. Output past 8 KB is flushed to the client and can no longer be cleared by the catch
      // block.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();


      out.write("\n ");
      out.write("\n\n");
      out.write("\n");
      out.write("\n\n");
      // fmt:setBundle stores "i18n.setup" as the localization context in page scope. Every later
      // fmt:message without its own bundle looks up its key there, so this tag must run before any
      // of them.
      SetBundleTag _jspx_th_fmt_setBundle_0 = new SetBundleTag();
      _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.setup");
      _jspx_th_fmt_setBundle_0.setScope("page");
      try {

        _jspx_th_fmt_setBundle_0.doStartTag();
        // This SKIP_PAGE check, repeated after every tag, lets a tag end the page early; the
        // finally below still runs on that return.
        if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        // Resets the tag's state; it runs even if doStartTag or doEndTag throws, and the exception
        // then reaches the outer catch.
        _jspx_th_fmt_setBundle_0.release();
      }
      out.write("\n\n");
      // The client script sets the disabled state of the elements with ids app.real.host and
      // app.real.port to match the checkbox. Ticking disables them, and unticking enables them
      // again. Under HTML form rules, disabled inputs are not submitted.
      out.write("<script type=\"text/javascript\" language=\"Javascript\">\n  <!--\n  function disableOnCheck(checkbox) {\n      document.getElementById(\"app.real.host\").disabled = checkbox.checked;\n      document.getElementById(\"app.real.port\").disabled = checkbox.checked;\n  }\n  -->\n</script>\n");
      out.write("\n");
      out.write("<table>\n  <tr>\n    <td>");
      MessageTag _jspx_th_fmt_message_0 = new MessageTag();
      _jspx_th_fmt_message_0.setPageContext(pageContext);
      _jspx_th_fmt_message_0.setParent(null);
      // A key missing from the bundle makes fmt:message print the key wrapped in "???" markers
      // instead of failing.
      _jspx_th_fmt_message_0.setKey("config.app.real.autodetect.text");
      try {

        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_0.release();
      }
      out.write("</td>\n    <td>\n      ");
      MessageTag _jspx_th_fmt_message_1 = new MessageTag();
      _jspx_th_fmt_message_1.setPageContext(pageContext);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("config.app.real.autodetect");
      try {

        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_1.release();
      }
      out.write("<br/>\n      <input onClick=\"disableOnCheck(this);\" type=\"checkbox\" name=\"app.real.autodetect\" ");
      IfTag _jspx_th_c_if_0 = new IfTag();
      _jspx_th_c_if_0.setPageContext(pageContext);
      _jspx_th_c_if_0.setParent(null);
      // Under EL coercion this holds for Boolean true or the string "true". A null or any other
      // value leaves the box unticked.
      _jspx_th_c_if_0.setTest("${newconfig.realAutodetect == 'true'}");
      try {

        int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
        if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          // c:if's doAfterBody does not return EVAL_BODY_AGAIN, so the loop writes the body
          // exactly once whenever the test passed.
          do {
            out.write("checked=checked");
            int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_c_if_0.release();
      }
      out.write(">\n      <div class=\"hint\">(");
      MessageTag _jspx_th_fmt_message_2 = new MessageTag();
      _jspx_th_fmt_message_2.setPageContext(pageContext);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("config.detected");
      try {

        _jspx_th_fmt_message_2.doStartTag();
        if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_2.release();
      }
      out.write(": ");
      OutTag _jspx_th_c_out_0 = new OutTag();
      _jspx_th_c_out_0.setPageContext(pageContext);
      _jspx_th_c_out_0.setParent(null);
      // c:out escapes XML special characters by default, so the detected URL is written as text,
      // not markup.
      _jspx_th_c_out_0.setValue("${newconfig.url}");
      try {

        _jspx_th_c_out_0.doStartTag();
        if (_jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {

        _jspx_th_c_out_0.release();
      }
      out.write(")</div>\n    </td>\n  </tr>\n  <tr>\n    <td>");
      MessageTag _jspx_th_fmt_message_3 = new MessageTag();
      _jspx_th_fmt_message_3.setPageContext(pageContext);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("config.app.real.protocol.text");
      try {

        _jspx_th_fmt_message_3.doStartTag();
        if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_3.release();
      }
      out.write("</td>\n    <td>\n      ");
      MessageTag _jspx_th_fmt_message_4 = new MessageTag();
      _jspx_th_fmt_message_4.setPageContext(pageContext);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("config.app.real.protocol");
      try {

        _jspx_th_fmt_message_4.doStartTag();
        if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_4.release();
      }
      out.write("<br/>\n      <select size=\"1\" name=\"app.real.protocol\">\n        <option value=\"http\" ");
      IfTag _jspx_th_c_if_1 = new IfTag();
      _jspx_th_c_if_1.setPageContext(pageContext);
      _jspx_th_c_if_1.setParent(null);
      // Marks http as selected when the property is "http". If the property is neither value,
      // neither option gets the attribute, and browsers then show the first option, http.
      _jspx_th_c_if_1.setTest("${newconfig.properties['app.real.protocol'] == 'http'}");
      try {

        int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
        if (_jspx_eval_c_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("selected=\"selected\"");
            int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_c_if_1.release();
      }
      out.write(">http</option>\n        <option value=\"https\" ");
      IfTag _jspx_th_c_if_2 = new IfTag();
      _jspx_th_c_if_2.setPageContext(pageContext);
      _jspx_th_c_if_2.setParent(null);
      // Same test for "https"; at most one of the two options can match, so at most one carries
      // selected.
      _jspx_th_c_if_2.setTest("${newconfig.properties['app.real.protocol'] == 'https'}");
      try {

        int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
        if (_jspx_eval_c_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("selected=\"selected\"");
            int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_c_if_2.release();
      }
      out.write(">https</option>\n      </select>\n    </td>\n  </tr>\n  <tr>\n    <td>");
      MessageTag _jspx_th_fmt_message_5 = new MessageTag();
      _jspx_th_fmt_message_5.setPageContext(pageContext);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("config.app.real.host.text");
      try {

        _jspx_th_fmt_message_5.doStartTag();
        if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_5.release();
      }
      out.write("</td>\n    <td>\n      ");
      MessageTag _jspx_th_fmt_message_6 = new MessageTag();
      _jspx_th_fmt_message_6.setPageContext(pageContext);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("config.app.real.host");
      try {

        _jspx_th_fmt_message_6.doStartTag();
        if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_6.release();
      }
      out.write("<br/>\n      <input ");
      IfTag _jspx_th_c_if_3 = new IfTag();
      _jspx_th_c_if_3.setPageContext(pageContext);
      _jspx_th_c_if_3.setParent(null);
      // Same test as the checkbox, so the host field starts disabled exactly when the box starts
      // ticked, matching what the script would set.
      _jspx_th_c_if_3.setTest("${newconfig.realAutodetect == 'true'}");
      try {

        int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
        if (_jspx_eval_c_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("disabled=\"disabled\"");
            int evalDoAfterBody = _jspx_th_c_if_3.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {

        _jspx_th_c_if_3.release();
      }
      // The id must equal the string passed to getElementById in the script, or the checkbox
      // toggle stops affecting this field.
      out.write("\n        id=\"app.real.host\" type=\"text\" name=\"app.real.host\" size=\"40\"\n        value=\"");
      OutTag _jspx_th_c_out_1 = new OutTag();
      _jspx_th_c_out_1.setPageContext(pageContext);
      _jspx_th_c_out_1.setParent(null);
      // Looks up the map key "app.real.host". A missing key yields null, which c:out writes as
      // empty, and escaping keeps quotes in the value from closing the attribute.
      _jspx_th_c_out_1.setValue("${newconfig.properties[\"app.real.host\"]}");
      try {

        _jspx_th_c_out_1.doStartTag();
        if (_jspx_th_c_out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {

        _jspx_th_c_out_1.release();
      }
      out.write("\">\n    </td>\n  </tr>\n  <tr>\n    <td>");
      MessageTag _jspx_th_fmt_message_7 = new MessageTag();
      _jspx_th_fmt_message_7.setPageContext(pageContext);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("config.app.real.port.text");
      try {

        _jspx_th_fmt_message_7.doStartTag();
        if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_7.release();
      }
      out.write("</td>\n    <td>\n      ");
      MessageTag _jspx_th_fmt_message_8 = new MessageTag();
      _jspx_th_fmt_message_8.setPageContext(pageContext);
      _jspx_th_fmt_message_8.setParent(null);
      _jspx_th_fmt_message_8.setKey("config.app.real.port");
      try {

        _jspx_th_fmt_message_8.doStartTag();
        if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {

        _jspx_th_fmt_message_8.release();
      }
      out.write("<br/>\n      <input ");
      IfTag _jspx_th_c_if_4 = new IfTag();
      _jspx_th_c_if_4.setPageContext(pageContext);
      _jspx_th_c_if_4.setParent(null);
      // Mirrors the host field: the port field is disabled server-side under the same condition.
      _jspx_th_c_if_4.setTest("${newconfig.realAutodetect == 'true'}");
      try {

        int _jspx_eval_c_if_4 = _jspx_th_c_if_4.doStartTag();
        if (_jspx_eval_c_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("disabled=\"disabled\"");
            int evalDoAfterBody = _jspx_th_c_if_4.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_c_if_4.release();
      }
      out.write("\n        id=\"app.real.port\" type=\"text\" name=\"app.real.port\" size=\"40\"\n        value=\"");
      OutTag _jspx_th_c_out_2 = new OutTag();
      _jspx_th_c_out_2.setPageContext(pageContext);
      _jspx_th_c_out_2.setParent(null);
      // Same escaping and null-to-empty behaviour as the host value.
      _jspx_th_c_out_2.setValue("${newconfig.properties[\"app.real.port\"]}");
      try {

        _jspx_th_c_out_2.doStartTag();
        if (_jspx_th_c_out_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {

        _jspx_th_c_out_2.release();
      }
      out.write("\">\n      ");
      IfTag _jspx_th_c_if_5 = new IfTag();
      _jspx_th_c_if_5.setPageContext(pageContext);
      _jspx_th_c_if_5.setParent(null);
      // empty is true for null, an empty string or an empty collection or map. A null errors map
      // therefore makes errors['app.real.port'] null, and no image is shown. Any non-empty entry
      // shows the attention image next to the port field.
      _jspx_th_c_if_5.setTest("${!empty errors['app.real.port']}");
      try {

        int _jspx_eval_c_if_5 = _jspx_th_c_if_5.doStartTag();
        if (_jspx_eval_c_if_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("<img src=\"images/attention.jpg\">");
            int evalDoAfterBody = _jspx_th_c_if_5.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_if_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_c_if_5.release();
      }
      out.write("\n    </td>\n  </tr>\n  <tr>\n    <td>");
      MessageTag _jspx_th_fmt_message_9 = new MessageTag();
      _jspx_th_fmt_message_9.setPageContext(pageContext);
      _jspx_th_fmt_message_9.setParent(null);
      _jspx_th_fmt_message_9.setKey("config.app.real.path.text");
      try {

        _jspx_th_fmt_message_9.doStartTag();
        if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_9.release();
      }
      out.write("</td>\n    <td>\n      ");
      MessageTag _jspx_th_fmt_message_10 = new MessageTag();
      _jspx_th_fmt_message_10.setPageContext(pageContext);
      _jspx_th_fmt_message_10.setParent(null);
      _jspx_th_fmt_message_10.setKey("config.app.real.path");
      try {

        _jspx_th_fmt_message_10.doStartTag();
        if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_10.release();
      }
      // The path input has no id and no conditional disabled attribute, so it stays editable and
      // is always submitted, whatever the autodetect state.
      out.write("<br/>\n      <input type=\"text\" name=\"app.real.path\" size=\"40\" value=\"");
      OutTag _jspx_th_c_out_3 = new OutTag();
      _jspx_th_c_out_3.setPageContext(pageContext);
      _jspx_th_c_out_3.setParent(null);
      _jspx_th_c_out_3.setValue("${newconfig.properties[\"app.real.path\"]}");
      try {

        _jspx_th_c_out_3.doStartTag();
        if (_jspx_th_c_out_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {

        _jspx_th_c_out_3.release();
      }
      out.write("\">\n    </td>\n  </tr>\n</table>\n");
    } catch (Throwable t) {
      // Discards buffered output not yet flushed, so an error response does not follow a
      // half-written form; output already flushed by autoflush stays sent.
      if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        out.clearBuffer();
      // pageContext is null only if the failure happened before getPageContext returned; in that
      // case the throwable is not passed on from here.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on normal completion, early return and exception alike, giving the page context back
      // to the factory that issued it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
