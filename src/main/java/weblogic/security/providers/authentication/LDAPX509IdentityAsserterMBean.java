package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanUpdateListener;
import weblogic.management.security.authentication.IdentityAsserterMBean;

/**
 * The configuration of the LDAP X.509 identity asserter, which maps a certificate chain to a user
 * name by searching an LDAP directory. In CertificateMapping and in the values of
 * UserFilterAttributes, "subject." followed by an attribute type (as in "cn=subject.CN") stands
 * for that attribute's value in the certificate's subject.
 */
public interface LDAPX509IdentityAsserterMBean extends IdentityAsserterMBean {

  void addBeanUpdateListener(BeanUpdateListener listener);

  String[] getSupportedTypes();

  void setSupportedTypes(String[] value) throws InvalidAttributeValueException;

  String getCertificateAttribute();

  void setCertificateAttribute(String value) throws InvalidAttributeValueException;

  String getCertificateMapping();

  void setCertificateMapping(String value) throws InvalidAttributeValueException;

  String getUsernameAttribute();

  void setUsernameAttribute(String value) throws InvalidAttributeValueException;

  String[] getUserFilterAttributes();

  void setUserFilterAttributes(String[] value) throws InvalidAttributeValueException;

  String getHost();

  void setHost(String value) throws InvalidAttributeValueException;

  int getPort();

  void setPort(int value) throws InvalidAttributeValueException;

  boolean isSSLEnabled();

  void setSSLEnabled(boolean value) throws InvalidAttributeValueException;

  String getPrincipal();

  void setPrincipal(String value) throws InvalidAttributeValueException;

  String getCredential();

  void setCredential(String value) throws InvalidAttributeValueException;

  byte[] getCredentialEncrypted();

  void setCredentialEncrypted(byte[] value);

  boolean isCacheEnabled();

  void setCacheEnabled(boolean value) throws InvalidAttributeValueException;

  int getCacheSize();

  void setCacheSize(int value) throws InvalidAttributeValueException;

  int getCacheTTL();

  void setCacheTTL(int value) throws InvalidAttributeValueException;

  int getConnectionRetryLimit();

  void setConnectionRetryLimit(int value) throws InvalidAttributeValueException;
}
