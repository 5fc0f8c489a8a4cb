/*
 * Declares the SAML V1 credential mapper's settings as getter and setter pairs on top of the
 * credential mapper bean. They cover issuer, name mapping, lifetimes, artifact and POST profiles,
 * the assertion store, the parser pool and the credential cache. Every setter declares
 * InvalidAttributeValueException except the string forms of the assertion store properties and the
 * assertion configuration.
 */
package weblogic.security.providers.saml;

import java.util.Properties;
import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.CredentialMapperMBean;

/**
 * The configuration of the SAML V1 credential mapper.
 */
public interface SAMLCredentialMapperMBean extends CredentialMapperMBean {

  String getProviderClassName();

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  String getDescription();

  void setDescription(String value) throws InvalidAttributeValueException;

  String getVersion();

  void setVersion(String value) throws InvalidAttributeValueException;

  String getIssuerURI();

  RealmMBean getRealm();

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  String getName();

  void setIssuerURI(String value) throws InvalidAttributeValueException;

  String getNameMapperClassName();

  void setName(String value) throws InvalidAttributeValueException;

  void setNameMapperClassName(String value) throws InvalidAttributeValueException;

  String getNameQualifier();

  void setNameQualifier(String value) throws InvalidAttributeValueException;

  int getDefaultTimeToLive();

  void setDefaultTimeToLive(int value) throws InvalidAttributeValueException;

  int getDefaultTimeToLiveDelta();

  void setDefaultTimeToLiveDelta(int value) throws InvalidAttributeValueException;

  /**
   * SAMLCredentialMapperImpl reads this URL to derive the source id. A null or empty URL gives no
   * id; otherwise its UTF-8 bytes are hashed with SHA-1.
   */
  String getSourceSiteURL();

  void setSourceSiteURL(String value) throws InvalidAttributeValueException;

  /**
   * SAMLCredentialMapperImpl has a method of this name that writes two lowercase hex digits per
   * digest byte. The 20-byte digest therefore gives 40 characters, or null when no URL is set.
   */
  String getSourceIdHex();

  void setSourceIdHex(String value) throws InvalidAttributeValueException;

  /**
   * The same digest as the hex form, Base64-encoded instead: 20 bytes give 28 characters.
   */
  String getSourceIdBase64();

  void setSourceIdBase64(String value) throws InvalidAttributeValueException;

  /**
   * The customizer's default names two URIs in a single comma-separated string.
   */
  String[] getIntersiteTransferURIs();

  void setIntersiteTransferURIs(String[] value) throws InvalidAttributeValueException;

  /**
   * Its default in the customizer is a single URI.
   */
  String[] getAssertionRetrievalURIs();

  void setAssertionRetrievalURIs(String[] value) throws InvalidAttributeValueException;

  boolean isArtifactEnabled();

  void setArtifactEnabled(boolean value) throws InvalidAttributeValueException;

  String getAssertionStoreClassName();

  void setAssertionStoreClassName(String value) throws InvalidAttributeValueException;

  Properties getAssertionStoreProperties();

  String getAssertionStorePropertiesAsString();

  void setAssertionStorePropertiesAsString(String value);

  void setAssertionStoreProperties(Properties value) throws InvalidAttributeValueException;

  boolean isPostEnabled();

  void setPostEnabled(boolean value) throws InvalidAttributeValueException;

  String getDefaultPostForm();

  void setDefaultPostForm(String value) throws InvalidAttributeValueException;

  int getMinimumParserPoolSize();

  void setMinimumParserPoolSize(int value) throws InvalidAttributeValueException;

  Properties getAssertionConfiguration();

  String getAssertionConfigurationAsString();

  void setAssertionConfigurationAsString(String value);

  void setAssertionConfiguration(Properties value) throws InvalidAttributeValueException;

  int getCredCacheSize();

  void setCredCacheSize(int value) throws InvalidAttributeValueException;

  int getCredCacheMinViableTTL();

  void setCredCacheMinViableTTL(int value) throws InvalidAttributeValueException;
}
