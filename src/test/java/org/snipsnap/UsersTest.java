/*
 * Manages users through the users step of admin/configure: the form is posted with a login, two
 * password fields, an e-mail and any number of roles, and the effect is checked by signing in as
 * that user. Creating carol as an Editor lets her lock another user's snip, and saving her again
 * with no roles takes that away. A non-admin is refused, and a taken login or differing passwords
 * keep the create form with an attention marker.
 */
package org.snipsnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The users page of the setup frame, admin/configure?select=users, around admin/config/users.edit.jsp. */
public class UsersTest {

  private static String user(HttpClient client, String button, String login, String password, String vrfy,
      String... roles) throws Exception {
    // The e-mail is derived from the login and the status is sent empty; the button is both field
    // name and value.
    List<String> values = new ArrayList<String>(Arrays.asList("step", "users", "config.users.login", login,
        "config.users.password", password, "config.users.password.vrfy", vrfy, "config.users.email",
        login + "@localhost", "config.users.status", "", button, button));
    // Each role adds another config.users.roles pair, so the field repeats in the multipart body;
    // with no roles it is left out.
    for (String role : roles) {
      values.addAll(Arrays.asList("config.users.roles", role));
    }
    return WikiServer.post(client, "admin/configure", values.toArray(new String[0])).body();
  }

  @Test
  public void anAdminCreatesAnEditorWhoSignsInAndSeesTheEditorsButtons() throws Exception {
    WikiServer.writeSnip("Anns page", 1, "content", "x", "cUser", "ann");
    HttpClient admin = WikiServer.signedIn("admin", "secret");
    assertTrue(WikiServer.get(admin, "admin/configure?select=users").body().contains("name=\"create\""));
    String page = user(admin, "create", "carol", "pw", "pw", "Editor");
    assertTrue(page, page.contains("<input type=\"hidden\" name=\"config.users.login\" value=\"carol\">"));
    assertTrue(page, page.contains("value=\"Editor\" checked=\"checked\"") && page.contains("name=\"save\""));
    // A fresh sign-in as carol must see lock on ann's snip, which her Editor role grants.
    String bar = WikiServer.get(WikiServer.signedIn("carol", "pw"), "util/buttons.jsp?name=Anns+page").body();
    assertTrue(bar, bar.contains("exec/lock?name=Anns%20page"));

    // Blank password fields with save keep carol's password, since the next sign-in with pw still
    // succeeds, while sending no roles clears her roles.
    page = user(admin, "save", "carol", "", "");
    assertFalse(page, page.contains("checked=\"checked\""));
    bar = WikiServer.get(WikiServer.signedIn("carol", "pw"), "util/buttons.jsp?name=Anns+page").body();
    assertFalse(bar, bar.contains("exec/lock"));
  }

  @Test
  public void aNonAdminATakenLoginAndDifferingPasswordsAreRefused() throws Exception {
    HttpClient editor = WikiServer.signedIn("editor", "pw");
    assertEquals(403, WikiServer.get(editor, "admin/configure?select=users").statusCode());
    assertEquals(403, WikiServer.post(editor, "admin/configure", "step", "users", "config.users.login", "x",
        "create", "Create").statusCode());
    HttpClient admin = WikiServer.signedIn("admin", "secret");
    String taken = user(admin, "create", "ann", "new", "new");
    assertTrue(taken, taken.contains("name=\"create\"") && taken.contains("images/attention.jpg"));
    // The sign-in answers 200, the form again, so ann's password did not change to "new".
    assertEquals(200, WikiServer.post(WikiServer.browser(), "exec/authenticate", "login", "ann", "password", "new",
        "ok", "Login").statusCode());
    String differ = user(admin, "create", "dave", "one", "two");
    assertTrue(differ, differ.contains("name=\"create\"") && differ.contains("images/attention.jpg"));
    // Likewise dave was not created with the first of his two passwords.
    assertEquals(200, WikiServer.post(WikiServer.browser(), "exec/authenticate", "login", "dave", "password", "one",
        "ok", "Login").statusCode());
  }
}
