/*
 * Renders the navigation part of a multi-step configuration form: two hidden inputs that carry the
 * current step and prefix, then submit buttons chosen from the user's role and the step. For each
 * request, _jspService gets a PageContext from the default JspFactory and loads the "i18n.setup"
 * resource bundle into page scope. It then runs JSTL tag handlers in document order, writing
 * literal markup between them, and every button label is looked up in that bundle by key. If any
 * tag's doEndTag returns SKIP_PAGE, output stops there. Any Throwable clears the buffer and goes
 * to the page context's error handling, and the page context is released in a finally block once
 * the factory has been obtained.
 */
package admin.config;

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
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.el.core.IfTag;
import org.apache.taglibs.standard.tag.el.core.OutTag;
import org.apache.taglibs.standard.tag.el.core.WhenTag;
import org.apache.taglibs.standard.tag.el.fmt.MessageTag;
import org.apache.taglibs.standard.tag.el.fmt.SetBundleTag;

/**
 * Serves the navigation markup as a JSP page servlet on the Jasper HttpJspBase; all of its work
 * happens in _jspService.
 */
public class nav
  extends HttpJspBase
{
  /**
   * Becomes true after _jspx_init has run, so later requests pass the first check without taking
   * the lock.
   */
  private static boolean _jspx_inited = false;
  
  /**
   * Has an empty body, so the one-time setup step only sets the flag and prepares nothing.
   */
  public final void _jspx_init()
    throws JspException
  {}
  
  /**
   * Writes the whole fragment for one request into the page's JspWriter and leaves all buffering
   * and flushing to the page context. The variables are declared outside the try so that the catch
   * and finally blocks can test them for null when a failure comes before they are assigned.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    // Stays null until the default factory is fetched, and the finally block uses that to decide
    // whether there is a page context to release.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    try
    {
      // Checks the flag twice: the outer check skips the lock on most requests, and the inner
      // check stops a second thread that was waiting on the lock from running init again.
      if (!_jspx_inited) {
        synchronized (this)
        {
          if (!_jspx_inited)
          {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Sets the content type before the page context is created, so the writer obtained from it
      // encodes output as ISO-8859-1.
      response.setContentType("text/html;charset=ISO-8859-1");
      // Requests a page context that joins the HTTP session, with an 8192-byte output buffer and
      // autoflush turned on.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // Sends all literal markup and every tag's output through this one buffered writer, which is
      // what lets the catch block throw away partial output.
      out = pageContext.getOut();
      out.write(" ");
      out.write("\n\n");
      out.write("\n");
      out.write("\n\n");
      // Sets the localization context for the fmt:message tags further down; they resolve their
      // keys against the bundle this tag stores.
      SetBundleTag _jspx_th_fmt_setBundle_0 = new SetBundleTag();
      _jspx_th_fmt_setBundle_0.setPageContext(pageContext);
      // Has no enclosing tag, so its parent is null; nested handlers below get their enclosing
      // handler as parent instead.
      _jspx_th_fmt_setBundle_0.setParent(null);
      _jspx_th_fmt_setBundle_0.setBasename("i18n.setup");
      
      // Uses page scope, so the bundle is visible only while this request renders this page.
      _jspx_th_fmt_setBundle_0.setScope("page");
      
      // a tag whose doEndTag() returns SKIP_PAGE ends the page
      fmt_setBundle_0:
      {
        try
        {
          _jspx_th_fmt_setBundle_0.doStartTag();
          // Normal completion jumps past the return to the next output. Only SKIP_PAGE falls
          // through, and the finally block still runs release before the method returns.
          if (_jspx_th_fmt_setBundle_0.doEndTag() != Tag.SKIP_PAGE) {
            break fmt_setBundle_0;
          }
        }
        finally
        {
          // Runs in finally so the handler is released even when doStartTag or doEndTag throws.
          _jspx_th_fmt_setBundle_0.release();
        }
        return;
      }
      // Opens a hidden input and writes only the attribute's opening quote; the c:out that follows
      // writes the value and the next write closes it.
      out.write("\n\n<input type=\"hidden\" name=\"step\" value=\"");
      OutTag _jspx_th_c_out_0 = new OutTag();
      _jspx_th_c_out_0.setPageContext(pageContext);
      _jspx_th_c_out_0.setParent(null);
      
      // Has no escapeXml or default set, so the c:out keeps JSTL's default of escaping XML
      // characters such as quotes and angle brackets, and it writes an empty string when step is
      // null.
      _jspx_th_c_out_0.setValue("${step}");
      
      c_out_0:
      {
        try
        {
          _jspx_th_c_out_0.doStartTag();
          if (_jspx_th_c_out_0.doEndTag() != Tag.SKIP_PAGE) {
            break c_out_0;
          }
        }
        finally
        {
          _jspx_th_c_out_0.release();
        }
        return;
      }
      // Closes the step input and opens the prefix input in a single write, so prefix lands inside
      // the second value attribute.
      out.write("\"/>\n<input type=\"hidden\" name=\"prefix\" value=\"");
      OutTag _jspx_th_c_out_1 = new OutTag();
      _jspx_th_c_out_1.setPageContext(pageContext);
      _jspx_th_c_out_1.setParent(null);
      
      // Follows the same rules as the step value: escaped by default, and empty when prefix is
      // null.
      _jspx_th_c_out_1.setValue("${prefix}");
      
      c_out_1:
      {
        try
        {
          _jspx_th_c_out_1.doStartTag();
          if (_jspx_th_c_out_1.doEndTag() != Tag.SKIP_PAGE) {
            break c_out_1;
          }
        }
        finally
        {
          _jspx_th_c_out_1.release();
        }
        return;
      }
      out.write("\"/>\n");
      // Picks at most one child: the first when whose test is true, otherwise the otherwise child.
      // The children find this choose through setParent and record whether a branch has already
      // run.
      ChooseTag _jspx_th_c_choose_0 = new ChooseTag();
      _jspx_th_c_choose_0.setPageContext(pageContext);
      _jspx_th_c_choose_0.setParent(null);
      
      c_choose_0:
      {
        try
        {
          // A return of SKIP_BODY means none of the when/otherwise children run, and only
          // doEndTag is called.
          int _jspx_eval_c_choose_0 = _jspx_th_c_choose_0.doStartTag();
          if (_jspx_eval_c_choose_0 != Tag.SKIP_BODY) {
            // a body is evaluated again while doAfterBody() returns EVAL_BODY_AGAIN
            do
            {
              out.write("\n  ");
              WhenTag _jspx_th_c_when_0 = new WhenTag();
              _jspx_th_c_when_0.setPageContext(pageContext);
              // Gets the choose handler as its parent, which is how it can mark the choice as
              // taken so that the later otherwise skips its body.
              _jspx_th_c_when_0.setParent(_jspx_th_c_choose_0);
              
              // Takes the admin branch only when configuser is present and non-empty and its admin
              // property is true; for example, a null configuser makes empty true, the test false,
              // and the otherwise branch renders.
              _jspx_th_c_when_0.setTest("${not empty configuser && configuser.admin}");
              
              c_when_0:
              {
                try
                {
                  int _jspx_eval_c_when_0 = _jspx_th_c_when_0.doStartTag();
                  if (_jspx_eval_c_when_0 != Tag.SKIP_BODY) {
                    do
                    {
                      out.write("\n    ");
                      IfTag _jspx_th_c_if_0 = new IfTag();
                      _jspx_th_c_if_0.setPageContext(pageContext);
                      _jspx_th_c_if_0.setParent(_jspx_th_c_when_0);
                      
                      // Shows the save button to admins on every step except the five listed; for
                      // example, step 'database' shows it and step 'users' hides it, and a null
                      // step also shows it because each == comparison is false.
                      _jspx_th_c_if_0.setTest("${not(step == 'import' || step == 'export' || step == 'users' || step == 'search' || step == 'maintenance')}");
                      
                      c_if_0:
                      {
                        try
                        {
                          int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
                          if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
                            do
                            {
                              // Submits under the name "save", with its label taken from the
                              // config.nav.save key of the page-scoped bundle.
                              out.write("\n      <input type=\"submit\" name=\"save\" value=\"");
                              MessageTag _jspx_th_fmt_message_0 = new MessageTag();
                              _jspx_th_fmt_message_0.setPageContext(pageContext);
                              _jspx_th_fmt_message_0.setParent(_jspx_th_c_if_0);
                              
                              _jspx_th_fmt_message_0.setKey("config.nav.save");
                              
                              fmt_message_0:
                              {
                                try
                                {
                                  _jspx_th_fmt_message_0.doStartTag();
                                  if (_jspx_th_fmt_message_0.doEndTag() != Tag.SKIP_PAGE) {
                                    break fmt_message_0;
                                  }
                                }
                                finally
                                {
                                  _jspx_th_fmt_message_0.release();
                                }
                                return;
                              }
                              out.write("\"/>\n    ");
                            } while (_jspx_th_c_if_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // The if tag's end is checked even when its body was skipped, so a
                          // SKIP_PAGE from it still ends the page.
                          if (_jspx_th_c_if_0.doEndTag() != Tag.SKIP_PAGE) {
                            break c_if_0;
                          }
                        }
                        finally
                        {
                          _jspx_th_c_if_0.release();
                        }
                        return;
                      }
                      out.write("\n  ");
                    } while (_jspx_th_c_when_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  // Ends the admin branch, and the page continues with the whitespace before the
                  // otherwise tag.
                  if (_jspx_th_c_when_0.doEndTag() != Tag.SKIP_PAGE) {
                    break c_when_0;
                  }
                }
                finally
                {
                  _jspx_th_c_when_0.release();
                }
                return;
              }
              out.write("\n  ");
              // Renders only when the admin when-test was false, because the shared choose parent
              // already records a branch that has run.
              OtherwiseTag _jspx_th_c_otherwise_0 = new OtherwiseTag();
              _jspx_th_c_otherwise_0.setPageContext(pageContext);
              _jspx_th_c_otherwise_0.setParent(_jspx_th_c_choose_0);
              
              c_otherwise_0:
              {
                try
                {
                  int _jspx_eval_c_otherwise_0 = _jspx_th_c_otherwise_0.doStartTag();
                  if (_jspx_eval_c_otherwise_0 != Tag.SKIP_BODY) {
                    do
                    {
                      out.write("\n    ");
                      IfTag _jspx_th_c_if_1 = new IfTag();
                      _jspx_th_c_if_1.setPageContext(pageContext);
                      _jspx_th_c_if_1.setParent(_jspx_th_c_otherwise_0);
                      
                      // Hides the previous button on the 'database' and 'login' steps; for a null
                      // step both inequalities hold in EL, so the button is shown.
                      _jspx_th_c_if_1.setTest("${step != 'database' && step != 'login'}");
                      
                      c_if_1:
                      {
                        try
                        {
                          int _jspx_eval_c_if_1 = _jspx_th_c_if_1.doStartTag();
                          if (_jspx_eval_c_if_1 != Tag.SKIP_BODY) {
                            do
                            {
                              // Submits under the name "previous", with its label from
                              // config.nav.previous; the tag is closed with ">" rather than "/>".
                              out.write("\n      <input type=\"submit\" name=\"previous\" value=\"");
                              MessageTag _jspx_th_fmt_message_1 = new MessageTag();
                              _jspx_th_fmt_message_1.setPageContext(pageContext);
                              _jspx_th_fmt_message_1.setParent(_jspx_th_c_if_1);
                              
                              _jspx_th_fmt_message_1.setKey("config.nav.previous");
                              
                              fmt_message_1:
                              {
                                try
                                {
                                  _jspx_th_fmt_message_1.doStartTag();
                                  if (_jspx_th_fmt_message_1.doEndTag() != Tag.SKIP_PAGE) {
                                    break fmt_message_1;
                                  }
                                }
                                finally
                                {
                                  _jspx_th_fmt_message_1.release();
                                }
                                return;
                              }
                              out.write("\">\n    ");
                            } while (_jspx_th_c_if_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          if (_jspx_th_c_if_1.doEndTag() != Tag.SKIP_PAGE) {
                            break c_if_1;
                          }
                        }
                        finally
                        {
                          _jspx_th_c_if_1.release();
                        }
                        return;
                      }
                      out.write("\n    ");
                      // Decides the forward button for non-admin users, either the finish-step
                      // advanced control or a plain next button.
                      ChooseTag _jspx_th_c_choose_1 = new ChooseTag();
                      _jspx_th_c_choose_1.setPageContext(pageContext);
                      _jspx_th_c_choose_1.setParent(_jspx_th_c_otherwise_0);
                      
                      c_choose_1:
                      {
                        try
                        {
                          int _jspx_eval_c_choose_1 = _jspx_th_c_choose_1.doStartTag();
                          if (_jspx_eval_c_choose_1 != Tag.SKIP_BODY) {
                            do
                            {
                              out.write("\n      ");
                              WhenTag _jspx_th_c_when_1 = new WhenTag();
                              _jspx_th_c_when_1.setPageContext(pageContext);
                              _jspx_th_c_when_1.setParent(_jspx_th_c_choose_1);
                              
                              // Matches only the literal step value 'finish'; every other step,
                              // including null, falls to the otherwise below.
                              _jspx_th_c_when_1.setTest("${step == 'finish'}");
                              
                              c_when_1:
                              {
                                try
                                {
                                  int _jspx_eval_c_when_1 = _jspx_th_c_when_1.doStartTag();
                                  if (_jspx_eval_c_when_1 != Tag.SKIP_BODY) {
                                    do
                                    {
                                      out.write("\n        ");
                                      IfTag _jspx_th_c_if_2 = new IfTag();
                                      _jspx_th_c_if_2.setPageContext(pageContext);
                                      _jspx_th_c_if_2.setParent(_jspx_th_c_when_1);
                                      
                                      // Applies only while advanced is missing, null or an empty
                                      // string. If it is already set on the finish step, this
                                      // branch writes nothing, so no forward button appears at
                                      // all.
                                      _jspx_th_c_if_2.setTest("${empty advanced}");
                                      
                                      c_if_2:
                                      {
                                        try
                                        {
                                          int _jspx_eval_c_if_2 = _jspx_th_c_if_2.doStartTag();
                                          if (_jspx_eval_c_if_2 != Tag.SKIP_BODY) {
                                            do
                                            {
                                              // Posts advanced=true with the form and adds a next
                                              // button that starts disabled. The button's id
                                              // submit.advanced lets it be referenced in the page,
                                              // and its label comes from config.nav.advanced.
                                              out.write("\n          <input type=\"hidden\" name=\"advanced\" value=\"true\">\n          <input disabled=\"disabled\" id=\"submit.advanced\" type=\"submit\" name=\"next\" value=\"");
                                              MessageTag _jspx_th_fmt_message_2 = new MessageTag();
                                              _jspx_th_fmt_message_2.setPageContext(pageContext);
                                              _jspx_th_fmt_message_2.setParent(_jspx_th_c_if_2);
                                              
                                              _jspx_th_fmt_message_2.setKey("config.nav.advanced");
                                              
                                              fmt_message_2:
                                              {
                                                try
                                                {
                                                  _jspx_th_fmt_message_2.doStartTag();
                                                  if (_jspx_th_fmt_message_2.doEndTag() != Tag.SKIP_PAGE) {
                                                    break fmt_message_2;
                                                  }
                                                }
                                                finally
                                                {
                                                  _jspx_th_fmt_message_2.release();
                                                }
                                                return;
                                              }
                                              out.write("\">\n        ");
                                            } while (_jspx_th_c_if_2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                          }
                                          if (_jspx_th_c_if_2.doEndTag() != Tag.SKIP_PAGE) {
                                            break c_if_2;
                                          }
                                        }
                                        finally
                                        {
                                          _jspx_th_c_if_2.release();
                                        }
                                        return;
                                      }
                                      out.write("\n      ");
                                    } while (_jspx_th_c_when_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  }
                                  if (_jspx_th_c_when_1.doEndTag() != Tag.SKIP_PAGE) {
                                    break c_when_1;
                                  }
                                }
                                finally
                                {
                                  _jspx_th_c_when_1.release();
                                }
                                return;
                              }
                              out.write("\n      ");
                              // Runs for every non-admin step except 'finish', because the finish
                              // when above has already claimed the choice in that case.
                              OtherwiseTag _jspx_th_c_otherwise_1 = new OtherwiseTag();
                              _jspx_th_c_otherwise_1.setPageContext(pageContext);
                              _jspx_th_c_otherwise_1.setParent(_jspx_th_c_choose_1);
                              
                              c_otherwise_1:
                              {
                                try
                                {
                                  int _jspx_eval_c_otherwise_1 = _jspx_th_c_otherwise_1.doStartTag();
                                  if (_jspx_eval_c_otherwise_1 != Tag.SKIP_BODY) {
                                    do
                                    {
                                      // Submits under the name "next", so the form handler sees it
                                      // under the same name as the advanced button rendered on the
                                      // finish step.
                                      out.write("\n        <input type=\"submit\" name=\"next\" value=\"");
                                      MessageTag _jspx_th_fmt_message_3 = new MessageTag();
                                      _jspx_th_fmt_message_3.setPageContext(pageContext);
                                      _jspx_th_fmt_message_3.setParent(_jspx_th_c_otherwise_1);
                                      
                                      _jspx_th_fmt_message_3.setKey("config.nav.next");
                                      
                                      fmt_message_3:
                                      {
                                        try
                                        {
                                          _jspx_th_fmt_message_3.doStartTag();
                                          if (_jspx_th_fmt_message_3.doEndTag() != Tag.SKIP_PAGE) {
                                            break fmt_message_3;
                                          }
                                        }
                                        finally
                                        {
                                          _jspx_th_fmt_message_3.release();
                                        }
                                        return;
                                      }
                                      out.write("\">\n      ");
                                    } while (_jspx_th_c_otherwise_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                                  }
                                  if (_jspx_th_c_otherwise_1.doEndTag() != Tag.SKIP_PAGE) {
                                    break c_otherwise_1;
                                  }
                                }
                                finally
                                {
                                  _jspx_th_c_otherwise_1.release();
                                }
                                return;
                              }
                              out.write("\n    ");
                            } while (_jspx_th_c_choose_1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                          }
                          // Closes the inner choose; a normal end returns to the outer otherwise
                          // body, which then writes its trailing whitespace.
                          if (_jspx_th_c_choose_1.doEndTag() != Tag.SKIP_PAGE) {
                            break c_choose_1;
                          }
                        }
                        finally
                        {
                          _jspx_th_c_choose_1.release();
                        }
                        return;
                      }
                      out.write("\n  ");
                    } while (_jspx_th_c_otherwise_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                  }
                  if (_jspx_th_c_otherwise_0.doEndTag() != Tag.SKIP_PAGE) {
                    break c_otherwise_0;
                  }
                }
                finally
                {
                  _jspx_th_c_otherwise_0.release();
                }
                return;
              }
              out.write("\n");
            } while (_jspx_th_c_choose_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Ends the outer choose, after which only a final newline is written.
          if (_jspx_th_c_choose_0.doEndTag() != Tag.SKIP_PAGE) {
            break c_choose_0;
          }
        }
        finally
        {
          _jspx_th_c_choose_0.release();
        }
        return;
      }
      out.write("\n");
    }
    catch (Throwable t)
    {
      // Discards whatever markup is still in the buffer so the error handling does not follow a
      // half-written fragment; an unbuffered writer has nothing to discard.
      if ((out != null) && (out.getBufferSize() != JspWriter.NO_BUFFER)) {
        out.clearBuffer();
      }
      if (pageContext != null) {
        // Hands the throwable to the page context, which applies the page's error handling; this
        // runs only if the page context was created before the failure.
        pageContext.handlePageException(t);
      }
    }
    finally
    {
      // Returns the page context to the factory that created it; this is skipped when the failure
      // came before the factory was fetched, for example inside _jspx_init.
      if (_jspxFactory != null) {
        _jspxFactory.releasePageContext(pageContext);
      }
    }
  }
}
