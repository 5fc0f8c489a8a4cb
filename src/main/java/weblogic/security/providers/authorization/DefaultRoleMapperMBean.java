package weblogic.security.providers.authorization;

import java.util.Properties;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authorization.DeployableRoleMapperMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.InvalidPredicateException;
import weblogic.management.utils.NotFoundException;
import weblogic.management.utils.RemoveException;

/**
 * The configuration and management operations of the default role mapper: roles in the realm's
 * entitlement store, keyed by resource id and role name (a null resource id names a global role),
 * each with an expression and an auxiliary value; predicates, searches with cursors, import and
 * export. Parameters follow the customizer's order and meaning; the int of the list operations is
 * the largest number of records to return at a time. A search cursor's records hold "resourceId"
 * (absent for a global role), "roleName", "expression" and "auxiliary".
 */
public interface DefaultRoleMapperMBean extends DeployableRoleMapperMBean {

  void createRole(String resourceId, String roleName, String expression) throws AlreadyExistsException, CreateException;

  void createRole(String resourceId, String roleName, String expression, String auxiliary) throws AlreadyExistsException, CreateException;

  Properties getCurrentProperties(String cursor) throws InvalidCursorException;

  String getProviderClassName();

  String[] getSupportedExportFormats();

  String[] getSupportedImportFormats();

  boolean haveCurrent(String cursor) throws InvalidCursorException;

  boolean isRegisteredPredicate(String predicateClassName);

  String listAllRoles(int maximumToReturn) throws NotFoundException;

  void registerPredicate(String predicateClassName) throws InvalidPredicateException, AlreadyExistsException;

  boolean roleExists(String resourceId, String roleName);

  void setProviderClassName(String param0) throws InvalidAttributeValueException;

  void setSupportedExportFormats(String[] param0) throws InvalidAttributeValueException;

  void setSupportedImportFormats(String[] param0) throws InvalidAttributeValueException;

  void advance(String cursor) throws InvalidCursorException;

  String getDescription();

  String[] getRegisteredPredicates(String nameFilter);

  String getRoleExpression(String resourceId, String roleName) throws NotFoundException;

  String[] getSupportedExportConstraints();

  String[] getSupportedImportConstraints();

  String listRolesByResourceType(String resourceType, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  void removeRole(String resourceId, String roleName) throws NotFoundException, RemoveException;

  void setDescription(String param0) throws InvalidAttributeValueException;

  void setRoleAuxiliary(String resourceId, String roleName, String auxiliary) throws AlreadyExistsException, CreateException, MBeanException;

  void setSupportedExportConstraints(String[] param0) throws InvalidAttributeValueException;

  void setSupportedImportConstraints(String[] param0) throws InvalidAttributeValueException;

  void unregisterPredicate(String predicateClassName) throws NotFoundException;

  void close(String cursor) throws InvalidCursorException;

  void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  String getRoleAuxiliary(String resourceId, String roleName) throws NotFoundException, MBeanException;

  String getVersion();

  void importData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  String listRolesByApplication(String applicationName, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  String[] listRolesForResource(String resourceId);

  void setRoleExpression(String resourceId, String roleName, String expression) throws NotFoundException, CreateException;

  void setVersion(String param0) throws InvalidAttributeValueException;

  /**
   * Writes the roles of one resource to the file; the file comes first.
   */
  void exportResource(String fileName, String resourceId) throws InvalidParameterException, ErrorCollectionException;

  RealmMBean getRealm();

  String listRolesByComponent(String componentName, String componentType, String applicationName, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  void setRealm(RealmMBean param0) throws InvalidAttributeValueException;

  String getName();

  /**
   * The roles of the url resources of an application's context path, each as "roleName:uri".
   */
  String[] listAllRolesAndURIs(String applicationName, String contextPath);

  /**
   * Searches the roles of one resource; a null resource id searches the global roles.
   */
  String listRoles(String resourceId, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  /**
   * Rows of resource id and role name for the roles of the resources of a type.
   */
  String[][] getRoleNames(String resourceType);

  String listChildRoles(String resourceId, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  void setName(String param0) throws InvalidAttributeValueException;

  String listRepeatingActionsRoles(String resourceId, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  Properties getRole(String resourceId, String roleName) throws InvalidParameterException;

  /**
   * The role that applies at a resource: its own, else its nearest parent's, else the global
   * role; null when there is none.
   */
  Properties getRoleScopedByResource(String resourceId, String roleName) throws InvalidParameterException;
}
