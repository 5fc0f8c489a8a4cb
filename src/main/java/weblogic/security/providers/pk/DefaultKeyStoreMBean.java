package weblogic.security.providers.pk;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.pk.KeyStoreMBean;

/**
 * The configuration of the default key store: where its private keys and its root CA
 * certificates are kept.
 */
public interface DefaultKeyStoreMBean extends KeyStoreMBean {

  void setName(String value) throws InvalidAttributeValueException;

  String getPrivateKeyStoreLocation();

  void setPrivateKeyStoreLocation(String value) throws InvalidAttributeValueException;

  String getRootCAKeyStoreLocation();

  void setRootCAKeyStoreLocation(String value) throws InvalidAttributeValueException;
}
