/*
 * Renders the HTML page that lists a snip's stored versions, writing static markup straight to the
 * page writer and filling the dynamic parts with JSTL tag handlers that read the request-scoped
 * values "snip" and "history". Each tag handler is created, given the page context and its
 * enclosing tag, run through doStartTag/doEndTag and released in a finally block. A ForEachTag
 * walks the history collection and emits one table row per entry, with a version link and, for
 * versions above 1, a link to a diff against the previous version. A form that submits back to the
 * snip's own page closes the table, and all output goes through one PageContext that is always
 * handed back to the factory at the end.
 */
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

/**
 * Servlet whose whole behaviour is in _jspService; HttpJspBase, from the Jasper runtime, routes
 * each incoming request to that method.
 */
public class history extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Static flag read by the check at the start of every request, so the init hook is skipped
     * once any request has set it.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty init hook; it declares no work, so setting the flag has no effect beyond skipping this
     * call on later requests.
     */
    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
    }

    /**
     * Builds the response in document order: page setup, title, table header, one row per history
     * entry, the back button, then cleanup. Any early return on SKIP_PAGE still runs every
     * enclosing finally block, so tags are released and the page context is returned.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        // Unused references kept in scope; only pageContext and out are used to write the page.
        Object page = this;


        try {
            // Double-checked test: the unsynchronized read skips the lock on the common path, and
            // the second read inside the lock stops two concurrent first requests from both
            // running the init call.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context is built, because the writer obtained from it afterwards
            // takes its character encoding from this content type.
            response.setContentType("text/html;charset=ISO-8859-1");
            // Arguments are: no error page URL, session enabled, an 8192-character buffer and
            // auto-flush on, so output up to that size stays in the buffer and can still be
            // discarded by the catch block below.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // All later writes go through this writer; body tags below can swap it for a
            // BodyContent and must restore it before the page continues.
            out = pageContext.getOut();

            out.write("\n\n");
            out.write("\n");
            out.write("\n");
            // Static markup opens the wrapper and title blocks; the heading is filled by the
            // message and out tags that follow.
            out.write("\n\n<div class=\"snip-wrapper\">\n ");
            out.write("\n <div class=\"snip-title\">\n   <h1 class=\"snip-name\">");
            // Writes the localized text for the key below from the resource bundle chosen by the
            // JSTL formatting context; it has no parent tag because it sits at page level.
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_0 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_0.setPageContext(pageContext);
            _jspx_th_fmt_message_0.setParent(null);
            _jspx_th_fmt_message_0.setKey("snip.history.title");
            try {
                _jspx_th_fmt_message_0.doStartTag();
                // SKIP_PAGE would end the response here with the heading half written; the finally
                // below still releases the handler.
                if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                // Release runs whether the tag finished, asked to skip the page or threw, so the
                // handler is reset every time.
                _jspx_th_fmt_message_0.release();
            }
            out.write(" ");
            // Prints the value of ${snip} after the title text, with escapeXml set so characters
            // such as < and & appear as entities rather than markup.
            org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = new org.apache.taglibs.standard.tag.el.core.OutTag();
            _jspx_th_c_out_0.setPageContext(pageContext);
            _jspx_th_c_out_0.setParent(null);
            _jspx_th_c_out_0.setValue("${snip}");
            _jspx_th_c_out_0.setEscapeXml("true");
            try {
                _jspx_th_c_out_0.doStartTag();
                if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_out_0.release();
            }
            // Opens the history table and its header row; the next five message tags fill the
            // Version, User, Date, Size and Views header cells in that order.
            out.write("</h1>\n </div>\n\n <div class=\"snip-content\">\n   <table class=\"wiki-table\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\">\n     <tr>\n       <th>");
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_1 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_1.setPageContext(pageContext);
            _jspx_th_fmt_message_1.setParent(null);
            _jspx_th_fmt_message_1.setKey("snip.history.version");
            try {
                _jspx_th_fmt_message_1.doStartTag();
                if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_1.release();
            }
            out.write("</th>\n       <th>");
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_2 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_2.setPageContext(pageContext);
            _jspx_th_fmt_message_2.setParent(null);
            _jspx_th_fmt_message_2.setKey("snip.history.user");
            try {
                _jspx_th_fmt_message_2.doStartTag();
                if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_2.release();
            }
            out.write("</th>\n       <th>");
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_3 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_3.setPageContext(pageContext);
            _jspx_th_fmt_message_3.setParent(null);
            _jspx_th_fmt_message_3.setKey("snip.history.date");
            try {
                _jspx_th_fmt_message_3.doStartTag();
                if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_3.release();
            }
            out.write("</th>\n       <th>");
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_4 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_4.setPageContext(pageContext);
            _jspx_th_fmt_message_4.setParent(null);
            _jspx_th_fmt_message_4.setKey("snip.history.size");
            try {
                _jspx_th_fmt_message_4.doStartTag();
                if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_4.release();
            }
            out.write("</th>\n       <th>");
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_5 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_5.setPageContext(pageContext);
            _jspx_th_fmt_message_5.setParent(null);
            _jspx_th_fmt_message_5.setKey("snip.history.views");
            try {
                _jspx_th_fmt_message_5.doStartTag();
                if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_5.release();
            }
            // A sixth, empty header cell matches the last column of each data row, which holds the
            // optional diff link.
            out.write("</th>\n       <th></th>\n     </tr>\n     ");
            // Loops over ${history}, exposing each element as the page variable "info" for the
            // tags inside the body; its parent is null because it sits directly in the page.
            org.apache.taglibs.standard.tag.el.core.ForEachTag _jspx_th_c_forEach_0 = new org.apache.taglibs.standard.tag.el.core.ForEachTag();
            _jspx_th_c_forEach_0.setPageContext(pageContext);
            _jspx_th_c_forEach_0.setParent(null);
            _jspx_th_c_forEach_0.setItems("${history}");
            _jspx_th_c_forEach_0.setVar("info");
            try {
                int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
                // SKIP_BODY from doStartTag means the collection is empty or missing, so only the
                // header row is printed and the loop body never runs.
                if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
                    do {
                        // Start of one row; the first cell links to exec/version with the snip
                        // name and this entry's version number as query parameters.
                        out.write("\n       <tr><td><a href=\"exec/version?name=");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_1.setPageContext(pageContext);
                        // Nested tags name the loop as parent so they resolve "info" while the
                        // loop is active.
                        _jspx_th_c_out_1.setParent(_jspx_th_c_forEach_0);
                        // Uses the snip's nameEncoded value for the query string; since out
                        // escapes by default, any & in that value is also written as an entity.
                        _jspx_th_c_out_1.setValue("${snip.nameEncoded}");
                        try {
                            _jspx_th_c_out_1.doStartTag();
                            if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_1.release();
                        }
                        out.write("&amp;version=");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_2 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_2.setPageContext(pageContext);
                        _jspx_th_c_out_2.setParent(_jspx_th_c_forEach_0);
                        // The version appears twice in this cell: once as the version query
                        // parameter and once after "#" as the visible link text.
                        _jspx_th_c_out_2.setValue("${info.version}");
                        try {
                            _jspx_th_c_out_2.doStartTag();
                            if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_2.release();
                        }
                        // Closes the href attribute and starts the link text with "#", so version
                        // 4 shows as "#4".
                        out.write("\">#");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_3 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_3.setPageContext(pageContext);
                        _jspx_th_c_out_3.setParent(_jspx_th_c_forEach_0);
                        _jspx_th_c_out_3.setValue("${info.version}");
                        try {
                            _jspx_th_c_out_3.doStartTag();
                            if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_3.release();
                        }
                        out.write("</a>\n         </td><td>");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_4 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_4.setPageContext(pageContext);
                        _jspx_th_c_out_4.setParent(_jspx_th_c_forEach_0);
                        // User cell, taken from the MUser property of the current history entry.
                        _jspx_th_c_out_4.setValue("${info.MUser}");
                        try {
                            _jspx_th_c_out_4.doStartTag();
                            if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_4.release();
                        }
                        out.write("</td>\n         <td>");
                        // Date cell: formats ${info.MTime} as both date and time, using the long
                        // date style and short time style of the current formatting locale.
                        org.apache.taglibs.standard.tag.el.fmt.FormatDateTag _jspx_th_fmt_formatDate_0 = new org.apache.taglibs.standard.tag.el.fmt.FormatDateTag();
                        _jspx_th_fmt_formatDate_0.setPageContext(pageContext);
                        _jspx_th_fmt_formatDate_0.setParent(_jspx_th_c_forEach_0);
                        _jspx_th_fmt_formatDate_0.setType("both");
                        _jspx_th_fmt_formatDate_0.setValue("${info.MTime}");
                        _jspx_th_fmt_formatDate_0.setDateStyle("LONG");
                        _jspx_th_fmt_formatDate_0.setTimeStyle("SHORT");
                        try {
                            _jspx_th_fmt_formatDate_0.doStartTag();
                            if (_jspx_th_fmt_formatDate_0.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_fmt_formatDate_0.release();
                        }
                        out.write("</td>\n         <td>");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_5 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_5.setPageContext(pageContext);
                        _jspx_th_c_out_5.setParent(_jspx_th_c_forEach_0);
                        // Size and view-count cells print the entry's size and viewCount
                        // properties as plain escaped text.
                        _jspx_th_c_out_5.setValue("${info.size}");
                        try {
                            _jspx_th_c_out_5.doStartTag();
                            if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_5.release();
                        }
                        out.write("</td>\n         <td>");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_6 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_6.setPageContext(pageContext);
                        _jspx_th_c_out_6.setParent(_jspx_th_c_forEach_0);
                        _jspx_th_c_out_6.setValue("${info.viewCount}");
                        try {
                            _jspx_th_c_out_6.doStartTag();
                            if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_6.release();
                        }
                        out.write("</td>\n         <td>\n         ");
                        // Conditional diff link; its body runs only when the test below is true,
                        // and the cell stays empty otherwise.
                        org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_if_0 = new org.apache.taglibs.standard.tag.el.core.IfTag();
                        _jspx_th_c_if_0.setPageContext(pageContext);
                        _jspx_th_c_if_0.setParent(_jspx_th_c_forEach_0);
                        // Version 1 has no predecessor to compare with, so the link appears only
                        // from version 2 upward.
                        _jspx_th_c_if_0.setTest("${info.version > 1}");
                        try {
                            int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
                            // IfTag returns SKIP_BODY when the test is false, which jumps straight
                            // to its doEndTag with nothing written.
                            if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
                                do {
                                    // Builds the href to exec/diff with the snip name, oldVersion
                                    // and newVersion; for a row with version 3 it yields
                                    // oldVersion=2 and newVersion=3.
                                    out.write("\n           <a href=\"exec/diff?name=");
                                    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_7 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                    _jspx_th_c_out_7.setPageContext(pageContext);
                                    _jspx_th_c_out_7.setParent(_jspx_th_c_if_0);
                                    _jspx_th_c_out_7.setValue("${snip.nameEncoded}");
                                    try {
                                        _jspx_th_c_out_7.doStartTag();
                                        if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_c_out_7.release();
                                    }
                                    out.write("&amp;oldVersion=");
                                    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_8 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                    _jspx_th_c_out_8.setPageContext(pageContext);
                                    _jspx_th_c_out_8.setParent(_jspx_th_c_if_0);
                                    // EL arithmetic on the version value gives the previous
                                    // version number used as oldVersion.
                                    _jspx_th_c_out_8.setValue("${info.version-1}");
                                    try {
                                        _jspx_th_c_out_8.doStartTag();
                                        if (_jspx_th_c_out_8.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_c_out_8.release();
                                    }
                                    out.write("&amp;newVersion=");
                                    org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_9 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                    _jspx_th_c_out_9.setPageContext(pageContext);
                                    _jspx_th_c_out_9.setParent(_jspx_th_c_if_0);
                                    _jspx_th_c_out_9.setValue("${info.version}");
                                    try {
                                        _jspx_th_c_out_9.doStartTag();
                                        if (_jspx_th_c_out_9.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_c_out_9.release();
                                    }
                                    out.write("\">");
                                    // Link text comes from the "snip.diff.changes" message, which
                                    // takes the two version numbers as parameters from its body.
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_6 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    _jspx_th_fmt_message_6.setPageContext(pageContext);
                                    _jspx_th_fmt_message_6.setParent(_jspx_th_c_if_0);
                                    _jspx_th_fmt_message_6.setKey("snip.diff.changes");
                                    try {
                                        // A message tag with a body can return EVAL_BODY_BUFFERED,
                                        // so its body is captured rather than written directly to
                                        // the page.
                                        int _jspx_eval_fmt_message_6 = _jspx_th_fmt_message_6.doStartTag();
                                        if (_jspx_eval_fmt_message_6 != Tag.SKIP_BODY) {
                                            try {
                                                // Unless the tag asked for direct inclusion, the
                                                // body output goes into a BodyContent so the
                                                // whitespace between param tags does not reach the
                                                // page.
                                                if (_jspx_eval_fmt_message_6 != BodyTag.EVAL_BODY_INCLUDE) {
                                                    // pushBody replaces the local writer; every write
                                                    // until the matching popBody goes into the tag's
                                                    // buffer.
                                                    out = pageContext.pushBody();
                                                    _jspx_th_fmt_message_6.setBodyContent((BodyContent) out);
                                                    _jspx_th_fmt_message_6.doInitBody();
                                                }
                                                // Runs the body at least once and repeats only while
                                                // doAfterBody returns EVAL_BODY_AGAIN.
                                                do {
                                                    out.write("\n             ");
                                                    // Each param tag hands its value to the enclosing
                                                    // message tag, which uses the values in order as the
                                                    // message's arguments: first the previous version,
                                                    // then the current one.
                                                    org.apache.taglibs.standard.tag.el.fmt.ParamTag _jspx_th_fmt_param_0 = new org.apache.taglibs.standard.tag.el.fmt.ParamTag();
                                                    _jspx_th_fmt_param_0.setPageContext(pageContext);
                                                    _jspx_th_fmt_param_0.setParent(_jspx_th_fmt_message_6);
                                                    _jspx_th_fmt_param_0.setValue("${info.version-1}");
                                                    try {
                                                        _jspx_th_fmt_param_0.doStartTag();
                                                        if (_jspx_th_fmt_param_0.doEndTag() == Tag.SKIP_PAGE) {
                                                            return;
                                                        }
                                                    } finally {
                                                        _jspx_th_fmt_param_0.release();
                                                    }
                                                    out.write("\n             ");
                                                    org.apache.taglibs.standard.tag.el.fmt.ParamTag _jspx_th_fmt_param_1 = new org.apache.taglibs.standard.tag.el.fmt.ParamTag();
                                                    _jspx_th_fmt_param_1.setPageContext(pageContext);
                                                    _jspx_th_fmt_param_1.setParent(_jspx_th_fmt_message_6);
                                                    _jspx_th_fmt_param_1.setValue("${info.version}");
                                                    try {
                                                        _jspx_th_fmt_param_1.doStartTag();
                                                        if (_jspx_th_fmt_param_1.doEndTag() == Tag.SKIP_PAGE) {
                                                            return;
                                                        }
                                                    } finally {
                                                        _jspx_th_fmt_param_1.release();
                                                    }
                                                    out.write("\n           ");
                                                    // Ends the body pass; any result other than
                                                    // EVAL_BODY_AGAIN leaves the loop.
                                                    int evalDoAfterBody = _jspx_th_fmt_message_6.doAfterBody();
                                                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                                        break;
                                                } while (true);
                                            } finally {
                                                // Restores the page writer in a finally so a failure
                                                // inside the body cannot leave later output going
                                                // into the discarded buffer; the test matches the
                                                // pushBody condition so pushes and pops stay paired.
                                                if (_jspx_eval_fmt_message_6 != BodyTag.EVAL_BODY_INCLUDE)
                                                    out = pageContext.popBody();
                                            }
                                        }
                                        // The message text, with its parameters applied, is
                                        // written during doEndTag, which is why it follows the
                                        // body loop.
                                        if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_fmt_message_6.release();
                                    }
                                    out.write("</a>\n         ");
                                    // Closes the anchor and ends this pass of the conditional
                                    // body; an IfTag body runs at most once per row.
                                    int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
                                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                            }
                            if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_if_0.release();
                        }
                        out.write("\n         </td>\n       </tr>\n     ");
                        // Finishes one row; the ForEachTag returns EVAL_BODY_AGAIN while entries
                        // remain, and anything else ends the loop.
                        int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                // After the loop, the tag's end processing can still ask to skip the rest of the
                // page.
                if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } catch (Throwable _jspx_exception) {
                // Any exception thrown while writing rows goes to the loop tag's doCatch, which
                // decides whether it propagates to the page-level catch below.
                _jspx_th_c_forEach_0.doCatch(_jspx_exception);
            } finally {
                // doFinally runs on every path, including early returns, letting the loop clear
                // the page variable and its iteration state before the handler is released.
                _jspx_th_c_forEach_0.doFinally();
                _jspx_th_c_forEach_0.release();
            }
            // Final row with a form whose action points at space/ followed by the encoded snip
            // name, so submitting returns to that snip's page with a GET.
            out.write("\n     <tr>\n       <td class=\"form-buttons\" colspan=\"5\">\n         <form class=\"form\" name=\"f\" method=\"get\" action=\"space/");
            org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_10 = new org.apache.taglibs.standard.tag.el.core.OutTag();
            _jspx_th_c_out_10.setPageContext(pageContext);
            _jspx_th_c_out_10.setParent(null);
            _jspx_th_c_out_10.setValue("${snip.nameEncoded}");
            try {
                _jspx_th_c_out_10.doStartTag();
                if (_jspx_th_c_out_10.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_out_10.release();
            }
            // The submit button's label is written inside the value attribute, so the message
            // below must produce text that stays valid there.
            out.write("\">\n           <input value=\"");
            // Same buffered-body pattern as the diff message: the body only supplies a parameter,
            // and the finished text is written at doEndTag.
            org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_message_7 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
            _jspx_th_fmt_message_7.setPageContext(pageContext);
            _jspx_th_fmt_message_7.setParent(null);
            _jspx_th_fmt_message_7.setKey("dialog.back.to");
            try {
                // As above, SKIP_BODY skips the parameter, and the message is then formatted
                // without arguments.
                int _jspx_eval_fmt_message_7 = _jspx_th_fmt_message_7.doStartTag();
                if (_jspx_eval_fmt_message_7 != Tag.SKIP_BODY) {
                    try {
                        if (_jspx_eval_fmt_message_7 != BodyTag.EVAL_BODY_INCLUDE) {
                            out = pageContext.pushBody();
                            _jspx_th_fmt_message_7.setBodyContent((BodyContent) out);
                            _jspx_th_fmt_message_7.doInitBody();
                        }
                        do {
                            // Passes ${snip.XMLName} as the message's single argument; no
                            // whitespace is written around it because the body is only a carrier
                            // for the parameter.
                            org.apache.taglibs.standard.tag.el.fmt.ParamTag _jspx_th_fmt_param_2 = new org.apache.taglibs.standard.tag.el.fmt.ParamTag();
                            _jspx_th_fmt_param_2.setPageContext(pageContext);
                            _jspx_th_fmt_param_2.setParent(_jspx_th_fmt_message_7);
                            _jspx_th_fmt_param_2.setValue("${snip.XMLName}");
                            try {
                                _jspx_th_fmt_param_2.doStartTag();
                                if (_jspx_th_fmt_param_2.doEndTag() == Tag.SKIP_PAGE) {
                                    return;
                                }
                            } finally {
                                _jspx_th_fmt_param_2.release();
                            }
                            // The body runs again only while doAfterBody returns EVAL_BODY_AGAIN.
                            int evalDoAfterBody = _jspx_th_fmt_message_7.doAfterBody();
                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                break;
                        } while (true);
                    } finally {
                        // Pops the buffered writer under the same condition that pushed it, so the
                        // attribute text goes to the page writer.
                        if (_jspx_eval_fmt_message_7 != BodyTag.EVAL_BODY_INCLUDE)
                            out = pageContext.popBody();
                    }
                }
                if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_7.release();
            }
            // Closes the button, form, table and both wrapper divs; nothing more is written after
            // this on the normal path.
            out.write("\" type=\"submit\"/>\n       </form>\n       </td>\n     </tr>\n   </table>\n </div>\n\n</div>\n");
        } catch (Throwable t) {
            // Discards whatever is still in the buffer so a partly built page is not sent ahead of
            // the error handling; nothing is cleared when the writer is unbuffered or was never
            // obtained.
            if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
                out.clearBuffer();
            // Hands the exception to the page context, which forwards to an error page or rethrows
            // it; when the failure came before the page context existed, the exception is dropped
            // here.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // Returns the page context to the factory on every exit, including SKIP_PAGE returns
            // and exceptions, which also flushes and releases the page writer.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
