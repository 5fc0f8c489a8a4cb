// Stand-in for the host server's store: the object id of a SAMLPartnerEntry.
package com.bea.common.security.store.data;

public class SAMLPartnerEntryId extends StoreKey {

  public SAMLPartnerEntryId() {
  }

  public SAMLPartnerEntryId(String s) {
    super(s);
  }

  public SAMLPartnerEntryId(String domainName, String realmName, String cn) {
    super(domainName, realmName, cn);
  }
}
