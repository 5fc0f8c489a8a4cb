// Stand-in for the host server's audit severity.
package weblogic.security.spi;

/**
 * Holds only the two severities SUCCESS and FAILURE, each shown by its name, whereas the host
 * server's class also defines INFORMATION, WARNING and ERROR.
 */
public final class AuditSeverity {
  public static final AuditSeverity SUCCESS = new AuditSeverity("SUCCESS");
  public static final AuditSeverity FAILURE = new AuditSeverity("FAILURE");

  private final String name;

  private AuditSeverity(String name) { this.name = name; }

  public String toString() { return name; }
}
