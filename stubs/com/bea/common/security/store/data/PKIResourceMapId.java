// Stand-in for the host server's store: the object id of a PKIResourceMap.
package com.bea.common.security.store.data;

public class PKIResourceMapId extends StoreKey {

  public PKIResourceMapId() {
  }

  public PKIResourceMapId(String s) {
    super(s);
  }

  public PKIResourceMapId(String domainName, String realmName, String cn) {
    super(domainName, realmName, cn);
  }
}
