package org.snipsnap.app;

import org.snipsnap.config.Configuration;
import org.snipsnap.user.User;

/** What a request works with: the current user and the configuration. */
public class Application {

  private final User user;
  private final Configuration configuration;

  /**
   * Built by the request filter for each request, with the guest where nobody is signed in.
   */
  public Application(User user, Configuration configuration) {
    this.user = user;
    this.configuration = configuration;
  }

  public User getUser() {
    return user;
  }

  public Configuration getConfiguration() {
    return configuration;
  }
}
