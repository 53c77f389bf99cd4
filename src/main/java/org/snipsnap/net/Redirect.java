package org.snipsnap.net;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends the wiki's addresses on to the pages that show them, with the same query: space/<name> to
 * snip.jsp, comments/<name> to comment.jsp and rdf/<name> to rdf.jsp, each with name=<name>,
 * exec/history to history.jsp, exec/register.jsp to register.jsp, and the root to the start snip.
 */
public class Redirect extends HttpServlet {

  private static final Map<String, String> PAGES = Map.of("/space", "/snip.jsp", "/comments", "/comment.jsp",
      "/rdf", "/rdf.jsp", "/exec/history", "/history.jsp", "/exec/register.jsp", "/register.jsp", "", "/snip.jsp");

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
    String path = request.getServletPath();
    // The root (empty servlet path) shows the start snip; other paths take the name from the path
    // info without its leading slash, and none where there is no path info.
    String name = path.isEmpty() ? "start" : request.getPathInfo() == null ? null : request.getPathInfo().substring(1);
    StringBuilder target = new StringBuilder(request.getContextPath()).append(PAGES.get(path));
    char separator = '?';
    if (name != null) {
      // Encoded as UTF-8 form data: space/My Page gives ?name=My+Page.
      target.append("?name=").append(URLEncoder.encode(name, StandardCharsets.UTF_8));
      separator = '&';
    }
    if (request.getQueryString() != null) {
      // The original query follows, after & when a name came first.
      target.append(separator).append(request.getQueryString());
    }
    response.sendRedirect(target.toString());
  }
}
