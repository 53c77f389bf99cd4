/*
 * Renders an HTML registration form that posts login, email, password and a repeated password as
 * multipart data to exec/newuser. _jspService writes the page text in order and hands each dynamic
 * piece to a private method. fmt:message tags supply localized labels and button texts, and a
 * c:forEach prints one localized message for each entry in errors. c:if tags add an error-position
 * class to the rows whose field has an entry in errors, and c:out tags refill the login and email
 * boxes from the request parameters. Any tag method returning true means SKIP_PAGE, and
 * _jspService then returns without writing the rest.
 */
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
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;

public class register extends HttpJspBase {


  public register( ) { }

  /**
   * Static and shared by all instances; it is set after the guarded call to _jspx_init in
   * _jspService.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty; it is reached only through the guarded check in _jspService.
   */
  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;


    try {
      // The outer read skips the lock on later requests, and the inner read keeps concurrent first
      // requests on this instance from running _jspx_init twice.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before the page context is made and before any output, so the ISO-8859-1 charset
      // applies to the whole page.
      response.setContentType("text/html;charset=ISO-8859-1");
      // The arguments ask for a session, an 8192-character buffer and autoflush; the implicit
      // objects are taken from this context.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("\n");
      out.write(" ");
      out.write('\n');
      out.write('\n');
      out.write("\n");
      out.write("\n\n");
      out.write("<div class=\"snip-wrapper\">\n <div class=\"snip-title\"><h1 class=\"snip-name\">");
      // The heading text is looked up under login.register.title in the current resource bundle.
      if (_jspx_meth_fmt_message_0(pageContext))
        return;
      out.write("</h1></div>\n ");
      out.write("\n ");
      // Error messages are printed above the form, one div per entry in errors; nothing is written
      // when errors has no entries.
      if (_jspx_meth_c_forEach_0(pageContext))
        return;
      out.write("\n <div class=\"snip-content\">\n  <form class=\"form\" method=\"post\" action=\"exec/newuser\" enctype=\"multipart/form-data\">\n   <table>\n    <tr ");
      // Each tr opening tag is left open so the c:if can insert its class between "tr" and ">".
      // With errors['login'] set, the row starts as <tr class="error-position">; otherwise it is
      // <tr >.
      if (_jspx_meth_c_if_0(pageContext))
        return;
      out.write(">\n     <td><label for=\"login\">");
      if (_jspx_meth_fmt_message_1(pageContext))
        return;
      out.write("</label></td><td><input id=\"login\" name=\"login\" type=\"text\" size=\"20\" value=\"");
      // The login box is refilled with the submitted login parameter, so after a failed attempt
      // the user sees what was typed. c:out escapes XML characters by default before the value
      // lands inside the attribute.
      if (_jspx_meth_c_out_0(pageContext))
        return;
      out.write("\"/></td></tr>\n    <tr ");
      if (_jspx_meth_c_if_1(pageContext))
        return;
      out.write(">\n     <td><label for=\"email\">");
      if (_jspx_meth_fmt_message_2(pageContext))
        return;
      out.write("</label></td><td><input id=\"email\" name=\"email\" type=\"text\" size=\"20\" value=\"");
      if (_jspx_meth_c_out_1(pageContext))
        return;
      out.write("\"/></td></tr>\n    <tr ");
      if (_jspx_meth_c_if_2(pageContext))
        return;
      out.write(">\n     <td><label for=\"password\">");
      if (_jspx_meth_fmt_message_3(pageContext))
        return;
      // The password boxes are always written with an empty value; unlike login and email, they
      // are not refilled from the request.
      out.write("</label></td><td><input id=\"password\" name=\"password\" type=\"password\" size=\"20\" value=\"\"/></td></tr>\n    <tr ");
      // The password2 row uses the same test, errors['password'], as the password row, so both
      // rows are marked together.
      if (_jspx_meth_c_if_3(pageContext))
        return;
      out.write(">\n     <td><label for=\"password2\">");
      if (_jspx_meth_fmt_message_4(pageContext))
        return;
      out.write("</label></td><td><input id=\"password2\" name=\"password2\" type=\"password\" size=\"20\" value=\"\"/></td></tr>\n    <tr><td class=\"form-buttons\" colspan=\"2\">\n     <input value=\"");
      // Both buttons submit the form, and HTML sends only the clicked button's name, register or
      // cancel; each label comes from the bundle.
      if (_jspx_meth_fmt_message_5(pageContext))
        return;
      out.write("\" name=\"register\" type=\"submit\"/>\n     <input value=\"");
      if (_jspx_meth_fmt_message_6(pageContext))
        return;
      out.write("\" name=\"cancel\" type=\"submit\"/>\n    </td></tr>\n   </table>\n   <input name=\"referer\" type=\"hidden\" value=\"");
      // The Referer header, passed through comment.escapeHtml, is printed directly into the hidden
      // field's value attribute. getHeader returns null when the header is absent, and that null
      // goes to comment.escapeHtml as is.
      out.print( comment.escapeHtml(request.getHeader("REFERER")) );
      out.write("\"/>\n  </form>\n </div>\n</div>");
    } catch (Throwable t) {
      // Discards buffered output not yet sent, so the error handling does not follow a
      // half-written form.
      if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Returns the page context to the factory on every exit path; the null check covers a
      // failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Writes the bundle text for login.register.title; under JSTL, a key missing from the bundle
   * prints as ???key??? rather than failing.
   */
  private boolean _jspx_meth_fmt_message_0(PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_0 = new MessageTag();
    try {
      _jspx_th_fmt_message_0.setPageContext(pageContext);
      _jspx_th_fmt_message_0.setParent(null);
      _jspx_th_fmt_message_0.setKey("login.register.title");
      _jspx_th_fmt_message_0.doStartTag();
      if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_0.release();
    }
  }

  /**
   * Iterates over the errors attribute and exposes each element as error. When errors is a Map, as
   * the errors['login'] lookups read it, each element is a Map.Entry, so error.value is the
   * entry's value.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext pageContext)
        throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_forEach_0 = new ForEachTag();
    try {
      _jspx_th_c_forEach_0.setPageContext(pageContext);
      _jspx_th_c_forEach_0.setParent(null);
      _jspx_th_c_forEach_0.setItems("${errors}");
      _jspx_th_c_forEach_0.setVar("error");
      int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
      int evalDoAfterBody;
      if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
        do {
          out.write("\n  <div class=\"error\">");
          if (_jspx_meth_fmt_message_7(_jspx_th_c_forEach_0, pageContext))
            return true;
          out.write("</div>\n ");
          // doAfterBody returns EVAL_BODY_AGAIN while entries remain, so the do-while writes
          // exactly one error div per entry.
          evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } catch (Throwable _jspx_exception) {
      // the tag decides whether to rethrow; otherwise the page continues
      _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      return false;
    } finally {
      _jspx_th_c_forEach_0.doFinally();
      _jspx_th_c_forEach_0.release();
    }
  }

  /**
   * The message key is itself an expression, error.value, so each error entry names the bundle key
   * whose text is shown; an entry with value K prints the localized text of K. The parent is the
   * loop tag, which makes error visible.
   */
  private boolean _jspx_meth_fmt_message_7(Tag _jspx_th_c_forEach_0, PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_1 = new MessageTag();
    try {
      _jspx_th_fmt_message_1.setPageContext(pageContext);
      _jspx_th_fmt_message_1.setParent(_jspx_th_c_forEach_0);
      _jspx_th_fmt_message_1.setKey("${error.value}");
      _jspx_th_fmt_message_1.doStartTag();
      if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_1.release();
    }
  }

  /**
   * doStartTag evaluates errors['login'] != null and returns SKIP_BODY when it is false, so the
   * class text is written only for a login error. When errors is absent, the lookup yields null
   * and the row stays plain.
   */
  private boolean _jspx_meth_c_if_0(PageContext pageContext)
        throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:if
    IfTag _jspx_th_c_if_0 = new IfTag();
    try {
      _jspx_th_c_if_0.setPageContext(pageContext);
      _jspx_th_c_if_0.setParent(null);
      _jspx_th_c_if_0.setTest("${errors['login'] != null}");
      int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
      if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
        do {
          out.write("class=\"error-position\"");
          // c:if does not repeat its body, so the loop ends after one pass; the loop form only
          // handles a tag that asks for another pass.
          int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_if_0.release();
    }
  }

  /**
   * Label text for the login field, from key login.user.name.
   */
  private boolean _jspx_meth_fmt_message_1(PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_2 = new MessageTag();
    try {
      _jspx_th_fmt_message_2.setPageContext(pageContext);
      _jspx_th_fmt_message_2.setParent(null);
      _jspx_th_fmt_message_2.setKey("login.user.name");
      _jspx_th_fmt_message_2.doStartTag();
      if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_2.release();
    }
  }

  /**
   * param['login'] is the first value of the login request parameter; when the parameter is
   * absent, c:out writes nothing and the box is empty.
   */
  private boolean _jspx_meth_c_out_0(PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_0 = new OutTag();
    try {
      _jspx_th_c_out_0.setPageContext(pageContext);
      _jspx_th_c_out_0.setParent(null);
      _jspx_th_c_out_0.setValue("${param['login']}");
      _jspx_th_c_out_0.doStartTag();
      if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_0.release();
    }
  }

  /**
   * Same pattern as _jspx_meth_c_if_0, marking the email row when errors['email'] is non-null.
   */
  private boolean _jspx_meth_c_if_1(PageContext pageContext)
        throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:if
    IfTag _jspx_th_c_if_1 = new IfTag();
    try {
      _jspx_th_c_if_1.setPageContext(pageContext);
      _jspx_th_c_if_1.setParent(null);
      _jspx_th_c_if_1.setTest("${errors['email'] != null}");
      int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
      if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
        do {
          out.write("class=\"error-position\"");
          int evalDoAfterBody = _jspx_th_c_if_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_if_1.release();
    }
  }

  /**
   * Label text for the email field, from key login.user.email.
   */
  private boolean _jspx_meth_fmt_message_2(PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_3 = new MessageTag();
    try {
      _jspx_th_fmt_message_3.setPageContext(pageContext);
      _jspx_th_fmt_message_3.setParent(null);
      _jspx_th_fmt_message_3.setKey("login.user.email");
      _jspx_th_fmt_message_3.doStartTag();
      if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_3.release();
    }
  }

  /**
   * Refills the email box from the first email request parameter, escaped by c:out like the login
   * value.
   */
  private boolean _jspx_meth_c_out_1(PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_1 = new OutTag();
    try {
      _jspx_th_c_out_1.setPageContext(pageContext);
      _jspx_th_c_out_1.setParent(null);
      _jspx_th_c_out_1.setValue("${param['email']}");
      _jspx_th_c_out_1.doStartTag();
      if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_1.release();
    }
  }

  /**
   * Marks the password row when errors['password'] is non-null.
   */
  private boolean _jspx_meth_c_if_2(PageContext pageContext)
        throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:if
    IfTag _jspx_th_c_if_2 = new IfTag();
    try {
      _jspx_th_c_if_2.setPageContext(pageContext);
      _jspx_th_c_if_2.setParent(null);
      _jspx_th_c_if_2.setTest("${errors['password'] != null}");
      int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
      if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
        do {
          out.write("class=\"error-position\"");
          int evalDoAfterBody = _jspx_th_c_if_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_if_2.release();
    }
  }

  /**
   * Label text for the password field, from key login.password.
   */
  private boolean _jspx_meth_fmt_message_3(PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_4 = new MessageTag();
    try {
      _jspx_th_fmt_message_4.setPageContext(pageContext);
      _jspx_th_fmt_message_4.setParent(null);
      _jspx_th_fmt_message_4.setKey("login.password");
      _jspx_th_fmt_message_4.doStartTag();
      if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_4.release();
    }
  }

  /**
   * Marks the password2 row under the same errors['password'] test that _jspx_meth_c_if_2 uses.
   */
  private boolean _jspx_meth_c_if_3(PageContext pageContext)
        throws Throwable {
    JspWriter out = pageContext.getOut();
    //  c:if
    IfTag _jspx_th_c_if_3 = new IfTag();
    try {
      _jspx_th_c_if_3.setPageContext(pageContext);
      _jspx_th_c_if_3.setParent(null);
      _jspx_th_c_if_3.setTest("${errors['password'] != null}");
      int _jspx_eval_c_if_3 = _jspx_th_c_if_3.doStartTag();
      if (_jspx_eval_c_if_3 != Tag.SKIP_BODY) {
        do {
          out.write("class=\"error-position\"");
          int evalDoAfterBody = _jspx_th_c_if_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_if_3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_if_3.release();
    }
  }

  /**
   * Label text for the repeated password field, from key login.password.again.
   */
  private boolean _jspx_meth_fmt_message_4(PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_5 = new MessageTag();
    try {
      _jspx_th_fmt_message_5.setPageContext(pageContext);
      _jspx_th_fmt_message_5.setParent(null);
      _jspx_th_fmt_message_5.setKey("login.password.again");
      _jspx_th_fmt_message_5.doStartTag();
      if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_5.release();
    }
  }

  /**
   * Text of the register submit button, written into its value attribute, from key login.register.
   */
  private boolean _jspx_meth_fmt_message_5(PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_6 = new MessageTag();
    try {
      _jspx_th_fmt_message_6.setPageContext(pageContext);
      _jspx_th_fmt_message_6.setParent(null);
      _jspx_th_fmt_message_6.setKey("login.register");
      _jspx_th_fmt_message_6.doStartTag();
      if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_6.release();
    }
  }

  /**
   * Text of the cancel submit button, from key dialog.cancel.
   */
  private boolean _jspx_meth_fmt_message_6(PageContext pageContext)
        throws Throwable {
    //  fmt:message
    MessageTag _jspx_th_fmt_message_7 = new MessageTag();
    try {
      _jspx_th_fmt_message_7.setPageContext(pageContext);
      _jspx_th_fmt_message_7.setParent(null);
      _jspx_th_fmt_message_7.setKey("dialog.cancel");
      _jspx_th_fmt_message_7.doStartTag();
      if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_message_7.release();
    }
  }
}
