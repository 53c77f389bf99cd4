/*
 * Renders an HTML table fragment of five permission settings. Each row holds a localized label, a
 * localized description and a checkbox named app.perm.* with the value "allow". Message text comes
 * from the i18n.setup resource bundle, which is bound at page scope before any message lookup.
 * Each checkbox's checked state comes from an EL test of a `newconfig` property against 'allow'.
 * Any throwable clears the buffered output and goes to the page context's exception handler, and
 * the page context is released on every exit path.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

/**
 * Servlet whose only request handler writes the form fragment; all per-request state lives in
 * locals, and the sole field is the init flag.
 */
public class permissions extends HttpJspBase{

     /**
      * Empty hook that is run once before the first request is handled.
      */
     public final void _jspx_init() throws JspException{}
     /**
      * Static, so a single flag is shared by every instance of this class; it is set only after
      * _jspx_init has returned.
      */
     static private boolean initialized = false;


    /**
     * Builds the page context, binds the resource bundle, then writes markup and tag output in
     * document order; each tag handler is created, used and released within its own block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException{
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
try{
            // The outer check lets later requests skip the lock, and the inner check stops two
            // threads that both saw false from both running init.
            if(!initialized){
                synchronized(this){
                    if(!initialized){
                        _jspx_init();
                        initialized = true;
                    }
                }
            }
        _jspxFactory = JspFactory.getDefaultFactory();
        // Set before the page context and writer are obtained so the charset applies to everything
        // written.
        response.setContentType("text/html;charset=ISO-8859-1");
        // Arguments: no error page URL, a session is required, an 8192-byte output buffer and
        // autoflush on, so output past 8192 bytes may reach the client before the page finishes.
        pageContext = _jspxFactory.getPageContext(this, request, response,
                    "", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            // Because a session was requested above, this returns an existing or newly created
            // session.
            session = pageContext.getSession();
            out = pageContext.getOut();
              out.write("\n ");
              out.write("\n\n");
              out.write("\n");
              out.write("\n\n");
            {
                // Stores a localization context for basename i18n.setup in page scope; every
                // MessageTag below sets no bundle of its own and finds its keys here, so this
                // block must run first.
                org.apache.taglibs.standard.tag.el.fmt.SetBundleTag __th =
                    new org.apache.taglibs.standard.tag.el.fmt.SetBundleTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setBasename("i18n.setup");
                __th.setScope("page");
                try {
                    __th.doStartTag();
                    // SKIP_PAGE ends the method at once; the finally still releases the tag and
                    // the outer finally still releases the page context.
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    // Clears the handler's state; a fresh handler is built for each tag use, so
                    // none is reused.
                    __th.release();
                }
            }
              // Opens the table and the first cell of the registration row.
              out.write("\n\n<table>\n  <tr>\n    <td>");
              {
                // Writes the text looked up under the key to the writer from the page context; if
                // the key is absent, the output is whatever the fmt library prints for a missing
                // key.
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.register.text");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("</td>\n    <td>\n      ");
              {
                // Second cell: the description for the registration setting, followed by its
                // checkbox.
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.register");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              // The input tag is left open so the following conditional can insert the checked
              // attribute before the closing ">".
              out.write("<br/>\n      <input type=\"checkbox\" name=\"app.perm.register\" value=\"allow\"\n        ");
              {
                // The body runs at most once here: IfTag's doAfterBody returns SKIP_BODY, so the
                // do-while exits after one pass.
                org.apache.taglibs.standard.tag.el.core.IfTag __th =
                    new org.apache.taglibs.standard.tag.el.core.IfTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                // Example: if newconfig.permRegister is "allow", the test is true and
                // checked="checked" is written; if the property is null or any other string, the
                // comparison is false and the box renders unchecked.
                __th.setTest("${newconfig.permRegister == 'allow'}");
                try {
                    int evalDoStartTag = __th.doStartTag();
                    // When the test is false, doStartTag returns SKIP_BODY and nothing is written
                    // between the input name and its ">".
                    if(evalDoStartTag != Tag.SKIP_BODY){
                        do {
                              out.write("checked=\"checked\"");
                        } while(__th.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              // Closes the checkbox and the registration row, then opens the weblogs ping row.
              out.write(">\n    </td>\n  </tr>\n  <tr>\n    <td>");
              {
                // Same label, description and checkbox pattern as above, bound to the weblogsPing
                // keys and property.
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.weblogsPing.text");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("</td>\n    <td>\n      ");
              {
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.weblogsPing");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("<br/>\n      <input type=\"checkbox\" name=\"app.perm.weblogsPing\" value=\"allow\"\n        ");
              {
                org.apache.taglibs.standard.tag.el.core.IfTag __th =
                    new org.apache.taglibs.standard.tag.el.core.IfTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                // Checked only when newconfig.permWeblogsPing equals 'allow'.
                __th.setTest("${newconfig.permWeblogsPing == 'allow'}");
                try {
                    int evalDoStartTag = __th.doStartTag();
                    if(evalDoStartTag != Tag.SKIP_BODY){
                        do {
                              out.write("checked=\"checked\"");
                        } while(__th.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              // Closes the ping row and opens the notification row.
              out.write(">\n    </td>\n  </tr>\n    <tr>\n    <td>");
              {
                // Notification row, same three-part pattern using the notification keys.
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.notification.text");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("</td>\n    <td>\n      ");
              {
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.notification");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("<br/>\n      <input type=\"checkbox\" name=\"app.perm.notification\" value=\"allow\"\n        ");
              {
                org.apache.taglibs.standard.tag.el.core.IfTag __th =
                    new org.apache.taglibs.standard.tag.el.core.IfTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                // Checked only when newconfig.permNotification equals 'allow'.
                __th.setTest("${newconfig.permNotification == 'allow'}");
                try {
                    int evalDoStartTag = __th.doStartTag();
                    if(evalDoStartTag != Tag.SKIP_BODY){
                        do {
                              out.write("checked=\"checked\"");
                        } while(__th.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              // Closes the notification row and opens the external images row.
              out.write(">\n    </td>\n  </tr>\n  <tr>\n    <td>");
              {
                // External images row, same pattern using the externalImages keys.
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.externalImages.text");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("</td>\n    <td>\n      ");
              {
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.externalImages");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("<br/>\n      <input type=\"checkbox\" name=\"app.perm.externalImages\" value=\"allow\"\n        ");
              {
                org.apache.taglibs.standard.tag.el.core.IfTag __th =
                    new org.apache.taglibs.standard.tag.el.core.IfTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                // Checked only when newconfig.permExternalImages equals 'allow'.
                __th.setTest("${newconfig.permExternalImages == 'allow'}");
                try {
                    int evalDoStartTag = __th.doStartTag();
                    if(evalDoStartTag != Tag.SKIP_BODY){
                        do {
                              out.write("checked=\"checked\"");
                        } while(__th.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              // Closes the external images row and opens the multiple posts row.
              out.write(">\n    </td>\n  </tr>\n    <tr>\n    <td>");
              {
                // Multiple posts row, same label and description pattern as the rows above.
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.multiplePosts.text");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              out.write("</td>\n    <td>\n      ");
              {
                org.apache.taglibs.standard.tag.el.fmt.MessageTag __th =
                  new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                __th.setKey("config.app.perm.multiplePosts");
                try {
                    __th.doStartTag();
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              // This checkbox is disabled, so the browser shows its state but leaves
              // app.perm.multiplePosts out of any form submission.
              out.write("<br/>\n      <input disabled=\"disabled\" type=\"checkbox\" name=\"app.perm.multiplePosts\" value=\"allow\"\n        ");
              {
                org.apache.taglibs.standard.tag.el.core.IfTag __th =
                    new org.apache.taglibs.standard.tag.el.core.IfTag();
                __th.setPageContext(pageContext);
                __th.setParent(null);
                // The checked state still follows newconfig.permMultiplePosts, so the disabled box
                // shows the stored value.
                __th.setTest("${newconfig.permMultiplePosts == 'allow'}");
                try {
                    int evalDoStartTag = __th.doStartTag();
                    if(evalDoStartTag != Tag.SKIP_BODY){
                        do {
                              out.write("checked=\"checked\"");
                        } while(__th.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                    }
                    if(__th.doEndTag()== Tag.SKIP_PAGE)
                        return;
                } finally {
                    __th.release();
                }
              }
              // Closes the last checkbox, its row and the table.
              out.write(">\n    </td>\n  </tr>\n</table>\n");
        } catch(Throwable e) {
            // Only buffered, unflushed output can be discarded, so a partly written table is
            // dropped unless autoflush has already sent it.
            if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
              out.clearBuffer();
            // If the failure happened before the page context existed, nothing further is done
            // with the exception here.
            if (pageContext != null) pageContext.handlePageException(e);
        } finally {
            // Runs on normal completion, on a SKIP_PAGE return and after an exception, handing the
            // page context and its writer back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }
}
