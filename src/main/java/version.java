/*
 * Answers with a small XML document that gives the engine name, a link and the running version,
 * and the version is read twice from the config bean. Before any body is written, it sets an ETag
 * header taken from the space factory's shared instance. Output is buffered, so a failure clears
 * whatever was written and passes the throwable to the page context.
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
import org.snipsnap.snip.SnipSpaceFactory;

public class version extends HttpJspBase {


  /**
   * Static and shared by all instances; set once after the one-time init step.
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
      if( !_jspx_inited ) {
        synchronized( this ) {
          if( !_jspx_inited ) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The UTF-8 charset here matches the encoding named in the XML declaration written below.
      response.setContentType( "text/xml; charset=UTF-8" );

      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();


  // Set before the first write, so it is still sent as a header; headers added after the buffer
  // has flushed and committed the response would be ignored.
  response.setHeader("ETag", SnipSpaceFactory.getInstance().getETag());
  
      out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
      out.write("<!-- name=\"generator\" content=\"SnipSnap/");
      org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_0 = new org.apache.taglibs.standard.tag.el.core.OutTag();
      _jspx_th_c_out_0.setPageContext( pageContext);
      _jspx_th_c_out_0.setParent(null);
      // Written inside an XML comment; escapeXml is left at its default, so markup characters in
      // the version are escaped.
      _jspx_th_c_out_0.setValue("${config.version}");
      try {
        _jspx_th_c_out_0.doStartTag();
        if( _jspx_th_c_out_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } finally {
        _jspx_th_c_out_0.release();
      }
      out.write("\" -->\n<rsv version=\"0.1\">\n");
      // The engine name and link are fixed text, and the version that follows comes from the same
      // expression as the comment above.
      out.write("\n  <engineName>SnipSnap</engineName>\n  <engineLink>http://wiki-engine.example</engineLink>\n  <engineVersion>");
      org.apache.taglibs.standard.tag.el.core.OutTag _jspx_th_c_out_1 = new org.apache.taglibs.standard.tag.el.core.OutTag();
      _jspx_th_c_out_1.setPageContext( pageContext);
      _jspx_th_c_out_1.setParent(null);
      _jspx_th_c_out_1.setValue("${config.version}");
      try {
        _jspx_th_c_out_1.doStartTag();
        if( _jspx_th_c_out_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE ) {
          return;
        }
      } finally {
        _jspx_th_c_out_1.release();
      }
      out.write("</engineVersion>\n</rsv>");
    } catch( Throwable t ) {
      // Clears only the buffered body; the ETag header set earlier stays on the response.
      if( out != null && out.getBufferSize() != JspWriter.NO_BUFFER )
        out.clearBuffer();
      if( pageContext != null) pageContext.handlePageException( t );
    } finally {
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(pageContext);
    }
  }
}
