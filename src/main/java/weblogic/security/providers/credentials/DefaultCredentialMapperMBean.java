/*
 * Declares the management attributes and operations of the default credential mapper: name,
 * description, version, provider class, realm, the supported import and export formats and
 * constraints, and operations on credentials and mappings keyed by resource id. A credential pairs
 * a remote user name with a remote password for one resource, and a mapping ties a local user of
 * that resource to one of those remote user names. The listing operations return a cursor string,
 * which the haveCurrent, advance, close and getCurrent methods take in order to walk the records.
 */
package weblogic.security.providers.credentials;

import java.util.Properties;
import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.DeployableCredentialMapperMBean;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The configuration and management operations of the default credential mapper, which keeps user name and password credentials for remote resources and maps local users to them.
 */
public interface DefaultCredentialMapperMBean extends DeployableCredentialMapperMBean {

  String getProviderClassName();

  /**
   * Looks up the remote user name that a local user of the resource is mapped to;
   * NotFoundException is declared for the case of no mapping.
   */
  String getRemoteUserName(String resourceId, String wlsUserName) throws NotFoundException;

  String[] getSupportedExportFormats();

  String[] getSupportedImportFormats();

  boolean haveCurrent(String cursor) throws InvalidCursorException;

  /**
   * Unlike listCredentials and listMappings, it takes a pattern and a largest record count instead
   * of one resource id.
   */
  String listMappingsByPattern(String pattern, int maximumToReturn);

  void setProviderClassName(String providerClassName) throws InvalidAttributeValueException;

  void setSupportedExportFormats(String[] formats) throws InvalidAttributeValueException;

  void setSupportedImportFormats(String[] formats) throws InvalidAttributeValueException;

  /**
   * Declares no checked exception, so unlike the removal it reports no NotFoundException.
   */
  void setUserPasswordCredential(String resourceId, String remoteUserName, String remotePassword);

  void advance(String cursor) throws InvalidCursorException;

  /**
   * Each getCurrent method takes a cursor and throws InvalidCursorException for a cursor it cannot
   * read.
   */
  String getCurrentMappingResourceID(String cursor) throws InvalidCursorException;

  String getDescription();

  /**
   * The password is looked up by resource id and remote user name, the same pair
   * setUserPasswordCredential stores it under.
   */
  String getRemotePassword(String resourceId, String remoteUserName) throws NotFoundException;

  String[] getSupportedExportConstraints();

  String[] getSupportedImportConstraints();

  void setDescription(String description) throws InvalidAttributeValueException;

  void setSupportedExportConstraints(String[] constraints) throws InvalidAttributeValueException;

  void setSupportedImportConstraints(String[] constraints) throws InvalidAttributeValueException;

  /**
   * Maps a local user of a resource to the remote user credential stored for that resource. The
   * resource id comes first, as the customizer takes it.
   */
  void setUserPasswordCredentialMapping(String resourceId, String wlsUserName, String remoteUserName) throws NotFoundException;

  void close(String cursor) throws InvalidCursorException;

  void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  String getVersion();

  void importData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  /**
   * Scoped to one resource and, unlike listMappingsByPattern, takes no largest count.
   */
  String listCredentials(String resourceId);

  void removeUserPasswordCredential(String resourceId, String remoteUserName) throws NotFoundException;

  void setVersion(String version) throws InvalidAttributeValueException;

  String getCurrentCredentialRemoteUserName(String cursor) throws InvalidCursorException;

  RealmMBean getRealm();

  /**
   * Removes the mapping of a local user of a resource; the resource id comes first.
   */
  void removeUserPasswordCredentialMapping(String resourceId, String wlsUserName) throws NotFoundException;

  void setRealm(RealmMBean realm) throws InvalidAttributeValueException;

  String getCurrentCredentialRemotePassword(String cursor) throws InvalidCursorException;

  String getName();

  String listMappings(String resourceId);

  void setName(String name) throws InvalidAttributeValueException;

  String getCurrentMappingWLSUserName(String cursor) throws InvalidCursorException;

  String getCurrentMappingRemoteUserName(String cursor) throws InvalidCursorException;
}
