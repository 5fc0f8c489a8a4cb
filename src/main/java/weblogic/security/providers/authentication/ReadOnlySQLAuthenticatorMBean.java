/*
 * Declares the read-only SQL authenticator bean as getter and setter pairs for its configuration,
 * such as the SQL statement texts, the realm and the name, together with its listing, cursor and
 * lookup operations. ReadOnlySQLAuthenticatorImpl offers the same operations with MBeanException
 * added, and SQLAuthenticatorMBean extends this interface with the write side.
 */
package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The configuration and read operations of the read-only SQL authenticator: users, groups, descriptions and membership read with the configured SQL statements.
 */
public interface ReadOnlySQLAuthenticatorMBean extends DBMSAuthenticatorMBean {

  /**
   * The cursor argument of getCurrentName, haveCurrent, advance and close is a string that
   * listUsers or listGroups returned.
   */
  String getCurrentName(String cursor) throws InvalidCursorException;

  String getProviderClassName();

  boolean haveCurrent(String cursor) throws InvalidCursorException;

  /**
   * Both list operations return a String rather than the names themselves; that string is what the
   * cursor methods take.
   */
  String listGroups(String groupNameWildcard, int maximumToReturn) throws InvalidParameterException;

  String listUsers(String userNameWildcard, int maximumToReturn) throws InvalidParameterException;

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  void advance(String cursor) throws InvalidCursorException;

  /**
   * getDescriptionsSupported pairs with setDescriptionsSupported further down; the two are apart
   * only by the order of declaration.
   */
  boolean getDescriptionsSupported();

  boolean groupExists(String groupName) throws InvalidParameterException;

  boolean userExists(String userName) throws InvalidParameterException;

  void close(String cursor) throws InvalidCursorException;

  String getGroupDescription(String groupName) throws NotFoundException, InvalidParameterException;

  String getUserDescription(String userName) throws NotFoundException, InvalidParameterException;

  void setDescriptionsSupported(boolean value) throws InvalidAttributeValueException;

  RealmMBean getRealm();

  String getSQLGetUsersPassword();

  /**
   * The recursive flag is passed unchanged through ReadOnlySQLAuthenticatorImpl to the delegate.
   */
  boolean isMember(String parentGroupName, String memberUserOrGroupName, boolean recursive) throws NotFoundException, InvalidParameterException;

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  String getName();

  void setSQLGetUsersPassword(String value) throws InvalidAttributeValueException;

  String getSQLUserExists();

  void setName(String value) throws InvalidAttributeValueException;

  void setSQLUserExists(String value) throws InvalidAttributeValueException;

  String getSQLListMemberGroups();

  void setSQLListMemberGroups(String value) throws InvalidAttributeValueException;

  String getSQLListUsers();

  void setSQLListUsers(String value) throws InvalidAttributeValueException;

  String getSQLGetUserDescription();

  void setSQLGetUserDescription(String value) throws InvalidAttributeValueException;

  String getSQLListGroups();

  void setSQLListGroups(String value) throws InvalidAttributeValueException;

  String getSQLGroupExists();

  void setSQLGroupExists(String value) throws InvalidAttributeValueException;

  String getSQLIsMember();

  void setSQLIsMember(String value) throws InvalidAttributeValueException;

  String getSQLGetGroupDescription();

  void setSQLGetGroupDescription(String value) throws InvalidAttributeValueException;
}
