package org.snipsnap.user;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.snipsnap.config.Configuration;

/**
 * Signs users in: the administrator named by the configuration, who has the Admin role, and the
 * users of the user file, whose keys are login.password, login.email, login.status and login.roles
 * (roles separated by ',').
 */
public class UserManager {

  private final Configuration configuration;

  public UserManager(Configuration configuration) {
    this.configuration = configuration;
  }

  /** The user with that login and password, or null. */
  public User authenticate(String login, String password) {
    if (login == null || password == null) {
      return null;
    }
    if (login.equals(configuration.getAdminLogin()) && password.equals(configuration.getAdminPassword())) {
      return new User(login, password, configuration.getAdminEmail(), null, Collections.singleton("Admin"));
    }
    Properties users = Configuration.load(configuration.getUserFile());
    if (!password.equals(users.getProperty(login + ".password"))) {
      return null;
    }
    Set<String> roles = new HashSet<String>(Arrays.asList(users.getProperty(login + ".roles", "").split("\\s*,\\s*")));
    roles.remove("");
    return new User(login, password, users.getProperty(login + ".email"), users.getProperty(login + ".status"), roles);
  }
}
