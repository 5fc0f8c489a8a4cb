// Stand-in for the host server's store data class: a certificate registered under an alias by a
// provider, keyed by domain, realm and cn (the provider name and the alias), with the values the
// runtime looks it up by.
package com.bea.common.security.store.data;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdentityType;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(identityType = IdentityType.APPLICATION, objectIdClass = RegisteredCertificateId.class, detachable = "true")
public class RegisteredCertificate implements Serializable {

  @PrimaryKey private String domainName;
  @PrimaryKey private String realmName;
  @PrimaryKey private String cn;
  @Persistent private String providerName;
  @Persistent private String alias;
  @Persistent @Column(length = 1024) private String subjectDN;
  @Persistent @Column(length = 1024) private String issuerDN;
  @Persistent private String serialNumber;
  @Persistent private String subjectKeyIdentifier;
  @Persistent private String thumbprint;
  @Persistent private byte[] certificate;

  public RegisteredCertificate() {
  }

  public RegisteredCertificate(String domainName, String realmName, String cn, String providerName, String alias) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.cn = cn;
    this.providerName = providerName;
    this.alias = alias;
  }

  public String getDomainName() { return domainName; }
  public void setDomainName(String domainName) { this.domainName = domainName; }
  public String getRealmName() { return realmName; }
  public void setRealmName(String realmName) { this.realmName = realmName; }
  public String getCn() { return cn; }
  public void setCn(String cn) { this.cn = cn; }
  public String getProviderName() { return providerName; }
  public void setProviderName(String providerName) { this.providerName = providerName; }
  public String getAlias() { return alias; }
  public void setAlias(String alias) { this.alias = alias; }
  public String getSubjectDN() { return subjectDN; }
  public void setSubjectDN(String subjectDN) { this.subjectDN = subjectDN; }
  public String getIssuerDN() { return issuerDN; }
  public void setIssuerDN(String issuerDN) { this.issuerDN = issuerDN; }
  public String getSerialNumber() { return serialNumber; }
  public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
  public String getSubjectKeyIdentifier() { return subjectKeyIdentifier; }
  public void setSubjectKeyIdentifier(String subjectKeyIdentifier) { this.subjectKeyIdentifier = subjectKeyIdentifier; }
  public String getThumbprint() { return thumbprint; }
  public void setThumbprint(String thumbprint) { this.thumbprint = thumbprint; }
  public byte[] getCertificate() { return certificate; }
  public void setCertificate(byte[] certificate) { this.certificate = certificate; }
}
