/*
 * Checks that the wiki's short addresses answer with a redirect to a page that carries the snip's
 * name as a query parameter, and that the page found there shows that snip. It also checks that
 * the form on a refused sign-in page, followed the way a browser resolves it, signs in with the
 * right password.
 */
package org.snipsnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The wiki's addresses, sent on to their pages, and the pages that the handlers under exec/ show again. */
public class AddressTest {

  @Test
  public void eachAddressRedirectsToItsPageWithTheSnip() throws Exception {
    WikiServer.writeSnip("Road/map one", 1, "content", "x");
    WikiServer.writeSnip("Road child", 1, "content", "y", "parent", "Road/map one");
    // Each row gives the requested address, the expected Location after the base, and text the
    // page must contain. The path segment "Road%2Fmap%20one" reads as "Road/map one" and is
    // encoded again for a query, where the space becomes "+" and the slash stays "%2F". The rdf
    // row expects the child's title because that child names the snip as its parent. The empty
    // address goes to start.
    String[][] addresses = {{"space/Road%2Fmap%20one", "snip.jsp?name=Road%2Fmap+one", "<h1 class=\"snip-name\">Road/map one</h1>"},
        {"comments/Road%2Fmap%20one", "comment.jsp?name=Road%2Fmap+one", "<h1 class=\"snip-name\">Road/map one</h1>"},
        {"rdf/Road%2Fmap%20one", "rdf.jsp?name=Road%2Fmap+one", "<title>Road child</title>"},
        {"exec/history?name=Road%2Fmap+one", "history.jsp?name=Road%2Fmap+one", "Road/map one"},
        {"exec/register.jsp?login=bob", "register.jsp?login=bob", "value=\"bob\""},
        {"", "snip.jsp?name=start", "<h1 class=\"snip-name\">start</h1>"}};
    for (String[] address : addresses) {
      HttpResponse<String> response = WikiServer.get(WikiServer.browser(), address[0]);
      // The address is the message, so a failure names the row that broke.
      assertEquals(address[0], 302, response.statusCode());
      String location = response.headers().firstValue("Location").get();
      assertEquals(WikiServer.BASE + address[1], location);
      String page = WikiServer.page(location);
      assertTrue(address[0] + ": " + page, page.contains(address[2]));
    }
  }

  @Test
  public void theFormOfARefusedSignInSignsInWithTheRightPassword() throws Exception {
    HttpClient client = WikiServer.browser();
    String page = WikiServer.post(client, "exec/authenticate", "login", "admin", "password", "wrong", "ok", "Login").body();
    Matcher base = Pattern.compile("<base href=\"([^\"]*)\"").matcher(page);
    Matcher action = Pattern.compile("<form [^>]*action=\"([^\"]*)\"").matcher(page);
    assertTrue(page, base.find() && action.find());
    // The form's action is resolved against the page's base href, which is itself resolved against
    // the address that was posted to, as a browser does.
    String target = URI.create(WikiServer.BASE + "exec/authenticate").resolve(base.group(1)).resolve(action.group(1)).toString();
    HttpResponse<String> response = WikiServer.post(client, target, "login", "admin", "password", "secret", "ok", "Login");
    assertEquals(302, response.statusCode());
    // The login page offering to log off shows that the second post left this client signed in.
    assertTrue(WikiServer.get(client, "login.jsp").body().contains("Do you want to log off?"));
  }
}
