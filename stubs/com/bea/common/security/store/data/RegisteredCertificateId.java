// Stand-in for the host server's store: the object id of a RegisteredCertificate.
package com.bea.common.security.store.data;

public class RegisteredCertificateId extends StoreKey {

  public RegisteredCertificateId() {
  }

  public RegisteredCertificateId(String s) {
    super(s);
  }

  public RegisteredCertificateId(String domainName, String realmName, String cn) {
    super(domainName, realmName, cn);
  }
}
