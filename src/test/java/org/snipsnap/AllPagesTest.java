/*
 * Requests every page without signing in and fails where one shows "???", the text that stands in
 * for a label missing from its bundle. It then walks each setup step as the administrator,
 * expecting a marked current step, and checks that a snip page shows the title, the button bar and
 * the content escaped exactly once.
 */
package org.snipsnap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Every page of the app renders from the shipped state, with every label found in its bundle. */
public class AllPagesTest {

  private static final String[] PAGES = {"snip.jsp?name=start", "comment.jsp?name=start",
      "history.jsp?name=start", "rdf.jsp?name=start", "util/buttons.jsp?name=start",
      "util/snip-base.jsp?name=start", "addlabel.jsp?name=start", "post.jsp?name=start",
      "version.jsp", "login.jsp", "register.jsp", "admin/config/administrator.jsp",
      "admin/config/application.jsp", "admin/config/finish.jsp", "admin/config/nav.jsp",
      "admin/config/permissions.jsp", "admin/config/proxy.jsp", "admin/config/search.jsp",
      "admin/config/users.edit.jsp"};

  @Test
  public void noPageShowsAMissingMessage() throws Exception {
    for (String page : PAGES) {
      String body = WikiServer.page(page);
      assertFalse(page + ": " + body, body.contains("???"));
    }
    java.net.http.HttpClient admin = WikiServer.signedIn("admin", "secret");
    // Each step is reached through admin/configure with select, not by fetching the step's page
    // directly.
    for (String step : new String[] {"administrator", "application", "permissions", "proxy", "search", "finish"}) {
      String body = WikiServer.get(admin, "admin/configure?select=" + step).body();
      assertTrue(step + ": " + body, body.contains("<li class=\"current-step\">"));
      assertFalse(step + ": " + body, body.contains("???"));
    }
  }

  @Test
  public void snipShowsTheTitleTheButtonsAndTheContent() throws Exception {
    WikiServer.writeSnip("Shown", 1, "content", "Text <b>with</b> markup");
    String snip = WikiServer.page("snip.jsp?name=Shown");
    assertTrue(snip, snip.contains("<h1 class=\"snip-name\">Shown</h1>"));
    // The rdf link comes from the button bar, so finding it shows the bar was imported into the
    // page.
    assertTrue(snip, snip.contains("href=\"rdf/Shown\""));
    // "<b>" must come out as "&lt;b&gt;" and not as "&amp;lt;b&amp;gt;", which would mean the
    // already escaped content was escaped a second time.
    assertTrue(snip, snip.contains("Text &lt;b&gt;with&lt;/b&gt; markup"));
  }
}
