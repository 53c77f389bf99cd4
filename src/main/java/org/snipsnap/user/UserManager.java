package org.snipsnap.user;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;

import org.snipsnap.config.Configuration;

/**
 * Signs users in and stores them: the administrator named by the configuration, who has the Admin
 * role, and the users of the user file, whose keys are login.password, login.email, login.status
 * and login.roles (roles separated by ',').
 */
public class UserManager {

  private final Configuration configuration;

  public UserManager(Configuration configuration) {
    this.configuration = configuration;
  }

  /** The user with that login and password, or null. */
  public User authenticate(String login, String password) {
    // Either input missing fails without reading the user file.
    if (login == null || password == null) {
      return null;
    }
    // The configured administrator is matched first and built fresh with the Admin role alone, not
    // read from the user file.
    if (login.equals(configuration.getAdminLogin()) && password.equals(configuration.getAdminPassword())) {
      return new User(login, password, configuration.getAdminEmail(), null, Collections.singleton("Admin"));
    }
    User user = load(login);
    return user != null && password.equals(user.getPasswd()) ? user : null;
  }

  /** The user of the user file with that login, or null. */
  public User load(String login) {
    Properties users = Configuration.load(configuration.getUserFile());
    // A login counts as stored only when it has a password key.
    if (users.getProperty(login + ".password") == null) {
      return null;
    }
    // Example: "Admin, Editor" gives {Admin, Editor}; an empty or missing value splits to [""],
    // which the next line removes.
    Set<String> roles = new HashSet<String>(Arrays.asList(users.getProperty(login + ".roles", "").split("\\s*,\\s*")));
    roles.remove("");
    return new User(login, users.getProperty(login + ".password"), users.getProperty(login + ".email"),
        users.getProperty(login + ".status"), roles);
  }

  /** Whether the login is taken, by a user of the user file or by the administrator. */
  public boolean exists(String login) {
    return login.equals(configuration.getAdminLogin()) || load(login) != null;
  }

  /** Writes the user to the user file, in place of the stored user of the same login. */
  public void store(User user) {
    String login = user.getLogin();
    // The class lock spans read, change and write of the file, so two stores in one JVM do not
    // lose each other's change.
    synchronized (UserManager.class) {
      Properties users = Configuration.load(configuration.getUserFile());
      users.setProperty(login + ".password", user.getPasswd());
      // Missing email and status are written as empty strings and read back as "" rather than
      // null.
      users.setProperty(login + ".email", Objects.toString(user.getEmail(), ""));
      users.setProperty(login + ".status", Objects.toString(user.getStatus(), ""));
      // An empty role set writes "", which load reads as no roles.
      users.setProperty(login + ".roles", String.join(",", user.getRoles().getRoleSet()));
      Configuration.save(configuration.getUserFile(), users);
    }
  }
}
