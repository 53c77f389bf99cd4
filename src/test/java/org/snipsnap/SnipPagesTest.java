/*
 * Writes snip versions straight into the server's snip store with WikiServer.writeSnip, then reads
 * the pages a guest sees and checks order, escaping and links in the returned HTML. Order checks
 * compare the indexOf of two strings, so both must occur and their first occurrences decide. Each
 * test uses snip names of its own because all tests share one server and one store.
 */
package org.snipsnap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pages that read the snip named by the name parameter, as a guest sees them. */
public class SnipPagesTest {

  @Test
  public void rdfListsEachChildOfTheSnip() throws Exception {
    WikiServer.writeSnip("Feed", 1, "content", "a feed");
    // The parent property makes the posts children of Feed, and mTime orders them: the later one,
    // 2000, must be listed first.
    WikiServer.writeSnip("First post", 1, "content", "one", "parent", "Feed", "mTime", "1000");
    WikiServer.writeSnip("Second post", 1, "content", "two", "parent", "Feed", "mTime", "2000");
    String rdf = WikiServer.page("rdf.jsp?name=Feed");
    assertTrue(rdf, rdf.contains("<title>Second post</title>"));
    assertTrue(rdf, rdf.contains("<title>First post</title>"));
    // Both titles were asserted present, so neither indexOf is -1 and the comparison is
    // meaningful.
    assertTrue(rdf, rdf.indexOf("Second post") < rdf.indexOf("First post"));
    // Item addresses are BASE plus "space/" and the name with its space left as it is.
    assertTrue(rdf, rdf.contains("<item rdf:about='" + WikiServer.BASE + "space/First post'>"));
    assertTrue(rdf, rdf.contains("<link>" + WikiServer.BASE + "space/First post</link>"));
  }

  @Test
  public void historyListsTheVersionsNewestFirst() throws Exception {
    // Two versions of one snip are two numbered properties files; mUser is the user shown in each
    // version's row.
    WikiServer.writeSnip("Changing", 1, "content", "old", "mUser", "ann");
    WikiServer.writeSnip("Changing", 2, "content", "newer", "mUser", "bob");
    String history = WikiServer.page("history.jsp?name=Changing");
    assertTrue(history, history.indexOf("version=2\">#2") < history.indexOf("version=1\">#1"));
    assertTrue(history, history.contains("<td>bob</td>") && history.contains("<td>ann</td>"));
    // The link comparing the two versions escapes its ampersand for HTML.
    assertTrue(history, history.contains("oldVersion=1&amp;newVersion=2"));
  }

  @Test
  public void theMessagesNamingTheSnipEscapeItsName() throws Exception {
    // The name holds quotes and angle brackets, so any unescaped use would show as raw markup.
    WikiServer.writeSnip("Say \"hi\" <b>", 1, "content", "x", "cUser", "ann");
    String escaped = "Back to Say &quot;hi&quot; &lt;b&gt;\"";
    // The query encodes the name with + for spaces, %22 for quotes and %3C, %3E for the brackets.
    String history = WikiServer.page("history.jsp?name=Say+%22hi%22+%3Cb%3E");
    assertTrue(history, history.contains(escaped));
    // The label page is read by ann, the user named as the snip's creator in cUser.
    String label = WikiServer.get(WikiServer.signedIn("ann", "pw"), "addlabel.jsp?name=Say+%22hi%22+%3Cb%3E").body();
    assertTrue(label, label.contains("label to Say &quot;hi&quot; &lt;b&gt;") && label.contains(escaped));
  }

  @Test
  public void aGuestGetsNoEditingButtons() throws Exception {
    WikiServer.writeSnip("Guarded", 1, "content", "x");
    String buttons = WikiServer.page("util/buttons.jsp?name=Guarded");
    // A guest gets inactive placeholders and the RDF link, but none of the edit, remove or lock
    // actions.
    assertTrue(buttons, buttons.contains("<span class=\"inactive\">"));
    assertTrue(buttons, buttons.contains("href=\"rdf/Guarded\""));
    assertFalse(buttons, buttons.contains("exec/edit") || buttons.contains("exec/remove") || buttons.contains("exec/lock"));
  }

