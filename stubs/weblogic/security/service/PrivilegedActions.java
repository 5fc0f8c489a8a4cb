// Stand-in for the host server's privileged actions: the kernel identity.
package weblogic.security.service;

import java.security.PrivilegedAction;

import weblogic.security.acl.internal.AuthenticatedSubject;

public class PrivilegedActions {

  private static final AuthenticatedSubject KERNEL = new AuthenticatedSubject("<kernel>");

  public static PrivilegedAction getKernelIdentityAction() {
    return () -> KERNEL;
  }
}
