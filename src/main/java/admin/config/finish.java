/*
 * Renders the final screen of a setup flow as an HTML fragment: a localized completion message, a
 * submit button labelled from the same resources, and then one of two blocks chosen by whether the
 * scoped value "advanced" is empty. When it is empty, the page emits a small script plus a
 * checkbox list for optional advanced steps; otherwise it emits a single localized note. Every
 * piece of text comes from the "i18n.setup" bundle, which is set first in page scope so the later
 * message tags can find their keys. Each tag handler is created, given the page context and its
 * parent, run through its start and end calls and released in a finally block, and an end result
 * of SKIP_PAGE stops rendering at once. Failures go to the page context, and the page context is
 * handed back to the factory in every path once one was obtained.
 */
package admin.config;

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

/**
 * JSP page class; HttpJspBase routes each request to _jspService, and the per-request state lives
 * only in that method's locals.
 */
public class finish
        extends HttpJspBase {

    /**
     * Static, so one flag covers every instance of this class; it turns true only after _jspx_init
     * has returned.
     */
    private static boolean _jspx_inited = false;

    /**
     * One-time init hook, run before the first request is rendered; it has no work to do, so the
     * guard in _jspService only ensures it is called once.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Builds the whole response by writing template text and tag output in document order to out;
     * nesting of the tag calls mirrors the nesting of the markup.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        // These start as null so the catch and finally blocks can tell how far setup got before a
        // failure.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;


        try {
            // The first check skips the lock on every later request; the second, inside the lock,
            // stops two concurrent first requests from both running _jspx_init.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before any output is written, so the ISO-8859-1 charset governs the encoding of
            // everything this page writes.
            response.setContentType("text/html;charset=ISO-8859-1");
            // Arguments are: no error page URL, a session is needed, an 8192-byte output buffer,
            // and autoflush on, so output past 8192 bytes is sent early and can no longer be
            // cleared.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Because the page context was asked for a session, this holds the request's session
            // rather than null.
            session = pageContext.getSession();
            out = pageContext.getOut();

            // Whitespace from the page template is copied to the output unchanged.
            out.write("\n ");
            out.write("\n\n");
            out.write("\n");
            out.write("\n\n");
            // fmt:setBundle
            org.apache.taglibs.standard.tag.el.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = new org.apache.taglibs.standard.tag.el.fmt.SetBundleTag();
            // Must run before any message tag: it stores the "i18n.setup" bundle in page scope as
            // the default, and each later key is looked up in it.
            _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
            _jspx_th_fmt_setBundle_0.setParent(null);
            _jspx_th_fmt_setBundle_0.setBasename("i18n.setup");
            _jspx_th_fmt_setBundle_0.setScope("page");
            try {
                _jspx_th_fmt_setBundle_0.doStartTag();
                // SKIP_PAGE means the rest of the page must not be evaluated, so the method
                // returns at once; the finally blocks still release this tag and the page context.
                if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                // Each tag gets a fresh instance that is released right after use, so no handler
                // state carries over between tags or requests.
                _jspx_th_fmt_setBundle_0.release();
            }
            // Opens the outer wrapper div, which the last template write closes.
            out.write("\n\n<div class=\"finish\">\n  <div>");
            // fmt:message
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_0.setPageContext(pageContext);
            _jspx_th_fmt_message_0.setParent(null);
            // Looks up config.finish in the bundle; per JSTL, a key the bundle lacks is printed
            // wrapped in ??? marks instead of failing.
            _jspx_th_fmt_message_0.setKey("config.finish");
            try {
                _jspx_th_fmt_message_0.doStartTag();
                if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_fmt_message_0.release();
            }
            // The open value quote is written before the next message tag runs and the closing
            // quote after it, so that message text becomes the button label.
            out.write("</div>\n  <div class=\"start\"><center><input type=\"submit\" name=\"finish\" value=\"");
            // fmt:message
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_1.setPageContext(pageContext);
            _jspx_th_fmt_message_1.setParent(null);
            _jspx_th_fmt_message_1.setKey("config.nav.finish");
            try {
                _jspx_th_fmt_message_1.doStartTag();
                if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_fmt_message_1.release();
            }
            out.write("\"></center></div>\n  ");
            // c:choose
            org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = new org.apache.taglibs.standard.tag.common.core.ChooseTag();
            // The choose tag acts as parent for its when and otherwise children, and through that
            // link only the first branch whose condition holds renders.
            _jspx_th_c_choose_0.setPageContext(pageContext);
            _jspx_th_c_choose_0.setParent(null);
            try {
                // A SKIP_BODY result would leave both branches unevaluated; the do-while re-runs
                // the body only if doAfterBody asks for EVAL_BODY_AGAIN.
                int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
                if (_jspx_eval_c_choose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.write("\n    ");
                        // c:when
                        org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = new org.apache.taglibs.standard.tag.el.core.WhenTag();
                        _jspx_th_c_when_0.setPageContext(pageContext);
                        _jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);
                        // In EL, "empty" is true when advanced is absent from every scope, null,
                        // an empty string or an empty collection; in that case the checkbox list
                        // is shown, otherwise the note.
                        _jspx_th_c_when_0.setTest("${empty advanced}");
                        try {
                            int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
                            if (_jspx_eval_c_when_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    // The script enables the element with id submit.advanced when
                                    // the clicked box becomes checked and disables it when that
                                    // box is unchecked, regardless of other boxes; for example,
                                    // checking one box then unchecking it leaves the button
                                    // disabled.
                                    out.write("\n      <script type=\"text/javascript\" language=\"Javascript\">\n      <!--\n      function enableOnCheck(checkbox) {\n        document.getElementById(\"submit.advanced\").disabled = !checkbox.checked;\n        if(checkbox.name == 'advanced.all') {\n");
                                    // When the clicked box is advanced.all, the per-step elements
                                    // named here are disabled while it is checked and enabled when
                                    // it is cleared; their ids must match the ids on the
                                    // checkboxes below or getElementById finds nothing.
                                    out.write("\n          document.getElementById(\"advanced.theme\").disabled = checkbox.checked;\n          document.getElementById(\"advanced.localization\").disabled = checkbox.checked;\n          document.getElementById(\"advanced.moblog\").disabled = checkbox.checked;\n          document.getElementById(\"advanced.mail\").disabled = checkbox.checked;\n          document.getElementById(\"advanced.proxy\").disabled = checkbox.checked;\n          document.getElementById(\"advanced.database\").disabled = checkbox.checked;\n        }\n      }\n      -->\n      </script>\n      <div class=\"advanced\">\n        ");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_2.setPageContext(pageContext);
                                    // Parent is the when tag, so these message tags sit inside
                                    // that branch and render only when it is chosen.
                                    _jspx_th_fmt_message_2.setParent(_jspx_th_c_when_0);
                                    _jspx_th_fmt_message_2.setKey("config.advanced");
                                    try {
                                        _jspx_th_fmt_message_2.doStartTag();
                                        if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_2.release();
                                    }
                                    out.write("\n        <ul>\n");
                                    // The id ties the box to the script, while the name
                                    // advanced.step.theme is what a form submit sends; per HTML,
                                    // an unchecked box sends nothing.
                                    out.write("\n          <li>\n            <input onClick=\"enableOnCheck(this);\" id=\"advanced.theme\" type=\"checkbox\" name=\"advanced.step.theme\">\n            ");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_3.setPageContext(pageContext);
                                    _jspx_th_fmt_message_3.setParent(_jspx_th_c_when_0);
                                    _jspx_th_fmt_message_3.setKey("config.advanced.theme");
                                    try {
                                        _jspx_th_fmt_message_3.doStartTag();
                                        if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_3.release();
                                    }
                                    out.write("\n          </li>\n          <li>\n            <input onClick=\"enableOnCheck(this);\" id=\"advanced.localization\" type=\"checkbox\" name=\"advanced.step.localization\">\n            ");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_4.setPageContext(pageContext);
                                    _jspx_th_fmt_message_4.setParent(_jspx_th_c_when_0);
                                    _jspx_th_fmt_message_4.setKey("config.advanced.localization");
                                    try {
                                        _jspx_th_fmt_message_4.doStartTag();
                                        if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_4.release();
                                    }
                                    out.write("\n          </li>\n          <li>\n            <input onClick=\"enableOnCheck(this);\" id=\"advanced.moblog\" type=\"checkbox\" name=\"advanced.step.moblog\">\n            ");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_5 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_5.setPageContext(pageContext);
                                    _jspx_th_fmt_message_5.setParent(_jspx_th_c_when_0);
                                    _jspx_th_fmt_message_5.setKey("config.advanced.moblog");
                                    try {
                                        _jspx_th_fmt_message_5.doStartTag();
                                        if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_5.release();
                                    }
                                    out.write("\n          </li>\n          <li>\n            <input onClick=\"enableOnCheck(this);\" id=\"advanced.mail\" type=\"checkbox\" name=\"advanced.step.mail\">\n            ");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_6.setPageContext(pageContext);
                                    _jspx_th_fmt_message_6.setParent(_jspx_th_c_when_0);
                                    _jspx_th_fmt_message_6.setKey("config.advanced.mail");
                                    try {
                                        _jspx_th_fmt_message_6.doStartTag();
                                        if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_6.release();
                                    }
                                    out.write("\n          </li>\n          <li>\n            <input onClick=\"enableOnCheck(this);\" id=\"advanced.proxy\" type=\"checkbox\" name=\"advanced.step.proxy\">\n            ");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_7 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_7.setPageContext(pageContext);
                                    _jspx_th_fmt_message_7.setParent(_jspx_th_c_when_0);
                                    _jspx_th_fmt_message_7.setKey("config.advanced.proxy");
                                    try {
                                        _jspx_th_fmt_message_7.doStartTag();
                                        if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_7.release();
                                    }
                                    out.write("\n          </li>\n");
                                    out.write("\n");
                                    out.write("\n");
                                    out.write("\n");
                                    // This box has no id, so the script recognises it only by its
                                    // name advanced.all.
                                    out.write("\n          <li>\n            <input onClick=\"enableOnCheck(this);\" type=\"checkbox\" name=\"advanced.all\">\n            ");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_8 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_8.setPageContext(pageContext);
                                    _jspx_th_fmt_message_8.setParent(_jspx_th_c_when_0);
                                    _jspx_th_fmt_message_8.setKey("config.advanced.all");
                                    try {
                                        _jspx_th_fmt_message_8.doStartTag();
                                        if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_8.release();
                                    }
                                    // Closes the list and the advanced div opened in this branch's
                                    // first write.
                                    out.write("\n          </li>\n        </ul>\n      </div>\n    ");
                                } while (_jspx_th_c_when_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            // The when tag's end result is checked after its body, like every
                            // other tag here, so SKIP_PAGE from any level ends rendering.
                            if (_jspx_th_c_when_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_when_0.release();
                        }
                        // Whitespace between the two branches of the choose block.
                        out.write("\n    ");
                        // c:otherwise
                        org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = new org.apache.taglibs.standard.tag.common.core.OtherwiseTag();
                        _jspx_th_c_otherwise_0.setPageContext(pageContext);
                        // Registered under the same choose tag, so this body renders only when the
                        // when test above was false, meaning advanced is not empty.
                        _jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_0);
                        try {
                            int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
                            if (_jspx_eval_c_otherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.write("\n      <div class=\"advanced\">");
                                    // fmt:message
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_9 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_9.setPageContext(pageContext);
                                    _jspx_th_fmt_message_9.setParent(_jspx_th_c_otherwise_0);
                                    // The only text in this branch; the key config.advanced.forgot
                                    // is resolved from the same page-scoped bundle.
                                    _jspx_th_fmt_message_9.setKey("config.advanced.forgot");
                                    try {
                                        _jspx_th_fmt_message_9.doStartTag();
                                        if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_fmt_message_9.release();
                                    }
                                    out.write("</div>\n    ");
                                } while (_jspx_th_c_otherwise_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                            }
                            if (_jspx_th_c_otherwise_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_otherwise_0.release();
                        }
                        out.write("\n ");
                    } while (_jspx_th_c_choose_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                }
                // Choose tag's end result is checked after both branches have been handled.
                if (_jspx_th_c_choose_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                // Released last among the choose tags because the when and otherwise handlers hold
                // it as their parent.
                _jspx_th_c_choose_0.release();
            }
            // Closes the outer wrapper div; reached only when no tag asked to skip the rest of the
            // page.
            out.write("\n</div>");
        } catch (Throwable t) {
            // Discards output still in the buffer so half-built HTML does not precede the error
            // handling; anything autoflush already sent stays sent.
            if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
                out.clearBuffer();
            // The page context deals with the failure according to this page's error-page setting.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Runs after normal completion, an early SKIP_PAGE return or a failure, handing the
            // page context back to the factory so its writer is flushed and its state freed.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
