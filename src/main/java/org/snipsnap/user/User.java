package org.snipsnap.user;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** A user: login, password, email, status and stored roles. A guest has no login and no roles. */
public class User {

  /** The roles that can be stored for a user. */
  public static final List<String> ROLES = Arrays.asList("Admin", "Editor");

  /**
   * No login, so isGuest holds; the empty role set makes isAdmin false.
   */
  public static final User GUEST = new User(null, null, null, null, Collections.<String>emptySet());

  private final String login;
  private final String passwd;
  private final String email;
  private final String status;
  private final Set<String> roleSet;

  public User(String login, String passwd, String email, String status, Set<String> roleSet) {
    this.login = login;
    this.passwd = passwd;
    this.email = email;
    this.status = status;
    this.roleSet = roleSet;
  }

  public String getLogin() {
    return login;
  }

  public String getPasswd() {
    return passwd;
  }

  public String getEmail() {
    return email;
  }

  public String getStatus() {
    return status;
  }

  public boolean isGuest() {
    // Decided by the login alone: any User built with a null login is a guest.
    return login == null;
  }

  public boolean isAdmin() {
    return roleSet.contains("Admin");
  }

  public Roles getRoles() {
    return new Roles();
  }

  /** The user's stored roles beside all roles there are, as users.edit.jsp lists them. */
  public class Roles {

    public Set<String> getRoleSet() {
      // The stored set itself; UserManager.store joins it into the roles value.
      return roleSet;
    }

    public List<String> getAllRoles() {
      return ROLES;
    }
  }
}
