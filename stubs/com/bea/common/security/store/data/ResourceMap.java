// Stand-in for the host server's store data class: maps a local user of a resource to a stored
// credential map, keyed by domain, realm and cn.
package com.bea.common.security.store.data;

import java.io.Serializable;

import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(identityType = IdentityType.APPLICATION, objectIdClass = ResourceMapId.class, detachable = "true")
public class ResourceMap implements Serializable {

  @PrimaryKey private String domainName;
  @PrimaryKey private String realmName;
  @PrimaryKey private String cn;
  @Persistent private String principalName;
  @Persistent(defaultFetchGroup = "true") private PasswordCredentialMap credentialMapRef;
  @Persistent private String resourceName;
  @Persistent private String applicationName;
  @Persistent private String moduleName;
  @Persistent private String wlsCreatorInfo;
  @Persistent private String wlsCollectionName;

  public ResourceMap() {
  }

  public ResourceMap(String domainName, String realmName, String cn, String principalName, PasswordCredentialMap credentialMapRef) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.cn = cn;
    this.principalName = principalName;
    this.credentialMapRef = credentialMapRef;
  }

  public String getDomainName() { return domainName; }
  public void setDomainName(String domainName) { this.domainName = domainName; }
  public String getRealmName() { return realmName; }
  public void setRealmName(String realmName) { this.realmName = realmName; }
  public String getCn() { return cn; }
  public void setCn(String cn) { this.cn = cn; }
  public String getPrincipalName() { return principalName; }
  public void setPrincipalName(String principalName) { this.principalName = principalName; }
  public PasswordCredentialMap getCredentialMapRef() { return credentialMapRef; }
  public void setCredentialMapRef(PasswordCredentialMap credentialMapRef) { this.credentialMapRef = credentialMapRef; }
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
