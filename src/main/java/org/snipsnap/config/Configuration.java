package org.snipsnap.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The application's settings, kept in a properties file. Each getter that a page reads through EL
 * reads the key of the same name (name is app.name, permRegister is app.perm.register, and so on).
 */
public class Configuration {

  /** The address of the request that the current thread serves, which the request filter sets. */
  private static final ThreadLocal<String> REQUEST_URL = new ThreadLocal<String>();

  private final File file;
  private final Properties properties = new Properties();

  public Configuration(File file) {
    this.file = file;
    // Copies the file's properties in; with no file every getter returns null until a key is set.
    properties.putAll(load(file));
  }

  /** The properties in the file, none where there is no file. */
  public static Properties load(File file) {
    Properties properties = new Properties();
    // A missing file gives empty properties rather than an error; a failing read is thrown
    // unchecked.
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        properties.load(in);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return properties;
  }

  /** Writes the properties to the file. */
  public static void save(File file, Properties properties) {
    // Overwrites the whole file; with a null comment, store writes no comment line of its own but
    // still writes its date line.
    try (OutputStream out = new FileOutputStream(file)) {
      properties.store(out, null);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Writes the settings back to the file they were read from. */
  public void store() {
    save(file, properties);
  }

  public File getFile() {
    return file;
  }

  public String get(String key) {
    return properties.getProperty(key);
  }

  public Properties getProperties() {
    return properties;
  }

  public boolean isConfigured() {
    // Only the exact string true counts; the setup's finish step writes it.
    return "true".equals(get("app.configured"));
  }

  public String getName() {
    return get("app.name");
  }

  public String getVersion() {
    return get("app.version");
  }

  /**
   * The wiki's address: with app.real.autodetect true, the address that the current request came in
   * on; otherwise app.real.protocol://app.real.host[:app.real.port]app.real.path.
   */
  public String getUrl() {
    // Only the exact value true turns autodetect on. The request address is kept per thread, so it
    // is null on a thread the request filter has not served.
    if ("true".equals(getRealAutodetect())) {
      return REQUEST_URL.get();
    }
    String port = properties.getProperty("app.real.port", "");
    return get("app.real.protocol") + "://" + get("app.real.host") + (port.isEmpty() ? "" : ":" + port)
        + properties.getProperty("app.real.path", "");
  }

  /** Sets the address that the current request came in on: scheme, host, port and context path. */
  public static void setRequestUrl(String url) {
    REQUEST_URL.set(url);
  }

  public String getTagline() {
    return get("app.tagline");
  }

  public String getLogo() {
    return get("app.logo");
  }

  public String getAdminLogin() {
    return get("app.admin.login");
  }

  public String getAdminPassword() {
    return get("app.admin.password");
  }

  public String getAdminEmail() {
    return get("app.admin.email");
  }

  public String getRealAutodetect() {
    return get("app.real.autodetect");
  }

  public String getPermRegister() {
    return get("app.perm.register");
  }

  public String getPermWeblogsPing() {
    return get("app.perm.weblogsPing");
  }

  public String getPermNotification() {
    return get("app.perm.notification");
  }

  public String getPermExternalImages() {
    return get("app.perm.externalImages");
  }

  public String getPermMultiplePosts() {
    return get("app.perm.multiplePosts");
  }

  public boolean isAllowRegister() {
    // Only the exact value allow opens registration; a missing key or any other value refuses it.
    return "allow".equals(getPermRegister());
  }

  public String getFeatureSniplinksShow() {
    return get("app.feature.sniplinks.show");
  }

  public String getFeatureReferrerShow() {
    return get("app.feature.referrer.show");
  }

  /** The directory of the snip files (app.file.store), relative to this file's directory. */
  public File getFileStore() {
    // The store is resolved under the configuration file's directory, not the working directory.
    return new File(file.getParentFile(), get("app.file.store"));
  }

  /** The user file, users.properties beside this file. */
  public File getUserFile() {
    // Always beside the configuration file, whatever the settings say.
    return new File(file.getParentFile(), "users.properties");
  }
}
