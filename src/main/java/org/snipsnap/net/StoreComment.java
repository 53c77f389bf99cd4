package org.snipsnap.net;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.snipsnap.app.Application;
import org.snipsnap.snip.Snip;
import org.snipsnap.snip.SnipSpace;
import org.snipsnap.snip.SnipSpaceFactory;
import org.snipsnap.user.User;

/**
 * Takes comment.jsp's form, for a signed-in user alone: preview shows comment.jsp of the commented
 * snip again with the typed text; save stores the text as a new snip comment-<name>-<n>, with the
 * first n from 1 that no snip has, and goes to the snip's comments; cancel goes there at once.
 */
public class StoreComment extends Handler {

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    User user = ((Application) request.getAttribute("app")).getUser();
    // Guests are refused before any parameter is read, so neither preview nor save runs for them.
    if (user.isGuest()) {
      response.sendError(HttpServletResponse.SC_FORBIDDEN);
      return;
    }
    String name = request.getParameter("comment");
    String content = request.getParameter("content");
    SnipSpace space = SnipSpaceFactory.getInstance();
    if (request.getParameter("preview") != null) {
      request.setAttribute("snip", space.load(name));
      request.setAttribute("content", content);
      request.setAttribute("preview", Snip.toXML(content));
      showAgain("/comment.jsp", request, response);
      return;
    }
    if (request.getParameter("save") != null) {
      Properties comment = newSnip(user, content);
      comment.setProperty("commentedSnip", name);
      // The search for a free n and the store share the space's lock, so two saves on one snip
      // here never pick the same name.
      synchronized (space) {
        int n = 1;
        // Example: with comment-Home-1 and comment-Home-2 stored, n stops at 3.
        while (space.load("comment-" + name + "-" + n) != null) {
          n++;
        }
        space.store("comment-" + name + "-" + n, comment);
      }
    }
    // Save and cancel both end here; the name is URL-encoded for the query.
    response.sendRedirect(request.getContextPath() + "/comment.jsp?name=" + URLEncoder.encode(name, StandardCharsets.UTF_8));
  }
}
