package org.snipsnap.snip;

import java.io.File;

/** Holds the one snip space, which the request filter creates when the application starts. */
public class SnipSpaceFactory {

  private static SnipSpace instance;

  public static void createInstance(File dir) {
    instance = new SnipSpace(dir);
  }

  public static SnipSpace getInstance() {
    // Null until createInstance has run.
    return instance;
  }
}
