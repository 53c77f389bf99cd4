/*
 * Reads version.jsp, checks that it shows the configured app.version 1.0, and checks that writing
 * any snip changes the ETag header.
 */
package org.snipsnap;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

public class VersionTest {

  @Test
  public void showsTheConfiguredVersionAndAnETagThatFollowsTheSnips() throws Exception {
    HttpResponse<String> first = WikiServer.get(WikiServer.browser(), "version.jsp");
    assertTrue(first.body(), first.body().contains("<engineVersion>1.0</engineVersion>"));
    // Optional.get throws if the response has no ETag header.
    String etag = first.headers().firstValue("ETag").get();
    WikiServer.writeSnip("VersionTest", 1, "content", "changed");
    assertNotEquals(etag, WikiServer.get(WikiServer.browser(), "version.jsp").headers().firstValue("ETag").get());
  }
}
