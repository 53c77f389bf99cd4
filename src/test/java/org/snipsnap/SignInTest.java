/*
 * Posts login.jsp's form fields to exec/authenticate, each test with its own fresh cookie-keeping
 * client so that no session carries between tests. A wrong password redisplays the form with the
 * entered values, success redirects to the posted referer and signs the client in, and cancel
 * redirects without signing in.
 */
package org.snipsnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.junit.Test;

/** Signing in through login.jsp's form at exec/authenticate. */
public class SignInTest {

  @Test
  public void aWrongPasswordShowsTheFormAgainWithTheLoginKept() throws Exception {
    // The pressed button is sent as a field named ok or cancel; the referer field carries the
    // address to return to.
    HttpResponse<String> response = WikiServer.post(WikiServer.browser(), "exec/authenticate",
        "login", "editor", "password", "wrong", "ok", "Login", "referer", "http://localhost/space/start");
    // A failed sign-in answers 200 with the form again, not a redirect.
    assertEquals(200, response.statusCode());
    assertTrue(response.body(), response.body().contains("The login or the password is wrong."));
    assertTrue(response.body(), response.body().contains("name=\"login\" type=\"text\" size=\"20\" value=\"editor\""));
    assertTrue(response.body(), response.body().contains("name=\"referer\" type=\"hidden\" value=\"http://localhost/space/start\""));
  }

  @Test
  public void theAdministratorSignsInAndSeesTheAdminButtons() throws Exception {
    HttpClient admin = WikiServer.browser();
    HttpResponse<String> response = WikiServer.post(admin, "exec/authenticate",
        "login", "admin", "password", "secret", "ok", "Login", "referer", "http://localhost/space/start");
    // Success redirects to the posted referer, and the session cookie the client kept makes later
    // requests count as the administrator's.
    assertEquals(302, response.statusCode());
    assertEquals("http://localhost/space/start", response.headers().firstValue("Location").get());
    assertTrue(WikiServer.get(admin, "login.jsp").body().contains("Do you want to log off?"));
    // The buttons of the start snip offer remove only to the signed-in administrator.
    assertTrue(WikiServer.get(admin, "util/buttons.jsp?name=start").body().contains("exec/remove?name=start"));
  }

  @Test
  public void cancelGoesBackWithoutSigningIn() throws Exception {
    HttpClient client = WikiServer.browser();
    HttpResponse<String> response = WikiServer.post(client, "exec/authenticate",
        "login", "admin", "password", "secret", "cancel", "Cancel", "referer", "http://localhost/space/start");
    assertEquals("http://localhost/space/start", response.headers().firstValue("Location").get());
    // The cancel response still redirects to the referer, but the client's session is not signed
    // in.
    assertFalse(WikiServer.get(client, "login.jsp").body().contains("log off"));
  }
}
