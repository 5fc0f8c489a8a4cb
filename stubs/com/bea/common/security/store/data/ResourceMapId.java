// Stand-in for the host server's store: the object id of a ResourceMap.
package com.bea.common.security.store.data;

public class ResourceMapId extends StoreKey {

  public ResourceMapId() {
  }

  public ResourceMapId(String s) {
    super(s);
  }

  public ResourceMapId(String domainName, String realmName, String cn) {
    super(domainName, realmName, cn);
  }
}
