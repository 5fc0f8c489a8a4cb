// Stand-in for the host server's store: the object id of a PrincipalEntry.
package com.bea.common.security.store.data;

public class PrincipalEntryId extends StoreKey {

  public PrincipalEntryId() {
  }

  public PrincipalEntryId(String s) {
    super(s);
  }

  public PrincipalEntryId(String domainName, String realmName, String cn) {
    super(domainName, realmName, cn);
  }
}
