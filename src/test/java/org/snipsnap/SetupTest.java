/*
 * Drives the setup frame at admin/configure over HTTP with a signed-in administrator client, and
 * checks which step's hidden field each response carries. Each form post sends the current step
 * name plus a "next" or "save" button field, and the returned step marker shows whether the frame
 * advanced, stayed on the step, or redirected. All tests share the one server started by
 * WikiServer, so settings saved here, such as the application name and the proxy address, stay in
 * effect for later requests and later test classes.
 */
package org.snipsnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;

import org.junit.Test;

/** The setup frame at admin/configure around the admin/config pages. */
public class SetupTest {

  /**
   * Posts the name, value pairs to admin/configure and keeps only the body; a check that needs the
   * status code calls WikiServer.post directly, as the finish step does.
   */
  private static String post(HttpClient client, String... values) throws Exception {
    return WikiServer.post(client, "admin/configure", values).body();
  }

  /**
   * Builds the exact hidden input the frame renders for its current step, so a contains check
   * tells which step came back; the markup must match character for character, including the
   * self-closing slash.
   */
  private static String step(String name) {
    return "<input type=\"hidden\" name=\"step\" value=\"" + name + "\"/>";
  }

  @Test
  public void theAdministratorWalksToFinishAndThenAloneMayUseTheFrame() throws Exception {
    HttpClient admin = WikiServer.signedIn("admin", "secret");
    // A first visit opens at the administrator step.
    assertTrue(WikiServer.get(admin, "admin/configure").body().contains(step("administrator")));
    assertTrue(post(admin, "step", "administrator", "app.admin.login", "admin", "app.admin.password", "secret",
        "app.admin.password.vrfy", "secret", "next", "Next").contains(step("application")));
    // Save stays on the application step but stores the name at once, which the guest's RDF feed
    // then shows as its title.
    assertTrue(post(admin, "step", "application", "app.name", "Renamed wiki", "save", "Save").contains(step("application")));
    assertTrue(WikiServer.page("rdf.jsp?name=start").contains("<title>Renamed wiki</title>"));
    assertTrue(post(admin, "step", "application", "next", "Next").contains(step("permissions")));
    assertTrue(post(admin, "step", "permissions", "app.perm.register", "allow", "next", "Next").contains(step("proxy")));
    assertTrue(post(admin, "step", "proxy", "app.real.autodetect", "true", "next", "Next").contains(step("search")));
    assertTrue(post(admin, "step", "search", "next", "Next").contains(step("finish")));
    // Finish answers with a 302 redirect instead of a page, so the raw response is checked.
    assertEquals(302, WikiServer.post(admin, "admin/configure", "step", "finish", "finish", "Finish").statusCode());

    String permissions = WikiServer.get(admin, "admin/configure?select=permissions").body();
    // The expected text includes the rendered newline and indentation: register was kept as allow
    // and is checked, while weblogsPing, never posted, ends its tag with a bare ">".
    assertTrue(permissions, permissions.contains("name=\"app.perm.register\" value=\"allow\"\n        checked"));
    assertTrue(permissions, permissions.contains("name=\"app.perm.weblogsPing\" value=\"allow\"\n        >"));
    // A fresh guest client with no session is refused with 403.
    assertEquals(403, WikiServer.get(WikiServer.browser(), "admin/configure").statusCode());
  }

  @Test
  public void rdfLinksFollowTheRequestUnderAutodetectElseTheConfiguredAddress() throws Exception {
    WikiServer.writeSnip("Addressed", 1, "content", "x");
    WikiServer.writeSnip("Addressed child", 1, "content", "y", "parent", "Addressed");
    String other = WikiServer.BASE.replace("localhost", "127.0.0.1");
    String rdf = WikiServer.get(WikiServer.browser(), other + "rdf.jsp?name=Addressed").body();
    assertTrue(rdf, rdf.contains("<link>" + other + "space/Addressed child</link>"));
    HttpClient admin = WikiServer.signedIn("admin", "secret");
    String proxy = WikiServer.get(admin, "admin/configure?select=proxy").body();
    assertTrue(proxy, proxy.contains("(detected: " + WikiServer.BASE.substring(0, WikiServer.BASE.length() - 1) + ")"));
    // Saving an explicit protocol, host, port and path, with no autodetect field, makes links use
    // that configured address.
    post(admin, "step", "proxy", "app.real.protocol", "https", "app.real.host", "wiki.example", "app.real.port", "8443",
        "app.real.path", "/w", "save", "Save");
    try {
      rdf = WikiServer.page("rdf.jsp?name=Addressed");
      assertTrue(rdf, rdf.contains("<link>https://wiki.example:8443/w/space/Addressed child</link>"));
    } finally {
      post(admin, "step", "proxy", "app.real.autodetect", "true", "save", "Save");
    }
  }

  @Test
  public void aWrongFieldKeepsTheStepAndIsMarked() throws Exception {
    HttpClient admin = WikiServer.signedIn("admin", "secret");
    // The password and its repetition differ, so the frame must stay on the administrator step.
    String page = post(admin, "step", "administrator", "app.admin.password", "one", "app.admin.password.vrfy", "two",
        "next", "Next");
    assertTrue(page, page.contains(step("administrator")));
    // With limit -1, split keeps trailing empty pieces, so pieces minus one counts the markers
    // exactly: "a#b#" splits into three pieces, which gives two.
    assertEquals(page, 2, page.split("images/attention.jpg", -1).length - 1);
    // A port that is not a number keeps the proxy step and marks a field.
    page = post(admin, "step", "proxy", "app.real.port", "eighty", "next", "Next");
    assertTrue(page, page.contains(step("proxy")) && page.contains("images/attention.jpg"));
  }
}
