package weblogic.security.providers.credentials;

import java.security.cert.Certificate;
import java.util.Properties;
import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.CredentialMapperMBean;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The configuration and operations of the PKI credential mapper, which maps users and groups of a resource to key pairs and certificates of a keystore.
 */
public interface PKICredentialMapperMBean extends CredentialMapperMBean {

  /**
   * The keystore alias of a mapping. A mapping is keyed by the initiator, the resource, whether
   * the initiator is a group (useInitiatorGroupName is the opposite of the stored
   * principalNameIsUser), the credential action (the fourth string) and the credential type (the
   * fifth string: "KeyPair" for a key pair, "PublicCertificate" for a certificate).
   */
  String getKeystoreAlias(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String credType) throws NotFoundException;

  String getProviderClassName();

  String[] getSupportedExportFormats();

  String[] getSupportedImportFormats();

  boolean haveCurrent(String cursorName) throws InvalidCursorException;

  /**
   * Maps an initiator of a resource, for a credential action (the fourth string), to a key pair
   * of the keystore; the alias password is stored encrypted.
   */
  void setKeypairCredential(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String keyAlias, char[] password) throws CreateException;

  void setProviderClassName(String providerClassName) throws InvalidAttributeValueException;

  void setSupportedExportFormats(String[] formats) throws InvalidAttributeValueException;

  void setSupportedImportFormats(String[] formats) throws InvalidAttributeValueException;

  void advance(String cursorName) throws InvalidCursorException;

  String getCurrentInitiatorName(String cursorName) throws InvalidCursorException;

  String getDescription();

  String[] getSupportedExportConstraints();

  String[] getSupportedImportConstraints();

  /**
   * Maps an initiator of a resource, for a credential action (the fourth string), to a
   * certificate of the keystore.
   */
  void setCertificateCredential(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String certAlias) throws CreateException;

  void setDescription(String description) throws InvalidAttributeValueException;

  void setSupportedExportConstraints(String[] constraints) throws InvalidAttributeValueException;

  void setSupportedImportConstraints(String[] constraints) throws InvalidAttributeValueException;

  void close(String cursorName) throws InvalidCursorException;

  void exportData(String format, String path, Properties options) throws InvalidParameterException, ErrorCollectionException;

  String getVersion();

  void importData(String format, String path, Properties options) throws InvalidParameterException, ErrorCollectionException;

  boolean isInitiatorUserName(String cursorName) throws InvalidCursorException;

  /**
   * Removes a mapping, keyed as for getKeystoreAlias: the fourth string is the credential action,
   * the fifth the credential type.
   */
  void removePKICredentialMapping(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String credType) throws NotFoundException;

  void setVersion(String version) throws InvalidAttributeValueException;

  String getCurrentCredAction(String cursorName) throws InvalidCursorException;

  RealmMBean getRealm();

  void setRealm(RealmMBean realm) throws InvalidAttributeValueException;

  String getCurrentCredential(String cursorName) throws InvalidCursorException;

  String getName();

  String listMappings(String initiatorPattern, String resourcePattern);

  void setName(String name) throws InvalidAttributeValueException;

  String getCurrentResourceId(String cursorName) throws InvalidCursorException;

  String getKeyStoreType();

  /**
   * Lists the mappings whose initiator and resource match the patterns; the int is the largest
   * number to return, zero or less for all.
   */
  String listMappingsByPattern(String initiatorPattern, int maxToReturn, String resourcePattern);

  String[] listAllCertEntryAliases() throws NotFoundException;

  void setKeyStoreType(String type) throws InvalidAttributeValueException;

  String getKeyStoreProvider();

  String[] listAllKeypairEntryAliases() throws NotFoundException;

  Certificate getCertificate(String keyAlias) throws NotFoundException;

  void setKeyStoreProvider(String provider) throws InvalidAttributeValueException;

  String getKeyStoreFileName();

  void setKeyStoreFileName(String fileName) throws InvalidAttributeValueException;

  String getKeyStorePassPhrase();

  void setKeyStorePassPhrase(String passPhrase) throws InvalidAttributeValueException;

  boolean isUseResourceHierarchy();

  void setUseResourceHierarchy(boolean useResourceHierarchy) throws InvalidAttributeValueException;

  boolean isUseInitiatorGroupNames();

  void setUseInitiatorGroupNames(boolean useInitiatorGroupNames) throws InvalidAttributeValueException;

  byte[] getKeyStorePassPhraseEncrypted();

  String getKeyStorePassPhraseEncryptedAsString();

  void setKeyStorePassPhraseEncryptedAsString(String encrypted);

  void setKeyStorePassPhraseEncrypted(byte[] encrypted);
}
