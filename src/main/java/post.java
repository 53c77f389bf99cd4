/*
 * Renders the weblog post page for a snip. It starts with a localized heading and the snip name.
 * Callers who pass a CheckPermission test (snip named by the snip request parameter, roles
 * Owner:Editor) get an optional preview box and a multipart form posting to exec/storepost. An
 * inverted CheckPermission block prints a localized login prompt. _jspService gets a PageContext
 * and its JspWriter from the default JspFactory, then drives each tag through setPageContext,
 * setParent, attribute setters, doStartTag, an optional body loop and doEndTag, releasing every
 * tag in a finally block; a SKIP_PAGE result from any doEndTag returns at once.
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
import javax.servlet.jsp.tagext.BodyContent;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;
import org.snipsnap.jsp.CheckPermission;

public class post extends HttpJspBase
{
    /**
     * Static, so the flag is shared by every instance of this class rather than held per instance.
     */
    static private boolean _jspx_inited = false;

    /**
     * Has an empty body, so the first-request guard in _jspService only ends up setting the flag.
     */
    public final void _jspx_init() throws JspException
    {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // Declared before the try so the catch and finally blocks can test which of them were
        // actually set up.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;

        try {
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the writer is obtained, because the servlet response applies a charset
            // only to a writer fetched after it is set.
            response.setContentType("text/html;charset=ISO-8859-1");
            // The arguments give no error page URL, session participation on, an 8192-character
            // buffer and autoflush on; the session and writer fetched below come from this
            // context.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();

 out.write("\n ");
 out.write("\n\n");
 out.write("\n");
    out.write("\n");
    out.write("\n\n<div class=\"snip-wrapper\">\n <div class=\"snip-title\"><h1 class=\"snip-name\">");
    // fmt   .message
    MessageTag _jsp_tag_0 = new MessageTag();
    // Prints the localized text for key weblog.post.title; if doEndTag returns SKIP_PAGE the
    // method returns, and the finally block still releases the tag.
    _jsp_tag_0.setPageContext(pageContext);_jsp_tag_0.setParent(null);_jsp_tag_0.setKey("weblog.post.title");try {
      _jsp_tag_0.doStartTag();
      if (_jsp_tag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_0.release();
    }
    out.write(" ");
    // c     .out
    OutTag _jsp_tag_1 = new OutTag();
    // The value is an EL expression string that the tag resolves itself against the page scopes,
    // not something this method evaluates.
    _jsp_tag_1.setPageContext(pageContext);_jsp_tag_1.setParent(null);_jsp_tag_1.setValue("${snip.name}");try {
      _jsp_tag_1.doStartTag();
      if (_jsp_tag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_1.release();
    }
    out.write("</h1></div>\n <div class=\"snip-content\">\n  ");
    // s     .check
    CheckPermission _jsp_tag_2 = new CheckPermission();
    // The Owner:Editor roles and the name from the snip request parameter go to CheckPermission;
    // when its doStartTag returns SKIP_BODY, the preview box and the whole form are left out.
    _jsp_tag_2.setPageContext(pageContext);_jsp_tag_2.setParent(null);_jsp_tag_2.setName("${param.snip}");_jsp_tag_2.setRoles("Owner:Editor");int i2 = 0;try {
      i2 = _jsp_tag_2.doStartTag();
      // The body is repeated while doAfterBody returns EVAL_BODY_AGAIN; no BodyContent is pushed
      // here, so the body writes straight to out.
      if (i2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n  ");
          // c     .if
    IfTag _jsp_tag_3 = new IfTag();
    // The parent is the enclosing permission tag, so nested tags can locate it; the preview box is
    // emitted only while the preview attribute is not empty.
    _jsp_tag_3.setPageContext(pageContext);_jsp_tag_3.setParent(_jsp_tag_2);_jsp_tag_3.setTest("${not empty preview}");int i3 = 0;try {
      i3 = _jsp_tag_3.doStartTag();
      if (i3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n   <div class=\"preview\"><div class=\"snip-content\">");
          // c     .out
    OutTag _jsp_tag_4 = new OutTag();
    _jsp_tag_4.setPageContext(pageContext);_jsp_tag_4.setParent(_jsp_tag_3);_jsp_tag_4.setValue("${preview}");_jsp_tag_4.setEscapeXml("false");try {
      _jsp_tag_4.doStartTag();
      if (_jsp_tag_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_4.release();
    }
          out.write("</div></div>\n  ");
        } while(_jsp_tag_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jsp_tag_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_3.release();
    }
          // With multipart encoding, exec/storepost receives title, content and the hidden fields
          // as multipart parts rather than as URL-encoded parameters.
          out.write("\n   <form class=\"form\" method=\"post\" action=\"exec/storepost\" enctype=\"multipart/form-data\">\n    <table>\n     <tr><td>");
          // fmt   .message
    MessageTag _jsp_tag_5 = new MessageTag();
    _jsp_tag_5.setPageContext(pageContext);_jsp_tag_5.setParent(_jsp_tag_2);_jsp_tag_5.setKey("weblog.post.entry.title");try {
      _jsp_tag_5.doStartTag();
      if (_jsp_tag_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_5.release();
    }
          out.write("<br/><input name=\"title\" value=\"");
          // c     .out
    OutTag _jsp_tag_6 = new OutTag();
    // escapeXml true turns quotes and angle brackets into entities, so a title containing a double
    // quote cannot close the value attribute early.
    _jsp_tag_6.setPageContext(pageContext);_jsp_tag_6.setParent(_jsp_tag_2);_jsp_tag_6.setValue("${title}");_jsp_tag_6.setEscapeXml("true");try {
      _jsp_tag_6.doStartTag();
      if (_jsp_tag_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_6.release();
    }
          out.write("\"/></td></tr>\n     <tr><td><textarea name=\"content\" type=\"text\" cols=\"80\" rows=\"20\">");
          // c     .out
    OutTag _jsp_tag_7 = new OutTag();
    // Also escaped, so content containing a closing textarea tag stays inside the text area when
    // the form is shown again.
    _jsp_tag_7.setPageContext(pageContext);_jsp_tag_7.setParent(_jsp_tag_2);_jsp_tag_7.setValue("${content}");_jsp_tag_7.setEscapeXml("true");try {
      _jsp_tag_7.doStartTag();
      if (_jsp_tag_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_7.release();
    }
          out.write("</textarea></td></tr>\n     <tr><td class=\"form-buttons\">\n      <input value=\"");
          // fmt   .message
    MessageTag _jsp_tag_8 = new MessageTag();
    // The three submit buttons share one form; only the clicked button's name (preview, save or
    // cancel) is sent, which is how the receiving handler can tell them apart.
    _jsp_tag_8.setPageContext(pageContext);_jsp_tag_8.setParent(_jsp_tag_2);_jsp_tag_8.setKey("dialog.preview");try {
      _jsp_tag_8.doStartTag();
      if (_jsp_tag_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_8.release();
    }
          out.write("\" name=\"preview\" type=\"submit\"/>\n      <input value=\"");
          // fmt   .message
    MessageTag _jsp_tag_9 = new MessageTag();
    _jsp_tag_9.setPageContext(pageContext);_jsp_tag_9.setParent(_jsp_tag_2);_jsp_tag_9.setKey("weblog.post");try {
      _jsp_tag_9.doStartTag();
      if (_jsp_tag_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_9.release();
    }
          out.write("\" name=\"save\" type=\"submit\"/>\n      <input value=\"");
          // fmt   .message
    MessageTag _jsp_tag_10 = new MessageTag();
    _jsp_tag_10.setPageContext(pageContext);_jsp_tag_10.setParent(_jsp_tag_2);_jsp_tag_10.setKey("dialog.cancel");try {
      _jsp_tag_10.doStartTag();
      if (_jsp_tag_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_10.release();
    }
          out.write("\" name=\"cancel\" type=\"submit\"/>\n     </td></tr>\n    </table>\n    <input name=\"name\" type=\"hidden\" value=\"");
          // c     .out
    OutTag _jsp_tag_11 = new OutTag();
    _jsp_tag_11.setPageContext(pageContext);_jsp_tag_11.setParent(_jsp_tag_2);_jsp_tag_11.setValue("${param.name}");try {
      _jsp_tag_11.doStartTag();
      if (_jsp_tag_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_11.release();
    }
          // The hidden fields send the page name, the fixed post type weblog and the referring URL
          // back with the submission.
          out.write("\"/>\n    <input name=\"post\" type=\"hidden\" value=\"weblog\"/>\n    <input name=\"referer\" type=\"hidden\" value=\"");
          // The Referer request header is passed through comment.escapeHtml before being printed
          // inside the attribute value.
          out.print(comment.escapeHtml(request.getHeader("REFERER")));
          out.write("\"/>\n   </form>\n  ");
      } while(_jsp_tag_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
      if (_jsp_tag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_2.release();
    }
    out.write("\n  ");
    // s     .check
    CheckPermission _jsp_tag_12 = new CheckPermission();
    // setInvert(true) and no name: this block's body runs when the Owner:Editor check does not
    // pass.
    _jsp_tag_12.setPageContext(pageContext);_jsp_tag_12.setParent(null);_jsp_tag_12.setRoles("Owner:Editor");_jsp_tag_12.setInvert(new Boolean(true));int i12 = 0;try {
      i12 = _jsp_tag_12.doStartTag();
      if (i12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          out.write("\n   ");
          // fmt   .message
    MessageTag _jsp_tag_13 = new MessageTag();
    // If doStartTag asks for buffered evaluation, a BodyContent is pushed so the tag receives the
    // body output instead of the page writer.
    _jsp_tag_13.setPageContext(pageContext);_jsp_tag_13.setParent(_jsp_tag_12);_jsp_tag_13.setKey("login.please");int i13 = 0;try {
      i13 = _jsp_tag_13.doStartTag();
      if (i13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        try {
            if (i13 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                // out is replaced by the pushed body, so every nested write goes into it until the
                // matching popBody in the finally block restores the outer writer.
                out = pageContext.pushBody();
                _jsp_tag_13.setBodyContent((BodyContent) out);
                _jsp_tag_13.doInitBody();
            }
        do {
        out.write("\n     ");
        // fmt   .param
    ParamTag _jsp_tag_14 = new ParamTag();
    // No value attribute is set, so the parameter takes its value from its body, which here is the
    // localized text for weblog.post.as.editor.
    _jsp_tag_14.setPageContext(pageContext);_jsp_tag_14.setParent(_jsp_tag_13);int i14 = 0;try {
      i14 = _jsp_tag_14.doStartTag();
      if (i14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        try {
            if (i14 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
                out = pageContext.pushBody();
                _jsp_tag_14.setBodyContent((BodyContent) out);
                _jsp_tag_14.doInitBody();
            }
        do {
        // fmt   .message
    MessageTag _jsp_tag_15 = new MessageTag();
    _jsp_tag_15.setPageContext(pageContext);_jsp_tag_15.setParent(_jsp_tag_14);_jsp_tag_15.setKey("weblog.post.as.editor");try {
      _jsp_tag_15.doStartTag();
      if (_jsp_tag_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_15.release();
    }
        } while(_jsp_tag_14.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          // Pops only when a body was pushed, meaning the start result was not EVAL_BODY_INCLUDE,
          // which keeps pushBody and popBody balanced even if the body throws.
          if (i14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
        }
      }
      if (_jsp_tag_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_14.release();
    }
        out.write("\n   ");
      } while(_jsp_tag_13.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        } finally {
          // Same balancing rule for the outer message tag; it runs after the inner parameter tag
          // has already popped its own body.
          if (i13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
        }
      }
      if (_jsp_tag_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_13.release();
    }
        out.write("\n  ");
      } while(_jsp_tag_12.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
      if (_jsp_tag_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        return;}
    } finally {
      _jsp_tag_12.release();
    }
    out.write("\n </div>\n</div>\n");
}
catch (Throwable t) {
  // Discards buffered but unsent output so the exception handler starts from an empty buffer; this
  // is skipped when the writer has no buffer.
  if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
    out.clearBuffer();
  // pageContext is still null if the failure came before getPageContext, and in that case the
  // throwable is not passed on from here.
  if (pageContext != null) pageContext.handlePageException(t);
}
finally {
  // Runs whether the page finished, returned early on SKIP_PAGE or failed, so the page context
  // goes back to the factory once it was obtained.
  if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
}
}
}
