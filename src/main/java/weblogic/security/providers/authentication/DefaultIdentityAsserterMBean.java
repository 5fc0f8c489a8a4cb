/*
 * Declares, as getter and setter pairs on top of IdentityAsserterMBean, the settings of the
 * default identity asserter: its provider class, description, version, name, realm and supported
 * token types, a user name mapper, trusted client principals, and digest replay detection with its
 * expiration period and data source name. Every setter may refuse a value by throwing
 * InvalidAttributeValueException.
 */
package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.IdentityAsserterMBean;

/**
 * The configuration of the default identity asserter.
 */
public interface DefaultIdentityAsserterMBean extends IdentityAsserterMBean {

  String getProviderClassName();

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  String[] getSupportedTypes();

  void setSupportedTypes(String[] value) throws InvalidAttributeValueException;

  String getDescription();

  void setDescription(String value) throws InvalidAttributeValueException;

  String getVersion();

  void setVersion(String value) throws InvalidAttributeValueException;

  RealmMBean getRealm();

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  String getName();

  void setName(String value) throws InvalidAttributeValueException;

  String getUserNameMapperClassName();

  void setUserNameMapperClassName(String value) throws InvalidAttributeValueException;

  String[] getTrustedClientPrincipals();

  void setTrustedClientPrincipals(String[] value) throws InvalidAttributeValueException;

  /**
   * The boolean pairs use an is-prefixed getter, as JavaBeans naming expects for boolean
   * properties.
   */
  boolean isUseDefaultUserNameMapper();

  void setUseDefaultUserNameMapper(boolean value) throws InvalidAttributeValueException;

  String getDefaultUserNameMapperAttributeType();

  void setDefaultUserNameMapperAttributeType(String value) throws InvalidAttributeValueException;

  String getDefaultUserNameMapperAttributeDelimiter();

  void setDefaultUserNameMapperAttributeDelimiter(String value) throws InvalidAttributeValueException;

  boolean isDigestReplayDetectionEnabled();

  void setDigestReplayDetectionEnabled(boolean value) throws InvalidAttributeValueException;

  /**
   * The period is a plain int, and this interface fixes neither its unit nor an allowed range.
   */
  int getDigestExpirationTimePeriod();

  void setDigestExpirationTimePeriod(int value) throws InvalidAttributeValueException;

  String getDigestDataSourceName();

  void setDigestDataSourceName(String value) throws InvalidAttributeValueException;
}
