/*
 * Declares the SQL authenticator bean: everything of the read-only bean, plus getter and setter
 * pairs for the write statements and the password settings, and the write operations on users,
 * groups and memberships. SQLAuthenticatorMBeanImpl implements it, keeping the attributes as
 * properties 25 to 38 and forwarding the operations to SQLAuthenticatorImpl, which hands them to
 * the bean's manageable delegate.
 */
package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanUpdateListener;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The configuration and operations of the SQL authenticator: the read-only SQL authenticator's,
 * plus the statements that change users, groups and memberships, and how passwords are stored
 * (PasswordStyle HASHED, SALTEDHASHED or PLAINTEXT, hashed with PasswordAlgorithm; with
 * PasswordStyleRetained a changed password keeps the style of the old one).
 */
public interface SQLAuthenticatorMBean extends ReadOnlySQLAuthenticatorMBean {

  /**
   * SQLAuthenticatorMBeanImpl.Helper applies proposed updates of this bean one property at a time,
   * through the setters declared below.
   */
  void addBeanUpdateListener(BeanUpdateListener listener);

  String getSQLCreateUser();

  void setSQLCreateUser(String value) throws InvalidAttributeValueException;

  String getSQLRemoveUser();

  void setSQLRemoveUser(String value) throws InvalidAttributeValueException;

  /**
   * The default text deletes GROUPMEMBERS rows where a name is either the member or the group, and
   * it takes two parameters.
   */
  String getSQLRemoveGroupMemberships();

  void setSQLRemoveGroupMemberships(String value) throws InvalidAttributeValueException;

  String getSQLSetUserDescription();

  void setSQLSetUserDescription(String value) throws InvalidAttributeValueException;

  String getSQLSetUserPassword();

  void setSQLSetUserPassword(String value) throws InvalidAttributeValueException;

  String getSQLCreateGroup();

  void setSQLCreateGroup(String value) throws InvalidAttributeValueException;

  String getSQLSetGroupDescription();

  void setSQLSetGroupDescription(String value) throws InvalidAttributeValueException;

  String getSQLAddMemberToGroup();

  void setSQLAddMemberToGroup(String value) throws InvalidAttributeValueException;

  String getSQLRemoveMemberFromGroup();

  void setSQLRemoveMemberFromGroup(String value) throws InvalidAttributeValueException;

  String getSQLRemoveGroup();

  void setSQLRemoveGroup(String value) throws InvalidAttributeValueException;

  /**
   * The default selects the members of one group whose names match a LIKE pattern given as the
   * second parameter.
   */
  String getSQLListGroupMembers();

  void setSQLListGroupMembers(String value) throws InvalidAttributeValueException;

  String getPasswordAlgorithm();

  void setPasswordAlgorithm(String value) throws InvalidAttributeValueException;

  String getPasswordStyle();

  /**
   * SQLAuthenticatorMBeanImpl passes the value through an enumeration check of HASHED,
   * SALTEDHASHED and PLAINTEXT and stores that check's result.
   */
  void setPasswordStyle(String value) throws InvalidAttributeValueException;

  boolean isPasswordStyleRetained();

  void setPasswordStyleRetained(boolean value) throws InvalidAttributeValueException;

  /**
   * The default SQLCreateUser statement takes three parameters, with its columns listed as name,
   * password and description.
   */
  void createUser(String userName, String password, String description) throws AlreadyExistsException, InvalidParameterException;

  void removeUser(String userName) throws NotFoundException, InvalidParameterException;

  void setUserDescription(String userName, String description) throws NotFoundException, InvalidParameterException;

  void changeUserPassword(String userName, String oldPassword, String newPassword) throws NotFoundException, InvalidParameterException;

  void resetUserPassword(String userName, String newPassword) throws NotFoundException, InvalidParameterException;

  void createGroup(String groupName, String description) throws AlreadyExistsException, InvalidParameterException;

  void removeGroup(String groupName) throws NotFoundException, InvalidParameterException;

  void setGroupDescription(String groupName, String description) throws NotFoundException, InvalidParameterException;

  void addMemberToGroup(String groupName, String memberUserOrGroupName) throws NotFoundException, InvalidParameterException;

  void removeMemberFromGroup(String groupName, String memberUserOrGroupName) throws NotFoundException, InvalidParameterException;

  /**
   * The implementing classes pass the wildcard and maximumToReturn to the delegate unchanged.
   */
  String listGroupMembers(String groupName, String memberUserOrGroupNameWildcard, int maximumToReturn) throws NotFoundException, InvalidParameterException;
}
