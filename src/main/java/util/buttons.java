/*
 * Renders the row of action links shown for the object held under the EL name snip, writing HTML
 * through a JSP page context. Most links sit in square brackets and are wrapped in one or more
 * permission tags. Every tag here follows the same cycle: set the page context and parent, set its
 * attributes, call doStartTag, write the body while the tag asks, call doEndTag, then release it
 * in a finally block. Links carry snip.nameEncoded and take their labels from fmt:message keys. A
 * doEndTag answer of SKIP_PAGE ends the request early, and the outer finally hands the page
 * context back whenever the factory was obtained.
 */
package util;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * JSP page servlet: HttpJspBase's service entry calls _jspService once per request, and the class
 * keeps one static flag so its init hook runs before the first request is served.
 */
public class buttons extends HttpJspBase {


    /**
     * Init hook called from _jspService under the inited guard; its body is empty, so on the first
     * request nothing happens here beyond the caller setting the flag afterwards.
     */
    public final void _jspx_init() throws JspException {
    }
    /**
     * Static, so shared by every instance of this class; it goes from false to true on the first
     * request and nothing in this class sets it back, which keeps _jspx_init to that first pass.
     */
    private static boolean inited = false;
    /**
     * Writes the whole menu for one request. Each block asks a tag whether to write its body,
     * emits literal HTML plus values through c:out and labels through fmt:message, then releases
     * the tag. Any Throwable from the body is caught below and passed to the page context rather
     * than thrown straight out of this method.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        // Each local starts null so the catch and finally blocks can tell how far setup got: a
        // failure before getPageContext leaves pageContext and out null, and those blocks then
        // skip the calls that need them.
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        try {
            // Double-checked test: the unsynchronized read skips the lock once the flag is set,
            // and the recheck inside the lock stops a thread that waited for the lock from calling
            // _jspx_init again after another thread has already set the flag.
            if (!inited) {
                synchronized (this) {
                    if (!inited) {
                        _jspx_init();
                        // Set only after _jspx_init returns, so if the hook threw, the flag stays
                        // false, the Throwable goes to the outer catch, and the next request tries
                        // the hook again.
                        inited = true;
                    }
                }
            }
            // The container's default factory supplies the page context and later takes it back;
            // this variable being non-null is also what lets the finally block release it.
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context asks for the writer, because a servlet response fixes
            // its character encoding when its writer is first obtained; setting it later would not
            // change the encoding of the text written below.
            response.setContentType("text/html;charset=ISO-8859-1");
            // Arguments in order: this servlet, the request and response, the error page URL,
            // needsSession true so the page takes part in a session, a buffer size of 8192, and
            // autoFlush true so a full buffer is sent on to the client instead of raising an
            // overflow.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			"", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // All later output goes through this buffered writer rather than the response
            // directly, which is what lets the catch block throw away output that has not been
            // sent yet.
            out = pageContext.getOut();
            
            // Literal newlines are written straight into the buffer and appear in the HTML ahead
            // of the first link.
            out.write("\n");
            out.write("\n");
            
            out.write("\n\n");
            out.write("\n");
            //  c:if
            org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_if_0 = new org.apache.taglibs.standard.tag.el.core.IfTag();
            // Start of the tag handler cycle: the page context and parent must be set before
            // doStartTag, because the tag evaluates its EL expression and writes through that
            // context.
            _jspx_th_c_if_0.setPageContext(pageContext);
            // A null parent marks a top-level tag; the tags nested in its body name this one as
            // parent so they could find it as an ancestor.
            _jspx_th_c_if_0.setParent(null);
            // The test is kept as a string and evaluated by the tag in doStartTag. Example:
            // snip.version 3 makes it true and the diff and history links appear; version 1 makes
            // it false and neither link is written. A missing snip gives a null on the left, and
            // the comparison then comes out false.
            _jspx_th_c_if_0.setTest("${snip.version > 1}");
            try {
                // Returns SKIP_BODY when the test is false, which skips the whole do-loop below;
                // any other value lets the body be written.
                int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
                if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    // Body loop shape used by every conditional tag in this method: the body is
                    // written once, then doAfterBody decides whether to write it again. IfTag
                    // inherits a doAfterBody that answers SKIP_BODY, so this body is written
                    // exactly once.
                    do {
                        // "&amp;" is the HTML-escaped ampersand. The browser turns it back into
                        // "&" when following the link, so the query string arrives with separate
                        // name, oldVersion and newVersion parameters.
                        out.write("\n  [<a href=\"exec/diff?name=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        // Each c:out gets its own new handler instance, set up for a single value
                        // and released right after.
                        _jspx_th_c_out_0.setPageContext(pageContext);
                        _jspx_th_c_out_0.setParent(_jspx_th_c_if_0);
                        // nameEncoded is read from snip by EL. No escapeXml attribute is set, so
                        // c:out keeps its default and escapes characters such as &, <, > and
                        // quotes before writing, which keeps the value from closing the href
                        // attribute early.
                        _jspx_th_c_out_0.setValue("${snip.nameEncoded}");
                        try {
                            // doStartTag writes the evaluated value; if it evaluates to null,
                            // nothing is written, since no default attribute is given.
                            _jspx_th_c_out_0.doStartTag();
                            // SKIP_PAGE from doEndTag stops the whole page: the return still runs
                            // this finally and the outer one, so the tag is released and the page
                            // context handed back, but no later link is written.
                            if (_jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            // Release sits in finally so handler state is cleared even when
                            // doStartTag or doEndTag throws; the exception then carries on to the
                            // outer catch.
                            _jspx_th_c_out_0.release();
                        }
                        out.write("&amp;oldVersion=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_1.setPageContext(pageContext);
                        _jspx_th_c_out_1.setParent(_jspx_th_c_if_0);
                        // Derived value: snip.version 3 writes oldVersion=2, so the diff compares
                        // the current version with the one before it. Because the enclosing test
                        // only passes for versions above 1, a whole-number version here never
                        // yields an oldVersion below 1.
                        _jspx_th_c_out_1.setValue("${snip.version-1}");
                        try {
                            _jspx_th_c_out_1.doStartTag();
                            if (_jspx_th_c_out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_1.release();
                        }
                        out.write("&amp;newVersion=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_2 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_2.setPageContext(pageContext);
                        _jspx_th_c_out_2.setParent(_jspx_th_c_if_0);
                        // newVersion is snip.version unchanged; with version 3 the finished href
                        // reads exec/diff?name=...&amp;oldVersion=2&amp;newVersion=3.
                        _jspx_th_c_out_2.setValue("${snip.version}");
                        try {
                            _jspx_th_c_out_2.doStartTag();
                            if (_jspx_th_c_out_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_2.release();
                        }
                        // Closes the href attribute and the opening a tag; the bundle label that
                        // follows becomes the link text.
                        out.write("\">");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_0.setPageContext(pageContext);
                        _jspx_th_fmt_message_0.setParent(_jspx_th_c_if_0);
                        // The label comes from the resource bundle the fmt tags find for this
                        // request, under the key menu.diff; if the key is absent, fmt:message
                        // writes the key wrapped in ??? marks instead of failing.
                        _jspx_th_fmt_message_0.setKey("menu.diff");
                        try {
                            _jspx_th_fmt_message_0.doStartTag();
                            if (_jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_0.release();
                        }
                        // Second link in the same body; it needs only the name, not version
                        // numbers, but it still only shows when the version test passed.
                        out.write("</a>]\n  [<a href=\"exec/history?name=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_3 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_3.setPageContext(pageContext);
                        _jspx_th_c_out_3.setParent(_jspx_th_c_if_0);
                        // Every link in this method reads the name the same way, through
                        // snip.nameEncoded and the HTML escaping of c:out.
                        _jspx_th_c_out_3.setValue("${snip.nameEncoded}");
                        try {
                            _jspx_th_c_out_3.doStartTag();
                            if (_jspx_th_c_out_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_3.release();
                        }
                        out.write("\">");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_1.setPageContext(pageContext);
                        _jspx_th_fmt_message_1.setParent(_jspx_th_c_if_0);
                        _jspx_th_fmt_message_1.setKey("menu.history");
                        try {
                            _jspx_th_fmt_message_1.doStartTag();
                            if (_jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_1.release();
                        }
                        out.write("</a>]\n");
                        // After one pass of the body the tag is asked whether to repeat it; any
                        // answer other than EVAL_BODY_AGAIN leaves the loop.
                        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                // doEndTag runs whether or not the body was written; only SKIP_PAGE ends the
                // request here, and any other answer moves on to the next block.
                if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                // Released after doEndTag in every outcome, including the early return above.
                _jspx_th_c_if_0.release();
            }
            // Newlines between blocks are written whether or not the neighbouring block shows
            // anything, so links that are left out still leave their separating line breaks.
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_0 = new org.snipsnap.jsp.CheckPermission();
            // Admin-only block: this CheckPermission is given only a role list, with no permission
            // and no snip, and its answer decides whether the remove link is written.
            _jspx_th_snipsnap_if_0.setPageContext(pageContext);
            _jspx_th_snipsnap_if_0.setParent(null);
            _jspx_th_snipsnap_if_0.setRoles("Admin");
            try {
                int _jspx_eval_snipsnap_if_0 = _jspx_th_snipsnap_if_0.doStartTag();
                if (_jspx_eval_snipsnap_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        // The body starts without a newline, so when shown, the remove link
                        // follows the previous output on the same line.
                        out.write("[<a href=\"exec/remove?name=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_4 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_4.setPageContext(pageContext);
                        _jspx_th_c_out_4.setParent(_jspx_th_snipsnap_if_0);
                        _jspx_th_c_out_4.setValue("${snip.nameEncoded}");
                        try {
                            _jspx_th_c_out_4.doStartTag();
                            if (_jspx_th_c_out_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_4.release();
                        }
                        // onClick returns the result of confirm: cancelling the dialog gives
                        // false, which stops the browser from following the link, so the removal
                        // request goes out only after the user agrees.
                        out.write("\" onClick=\"return confirm('");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_2.setPageContext(pageContext);
                        _jspx_th_fmt_message_2.setParent(_jspx_th_snipsnap_if_0);
                        // The text under dialog.deleteSnipSure becomes the prompt shown by
                        // confirm; it is written inside the single-quoted script argument.
                        _jspx_th_fmt_message_2.setKey("dialog.deleteSnipSure");
                        try {
                            _jspx_th_fmt_message_2.doStartTag();
                            if (_jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_2.release();
                        }
                        // Closes the script argument, the onClick attribute and the opening a tag
                        // in one write.
                        out.write("');\">");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_3.setPageContext(pageContext);
                        _jspx_th_fmt_message_3.setParent(_jspx_th_snipsnap_if_0);
                        _jspx_th_fmt_message_3.setKey("menu.delete");
                        try {
                            _jspx_th_fmt_message_3.doStartTag();
                            if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_3.release();
                        }
                        out.write("</a>]");
                        // Same loop exit as the other tags: only EVAL_BODY_AGAIN would write the
                        // remove link a second time.
                        int evalDoAfterBody = _jspx_th_snipsnap_if_0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_snipsnap_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_0.release();
            }
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_1 = new org.snipsnap.jsp.CheckPermission();
            // Lock section: the outer check combines the roles Admin,Editor with the Edit
            // permission on snip, and everything inside, including both role branches, is written
            // only when this tag lets its body run.
            _jspx_th_snipsnap_if_1.setPageContext(pageContext);
            _jspx_th_snipsnap_if_1.setParent(null);
            _jspx_th_snipsnap_if_1.setRoles("Admin,Editor");
            _jspx_th_snipsnap_if_1.setPermission("Edit");
            // snip is passed as the literal expression text; turning it into the object is left to
            // CheckPermission.
            _jspx_th_snipsnap_if_1.setSnip("${snip}");
            try {
                int _jspx_eval_snipsnap_if_1 = _jspx_th_snipsnap_if_1.doStartTag();
                if (_jspx_eval_snipsnap_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.write("\n ");
                        //  s:check
                        org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_2 = new org.snipsnap.jsp.CheckPermission();
                        _jspx_th_snipsnap_if_2.setPageContext(pageContext);
                        // Nested checks take the outer CheckPermission as parent, so they could
                        // reach their enclosing tag through findAncestorWithClass.
                        _jspx_th_snipsnap_if_2.setParent(_jspx_th_snipsnap_if_1);
                        // Admin branch; a sibling check further down uses the same Admin role with
                        // invert set and switches its inner checks to the Editor role.
                        _jspx_th_snipsnap_if_2.setRoles("Admin");
                        try {
                            int _jspx_eval_snipsnap_if_2 = _jspx_th_snipsnap_if_2.doStartTag();
                            if (_jspx_eval_snipsnap_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.write("\n   ");
                                    //  s:checkObject
                                    org.snipsnap.jsp.ObjectAuth _jspx_th_snipsnap_objectauth_0 = new org.snipsnap.jsp.ObjectAuth();
                                    _jspx_th_snipsnap_objectauth_0.setPageContext(pageContext);
                                    _jspx_th_snipsnap_objectauth_0.setParent(_jspx_th_snipsnap_if_2);
                                    _jspx_th_snipsnap_objectauth_0.setRoles("Admin");
                                    _jspx_th_snipsnap_objectauth_0.setPermission("Edit");
                                    _jspx_th_snipsnap_objectauth_0.setSnip("${snip}");
                                    // With invert set this ObjectAuth guards the lock link; the
                                    // next ObjectAuth has the same roles, permission and snip
                                    // without invert and guards the unlock link, so which of the
                                    // two appears rests on how ObjectAuth applies invert to the
                                    // same test.
                                    _jspx_th_snipsnap_objectauth_0.setInvert(new Boolean(true));
                                    try {
                                        int _jspx_eval_snipsnap_objectauth_0 = _jspx_th_snipsnap_objectauth_0.doStartTag();
                                        if (_jspx_eval_snipsnap_objectauth_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            do {
                                                // The lock link carries only the name; the unlock
                                                // link below points at the same exec/lock target.
                                                out.write("\n    [<a href=\"exec/lock?name=");
                                                //  c:out
                                                org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_5 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                                _jspx_th_c_out_5.setPageContext(pageContext);
                                                _jspx_th_c_out_5.setParent(_jspx_th_snipsnap_objectauth_0);
                                                _jspx_th_c_out_5.setValue("${snip.nameEncoded}");
                                                try {
                                                    _jspx_th_c_out_5.doStartTag();
                                                    if (_jspx_th_c_out_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_c_out_5.release();
                                                }
                                                out.write("\">");
                                                //  fmt:message
                                                org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                                _jspx_th_fmt_message_4.setPageContext(pageContext);
                                                _jspx_th_fmt_message_4.setParent(_jspx_th_snipsnap_objectauth_0);
                                                _jspx_th_fmt_message_4.setKey("menu.lock");
                                                try {
                                                    _jspx_th_fmt_message_4.doStartTag();
                                                    if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_fmt_message_4.release();
                                                }
                                                out.write("</a>]\n   ");
                                                // ObjectAuth decides here whether to repeat the lock
                                                // link; the usual answer leaves the loop after one
                                                // pass.
                                                int evalDoAfterBody = _jspx_th_snipsnap_objectauth_0.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                    break;
                                            } while (true);
                                        }
                                        // Even inside two levels of nesting, SKIP_PAGE returns
                                        // from the whole method, and every enclosing finally still
                                        // releases its tag on the way out.
                                        if (_jspx_th_snipsnap_objectauth_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_snipsnap_objectauth_0.release();
                                    }
                                    out.write("\n   ");
                                    //  s:checkObject
                                    org.snipsnap.jsp.ObjectAuth _jspx_th_snipsnap_objectauth_1 = new org.snipsnap.jsp.ObjectAuth();
                                    _jspx_th_snipsnap_objectauth_1.setPageContext(pageContext);
                                    _jspx_th_snipsnap_objectauth_1.setParent(_jspx_th_snipsnap_if_2);
                                    // Same Admin role as the lock check above, with no invert
                                    // flag, so this block is the unlock half of the pair.
                                    _jspx_th_snipsnap_objectauth_1.setRoles("Admin");
                                    _jspx_th_snipsnap_objectauth_1.setPermission("Edit");
                                    _jspx_th_snipsnap_objectauth_1.setSnip("${snip}");
                                    try {
                                        int _jspx_eval_snipsnap_objectauth_1 = _jspx_th_snipsnap_objectauth_1.doStartTag();
                                        if (_jspx_eval_snipsnap_objectauth_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            do {
                                                out.write("\n    [<a href=\"exec/lock?name=");
                                                //  c:out
                                                org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_6 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                                _jspx_th_c_out_6.setPageContext(pageContext);
                                                _jspx_th_c_out_6.setParent(_jspx_th_snipsnap_objectauth_1);
                                                _jspx_th_c_out_6.setValue("${snip.nameEncoded}");
                                                try {
                                                    _jspx_th_c_out_6.doStartTag();
                                                    if (_jspx_th_c_out_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_c_out_6.release();
                                                }
                                                // The link differs from the lock link only by the
                                                // extra unlock=true parameter; the &amp; is the
                                                // HTML-escaped ampersand, as in the diff link.
                                                out.write("&amp;unlock=true\">");
                                                //  fmt:message
                                                org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_5 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                                _jspx_th_fmt_message_5.setPageContext(pageContext);
                                                _jspx_th_fmt_message_5.setParent(_jspx_th_snipsnap_objectauth_1);
                                                _jspx_th_fmt_message_5.setKey("menu.unlock");
                                                try {
                                                    _jspx_th_fmt_message_5.doStartTag();
                                                    if (_jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_fmt_message_5.release();
                                                }
                                                out.write("</a>]\n   ");
                                                int evalDoAfterBody = _jspx_th_snipsnap_objectauth_1.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                    break;
                                            } while (true);
                                        }
                                        if (_jspx_th_snipsnap_objectauth_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_snipsnap_objectauth_1.release();
                                    }
                                    // Whitespace closing the Admin branch body, written after both
                                    // ObjectAuth blocks whatever they decided.
                                    out.write("\n ");
                                    // Ends the Admin branch; its doAfterBody answer decides
                                    // whether the lock and unlock checks would run a second time.
                                    int evalDoAfterBody = _jspx_th_snipsnap_if_2.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                            }
                            if (_jspx_th_snipsnap_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_snipsnap_if_2.release();
                        }
                        out.write("\n ");
                        //  s:check
                        org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_3 = new org.snipsnap.jsp.CheckPermission();
                        _jspx_th_snipsnap_if_3.setPageContext(pageContext);
                        _jspx_th_snipsnap_if_3.setParent(_jspx_th_snipsnap_if_1);
                        _jspx_th_snipsnap_if_3.setRoles("Admin");
                        // Invert on the same Admin role makes this the counterpart of the Admin
                        // branch above; its two ObjectAuth checks repeat that branch's lock and
                        // unlock pair but test the Editor role instead of Admin.
                        _jspx_th_snipsnap_if_3.setInvert(new Boolean(true));
                        try {
                            int _jspx_eval_snipsnap_if_3 = _jspx_th_snipsnap_if_3.doStartTag();
                            if (_jspx_eval_snipsnap_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                do {
                                    out.write("\n   ");
                                    //  s:checkObject
                                    org.snipsnap.jsp.ObjectAuth _jspx_th_snipsnap_objectauth_2 = new org.snipsnap.jsp.ObjectAuth();
                                    _jspx_th_snipsnap_objectauth_2.setPageContext(pageContext);
                                    _jspx_th_snipsnap_objectauth_2.setParent(_jspx_th_snipsnap_if_3);
                                    // Editor-role lock check with invert set, matching
                                    // objectauth_0 in the Admin branch; the unlock check with the
                                    // same settings and no invert follows.
                                    _jspx_th_snipsnap_objectauth_2.setRoles("Editor");
                                    _jspx_th_snipsnap_objectauth_2.setPermission("Edit");
                                    _jspx_th_snipsnap_objectauth_2.setSnip("${snip}");
                                    _jspx_th_snipsnap_objectauth_2.setInvert(new Boolean(true));
                                    try {
                                        int _jspx_eval_snipsnap_objectauth_2 = _jspx_th_snipsnap_objectauth_2.doStartTag();
                                        if (_jspx_eval_snipsnap_objectauth_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            do {
                                                // Same lock markup as the Admin branch, so both
                                                // branches produce identical link text and targets.
                                                out.write("\n    [<a href=\"exec/lock?name=");
                                                //  c:out
                                                org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_7 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                                _jspx_th_c_out_7.setPageContext(pageContext);
                                                _jspx_th_c_out_7.setParent(_jspx_th_snipsnap_objectauth_2);
                                                _jspx_th_c_out_7.setValue("${snip.nameEncoded}");
                                                try {
                                                    _jspx_th_c_out_7.doStartTag();
                                                    if (_jspx_th_c_out_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_c_out_7.release();
                                                }
                                                out.write("\">");
                                                //  fmt:message
                                                org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                                _jspx_th_fmt_message_6.setPageContext(pageContext);
                                                _jspx_th_fmt_message_6.setParent(_jspx_th_snipsnap_objectauth_2);
                                                _jspx_th_fmt_message_6.setKey("menu.lock");
                                                try {
                                                    _jspx_th_fmt_message_6.doStartTag();
                                                    if (_jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_fmt_message_6.release();
                                                }
                                                out.write("</a>]\n   ");
                                                int evalDoAfterBody = _jspx_th_snipsnap_objectauth_2.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                    break;
                                            } while (true);
                                        }
                                        if (_jspx_th_snipsnap_objectauth_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_snipsnap_objectauth_2.release();
                                    }
                                    out.write("\n   ");
                                    //  s:checkObject
                                    org.snipsnap.jsp.ObjectAuth _jspx_th_snipsnap_objectauth_3 = new org.snipsnap.jsp.ObjectAuth();
                                    _jspx_th_snipsnap_objectauth_3.setPageContext(pageContext);
                                    _jspx_th_snipsnap_objectauth_3.setParent(_jspx_th_snipsnap_if_3);
                                    // Editor-role unlock check without invert, matching
                                    // objectauth_1 in the Admin branch.
                                    _jspx_th_snipsnap_objectauth_3.setRoles("Editor");
                                    _jspx_th_snipsnap_objectauth_3.setPermission("Edit");
                                    _jspx_th_snipsnap_objectauth_3.setSnip("${snip}");
                                    try {
                                        int _jspx_eval_snipsnap_objectauth_3 = _jspx_th_snipsnap_objectauth_3.doStartTag();
                                        if (_jspx_eval_snipsnap_objectauth_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                            do {
                                                out.write("\n    [<a href=\"exec/lock?name=");
                                                //  c:out
                                                org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_8 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                                _jspx_th_c_out_8.setPageContext(pageContext);
                                                _jspx_th_c_out_8.setParent(_jspx_th_snipsnap_objectauth_3);
                                                _jspx_th_c_out_8.setValue("${snip.nameEncoded}");
                                                try {
                                                    _jspx_th_c_out_8.doStartTag();
                                                    if (_jspx_th_c_out_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_c_out_8.release();
                                                }
                                                // Same unlock parameter as the Admin branch link.
                                                out.write("&amp;unlock=true\">");
                                                //  fmt:message
                                                org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_7 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                                _jspx_th_fmt_message_7.setPageContext(pageContext);
                                                _jspx_th_fmt_message_7.setParent(_jspx_th_snipsnap_objectauth_3);
                                                _jspx_th_fmt_message_7.setKey("menu.unlock");
                                                try {
                                                    _jspx_th_fmt_message_7.doStartTag();
                                                    if (_jspx_th_fmt_message_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                                        return;
                                                } finally {
                                                    _jspx_th_fmt_message_7.release();
                                                }
                                                out.write("</a>]\n   ");
                                                int evalDoAfterBody = _jspx_th_snipsnap_objectauth_3.doAfterBody();
                                                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                    break;
                                            } while (true);
                                        }
                                        if (_jspx_th_snipsnap_objectauth_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                            return;
                                    } finally {
                                        _jspx_th_snipsnap_objectauth_3.release();
                                    }
                                    out.write("\n ");
                                    // Ends the second branch; as with the Admin branch, the inner
                                    // checks are written once unless the tag asks for another
                                    // pass.
                                    int evalDoAfterBody = _jspx_th_snipsnap_if_3.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                            }
                            if (_jspx_th_snipsnap_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_snipsnap_if_3.release();
                        }
                        out.write("\n");
                        // Ends the outer lock section; both role branches together sit inside this
                        // single pass.
                        int evalDoAfterBody = _jspx_th_snipsnap_if_1.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                // Last exit point of the lock section; SKIP_PAGE here still releases this outer
                // tag through its finally.
                if (_jspx_th_snipsnap_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_1.release();
            }
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_4 = new org.snipsnap.jsp.CheckPermission();
            _jspx_th_snipsnap_if_4.setPageContext(pageContext);
            _jspx_th_snipsnap_if_4.setParent(null);
            // Roles Authenticated plus the Edit permission on snip guard the raw view link; the
            // same three settings guard the edit and new links below, each with its own tag
            // instance, so the check runs once per link.
            _jspx_th_snipsnap_if_4.setRoles("Authenticated");
            _jspx_th_snipsnap_if_4.setPermission("Edit");
            _jspx_th_snipsnap_if_4.setSnip("${snip}");
            try {
                int _jspx_eval_snipsnap_if_4 = _jspx_th_snipsnap_if_4.doStartTag();
                if (_jspx_eval_snipsnap_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        // Here the name goes into the path after raw/ rather than into a query
                        // parameter.
                        out.write("[<a href=\"raw/");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_9 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_9.setPageContext(pageContext);
                        _jspx_th_c_out_9.setParent(_jspx_th_snipsnap_if_4);
                        _jspx_th_c_out_9.setValue("${snip.nameEncoded}");
                        try {
                            _jspx_th_c_out_9.doStartTag();
                            if (_jspx_th_c_out_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_9.release();
                        }
                        out.write("\">");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_8 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_8.setPageContext(pageContext);
                        _jspx_th_fmt_message_8.setParent(_jspx_th_snipsnap_if_4);
                        _jspx_th_fmt_message_8.setKey("menu.view");
                        try {
                            _jspx_th_fmt_message_8.doStartTag();
                            if (_jspx_th_fmt_message_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_8.release();
                        }
                        out.write("</a>]");
                        int evalDoAfterBody = _jspx_th_snipsnap_if_4.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_snipsnap_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_4.release();
            }
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_5 = new org.snipsnap.jsp.CheckPermission();
            _jspx_th_snipsnap_if_5.setPageContext(pageContext);
            _jspx_th_snipsnap_if_5.setParent(null);
            _jspx_th_snipsnap_if_5.setRoles("Authenticated");
            _jspx_th_snipsnap_if_5.setPermission("Edit");
            _jspx_th_snipsnap_if_5.setSnip("${snip}");
            try {
                int _jspx_eval_snipsnap_if_5 = _jspx_th_snipsnap_if_5.doStartTag();
                if (_jspx_eval_snipsnap_if_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        // Edit link, shown under the same Authenticated and Edit test as the raw
                        // view link.
                        out.write("[<a href=\"exec/edit?name=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_10 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_10.setPageContext(pageContext);
                        _jspx_th_c_out_10.setParent(_jspx_th_snipsnap_if_5);
                        _jspx_th_c_out_10.setValue("${snip.nameEncoded}");
                        try {
                            _jspx_th_c_out_10.doStartTag();
                            if (_jspx_th_c_out_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_10.release();
                        }
                        out.write("\">");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_9 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_9.setPageContext(pageContext);
                        _jspx_th_fmt_message_9.setParent(_jspx_th_snipsnap_if_5);
                        _jspx_th_fmt_message_9.setKey("menu.edit");
                        try {
                            _jspx_th_fmt_message_9.doStartTag();
                            if (_jspx_th_fmt_message_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_9.release();
                        }
                        out.write("</a>]");
                        int evalDoAfterBody = _jspx_th_snipsnap_if_5.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_snipsnap_if_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_5.release();
            }
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_6 = new org.snipsnap.jsp.CheckPermission();
            _jspx_th_snipsnap_if_6.setPageContext(pageContext);
            _jspx_th_snipsnap_if_6.setParent(null);
            _jspx_th_snipsnap_if_6.setRoles("Authenticated");
            _jspx_th_snipsnap_if_6.setPermission("Edit");
            _jspx_th_snipsnap_if_6.setSnip("${snip}");
            try {
                int _jspx_eval_snipsnap_if_6 = _jspx_th_snipsnap_if_6.doStartTag();
                if (_jspx_eval_snipsnap_if_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        // The name travels here as the parent parameter rather than name.
                        out.write("[<a href=\"exec/new?parent=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_11 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_11.setPageContext(pageContext);
                        _jspx_th_c_out_11.setParent(_jspx_th_snipsnap_if_6);
                        _jspx_th_c_out_11.setValue("${snip.nameEncoded}");
                        try {
                            _jspx_th_c_out_11.doStartTag();
                            if (_jspx_th_c_out_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_11.release();
                        }
                        out.write("\">");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_10 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_10.setPageContext(pageContext);
                        _jspx_th_fmt_message_10.setParent(_jspx_th_snipsnap_if_6);
                        _jspx_th_fmt_message_10.setKey("menu.new");
                        try {
                            _jspx_th_fmt_message_10.doStartTag();
                            if (_jspx_th_fmt_message_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_10.release();
                        }
                        out.write("</a>]");
                        int evalDoAfterBody = _jspx_th_snipsnap_if_6.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_snipsnap_if_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_6.release();
            }
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_7 = new org.snipsnap.jsp.CheckPermission();
            _jspx_th_snipsnap_if_7.setPageContext(pageContext);
            _jspx_th_snipsnap_if_7.setParent(null);
            // The Editor role alone, with no permission and no snip, guards the copy link.
            _jspx_th_snipsnap_if_7.setRoles("Editor");
            try {
                int _jspx_eval_snipsnap_if_7 = _jspx_th_snipsnap_if_7.doStartTag();
                if (_jspx_eval_snipsnap_if_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        // Copy takes the name under the parameter snip, unlike the other links
                        // that use name.
                        out.write("[<a href=\"exec/copy?snip=");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_12 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_12.setPageContext(pageContext);
                        _jspx_th_c_out_12.setParent(_jspx_th_snipsnap_if_7);
                        _jspx_th_c_out_12.setValue("${snip.nameEncoded}");
                        try {
                            _jspx_th_c_out_12.doStartTag();
                            if (_jspx_th_c_out_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_12.release();
                        }
                        out.write("\">");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_11 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_11.setPageContext(pageContext);
                        _jspx_th_fmt_message_11.setParent(_jspx_th_snipsnap_if_7);
                        _jspx_th_fmt_message_11.setKey("menu.copy");
                        try {
                            _jspx_th_fmt_message_11.doStartTag();
                            if (_jspx_th_fmt_message_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_11.release();
                        }
                        out.write("</a>]");
                        int evalDoAfterBody = _jspx_th_snipsnap_if_7.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_snipsnap_if_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_7.release();
            }
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_8 = new org.snipsnap.jsp.CheckPermission();
            _jspx_th_snipsnap_if_8.setPageContext(pageContext);
            _jspx_th_snipsnap_if_8.setParent(null);
            _jspx_th_snipsnap_if_8.setRoles("Authenticated");
            _jspx_th_snipsnap_if_8.setPermission("Edit");
            _jspx_th_snipsnap_if_8.setSnip("${snip}");
            // Same roles, permission and snip as the edit link's check, with invert set; this
            // block writes the edit label as plain text, so whether it appears rests on how
            // CheckPermission applies invert.
            _jspx_th_snipsnap_if_8.setInvert(new Boolean(true));
            try {
                int _jspx_eval_snipsnap_if_8 = _jspx_th_snipsnap_if_8.doStartTag();
                if (_jspx_eval_snipsnap_if_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        // No a element here: the label sits as plain text in a span of class
                        // inactive, so there is nothing to follow.
                        out.write("<span class=\"inactive\">[");
                        //  fmt:message
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_12 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                        _jspx_th_fmt_message_12.setPageContext(pageContext);
                        _jspx_th_fmt_message_12.setParent(_jspx_th_snipsnap_if_8);
                        _jspx_th_fmt_message_12.setKey("menu.edit");
                        try {
                            _jspx_th_fmt_message_12.doStartTag();
                            if (_jspx_th_fmt_message_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_fmt_message_12.release();
                        }
                        out.write("]</span>");
                        int evalDoAfterBody = _jspx_th_snipsnap_if_8.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_snipsnap_if_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_8.release();
            }
            // The rdf link has no permission check around it and is written on every request that
            // reaches this point; the name again goes into the path.
            out.write("\n[<a href=\"rdf/");
            //  c:out
            org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_13 = new org.apache.taglibs.standard.tag.el.core.OutTag();
            _jspx_th_c_out_13.setPageContext(pageContext);
            // Top-level c:out, so its parent is null like the other outermost tags.
            _jspx_th_c_out_13.setParent(null);
            _jspx_th_c_out_13.setValue("${snip.nameEncoded}");
            try {
                _jspx_th_c_out_13.doStartTag();
                if (_jspx_th_c_out_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_c_out_13.release();
            }
            // The link text is the fixed word rdf rather than a bundle message, followed by two
            // line breaks.
            out.write("\">rdf</a>]\n");
            out.write("\n");
            //  s:check
            org.snipsnap.jsp.CheckPermission _jspx_th_snipsnap_if_9 = new org.snipsnap.jsp.CheckPermission();
            _jspx_th_snipsnap_if_9.setPageContext(pageContext);
            _jspx_th_snipsnap_if_9.setParent(null);
            // The Editor role with no snip guards the permissions display.
            _jspx_th_snipsnap_if_9.setRoles("Editor");
            try {
                int _jspx_eval_snipsnap_if_9 = _jspx_th_snipsnap_if_9.doStartTag();
                if (_jspx_eval_snipsnap_if_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                        out.write("<div class=\"permissions\">");
                        //  c:out
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_14 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_14.setPageContext(pageContext);
                        _jspx_th_c_out_14.setParent(_jspx_th_snipsnap_if_9);
                        // snip.permissions is turned into text by EL and escaped by c:out before
                        // it lands inside the div; a null value writes an empty div.
                        _jspx_th_c_out_14.setValue("${snip.permissions}");
                        try {
                            _jspx_th_c_out_14.doStartTag();
                            if (_jspx_th_c_out_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                                return;
                        } finally {
                            _jspx_th_c_out_14.release();
                        }
                        out.write("</div>");
                        int evalDoAfterBody = _jspx_th_snipsnap_if_9.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (_jspx_th_snipsnap_if_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                    return;
            } finally {
                _jspx_th_snipsnap_if_9.release();
            }
            // Final newline written after every block, visible or not.
            out.write("\n");
        } catch (Throwable t) {
      		// Discards output still held in the buffer so error handling starts from an empty
      		// buffer; with NO_BUFFER there is nothing to clear, and anything autoFlush already
      		// sent has reached the client and cannot be taken back.
      		if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        	    out.clearBuffer();
            // handlePageException receives every Throwable caught here, including those thrown
            // inside the tag handlers, but only once the page context exists.
            if (pageContext != null) 
            	pageContext.handlePageException(t);
        } finally {
            // Runs after normal completion, an early SKIP_PAGE return, or an exception, returning
            // the page context to the factory that issued it; it is skipped only when the factory
            // lookup never took place.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
