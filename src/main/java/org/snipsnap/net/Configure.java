/*
 * A servlet that routes GET and POST either to the setup steps or to the users page. Both paths
 * end in show, which wraps three JSP includes in one form. The steps path first passes newconfig,
 * which refuses access or returns the session copy. doPost then copies the fields into that copy,
 * validates the password and port, and moves between steps, or saves to the live configuration.
 */
package org.snipsnap.net;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.snipsnap.app.Application;
import org.snipsnap.config.Configuration;
import org.snipsnap.user.User;
import org.snipsnap.user.UserManager;

/**
 * The setup frame: one form around admin/config/guide.jsp, the page of the current step and
 * admin/config/nav.jsp. It edits newconfig, a copy of the configuration kept in the session; save
 * writes it to the configuration file and finish marks it configured too. Once the configuration
 * is configured, only a signed-in Admin may use the frame; the users page (select=users), which is
 * no setup step, is his alone from the start.
 */
public class Configure extends HttpServlet {

  /**
   * The order drives next and previous, and the list is handed to the pages as steps; an unknown
   * or missing step falls back to administrator.
   */
  static final List<String> STEPS = Collections.unmodifiableList(
      Arrays.asList("administrator", "application", "permissions", "proxy", "search", "finish"));

  /**
   * These are checkboxes, so an unticked one sends no parameter at all; see the permissions step
   * below.
   */
  private static final List<String> PERMISSIONS = Arrays.asList(
      "app.perm.register", "app.perm.weblogsPing", "app.perm.notification", "app.perm.externalImages");

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // Checked before newconfig, so the users page applies its own Admin check whether or not setup
    // is finished.
    if ("users".equals(request.getParameter("select"))) {
      users(request, response);
    } else if (newconfig(request, response) != null) {
      String step = request.getParameter("select");
      show(STEPS.contains(step) ? step : STEPS.get(0), new HashMap<String, String>(), request, response);
    }
  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // A POST names its page in step, where a GET uses select.
    if ("users".equals(request.getParameter("step"))) {
      users(request, response);
      return;
    }
    Configuration newconfig = newconfig(request, response);
    // A null result means a 403 has already been sent.
    if (newconfig == null) {
      return;
    }
    String step = STEPS.contains(request.getParameter("step")) ? request.getParameter("step") : STEPS.get(0);
    Map<String, String> errors = new HashMap<String, String>();
    for (String name : Collections.list(request.getParameterNames())) {
      // Only the session copy changes here, not the file. The password fields are left to the
      // check below; this prefix also covers app.admin.password.vrfy.
      if (name.startsWith("app.") && !name.startsWith("app.admin.password")) {
        newconfig.getProperties().setProperty(name, request.getParameter(name));
      }
    }
    if ("permissions".equals(step)) {
      for (String permission : PERMISSIONS) {
        // An absent checkbox is stored as deny, so unticking a permission takes effect.
        newconfig.getProperties().setProperty(permission, request.getParameter(permission) == null ? "deny" : "allow");
      }
    }
    if ("proxy".equals(step)) {
      // As with the permissions, an absent checkbox becomes the string false.
      newconfig.getProperties().setProperty("app.real.autodetect", String.valueOf(request.getParameter("app.real.autodetect") != null));
    }
    String password = request.getParameter("app.admin.password");
    // Both fields differ: record an error and keep the old value. Both match and are empty: keep
    // the old value. Only a matching non-empty pair is stored. Where the page has no password
    // field, password is null and nothing happens.
    if (password != null && !password.equals(request.getParameter("app.admin.password.vrfy"))) {
      errors.put("app.admin.password", "The passwords differ.");
    } else if (password != null && !password.isEmpty()) {
      newconfig.getProperties().setProperty("app.admin.password", password);
    }
    String port = request.getParameter("app.real.port");
    // The pattern also accepts an empty port, which getUrl treats as no port: "8080" passes, "80a"
    // fails.
    if (port != null && !port.matches("\\d*")) {
      errors.put("app.real.port", "The port is not a number.");
    }
    request.setAttribute("usage", request.getParameter("usage"));
    request.setAttribute("advanced", request.getParameter("advanced"));
    // On any error, the same step is shown again and nothing is written.
    if (errors.isEmpty()) {
      int index = STEPS.indexOf(step);
      if (request.getParameter("next") != null) {
        // Clamped at both ends: next on finish (index 5) stays on finish, and previous on
        // administrator stays there.
        step = STEPS.get(Math.min(index + 1, STEPS.size() - 1));
      } else if (request.getParameter("previous") != null) {
        step = STEPS.get(Math.max(index - 1, 0));
      } else if (request.getParameter("save") != null || request.getParameter("finish") != null) {
        if (request.getParameter("finish") != null) {
          // Set before the merge, so the file records app.configured=true; from then on, newconfig
          // refuses anyone but an Admin.
          newconfig.getProperties().setProperty("app.configured", "true");
        }
        Configuration configuration = ((Application) request.getAttribute("app")).getConfiguration();
        // This is the one Configuration the request filter hands every request. putAll adds and
        // overwrites keys but never removes any.
        configuration.getProperties().putAll(newconfig.getProperties());
        configuration.store();
        if (request.getParameter("finish") != null) {
          // finish leaves the frame; save falls through and shows the same step again.
          response.sendRedirect(request.getContextPath() + "/");
          return;
        }
      }
    }
    show(step, errors, request, response);
  }

  /** The configuration being edited, or null where the user may not use the frame (refused). */
  private static Configuration newconfig(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    Application app = (Application) request.getAttribute("app");
    if (app.getConfiguration().isConfigured() && !app.getUser().isAdmin()) {
      response.sendError(HttpServletResponse.SC_FORBIDDEN);
      return null;
    }
    HttpSession session = request.getSession();
    if (session.getAttribute("newconfig") == null) {
      // The copy is read from the file once per session, so edits made across steps build up in it
      // until save or finish.
      session.setAttribute("newconfig", new Configuration(app.getConfiguration().getFile()));
    }
    return (Configuration) session.getAttribute("newconfig");
  }

  /**
   * The users page, for a signed-in Admin alone: with login, users.edit.jsp edits that stored user
   * (editUser), else it creates one (create). save stores the user's email, status and roles, and
   * the password where one is typed twice alike; create stores a new user where the login is free
   * and the passwords alike; cancel goes to the first step.
   */
  private static void users(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    Application app = (Application) request.getAttribute("app");
    if (!app.getUser().isAdmin()) {
      response.sendError(HttpServletResponse.SC_FORBIDDEN);
      return;
    }
    if (request.getParameter("cancel") != null) {
      response.sendRedirect(request.getContextPath() + "/admin/configure");
      return;
    }
    UserManager users = new UserManager(app.getConfiguration());
    Map<String, String> errors = new HashMap<String, String>();
    // A login parameter picks the stored user to edit; if there is none, or load finds no user,
    // the page starts in create mode.
    User user = request.getParameter("login") == null ? null : users.load(request.getParameter("login"));
    boolean create = user == null;
    // config.users.login is present only when the edit form was submitted.
    String login = request.getParameter("config.users.login");
    if (login != null) {
      String password = request.getParameter("config.users.password");
      String email = request.getParameter("config.users.email");
      String status = request.getParameter("config.users.status");
      String[] ticked = request.getParameterValues("config.users.roles");
      Set<String> roles = ticked == null ? Collections.<String>emptySet() : new HashSet<String>(Arrays.asList(ticked));
      create = request.getParameter("create") != null;
      // Here create follows the button pressed, not whether a user was found.
      if (create && (login.isEmpty() || users.exists(login))) {
        errors.put("users.login", "The login is empty or taken.");
      }
      if (!password.equals(request.getParameter("config.users.password.vrfy"))) {
        errors.put("users.password", "The passwords differ.");
      }
      // A failed create rebuilds the user from the input, without a password, so the form shows
      // the entries again in create mode.
      if (create && !errors.isEmpty()) {
        user = new User(login, null, email, status, roles);
      } else {
        // On create, this branch runs only with no errors, so the typed password is used. On edit,
        // only a non-empty matching pair replaces the stored password. A mismatch keeps the old
        // one, but the user is still stored and the error still shows.
        boolean typed = create || !password.isEmpty() && !errors.containsKey("users.password");
        user = new User(login, typed ? password : users.load(login).getPasswd(), email, status, roles);
        users.store(user);
        // After a store, the page shows the edit form for the stored user.
        create = false;
      }
    }
    // A blank user for the empty creation form when no user was chosen or submitted.
    request.setAttribute("editUser", user == null ? new User(null, null, null, null, Collections.<String>emptySet()) : user);
    if (create) {
      request.setAttribute("create", Boolean.TRUE);
    }
    show("users", errors, request, response);
  }

  private static void show(String step, Map<String, String> errors, HttpServletRequest request,
      HttpServletResponse response) throws ServletException, IOException {
    request.setAttribute("steps", STEPS);
    request.setAttribute("step", step);
    request.setAttribute("errors", errors);
    request.setAttribute("configuser", ((Application) request.getAttribute("app")).getUser());
    // Set before getWriter, since a charset set after the writer is obtained does not apply to it.
    response.setContentType("text/html;charset=ISO-8859-1");
    PrintWriter out = response.getWriter();
    out.write("<form class=\"form\" method=\"post\" action=\"configure\" enctype=\"multipart/form-data\">\n");
    // The middle include is the step's own page, for example proxy gives /admin/config/proxy.jsp,
    // while users maps to users.edit.jsp.
    for (String page : new String[] {"guide", "users".equals(step) ? "users.edit" : step, "nav"}) {
      request.getRequestDispatcher("/admin/config/" + page + ".jsp").include(request, response);
    }
    out.write("</form>\n");
  }
}
