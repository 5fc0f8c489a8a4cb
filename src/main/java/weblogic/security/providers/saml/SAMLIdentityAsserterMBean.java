/*
 * Declares the management attributes of the SAML V1 identity asserter as typed getters and
 * setters, on top of the identity asserter and certificate registry interfaces it extends. Every
 * setter declares InvalidAttributeValueException, so an implementation may refuse a value, except
 * the three AsString setters.
 */
package weblogic.security.providers.saml;

import java.util.Properties;
import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.IdentityAsserterMBean;
import weblogic.security.providers.utils.CertRegManagerMBean;

/**
 * The configuration of the SAML V1 identity asserter and the operations on its registered certificates.
 */
public interface SAMLIdentityAsserterMBean extends IdentityAsserterMBean, CertRegManagerMBean {

  String getProviderClassName();

  String[] getSupportedTypes();

  void setProviderClassName(String param0) throws InvalidAttributeValueException;

  void setSupportedTypes(String[] param0) throws InvalidAttributeValueException;

  String[] getActiveTypes();

  String getDescription();

  void setDescription(String param0) throws InvalidAttributeValueException;

  String getVersion();

  void setActiveTypes(String[] param0) throws InvalidAttributeValueException;

  void setVersion(String param0) throws InvalidAttributeValueException;

  /**
   * This boolean getter uses the get prefix where the other boolean attributes use is, so the
   * attribute name follows the get form.
   */
  boolean getBase64DecodingRequired();

  RealmMBean getRealm();

  void setRealm(RealmMBean param0) throws InvalidAttributeValueException;

  void setBase64DecodingRequired(boolean param0) throws InvalidAttributeValueException;

  /**
   * SAMLIdentityAsserterImpl has a static defaultAssertionConsumerURIs that returns the single
   * path "/samlacs/acs".
   */
  String[] getAssertionConsumerURIs();

  void setAssertionConsumerURIs(String[] param0) throws InvalidAttributeValueException;

  boolean isPostEnabled();

  void setPostEnabled(boolean param0) throws InvalidAttributeValueException;

  boolean isArtifactEnabled();

  void setArtifactEnabled(boolean param0) throws InvalidAttributeValueException;

  int getMinimumParserPoolSize();

  void setMinimumParserPoolSize(int param0) throws InvalidAttributeValueException;

  boolean isRecipientCheckEnabled();

  void setRecipientCheckEnabled(boolean param0) throws InvalidAttributeValueException;

  String getUsedAssertionCacheClassName();

  void setUsedAssertionCacheClassName(String param0) throws InvalidAttributeValueException;

  /**
   * The used assertion cache properties, the assertion configuration and the source site redirects
   * each come in two forms, a Properties and a String, with a getter and a setter for each.
   */
  Properties getUsedAssertionCacheProperties();

  String getUsedAssertionCachePropertiesAsString();

  /**
   * Unlike its Properties twin, this String setter declares no InvalidAttributeValueException, and
   * the two AsString setters below follow the same pattern.
   */
  void setUsedAssertionCachePropertiesAsString(String param0);

  void setUsedAssertionCacheProperties(Properties param0) throws InvalidAttributeValueException;

  boolean isEnforceOneUsePolicy();

  void setEnforceOneUsePolicy(boolean param0) throws InvalidAttributeValueException;

  String getNameMapperClassName();

  void setNameMapperClassName(String param0) throws InvalidAttributeValueException;

  Properties getAssertionConfiguration();

  String getAssertionConfigurationAsString();

  void setAssertionConfigurationAsString(String param0);

  void setAssertionConfiguration(Properties param0) throws InvalidAttributeValueException;

  Properties getSourceSiteRedirects();

  String getSourceSiteRedirectsAsString();

  void setSourceSiteRedirectsAsString(String param0);

  void setSourceSiteRedirects(Properties param0) throws InvalidAttributeValueException;
}
