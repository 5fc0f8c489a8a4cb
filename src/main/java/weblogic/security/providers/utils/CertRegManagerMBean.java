/*
 * Declares the management operations of a provider that keeps X.509 certificates under aliases:
 * registering one from a file, looking it up, removing it, copying it out as PEM or DER, bulk
 * import and export, and listing aliases through cursors. listAliases returns a cursor name that
 * haveCurrent, getCurrentName and advance then take, and close ends the listing; the tests drive
 * it in exactly that loop.
 */
package weblogic.security.providers.utils;

import java.security.cert.X509Certificate;
import java.util.Properties;
import javax.management.InvalidAttributeValueException;

import weblogic.management.security.ProviderMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The certificate registry operations shared by the providers that keep registered certificates.
 */
public interface CertRegManagerMBean extends ProviderMBean {

  /**
   * Takes a cursor name from listAliases and is read only while haveCurrent on the same cursor
   * returns true.
   */
  String getCurrentName(String cursor) throws InvalidCursorException;

  String[] getSupportedExportFormats();

  String[] getSupportedImportFormats();

  boolean haveCurrent(String cursor) throws InvalidCursorException;

  void setSupportedExportFormats(String[] arrayOfString) throws InvalidAttributeValueException;

  void setSupportedImportFormats(String[] arrayOfString) throws InvalidAttributeValueException;

  void advance(String cursor) throws InvalidCursorException;

  String[] getSupportedExportConstraints();

  String[] getSupportedImportConstraints();

  void setSupportedExportConstraints(String[] constraints) throws InvalidAttributeValueException;

  void setSupportedImportConstraints(String[] constraints) throws InvalidAttributeValueException;

  void close(String cursor) throws InvalidCursorException;

  /**
   * format must be one of the supported export formats; the tests pass null constraints to write
   * everything.
   */
  void exportData(String format, String filename, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  void importData(String format, String filename, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  String getName();

  void registerCertificate(String alias, String certificateFile) throws AlreadyExistsException, InvalidParameterException;

  void setName(String value) throws InvalidAttributeValueException;

  void unregisterCertificate(String alias) throws NotFoundException, InvalidParameterException;

  /**
   * A maxToReturn of zero lists every match and a positive value caps the count, so in the tests 1
   * yields just alice; * in the wildcard matches any run, as in b*. The result is a cursor name,
   * not an alias.
   */
  String listAliases(String aliasWildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException;

  X509Certificate getCertificate(String alias) throws NotFoundException, InvalidParameterException;

  boolean aliasExists(String alias) throws InvalidParameterException;

  void copyToPEM(String alias, String certificateFile) throws NotFoundException, InvalidParameterException;

  void copyToDER(String alias, String certificateFile) throws NotFoundException, InvalidParameterException;
}
