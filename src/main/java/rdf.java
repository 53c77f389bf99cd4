/*
 * Serves an RSS 1.0 (RDF) XML feed. _jspService writes the XML prolog and the channel header,
 * fills the title, description and link through c:out tags, then runs a c:forEach over
 * snip.childrenDateOrder that writes one item per child. Each tag is driven by its own private
 * method, which creates the tag, sets its page context, parent and attributes, runs the start/end
 * steps and releases it. A true return means the tag asked to skip the rest of the page, and every
 * caller then stops writing and returns at once. Tags inside the loop get the ForEachTag as
 * parent, so they can read the loop variable child.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspException;
import org.apache.taglibs.standard.tag.el.core.ForEachTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;

public class rdf extends HttpJspBase {


  public rdf( ) { }

  /**
   * Static, so it is shared by all instances of this page; it is set once the guarded call to
   * _jspx_init in _jspService has run.
   */
  private static boolean _jspx_inited = false;

  /**
   * Empty; it is reached only through the guarded check at the start of _jspService.
   */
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
    Object page = this;


    try {
      // The unsynchronized read lets later requests skip the lock. The second read inside the lock
      // keeps two concurrent first requests on this instance from both running _jspx_init.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is made and before any output, so the
      // header covers the whole document; its UTF-8 charset matches the encoding in the XML
      // prolog.
      response.setContentType("text/xml; charset=UTF-8");
      // The arguments ask for a session, an 8192-character output buffer and autoflush; out,
      // session, application and config are then all taken from this context.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();

      // The XML declaration must be the very first output of the document, because any text before
      // it makes the feed invalid XML.
      out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
      out.write("<rdf:RDF\n");
      out.write("  xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"\n");
      out.write("  xmlns=\"http://purl.org/rss/1.0/\"\n");
      out.write(">\n");
      out.write("<!-- RSS generation done by SnipSnap -->\n\n");
      out.write("\n");
      out.write("\n\n");
      out.write("\n\n  <channel rdf:about=\"http://www.snipsnap.org/rss\">\n    <title>");
      // Each tag method returns true only when the tag's doEndTag gave SKIP_PAGE. Returning here
      // leaves the document unclosed, but the finally block still releases the page context.
      if (_jspx_meth_c_out_0(pageContext))
        return;
      out.write("</title>\n    <!-- config needs a tagline -->\n    <description>");
      if (_jspx_meth_c_out_1(pageContext))
        return;
      out.write("</description>\n    <link>");
      if (_jspx_meth_c_out_2(pageContext))
        return;
      out.write("</link>\n\n    <items>\n     <rdf:Seq>\n       <rdf:li rdf:resource=\"http://www.snipsnap.org/space/item\" />\n     </rdf:Seq>\n    </items>\n  </channel>\n\n  ");
      // Writes one item element per child; when there are no children, only the channel is written
      // before the closing rdf:RDF.
      if (_jspx_meth_c_forEach_0(pageContext))
        return;
      out.write("\n\n</rdf:RDF>");
    } catch (Throwable t) {
      // Drops output still held in the buffer so a partial feed is not mixed with the error
      // handling; anything already flushed has been sent and cannot be taken back.
      if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on normal end, early return and error alike, handing the page context back to the
      // factory; the null check covers a failure before the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Writes config.name as the channel title through c:out, which evaluates the expression and
   * escapes XML characters by default. The parent is null because the tag sits outside any other
   * tag.
   */
  private boolean _jspx_meth_c_out_0(PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_0 = new OutTag();
    try {
      _jspx_th_c_out_0.setPageContext(pageContext);
      _jspx_th_c_out_0.setParent(null);
      _jspx_th_c_out_0.setValue("${config.name}");
      _jspx_th_c_out_0.doStartTag();
      if (_jspx_th_c_out_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      // release sits in finally, so the tag is reset even when doStartTag or doEndTag throws.
      _jspx_th_c_out_0.release();
    }
  }

  /**
   * Same steps as _jspx_meth_c_out_0 with the same expression, config.name, here filling the
   * channel description.
   */
  private boolean _jspx_meth_c_out_1(PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_1 = new OutTag();
    try {
      _jspx_th_c_out_1.setPageContext(pageContext);
      _jspx_th_c_out_1.setParent(null);
      _jspx_th_c_out_1.setValue("${config.name}");
      _jspx_th_c_out_1.doStartTag();
      if (_jspx_th_c_out_1.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_1.release();
    }
  }

  /**
   * Writes url as the channel link; the same expression is also the prefix of every item address.
   */
  private boolean _jspx_meth_c_out_2(PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_2 = new OutTag();
    try {
      _jspx_th_c_out_2.setPageContext(pageContext);
      _jspx_th_c_out_2.setParent(null);
      _jspx_th_c_out_2.setValue("${url}");
      _jspx_th_c_out_2.doStartTag();
      if (_jspx_th_c_out_2.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_2.release();
    }
  }

  /**
   * doStartTag evaluates snip.childrenDateOrder and binds its first element to child, or returns
   * SKIP_BODY when there is nothing to iterate. Each pass writes one item, and doAfterBody moves
   * to the next element, returning EVAL_BODY_AGAIN while elements remain.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext pageContext)
        throws Throwable {
    // The writer is fetched from the page context, so it is the one current for this request.
    JspWriter out = pageContext.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_forEach_0 = new ForEachTag();
    try {
      _jspx_th_c_forEach_0.setPageContext(pageContext);
      _jspx_th_c_forEach_0.setParent(null);
      _jspx_th_c_forEach_0.setItems("${snip.childrenDateOrder}");
      _jspx_th_c_forEach_0.setVar("child");
      int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
      int evalDoAfterBody;
      if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
        do {
          // rdf:about is built as url, then "/", then child.name; with url "base" and a child
          // named "Home" it reads "base/Home".
          out.write("\n     <item rdf:about='");
          // When a nested tag asks to skip the page, the method returns true at once; the finally
          // block still runs doFinally and release.
          if (_jspx_meth_c_out_3(_jspx_th_c_forEach_0, pageContext))
            return true;
          out.write("/");
          if (_jspx_meth_c_out_4(_jspx_th_c_forEach_0, pageContext))
            return true;
          out.write("'>\n      <!-- get from Snip -->\n      <title>");
          if (_jspx_meth_c_out_5(_jspx_th_c_forEach_0, pageContext))
            return true;
          out.write("</title>\n      <!-- get from Snip, external Link needed -->\n      <link>");
          // The link matches rdf:about: url, then "/", then child.name.
          if (_jspx_meth_c_out_6(_jspx_th_c_forEach_0, pageContext))
            return true;
          out.write("/");
          if (_jspx_meth_c_out_7(_jspx_th_c_forEach_0, pageContext))
            return true;
          out.write("</link>\n    </item>\n  ");
          evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      // Reached after the last pass, or straight away when the body was skipped.
      if (_jspx_th_c_forEach_0.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } catch (Throwable _jspx_exception) {
      // the tag decides whether to rethrow; otherwise the page continues
      _jspx_th_c_forEach_0.doCatch(_jspx_exception);
      return false;
    } finally {
      // doFinally runs whether the loop ended normally, returned early or failed, and it runs
      // before release.
      _jspx_th_c_forEach_0.doFinally();
      _jspx_th_c_forEach_0.release();
    }
  }

  /**
   * Loop-body tags take the ForEachTag as parent. This one writes url, the first part of the
   * item's rdf:about.
   */
  private boolean _jspx_meth_c_out_3(Tag _jspx_th_c_forEach_0, PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_3 = new OutTag();
    try {
      _jspx_th_c_out_3.setPageContext(pageContext);
      _jspx_th_c_out_3.setParent(_jspx_th_c_forEach_0);
      _jspx_th_c_out_3.setValue("${url}");
      _jspx_th_c_out_3.doStartTag();
      if (_jspx_th_c_out_3.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_3.release();
    }
  }

  /**
   * Writes the current child's name after the "/" in rdf:about.
   */
  private boolean _jspx_meth_c_out_4(Tag _jspx_th_c_forEach_0, PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_4 = new OutTag();
    try {
      _jspx_th_c_out_4.setPageContext(pageContext);
      _jspx_th_c_out_4.setParent(_jspx_th_c_forEach_0);
      _jspx_th_c_out_4.setValue("${child.name}");
      _jspx_th_c_out_4.doStartTag();
      if (_jspx_th_c_out_4.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_4.release();
    }
  }

  /**
   * Writes child.name again, this time as the item title.
   */
  private boolean _jspx_meth_c_out_5(Tag _jspx_th_c_forEach_0, PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_5 = new OutTag();
    try {
      _jspx_th_c_out_5.setPageContext(pageContext);
      _jspx_th_c_out_5.setParent(_jspx_th_c_forEach_0);
      _jspx_th_c_out_5.setValue("${child.name}");
      _jspx_th_c_out_5.doStartTag();
      if (_jspx_th_c_out_5.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_5.release();
    }
  }

  /**
   * Writes url as the first part of the item link.
   */
  private boolean _jspx_meth_c_out_6(Tag _jspx_th_c_forEach_0, PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_6 = new OutTag();
    try {
      _jspx_th_c_out_6.setPageContext(pageContext);
      _jspx_th_c_out_6.setParent(_jspx_th_c_forEach_0);
      _jspx_th_c_out_6.setValue("${url}");
      _jspx_th_c_out_6.doStartTag();
      if (_jspx_th_c_out_6.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_6.release();
    }
  }

  /**
   * Writes child.name to finish the item link.
   */
  private boolean _jspx_meth_c_out_7(Tag _jspx_th_c_forEach_0, PageContext pageContext)
        throws Throwable {
    //  c:out
    OutTag _jspx_th_c_out_7 = new OutTag();
    try {
      _jspx_th_c_out_7.setPageContext(pageContext);
      _jspx_th_c_out_7.setParent(_jspx_th_c_forEach_0);
      _jspx_th_c_out_7.setValue("${child.name}");
      _jspx_th_c_out_7.doStartTag();
      if (_jspx_th_c_out_7.doEndTag() == Tag.SKIP_PAGE)
        return true;
      return false;
    } finally {
      _jspx_th_c_out_7.release();
    }
  }
}
