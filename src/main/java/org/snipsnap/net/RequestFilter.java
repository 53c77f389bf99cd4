package org.snipsnap.net;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.snipsnap.app.Application;
import org.snipsnap.config.Configuration;
import org.snipsnap.snip.Snip;
import org.snipsnap.snip.SnipSpace;
import org.snipsnap.snip.SnipSpaceFactory;
import org.snipsnap.user.User;

/**
 * Reads the configuration named by the context parameter config.file when the application starts,
 * and hands every request what the pages read: app, config and url, and, where the name parameter
 * names a stored snip, snip and history. The configuration's url reads the address of the request
 * under autodetect. A Referer from another site is recorded for that snip.
 */
public class RequestFilter implements Filter {

  private Configuration configuration;

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
    ServletContext context = filterConfig.getServletContext();
    String path = context.getInitParameter("config.file");
    // A path under /WEB-INF/ is resolved inside the web application; any other is taken as a file
    // path.
    configuration = new Configuration(new File(path.startsWith("/WEB-INF/") ? context.getRealPath(path) : path));
    // The snip space is created once, from the configured store, before any request.
    SnipSpaceFactory.createInstance(configuration.getFileStore());
  }

  @Override
  public void doFilter(ServletRequest servletRequest, ServletResponse response, FilterChain chain)
      throws IOException, ServletException {
    HttpServletRequest request = (HttpServletRequest) servletRequest;
    // false: no session is created just to look for a user; without one the request runs as the
    // guest.
    HttpSession session = request.getSession(false);
    User user = session == null ? null : (User) session.getAttribute("user");
    request.setAttribute("app", new Application(user == null ? User.GUEST : user, configuration));
    request.setAttribute("config", configuration);
    Configuration.setRequestUrl(request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort()
        + request.getContextPath());
    // Must come after the request address is set, so autodetect reads this request's and not one
    // left by an earlier request on the thread.
    request.setAttribute("url", configuration.getUrl() + "/space");
    String name = request.getParameter("name");
    SnipSpace space = SnipSpaceFactory.getInstance();
    // An unknown name gives an empty history and no snip attributes; otherwise the first entry is
    // taken as the snip.
    List<Snip> history = name == null ? Collections.<Snip>emptyList() : space.getHistory(name);
    if (!history.isEmpty()) {
      Snip snip = history.get(0);
      request.setAttribute("snip", snip);
      request.setAttribute("history", history);
      String referer = request.getHeader("Referer");
      String host = referer == null ? null : hostOf(referer);
      // Only a Referer whose host differs from this server's, ignoring case, is recorded; an
      // unparsable or hostless referer is skipped.
      if (host != null && !host.equalsIgnoreCase(request.getServerName())) {
        space.addReferer(snip, referer);
      }
    }
    chain.doFilter(request, response);
  }

  private static String hostOf(String url) {
    try {
      return new URI(url).getHost();
    } catch (URISyntaxException e) {
      // An unparsable referer counts as having no host.
      return null;
    }
  }

  @Override
  public void destroy() {
  }
}
