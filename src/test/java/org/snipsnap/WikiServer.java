/*
 * Starts the webapp once per JVM, in the static initializer, and gives the tests helpers to reach
 * it over HTTP. The initializer copies WEB-INF except web.xml into a temporary directory, writes
 * application and user properties there, points the config.file context parameter at them through
 * an override descriptor, and starts Jetty on a free port, recording BASE. The helpers build
 * requests against BASE, keep cookies per client, sign in through exec/authenticate, and write
 * snip versions as properties files under DATA/snips, the store the server is configured to read.
 */
package org.snipsnap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Properties;
import java.util.stream.Stream;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Starts this webapp once, in an embedded Jetty with its JSP support, on a copy of the shipped
 * configuration and snips in a temporary directory, and requests its pages over HTTP.
 */
public final class WikiServer {

  public static final File DATA;
  static final String BASE;

  static {
    try {
      DATA = Files.createTempDirectory("wiki").toFile();
      Path webInf = new File("src/main/webapp/WEB-INF").toPath();
      try (Stream<Path> files = Files.walk(webInf)) {
        // Files.walk yields each directory before its contents, and copying a directory creates it
        // empty, so every target directory exists before its files are copied; the cast turns the
        // stream into an Iterable so copy's IOException can propagate from a plain loop.
        for (Path path : (Iterable<Path>) files.filter(p -> !p.equals(webInf) && !p.endsWith("web.xml"))::iterator) {
          Files.copy(path, DATA.toPath().resolve(webInf.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
        }
      }
      // Autodetect makes links follow each request, the admin login is admin with secret, and the
      // two feature flags turn on the snip links and referrer lists that the tests read.
      write(new File(DATA, "application.properties"), "app.name", "Wiki", "app.version", "1.0",
          "app.real.autodetect", "true", "app.file.store", "snips", "app.admin.login", "admin",
          "app.admin.password", "secret", "app.feature.sniplinks.show", "true",
          "app.feature.referrer.show", "true");
      // editor gets the Editor role; ann has no roles.
      write(new File(DATA, "users.properties"), "editor.password", "pw", "editor.roles", "Editor",
          "ann.password", "pw", "ann.email", "ann@localhost");
      // Port 0 lets the system pick a free port, read back from the connector once started.
      Server server = new Server(0);
      WebAppContext context = new WebAppContext("src/main/webapp", "/");
      // The webapp loads classes from the test class path before its own.
      context.setParentLoaderPriority(true);
      File override = new File(DATA, "override-web.xml");
      Files.writeString(override.toPath(), "<web-app><context-param><param-name>config.file</param-name><param-value>"
          + new File(DATA, "application.properties") + "</param-value></context-param></web-app>");
      context.setOverrideDescriptor(override.getPath());
      // Registers Jasper's initializer so the context can compile and serve the JSP pages.
      context.setAttribute("org.eclipse.jetty.containerInitializers",
          Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
      context.addBean(new ServletContainerInitializersStarter(context), true);
      server.setHandler(context);
      server.start();
      // BASE ends with a slash so that relative paths can be appended directly.
      BASE = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
    } catch (Exception e) {
      // A failure here makes the first use of the class throw ExceptionInInitializerError, and
      // later uses throw NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }

  private WikiServer() {
  }

  /** The address of a path below the webapp; a whole address stays as it is. */
  private static URI uri(String path) {
    return URI.create(path.startsWith("http:") ? path : BASE + path);
  }

  /** A client that keeps its cookies, as one browser would. */
  public static HttpClient browser() {
    return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
  }

  public static HttpResponse<String> get(HttpClient client, String path, String... headers)
      throws IOException, InterruptedException {
    HttpRequest.Builder request = HttpRequest.newBuilder(uri(path));
    if (headers.length > 0) {
      // The headers are name, value pairs, such as "Referer" followed by its address.
      request.headers(headers);
    }
    // Bodies are decoded as ISO-8859-1, which maps every byte to one character.
    return client.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
  }

  public static String page(String path) throws IOException, InterruptedException {
    HttpResponse<String> response = get(browser(), path);
    if (response.statusCode() != 200) {
      // The error carries the path, status and body, so a failing test shows what the server
      // answered.
      throw new AssertionError(path + " answered " + response.statusCode() + ": " + response.body());
    }
    return response.body();
  }

  /** Posts a multipart form; the values are name, value pairs of its fields. */
  public static HttpResponse<String> post(HttpClient client, String path, String... values)
      throws IOException, InterruptedException {
    StringBuilder body = new StringBuilder();
    // Values come in pairs; an odd count throws ArrayIndexOutOfBoundsException. For ("a", "1")
    // each part is "--X", the disposition line naming a, a blank line, then 1.
    for (int i = 0; i < values.length; i += 2) {
      body.append("--X\r\nContent-Disposition: form-data; name=\"").append(values[i]).append("\"\r\n\r\n")
          .append(values[i + 1]).append("\r\n");
    }
    HttpRequest request = HttpRequest.newBuilder(uri(path))
        .header("Content-Type", "multipart/form-data; boundary=X")
        .POST(HttpRequest.BodyPublishers.ofString(body + "--X--\r\n")).build();
    return client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
  }

  /** A browser signed in through login.jsp's form. */
  public static HttpClient signedIn(String login, String password) throws IOException, InterruptedException {
    HttpClient client = browser();
    HttpResponse<String> response = post(client, "exec/authenticate", "login", login, "password", password, "ok", "Login");
    // Only the 302 redirect counts as a successful sign-in; the client then holds the session
    // cookie.
    if (response.statusCode() != 302) {
      throw new AssertionError("sign-in of " + login + " answered " + response.statusCode());
    }
    return client;
  }

  /** Stores a version of a snip; the values are key, value pairs of its properties file. */
  public static void writeSnip(String name, int version, String... values) throws IOException {
    // The directory is the URL-encoded name, so "First post" becomes "First+post"; mkdirs leaves
    // an existing directory in place.
    File dir = new File(DATA, "snips/" + URLEncoder.encode(name, StandardCharsets.UTF_8));
    dir.mkdirs();
    // Version n is stored as the file n.properties in the snip's directory.
    write(new File(dir, version + ".properties"), values);
  }

  public static void write(File file, String... values) throws IOException {
    Properties properties = new Properties();
    for (int i = 0; i < values.length; i += 2) {
      // A repeated key keeps its last value.
      properties.setProperty(values[i], values[i + 1]);
    }
    try (OutputStream out = new FileOutputStream(file)) {
      properties.store(out, null);
    }
  }
}
