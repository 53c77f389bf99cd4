/*
 * Renders the administrator section of a setup form as an HTML table with three rows: login,
 * password with a confirmation field, and e-mail. Labels come from the i18n.setup resource bundle,
 * which is set once in page scope and then read by each message lookup. The login and e-mail
 * inputs are prefilled from the newconfig bean, while the password fields always start blank. An
 * attention image follows a field when errors holds a non-empty entry under that field's name, and
 * a hint appears when newconfig already carries a password. Output goes through a buffered page
 * writer that is obtained for each request and released in the finally block.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * Each request is served through _jspService, which builds its own page context and tag objects,
 * so no rendering state is kept between requests.
 */
public class administrator
  extends HttpJspBase
{
  /**
   * Set once the first request has run _jspx_init. Because it is static, every instance of this
   * class shares it.
   */
  private static boolean jspxInited;

  /**
   * Called only from the guarded block in _jspService, before the first render.
   */
  public final void _jspx_init()
    throws JspException
  {}

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    JspFactory jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    try
    {
      // The flag is tested without the lock and again inside it, so a thread that waited on the
      // lock skips the init another thread has just finished.
      if (!jspxInited) {
        synchronized (this) {
          if (!jspxInited)
          {
            _jspx_init();

            jspxInited = true;
          }
        }
      }
      jspxFactory = JspFactory.getDefaultFactory();
      // Set before anything is written, so the response declares and encodes the page as
      // ISO-8859-1.
      response.setContentType("text/html;charset=ISO-8859-1");
      // The arguments give no error page URL, require a session (so getSession below returns one),
      // use an 8192-byte buffer, and auto-flush when the buffer fills instead of failing on
      // overflow.
      pageContext = jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("\n\n");
      out.write("\n");
      out.write("\n\n");

      SetBundleTag _jspx_th_fmt_setBundle_0 = new SetBundleTag();
      _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
      _jspx_th_fmt_setBundle_0.setParent(null);
      // Page scope limits the bundle to this single request. Every later fmt:message that names no
      // bundle of its own looks up its key here, so this tag must run before any of them.
      _jspx_th_fmt_setBundle_0.setBasename("i18n.setup");

      _jspx_th_fmt_setBundle_0.setScope("page");
      try {
        _jspx_th_fmt_setBundle_0.doStartTag();

        // A doEndTag result of Tag.SKIP_PAGE ends the page here; the finally still releases the
        // tag, and the outer finally releases the page context. Every other SKIP_PAGE check below
        // works the same way.
        if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_setBundle_0.release();
      }

      out.write("\n\n<table>\n  <tr>\n    <td>");

      MessageTag _jspx_th_fmt_message_0 = new MessageTag();
      _jspx_th_fmt_message_0.setPageContext(pageContext);
      _jspx_th_fmt_message_0.setParent(null);
      // Writes the localized text for the key. If the bundle lacks the key, JSTL writes the key
      // wrapped in ??? markers instead of throwing.
      _jspx_th_fmt_message_0.setKey("config.app.admin.login.text");
      try {
        _jspx_th_fmt_message_0.doStartTag();

        if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_message_0.release();
      }

      out.write("</td>\n    <td>\n      ");

      MessageTag _jspx_th_fmt_message_1 = new MessageTag();
      _jspx_th_fmt_message_1.setPageContext(pageContext);
      _jspx_th_fmt_message_1.setParent(null);
      _jspx_th_fmt_message_1.setKey("config.app.admin.login");
      try {
        _jspx_th_fmt_message_1.doStartTag();

        if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_message_1.release();
      }

      out.write("<br/>\n      <input type=\"text\" name=\"app.admin.login\" value=\"");

      OutTag _jspx_th_c_out_0 = new OutTag();
      _jspx_th_c_out_0.setPageContext(pageContext);
      _jspx_th_c_out_0.setParent(null);
      // The EL expression reads adminLogin from the newconfig bean. c:out escapes XML characters
      // by default, so a quote in the value stays inside the value attribute, and a null result
      // prints the empty default.
      _jspx_th_c_out_0.setValue("${newconfig.adminLogin}");
      _jspx_th_c_out_0.setDefault("");
      try {
        _jspx_th_c_out_0.doStartTag();

        if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_c_out_0.release();
      }

      out.write("\">\n      ");

      IfTag _jspx_th_c_if_0 = new IfTag();
      _jspx_th_c_if_0.setPageContext(pageContext);
      _jspx_th_c_if_0.setParent(null);

      // True when errors holds a non-empty entry under this field's name. A missing errors object
      // or a missing key makes empty true, so the test is false and nothing is written.
      _jspx_th_c_if_0.setTest("${!empty errors['app.admin.login']}");
      try {
        int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
        // A doStartTag result of SKIP_BODY means the test was false. Any other value
        // writes the attention image once.
        if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
          do {
            out.write("<img src=\"images/attention.jpg\">");
          }
          while (_jspx_th_c_if_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_c_if_0.release();
      }
      out.write("\n    </td>\n  </tr>\n  <tr>\n    <td>");

      MessageTag _jspx_th_fmt_message_2 = new MessageTag();
      _jspx_th_fmt_message_2.setPageContext(pageContext);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("config.app.admin.password.text");
      try {
        _jspx_th_fmt_message_2.doStartTag();

        if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_message_2.release();
      }

      out.write("</td>\n    <td>\n      ");

      MessageTag _jspx_th_fmt_message_3 = new MessageTag();
      _jspx_th_fmt_message_3.setPageContext(pageContext);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("config.app.admin.password");
      try {
        _jspx_th_fmt_message_3.doStartTag();

        if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_message_3.release();
      }

      // The value is always written empty, so a re-rendered form never echoes a stored password
      // back into the page.
      out.write("<br/>\n      <input type=\"password\" name=\"app.admin.password\" value=\"\">\n      ");

      IfTag _jspx_th_c_if_1 = new IfTag();
      _jspx_th_c_if_1.setPageContext(pageContext);
      _jspx_th_c_if_1.setParent(null);

      _jspx_th_c_if_1.setTest("${!empty errors['app.admin.password']}");
      try {
        int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
        if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
          do {
            out.write("<img src=\"images/attention.jpg\">");
          }
          while (_jspx_th_c_if_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_c_if_1.release();
      }
      out.write("<br/>\n      ");

      MessageTag _jspx_th_fmt_message_4 = new MessageTag();
      _jspx_th_fmt_message_4.setPageContext(pageContext);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("config.app.admin.password.vrfy");
      try {
        _jspx_th_fmt_message_4.doStartTag();

        if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_message_4.release();
      }

      out.write("<br/>\n      <input type=\"password\" name=\"app.admin.password.vrfy\" value=\"\">\n      ");

      IfTag _jspx_th_c_if_2 = new IfTag();
      _jspx_th_c_if_2.setPageContext(pageContext);
      _jspx_th_c_if_2.setParent(null);

      _jspx_th_c_if_2.setTest("${!empty errors['app.admin.password']}");
      try {
        int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
        if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
          do {
            out.write("<img src=\"images/attention.jpg\">");
          }
          while (_jspx_th_c_if_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_c_if_2.release();
      }
      out.write("<br/>\n      <div class=\"hint\">\n        ");

      IfTag _jspx_th_c_if_3 = new IfTag();
      _jspx_th_c_if_3.setPageContext(pageContext);
      _jspx_th_c_if_3.setParent(null);

      // The hint shows that a password already exists even though the fields above stay blank.
      // When no password is set, the div is left empty.
      _jspx_th_c_if_3.setTest("${not empty newconfig.adminPassword}");
      try {
        int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
        if (_jspx_eval_c_if_3 != Tag.SKIP_BODY) {
          do {
            out.write("\n          ");

            MessageTag _jspx_th_fmt_message_5 = new MessageTag();
            _jspx_th_fmt_message_5.setPageContext(pageContext);
            // The parent is the enclosing if tag, unlike the top-level tags whose parent is null.
            // This lets ancestor lookups through the tag API see the nesting.
            _jspx_th_fmt_message_5.setParent(_jspx_th_c_if_3);
            _jspx_th_fmt_message_5.setKey("config.password.set");
            try {
              _jspx_th_fmt_message_5.doStartTag();

              // Returning from inside the do loop still runs both finally blocks, releasing this
              // message tag first and then the if tag.
              if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) return;
            } finally {
              _jspx_th_fmt_message_5.release();
            }

            out.write("\n        ");
          }
          while (_jspx_th_c_if_3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_if_3.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_c_if_3.release();
      }
      out.write("\n      </div>\n    </td>\n  </tr>\n  <tr>\n    <td>");

      MessageTag _jspx_th_fmt_message_6 = new MessageTag();
      _jspx_th_fmt_message_6.setPageContext(pageContext);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("config.app.admin.email.text");
      try {
        _jspx_th_fmt_message_6.doStartTag();

        if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_message_6.release();
      }

      out.write("</td>\n    <td>\n      ");

      MessageTag _jspx_th_fmt_message_7 = new MessageTag();
      _jspx_th_fmt_message_7.setPageContext(pageContext);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("config.app.admin.email");
      try {
        _jspx_th_fmt_message_7.doStartTag();

        if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_fmt_message_7.release();
      }

      out.write("<br/>\n      <input type=\"text\" name=\"app.admin.email\" value=\"");

      OutTag _jspx_th_c_out_1 = new OutTag();
      _jspx_th_c_out_1.setPageContext(pageContext);
      _jspx_th_c_out_1.setParent(null);
      // Prefilled and escaped the same way as the login field, with an empty default when
      // adminEmail is null.
      _jspx_th_c_out_1.setValue("${newconfig.adminEmail}");
      _jspx_th_c_out_1.setDefault("");
      try {
        _jspx_th_c_out_1.doStartTag();

        if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_c_out_1.release();
      }

      out.write("\">\n      ");

      IfTag _jspx_th_c_if_4 = new IfTag();
      _jspx_th_c_if_4.setPageContext(pageContext);
      _jspx_th_c_if_4.setParent(null);

      _jspx_th_c_if_4.setTest("${!empty errors['app.admin.email']}");
      try {
        int _jspx_eval_c_if_4 = _jspx_th_c_if_4.doStartTag();
        if (_jspx_eval_c_if_4 != Tag.SKIP_BODY) {
          do {
            out.write("<img src=\"images/attention.jpg\">");
          }
          while (_jspx_th_c_if_4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_if_4.doEndTag() == Tag.SKIP_PAGE) return;
      } finally {
        _jspx_th_c_if_4.release();
      }
      // Closes the table that was opened after the bundle was set. Reaching this line means no tag
      // asked to skip the rest of the page.
      out.write("\n    </td>\n  </tr>\n</table>\n");
    }
    catch (Throwable t) {
      // Discards buffered HTML that has not yet been flushed, so error output does not follow a
      // half-built table. Anything already auto-flushed at 8192 bytes has been sent and stays
      // sent.
      if ((out != null) && (out.getBufferSize() != JspWriter.NO_BUFFER))
        out.clearBuffer();
      // Passes the failure to the page context, which applies the page's error handling.
      if (pageContext != null) pageContext.handlePageException(t); 
    }
    finally {
      // Runs on every exit, including the SKIP_PAGE returns and the exception path, and hands the
      // page context and its writer back to the factory.
      if (jspxFactory != null) jspxFactory.releasePageContext(pageContext);
    }
  }
}
