// Stand-in for the host server's store data class: a user or group that is a direct member of a
// group, keyed by domain, realm and cn (made from the group and member names).
package com.bea.common.security.store.data;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(identityType = IdentityType.APPLICATION, objectIdClass = GroupMembershipId.class, detachable = "true")
public class GroupMembership implements Serializable {

  @PrimaryKey private String domainName;
  @PrimaryKey private String realmName;
  @PrimaryKey @Column(length = 1024) private String cn;
  @Persistent private String groupName;
  @Persistent private String memberName;

  public GroupMembership() {
  }

  public GroupMembership(String domainName, String realmName, String groupName, String memberName) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.cn = getCn(groupName, memberName);
    this.groupName = groupName;
    this.memberName = memberName;
  }

  /** The cn of a membership: the group's name, length-prefixed, then the member's. */
  public static String getCn(String groupName, String memberName) {
    return groupName.length() + ":" + groupName + memberName;
  }

  public String getDomainName() { return domainName; }
  public void setDomainName(String domainName) { this.domainName = domainName; }
  public String getRealmName() { return realmName; }
  public void setRealmName(String realmName) { this.realmName = realmName; }
  public String getCn() { return cn; }
  public void setCn(String cn) { this.cn = cn; }
  public String getGroupName() { return groupName; }
  public void setGroupName(String groupName) { this.groupName = groupName; }
  public String getMemberName() { return memberName; }
  public void setMemberName(String memberName) { this.memberName = memberName; }
}
