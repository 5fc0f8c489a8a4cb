package weblogic.security.providers.saml.registry;

import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * A registry of SAML partners and their certificates, kept per provider in the realm's store.
 * Partner and certificate listings share one cursor namespace: getCurrentName gives a partner id
 * or a certificate alias. Import and export take the formats the bean lists: "XML Partner
 * Registry" for partners, "JKS KeyStore" for certificates and, on export, "LDIF Template" for
 * both. The constraint ImportMode is Add (an existing partner or certificate is an error) or
 * Replace; Partners and Certificates (true or false) select what an LDIF template holds; the
 * partners hold no passwords, so Passwords has nothing to act on.
 */
public interface SAMLPartnerRegistryMBean extends ProviderMBean {

  void setName(String value) throws InvalidAttributeValueException;

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  String[] getSupportedImportFormats();

  void setSupportedImportFormats(String[] value) throws InvalidAttributeValueException;

  String[] getSupportedImportConstraints();

  void setSupportedImportConstraints(String[] value) throws InvalidAttributeValueException;

  String[] getSupportedExportFormats();

  void setSupportedExportFormats(String[] value) throws InvalidAttributeValueException;

  String[] getSupportedExportConstraints();

  void setSupportedExportConstraints(String[] value) throws InvalidAttributeValueException;

  boolean haveCurrent(String cursor) throws InvalidCursorException;

  String getCurrentName(String cursor) throws InvalidCursorException;

  void advance(String cursor) throws InvalidCursorException;

  void close(String cursor) throws InvalidCursorException;

  void importData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  void registerCertificate(String alias, String certificateFile) throws AlreadyExistsException, InvalidParameterException;

  void unregisterCertificate(String alias) throws NotFoundException, InvalidParameterException;

  String listCertificates(String aliasWildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException;

  X509Certificate getCertificate(String alias) throws NotFoundException, InvalidParameterException;

  boolean certificateExists(String alias) throws InvalidParameterException;

  void copyToPEM(String alias, String certificateFile) throws NotFoundException, InvalidParameterException;

  void copyToDER(String alias, String certificateFile) throws NotFoundException, InvalidParameterException;
}
