/**
 *  Page servlet that renders the comments of a snip and the form for posting a new comment.
 */
public class comment extends org.apache.jasper.runtime.HttpJspBase {

    /**
     * Static, so one flag covers every instance of this servlet class. It becomes true once, right
     * after _jspx_init has run inside the guarded block at the top of _jspService.
     */
    private static boolean initialized = false;

    /**
     * Has an empty body here. _jspService calls it at most once per class load, through the
     * initialized check, before the first request is rendered.
     */
    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
    }

    /**
     * Escapes a value for use inside an HTML attribute; null stays null.
     */
    static String escapeHtml(String value) {
        // A null input returns null rather than an empty string. At the only call site, a request
        // without a Referer header therefore passes null to out.print, and JspWriter prints a null
        // String as the four letters null.
        if (value == null) {
            return null;
        }
        // The buffer starts at the input length and grows when entities are added. For example,
        // Tom & "Jerry" (13 chars) becomes Tom &amp; &quot;Jerry&quot; (27 chars).
        StringBuffer buf = new StringBuffer(value.length());
        // Scans every character exactly once and appends either the character or its entity, so
        // the appended entities are never scanned again and never escaped twice.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                // Matching per character means the order of the cases does not matter; "&" does
                // not have to come first the way it would with chained string replacements.
                case '&': buf.append("&amp;"); break;
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '"': buf.append("&quot;"); break;
                // The apostrophe becomes the numeric entity, so the result is also safe inside
                // single-quoted attribute values. For example, it's becomes it&#39;s.
                case '\'': buf.append("&#39;"); break;
                // Every other character, including non-ASCII ones, is copied unchanged; how the
                // writer encodes it is decided by the response charset.
                default: buf.append(c);
            }
        }
        // Example: a&b"c (5 chars) becomes a&amp;b&quot;c (15 chars).
        return buf.toString();
    }

    /**
     * Writes the whole page in a fixed order: the included snip base, then one block per comment,
     * then the posting form behind a permission check, then a login prompt behind the inverted
     * form of the same check. The early return statements all leave through the finally at the
     * bottom, which releases the page context.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {
        javax.servlet.jsp.JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        javax.servlet.ServletContext application = null;
        javax.servlet.ServletConfig config = null;
        javax.servlet.jsp.JspWriter out = null;
        Object page = this;
        try {

            // The check is done twice. The outer one avoids taking the lock on every request, and
            // the inner one, made while holding the lock, stops two concurrent first requests from
            // both calling _jspx_init.
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        _jspx_init();
                        initialized = true;
                    }
                }
            }
            _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
            // Set before the page context creates the writer, so the ISO-8859-1 charset applies to
            // all the text written below.
            response.setContentType("text/html;charset=ISO-8859-1");
            // Arguments in order: this servlet, the request and response, the error-page argument,
            // true so that a session is made available, an 8192-byte output buffer, and autoflush
            // true. Autoflush means a full buffer is sent to the client instead of raising an
            // overflow error.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // From here on, all page text goes through out. The login-prompt section below may
            // temporarily replace it with a body buffer.
            out = pageContext.getOut();

            out.write("\n\n");
            out.write("\n");
            out.write("\n");

            out.write("\n\n<div class=\"snip-wrapper\">\n ");

            out.write("\n ");

            // Includes util/snip-base.jsp at this point in the output. The included page is
            // rendered before any comment markup.
            org.apache.taglibs.standard.tag.el.core.ImportTag __jsp_taghandler_1 = new org.apache.taglibs.standard.tag.el.core.ImportTag();

            __jsp_taghandler_1.setPageContext(pageContext);
            __jsp_taghandler_1.setParent(null);

            // A relative URL, resolved against the location of this page rather than the web
            // application root.
            __jsp_taghandler_1.setUrl("util/snip-base.jsp");

            // ImportTag's lifecycle is wrapped in try/catch/finally. Any throwable goes to the
            // tag's doCatch, and doFinally and release run on every path, including the early
            // return below.
            try {
                __jsp_taghandler_1.doStartTag();
                if (__jsp_taghandler_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    // SKIP_PAGE ends the response here. The finally blocks still run, so the tag
                    // is released and the outer finally releases the page context.
                    return;
                }
            } catch (Throwable t) {
                __jsp_taghandler_1.doCatch(t);
            } finally {
                __jsp_taghandler_1.doFinally();
                __jsp_taghandler_1.release();
            }

            out.write("\n ");

            out.write("\n <div class=\"snip-comments\">\n  ");

            // Iterates over the collection at ${snip.comments.comments} and renders the markup
            // below once per element.
            org.apache.taglibs.standard.tag.el.core.ForEachTag __jsp_taghandler_2 = new org.apache.taglibs.standard.tag.el.core.ForEachTag();

            __jsp_taghandler_2.setPageContext(pageContext);
            __jsp_taghandler_2.setParent(null);

            // The expression text is stored as given and evaluated by the tag, which looks up the
            // "snip" attribute in the scoped attributes. When it yields no items, no comment
            // blocks are written.
            __jsp_taghandler_2.setItems("${snip.comments.comments}");

            // Each element is exposed under the name "comment". Every ${comment...} expression
            // below depends on it and therefore only works inside this loop.
            __jsp_taghandler_2.setVar("comment");

            try {
                // SKIP_BODY here means there is nothing to iterate. Control then goes straight to
                // doEndTag and no comment-title or comment-content divs appear.
                int __jsp_eval_2 = __jsp_taghandler_2.doStartTag();
                if (__jsp_eval_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

                    // A do-while, so the body runs at least once after a non-SKIP_BODY start. Each
                    // pass ends with doAfterBody, which decides whether another element follows.
                    do {
                        out.write("\n   ");
                        // The comment name becomes the anchor name. The permalink written further
                        // down points at this anchor through its #fragment.
                        out.write("\n   <div class=\"comment-title\">\n    <a name=\"");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_3 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_3.setPageContext(pageContext);
                        // Nested tags get the loop tag as parent, so they are evaluated within the
                        // current iteration.
                        __jsp_taghandler_3.setParent(__jsp_taghandler_2);

                        // escapeXml is not set here, and c:out escapes markup characters by
                        // default. The name is therefore written with & < > " ' replaced by
                        // entities.
                        __jsp_taghandler_3.setValue("${comment.name}");

                        try {
                            __jsp_taghandler_3.doStartTag();
                            if (__jsp_taghandler_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            // OutTag is not wrapped with doCatch/doFinally here; only release is
                            // guaranteed. Any exception propagates to the loop tag's doCatch.
                            __jsp_taghandler_3.release();
                        }

                        // Links to raw/ followed by the comment name, with the comment icon as the
                        // link content.
                        out.write("\"/>\n    <h2 class=\"comment-name\">\n     <a href=\"raw/");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_4 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_4.setPageContext(pageContext);
                        __jsp_taghandler_4.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_4.setValue("${comment.name}");

                        try {
                            __jsp_taghandler_4.doStartTag();
                            if (__jsp_taghandler_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_4.release();
                        }

                        out.write("\">");
                        // Renders the image named Icon-Comment as the content of the raw link.
                        org.snipsnap.jsp.ImageTag __jsp_taghandler_5 = new org.snipsnap.jsp.ImageTag();

                        __jsp_taghandler_5.setPageContext(pageContext);
                        __jsp_taghandler_5.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_5.setName("Icon-Comment");

                        try {
                            __jsp_taghandler_5.doStartTag();
                            if (__jsp_taghandler_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_5.release();
                        }

                        out.write("</a> ");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_6 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_6.setPageContext(pageContext);
                        __jsp_taghandler_6.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_6.setValue("${comment.modified.short}");

                        // escapeXml false writes the short form of the modification time exactly
                        // as returned, so any markup in it is emitted as markup.
                        __jsp_taghandler_6.setEscapeXml("false");

                        try {
                            __jsp_taghandler_6.doStartTag();
                            if (__jsp_taghandler_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_6.release();
                        }

                        // Builds the permalink comments/<encoded snip name>#<comment name>. The
                        // fragment is the same value written as the anchor name above, so
                        // following the link scrolls to this comment.
                        out.write("\n     <a href=\"comments/");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_7 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_7.setPageContext(pageContext);
                        __jsp_taghandler_7.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_7.setValue("${snip.nameEncoded}");

                        try {
                            __jsp_taghandler_7.doStartTag();
                            if (__jsp_taghandler_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_7.release();
                        }

                        out.write("#");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_8 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_8.setPageContext(pageContext);
                        __jsp_taghandler_8.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_8.setValue("${comment.name}");

                        try {
                            __jsp_taghandler_8.doStartTag();
                            if (__jsp_taghandler_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_8.release();
                        }

                        out.write("\">");
                        org.snipsnap.jsp.ImageTag __jsp_taghandler_9 = new org.snipsnap.jsp.ImageTag();

                        __jsp_taghandler_9.setPageContext(pageContext);
                        __jsp_taghandler_9.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_9.setName("Icon-Permalink");

                        try {
                            __jsp_taghandler_9.doStartTag();
                            if (__jsp_taghandler_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_9.release();
                        }

                        out.write("</a>\n    </h2>\n    ");
                        // The edit and delete controls sit inside this permission check for the
                        // Owner role and the Edit permission on the current comment. When the
                        // check yields SKIP_BODY, the whole comment-buttons div is left out.
                        org.snipsnap.jsp.CheckPermission __jsp_taghandler_10 = new org.snipsnap.jsp.CheckPermission();

                        __jsp_taghandler_10.setPageContext(pageContext);
                        __jsp_taghandler_10.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_10.setRoles("Owner");

                        __jsp_taghandler_10.setPermission("Edit");

                        // The snip attribute receives the expression text, not an evaluated
                        // object; the tag resolves it against the current "comment" loop variable.
                        __jsp_taghandler_10.setSnip("${comment}");

                        try {
                            int __jsp_eval_10 = __jsp_taghandler_10.doStartTag();
                            if (__jsp_eval_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

                                do {
                                    // The edit link passes the encoded comment name as the name
                                    // query parameter to exec/edit.
                                    out.write("\n      <div class=\"comment-buttons\">[<a href=\"exec/edit?name=");
                                    org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_11 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                                    __jsp_taghandler_11.setPageContext(pageContext);
                                    __jsp_taghandler_11.setParent(__jsp_taghandler_10);

                                    __jsp_taghandler_11.setValue("${comment.nameEncoded}");

                                    try {
                                        __jsp_taghandler_11.doStartTag();
                                        if (__jsp_taghandler_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        __jsp_taghandler_11.release();
                                    }

                                    out.write("\">");
                                    // Writes the localized text for key menu.edit from the active
                                    // resource bundle as the link label.
                                    org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_12 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                                    __jsp_taghandler_12.setPageContext(pageContext);
                                    __jsp_taghandler_12.setParent(__jsp_taghandler_10);

                                    __jsp_taghandler_12.setKey("menu.edit");

                                    try {
                                        __jsp_taghandler_12.doStartTag();
                                        if (__jsp_taghandler_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        __jsp_taghandler_12.release();
                                    }

                                    out.write("</a>]\n      ");
                                    // Nested inside the edit check's body, so the delete link can
                                    // only appear when the outer check passed as well as this
                                    // Admin check.
                                    org.snipsnap.jsp.CheckPermission __jsp_taghandler_13 = new org.snipsnap.jsp.CheckPermission();

                                    __jsp_taghandler_13.setPageContext(pageContext);
                                    __jsp_taghandler_13.setParent(__jsp_taghandler_10);

                                    __jsp_taghandler_13.setRoles("Admin");

                                    try {
                                        int __jsp_eval_13 = __jsp_taghandler_13.doStartTag();
                                        if (__jsp_eval_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

                                            do {
                                                // The delete link targets exec/remove with the same
                                                // encoded comment name used by the edit link.
                                                out.write("\n         [<a href=\"exec/remove?name=");
                                                org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_14 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                                                __jsp_taghandler_14.setPageContext(pageContext);
                                                __jsp_taghandler_14.setParent(__jsp_taghandler_13);

                                                __jsp_taghandler_14.setValue("${comment.nameEncoded}");

                                                try {
                                                    __jsp_taghandler_14.doStartTag();
                                                    if (__jsp_taghandler_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                } finally {
                                                    __jsp_taghandler_14.release();
                                                }

                                                // The localized confirmation text goes into a
                                                // single-quoted JavaScript string. When the user
                                                // cancels the dialog, confirm returns false, so
                                                // returning it stops the browser from following the
                                                // link.
                                                out.write("\" onClick=\"return confirm('");
                                                org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_15 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                                                __jsp_taghandler_15.setPageContext(pageContext);
                                                __jsp_taghandler_15.setParent(__jsp_taghandler_13);

                                                __jsp_taghandler_15.setKey("dialog.deleteSnipSure");

                                                try {
                                                    __jsp_taghandler_15.doStartTag();
                                                    if (__jsp_taghandler_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                } finally {
                                                    __jsp_taghandler_15.release();
                                                }

                                                out.write("');\">");
                                                org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_16 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                                                __jsp_taghandler_16.setPageContext(pageContext);
                                                __jsp_taghandler_16.setParent(__jsp_taghandler_13);

                                                __jsp_taghandler_16.setKey("menu.delete");

                                                try {
                                                    __jsp_taghandler_16.doStartTag();
                                                    if (__jsp_taghandler_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                        return;
                                                    }
                                                } finally {
                                                    __jsp_taghandler_16.release();
                                                }

                                                out.write("</a>]\n      ");
                                                // The same loop protocol as the outer tags: the body
                                                // is written again only while doAfterBody returns
                                                // EVAL_BODY_AGAIN.
                                                if (__jsp_taghandler_13.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                    break;
                                            } while (true);
                                        }
                                        if (__jsp_taghandler_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                            return;
                                        }
                                    } finally {
                                        __jsp_taghandler_13.release();
                                    }

                                    // Closes the comment-buttons div. It only reaches the output
                                    // when the outer permission body was rendered, so the opening
                                    // and closing tags always appear as a pair.
                                    out.write("\n      </div>\n    ");
                                    if (__jsp_taghandler_10.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                            }
                            if (__jsp_taghandler_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_10.release();
                        }

                        out.write("\n   </div>\n   ");
                        // The content div is written for every comment, whatever the permission
                        // checks returned.
                        out.write("\n   <div class=\"comment-content\">");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_17 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_17.setPageContext(pageContext);
                        __jsp_taghandler_17.setParent(__jsp_taghandler_2);

                        __jsp_taghandler_17.setValue("${comment.XMLContent}");

                        // escapeXml false, so the comment's XMLContent is inserted as markup and
                        // renders as HTML rather than as visible tags.
                        __jsp_taghandler_17.setEscapeXml("false");

                        try {
                            __jsp_taghandler_17.doStartTag();
                            if (__jsp_taghandler_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_17.release();
                        }

                        out.write("</div>\n  ");
                        // Moves the loop to the next comment. Any other return value ends the
                        // iteration after the last element.
                        if (__jsp_taghandler_2.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (__jsp_taghandler_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } catch (Throwable t) {
                // Throwables raised while rendering any comment reach the loop tag's doCatch.
                // doFinally and release then run whether the loop completed, returned early or
                // failed.
                __jsp_taghandler_2.doCatch(t);
            } finally {
                __jsp_taghandler_2.doFinally();
                __jsp_taghandler_2.release();
            }

            out.write("\n  ");

            out.write("\n  ");

            // The comment-input block, with its preview and form, is rendered only when this
            // Authenticated role check returns something other than SKIP_BODY.
            org.snipsnap.jsp.CheckPermission __jsp_taghandler_18 = new org.snipsnap.jsp.CheckPermission();

            __jsp_taghandler_18.setPageContext(pageContext);
            __jsp_taghandler_18.setParent(null);

            __jsp_taghandler_18.setRoles("Authenticated");

            try {
                int __jsp_eval_18 = __jsp_taghandler_18.doStartTag();
                if (__jsp_eval_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

                    do {
                        // The "post" anchor is the fragment used by the form action. After a
                        // preview or save round trip, the browser returns to the form instead of
                        // the top of the page.
                        out.write("\n   <div class=\"comment-input\">\n    <a name=\"post\"></a>\n    <div class=\"preview\"><div class=\"comment-content\">");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_19 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_19.setPageContext(pageContext);
                        __jsp_taghandler_19.setParent(__jsp_taghandler_18);

                        __jsp_taghandler_19.setValue("${preview}");

                        // The preview is written unescaped so it displays as rendered HTML. When
                        // no preview attribute is set, c:out writes nothing, and the preview div
                        // stays empty.
                        __jsp_taghandler_19.setEscapeXml("false");

                        try {
                            __jsp_taghandler_19.doStartTag();
                            if (__jsp_taghandler_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_19.release();
                        }

                        // Posts as multipart/form-data to exec/storecomment, with the #post
                        // fragment added so the response lands at the form.
                        out.write("</div></div>\n    <form class=\"form\" name=\"f\" method=\"post\" action=\"exec/storecomment#post\" enctype=\"multipart/form-data\">\n     <table>\n      <tr><td><textarea name=\"content\" type=\"text\" cols=\"80\" rows=\"20\" tabindex=\"0\">");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_20 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_20.setPageContext(pageContext);
                        __jsp_taghandler_20.setParent(__jsp_taghandler_18);

                        __jsp_taghandler_20.setValue("${content}");

                        // Escaping here keeps the previously entered text literal inside the
                        // textarea. For example, </textarea> becomes &lt;/textarea&gt; and cannot
                        // close the element early.
                        __jsp_taghandler_20.setEscapeXml("true");

                        try {
                            __jsp_taghandler_20.doStartTag();
                            if (__jsp_taghandler_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_20.release();
                        }

                        // Three submit buttons share the form and are told apart only by their
                        // name: preview, save and cancel. Each button's visible value is a
                        // localized message.
                        out.write("</textarea></td></tr>\n      <tr><td class=\"form-buttons\">\n       <input value=\"");
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_21 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                        __jsp_taghandler_21.setPageContext(pageContext);
                        __jsp_taghandler_21.setParent(__jsp_taghandler_18);

                        __jsp_taghandler_21.setKey("dialog.preview");

                        try {
                            __jsp_taghandler_21.doStartTag();
                            if (__jsp_taghandler_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_21.release();
                        }

                        out.write("\" name=\"preview\" type=\"submit\"/>\n       <input value=\"");
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_22 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                        __jsp_taghandler_22.setPageContext(pageContext);
                        __jsp_taghandler_22.setParent(__jsp_taghandler_18);

                        __jsp_taghandler_22.setKey("post.comment");

                        try {
                            __jsp_taghandler_22.doStartTag();
                            if (__jsp_taghandler_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_22.release();
                        }

                        out.write("\" name=\"save\" type=\"submit\"/>\n       <input value=\"");
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_23 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                        __jsp_taghandler_23.setPageContext(pageContext);
                        __jsp_taghandler_23.setParent(__jsp_taghandler_18);

                        __jsp_taghandler_23.setKey("dialog.cancel");

                        try {
                            __jsp_taghandler_23.doStartTag();
                            if (__jsp_taghandler_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_23.release();
                        }

                        // The hidden "comment" field carries the name of the snip being commented
                        // on, escaped by the default c:out setting.
                        out.write("\" name=\"cancel\" type=\"submit\"/>\n      </td></tr>\n     </table>\n     <input name=\"comment\" type=\"hidden\" value=\"");
                        org.apache.taglibs.standard.tag.el.core.OutTag __jsp_taghandler_24 = new org.apache.taglibs.standard.tag.el.core.OutTag();

                        __jsp_taghandler_24.setPageContext(pageContext);
                        __jsp_taghandler_24.setParent(__jsp_taghandler_18);

                        __jsp_taghandler_24.setValue("${snip.name}");

                        try {
                            __jsp_taghandler_24.doStartTag();
                            if (__jsp_taghandler_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_24.release();
                        }

                        out.write("\"/>\n     <input name=\"referer\" type=\"hidden\" value=\"");
                        // The raw Referer header is echoed into a hidden field, escaped for the
                        // attribute. For example, a&b"c is written as a&amp;b&quot;c. A missing
                        // header yields null and prints as the text null.
                        out.print(escapeHtml(request.getHeader("REFERER")));
                        out.write("\"/>\n    </form>\n   </div>\n  ");
                        // Ends the single pass through the form body unless the permission tag
                        // asks for another.
                        if (__jsp_taghandler_18.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (__jsp_taghandler_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                __jsp_taghandler_18.release();
            }

            out.write("\n  ");

            // shown only to visitors who are not logged in
            org.snipsnap.jsp.CheckPermission __jsp_taghandler_25 = new org.snipsnap.jsp.CheckPermission();

            __jsp_taghandler_25.setPageContext(pageContext);
            __jsp_taghandler_25.setParent(null);

            __jsp_taghandler_25.setRoles("Authenticated");

            // The only difference from the form block's check is this invert flag, applied to the
            // same Authenticated role.
            __jsp_taghandler_25.setInvert(new Boolean(true));

            try {
                int __jsp_eval_25 = __jsp_taghandler_25.doStartTag();
                if (__jsp_eval_25 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

                    do {
                        out.write("\n    ");
                        org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_26 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                        __jsp_taghandler_26.setPageContext(pageContext);
                        __jsp_taghandler_26.setParent(__jsp_taghandler_25);

                        __jsp_taghandler_26.setKey("login.please");

                        try {
                            // The login.please message has a body that supplies a parameter.
                            // Unless doStartTag returns EVAL_BODY_INCLUDE, the body is captured in
                            // a buffer instead of going straight to the page.
                            int __jsp_eval_26 = __jsp_taghandler_26.doStartTag();
                            if (__jsp_eval_26 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                try {
                                    if (__jsp_eval_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                        // out now points at the pushed body buffer, so the writes
                                        // below go into the message tag's body. The matching
                                        // popBody in the finally restores the page writer.
                                        out = pageContext.pushBody();
                                        __jsp_taghandler_26.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                        __jsp_taghandler_26.doInitBody();
                                    }
                                    do {
                                        out.write("\n      ");
                                        // A parameter tag whose body, the localized post.comment
                                        // text, becomes the argument substituted into the
                                        // login.please message.
                                        org.apache.taglibs.standard.tag.el.fmt.ParamTag __jsp_taghandler_27 = new org.apache.taglibs.standard.tag.el.fmt.ParamTag();

                                        __jsp_taghandler_27.setPageContext(pageContext);
                                        __jsp_taghandler_27.setParent(__jsp_taghandler_26);

                                        try {
                                            int __jsp_eval_27 = __jsp_taghandler_27.doStartTag();
                                            if (__jsp_eval_27 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                                                try {
                                                    if (__jsp_eval_27 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                        // A second buffer level: the nested message output
                                                        // is collected as the parameter tag's body rather
                                                        // than written to the page.
                                                        out = pageContext.pushBody();
                                                        __jsp_taghandler_27.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                                        __jsp_taghandler_27.doInitBody();
                                                    }
                                                    do {
                                                        org.apache.taglibs.standard.tag.el.fmt.MessageTag __jsp_taghandler_28 = new org.apache.taglibs.standard.tag.el.fmt.MessageTag();

                                                        __jsp_taghandler_28.setPageContext(pageContext);
                                                        __jsp_taghandler_28.setParent(__jsp_taghandler_27);

                                                        __jsp_taghandler_28.setKey("post.comment");

                                                        try {
                                                            __jsp_taghandler_28.doStartTag();
                                                            if (__jsp_taghandler_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                                return;
                                                            }
                                                        } finally {
                                                            __jsp_taghandler_28.release();
                                                        }

                                                        // Stops the parameter body after one pass unless the
                                                        // tag asks to evaluate it again.
                                                        if (__jsp_taghandler_27.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                                            break;
                                                    } while (true);
                                                } finally {
                                                    if (__jsp_eval_27 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                                        // Restores the message tag's buffer as out, so the
                                                        // parameter tag's doEndTag and the following text go
                                                        // back to the outer body.
                                                        out = pageContext.popBody();
                                                    }
                                                }
                                            }
                                            // The parameter tag hands its value to its parent
                                            // message tag here, before the message is formatted.
                                            if (__jsp_taghandler_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                                return;
                                            }
                                        } finally {
                                            __jsp_taghandler_27.release();
                                        }

                                        out.write("\n    ");
                                        if (__jsp_taghandler_26.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                            break;
                                    } while (true);
                                } finally {
                                    if (__jsp_eval_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                                        // Restores the page writer. Without this, the closing divs
                                        // at the end would be written into a body buffer and never
                                        // reach the page.
                                        out = pageContext.popBody();
                                    }
                                }
                            }
                            // doEndTag formats login.please with the collected parameter and
                            // writes the result to the restored page writer.
                            if (__jsp_taghandler_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                                return;
                            }
                        } finally {
                            __jsp_taghandler_26.release();
                        }

                        out.write("\n  ");
                        if (__jsp_taghandler_25.doAfterBody() != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                }
                if (__jsp_taghandler_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    return;
                }
            } finally {
                __jsp_taghandler_25.release();
            }

            // Closes the snip-comments and snip-wrapper divs opened before the include.
            out.write("\n </div>\n</div>\n\n");

            out.write("\n");

        } catch (Throwable t) {
            // Any failure discards what is still in the output buffer, so partial page text is not
            // mixed with error output. Text already flushed to the client, because the 8192-byte
            // buffer filled, cannot be taken back.
            if (out != null && out.getBufferSize() != javax.servlet.jsp.JspWriter.NO_BUFFER)
                out.clearBuffer();
            // The page context is null only if the failure came before getPageContext returned;
            // otherwise it takes over handling of the throwable.
            if (pageContext != null)
                pageContext.handlePageException(t);
        } finally {
            // Runs on every path, including each SKIP_PAGE return, so the page context is always
            // returned to the factory once it has been obtained.
            if (_jspxFactory != null)
                _jspxFactory.releasePageContext(pageContext);
        }
    }
}
