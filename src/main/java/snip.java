/*
 * Serves an HTML fragment for one snip. It opens a wrapper div and includes the output of
 * util/snip-base.jsp, then adds up to three optional blocks, each guarded by a standard-library
 * tag. Those tags evaluate expressions against beans named snip and app, so what appears depends
 * entirely on those beans at request time. The comments block shows comment data either from the
 * commented snip or from the snip itself, and two configuration flags switch on the snip-link
 * block and the back-link block. Output is buffered: on any failure the partial output is cleared
 * and the throwable goes to the page context.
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;

public class snip extends HttpJspBase {


  /**
   * Static, so it is shared by every instance of this class; once it is true, later requests skip
   * the locked initialization step.
   */
  private static boolean _jspx_inited = false;


  /**
   * Has an empty body, so the one-time step in _jspService only sets the flag; any setup added
   * here runs once before the first request is served.
   */
  public final void _jspx_init()
    throws JspException {
  }



  /**
   * Every tag below goes through the same lifecycle: set page context, set parent, set attributes,
   * doStartTag, an optional body loop, doEndTag, then release in a finally block. A SKIP_PAGE from
   * any doEndTag returns at once, and the enclosing finally blocks still release each open tag and
   * the page context.
   */
  public  void _jspService( HttpServletRequest request,
		          HttpServletResponse response )
	throws IOException, ServletException
  {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    try {
      // The unlocked check lets later requests skip synchronizing, and the second check inside the
      // lock stops two concurrent first requests from both running init.
      if( !_jspx_inited ) {
        synchronized( this ) {
          if( !_jspx_inited ) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before any output is written, because the charset applies only to what is written
      // after it.
      response.setContentType( "text/html;charset=ISO-8859-1" );

      // Arguments are no error page URL, a required session, an 8192 buffer size and autoflush on;
      // the buffer is what lets the catch block below discard partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();


      out.write("\n\n");
      out.write("\n");
      out.write("\n\n<div class=\"snip-wrapper\">\n ");
      out.write("\n ");
      // Inserts the output of util/snip-base.jsp at this point in the markup, inside the wrapper
      // div opened just above.
      org.apache.taglibs.standard.tag.el.core.ImportTag _jspx_th_c_import_0 = new org.apache.taglibs.standard.tag.el.core.ImportTag();
      _jspx_th_c_import_0.setPageContext( pageContext);
      _jspx_th_c_import_0.setParent(null);
      _jspx_th_c_import_0.setUrl("util/snip-base.jsp");
      try {
        _jspx_th_c_import_0.doStartTag();
        if( _jspx_th_c_import_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } catch (Throwable _jspx_exception) {
        // This tag also routes any throwable through doCatch, and doFinally runs before release
        // whether or not the include succeeded.
        _jspx_th_c_import_0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_import_0.doFinally();
        _jspx_th_c_import_0.release();
      }
      out.write("\n ");
      org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_if_0 = new org.apache.taglibs.standard.tag.el.core.IfTag();
      _jspx_th_c_if_0.setPageContext( pageContext);
      _jspx_th_c_if_0.setParent(null);
      // The body runs only when this evaluates to true; a false or null result skips the whole
      // comments block, including its div.
      _jspx_th_c_if_0.setTest("${snip.notWeblog}");
      try {
        int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
        if( _jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          // The body runs once and repeats only while doAfterBody returns EVAL_BODY_AGAIN; each
          // tag with a body below uses the same loop.
          do {
            out.write("\n  ");
            out.write("\n  <div class=\"snip-post-comments\">\n   ");
            // Within the choose, the when body is written only if its test is true, and the
            // otherwise body only if no when matched, so exactly one of the two comment variants
            // appears.
            org.apache.taglibs.standard.tag.common.core.ChooseTag _jspx_th_c_choose_0 = new org.apache.taglibs.standard.tag.common.core.ChooseTag();
            _jspx_th_c_choose_0.setPageContext( pageContext);
            _jspx_th_c_choose_0.setParent(_jspx_th_c_if_0);
            try {
              int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
              if( _jspx_eval_c_choose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                do {
                  out.write("\n    ");
                  org.apache.taglibs.standard.tag.el.core.WhenTag _jspx_th_c_when_0 = new org.apache.taglibs.standard.tag.el.core.WhenTag();
                  _jspx_th_c_when_0.setPageContext( pageContext);
                  _jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);
                  // True selects the comments of snip.commentedSnip; false falls through to the
                  // comments of snip itself.
                  _jspx_th_c_when_0.setTest("${snip.comment}");
                  try {
                    int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
                    if( _jspx_eval_c_when_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      do {
                        out.write("\n      ");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_0.setPageContext( pageContext);
                        _jspx_th_c_out_0.setParent(_jspx_th_c_when_0);
                        _jspx_th_c_out_0.setValue("${snip.commentedSnip.comments}");
                        // With escapeXml false the value is written as is, so any markup it
                        // contains reaches the page unchanged.
                        _jspx_th_c_out_0.setEscapeXml("false");
                        try {
                          _jspx_th_c_out_0.doStartTag();
                          if( _jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                            return;
                          }
                        } finally {
                          _jspx_th_c_out_0.release();
                        }
                        // Writes the separator between the two values, giving output shaped like
                        // "A |" followed by a new line and then B.
                        out.write(" |\n      ");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_1.setPageContext( pageContext);
                        _jspx_th_c_out_1.setParent(_jspx_th_c_when_0);
                        _jspx_th_c_out_1.setValue("${snip.commentedSnip.comments.postString}");
                        _jspx_th_c_out_1.setEscapeXml("false");
                        try {
                          _jspx_th_c_out_1.doStartTag();
                          if( _jspx_th_c_out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                            return;
                          }
                        } finally {
                          _jspx_th_c_out_1.release();
                        }
                        out.write("\n    ");
                      } while( _jspx_th_c_when_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    if( _jspx_th_c_when_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                      return;
                    }
                  } finally {
                    _jspx_th_c_when_0.release();
                  }
                  out.write("\n    ");
                  org.apache.taglibs.standard.tag.common.core.OtherwiseTag _jspx_th_c_otherwise_0 = new org.apache.taglibs.standard.tag.common.core.OtherwiseTag();
                  _jspx_th_c_otherwise_0.setPageContext( pageContext);
                  _jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_0);
                  try {
                    int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
                    if( _jspx_eval_c_otherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      do {
                        out.write("\n      ");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_2 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_2.setPageContext( pageContext);
                        _jspx_th_c_out_2.setParent(_jspx_th_c_otherwise_0);
                        // Same pair of values and separator as the when branch, but read from the
                        // snip directly instead of from snip.commentedSnip.
                        _jspx_th_c_out_2.setValue("${snip.comments}");
                        _jspx_th_c_out_2.setEscapeXml("false");
                        try {
                          _jspx_th_c_out_2.doStartTag();
                          if( _jspx_th_c_out_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                            return;
                          }
                        } finally {
                          _jspx_th_c_out_2.release();
                        }
                        out.write(" |\n      ");
                        org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_3 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                        _jspx_th_c_out_3.setPageContext( pageContext);
                        _jspx_th_c_out_3.setParent(_jspx_th_c_otherwise_0);
                        _jspx_th_c_out_3.setValue("${snip.comments.postString}");
                        _jspx_th_c_out_3.setEscapeXml("false");
                        try {
                          _jspx_th_c_out_3.doStartTag();
                          if( _jspx_th_c_out_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                            return;
                          }
                        } finally {
                          _jspx_th_c_out_3.release();
                        }
                        out.write("\n    ");
                      } while( _jspx_th_c_otherwise_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    }
                    if( _jspx_th_c_otherwise_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                      return;
                    }
                  } finally {
                    _jspx_th_c_otherwise_0.release();
                  }
                  out.write("\n   ");
                } while( _jspx_th_c_choose_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
              }
              if( _jspx_th_c_choose_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                return;
              }
            } finally {
              _jspx_th_c_choose_0.release();
            }
            out.write("\n  </div>\n ");
          } while( _jspx_th_c_if_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if( _jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } finally {
        _jspx_th_c_if_0.release();
      }
      out.write("\n ");
      org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_if_1 = new org.apache.taglibs.standard.tag.el.core.IfTag();
      _jspx_th_c_if_1.setPageContext( pageContext);
      _jspx_th_c_if_1.setParent(null);
      // Compares against the string 'true', so the link block appears only for that exact value; a
      // missing property or another string such as 'yes' leaves it out.
      _jspx_th_c_if_1.setTest("${app.configuration.featureSniplinksShow == 'true'}");
      try {
        int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
        if( _jspx_eval_c_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n   <div class=\"snip-sniplinks\">");
            org.snipsnap.jsp.SnipLinkTag _jspx_th_snip_snipLink_0 = new org.snipsnap.jsp.SnipLinkTag();
            _jspx_th_snip_snipLink_0.setPageContext( pageContext);
            _jspx_th_snip_snipLink_0.setParent(_jspx_th_c_if_1);
            _jspx_th_snip_snipLink_0.setSnip("${snip}");
            // The width 4 and the two hex strings #ffffff and #b0b0b0 are fixed here rather than
            // taken from configuration.
            _jspx_th_snip_snipLink_0.setWidth(4);
            _jspx_th_snip_snipLink_0.setStart("#ffffff");
            _jspx_th_snip_snipLink_0.setEnd("#b0b0b0");
            try {
              _jspx_th_snip_snipLink_0.doStartTag();
              if( _jspx_th_snip_snipLink_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                return;
              }
            } finally {
              _jspx_th_snip_snipLink_0.release();
            }
            out.write("</div>\n ");
          } while( _jspx_th_c_if_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if( _jspx_th_c_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } finally {
        _jspx_th_c_if_1.release();
      }
      out.write("\n ");
      org.apache.taglibs.standard.tag.el.core.IfTag _jspx_th_c_if_2 = new org.apache.taglibs.standard.tag.el.core.IfTag();
      _jspx_th_c_if_2.setPageContext( pageContext);
      _jspx_th_c_if_2.setParent(null);
      _jspx_th_c_if_2.setTest("${app.configuration.featureReferrerShow == 'true'}");
      try {
        int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
        if( _jspx_eval_c_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            out.write("\n   <div class=\"snip-backlinks\">");
            org.snipsnap.jsp.BackLinkTag _jspx_th_snip_backLink_0 = new org.snipsnap.jsp.BackLinkTag();
            _jspx_th_snip_backLink_0.setPageContext( pageContext);
            _jspx_th_snip_backLink_0.setParent(_jspx_th_c_if_2);
            _jspx_th_snip_backLink_0.setSnip("${snip}");
            // The limit of 15 is fixed here and is not read from configuration.
            _jspx_th_snip_backLink_0.setCount(15);
            try {
              _jspx_th_snip_backLink_0.doStartTag();
              if( _jspx_th_snip_backLink_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
                return;
              }
            } finally {
              _jspx_th_snip_backLink_0.release();
            }
            out.write("</div>\n ");
          } while( _jspx_th_c_if_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        }
        if( _jspx_th_c_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } finally {
        _jspx_th_c_if_2.release();
      }
      // Closes the wrapper div opened before the include, and is reached only if no tag returned
      // SKIP_PAGE.
      out.write("\n</div>\n");
    } catch( Throwable t ) {
      // Partial output can be discarded only when the writer is buffered; with NO_BUFFER it may
      // already have been sent.
      if( out != null && out.getBufferSize() != JspWriter.NO_BUFFER )
        out.clearBuffer();
      // pageContext is still null if the failure came before getPageContext, for example in the
      // init step or the factory lookup.
      if( pageContext != null) pageContext.handlePageException( t );
    } finally {
      // Runs on every path, including the early SKIP_PAGE returns, so the page context is always
      // handed back to the factory that created it.
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
