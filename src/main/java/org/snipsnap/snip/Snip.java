package org.snipsnap.snip;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * One version of a snip, read from its properties file: content, cUser (the owner), mUser, mTime
 * (milliseconds), viewCount, and the optional parent, commentedSnip and permissions. Permissions
 * read "Edit:Admin,Editor", several separated by ';': the permission, then the roles it is
 * restricted to.
 */
public class Snip {

  private final SnipSpace space;
  private final String name;
  private final int version;
  private final Properties properties;

  Snip(SnipSpace space, String name, int version, Properties properties) {
    this.space = space;
    this.name = name;
    this.version = version;
    this.properties = properties;
  }

  public String getName() {
    return name;
  }

  public String getNameEncoded() {
    // URLEncoder writes a space as '+', which stays a plus in a path; %20 turns "Road/map one"
    // into Road%2Fmap%20one.
    return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
  }

  /** The name escaped for HTML, for the messages that show it. */
  public String getXMLName() {
    return toXML(name);
  }

  public String getContent() {
    return properties.getProperty("content", "");
  }

  /** The content escaped for HTML. */
  public String getXMLContent() {
    return toXML(getContent());
  }

  /** The text escaped for HTML, as a snip's content is shown. */
  public static String toXML(String text) {
    // '&' is replaced first so the entities added after it are not escaped again: "a<b" becomes
    // "a&lt;b", not "a&amp;lt;b".
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  public int getVersion() {
    return version;
  }

  public String getOwner() {
    return properties.getProperty("cUser");
  }

  public String getMUser() {
    return properties.getProperty("mUser");
  }

  public Date getMTime() {
    // A snip without mTime reads as time 0, the epoch.
    return new Date(Long.parseLong(properties.getProperty("mTime", "0")));
  }

  public int getSize() {
    return getContent().length();
  }

  public int getViewCount() {
    return Integer.parseInt(properties.getProperty("viewCount", "0"));
  }

  public String getPermissions() {
    return properties.getProperty("permissions", "");
  }

  /** The roles that permission is restricted to; empty where it is not restricted. */
  public Set<String> getRoles(String permission) {
    // Only the first ':' splits an entry, entries without one are skipped, and the first matching
    // entry wins.
    for (String entry : getPermissions().split(";")) {
      String[] parts = entry.split(":", 2);
      if (parts.length == 2 && parts[0].trim().equals(permission)) {
        // Example: "Edit:Admin, Editor;View:Admin" gives {Admin, Editor} for Edit.
        return new HashSet<String>(Arrays.asList(parts[1].trim().split("\\s*,\\s*")));
      }
    }
    return Collections.emptySet();
  }

  public String getParentName() {
    return properties.getProperty("parent");
  }

  /** No snip here is a weblog: posting to one belongs to the larger program. */
  public boolean isNotWeblog() {
    return true;
  }

  String getCommentedName() {
    return properties.getProperty("commentedSnip");
  }

  public boolean isComment() {
    return getCommentedName() != null;
  }

  public Snip getCommentedSnip() {
    // Null for a snip that is no comment, and also where the commented snip is not stored.
    return isComment() ? space.load(getCommentedName()) : null;
  }

  /** The snips whose parent this one is, newest first. */
  public List<Snip> getChildrenDateOrder() {
    return space.getChildren(this);
  }

  public Modified getModified() {
    return new Modified();
  }

  public Comments getComments() {
    return new Comments();
  }

  @Override
  public String toString() {
    return name;
  }

  /** Who changed the snip last, and when. */
  public class Modified {

    public String getShort() {
      // Minutes without seconds, in the server's default time zone.
      return getMUser() + ", " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(getMTime());
    }
  }

  /** The comments on the snip, with links to them and to the comment form. */
  public class Comments {

    /** The comment snips, oldest first. */
    public List<Snip> getComments() {
      return space.getComments(Snip.this);
    }

    public String getPostString() {
      return "<a href=\"comments/" + getNameEncoded() + "#post\">post a comment</a>";
    }

    @Override
    public String toString() {
      // Each call reads every stored snip to count the comments.
      return "<a href=\"comments/" + getNameEncoded() + "\">" + getComments().size() + " comments</a>";
    }
  }
}