  @Test
  public void postAsksAGuestToSignIn() throws Exception {
    String post = WikiServer.page("post.jsp?name=start&snip=start");
    assertTrue(post, post.contains("Please log in to post as an editor or as the owner."));
    assertFalse(post, post.contains("exec/storepost"));
  }

  @Test
  public void snipShowsTheSnipsThatLinkToIt() throws Exception {
    WikiServer.writeSnip("Target", 1, "content", "linked to");
    WikiServer.writeSnip("Linker A", 1, "content", "see [Target]");
    WikiServer.writeSnip("Linker B", 1, "content", "also [Target] here");
    // Unrelated mentions Target without brackets, so it must not count as a link.
    WikiServer.writeSnip("Unrelated", 1, "content", "Target without brackets");
    String links = WikiServer.page("snip.jsp?name=Target");
    // Cutting the page at the snip-sniplinks marker keeps the checks inside that section.
    links = links.substring(links.indexOf("snip-sniplinks"));
    assertTrue(links, links.contains("<a href=\"space/Linker%20A\">Linker A</a>"));
    assertTrue(links, links.contains("<a href=\"space/Linker%20B\">Linker B</a>"));
    // Both row background colours must appear across the two linking snips.
    assertTrue(links, links.contains("background-color: #ffffff") && links.contains("background-color: #b0b0b0"));
    assertFalse(links, links.contains("Unrelated"));
  }

  @Test
  public void snipShowsTheOutsideReferersMostFrequentFirst() throws Exception {
    WikiServer.writeSnip("Visited", 1, "content", "x");
    // Each request comes from a new browser with its own Referer header; two.example is sent
    // twice, so it must rank above one.example.
    WikiServer.get(WikiServer.browser(), "snip.jsp?name=Visited", "Referer", "http://one.example/a");
    WikiServer.get(WikiServer.browser(), "snip.jsp?name=Visited", "Referer", "http://two.example/b");
    WikiServer.get(WikiServer.browser(), "snip.jsp?name=Visited", "Referer", "http://two.example/b");
    // A referer on localhost is the wiki itself and must not be listed.
    WikiServer.get(WikiServer.browser(), "snip.jsp?name=Visited", "Referer", "http://localhost/space/start");
    String page = WikiServer.page("snip.jsp?name=Visited");
    String backlinks = page.substring(page.indexOf("snip-backlinks"));
    assertTrue(backlinks, backlinks.indexOf("http://two.example/b") < backlinks.indexOf("http://one.example/a"));
    assertTrue(backlinks, backlinks.contains("<a href=\"http://one.example/a\">"));
    assertFalse(backlinks, backlinks.contains("localhost"));
  }

  @Test
  public void commentsAreListedUnderTheSnipOldestFirst() throws Exception {
    WikiServer.writeSnip("Discussed", 1, "content", "x");
    // The comments are written newest first; their mTime, not the order of writing, must put
    // "earlier" before "later".
    WikiServer.writeSnip("comment-2", 1, "content", "later", "commentedSnip", "Discussed", "mTime", "2000");
    WikiServer.writeSnip("comment-1", 1, "content", "earlier", "commentedSnip", "Discussed", "mTime", "1000");
    String comments = WikiServer.page("comment.jsp?name=Discussed");
    assertTrue(comments, comments.indexOf("earlier") < comments.indexOf("later"));
    assertTrue(comments, comments.contains("<img src=\"images/Icon-Comment.png\" alt=\"Icon-Comment\"/>"));
    // The snip page counts the two comments, and a comment's own page links back to the commented
    // snip's comment list at its post anchor.
    assertTrue(WikiServer.page("snip.jsp?name=Discussed").contains("<a href=\"comments/Discussed\">2 comments</a>"));
    assertTrue(WikiServer.page("snip.jsp?name=comment-1").contains("<a href=\"comments/Discussed#post\">"));
  }
}
