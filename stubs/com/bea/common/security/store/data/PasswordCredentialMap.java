// Stand-in for the host server's store data class: a remote user's name and encrypted password
// for a resource, keyed by domain, realm and cn.
package com.bea.common.security.store.data;

import java.io.Serializable;

import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(identityType = IdentityType.APPLICATION, objectIdClass = PasswordCredentialMapId.class, detachable = "true")
public class PasswordCredentialMap implements Serializable {

  @PrimaryKey private String domainName;
  @PrimaryKey private String realmName;
  @PrimaryKey private String cn;
  @Persistent private String principalName;
  @Persistent private String principalPassword;
  @Persistent private String resourceName;
  @Persistent private String applicationName;
  @Persistent private String moduleName;
  @Persistent private String wlsCreatorInfo;
  @Persistent private String wlsCollectionName;

  public PasswordCredentialMap() {
  }

  public PasswordCredentialMap(String domainName, String realmName, String cn, String principalName, String principalPassword) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.cn = cn;
    this.principalName = principalName;
    this.principalPassword = principalPassword;
  }

  public String getDomainName() { return domainName; }
  public void setDomainName(String domainName) { this.domainName = domainName; }
  public String getRealmName() { return realmName; }
  public void setRealmName(String realmName) { this.realmName = realmName; }
  public String getCn() { return cn; }
  public void setCn(String cn) { this.cn = cn; }
  public String getPrincipalName() { return principalName; }
  public void setPrincipalName(String principalName) { this.principalName = principalName; }
  public String getPrincipalPassword() { return principalPassword; }
  public void setPrincipalPassword(String principalPassword) { this.principalPassword = principalPassword; }
  public String getResourceName() { return resourceName; }
  public void setResourceName(String resourceName) { this.resourceName = resourceName; }
  public String getApplicationName() { return applicationName; }
  public void setApplicationName(String applicationName) { this.applicationName = applicationName; }
  public String getModuleName() { return moduleName; }
  public void setModuleName(String moduleName) { this.moduleName = moduleName; }
  public String getWlsCreatorInfo() { return wlsCreatorInfo; }
  public void setWlsCreatorInfo(String wlsCreatorInfo) { this.wlsCreatorInfo = wlsCreatorInfo; }
  public String getWlsCollectionName() { return wlsCollectionName; }
  public void setWlsCollectionName(String wlsCollectionName) { this.wlsCollectionName = wlsCollectionName; }
}
