/*
 * Writes, for each request, an HTML table of localized labels and input fields for a user's login,
 * password, email, roles and status. The fields are filled from an editUser attribute, and an
 * attention image appears wherever the errors map has an entry for that field. A page-scope
 * resource bundle is set first so every later message lookup resolves against it. Each tag handler
 * is built, given the page context and its enclosing tag, run through its start and end calls, and
 * released in a finally block; an end result of SKIP_PAGE stops rendering at once. Whether create
 * is empty picks between editable and read-only login fields and between save and create buttons.
 */
package admin.config;

import java.io.IOException;
import java.util.Set;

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
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.SetTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * HttpJspBase routes each request to _jspService; one instance serves concurrent requests, so all
 * per-request state is kept in locals rather than fields.
 */
public class users_0002eedit extends HttpJspBase {

    /**
     * Static, so it is shared by every instance of the class; it flips to true once _jspx_init has
     * run and is never reset.
     */
    private static boolean _jspx_inited = false;

    /**
     * Has an empty body, so the one-time init step amounts to setting the flag.
     */
    public final void _jspx_init() throws JspException {
    }

    /**
     * Renders the whole fragment in one pass, writing literal markup and tag output in document
     * order to the page writer; a SKIP_PAGE result from any tag returns early, and the finally
     * blocks still release that tag and the page context.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        // Every local starts as null so the catch and finally blocks can tell how far setup got
        // before a failure.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;

        try {
            // The unsynchronized check keeps the lock off every request after the first; the
            // second check inside the lock stops two threads that both passed the first check from
            // both running init.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context obtains the writer, because the response encoding only
            // takes effect if it is fixed before the writer is created.
            response.setContentType("text/html;charset=ISO-8859-1");
            // Arguments are the servlet, request, response, an empty error page URL, true to join
            // or create a session, an 8192-byte buffer, and auto-flush; the buffer lets the catch
            // block discard output that has not yet been flushed.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // All markup goes through this buffered writer; tag handlers write through the same
            // page context, so their output lands in the right place between the literal writes.
            out = pageContext.getOut();

            out.write("\n");
            out.write("\n\n");
            out.write("\n");
            out.write("\n\n");

            // begin [taglib:formatSetBundle]
            SetBundleTag _jspx_th_fmt_setBundle_0 = new SetBundleTag();
            // Must run before any message tag: fmt:setBundle without a var stores the localization
            // context in the given scope, and each fmt:message with no bundle ancestor falls back
            // to that context.
            _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
            _jspx_th_fmt_setBundle_0.setParent(null);
            // attributes
            _jspx_th_fmt_setBundle_0.setBasename("i18n.setup");
            // Page scope limits the bundle to this rendering; a bundle set in another scope would
            // not be replaced by this one.
            _jspx_th_fmt_setBundle_0.setScope("page");
            try {
                _jspx_th_fmt_setBundle_0.doStartTag();
                // The same start, end, SKIP_PAGE check and release sequence is repeated for every
                // tag below; returning here still runs the finally blocks, so no handler or page
                // context is leaked.
                if (_jspx_th_fmt_setBundle_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                // Each handler is created fresh and dropped after use, so release only clears its
                // state; it must run even when doEndTag throws.
                _jspx_th_fmt_setBundle_0.release();
            }
            out.write("\n\n<table>\n  <tr>\n    <td>");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_0 = new MessageTag();
            _jspx_th_fmt_message_0.setPageContext(pageContext);
            _jspx_th_fmt_message_0.setParent(null);
            // attributes
            _jspx_th_fmt_message_0.setKey("config.users.login.text");
            try {
                _jspx_th_fmt_message_0.doStartTag();
                if (_jspx_th_fmt_message_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_0.release();
            }
            out.write("</td>\n    <td>\n      ");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_1 = new MessageTag();
            _jspx_th_fmt_message_1.setPageContext(pageContext);
            _jspx_th_fmt_message_1.setParent(null);
            // attributes
            _jspx_th_fmt_message_1.setKey("config.users.login");
            try {
                _jspx_th_fmt_message_1.doStartTag();
                if (_jspx_th_fmt_message_1.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_1.release();
            }
            out.write("<br/>\n      ");

            // begin [taglib:choose]
            ChooseTag _jspx_th_c_choose_0 = new ChooseTag();
            _jspx_th_c_choose_0.setPageContext(pageContext);
            _jspx_th_c_choose_0.setParent(null);
            try {
                // The choose tag includes its body, and the when and otherwise children consult it
                // so that only the first child whose condition holds writes anything.
                if (_jspx_th_c_choose_0.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        out.write("\n        ");

                        // begin [taglib:when]
                        WhenTag _jspx_th_c_when_0 = new WhenTag();
                        _jspx_th_c_when_0.setPageContext(pageContext);
                        // The parent link is what lets the when tag find its enclosing choose;
                        // with a null parent it cannot register with the choose tag.
                        _jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);
                        // attributes
                        _jspx_th_c_when_0.setTest("${not empty create}");
                        try {
                            if (_jspx_th_c_when_0.doStartTag() != Tag.SKIP_BODY) {
                                do {
                                    out.write("\n          <input type=\"text\" name=\"config.users.login\" value=\"");

                                    // begin [taglib:out]
                                    OutTag _jspx_th_c_out_0 = new OutTag();
                                    _jspx_th_c_out_0.setPageContext(pageContext);
                                    _jspx_th_c_out_0.setParent(_jspx_th_c_when_0);
                                    // attributes
                                    _jspx_th_c_out_0.setValue("${editUser.login}");
                                    // When editUser.login evaluates to null, the empty default is
                                    // written, so the value attribute reads "" instead of showing
                                    // a placeholder.
                                    _jspx_th_c_out_0.setDefault("");
                                    try {
                                        // c:out escapes XML characters by default, so a quote in
                                        // the login cannot close the surrounding value attribute
                                        // early.
                                        _jspx_th_c_out_0.doStartTag();
                                        if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_c_out_0.release();
                                    }
                                    out.write("\">\n        ");
                                } while (_jspx_th_c_when_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            if (_jspx_th_c_when_0.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_when_0.release();
                        }
                        out.write("\n        ");

                        // begin [taglib:otherwise]
                        OtherwiseTag _jspx_th_c_otherwise_0 = new OtherwiseTag();
                        _jspx_th_c_otherwise_0.setPageContext(pageContext);
                        // Runs its body only if the sibling when above did not claim the choose;
                        // for an empty create this is the branch that runs.
                        _jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_0);
                        try {
                            if (_jspx_th_c_otherwise_0.doStartTag() != Tag.SKIP_BODY) {
                                do {
                                    // Browsers do not submit disabled inputs, so this hidden field
                                    // is what carries the login back with the form, while the
                                    // disabled box below only displays it.
                                    out.write("\n          <input type=\"hidden\" name=\"config.users.login\" value=\"");

                                    // begin [taglib:out]
                                    OutTag _jspx_th_c_out_1 = new OutTag();
                                    _jspx_th_c_out_1.setPageContext(pageContext);
                                    _jspx_th_c_out_1.setParent(_jspx_th_c_otherwise_0);
                                    // attributes
                                    _jspx_th_c_out_1.setValue("${editUser.login}");
                                    _jspx_th_c_out_1.setDefault("");
                                    try {
                                        _jspx_th_c_out_1.doStartTag();
                                        if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_c_out_1.release();
                                    }
                                    out.write("\">\n          <input type=\"text\" name=\"disabled\" value=\"");

                                    // begin [taglib:out]
                                    OutTag _jspx_th_c_out_2 = new OutTag();
                                    _jspx_th_c_out_2.setPageContext(pageContext);
                                    _jspx_th_c_out_2.setParent(_jspx_th_c_otherwise_0);
                                    // attributes
                                    _jspx_th_c_out_2.setValue("${editUser.login}");
                                    _jspx_th_c_out_2.setDefault("");
                                    try {
                                        _jspx_th_c_out_2.doStartTag();
                                        if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_c_out_2.release();
                                    }
                                    out.write("\" disabled=\"disabled\">\n        ");
                                } while (_jspx_th_c_otherwise_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            if (_jspx_th_c_otherwise_0.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_otherwise_0.release();
                        }
                        out.write("\n      ");
                    } while (_jspx_th_c_choose_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_choose_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_choose_0.release();
            }
            out.write("\n      ");

            // begin [taglib:if]
            IfTag _jspx_th_c_if_0 = new IfTag();
            _jspx_th_c_if_0.setPageContext(pageContext);
            _jspx_th_c_if_0.setParent(null);
            // attributes
            _jspx_th_c_if_0.setTest("${!empty errors['users.login']}");
            try {
                if (_jspx_th_c_if_0.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        // The attention image is the only error signal; the message itself is not
                        // printed here.
                        out.write("<img src=\"images/attention.jpg\">");
                    } while (_jspx_th_c_if_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_if_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_if_0.release();
            }
            out.write("\n    </td>\n  </tr>\n  <tr>\n    <td>");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_2 = new MessageTag();
            _jspx_th_fmt_message_2.setPageContext(pageContext);
            _jspx_th_fmt_message_2.setParent(null);
            // attributes
            _jspx_th_fmt_message_2.setKey("config.users.password.text");
            try {
                _jspx_th_fmt_message_2.doStartTag();
                if (_jspx_th_fmt_message_2.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_2.release();
            }
            out.write("</td>\n    <td>\n      ");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_3 = new MessageTag();
            _jspx_th_fmt_message_3.setPageContext(pageContext);
            _jspx_th_fmt_message_3.setParent(null);
            // attributes
            _jspx_th_fmt_message_3.setKey("config.users.password");
            try {
                _jspx_th_fmt_message_3.doStartTag();
                if (_jspx_th_fmt_message_3.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_3.release();
            }
            // Password inputs are always written with an empty value, so a stored password is
            // never echoed into the markup; the hint block below signals that one exists.
            out.write("<br/>\n      <input type=\"password\" name=\"config.users.password\" value=\"\">\n      ");

            // begin [taglib:if]
            IfTag _jspx_th_c_if_1 = new IfTag();
            _jspx_th_c_if_1.setPageContext(pageContext);
            _jspx_th_c_if_1.setParent(null);
            // attributes
            _jspx_th_c_if_1.setTest("${!empty errors['users.password']}");
            try {
                if (_jspx_th_c_if_1.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        out.write("<img src=\"images/attention.jpg\">");
                    } while (_jspx_th_c_if_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_if_1.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_if_1.release();
            }
            out.write("<br/>\n      ");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_4 = new MessageTag();
            _jspx_th_fmt_message_4.setPageContext(pageContext);
            _jspx_th_fmt_message_4.setParent(null);
            // attributes
            _jspx_th_fmt_message_4.setKey("config.users.password.vrfy");
            try {
                _jspx_th_fmt_message_4.doStartTag();
                if (_jspx_th_fmt_message_4.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_4.release();
            }
            out.write("<br/>\n      <input type=\"password\" name=\"config.users.password.vrfy\" value=\"\">\n      ");

            // begin [taglib:if]
            IfTag _jspx_th_c_if_2 = new IfTag();
            _jspx_th_c_if_2.setPageContext(pageContext);
            _jspx_th_c_if_2.setParent(null);
            // attributes
            _jspx_th_c_if_2.setTest("${!empty errors['users.password']}");
            try {
                if (_jspx_th_c_if_2.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        out.write("<img src=\"images/attention.jpg\">");
                    } while (_jspx_th_c_if_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_if_2.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_if_2.release();
            }
            out.write("<br/>\n      <div class=\"hint\">\n        ");

            // begin [taglib:if]
            IfTag _jspx_th_c_if_3 = new IfTag();
            _jspx_th_c_if_3.setPageContext(pageContext);
            _jspx_th_c_if_3.setParent(null);
            // attributes
            _jspx_th_c_if_3.setTest("${not empty editUser.passwd}");
            try {
                if (_jspx_th_c_if_3.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        out.write("\n          ");

                        // begin [taglib:formatMessage]
                        MessageTag _jspx_th_fmt_message_5 = new MessageTag();
                        _jspx_th_fmt_message_5.setPageContext(pageContext);
                        _jspx_th_fmt_message_5.setParent(_jspx_th_c_if_3);
                        // attributes
                        _jspx_th_fmt_message_5.setKey("config.password.set");
                        try {
                            _jspx_th_fmt_message_5.doStartTag();
                            if (_jspx_th_fmt_message_5.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_fmt_message_5.release();
                        }
                        out.write("\n        ");
                    } while (_jspx_th_c_if_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_if_3.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_if_3.release();
            }
            out.write("\n      </div>\n    </td>\n  </tr>\n  <tr>\n    <td>");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_6 = new MessageTag();
            _jspx_th_fmt_message_6.setPageContext(pageContext);
            _jspx_th_fmt_message_6.setParent(null);
            // attributes
            _jspx_th_fmt_message_6.setKey("config.users.email.text");
            try {
                _jspx_th_fmt_message_6.doStartTag();
                if (_jspx_th_fmt_message_6.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_6.release();
            }
            out.write("</td>\n    <td>\n      ");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_7 = new MessageTag();
            _jspx_th_fmt_message_7.setPageContext(pageContext);
            _jspx_th_fmt_message_7.setParent(null);
            // attributes
            _jspx_th_fmt_message_7.setKey("config.users.email");
            try {
                _jspx_th_fmt_message_7.doStartTag();
                if (_jspx_th_fmt_message_7.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_7.release();
            }
            out.write("<br/>\n      <input type=\"text\" name=\"config.users.email\" value=\"");

            // begin [taglib:out]
            OutTag _jspx_th_c_out_3 = new OutTag();
            _jspx_th_c_out_3.setPageContext(pageContext);
            _jspx_th_c_out_3.setParent(null);
            // attributes
            _jspx_th_c_out_3.setValue("${editUser.email}");
            // As with the login, a null email is written as an empty value attribute.
            _jspx_th_c_out_3.setDefault("");
            try {
                _jspx_th_c_out_3.doStartTag();
                if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_out_3.release();
            }
            out.write("\">\n      ");

            // begin [taglib:if]
            IfTag _jspx_th_c_if_4 = new IfTag();
            _jspx_th_c_if_4.setPageContext(pageContext);
            _jspx_th_c_if_4.setParent(null);
            // attributes
            _jspx_th_c_if_4.setTest("${!empty errors['users.email']}");
            try {
                if (_jspx_th_c_if_4.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        out.write("<img src=\"images/attention.jpg\">");
                    } while (_jspx_th_c_if_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_if_4.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_if_4.release();
            }
            out.write("\n    </td>\n  </tr>\n  <tr>\n    <td>");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_8 = new MessageTag();
            _jspx_th_fmt_message_8.setPageContext(pageContext);
            _jspx_th_fmt_message_8.setParent(null);
            // attributes
            _jspx_th_fmt_message_8.setKey("config.users.roles.text");
            try {
                _jspx_th_fmt_message_8.doStartTag();
                if (_jspx_th_fmt_message_8.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_8.release();
            }
            out.write("</td>\n    <td>\n      ");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_9 = new MessageTag();
            _jspx_th_fmt_message_9.setPageContext(pageContext);
            _jspx_th_fmt_message_9.setParent(null);
            // attributes
            _jspx_th_fmt_message_9.setKey("config.users.roles");
            try {
                _jspx_th_fmt_message_9.doStartTag();
                if (_jspx_th_fmt_message_9.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_9.release();
            }
            out.write("<br/>\n       ");

            // begin [taglib:set]
            SetTag _jspx_th_c_set_0 = new SetTag();
            _jspx_th_c_set_0.setPageContext(pageContext);
            _jspx_th_c_set_0.setParent(null);
            // attributes
            _jspx_th_c_set_0.setVar("userRoles");
            // No scope is set, so c:set stores userRoles in page scope, where the findAttribute
            // lookup below reaches it first.
            _jspx_th_c_set_0.setValue("${editUser.roles.roleSet}");
            try {
                _jspx_th_c_set_0.doStartTag();
                if (_jspx_th_c_set_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_set_0.release();
            }
            out.write("\n       ");
            // the role set stored by c:set is read back for the "checked" test below
            Set userRoles = (Set) pageContext.findAttribute("userRoles");
            out.write("\n       ");

            // begin [taglib:forEach]
            ForEachTag _jspx_th_c_forEach_0 = new ForEachTag();
            _jspx_th_c_forEach_0.setPageContext(pageContext);
            _jspx_th_c_forEach_0.setParent(null);
            // attributes
            _jspx_th_c_forEach_0.setItems("${editUser.roles.allRoles}");
            _jspx_th_c_forEach_0.setVar("role");
            try {
                if (_jspx_th_c_forEach_0.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        // Every role in allRoles gets its own checkbox under the same name, so the
                        // submitted form carries one config.users.roles value for each ticked box.
                        out.write("\n         <input type=\"checkbox\" name=\"config.users.roles\" value=\"");

                        // begin [taglib:out]
                        OutTag _jspx_th_c_out_4 = new OutTag();
                        _jspx_th_c_out_4.setPageContext(pageContext);
                        _jspx_th_c_out_4.setParent(_jspx_th_c_forEach_0);
                        // attributes
                        _jspx_th_c_out_4.setValue("${role}");
                        try {
                            _jspx_th_c_out_4.doStartTag();
                            if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_4.release();
                        }
                        out.write("\" ");
                        // Marks the box when the user's role set contains the current role,
                        // matched by equals; for example, with roleSet {admin} and allRoles
                        // [admin, user], admin is checked and user is not. The role set and
                        // allRoles must hold elements of the same type for the matches to succeed.
                        out.print(userRoles.contains(pageContext.findAttribute("role")) ? "checked=\"checked\"" : "");
                        out.write("/>\n         ");

                        // begin [taglib:out]
                        OutTag _jspx_th_c_out_5 = new OutTag();
                        _jspx_th_c_out_5.setPageContext(pageContext);
                        _jspx_th_c_out_5.setParent(_jspx_th_c_forEach_0);
                        // attributes
                        _jspx_th_c_out_5.setValue("${role}");
                        try {
                            _jspx_th_c_out_5.doStartTag();
                            if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_out_5.release();
                        }
                        out.write("<br/>\n       ");
                    } while (_jspx_th_c_forEach_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } catch (Throwable _jspx_exception) {
                _jspx_th_c_forEach_0.doCatch(_jspx_exception);
            } finally {
                _jspx_th_c_forEach_0.doFinally();
                _jspx_th_c_forEach_0.release();
            }
            out.write("\n    </td>\n  </tr>\n  <tr>\n    <td>");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_10 = new MessageTag();
            _jspx_th_fmt_message_10.setPageContext(pageContext);
            _jspx_th_fmt_message_10.setParent(null);
            // attributes
            _jspx_th_fmt_message_10.setKey("config.users.status.text");
            try {
                _jspx_th_fmt_message_10.doStartTag();
                if (_jspx_th_fmt_message_10.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_10.release();
            }
            out.write("</td>\n    <td>\n      ");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_11 = new MessageTag();
            _jspx_th_fmt_message_11.setPageContext(pageContext);
            _jspx_th_fmt_message_11.setParent(null);
            // attributes
            _jspx_th_fmt_message_11.setKey("config.users.status");
            try {
                _jspx_th_fmt_message_11.doStartTag();
                if (_jspx_th_fmt_message_11.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_11.release();
            }
            out.write("<br/>\n      <input name=\"config.users.status\" type=\"text\" size=\"20\" value=\"");

            // begin [taglib:out]
            OutTag _jspx_th_c_out_6 = new OutTag();
            _jspx_th_c_out_6.setPageContext(pageContext);
            _jspx_th_c_out_6.setParent(null);
            // attributes
            _jspx_th_c_out_6.setValue("${editUser.status}");
            try {
                _jspx_th_c_out_6.doStartTag();
                if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_out_6.release();
            }
            // Starts the button row; the left cell is empty so the buttons line up under the input
            // column.
            out.write("\"/>\n    </td>\n  <tr>\n    <td></td>\n    <td>\n      ");

            // begin [taglib:choose]
            ChooseTag _jspx_th_c_choose_1 = new ChooseTag();
            _jspx_th_c_choose_1.setPageContext(pageContext);
            _jspx_th_c_choose_1.setParent(null);
            try {
                if (_jspx_th_c_choose_1.doStartTag() != Tag.SKIP_BODY) {
                    do {
                        out.write("\n        ");

                        // begin [taglib:when]
                        WhenTag _jspx_th_c_when_1 = new WhenTag();
                        _jspx_th_c_when_1.setPageContext(pageContext);
                        _jspx_th_c_when_1.setParent(_jspx_th_c_choose_1);
                        // attributes
                        _jspx_th_c_when_1.setTest("${empty create}");
                        try {
                            if (_jspx_th_c_when_1.doStartTag() != Tag.SKIP_BODY) {
                                do {
                                    // The button's name is what the form handler receives, so save
                                    // and create are told apart by name rather than by the
                                    // localized label in value.
                                    out.write("\n          <input type=\"submit\" name=\"save\" value=\"");

                                    // begin [taglib:formatMessage]
                                    MessageTag _jspx_th_fmt_message_12 = new MessageTag();
                                    _jspx_th_fmt_message_12.setPageContext(pageContext);
                                    _jspx_th_fmt_message_12.setParent(_jspx_th_c_when_1);
                                    // attributes
                                    _jspx_th_fmt_message_12.setKey("config.users.save");
                                    try {
                                        _jspx_th_fmt_message_12.doStartTag();
                                        if (_jspx_th_fmt_message_12.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_fmt_message_12.release();
                                    }
                                    out.write("\">\n        ");
                                } while (_jspx_th_c_when_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            if (_jspx_th_c_when_1.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_when_1.release();
                        }
                        out.write("\n        ");

                        // begin [taglib:otherwise]
                        OtherwiseTag _jspx_th_c_otherwise_1 = new OtherwiseTag();
                        _jspx_th_c_otherwise_1.setPageContext(pageContext);
                        _jspx_th_c_otherwise_1.setParent(_jspx_th_c_choose_1);
                        try {
                            if (_jspx_th_c_otherwise_1.doStartTag() != Tag.SKIP_BODY) {
                                do {
                                    // Shown in the create case, paired with the editable login
                                    // input from the first choose.
                                    out.write("\n          <input type=\"submit\" name=\"create\" value=\"");

                                    // begin [taglib:formatMessage]
                                    MessageTag _jspx_th_fmt_message_13 = new MessageTag();
                                    _jspx_th_fmt_message_13.setPageContext(pageContext);
                                    _jspx_th_fmt_message_13.setParent(_jspx_th_c_otherwise_1);
                                    // attributes
                                    _jspx_th_fmt_message_13.setKey("config.users.create");
                                    try {
                                        _jspx_th_fmt_message_13.doStartTag();
                                        if (_jspx_th_fmt_message_13.doEndTag() == Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        _jspx_th_fmt_message_13.release();
                                    }
                                    out.write("\">\n        ");
                                } while (_jspx_th_c_otherwise_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                            }
                            if (_jspx_th_c_otherwise_1.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            _jspx_th_c_otherwise_1.release();
                        }
                        out.write("\n      ");
                    } while (_jspx_th_c_choose_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                }
                if (_jspx_th_c_choose_1.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_c_choose_1.release();
            }
            // Cancel is written in both cases, after whichever of save or create the choose
            // emitted.
            out.write("\n      <input type=\"submit\" name=\"cancel\" value=\"");

            // begin [taglib:formatMessage]
            MessageTag _jspx_th_fmt_message_14 = new MessageTag();
            _jspx_th_fmt_message_14.setPageContext(pageContext);
            _jspx_th_fmt_message_14.setParent(null);
            // attributes
            _jspx_th_fmt_message_14.setKey("config.users.cancel");
            try {
                _jspx_th_fmt_message_14.doStartTag();
                if (_jspx_th_fmt_message_14.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                _jspx_th_fmt_message_14.release();
            }
            out.write("\">\n    </td>\n  </tr>\n</table>\n");
        } catch (Throwable t) {
            // Discards output that has not been flushed so partial table markup does not precede
            // the error response; with auto-flush, anything beyond the 8192-byte buffer may
            // already have reached the client and cannot be withdrawn.
            if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER) {
                out.clearBuffer();
            }
            // Guards against failures that occur before getPageContext returned, when there is no
            // page context to pass the exception to.
            if (pageContext != null) {
                pageContext.handlePageException(t);
            }
        } finally {
            // Returns the page context to the factory on every exit path, including the early
            // returns after SKIP_PAGE; the null check covers a failure before the factory was
            // obtained.
            if (_jspxFactory != null) {
                _jspxFactory.releasePageContext(pageContext);
            }
        }
    }
}
