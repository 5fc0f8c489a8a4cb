// Stand-in for the host server's store data class: maps a user or group of a resource, for a
// credential action, to a keystore alias (a key pair, with its alias password encrypted, or a
// certificate), keyed by domain, realm and cn.
package com.bea.common.security.store.data;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(identityType = IdentityType.APPLICATION, objectIdClass = PKIResourceMapId.class, detachable = "true")
public class PKIResourceMap implements Serializable {

  @PrimaryKey private String domainName;
  @PrimaryKey private String realmName;
  @PrimaryKey @Column(length = 1024) private String cn;
  @Persistent private String typeName;
  @Persistent private String resourceName;
  @Persistent private String principalName;
  @Persistent private boolean principalNameIsUser;
  @Persistent private String keystoreAliasName;
  @Persistent private String keystoreAliasPassword;
  @Persistent private String credentialAction;
  @Persistent private String applicationName;
  @Persistent private String wlsCreatorInfo;
  @Persistent private String wlsCollectionName;

  public PKIResourceMap() {
  }

  public PKIResourceMap(String domainName, String realmName, String typeName, String cn, String resourceName,
                        String principalName, String principalNameIsUser, String keystoreAliasName) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.typeName = typeName;
    this.cn = cn;
    this.resourceName = resourceName;
    this.principalName = principalName;
    this.principalNameIsUser = Boolean.parseBoolean(principalNameIsUser);
    this.keystoreAliasName = keystoreAliasName;
  }

  public String getDomainName() { return domainName; }
  public void setDomainName(String domainName) { this.domainName = domainName; }
  public String getRealmName() { return realmName; }
  public void setRealmName(String realmName) { this.realmName = realmName; }
  public String getCn() { return cn; }
  public void setCn(String cn) { this.cn = cn; }
  public String getTypeName() { return typeName; }
  public void setTypeName(String typeName) { this.typeName = typeName; }
  public String getResourceName() { return resourceName; }
  public void setResourceName(String resourceName) { this.resourceName = resourceName; }
  public String getPrincipalName() { return principalName; }
  public void setPrincipalName(String principalName) { this.principalName = principalName; }
  public boolean isPrincipalNameIsUser() { return principalNameIsUser; }
  public void setPrincipalNameIsUser(boolean principalNameIsUser) { this.principalNameIsUser = principalNameIsUser; }
  public String getKeystoreAliasName() { return keystoreAliasName; }
  public void setKeystoreAliasName(String keystoreAliasName) { this.keystoreAliasName = keystoreAliasName; }
  public String getKeystoreAliasPassword() { return keystoreAliasPassword; }
  public void setKeystoreAliasPassword(String keystoreAliasPassword) { this.keystoreAliasPassword = keystoreAliasPassword; }
  public String getCredentialAction() { return credentialAction; }
  public void setCredentialAction(String credentialAction) { this.credentialAction = credentialAction; }
  public String getApplicationName() { return applicationName; }
  public void setApplicationName(String applicationName) { this.applicationName = applicationName; }
  public String getWlsCreatorInfo() { return wlsCreatorInfo; }
  public void setWlsCreatorInfo(String wlsCreatorInfo) { this.wlsCreatorInfo = wlsCreatorInfo; }
  public String getWlsCollectionName() { return wlsCollectionName; }
  public void setWlsCollectionName(String wlsCollectionName) { this.wlsCollectionName = wlsCollectionName; }
}
