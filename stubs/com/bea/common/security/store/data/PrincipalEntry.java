// Stand-in for the host server's store data class: a user (with its hashed password) or a group
// of an authenticator, keyed by domain, realm and cn (the name, shared by users and groups).
package com.bea.common.security.store.data;

import java.io.Serializable;

import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(identityType = IdentityType.APPLICATION, objectIdClass = PrincipalEntryId.class, detachable = "true")
public class PrincipalEntry implements Serializable {

  @PrimaryKey private String domainName;
  @PrimaryKey private String realmName;
  @PrimaryKey private String cn;
  @Persistent private boolean group;
  @Persistent private String password;
  @Persistent private String description;

  public PrincipalEntry() {
  }

  public PrincipalEntry(String domainName, String realmName, String cn, boolean group) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.cn = cn;
    this.group = group;
  }

  public String getDomainName() { return domainName; }
  public void setDomainName(String domainName) { this.domainName = domainName; }
  public String getRealmName() { return realmName; }
  public void setRealmName(String realmName) { this.realmName = realmName; }
  public String getCn() { return cn; }
  public void setCn(String cn) { this.cn = cn; }
  public boolean isGroup() { return group; }
  public void setGroup(boolean group) { this.group = group; }
  public String getPassword() { return password; }
  public void setPassword(String password) { this.password = password; }
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
}
