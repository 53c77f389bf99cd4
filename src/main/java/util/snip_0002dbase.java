/*
 * Writes the common part of the snip views: a title heading with the snip's name, a button bar
 * pulled in from /util/buttons.jsp, and the snip's content. Each tag handler is built, given the
 * page context, run, and released in a finally block. An end tag that returns SKIP_PAGE stops the
 * page at once. Any failure clears the buffered output and goes to the page context's exception
 * handling. The page context is released on every path.
 */
package util;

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

/**
 * The base of the snip views that snip.jsp and comment.jsp import: the snip's title, its button
 * bar from util/buttons.jsp, and its content, written as markup.
 */
public class snip_0002dbase extends HttpJspBase {


  /**
   * Static, so it is shared by every request to this page class; it marks whether _jspx_init has
   * run.
   */
  private static boolean _jspx_inited = false;


  public final void _jspx_init()
    throws JspException {
  }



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
      // The flag is checked again inside the lock because another request may have set it while
      // this one was waiting.
      if( !_jspx_inited ) {
        synchronized( this ) {
          if( !_jspx_inited ) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType( "text/html;charset=ISO-8859-1" );

      // The arguments are no error page, a session, an 8192-character buffer and autoflush; the
      // buffer is what lets a failure clear partial output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      out.write("<div class=\"snip-title\">\n  <h1 class=\"snip-name\">");
      // The escapeXml attribute is left at its default, so the name is written escaped; a name
      // holding "<" appears as "&lt;".
      org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = new org.apache.taglibs.standard.tag.el.core.OutTag();
      _jspx_th_c_out_0.setPageContext( pageContext);
      _jspx_th_c_out_0.setParent(null);
      _jspx_th_c_out_0.setValue("${snip.name}");
      try {
        _jspx_th_c_out_0.doStartTag();
        // Returning here leaves the rest of the page unwritten, but the outer finally still
        // releases the page context.
        if( _jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } finally {
        _jspx_th_c_out_0.release();
      }
      out.write("</h1>\n</div>\n<div class=\"snip-buttons\">");
      // Context-relative, so the bar is found whichever page imports this one.
      org.apache.taglibs.standard.tag.el.core.ImportTag _jspx_th_c_import_0 = new org.apache.taglibs.standard.tag.el.core.ImportTag();
      _jspx_th_c_import_0.setPageContext( pageContext);
      _jspx_th_c_import_0.setParent(null);
      _jspx_th_c_import_0.setUrl("/util/buttons.jsp");
      try {
        _jspx_th_c_import_0.doStartTag();
        if( _jspx_th_c_import_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } catch (Throwable _jspx_exception) {
        // The import handler takes its own errors through doCatch, and doFinally runs before
        // release whether or not the import failed.
        _jspx_th_c_import_0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_import_0.doFinally();
        _jspx_th_c_import_0.release();
      }
      out.write("</div>\n<div class=\"snip-content\">");
      org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = new org.apache.taglibs.standard.tag.el.core.OutTag();
      _jspx_th_c_out_1.setPageContext( pageContext);
      _jspx_th_c_out_1.setParent(null);
      // XMLContent is already escaped, so it is written as it is.
      _jspx_th_c_out_1.setValue("${snip.XMLContent}");
      _jspx_th_c_out_1.setEscapeXml("false");
      try {
        _jspx_th_c_out_1.doStartTag();
        if( _jspx_th_c_out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } finally {
        _jspx_th_c_out_1.release();
      }
      out.write("</div>\n");
    } catch( Throwable t ) {
      // Output already buffered is dropped so the error handling does not follow half a page; with
      // no buffer there is nothing to clear.
      if( out != null && out.getBufferSize() != JspWriter.NO_BUFFER )
        out.clearBuffer();
      if( pageContext != null) pageContext.handlePageException( t );
    } finally {
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
