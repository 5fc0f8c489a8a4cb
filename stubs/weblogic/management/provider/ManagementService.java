// Stand-in for the host server's management service: the running domain, which the host sets as
// it starts.
package weblogic.management.provider;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class ManagementService {

  /** What a subject may read of the running server. */
  public interface RuntimeAccess {
    String getDomainName();
  }

  private static volatile String domainName;

  public static void setDomainName(String name) { domainName = name; }

  public static RuntimeAccess getRuntimeAccess(AuthenticatedSubject subject) {
    if (subject == null) throw new SecurityException("no subject");
    return () -> domainName;
  }
}
