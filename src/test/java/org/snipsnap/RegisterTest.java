/*
 * Drives registration through exec/newuser after setting whether registering is allowed in the
 * setup permissions step. It checks that a new user is signed in at once and can later sign in
 * from another client. It also checks that a taken login, differing passwords and a closed wiki
 * are each refused.
 */
package org.snipsnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.junit.Test;

/** Registering through register.jsp's form at exec/newuser. */
public class RegisterTest {

  /** Allows or denies registering through the setup frame's permissions step. */
  private static void allowRegistering(boolean allow) throws Exception {
    // Denying sends app.perm.notification in place of app.perm.register, so the saved form carries
    // no register value; the 403 check further down expects that to close registering.
    WikiServer.post(WikiServer.signedIn("admin", "secret"), "admin/configure", "step", "permissions",
        allow ? "app.perm.register" : "app.perm.notification", "allow", "save", "Save");
  }

  private static HttpResponse<String> register(HttpClient client, String login, String password, String password2)
      throws Exception {
    // The two password fields must match; the email is built from the login.
    return WikiServer.post(client, "exec/newuser", "login", login, "email", login + "@localhost", "password", password,
        "password2", password2, "referer", "null", "register", "Register");
  }

  @Test
  public void aNewUserIsSignedInAndThenSignsInElsewhere() throws Exception {
    allowRegistering(true);
    HttpClient client = WikiServer.browser();
    HttpResponse<String> response = register(client, "newcomer", "pw", "pw");
    assertEquals(302, response.statusCode());
    // A successful registration sends the new user to the wiki's base address.
    assertEquals(WikiServer.BASE, response.headers().firstValue("Location").get());
    assertTrue(WikiServer.get(client, "login.jsp").body().contains("Do you want to log off?"));
    // A fresh client signs in with the chosen password, showing that the user was stored and not
    // only kept in the first session.
    assertTrue(WikiServer.get(WikiServer.signedIn("newcomer", "pw"), "login.jsp").body().contains("log off"));
  }

  @Test
  public void aTakenLoginDifferingPasswordsAndAClosedWikiAreRefused() throws Exception {
    allowRegistering(true);
    String taken = register(WikiServer.browser(), "editor", "pw", "pw").body();
    assertTrue(taken, taken.contains("That login is taken") && taken.contains("value=\"editor\""));
    // The error row is placed on the login field, so the message sits beside the field that caused
    // it.
    assertTrue(taken, taken.contains("<tr class=\"error-position\">\n     <td><label for=\"login\">"));
    String differ = register(WikiServer.browser(), "differ", "one", "two").body();
    assertTrue(differ, differ.contains("The two passwords differ.") && !differ.contains("That login is taken"));
    // A status of 200 means the sign-in page came back in place of a redirect, so the refused
    // registration stored no user.
    assertEquals(200, WikiServer.post(WikiServer.browser(), "exec/authenticate", "login", "differ", "password", "one",
        "ok", "Login").statusCode());
    allowRegistering(false);
    try {
      assertEquals(403, register(WikiServer.browser(), "closed", "pw", "pw").statusCode());
    } finally {
      // Registering is allowed again even when the assertion fails, so tests that run later still
      // find the wiki open.
      allowRegistering(true);
    }
  }
}
