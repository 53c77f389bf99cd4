package org.snipsnap.net;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.snipsnap.app.Application;
import org.snipsnap.jsp.CheckPermission;
import org.snipsnap.snip.Snip;
import org.snipsnap.snip.SnipSpace;
import org.snipsnap.snip.SnipSpaceFactory;
import org.snipsnap.user.User;

/**
 * Takes post.jsp's form, for a user whom post.jsp lets post to the snip named by name (its Owner or
 * an Editor): save stores a new snip named by the title, a child of that snip, and goes to it;
 * cancel goes there at once; preview, or a title that is empty or already a snip's name, shows
 * post.jsp again with what was typed.
 */
public class StorePost extends Handler {

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    User user = ((Application) request.getAttribute("app")).getUser();
    String name = request.getParameter("name");
    SnipSpace space = SnipSpaceFactory.getInstance();
    Snip snip = space.load(name);
    // Checked against the snip the post goes under, before the title or content is read.
    if (!CheckPermission.hasRole(user, snip, "Owner:Editor")) {
      response.sendError(HttpServletResponse.SC_FORBIDDEN);
      return;
    }
    String title = request.getParameter("title");
    String content = request.getParameter("content");
    boolean stored = false;
    if (request.getParameter("save") != null) {
      Properties post = newSnip(user, content);
      post.setProperty("parent", name);
      synchronized (space) {
        // Test and store share the lock, so two posts of one title cannot both find it free. A
        // refused title leaves stored false, and the form is shown again.
        stored = !title.isEmpty() && space.load(title) == null;
        if (stored) {
          space.store(title, post);
        }
      }
    }
    String encoded = URLEncoder.encode(name, StandardCharsets.UTF_8);
    // After a successful save this redirects whatever other buttons the request carries.
    if (stored || request.getParameter("cancel") != null) {
      response.sendRedirect(request.getContextPath() + "/snip.jsp?name=" + encoded);
      return;
    }
    // Preview and a refused title reach here with what was typed, so nothing is lost.
    request.setAttribute("snip", snip);
    request.setAttribute("title", title);
    request.setAttribute("content", content);
    request.setAttribute("preview", Snip.toXML(content));
    showAgain("/post.jsp?snip=" + encoded, request, response);
  }
}
