/*
 * Renders the HTML dialog for adding or editing a label on a snip, using JSTL core and fmt tags
 * plus a CheckPermission tag. _jspService gets a page context and writer, then moves each tag
 * through the same sequence: set page context and parent, set attributes, doStartTag, repeat the
 * body while doAfterBody returns EVAL_BODY_AGAIN, doEndTag, and release in a finally block. The
 * first CheckPermission tag wraps the title, an optional error box and a form that posts to
 * exec/storelabel. A second CheckPermission tag, with its invert flag set, wraps a login prompt.
 * Every write goes through the local variable out, which is swapped for a buffered body writer
 * whenever a message or param tag asks for one and is restored afterwards.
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
import org.apache.taglibs.standard.tag.el.fmt.ParamTag;
import org.snipsnap.jsp.CheckPermission;

/**
 * Page servlet on the Jasper runtime base class, which calls _jspService for each request. Its
 * only field is the static jspInited flag, so all other state is local to a single request.
 */
public class addlabel extends HttpJspBase {

  /**
   * Initialisation hook, run once before the first request is served. Its body is empty, so the
   * guarded call in _jspService does nothing beyond setting the flag.
   */
  public final void _jspx_init() throws JspException {

  }

  /**
   * Static, so it is shared by every instance of this class. Once it is true it stays true, and
   * later requests skip the synchronized block.
   */
  private static boolean jspInited = false;
  /**
   * Serves one request by building the page context and writing the dialog markup through the tag
   * tree. It returns early, leaving the rest of the page unwritten, when any tag's doEndTag
   * returns SKIP_PAGE. The enclosing finally blocks still release each open tag and the page
   * context on that path.
   */
  public void _jspService(final HttpServletRequest request,
                          final HttpServletResponse response)
    throws IOException, ServletException
  {

    // These are declared null outside the try so that the catch and finally blocks can test which
    // resources were obtained before a failure.
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    try {

      // The unsynchronized read avoids taking a lock on every request. The second read inside the
      // lock stops a thread that waited on this instance's lock from running _jspx_init again.
      if (!jspInited) {
        synchronized (this) {
          if (!jspInited) {
            _jspx_init();
            jspInited = true;
          }
        }
      }
      // The default factory supplies the page context, and the same factory gets it back in the
      // finally block.
      _jspxFactory = JspFactory.getDefaultFactory();
      // Content type and charset are set before the page context creates the writer, because a
      // response's character encoding can no longer change once its writer has been obtained.
      response.setContentType("text/html;charset=ISO-8859-1");
      // The remaining arguments ask for a session, an output buffer size of 8192 and automatic
      // flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      // out starts as the page writer but is reassigned whenever body content is pushed or popped.
      // Every later write must therefore use its current value, not a copy saved earlier.
      out = pageContext.getOut();

      out.write("\n ");
      out.write("\n\n");
      out.write("\n");
      out.write("\n");
      // Opens the wrapper div that is closed at the very end of the page, after both permission
      // tags.
      out.write("\n\n<div class=\"snip-wrapper\">\n  ");

      // First permission gate. The roles, the permission and the unevaluated ${snip} expression
      // are all passed as strings, and doStartTag decides whether the editing dialog below is
      // written.
      CheckPermission _jspx_th_snip_005fCheckPermission_005f0 = new CheckPermission();
      _jspx_th_snip_005fCheckPermission_005f0.setPageContext(pageContext);
      // A null parent marks a top-level tag. Nested tags get their enclosing tag as parent, so a
      // when tag can reach its choose tag and a param tag can reach its message tag.
      _jspx_th_snip_005fCheckPermission_005f0.setParent(null);
      _jspx_th_snip_005fCheckPermission_005f0.setRoles("Authenticated");
      _jspx_th_snip_005fCheckPermission_005f0.setPermission("Edit");
      _jspx_th_snip_005fCheckPermission_005f0.setSnip("${snip}");
      try {
        int _jspx_eval_snip_005fCheckPermission_005f0 = _jspx_th_snip_005fCheckPermission_005f0.doStartTag();
        // SKIP_BODY here leaves out the whole dialog, from the title through the form. Output then
        // resumes after this tag's doEndTag.
        if (_jspx_eval_snip_005fCheckPermission_005f0 != Tag.SKIP_BODY) {
          // The body runs again only while doAfterBody returns EVAL_BODY_AGAIN. A tag that returns
          // SKIP_BODY there emits its body once.
          do {
            out.write("\n    <div class=\"snip-title\">\n     <h1 class=\"snip-name\">\n      ");

            // Chooses the title. The when and otherwise children share this choose tag as parent,
            // and once the when branch runs the otherwise branch is skipped, so exactly one title
            // is written.
            ChooseTag _jspx_th_c_005fchoose_005f0 = new ChooseTag();
            _jspx_th_c_005fchoose_005f0.setPageContext(pageContext);
            _jspx_th_c_005fchoose_005f0.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            try {
              int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
              if (_jspx_eval_c_005fchoose_005f0 != Tag.SKIP_BODY) {
                do {
                  out.write("\n       ");

                  WhenTag _jspx_th_c_005fwhen_005f0 = new WhenTag();
                  _jspx_th_c_005fwhen_005f0.setPageContext(pageContext);
                  _jspx_th_c_005fwhen_005f0.setParent(_jspx_th_c_005fchoose_005f0);
                  // The expression string is evaluated when doStartTag runs. empty is true when
                  // edit is missing, null, or an empty string or collection, and that case selects
                  // the add title. Any non-empty edit value falls through to the otherwise branch
                  // and the edit title.
                  _jspx_th_c_005fwhen_005f0.setTest("${empty(edit)}");
                  try {
                    int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
                    if (_jspx_eval_c_005fwhen_005f0 != Tag.SKIP_BODY) {
                      do {
                        out.write("\n        ");

                        // Looks up snip.labels.add.title in the active resource bundle and formats
                        // it with the two param children below. They fill {0} and {1} in the order
                        // they appear.
                        MessageTag _jspx_th_fmt_005fmessage_005f0 = new MessageTag();
                        _jspx_th_fmt_005fmessage_005f0.setPageContext(pageContext);
                        _jspx_th_fmt_005fmessage_005f0.setParent(_jspx_th_c_005fwhen_005f0);
                        _jspx_th_fmt_005fmessage_005f0.setKey("snip.labels.add.title");
                        try {
                          int _jspx_eval_fmt_005fmessage_005f0 = _jspx_th_fmt_005fmessage_005f0.doStartTag();
                          if (_jspx_eval_fmt_005fmessage_005f0 != Tag.SKIP_BODY) {
                            try {
                              // A start value of EVAL_BODY_INCLUDE lets the body write
                              // straight through; any other non-skip value asks for buffering, so
                              // a BodyContent is pushed and becomes "out" for everything written
                              // inside the message body. The matching test in the finally block
                              // must stay identical, or the writer stack goes out of balance.
                              if (_jspx_eval_fmt_005fmessage_005f0 != Tag.EVAL_BODY_INCLUDE) {
                                out = pageContext.pushBody();
                                _jspx_th_fmt_005fmessage_005f0.setBodyContent((BodyContent)out);
                                _jspx_th_fmt_005fmessage_005f0.doInitBody();
                              }
                              do {
                                // When the body is buffered, this whitespace goes into the
                                // message's body content instead of the page. Because a key is
                                // set, that content is not used as the message text.
                                out.write("\n         ");

                                // The first param, the snip's XMLName, fills {0}.
                                ParamTag _jspx_th_fmt_005fparam_005f0 = new ParamTag();
                                _jspx_th_fmt_005fparam_005f0.setPageContext(pageContext);
                                _jspx_th_fmt_005fparam_005f0.setParent(_jspx_th_fmt_005fmessage_005f0);
                                _jspx_th_fmt_005fparam_005f0.setValue("${snip.XMLName}");
                                try {
                                  // A param writes nothing itself. Its doEndTag hands its
                                  // evaluated value to the enclosing message tag.
                                  _jspx_th_fmt_005fparam_005f0.doStartTag();
                                  if (_jspx_th_fmt_005fparam_005f0.doEndTag() == Tag.SKIP_PAGE) {
                                    return;
                                  }
                                } finally {
                                  // release in the finally block runs on the SKIP_PAGE return and
                                  // on exceptions alike.
                                  _jspx_th_fmt_005fparam_005f0.release();
                                }
                                out.write("\n         ");

                                // The second param, label.type, fills {1}. Swapping this block
                                // with the one above would swap the two values in the title.
                                ParamTag _jspx_th_fmt_005fparam_005f1 = new ParamTag();
                                _jspx_th_fmt_005fparam_005f1.setPageContext(pageContext);
                                _jspx_th_fmt_005fparam_005f1.setParent(_jspx_th_fmt_005fmessage_005f0);
                                _jspx_th_fmt_005fparam_005f1.setValue("${label.type}");
                                try {
                                  _jspx_th_fmt_005fparam_005f1.doStartTag();
                                  if (_jspx_th_fmt_005fparam_005f1.doEndTag() == Tag.SKIP_PAGE) {
                                    return;
                                  }
                                } finally {
                                  _jspx_th_fmt_005fparam_005f1.release();
                                }
                                out.write("\n        ");
                                int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f0.doAfterBody();
                                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                  break;
                              } while (true);
                            } finally {
                              // popBody returns the enclosing writer, and out must be set back to
                              // it. Otherwise the text after the message would go into the
                              // message's buffer instead of reaching the page.
                              if (_jspx_eval_fmt_005fmessage_005f0 != Tag.EVAL_BODY_INCLUDE) {
                                out = pageContext.popBody();
                              }
                            }
                          }
                          // doEndTag formats the looked-up text with the collected params and
                          // writes it to out. By this point out is the page writer again.
                          if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                          }
                        } finally {
                          _jspx_th_fmt_005fmessage_005f0.release();
                        }
                        out.write("\n       ");
                        int evalDoAfterBody = _jspx_th_c_005fwhen_005f0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                    }
                    // SKIP_PAGE from any doEndTag returns from _jspService at once. The enclosing
                    // finally blocks still release the open tags and the page context.
                    if (_jspx_th_c_005fwhen_005f0.doEndTag() == Tag.SKIP_PAGE) {
                      return;
                    }
                  } finally {
                    _jspx_th_c_005fwhen_005f0.release();
                  }
                  out.write("\n       ");

                  // Runs only if the when branch above did not. It uses the edit title key with
                  // the same two params.
                  OtherwiseTag _jspx_th_c_005fotherwise_005f0 = new OtherwiseTag();
                  _jspx_th_c_005fotherwise_005f0.setPageContext(pageContext);
                  _jspx_th_c_005fotherwise_005f0.setParent(_jspx_th_c_005fchoose_005f0);
                  try {
                    int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
                    if (_jspx_eval_c_005fotherwise_005f0 != Tag.SKIP_BODY) {
                      do {
                        out.write("\n        ");

                        MessageTag _jspx_th_fmt_005fmessage_005f1 = new MessageTag();
                        _jspx_th_fmt_005fmessage_005f1.setPageContext(pageContext);
                        _jspx_th_fmt_005fmessage_005f1.setParent(_jspx_th_c_005fotherwise_005f0);
                        _jspx_th_fmt_005fmessage_005f1.setKey("snip.labels.edit.title");
                        try {
                          int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
                          if (_jspx_eval_fmt_005fmessage_005f1 != Tag.SKIP_BODY) {
                            try {
                              if (_jspx_eval_fmt_005fmessage_005f1 != Tag.EVAL_BODY_INCLUDE) {
                                out = pageContext.pushBody();
                                _jspx_th_fmt_005fmessage_005f1.setBodyContent((BodyContent)out);
                                _jspx_th_fmt_005fmessage_005f1.doInitBody();
                              }
                              do {
                                out.write("\n         ");

                                // Same param layout as the add title: XMLName is {0} and
                                // label.type is {1}.
                                ParamTag _jspx_th_fmt_005fparam_005f2 = new ParamTag();
                                _jspx_th_fmt_005fparam_005f2.setPageContext(pageContext);
                                _jspx_th_fmt_005fparam_005f2.setParent(_jspx_th_fmt_005fmessage_005f1);
                                _jspx_th_fmt_005fparam_005f2.setValue("${snip.XMLName}");
                                try {
                                  _jspx_th_fmt_005fparam_005f2.doStartTag();
                                  if (_jspx_th_fmt_005fparam_005f2.doEndTag() == Tag.SKIP_PAGE) {
                                    return;
                                  }
                                } finally {
                                  _jspx_th_fmt_005fparam_005f2.release();
                                }
                                out.write("\n         ");

                                ParamTag _jspx_th_fmt_005fparam_005f3 = new ParamTag();
                                _jspx_th_fmt_005fparam_005f3.setPageContext(pageContext);
                                _jspx_th_fmt_005fparam_005f3.setParent(_jspx_th_fmt_005fmessage_005f1);
                                _jspx_th_fmt_005fparam_005f3.setValue("${label.type}");
                                try {
                                  _jspx_th_fmt_005fparam_005f3.doStartTag();
                                  if (_jspx_th_fmt_005fparam_005f3.doEndTag() == Tag.SKIP_PAGE) {
                                    return;
                                  }
                                } finally {
                                  _jspx_th_fmt_005fparam_005f3.release();
                                }
                                out.write("\n        ");
                                int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f1.doAfterBody();
                                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                  break;
                              } while (true);
                            } finally {
                              if (_jspx_eval_fmt_005fmessage_005f1 != Tag.EVAL_BODY_INCLUDE) {
                                out = pageContext.popBody();
                              }
                            }
                          }
                          if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                          }
                        } finally {
                          _jspx_th_fmt_005fmessage_005f1.release();
                        }
                        out.write("\n       ");
                        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f0.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                    }
                    if (_jspx_th_c_005fotherwise_005f0.doEndTag() == Tag.SKIP_PAGE) {
                      return;
                    }
                  } finally {
                    _jspx_th_c_005fotherwise_005f0.release();
                  }
                  out.write("\n      ");
                  int evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_c_005fchoose_005f0.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_c_005fchoose_005f0.release();
            }
            out.write("\n     </h1>\n    </div>\n    <div class=\"snip-content\">\n      ");

            // Error box, written only when an error value is present.
            IfTag _jspx_th_c_005fif_005f0 = new IfTag();
            _jspx_th_c_005fif_005f0.setPageContext(pageContext);
            _jspx_th_c_005fif_005f0.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            // EL resolves error by searching the page, request, session and application scopes in
            // turn. If no scope holds it, the test is false and both the box and its <p/> spacer
            // are left out.
            _jspx_th_c_005fif_005f0.setTest("${error != null}");
            try {
              int _jspx_eval_c_005fif_005f0 = _jspx_th_c_005fif_005f0.doStartTag();
              if (_jspx_eval_c_005fif_005f0 != Tag.SKIP_BODY) {
                do {
                  out.write("\n        <div class=\"error\">");

                  // c:out escapes XML by default, so characters such as < and & in the error text
                  // are written as entities.
                  OutTag _jspx_th_c_005fout_005f0 = new OutTag();
                  _jspx_th_c_005fout_005f0.setPageContext(pageContext);
                  _jspx_th_c_005fout_005f0.setParent(_jspx_th_c_005fif_005f0);
                  _jspx_th_c_005fout_005f0.setValue("${error}");
                  try {
                    _jspx_th_c_005fout_005f0.doStartTag();
                    if (_jspx_th_c_005fout_005f0.doEndTag() == Tag.SKIP_PAGE) {
                      return;
                    }
                  } finally {
                    _jspx_th_c_005fout_005f0.release();
                  }
                  out.write("</div>\n        <p/>\n      ");
                  int evalDoAfterBody = _jspx_th_c_005fif_005f0.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_c_005fif_005f0.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_c_005fif_005f0.release();
            }
            // Opens a form that posts as multipart/form-data to exec/storelabel. The hidden fields
            // that follow carry the snip name, label type and label name to that handler.
            out.write("\n      <div class=\"snip-input\">\n        <form class=\"form\" name=\"f\" method=\"post\" action=\"exec/storelabel\" enctype=\"multipart/form-data\">\n          <input name=\"snipname\" type=\"hidden\" value=\"");

            // Each hidden value is written by c:out with default escaping, so a quote inside the
            // value is written as an entity instead of ending the value attribute.
            OutTag _jspx_th_c_005fout_005f1 = new OutTag();
            _jspx_th_c_005fout_005f1.setPageContext(pageContext);
            _jspx_th_c_005fout_005f1.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            _jspx_th_c_005fout_005f1.setValue("${snip.name}");
            try {
              _jspx_th_c_005fout_005f1.doStartTag();
              if (_jspx_th_c_005fout_005f1.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_c_005fout_005f1.release();
            }
            out.write("\"/>\n          <input name=\"labeltype\" type=\"hidden\" value=\"");

            OutTag _jspx_th_c_005fout_005f2 = new OutTag();
            _jspx_th_c_005fout_005f2.setPageContext(pageContext);
            _jspx_th_c_005fout_005f2.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            // The same label.type value also filled {1} of the title above.
            _jspx_th_c_005fout_005f2.setValue("${label.type}");
            try {
              _jspx_th_c_005fout_005f2.doStartTag();
              if (_jspx_th_c_005fout_005f2.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_c_005fout_005f2.release();
            }
            out.write("\"/>\n          <input name=\"labelname\" type=\"hidden\" value=\"");

            OutTag _jspx_th_c_005fout_005f3 = new OutTag();
            _jspx_th_c_005fout_005f3.setPageContext(pageContext);
            _jspx_th_c_005fout_005f3.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            // If label or its name is null and no default is set, c:out writes nothing, leaving
            // the value attribute empty.
            _jspx_th_c_005fout_005f3.setValue("${label.name}");
            try {
              _jspx_th_c_005fout_005f3.doStartTag();
              if (_jspx_th_c_005fout_005f3.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_c_005fout_005f3.release();
            }
            out.write("\"/>\n          <table border=\"0\" cellpadding=\"0\" cellspacing=\"0\">\n            <tr><td>");

            // the label's input proxy renders HTML form fields, so it is written unescaped
            OutTag _jspx_th_c_005fout_005f4 = new OutTag();
            _jspx_th_c_005fout_005f4.setPageContext(pageContext);
            _jspx_th_c_005fout_005f4.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            _jspx_th_c_005fout_005f4.setValue("${label.inputProxy}");
            // escapeXml is passed as the string "false", and this tag evaluates it to a boolean
            // when doStartTag runs.
            _jspx_th_c_005fout_005f4.setEscapeXml("false");
            try {
              _jspx_th_c_005fout_005f4.doStartTag();
              if (_jspx_th_c_005fout_005f4.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_c_005fout_005f4.release();
            }
            out.write("</td></tr>\n            <tr>\n              <td colspan=\"3\" class=\"form-buttons\">\n                ");

            // Picks the submit button label with the same empty(edit) test used for the title:
            // snip.labels.add or snip.labels.save. Both buttons are named add, so the submitted
            // parameter name is the same whether adding or editing.
            ChooseTag _jspx_th_c_005fchoose_005f1 = new ChooseTag();
            _jspx_th_c_005fchoose_005f1.setPageContext(pageContext);
            _jspx_th_c_005fchoose_005f1.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            try {
              int _jspx_eval_c_005fchoose_005f1 = _jspx_th_c_005fchoose_005f1.doStartTag();
              if (_jspx_eval_c_005fchoose_005f1 != Tag.SKIP_BODY) {
                do {
                  out.write("\n                  ");

                  WhenTag _jspx_th_c_005fwhen_005f1 = new WhenTag();
                  _jspx_th_c_005fwhen_005f1.setPageContext(pageContext);
                  _jspx_th_c_005fwhen_005f1.setParent(_jspx_th_c_005fchoose_005f1);
                  _jspx_th_c_005fwhen_005f1.setTest("${empty(edit)}");
                  try {
                    int _jspx_eval_c_005fwhen_005f1 = _jspx_th_c_005fwhen_005f1.doStartTag();
                    if (_jspx_eval_c_005fwhen_005f1 != Tag.SKIP_BODY) {
                      do {
                        out.write("\n                    <input value=\"");

                        // This message has no params and no body, so its looked-up text is written
                        // directly into the button's value attribute.
                        MessageTag _jspx_th_fmt_005fmessage_005f2 = new MessageTag();
                        _jspx_th_fmt_005fmessage_005f2.setPageContext(pageContext);
                        _jspx_th_fmt_005fmessage_005f2.setParent(_jspx_th_c_005fwhen_005f1);
                        _jspx_th_fmt_005fmessage_005f2.setKey("snip.labels.add");
                        try {
                          _jspx_th_fmt_005fmessage_005f2.doStartTag();
                          if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                          }
                        } finally {
                          _jspx_th_fmt_005fmessage_005f2.release();
                        }
                        out.write("\" name=\"add\" type=\"submit\"/>\n                  ");
                        int evalDoAfterBody = _jspx_th_c_005fwhen_005f1.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                    }
                    if (_jspx_th_c_005fwhen_005f1.doEndTag() == Tag.SKIP_PAGE) {
                      return;
                    }
                  } finally {
                    _jspx_th_c_005fwhen_005f1.release();
                  }
                  out.write("\n                  ");

                  OtherwiseTag _jspx_th_c_005fotherwise_005f1 = new OtherwiseTag();
                  _jspx_th_c_005fotherwise_005f1.setPageContext(pageContext);
                  _jspx_th_c_005fotherwise_005f1.setParent(_jspx_th_c_005fchoose_005f1);
                  try {
                    int _jspx_eval_c_005fotherwise_005f1 = _jspx_th_c_005fotherwise_005f1.doStartTag();
                    if (_jspx_eval_c_005fotherwise_005f1 != Tag.SKIP_BODY) {
                      do {
                        out.write("\n                    <input value=\"");

                        MessageTag _jspx_th_fmt_005fmessage_005f3 = new MessageTag();
                        _jspx_th_fmt_005fmessage_005f3.setPageContext(pageContext);
                        _jspx_th_fmt_005fmessage_005f3.setParent(_jspx_th_c_005fotherwise_005f1);
                        _jspx_th_fmt_005fmessage_005f3.setKey("snip.labels.save");
                        try {
                          _jspx_th_fmt_005fmessage_005f3.doStartTag();
                          if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                          }
                        } finally {
                          _jspx_th_fmt_005fmessage_005f3.release();
                        }
                        out.write("\" name=\"add\" type=\"submit\"/>\n                  ");
                        int evalDoAfterBody = _jspx_th_c_005fotherwise_005f1.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                    }
                    if (_jspx_th_c_005fotherwise_005f1.doEndTag() == Tag.SKIP_PAGE) {
                      return;
                    }
                  } finally {
                    _jspx_th_c_005fotherwise_005f1.release();
                  }
                  out.write("\n                ");
                  int evalDoAfterBody = _jspx_th_c_005fchoose_005f1.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
              }
              if (_jspx_th_c_005fchoose_005f1.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_c_005fchoose_005f1.release();
            }
            // The next two buttons sit outside the choose, so they are written in add mode and
            // edit mode alike.
            out.write("\n                <input value=\"");

            MessageTag _jspx_th_fmt_005fmessage_005f4 = new MessageTag();
            _jspx_th_fmt_005fmessage_005f4.setPageContext(pageContext);
            _jspx_th_fmt_005fmessage_005f4.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            _jspx_th_fmt_005fmessage_005f4.setKey("dialog.cancel");
            try {
              _jspx_th_fmt_005fmessage_005f4.doStartTag();
              if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_fmt_005fmessage_005f4.release();
            }
            out.write("\" name=\"back\" type=\"submit\"/>\n                <input value=\"");

            MessageTag _jspx_th_fmt_005fmessage_005f5 = new MessageTag();
            _jspx_th_fmt_005fmessage_005f5.setPageContext(pageContext);
            _jspx_th_fmt_005fmessage_005f5.setParent(_jspx_th_snip_005fCheckPermission_005f0);
            _jspx_th_fmt_005fmessage_005f5.setKey("dialog.back.to");
            try {
              // "dialog.back.to" takes one param: the snip name, escaped for HTML, as {0}.
              int _jspx_eval_fmt_005fmessage_005f5 = _jspx_th_fmt_005fmessage_005f5.doStartTag();
              if (_jspx_eval_fmt_005fmessage_005f5 != Tag.SKIP_BODY) {
                try {
                  if (_jspx_eval_fmt_005fmessage_005f5 != Tag.EVAL_BODY_INCLUDE) {
                    out = pageContext.pushBody();
                    _jspx_th_fmt_005fmessage_005f5.setBodyContent((BodyContent)out);
                    _jspx_th_fmt_005fmessage_005f5.doInitBody();
                  }
                  do {

                    ParamTag _jspx_th_fmt_005fparam_005f4 = new ParamTag();
                    _jspx_th_fmt_005fparam_005f4.setPageContext(pageContext);
                    _jspx_th_fmt_005fparam_005f4.setParent(_jspx_th_fmt_005fmessage_005f5);
                    _jspx_th_fmt_005fparam_005f4.setValue("${snip.XMLName}");
                    try {
                      _jspx_th_fmt_005fparam_005f4.doStartTag();
                      if (_jspx_th_fmt_005fparam_005f4.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                      }
                    } finally {
                      _jspx_th_fmt_005fparam_005f4.release();
                    }
                    int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f5.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                } finally {
                  if (_jspx_eval_fmt_005fmessage_005f5 != Tag.EVAL_BODY_INCLUDE) {
                    out = pageContext.popBody();
                  }
                }
              }
              // The formatted text lands inside the value attribute that was opened just before
              // this tag.
              if (_jspx_th_fmt_005fmessage_005f5.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_fmt_005fmessage_005f5.release();
            }
            // Closes the form and the dialog. This text is still inside the first permission tag's
            // body, so it appears only together with the dialog.
            out.write("\" name=\"cancel\" type=\"submit\"/>\n              </td>\n            </tr>\n          </table>\n        </form>\n      </div>\n    </div>\n  ");
            // The dialog repeats only if CheckPermission's doAfterBody returns EVAL_BODY_AGAIN.
            int evalDoAfterBody = _jspx_th_snip_005fCheckPermission_005f0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_snip_005fCheckPermission_005f0.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_snip_005fCheckPermission_005f0.release();
      }
      out.write("\n  ");

      // Second gate, with the same roles, permission and snip plus invert set to true. Its body
      // holds the login prompt. Which of the two bodies a request sees is decided inside
      // CheckPermission.
      CheckPermission _jspx_th_snip_005fCheckPermission_005f1 = new CheckPermission();
      _jspx_th_snip_005fCheckPermission_005f1.setPageContext(pageContext);
      _jspx_th_snip_005fCheckPermission_005f1.setParent(null);
      _jspx_th_snip_005fCheckPermission_005f1.setRoles("Authenticated");
      _jspx_th_snip_005fCheckPermission_005f1.setPermission("Edit");
      _jspx_th_snip_005fCheckPermission_005f1.setSnip("${snip}");
      _jspx_th_snip_005fCheckPermission_005f1.setInvert(new Boolean(true));
      try {
        int _jspx_eval_snip_005fCheckPermission_005f1 = _jspx_th_snip_005fCheckPermission_005f1.doStartTag();
        if (_jspx_eval_snip_005fCheckPermission_005f1 != Tag.SKIP_BODY) {
          do {
            out.write("\n    ");

            // login.please is formatted with a single param, {0}. That value does not come from an
            // attribute; it is the text of the nested snip.labels.login message.
            MessageTag _jspx_th_fmt_005fmessage_005f6 = new MessageTag();
            _jspx_th_fmt_005fmessage_005f6.setPageContext(pageContext);
            _jspx_th_fmt_005fmessage_005f6.setParent(_jspx_th_snip_005fCheckPermission_005f1);
            _jspx_th_fmt_005fmessage_005f6.setKey("login.please");
            try {
              int _jspx_eval_fmt_005fmessage_005f6 = _jspx_th_fmt_005fmessage_005f6.doStartTag();
              if (_jspx_eval_fmt_005fmessage_005f6 != Tag.SKIP_BODY) {
                try {
                  if (_jspx_eval_fmt_005fmessage_005f6 != Tag.EVAL_BODY_INCLUDE) {
                    out = pageContext.pushBody();
                    _jspx_th_fmt_005fmessage_005f6.setBodyContent((BodyContent)out);
                    _jspx_th_fmt_005fmessage_005f6.doInitBody();
                  }
                  do {
                    // When login.please has pushed a body, this whitespace goes into its buffer,
                    // not the page.
                    out.write("\n     ");

                    // A param without setValue takes its value from its own body content, trimmed.
                    // The nested message is rendered into that body.
                    ParamTag _jspx_th_fmt_005fparam_005f5 = new ParamTag();
                    _jspx_th_fmt_005fparam_005f5.setPageContext(pageContext);
                    _jspx_th_fmt_005fparam_005f5.setParent(_jspx_th_fmt_005fmessage_005f6);
                    try {
                      int _jspx_eval_fmt_005fparam_005f5 = _jspx_th_fmt_005fparam_005f5.doStartTag();
                      if (_jspx_eval_fmt_005fparam_005f5 != Tag.SKIP_BODY) {
                        try {
                          if (_jspx_eval_fmt_005fparam_005f5 != Tag.EVAL_BODY_INCLUDE) {
                            // Writer stack when both tags buffer: out starts as the page writer,
                            // becomes login.please's buffer at the first push, then this param's
                            // buffer here. snip.labels.login writes into the param buffer. The
                            // first pop returns out to login.please's buffer, and the second
                            // returns it to the page writer.
                            out = pageContext.pushBody();
                            _jspx_th_fmt_005fparam_005f5.setBodyContent((BodyContent)out);
                            _jspx_th_fmt_005fparam_005f5.doInitBody();
                          }
                          do {

                            MessageTag _jspx_th_fmt_005fmessage_005f7 = new MessageTag();
                            _jspx_th_fmt_005fmessage_005f7.setPageContext(pageContext);
                            _jspx_th_fmt_005fmessage_005f7.setParent(_jspx_th_fmt_005fparam_005f5);
                            _jspx_th_fmt_005fmessage_005f7.setKey("snip.labels.login");
                            try {
                              // This message's doEndTag writes its text to out. At this point out
                              // is the param's buffer, so the text becomes the param value instead
                              // of page output.
                              _jspx_th_fmt_005fmessage_005f7.doStartTag();
                              if (_jspx_th_fmt_005fmessage_005f7.doEndTag() == Tag.SKIP_PAGE) {
                                return;
                              }
                            } finally {
                              _jspx_th_fmt_005fmessage_005f7.release();
                            }
                            int evalDoAfterBody = _jspx_th_fmt_005fparam_005f5.doAfterBody();
                            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                              break;
                          } while (true);
                        } finally {
                          if (_jspx_eval_fmt_005fparam_005f5 != Tag.EVAL_BODY_INCLUDE) {
                            out = pageContext.popBody();
                          }
                        }
                      }
                      // The param's doEndTag reads its buffered body as the value and adds it to
                      // login.please's parameter list.
                      if (_jspx_th_fmt_005fparam_005f5.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                      }
                    } finally {
                      _jspx_th_fmt_005fparam_005f5.release();
                    }
                    out.write("\n    ");
                    int evalDoAfterBody = _jspx_th_fmt_005fmessage_005f6.doAfterBody();
                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                } finally {
                  if (_jspx_eval_fmt_005fmessage_005f6 != Tag.EVAL_BODY_INCLUDE) {
                    out = pageContext.popBody();
                  }
                }
              }
              // Formats login.please with that one parameter and writes the result to the page
              // writer restored by the pops above.
              if (_jspx_th_fmt_005fmessage_005f6.doEndTag() == Tag.SKIP_PAGE) {
                return;
              }
            } finally {
              _jspx_th_fmt_005fmessage_005f6.release();
            }
            out.write("\n  ");
            int evalDoAfterBody = _jspx_th_snip_005fCheckPermission_005f1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (_jspx_th_snip_005fCheckPermission_005f1.doEndTag() == Tag.SKIP_PAGE) {
          return;
        }
      } finally {
        _jspx_th_snip_005fCheckPermission_005f1.release();
      }
      // Closes the snip-wrapper div. It is written whether or not either gate showed its body,
      // unless a tag returned SKIP_PAGE earlier.
      out.write("\n</div>");
    } catch (Throwable t) {
      // Buffered output that has not been flushed is dropped, so error handling does not follow
      // half-written markup. With NO_BUFFER there is nothing to clear, and text already sent by
      // autoflush cannot be withdrawn.
      if (out != null && out.getBufferSize() != JspWriter.NO_BUFFER)
        out.clearBuffer();
      // pageContext is null only if the failure happened before getPageContext returned. Otherwise
      // the Throwable goes to the page context's exception handling.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Returns the page context to the factory. This is skipped only when getDefaultFactory never
      // ran, in which case no page context exists.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

}
