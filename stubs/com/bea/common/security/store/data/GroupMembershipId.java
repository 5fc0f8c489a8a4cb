// Stand-in for the host server's store: the object id of a GroupMembership.
package com.bea.common.security.store.data;

public class GroupMembershipId extends StoreKey {

  public GroupMembershipId() {
  }

  public GroupMembershipId(String s) {
    super(s);
  }

  public GroupMembershipId(String domainName, String realmName, String cn) {
    super(domainName, realmName, cn);
  }
}
