package weblogic.security.providers.pk;

import weblogic.management.security.pk.CertPathBuilderMBean;
import weblogic.security.providers.utils.CertRegManagerMBean;

/**
 * The configuration and operations of the certificate registry, the cert path provider that trusts registered certificates.
 */
public interface CertificateRegistryMBean extends CertPathBuilderMBean, CertRegManagerMBean {

  String getProviderClassName();

  void setProviderClassName(String value) throws javax.management.InvalidAttributeValueException;

  String getDescription();

  void setDescription(String value) throws javax.management.InvalidAttributeValueException;

  String getVersion();

  void setVersion(String value) throws javax.management.InvalidAttributeValueException;

}
