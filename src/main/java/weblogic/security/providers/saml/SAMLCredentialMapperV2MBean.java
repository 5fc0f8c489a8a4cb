/*
 * Declares the SAML V2 credential mapper's settings together with those of
 * SAMLRelyingPartyRegistryMBean. SAMLCredentialMapperV2Impl is its customizer and extends
 * SAMLRelyingPartyRegistryImpl. Besides issuer, name, lifetime, parser pool and cache settings, it
 * carries the alias and pass phrase of the signing key.
 */
package weblogic.security.providers.saml;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.CredentialMapperMBean;
import weblogic.security.providers.saml.registry.SAMLRelyingPartyRegistryMBean;

/**
 * The configuration of the SAML V2 credential mapper and its registry of relying parties.
 */
public interface SAMLCredentialMapperV2MBean extends CredentialMapperMBean, SAMLRelyingPartyRegistryMBean {

  String getProviderClassName();

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  String getDescription();

  void setDescription(String value) throws InvalidAttributeValueException;

  String getVersion();

  void setVersion(String value) throws InvalidAttributeValueException;

  String getIssuerURI();

  RealmMBean getRealm();

  String getName();

  void setIssuerURI(String value) throws InvalidAttributeValueException;

  String getNameQualifier();

  void setNameQualifier(String value) throws InvalidAttributeValueException;

  String getSigningKeyAlias();

  void setSigningKeyAlias(String value) throws InvalidAttributeValueException;

  /**
   * The signing key pass phrase also has encrypted forms, as bytes and as a string, declared at
   * the end.
   */
  String getSigningKeyPassPhrase();

  void setSigningKeyPassPhrase(String value) throws InvalidAttributeValueException;

  int getDefaultTimeToLive();

  void setDefaultTimeToLive(int value) throws InvalidAttributeValueException;

  int getDefaultTimeToLiveDelta();

  void setDefaultTimeToLiveDelta(int value) throws InvalidAttributeValueException;

  String getNameMapperClassName();

  void setNameMapperClassName(String value) throws InvalidAttributeValueException;

  int getMinimumParserPoolSize();

  void setMinimumParserPoolSize(int value) throws InvalidAttributeValueException;

  int getCredCacheSize();

  void setCredCacheSize(int value) throws InvalidAttributeValueException;

  int getCredCacheMinViableTTL();

  void setCredCacheMinViableTTL(int value) throws InvalidAttributeValueException;

  byte[] getSigningKeyPassPhraseEncrypted();

  String getSigningKeyPassPhraseEncryptedAsString();

  /**
   * Only this setter and setSigningKeyPassPhraseEncrypted declare no
   * InvalidAttributeValueException; every other setter here does.
   */
  void setSigningKeyPassPhraseEncryptedAsString(String value);

  void setSigningKeyPassPhraseEncrypted(byte[] value);
}
