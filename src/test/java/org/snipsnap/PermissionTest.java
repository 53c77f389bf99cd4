/*
 * Writes two snips with the same owner, one unrestricted and one whose Edit permission is
 * restricted to Admin. Each test signs in as a different user and reads the button bar, or the
 * post form, for a snip. It then checks which links are offered and which are missing. Whether a
 * user may post depends on the owner of the snip named in the request.
 */
package org.snipsnap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;

import org.junit.BeforeClass;
import org.junit.Test;

/** The role and permission checks, as util/buttons.jsp and post.jsp show them to each user. */
public class PermissionTest {

  @BeforeClass
  public static void snips() throws Exception {
    WikiServer.writeSnip("Open", 1, "content", "x", "cUser", "ann");
    // "Edit:Admin" restricts editing to the Admin role, so the owner and the editor both lose the
    // edit link here.
    WikiServer.writeSnip("Locked", 1, "content", "x", "cUser", "ann", "permissions", "Edit:Admin");
  }

  /**
   * The button bar is fetched on its own page, so the tests look only at its links.
   */
  private static String buttons(HttpClient client, String snip) throws Exception {
    return WikiServer.get(client, "util/buttons.jsp?name=" + snip).body();
  }

  @Test
  public void anEditorMayEditCopyAndLockButNotRemove() throws Exception {
    String bar = buttons(WikiServer.signedIn("editor", "pw"), "Open");
    assertTrue(bar, bar.contains("exec/edit?name=Open") && bar.contains("exec/copy?snip=Open"));
    // The lock link is matched with its closing text, so an unlock link, which has a longer
    // address, cannot pass for it.
    assertTrue(bar, bar.contains("[<a href=\"exec/lock?name=Open\">lock</a>]"));
    assertTrue(bar, bar.contains("<div class=\"permissions\">"));
    // The snip has no restriction yet, so no unlock link is expected, and removing is left to the
    // administrator.
    assertFalse(bar, bar.contains("exec/remove") || bar.contains("unlock=true"));
  }

  @Test
  public void theAdministratorMayRemoveAndLockButNotCopy() throws Exception {
    String bar = buttons(WikiServer.signedIn("admin", "secret"), "Open");
    assertTrue(bar, bar.contains("exec/remove?name=Open") && bar.contains("exec/lock?name=Open\""));
    assertFalse(bar, bar.contains("exec/copy"));
  }

  @Test
  public void theOwnerMayEditButNotLock() throws Exception {
    String bar = buttons(WikiServer.signedIn("ann", "pw"), "Open");
    assertTrue(bar, bar.contains("exec/edit?name=Open") && bar.contains("exec/new?parent=Open"));
    // No inactive marker is expected, because nothing on an unrestricted snip is shown disabled to
    // its owner.
    assertFalse(bar, bar.contains("exec/lock") || bar.contains("class=\"inactive\""));
  }

  @Test
  public void aSnipLockedToAdminIsEditedAndUnlockedByTheAdministratorAlone() throws Exception {
    String editor = buttons(WikiServer.signedIn("editor", "pw"), "Locked");
    // A restricted action is shown as a disabled label in place of a link.
    assertTrue(editor, editor.contains("<span class=\"inactive\">[edit]</span>"));
    assertFalse(editor, editor.contains("exec/edit") || editor.contains("exec/lock"));
    String owner = buttons(WikiServer.signedIn("ann", "pw"), "Locked");
    assertFalse(owner, owner.contains("exec/edit"));
    String admin = buttons(WikiServer.signedIn("admin", "secret"), "Locked");
    // The ampersand appears as "&amp;" because the link is written into HTML; unlock=true is
    // offered because this snip already carries a restriction.
    assertTrue(admin, admin.contains("exec/lock?name=Locked&amp;unlock=true\">unlock"));
    assertTrue(admin, admin.contains("exec/edit?name=Locked"));
  }

  @Test
  public void postingIsForTheOwnerOfTheNamedSnipOrAnEditor() throws Exception {
    // A snip owned by another user: its owner can't post to it, but the editor role can.
    WikiServer.writeSnip("Other", 1, "content", "x", "cUser", "bob");
    HttpClient ann = WikiServer.signedIn("ann", "pw");
    assertTrue(WikiServer.get(ann, "post.jsp?name=Open&snip=Open").body().contains("exec/storepost"));
    String notOwner = WikiServer.get(ann, "post.jsp?name=Other&snip=Other").body();
    assertFalse(notOwner, notOwner.contains("exec/storepost"));
    assertTrue(notOwner, notOwner.contains("Please log in to post as an editor or as the owner."));
    assertTrue(WikiServer.get(WikiServer.signedIn("editor", "pw"), "post.jsp?name=Other&snip=Other").body()
        .contains("exec/storepost"));
  }
}
