/*
 * Renders a one-row table holding a localized label and a submit button named reset, after loading
 * the "i18n.setup" bundle into page scope. While the EL variable indexerThread has a true alive
 * property, the button gets a disabled attribute and a localized "running" hint is written under
 * it. Request handling follows the same sequence as the proxy page: one-time init check, page
 * context from the default factory, tags released in finally blocks, and the context released at
 * the end.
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
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * JSP page servlet called by the container per request; all per-request state is held in locals.
 */
public class search extends HttpJspBase {

  /**
   * Static flag shared across instances, set once the empty init hook has run.
   */
  private static boolean jspxInited = false;

  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    try {

      // The outer test skips locking after the first request; the inner one, under the lock, stops
      // threads locking this instance from both running init.
      if (!jspxInited) {
        synchronized (this) {
          if (!jspxInited) {
            _jspx_init();
            jspxInited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=ISO-8859-1");
      // Same settings as the proxy page: no error page, session required, 8192-byte buffer,
      // autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();


      out.write(" ");
      out.write("\n\n");
      out.write("\n");
      out.write("\n\n");
      // Must run before the fmt:message tags below, which resolve their keys against this
      // page-scoped bundle.
      SetBundleTag _jspx_th_fmt_setBundle_0 = new SetBundleTag();
      _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.setup");
      _jspx_th_fmt_setBundle_0.setScope("page");
      try {

        _jspx_th_fmt_setBundle_0.doStartTag();
        if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_setBundle_0.release();
      }
      out.write("\n\n");
      out.write("<table>\n  <tr>\n    <td>\n      ");
      MessageTag _jspx_th_fmt_message_0 = new MessageTag();
      _jspx_th_fmt_message_0.setPageContext(pageContext);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("config.search.reset.text");
      try {

        _jspx_th_fmt_message_0.doStartTag();
        if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_0.release();
      }
      out.write("\n    </td>\n    <td>\n      <input ");
      IfTag _jspx_th_c_if_0 = new IfTag();
      _jspx_th_c_if_0.setPageContext(pageContext);
      _jspx_th_c_if_0.setParent(null);
      // If indexerThread is absent, the expression is null, which c:if coerces to false, so the
      // button is left enabled.
      _jspx_th_c_if_0.setTest("${indexerThread.alive}");
      try {

        int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
        if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("disabled=\"disabled\"");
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
      // A disabled button is not submitted, so the form carries no reset value while the alive
      // test holds.
      out.write("\n        type=\"submit\" name=\"reset\" value=\"");
      MessageTag _jspx_th_fmt_message_1 = new MessageTag();
      _jspx_th_fmt_message_1.setPageContext(pageContext);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("config.search.reset");
      try {

        _jspx_th_fmt_message_1.doStartTag();
        if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_message_1.release();
      }
      out.write("\"/>\n      ");
      IfTag _jspx_th_c_if_1 = new IfTag();
      _jspx_th_c_if_1.setPageContext(pageContext);
      _jspx_th_c_if_1.setParent(null);
      // The test is evaluated a second time here, separately from the one on the button.
      _jspx_th_c_if_1.setTest("${indexerThread.alive}");
      try {

        int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
        if (_jspx_eval_c_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n        <br/><span class=\"hint\">");
            MessageTag _jspx_th_fmt_message_2 = new MessageTag();
            _jspx_th_fmt_message_2.setPageContext(pageContext);
            // The nested message tag gets the c:if as its parent, unlike the top-level tags, which
            // get null.
            _jspx_th_fmt_message_2.setParent(_jspx_th_c_if_1);
            _jspx_th_fmt_message_2.setKey("config.search.running");
            try {

              _jspx_th_fmt_message_2.doStartTag();
              if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_fmt_message_2.release();
            }
            out.write("</span>\n      ");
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
      out.write("\n    </td>\n  </tr>\n</table>\n");
    } catch (Throwable t) {
      // Clears unflushed output before the page context handles the throwable.
      if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Releases the page context on every exit path, including early SKIP_PAGE returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
