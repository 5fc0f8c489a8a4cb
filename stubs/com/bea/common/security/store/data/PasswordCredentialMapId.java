// Stand-in for the host server's store: the object id of a PasswordCredentialMap.
package com.bea.common.security.store.data;

public class PasswordCredentialMapId extends StoreKey {

  public PasswordCredentialMapId() {
  }

  public PasswordCredentialMapId(String s) {
    super(s);
  }

  public PasswordCredentialMapId(String domainName, String realmName, String cn) {
    super(domainName, realmName, cn);
  }
}
