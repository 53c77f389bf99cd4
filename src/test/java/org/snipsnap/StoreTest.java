/*
 * Submits comment and weblog post forms as multipart posts and then reads the result pages as a
 * guest to see what was stored. Each helper sends the pressed button as both field name and value,
 * so one call can save or preview. Refused, previewed and conflicting submissions must leave the
 * snip with no comments and no feed items.
 */
package org.snipsnap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;

import org.junit.Test;

/** Comments and weblog posts through comment.jsp's and post.jsp's forms, at exec/storecomment and exec/storepost. */
public class StoreTest {

  private static HttpResponse<String> comment(HttpClient client, String snip, String content, String button)
      throws Exception {
    // The commented snip goes in the "comment" field, and the referer is the literal text "null";
    // button is, for example, save or preview.
    return WikiServer.post(client, "exec/storecomment", "content", content, "comment", snip, "referer", "null",
        button, button);
  }

  private static HttpResponse<String> post(HttpClient client, String snip, String title, String button)
      throws Exception {
    // Every post carries the same HTML content; name is the snip posted to and title names the new
    // post.
    return WikiServer.post(client, "exec/storepost", "title", title, "content", "Some <b>news</b>", "name", snip,
        "post", "weblog", "referer", "null", button, button);
  }

  @Test
  public void aSavedCommentIsListedLastAndCounted() throws Exception {
    WikiServer.writeSnip("Talk", 1, "content", "x");
    HttpClient ann = WikiServer.signedIn("ann", "pw");
    comment(ann, "Talk", "first", "save");
    HttpResponse<String> response = comment(ann, "Talk", "second <i>word</i>", "save");
    // Saving redirects, and the Location is then read as a guest to see the comment list.
    assertEquals(302, response.statusCode());
    String page = WikiServer.page(response.headers().firstValue("Location").get());
    // The second comment follows the first and shows its markup escaped.
    assertTrue(page, page.indexOf("first") < page.indexOf("second &lt;i&gt;word&lt;/i&gt;"));
    // The second comment on Talk appears under the name comment-Talk-2.
    assertTrue(page, page.contains("comment-Talk-2"));
    assertTrue(WikiServer.page("snip.jsp?name=Talk").contains("<a href=\"comments/Talk\">2 comments</a>"));
  }

  @Test
  public void aSavedPostIsAnItemOfTheFeedOfTheSnipPostedTo() throws Exception {
    WikiServer.writeSnip("Journal", 1, "content", "x", "cUser", "ann");
    HttpResponse<String> response = post(WikiServer.signedIn("ann", "pw"), "Journal", "Good news", "save");
    // A saved post redirects to the snip page of the snip posted to, under BASE.
    assertEquals(WikiServer.BASE + "snip.jsp?name=Journal", response.headers().firstValue("Location").get());
    String rdf = WikiServer.page("rdf.jsp?name=Journal");
    assertTrue(rdf, rdf.contains("<title>Good news</title>"));
  }

  @Test
  public void refusalsAndPreviewsStoreNothing() throws Exception {
    WikiServer.writeSnip("Quiet", 1, "content", "x", "cUser", "ann");
    WikiServer.writeSnip("Bobs", 1, "content", "x", "cUser", "bob");
    HttpClient ann = WikiServer.signedIn("ann", "pw");
    // A guest's comment is refused with 403, and so is ann's post to a snip bob created.
    assertEquals(403, comment(WikiServer.browser(), "Quiet", "guest", "save").statusCode());
    assertEquals(403, post(ann, "Bobs", "Not hers", "save").statusCode());

    String preview = comment(ann, "Quiet", "draft <i>text</i>", "preview").body();
    assertTrue(preview, preview.contains("<div class=\"comment-content\">draft &lt;i&gt;text&lt;/i&gt;</div>"));
    // The comment preview is rendered with a root base href and the snip's name as its heading.
    assertTrue(preview, preview.contains("<base href=\"/\"/>") && preview.contains("<h1 class=\"snip-name\">Quiet</h1>"));
    preview = post(ann, "Quiet", "Draft post", "preview").body();
    assertTrue(preview, preview.contains("Some &lt;b&gt;news&lt;/b&gt;") && preview.contains("value=\"Draft post\""));
    // A title equal to an existing snip's name brings back the post form with the title kept,
    // instead of storing.
    String taken = post(ann, "Quiet", "Bobs", "save").body();
    assertTrue(taken, taken.contains("action=\"exec/storepost\"") && taken.contains("value=\"Bobs\""));
    // Neither the refusals nor the previews stored a comment or a feed item.
    assertTrue(WikiServer.page("snip.jsp?name=Quiet").contains("0 comments"));
    assertFalse(WikiServer.page("rdf.jsp?name=Quiet").contains("<item rdf:about"));
  }
}
