// Stand-in for the host server's store data class: a SAML partner of a provider's registry, kept
// serialized, keyed by domain, realm and cn (the provider name and the partner id).
package com.bea.common.security.store.data;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(identityType = IdentityType.APPLICATION, objectIdClass = SAMLPartnerEntryId.class, detachable = "true")
public class SAMLPartnerEntry implements Serializable {

  @PrimaryKey private String domainName;
  @PrimaryKey private String realmName;
  @PrimaryKey @Column(length = 1024) private String cn;
  @Persistent private String providerName;
  @Persistent private String partnerId;
  @Persistent private String partnerType;
  @Persistent @Column(jdbcType = "BLOB") private byte[] partner;

  public SAMLPartnerEntry() {
  }

  public SAMLPartnerEntry(String domainName, String realmName, String cn, String providerName, String partnerId) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.cn = cn;
    this.providerName = providerName;
    this.partnerId = partnerId;
  }

  public String getDomainName() { return domainName; }
  public void setDomainName(String domainName) { this.domainName = domainName; }
  public String getRealmName() { return realmName; }
  public void setRealmName(String realmName) { this.realmName = realmName; }
  public String getCn() { return cn; }
  public void setCn(String cn) { this.cn = cn; }
  public String getProviderName() { return providerName; }
  public void setProviderName(String providerName) { this.providerName = providerName; }
  public String getPartnerId() { return partnerId; }
  public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
  public String getPartnerType() { return partnerType; }
  public void setPartnerType(String partnerType) { this.partnerType = partnerType; }
  public byte[] getPartner() { return partner; }
  public void setPartner(byte[] partner) { this.partner = partner; }
}
