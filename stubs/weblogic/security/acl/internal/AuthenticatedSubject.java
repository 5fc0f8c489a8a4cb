// Stand-in for the host server's authenticated subject.
package weblogic.security.acl.internal;

public class AuthenticatedSubject {
  private final String name;

  public AuthenticatedSubject(String name) { this.name = name; }

  public String toString() { return name; }
}
