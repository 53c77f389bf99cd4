/**
 * Renders a login panel as HTML for each request. It writes a localized title, then two blocks,
 * each guarded by a permission tag. The first guard has role "Authenticated" with invert set. Its
 * block writes an optional error message with password-reset and registration links, then a POST
 * form to exec/authenticate prefilled with tmpLogin and carrying a hidden referer. The second
 * guard has the same role without invert, and its block writes a logoff prompt. Every custom tag
 * follows one lifecycle: set page context, parent and attributes, doStartTag, a body loop driven
 * by doAfterBody, doEndTag, and release in a finally. A SKIP_PAGE from any doEndTag ends rendering
 * early.
 */
public class login extends org.apache.jasper.runtime.HttpJspBase
{
   /**
    * Static, so it is shared by every instance of the class. It is checked before and again inside
    * the lock in _jspService, and once true, later requests skip _jspx_init.
    */
   private static boolean jspxInited = false;
   
   /**
    * Called from _jspService under the lock before the flag is set. It has no statements, so the
    * first request does no extra work here.
    */
   public final void _jspx_init()
      throws org.apache.jasper.runtime.JspException
   {
   }
   
   /**
    * Writes the whole page through the page context's writer. Every page object starts as null so
    * that the catch and finally blocks can test which ones were created before a failure.
    */
   public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException
   {
      javax.servlet.jsp.JspFactory _jspxFactory = null;
      javax.servlet.jsp.PageContext pageContext   = null;
      javax.servlet.http.HttpSession session      = null;
      javax.servlet.ServletContext application    = null;
      javax.servlet.ServletConfig config          = null;
      javax.servlet.jsp.JspWriter out             = null;
      Object page                                 = this;
      try {
         // The first test avoids taking the lock on ordinary requests. The second test, inside the
         // lock, stops a request that waited on the lock from initializing again.
         if (!jspxInited) {
            synchronized(this) {
               if (!jspxInited) {
                  _jspx_init();
                  jspxInited = true;
               }
            }
         }

         _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
         // The content type is set before the writer is obtained so that ISO-8859-1 governs the
         // encoding of everything written to out.
         response.setContentType("text/html;charset=ISO-8859-1");
         // The arguments are: no error page URL (""), a session is needed (true), an 8192-byte
         // buffer, and autoflush on (true). So a session is joined or created here, and output
         // reaches the client whenever the buffer fills.
         pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
         application = pageContext.getServletContext();
         config = pageContext.getServletConfig();
         session = pageContext.getSession();
         out = pageContext.getOut();

         out.write("\n\n");
         out.write("\n");
         out.write("\n");
         out.write("\n\n<div class=\"snip-wrapper\">\n ");
         out.write("<div class=\"snip-title\"><h1 class=\"snip-name\">");
         // A MessageTag with only a key and no body writes the localized text for "login.title" at
         // the current position. Release sits in a finally, so the tag is released even when a
         // SKIP_PAGE return leaves early.
         org.apache.taglibs.standard.tag.el.fmt.MessageTag tag0 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
         tag0.setPageContext(pageContext);
         tag0.setParent(null);
         tag0.setKey("login.title");
         // evaluate body content or empty
         try {
            tag0.doStartTag();
            // SKIP_PAGE stops the page at once. The outer finally still returns the page context,
            // so the closing divs at the end are never written in that case.
            if (tag0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
               return;
            }
         } finally {
            tag0.release();
         }
         out.write("</h1></div>\n ");
         out.write("<div class=\"snip-content\">\n  ");
         // This tag is top-level (its parent is null). Everything up to its doEndTag, meaning the
         // error block and the login form, is written only when doStartTag returns something other
         // than SKIP_BODY.
         org.snipsnap.jsp.CheckPermission tag1 = new org.snipsnap.jsp.CheckPermission();
         tag1.setPageContext(pageContext);
         tag1.setParent(null);
         tag1.setRoles("Authenticated");
         tag1.setInvert(new Boolean(true));
         // evaluate body content or empty
         try {
            int eval1 = tag1.doStartTag();
            if (eval1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
               // The body is written once. It is then repeated only while doAfterBody returns
               // EVAL_BODY_AGAIN. The body text goes straight to out, with no separate body
               // buffer.
               do {
                  out.write("\n   ");
                  out.write("\n   ");
                  org.apache.taglibs.standard.tag.el.core.IfTag tag2 = new org.apache.taglibs.standard.tag.el.core.IfTag();
                  tag2.setPageContext(pageContext);
                  // The parent link lets the nested tag find its enclosing permission tag through
                  // the standard parent chain.
                  tag2.setParent(tag1);
                  // The EL expression looks up "error" across the page, request, session and
                  // application scopes. A missing attribute counts as null, so the error block is
                  // then skipped.
                  tag2.setTest("${error != null}");
                  // evaluate body content or empty
                  try {
                     int eval2 = tag2.doStartTag();
                     if (eval2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                        do {
                           out.write("\n    <div class=\"error\">");
                           org.apache.taglibs.standard.tag.el.fmt.MessageTag tag3 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                           tag3.setPageContext(pageContext);
                           tag3.setParent(tag2);
                           tag3.setKey("login.error");
                           // evaluate body content or empty
                           try {
                              tag3.doStartTag();
                              if (tag3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 return;
                              }
                           } finally {
                              tag3.release();
                           }
                           out.write("</div>\n    ");
                           out.write("<div><b>");
                           org.apache.taglibs.standard.tag.el.fmt.MessageTag tag4 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                           tag4.setPageContext(pageContext);
                           tag4.setParent(tag2);
                           tag4.setKey("login.password.forgot");
                           // evaluate body content or empty
                           try {
                              tag4.doStartTag();
                              if (tag4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 return;
                              }
                           } finally {
                              tag4.release();
                           }
                           // The login parameter of this link is written by an OutTag. A null
                           // tmpLogin writes nothing, giving "login=" with an empty value.
                           out.write(" <a href=\"exec/forgot.jsp?login=");
                           org.apache.taglibs.standard.tag.el.core.OutTag tag5 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                           tag5.setPageContext(pageContext);
                           tag5.setParent(tag2);
                           tag5.setValue("${tmpLogin}");
                           // evaluate body content or empty
                           try {
                              tag5.doStartTag();
                              if (tag5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 return;
                              }
                           } finally {
                              tag5.release();
                           }
                           out.write("\">");
                           org.apache.taglibs.standard.tag.el.fmt.MessageTag tag6 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                           tag6.setPageContext(pageContext);
                           tag6.setParent(tag2);
                           tag6.setKey("login.password.reset");
                           // evaluate body content or empty
                           try {
                              tag6.doStartTag();
                              if (tag6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 return;
                              }
                           } finally {
                              tag6.release();
                           }
                           out.write("</a></b></div>\n    ");
                           // EL coerces the configuration value to a boolean, so null or false
                           // hides the registration line. This test runs only inside the error
                           // block, so the registration link appears only after a failed attempt.
                           org.apache.taglibs.standard.tag.el.core.IfTag tag7 = new org.apache.taglibs.standard.tag.el.core.IfTag();
                           tag7.setPageContext(pageContext);
                           tag7.setParent(tag2);
                           tag7.setTest("${app.configuration.allowRegister}");
                           // evaluate body content or empty
                           try {
                              int eval7 = tag7.doStartTag();
                              if (eval7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                 do {
                                    out.write("\n      ");
                                    out.write("<div><b>");
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag tag8 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    tag8.setPageContext(pageContext);
                                    tag8.setParent(tag7);
                                    tag8.setKey("login.not.registered");
                                    // evaluate body content or empty
                                    try {
                                       tag8.doStartTag();
                                       if (tag8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                          return;
                                       }
                                    } finally {
                                       tag8.release();
                                    }
                                    out.write(" <a href=\"exec/register.jsp?login=");
                                    org.apache.taglibs.standard.tag.el.core.OutTag tag9 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                                    tag9.setPageContext(pageContext);
                                    tag9.setParent(tag7);
                                    tag9.setValue("${tmpLogin}");
                                    // evaluate body content or empty
                                    try {
                                       tag9.doStartTag();
                                       if (tag9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                          return;
                                       }
                                    } finally {
                                       tag9.release();
                                    }
                                    out.write("\">");
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag tag10 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                                    tag10.setPageContext(pageContext);
                                    tag10.setParent(tag7);
                                    tag10.setKey("login.register.now");
                                    // evaluate body content or empty
                                    try {
                                       tag10.doStartTag();
                                       if (tag10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                          return;
                                       }
                                    } finally {
                                       tag10.release();
                                    }
                                    out.write("</a></b></div>\n    ");
                                    // The body of the registration IfTag is written once unless
                                    // doAfterBody asks for it again.
                                    int evalDoAfterBody = tag7.doAfterBody();
                                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
                                       break;
                                    }
                                 } while (true);
                              }
                              // The nested tag's end decision is checked before the enclosing
                              // error block continues. A SKIP_PAGE here abandons both levels.
                              if (tag7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                 return;
                              }
                           } finally {
                              tag7.release();
                           }
                           // A paragraph break separates the error and help lines from the form
                           // that follows.
                           out.write("\n    <p/>\n   ");
                           int evalDoAfterBody = tag2.doAfterBody();
                           if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
                              break;
                           }
                        } while (true);
                     }
                     if (tag2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag2.release();
                  }
                  out.write("\n   ");
                  // The form posts as multipart/form-data to a relative URL. The action therefore
                  // resolves against the current page's path, so the page must be served from a
                  // location where exec/authenticate is reachable beside it.
                  out.write("\n   <form class=\"form\" method=\"post\" action=\"exec/authenticate\" enctype=\"multipart/form-data\">\n    <table>\n     <tr><td><label for=\"login\">");
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag tag11 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                  tag11.setPageContext(pageContext);
                  tag11.setParent(tag1);
                  tag11.setKey("login.user.name");
                  // evaluate body content or empty
                  try {
                     tag11.doStartTag();
                     if (tag11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag11.release();
                  }
                  // The user name input is prefilled from tmpLogin. The password input written
                  // next always has an empty value, so a retry requires typing it again.
                  out.write("</label></td><td><input id=\"login\" name=\"login\" type=\"text\" size=\"20\" value=\"");
                  org.apache.taglibs.standard.tag.el.core.OutTag tag12 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                  tag12.setPageContext(pageContext);
                  tag12.setParent(tag1);
                  tag12.setValue("${tmpLogin}");
                  // evaluate body content or empty
                  try {
                     tag12.doStartTag();
                     if (tag12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag12.release();
                  }
                  out.write("\" tabindex=\"0\"/></td></tr>\n     <tr><td><label for=\"password\">");
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag tag13 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                  tag13.setPageContext(pageContext);
                  tag13.setParent(tag1);
                  tag13.setKey("login.password");
                  // evaluate body content or empty
                  try {
                     tag13.doStartTag();
                     if (tag13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag13.release();
                  }
                  // The submit button's label comes from a message key, inserted between the
                  // attribute's opening and closing quotes.
                  out.write("</label></td><td><input id=\"password\" name=\"password\" type=\"password\" size=\"20\" value=\"\" tabindex=\"0\"/></td></tr>\n     <tr><td class=\"form-buttons\" colspan=\"2\">\n      <input value=\"");
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag tag14 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                  tag14.setPageContext(pageContext);
                  tag14.setParent(tag1);
                  tag14.setKey("login.dialog.login");
                  // evaluate body content or empty
                  try {
                     tag14.doStartTag();
                     if (tag14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag14.release();
                  }
                  // Both buttons are of type submit but have different names, ok and cancel. A
                  // browser sends only the name of the clicked button, so the handler can tell
                  // which was pressed.
                  out.write("\" name=\"ok\" type=\"submit\" tabindex=\"0\"/>\n      <input value=\"");
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag tag15 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                  tag15.setPageContext(pageContext);
                  tag15.setParent(tag1);
                  tag15.setKey("dialog.cancel");
                  // evaluate body content or empty
                  try {
                     tag15.doStartTag();
                     if (tag15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag15.release();
                  }
                  out.write("\" name=\"cancel\" type=\"submit\" tabindex=\"0\"/>\n     </td></tr>\n    </table>\n    <input name=\"referer\" type=\"hidden\" value=\"");
                  org.apache.taglibs.standard.tag.el.core.OutTag tag16 = new org.apache.taglibs.standard.tag.el.core.OutTag();
                  tag16.setPageContext(pageContext);
                  tag16.setParent(tag1);
                  // If "referer" resolves to non-null in any scope, its value fills the hidden
                  // field. Otherwise the default below is used.
                  tag16.setValue("${referer}");
                  // The default reads the request's Referer header. For example, with no referer
                  // attribute and a header value of /space/start, the hidden field gets
                  // /space/start. With neither present, the field is empty.
                  tag16.setDefault("${header[\"REFERER\"]}");
                  // evaluate body content or empty
                  try {
                     tag16.doStartTag();
                     if (tag16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag16.release();
                  }
                  out.write("\"/>\n   </form>\n  ");
                  // Ends the guarded block after the form, unless the permission tag asks to
                  // repeat its body.
                  int evalDoAfterBody = tag1.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
                     break;
                  }
               } while (true);
            }
            // The permission tag's end decision is checked before the second block starts.
            if (tag1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
               return;
            }
         } finally {
            tag1.release();
         }
         out.write("\n\n  ");
         // Same role as the first guard but without invert. This tag decides whether the logoff
         // prompt is written.
         org.snipsnap.jsp.CheckPermission tag17 = new org.snipsnap.jsp.CheckPermission();
         tag17.setPageContext(pageContext);
         tag17.setParent(null);
         tag17.setRoles("Authenticated");
         // evaluate body content or empty
         try {
            int eval17 = tag17.doStartTag();
            if (eval17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
               do {
                  out.write("\n    ");
                  org.apache.taglibs.standard.tag.el.fmt.MessageTag tag18 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();
                  tag18.setPageContext(pageContext);
                  tag18.setParent(tag17);
                  tag18.setKey("login.want.to.logoff");
                  // evaluate body content or empty
                  try {
                     tag18.doStartTag();
                     // As with every MessageTag here, a SKIP_PAGE end ends the response before the
                     // closing divs.
                     if (tag18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                        return;
                     }
                  } finally {
                     tag18.release();
                  }
                  out.write("\n  ");
                  int evalDoAfterBody = tag17.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) {
                     break;
                  }
               } while (true);
            }
            // After this check, the shared closing markup is written whichever guarded blocks
            // rendered.
            if (tag17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
               return;
            }
         } finally {
            tag17.release();
         }
         out.write("\n ");
         // Closes the content and wrapper divs opened before the first guard. This is reached only
         // if no tag ended the page.
         out.write("</div>\n</div>\n");
      } catch (Throwable ex) {
         // Discards buffered, partial HTML so that error handling starts from an empty buffer.
         // This is skipped when the failure came before the writer existed, or when the writer has
         // no buffer.
         if (out != null && out.getBufferSize() != javax.servlet.jsp.JspWriter.NO_BUFFER)
            out.clearBuffer();
         // The Throwable is passed to the page context for error handling. Without a page context
         // this step is skipped.
         if (pageContext != null) pageContext.handlePageException(ex);
      } finally {
         // Runs on every exit, including the early returns after SKIP_PAGE, and returns the page
         // context to the factory it came from. The null check covers failures before the default
         // factory was obtained.
         if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      }
   }
}
