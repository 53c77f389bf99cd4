package org.snipsnap.snip;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.snipsnap.config.Configuration;

/**
 * The stored snips: a directory per snip (its name URL-encoded) holding one file per version,
 * 1.properties, 2.properties and so on, and referers.properties with the outside addresses that
 * sent visitors to it and how often.
 */
public class SnipSpace {

  /**
   * Digits only, so referers.properties never counts as a version.
   */
  private static final String VERSION_FILE = "\\d+\\.properties";

  private final File dir;

  public SnipSpace(File dir) {
    this.dir = dir;
  }

  /** The snip of that name at its highest version, or null where there is none. */
  public Snip load(String name) {
    List<Snip> history = getHistory(name);
    // The history is newest first, so index 0 is the highest version.
    return history.isEmpty() ? null : history.get(0);
  }

  /** Every version of the named snip, newest first. */
  public List<Snip> getHistory(String name) {
    List<Snip> versions = new ArrayList<Snip>();
    File[] files = snipDir(name).listFiles((d, f) -> f.matches(VERSION_FILE));
    // listFiles gives null where the snip's directory does not exist; that reads as no versions.
    for (File file : files == null ? new File[0] : files) {
      // The number before the dot: "12.properties" gives 12.
      int version = Integer.parseInt(file.getName().substring(0, file.getName().indexOf('.')));
      versions.add(new Snip(this, name, version, Configuration.load(file)));
    }
    // Sorted by number, so 10 comes before 9 here, unlike a text sort of the file names.
    versions.sort(Comparator.comparingInt(Snip::getVersion).reversed());
    return versions;
  }

  /** Writes the next version of the named snip: 1.properties for a new snip. */
  public synchronized void store(String name, Properties properties) {
    List<Snip> history = getHistory(name);
    File snipDir = snipDir(name);
    snipDir.mkdirs();
    // Example: with 1 and 2 stored, this writes 3.properties; earlier versions stay.
    Configuration.save(new File(snipDir, (history.isEmpty() ? 1 : history.get(0).getVersion() + 1) + ".properties"),
        properties);
  }

  /** Every stored snip at its highest version. */
  public List<Snip> getAll() {
    List<Snip> all = new ArrayList<Snip>();
    File[] dirs = dir.listFiles(File::isDirectory);
    for (File snipDir : dirs == null ? new File[0] : dirs) {
      // Directory names are encoded snip names and are decoded back; directories without a version
      // file give null and are skipped.
      Snip snip = load(URLDecoder.decode(snipDir.getName(), StandardCharsets.UTF_8));
      if (snip != null) {
        all.add(snip);
      }
    }
    return all;
  }

  /** The snips whose parent is the given one, newest first. */
  public List<Snip> getChildren(Snip parent) {
    // Each call reads every stored snip.
    return getAll().stream().filter(snip -> parent.getName().equals(snip.getParentName()))
        .sorted(Comparator.comparing(Snip::getMTime).reversed()).collect(Collectors.toList());
  }

  /** The comments on the given snip, oldest first. */
  public List<Snip> getComments(Snip commented) {
    return getAll().stream().filter(snip -> commented.getName().equals(snip.getCommentedName()))
        .sorted(Comparator.comparing(Snip::getMTime)).collect(Collectors.toList());
  }

  /** The snips whose content links to the given one as [name]. */
  public List<Snip> getLinksTo(Snip target) {
    return getAll().stream().filter(snip -> snip.getContent().contains("[" + target.getName() + "]"))
        .collect(Collectors.toList());
  }

  /** A quoted value that changes whenever a version file is added, removed or rewritten. */
  public String getETag() {
    long hash = 0;
    File[] dirs = dir.listFiles(File::isDirectory);
    for (File snipDir : dirs == null ? new File[0] : dirs) {
      for (File file : snipDir.listFiles((d, f) -> f.matches(VERSION_FILE))) {
        // Path, modification time and length all feed the hash, so any added, removed or rewritten
        // file changes it; long overflow only wraps.
        hash = 31 * hash + (file.getPath() + file.lastModified() + "/" + file.length()).hashCode();
      }
    }
    // Quoted, as HTTP entity tags are.
    return "\"" + Long.toHexString(hash) + "\"";
  }

  /** Counts one more visitor sent to the snip from the given address. */
  public synchronized void addReferer(Snip snip, String url) {
    Properties referers = Configuration.load(refererFile(snip));
    // The first visit from an address stores 1.
    referers.setProperty(url, String.valueOf(Integer.parseInt(referers.getProperty(url, "0")) + 1));
    Configuration.save(refererFile(snip), referers);
  }

  /** The addresses that sent visitors to the snip, most frequent first, at most count. */
  public synchronized List<String> getReferers(Snip snip, int count) {
    Properties referers = Configuration.load(refererFile(snip));
    return referers.stringPropertyNames().stream()
        .sorted(Comparator.comparing((String url) -> Integer.valueOf(referers.getProperty(url))).reversed())
        .limit(count).collect(Collectors.toList());
  }

  private File refererFile(Snip snip) {
    return new File(snipDir(snip.getName()), "referers.properties");
  }

  private File snipDir(String name) {
    // Encoding keeps a '/' inside one directory name: "Road/map one" becomes "Road%2Fmap+one".
    return new File(dir, URLEncoder.encode(name, StandardCharsets.UTF_8));
  }
}
