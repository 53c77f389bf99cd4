/*
 * Renders the setup guide's side menu as an HTML fragment: a title, one list item per
 * configuration step, and an optional back link. _jspService drives the page and delegates each
 * nested tag to a private helper that returns true when that tag's doEndTag asks to skip the rest
 * of the page, so every caller returns at once on true. The request or page must supply "steps" (a
 * List), "step" (the step being shown) and optionally "configuser". Message lookups in the helpers
 * rely on the bundle that setBundle installs first, so that tag has to run before any fmt:message.
 */
package admin.config;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.SetTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * Each request creates its own tag instances, sets page context and parent, runs them, and
 * releases them in a finally block.
 */
public class guide extends HttpJspBase {


  /**
   * The flag is static, so it is shared by every instance of this page; it only gates the one-time
   * call to _jspx_init.
   */
  private static boolean _jspx_inited = false;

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
    java.lang.Object page = this;

    try {
      // The flag is checked again inside the lock so that two threads entering together run
      // _jspx_init only once.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context hands out its writer, so the ISO-8859-1
      // charset applies to all output.
      response.setContentType("text/html;charset=ISO-8859-1");
      // The arguments give no error page URL, join or create an HTTP session, use an 8192-byte
      // buffer, and turn on autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("\n\n\n\n\n\n\n");
      // With no var set, setBundle makes base name "i18n.setup" the page-scope default bundle, and
      // every later fmt:message key is resolved against it.
      SetBundleTag _jspx_th_fmt_005fsetBundle_005f0 = new SetBundleTag();
      _jspx_th_fmt_005fsetBundle_005f0.setPageContext(pageContext);
      _jspx_th_fmt_005fsetBundle_005f0.setParent(null);
      _jspx_th_fmt_005fsetBundle_005f0.setBasename("i18n.setup");
      _jspx_th_fmt_005fsetBundle_005f0.setScope("page");
      try {
        _jspx_th_fmt_005fsetBundle_005f0.doStartTag();
        // Returning here still runs the outer finally, so the page context is released on every
        // early exit.
        if (_jspx_th_fmt_005fsetBundle_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_fmt_005fsetBundle_005f0.release();
      }
      out.write("\n\n<div class=\"guide-menu\">\n  <div class=\"guide-title\">\n    ");
      // The branches are tried in order and only the first whose test is true writes its body: the
      // login step shows nothing, an admin sees the setup heading, and anyone else gets the
      // numbered guide title.
      ChooseTag _jspx_th_c_005fchoose_005f0 = new ChooseTag();
      _jspx_th_c_005fchoose_005f0.setPageContext(pageContext);
      _jspx_th_c_005fchoose_005f0.setParent(null);
      try {
        if (_jspx_th_c_005fchoose_005f0.doStartTag() != Tag.SKIP_BODY) {
          do {
            out.write("\n      ");
            if (_jspx_meth_c_005fwhen_005f0(_jspx_th_c_005fchoose_005f0, pageContext)) {
              return;
            }
            out.write("\n      ");
            if (_jspx_meth_c_005fwhen_005f1(_jspx_th_c_005fchoose_005f0, pageContext)) {
              return;
            }
            out.write("\n      ");
            if (_jspx_meth_c_005fotherwise_005f0(_jspx_th_c_005fchoose_005f0, pageContext)) {
              return;
            }
            out.write("\n    ");
          } while (_jspx_th_c_005fchoose_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_005fchoose_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_c_005fchoose_005f0.release();
      }
      out.write("\n  </div>\n  <ul>\n    ");
      // Writes one li per element of the steps collection, exposing each element as "current" for
      // the nested helpers.
      ForEachTag _jspx_th_c_005fforEach_005f0 = new ForEachTag();
      _jspx_th_c_005fforEach_005f0.setPageContext(pageContext);
      _jspx_th_c_005fforEach_005f0.setParent(null);
      _jspx_th_c_005fforEach_005f0.setItems("${steps}");
      _jspx_th_c_005fforEach_005f0.setVar("current");
      _jspx_th_c_005fforEach_005f0.setVarStatus("status");
      try {
        int _jspx_eval_c_005fforEach_005f0 = _jspx_th_c_005fforEach_005f0.doStartTag();
        if (_jspx_eval_c_005fforEach_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n    <li ");
            if (_jspx_meth_c_005fif_005f0(_jspx_th_c_005fforEach_005f0, pageContext))
              return;
            out.write(">\n      ");
            if (_jspx_meth_c_005fchoose_005f1(_jspx_th_c_005fforEach_005f0, pageContext))
              return;
            out.write("\n    </li>\n    ");
            // The loop runs once per element; for an empty collection doStartTag already returns
            // SKIP_BODY, so the ul is left empty.
            int evalDoAfterBody = _jspx_th_c_005fforEach_005f0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_c_005fforEach_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } catch (Throwable _jspx_exception) {
        // Any throwable from the loop body or its helpers goes to the tag's doCatch, and doFinally
        // then runs before release.
        _jspx_th_c_005fforEach_005f0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_005fforEach_005f0.doFinally();
        _jspx_th_c_005fforEach_005f0.release();
      }
      out.write("\n  </ul>\n  <ul>\n    ");
      IfTag _jspx_th_c_005fif_005f4 = new IfTag();
      _jspx_th_c_005fif_005f4.setPageContext(pageContext);
      _jspx_th_c_005fif_005f4.setParent(null);
      // The same admin test as the title's second branch; when it holds, a link back to
      // ../space/start is added under a second list.
      _jspx_th_c_005fif_005f4.setTest("${not empty configuser && configuser.admin}");
      try {
        if (_jspx_th_c_005fif_005f4.doStartTag() != Tag.SKIP_BODY) {
          do {
            out.write("\n      <li><a href=\"../space/start\">");
            if (_jspx_meth_fmt_005fmessage_005f3(_jspx_th_c_005fif_005f4, pageContext))
              return;
            out.write("</a></li>\n    ");
          } while (_jspx_th_c_005fif_005f4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_005fif_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_c_005fif_005f4.release();
      }
      out.write("\n  </ul>\n</div>");
    } catch (Throwable t) {
      // Buffered output from the failed render is discarded so the exception handler starts from
      // an empty response body.
      if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on every path out of the method, including the early SKIP_PAGE returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * First title branch: when step equals the literal 'login', only an HTML comment is written, so
   * the title stays blank.
   */
  private boolean _jspx_meth_c_005fwhen_005f0(Tag _jspx_th_c_005fchoose_005f0, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f0 = new WhenTag();
    _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f0.setParent(_jspx_th_c_005fchoose_005f0);
    _jspx_th_c_005fwhen_005f0.setTest("${step == 'login'}");
    try {
      int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
      if (_jspx_eval_c_005fwhen_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n        <!-- nothing -->\n      ");
        } while (_jspx_th_c_005fwhen_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fwhen_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fwhen_005f0.release();
    }
  }

  /**
   * Second title branch: a non-empty configuser whose admin property is true gets the
   * "config.guide.setup" text, unless the first branch already matched.
   */
  private boolean _jspx_meth_c_005fwhen_005f1(Tag _jspx_th_c_005fchoose_005f0, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f1 = new WhenTag();
    _jspx_th_c_005fwhen_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f1.setParent(_jspx_th_c_005fchoose_005f0);
    _jspx_th_c_005fwhen_005f1.setTest("${not empty configuser && configuser.admin}");
    try {
      int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
      if (_jspx_eval_c_005fwhen_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n        ");
          if (_jspx_meth_fmt_005fmessage_005f0(_jspx_th_c_005fwhen_005f1, pageContext))
            return true;
          out.write("\n      ");
        } while (_jspx_th_c_005fwhen_005f1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fwhen_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fwhen_005f1.release();
    }
  }

  /**
   * Writes the "config.guide.setup" text from the page's default bundle; the tag has no body.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(Tag _jspx_th_c_005fwhen_005f1, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f0 = new MessageTag();
    _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f0.setParent(_jspx_th_c_005fwhen_005f1);
    _jspx_th_fmt_005fmessage_005f0.setKey("config.guide.setup");
    try {
      _jspx_th_fmt_005fmessage_005f0.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_005fmessage_005f0.release();
    }
  }

  /**
   * Fallback title branch: the step count is stored first, then the title message that reads it.
   */
  private boolean _jspx_meth_c_005fotherwise_005f0(Tag _jspx_th_c_005fchoose_005f0, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f0 = new OtherwiseTag();
    _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f0.setParent(_jspx_th_c_005fchoose_005f0);
    try {
      int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
      if (_jspx_eval_c_005fotherwise_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n        ");
          // This order matters, because the message's param reads ${stepsize}; with the order
          // reversed, stepsize would not yet be set when the title is formatted.
          if (_jspx_meth_c_005fset_005f0(_jspx_th_c_005fotherwise_005f0, pageContext))
            return true;
          out.write("\n        ");
          if (_jspx_meth_fmt_005fmessage_005f1(_jspx_th_c_005fotherwise_005f0, pageContext))
            return true;
          out.write("\n      ");
        } while (_jspx_th_c_005fotherwise_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fotherwise_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fotherwise_005f0.release();
    }
  }

  /**
   * Sets the page attribute "stepsize" from its body text rather than from a value expression, so
   * the stored value is the printed count as a string.
   */
  private boolean _jspx_meth_c_005fset_005f0(Tag _jspx_th_c_005fotherwise_005f0, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f0 = new SetTag();
    _jspx_th_c_005fset_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fset_005f0.setParent(_jspx_th_c_005fotherwise_005f0);
    _jspx_th_c_005fset_005f0.setVar("stepsize");
    try {
      int _jspx_eval_c_005fset_005f0 = _jspx_th_c_005fset_005f0.doStartTag();
      if (_jspx_eval_c_005fset_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        try {
          // Unless the tag asks for its body to go straight to the page, output is redirected into
          // a BodyContent that the tag reads as the value; out is reassigned so the print below
          // writes there.
          if (_jspx_eval_c_005fset_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_c_005fset_005f0.setBodyContent((BodyContent) out);
            _jspx_th_c_005fset_005f0.doInitBody();
          }
          do {
            // findAttribute searches page, request, session, then application scope. With four
            // elements in "steps" the body text is "4", so stepsize becomes "4". If no "steps"
            // attribute is present, size() is called on null and throws, and the outer catch in
            // _jspService handles it.
            out.print(((List<?>) pageContext.findAttribute("steps")).size());
          } while (_jspx_th_c_005fset_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          // popBody restores the enclosing writer; it runs in finally so later output never lands
          // in the discarded BodyContent.
          if (_jspx_eval_c_005fset_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
        }
      }
      if (_jspx_th_c_005fset_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fset_005f0.release();
    }
  }

  /**
   * Formats "config.guide.title" from the default bundle, filling its placeholder from the nested
   * param.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(Tag _jspx_th_c_005fotherwise_005f0, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f1 = new MessageTag();
    _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f1.setParent(_jspx_th_c_005fotherwise_005f0);
    _jspx_th_fmt_005fmessage_005f1.setKey("config.guide.title");
    try {
      int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
      if (_jspx_eval_fmt_005fmessage_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        try {
          if (_jspx_eval_fmt_005fmessage_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // The body is captured only so the nested param can run inside this tag; the
            // whitespace written around it is not part of the text.
            out = pageContext.pushBody();
            _jspx_th_fmt_005fmessage_005f1.setBodyContent((BodyContent) out);
            _jspx_th_fmt_005fmessage_005f1.doInitBody();
          }
          do {
            out.write("\n          ");
            // The param tag registers its value with this enclosing message tag before doEndTag
            // formats the pattern.
            if (_jspx_meth_fmt_005fparam_005f0(_jspx_th_fmt_005fmessage_005f1, pageContext))
              return true;
            out.write("\n        ");
          } while (_jspx_th_fmt_005fmessage_005f1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          if (_jspx_eval_fmt_005fmessage_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
        }
      }
      if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_005fmessage_005f1.release();
    }
  }

  /**
   * Supplies the step count as the first argument of the title pattern; with stepsize "4",
   * placeholder {0} becomes 4.
   */
  private boolean _jspx_meth_fmt_005fparam_005f0(Tag _jspx_th_fmt_005fmessage_005f1, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    //  fmt:param
    ParamTag _jspx_th_fmt_005fparam_005f0 = new ParamTag();
    _jspx_th_fmt_005fparam_005f0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fparam_005f0.setParent(_jspx_th_fmt_005fmessage_005f1);
    // The expression is evaluated when the tag runs, which is why the set tag must have run
    // earlier in the same branch.
    _jspx_th_fmt_005fparam_005f0.setValue("${stepsize}");
    try {
      _jspx_th_fmt_005fparam_005f0.doStartTag();
      if (_jspx_th_fmt_005fparam_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_005fparam_005f0.release();
    }
  }

  /**
   * The step-label message used both by the linked branch and by the plain branch of each list
   * item, so its parent parameter is typed as a plain Tag.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(Tag _jspx_parent, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f2 = new MessageTag();
    _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f2.setParent(_jspx_parent);
    // The key is evaluated per item: for a current value of "mail" the lookup key is
    // "config.step.mail".
    _jspx_th_fmt_005fmessage_005f2.setKey("config.step.${current}");
    try {
      _jspx_th_fmt_005fmessage_005f2.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_005fmessage_005f2.release();
    }
  }

  /**
   * The label of the admin back link, looked up under "config.step.back".
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(Tag _jspx_th_c_005fif_005f4, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f3 = new MessageTag();
    _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_005fmessage_005f3.setParent(_jspx_th_c_005fif_005f4);
    _jspx_th_fmt_005fmessage_005f3.setKey("config.step.back");
    try {
      _jspx_th_fmt_005fmessage_005f3.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_fmt_005fmessage_005f3.release();
    }
  }

  /**
   * Writes the current step into the link's query string; c:out escapes XML-special characters by
   * default, so a value containing & or quotes cannot break the href attribute.
   */
  private boolean _jspx_meth_c_005fout_005f0(Tag _jspx_th_c_005fwhen_005f2, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    //  c:out
    OutTag _jspx_th_c_005fout_005f0 = new OutTag();
    _jspx_th_c_005fout_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fout_005f0.setParent(_jspx_th_c_005fwhen_005f2);
    _jspx_th_c_005fout_005f0.setValue("${current}");
    try {
      _jspx_th_c_005fout_005f0.doStartTag();
      if (_jspx_th_c_005fout_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fout_005f0.release();
    }
  }

  /**
   * Marks the li of the step being shown. This runs while the li opening tag is still open, so its
   * body becomes an attribute of that element.
   */
  private boolean _jspx_meth_c_005fif_005f0(Tag _jspx_th_c_005fforEach_005f0, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  c:if
    IfTag _jspx_th_c_005fif_005f0 = new IfTag();
    _jspx_th_c_005fif_005f0.setPageContext(_jspx_page_context);
    _jspx_th_c_005fif_005f0.setParent(_jspx_th_c_005fforEach_005f0);
    _jspx_th_c_005fif_005f0.setTest("${step == current}");
    try {
      int _jspx_eval_c_005fif_005f0 = _jspx_th_c_005fif_005f0.doStartTag();
      if (_jspx_eval_c_005fif_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // No leading space is written here because the caller already wrote "<li " before this
          // call.
          out.write("class=\"current-step\"");
        } while (_jspx_th_c_005fif_005f0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fif_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fif_005f0.release();
    }
  }

  /**
   * Linked branch of a list item: only admins get links, and the step being shown is never linked
   * to itself.
   */
  private boolean _jspx_meth_c_005fwhen_005f2(Tag _jspx_th_c_005fchoose_005f1, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  c:when
    WhenTag _jspx_th_c_005fwhen_005f2 = new WhenTag();
    _jspx_th_c_005fwhen_005f2.setPageContext(_jspx_page_context);
    _jspx_th_c_005fwhen_005f2.setParent(_jspx_th_c_005fchoose_005f1);
    // The first clause excludes the current step; for example, with step "mail" the "mail" item
    // falls to the plain label, while the other items become links for an admin.
    _jspx_th_c_005fwhen_005f2.setTest("${not(step == current) && not empty configuser && configuser.admin}");
    try {
      int _jspx_eval_c_005fwhen_005f2 = _jspx_th_c_005fwhen_005f2.doStartTag();
      if (_jspx_eval_c_005fwhen_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          // The link goes to configure with the step as the select parameter, and its text is the
          // localized step label.
          out.write("\n          <a href=\"configure?select=");
          if (_jspx_meth_c_005fout_005f0(_jspx_th_c_005fwhen_005f2, pageContext))
            return true;
          out.write("\">\n            ");
          if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_c_005fwhen_005f2, pageContext))
            return true;
          out.write("\n          </a>\n        ");
        } while (_jspx_th_c_005fwhen_005f2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fwhen_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fwhen_005f2.release();
    }
  }

  /**
   * Plain branch of a list item: the localized label without a link, used for the current step and
   * for all steps when the user is not an admin.
   */
  private boolean _jspx_meth_c_005fotherwise_005f1(Tag _jspx_th_c_005fchoose_005f1, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    //  c:otherwise
    OtherwiseTag _jspx_th_c_005fotherwise_005f1 = new OtherwiseTag();
    _jspx_th_c_005fotherwise_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fotherwise_005f1.setParent(_jspx_th_c_005fchoose_005f1);
    try {
      int _jspx_eval_c_005fotherwise_005f1 = _jspx_th_c_005fotherwise_005f1.doStartTag();
      if (_jspx_eval_c_005fotherwise_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_meth_fmt_005fmessage_005f2(_jspx_th_c_005fotherwise_005f1, pageContext))
            return true;
        } while (_jspx_th_c_005fotherwise_005f1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fotherwise_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fotherwise_005f1.release();
    }
  }

  /**
   * Per-item choice between a linked label and a plain one; the item's li markup is written by the
   * caller before and after this call.
   */
  private boolean _jspx_meth_c_005fchoose_005f1(Tag _jspx_th_c_005fforEach_005f0, PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  c:choose
    ChooseTag _jspx_th_c_005fchoose_005f1 = new ChooseTag();
    _jspx_th_c_005fchoose_005f1.setPageContext(_jspx_page_context);
    _jspx_th_c_005fchoose_005f1.setParent(_jspx_th_c_005fforEach_005f0);
    try {
      if (_jspx_th_c_005fchoose_005f1.doStartTag() != Tag.SKIP_BODY) {
        do {
          out.write("\n        ");
          if (_jspx_meth_c_005fwhen_005f2(_jspx_th_c_005fchoose_005f1, pageContext))
            return true;
          out.write("\n        ");
          if (_jspx_meth_c_005fotherwise_005f1(_jspx_th_c_005fchoose_005f1, pageContext))
            return true;
          out.write("\n      ");
        } while (_jspx_th_c_005fchoose_005f1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fchoose_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_005fchoose_005f1.release();
    }
  }
}
