/*
 * Declares the management contract of the default authenticator as a JMX-style interface that adds
 * to LoginExceptionPropagatorMBean. Configuration attributes come as getter and setter pairs, and
 * each one-argument setter declares InvalidAttributeValueException. Store operations on users,
 * groups, memberships, descriptions and passwords report problems through the checked exceptions
 * of weblogic.management.utils. Several listing operations return a String, and a separate group
 * of methods takes a String cursor and declares InvalidCursorException.
 */
package weblogic.security.providers.authentication;

import java.util.Properties;
import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The configuration and management operations of the default authenticator: users and groups of the realm's store, their passwords, descriptions and memberships, listing cursors, import and export.
 */
public interface DefaultAuthenticatorMBean extends LoginExceptionPropagatorMBean {

  /**
   * Boxed Boolean and Integer attributes such as this one can return null, unlike the primitive
   * boolean and int attributes declared further down.
   */
  Boolean getEnableGroupMembershipLookupHierarchyCaching();

  void setEnableGroupMembershipLookupHierarchyCaching(Boolean value) throws InvalidAttributeValueException;

  Integer getGroupHierarchyCacheTTL();

  void setGroupHierarchyCacheTTL(Integer value) throws InvalidAttributeValueException;

  String getGroupMembershipSearching();

  void setGroupMembershipSearching(String value) throws InvalidAttributeValueException;

  boolean isKeepAliveEnabled();

  void setKeepAliveEnabled(boolean value) throws InvalidAttributeValueException;

  Integer getMaxGroupHierarchiesInCache();

  void setMaxGroupHierarchiesInCache(Integer value) throws InvalidAttributeValueException;

  Integer getMaxGroupMembershipSearchLevel();

  void setMaxGroupMembershipSearchLevel(Integer value) throws InvalidAttributeValueException;

  /**
   * The length comes back as a primitive int, so a caller always receives a number and never null.
   */
  int getMinimumPasswordLength();

  void setMinimumPasswordLength(int value) throws InvalidAttributeValueException;

  String getName();

  void setName(String value) throws InvalidAttributeValueException;

  boolean isPasswordDigestEnabled();

  void setPasswordDigestEnabled(boolean value) throws InvalidAttributeValueException;

  String getProviderClassName();

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  /**
   * The realm is an object reference to a RealmMBean, not a name held in a String.
   */
  RealmMBean getRealm();

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  /**
   * The four supported-format and supported-constraint attributes are String arrays, apart from
   * the single format String and the Properties that exportData and importData receive.
   */
  String[] getSupportedExportConstraints();

  void setSupportedExportConstraints(String[] value) throws InvalidAttributeValueException;

  String[] getSupportedExportFormats();

  void setSupportedExportFormats(String[] value) throws InvalidAttributeValueException;

  String[] getSupportedImportConstraints();

  void setSupportedImportConstraints(String[] value) throws InvalidAttributeValueException;

  String[] getSupportedImportFormats();

  void setSupportedImportFormats(String[] value) throws InvalidAttributeValueException;

  Boolean getUseRetrievedUserNameAsPrincipal();

  void setUseRetrievedUserNameAsPrincipal(Boolean value) throws InvalidAttributeValueException;

  String getVersion();

  void setVersion(String value) throws InvalidAttributeValueException;

  void addMemberToGroup(String groupName, String memberName) throws NotFoundException, InvalidParameterException;

  /**
   * Unlike resetUserPassword, this operation also receives the current password.
   */
  void changeUserPassword(String userName, String oldPassword, String newPassword) throws NotFoundException, InvalidParameterException;

  void close(String cursor) throws InvalidCursorException;

  /**
   * Creating an existing name is signalled by AlreadyExistsException, while removal and lookup
   * operations declare NotFoundException instead.
   */
  void createGroup(String groupName, String description) throws AlreadyExistsException, InvalidParameterException;

  void createUser(String userName, String password, String description) throws InvalidParameterException, AlreadyExistsException;

  /**
   * Both transfer operations take the same arguments and can fail with ErrorCollectionException as
   * well as InvalidParameterException.
   */
  void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  void importData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException;

  /**
   * This is the only listing operation that returns a String array directly; the other list
   * operations return a single String.
   */
  String[] listAllUsersInGroup(String groupName, String userNameWildcard, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  String listGroupMembers(String groupName, String memberNameWildcard, int maximumToReturn) throws NotFoundException, InvalidParameterException;

  String listGroups(String groupNameWildcard, int maximumToReturn) throws InvalidParameterException;

  /**
   * Unlike the other list operations, it takes no wildcard and no maximum count.
   */
  String listMemberGroups(String memberName) throws NotFoundException, InvalidParameterException;

  String listUsers(String userNameWildcard, int maximumToReturn) throws InvalidParameterException;

  /**
   * The boolean flag selects whether the check is recursive, and an unknown group or member can
   * raise NotFoundException.
   */
  boolean isMember(String parentGroupName, String memberName, boolean recursive) throws NotFoundException, InvalidParameterException;

  void removeMemberFromGroup(String groupName, String memberName) throws NotFoundException, InvalidParameterException;

  void removeGroup(String groupName) throws NotFoundException, InvalidParameterException;

  void removeUser(String userName) throws NotFoundException, InvalidParameterException;

  void resetUserPassword(String userName, String newPassword) throws NotFoundException, InvalidParameterException;

  /**
   * Each cursor operation declares only InvalidCursorException, so a cursor String that is not
   * valid fails in the same way for all four of them.
   */
  void advance(String cursor) throws InvalidCursorException;

  String getCurrentName(String cursor) throws InvalidCursorException;

  /**
   * Neither existence check declares NotFoundException, so an absent name is reported through the
   * boolean result rather than thrown.
   */
  boolean groupExists(String groupName) throws InvalidParameterException;

  boolean haveCurrent(String cursor) throws InvalidCursorException;

  boolean userExists(String userName) throws InvalidParameterException;

  String getDescription();

  void setDescription(String description) throws InvalidAttributeValueException;

  /**
   * Per-group and per-user descriptions take the name as an argument and can raise
   * NotFoundException, unlike the provider's own getDescription and setDescription.
   */
  String getGroupDescription(String groupName) throws NotFoundException, InvalidParameterException;

  String getUserDescription(String userName) throws NotFoundException, InvalidParameterException;

  void setGroupDescription(String groupName, String description) throws NotFoundException, InvalidParameterException;

  void setUserDescription(String userName, String description) throws NotFoundException, InvalidParameterException;
}
