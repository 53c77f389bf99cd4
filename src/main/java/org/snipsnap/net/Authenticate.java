package org.snipsnap.net;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.snipsnap.app.Application;
import org.snipsnap.user.User;
import org.snipsnap.user.UserManager;

/**
 * Takes login.jsp's form: ok signs the user in and goes back to the referer (or the root), cancel
 * goes back at once, and a refused login shows login.jsp again with error and tmpLogin.
 */
public class Authenticate extends Handler {

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // cancel is checked first, so a cancelled form is never authenticated.
    if (request.getParameter("cancel") != null) {
      response.sendRedirect(back(request));
      return;
    }
    String login = request.getParameter("login");
    Application app = (Application) request.getAttribute("app");
    User user = new UserManager(app.getConfiguration()).authenticate(login, request.getParameter("password"));
    if (user == null) {
      // error holds a message key; tmpLogin refills the login field, and referer keeps the way
      // back across the retry.
      request.setAttribute("error", "login.error");
      request.setAttribute("tmpLogin", login);
      request.setAttribute("referer", request.getParameter("referer"));
      showAgain("/login.jsp", request, response);
      return;
    }
    // The request filter reads this session user on later requests.
    request.getSession().setAttribute("user", user);
    response.sendRedirect(back(request));
  }
}
