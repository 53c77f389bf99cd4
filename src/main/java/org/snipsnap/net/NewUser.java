package org.snipsnap.net;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.snipsnap.app.Application;
import org.snipsnap.user.User;
import org.snipsnap.user.UserManager;

/**
 * Takes register.jsp's form: cancel goes back to the referer (or the root); register, where the
 * configuration allows registering, stores the user with no roles, signs him in and goes back,
 * or shows register.jsp again with errors, a message key for each wrong field.
 */
public class NewUser extends Handler {

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    if (request.getParameter("cancel") != null) {
      response.sendRedirect(back(request));
      return;
    }
    Application app = (Application) request.getAttribute("app");
    // Checked after cancel, so cancel works even where registering is closed.
    if (!app.getConfiguration().isAllowRegister()) {
      response.sendError(HttpServletResponse.SC_FORBIDDEN);
      return;
    }
    UserManager users = new UserManager(app.getConfiguration());
    String login = request.getParameter("login");
    String email = request.getParameter("email");
    String password = request.getParameter("password");
    // Linked, so errors keep the field order: login, email, password.
    Map<String, String> errors = new LinkedHashMap<String, String>();
    // One message per field: an empty login is reported rather than looked up, an empty password
    // rather than compared.
    if (login == null || login.isEmpty()) {
      errors.put("login", "register.error.login.empty");
    } else if (users.exists(login)) {
      errors.put("login", "register.error.login.taken");
    }
    if (email == null || email.isEmpty()) {
      errors.put("email", "register.error.email.empty");
    }
    if (password == null || password.isEmpty()) {
      errors.put("password", "register.error.password.empty");
    } else if (!password.equals(request.getParameter("password2"))) {
      errors.put("password", "register.error.password.differ");
    }
    if (!errors.isEmpty()) {
      request.setAttribute("errors", errors);
      showAgain("/register.jsp", request, response);
      return;
    }
    // No status and no stored roles; a signed-in user still gets Authenticated in permission
    // checks.
    users.store(new User(login, password, email, null, Collections.<String>emptySet()));
    // Authenticates again with the same password, so the session holds the user as stored.
    request.getSession().setAttribute("user", users.authenticate(login, password));
    response.sendRedirect(back(request));
  }
}
