package org.snipsnap.net;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.snipsnap.user.User;

/**
 * The base of the handlers under exec/: a page that a handler shows again keeps the application's
 * root as its document base, a form goes back to the address in its referer field, and a snip
 * that a handler stores is written by the signed-in user.
 */
abstract class Handler extends HttpServlet {

  /**
   * Shows the page (its path, with a query where it needs one) at the handler's address, after a
   * base element for the root; the page resolves its own relative imports against its own path.
   */
  static void showAgain(String page, HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    response.setContentType("text/html;charset=ISO-8859-1");
    // The base makes the page's links resolve from the root although the address is the handler's,
    // under exec/.
    response.getWriter().write("<base href=\"" + request.getContextPath() + "/\"/>\n");
    // The query is cut off for the servlet path: /register.jsp?x=1 reports /register.jsp.
    String path = page.split("\\?")[0];
    request.getRequestDispatcher(page).include(new HttpServletRequestWrapper(request) {
      @Override
      public String getServletPath() {
        // The included page sees its own path as the servlet path, so its relative imports resolve
        // against it.
        return path;
      }
    }, response);
  }

  /** The first version of a snip that the user writes now: content, owner and changer, no views. */
  static Properties newSnip(User user, String content) {
    Properties snip = new Properties();
    snip.setProperty("content", content);
    // Creator and last changer are both the writing user.
    snip.setProperty("cUser", user.getLogin());
    snip.setProperty("mUser", user.getLogin());
    snip.setProperty("mTime", String.valueOf(System.currentTimeMillis()));
    snip.setProperty("viewCount", "0");
    return snip;
  }

  /** The referer field where it holds an address (a page writes null where it had none), else the root. */
  static String back(HttpServletRequest request) {
    String referer = request.getParameter("referer");
    // An empty field or the string null counts as no referer.
    return referer == null || referer.isEmpty() || referer.equals("null") ? request.getContextPath() + "/" : referer;
  }
}
