/*
 * Declares the management interface of the default authorizer as attribute getters and setters
 * plus operations. Policies are addressed by resource id strings. The list operations return a
 * String, and each cursor operation (haveCurrent, getCurrentProperties, advance, close) takes a
 * cursor name as a String, so a caller walks a search by passing that name back. Predicates are
 * managed by class name, and importData, exportData and exportResource move policies between the
 * store and files.
 */
package weblogic.security.providers.authorization;

import java.util.Properties;
import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authorization.DeployableAuthorizerMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.InvalidPredicateException;
import weblogic.management.utils.NotFoundException;
import weblogic.management.utils.RemoveException;

/**
 * The configuration and management operations of the default authorizer: policies of resources in the realm's entitlement store, predicates, searches with cursors, import and export. Parameters follow the customizer's order and meaning.
 */
public interface DefaultAuthorizerMBean extends DeployableAuthorizerMBean {

  /**
   * Writes the policy of one resource to the file; the file comes first.
   */
  void exportResource(String fileName, String resourceId) throws InvalidParameterException, ErrorCollectionException;

  /**
   * The current record of a search cursor: its "resourceId" and "expression".
   */
  Properties getCurrentProperties(String cursor) throws InvalidCursorException;

  String getProviderClassName();

  String[] getSupportedExportFormats();

  String[] getSupportedImportFormats();

  /**
   * Tells whether the cursor still has a record to read with getCurrentProperties.
   */
  boolean haveCurrent(String cursor) throws InvalidCursorException;

  boolean isRegisteredPredicate(String name);

  String listAllPolicies(int maximumToReturn) throws NotFoundException;

  /**
   * Tests by resource id and declares no checked exception, while getPolicyExpression declares
   * NotFoundException for a resource without a policy.
   */
  boolean policyExists(String resource);

  void registerPredicate(String predClass) throws InvalidPredicateException, AlreadyExistsException;

  /**
   * This call declares NotFoundException and createPolicy declares AlreadyExistsException, so this
   * one changes an existing policy and createPolicy adds a new one.
   */
  void setPolicyExpression(String resource, String expression) throws NotFoundException, CreateException;

  void setProviderClassName(String param0) throws InvalidAttributeValueException;

  void setSupportedExportFormats(String[] param0) throws InvalidAttributeValueException;

  void setSupportedImportFormats(String[] param0) throws InvalidAttributeValueException;

  void advance(String cursor) throws InvalidCursorException;

  /**
   * Fails with AlreadyExistsException when the resource already has a policy; use
   * setPolicyExpression to change one.
   */
  void createPolicy(String resource, String expression) throws AlreadyExistsException, CreateException;

  String getDescription();

  String getPolicyExpression(String resource) throws NotFoundException;

  /**
   * nameFilter narrows the registered predicate class names; DefaultPredicateMgrImpl reads * in it
   * as any run of characters and null as all names.
   */
  String[] getRegisteredPredicates(String nameFilter);

  String[] getSupportedExportConstraints();

  String[] getSupportedImportConstraints();

  String[] listAllURIs(String application, String contextPath);

  String listPoliciesByResourceType(String resourceType, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  void setDescription(String param0) throws InvalidAttributeValueException;

  void setSupportedExportConstraints(String[] param0) throws InvalidAttributeValueException;

  void setSupportedImportConstraints(String[] param0) throws InvalidAttributeValueException;

  /**
   * Takes the same class name that registerPredicate was given.
   */
  void unregisterPredicate(String predClass) throws NotFoundException;

  /**
   * Ends a search; the name passed is one returned by a list operation.
   */
  void close(String cursor) throws InvalidCursorException;

  void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  String[] getResourceNames(String resourceType);

  String getVersion();

  void importData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  String listPoliciesByApplication(String application, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  void removePolicy(String resource) throws NotFoundException, RemoveException;

  void setVersion(String param0) throws InvalidAttributeValueException;

  RealmMBean getRealm();

  /**
   * Takes the component name, the component type and the application name in that order, then the
   * result limit.
   */
  String listPoliciesByComponent(String componentName, String componentType, String applicationName, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  void setRealm(RealmMBean realm) throws InvalidAttributeValueException;

  String getName();

  String listChildPolicies(String parentPolicy, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  String listRepeatingActionsPolicies(String repeatingAction, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  void setName(String param0) throws InvalidAttributeValueException;

  /**
   * Returns the policy of one resource as a Properties record, while getPolicyExpression returns
   * only the expression.
   */
  Properties getPolicy(String resourceIdentity) throws InvalidParameterException;
}
