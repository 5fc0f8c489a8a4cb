/*
 * Declares the management interface for a Windows NT authenticator, adding to the inherited
 * AuthenticatorMBean a set of configuration attributes and a set of read operations over users and
 * groups. The attributes come as getter and setter pairs, and every setter can throw
 * InvalidAttributeValueException. The listing operations return a String, and the cursor methods
 * take a String of the same kind.
 */
package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticatorMBean;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The configuration and read operations of the Windows NT authenticator, which takes its users and groups from the host's account database.
 */
public interface WindowsNTAuthenticatorMBean extends AuthenticatorMBean {

  /**
   * Read the current name only after haveCurrent returns true for the same cursor.
   */
  String getCurrentName(String cursor) throws InvalidCursorException;

  String getProviderClassName();

  boolean haveCurrent(String cursor) throws InvalidCursorException;

  /**
   * The returned String is the cursor that haveCurrent, getCurrentName, advance and close take.
   */
  String listGroups(String groupNameWildcard, int maximumToReturn) throws InvalidParameterException;

  String listUsers(String userNameWildcard, int maximumToReturn) throws InvalidParameterException;

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  /**
   * Moves the cursor to the next name; haveCurrent then tells whether there is one.
   */
  void advance(String cursor) throws InvalidCursorException;

  String getDescription();

  boolean groupExists(String groupName) throws InvalidParameterException;

  void setDescription(String value) throws InvalidAttributeValueException;

  boolean userExists(String userName) throws InvalidParameterException;

  /**
   * Each cursor from listUsers or listGroups is meant to be closed here when the caller is done.
   */
  void close(String cursor) throws InvalidCursorException;

  String getGroupDescription(String groupName) throws NotFoundException, InvalidParameterException;

  String getUserDescription(String userName) throws NotFoundException, InvalidParameterException;

  String getVersion();

  void setVersion(String value) throws InvalidAttributeValueException;

  String getDomainControllers();

  RealmMBean getRealm();

  boolean isMember(String parentGroupName, String memberName, boolean recursive) throws NotFoundException, InvalidParameterException;

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  String getName();

  /**
   * Domain controllers are set both as one String here and as a String array below.
   */
  void setDomainControllers(String value) throws InvalidAttributeValueException;

  String[] getDomainControllerList();

  void setName(String value) throws InvalidAttributeValueException;

  void setDomainControllerList(String[] value) throws InvalidAttributeValueException;

  String getBadDomainControllerRetry();

  void setBadDomainControllerRetry(String value) throws InvalidAttributeValueException;

  Integer getBadDomainControllerRetryInterval();

  /**
   * The interval is a boxed Integer, so the attribute can hold null.
   */
  void setBadDomainControllerRetryInterval(Integer value) throws InvalidAttributeValueException;

  String getMapUPNNames();

  void setMapUPNNames(String value) throws InvalidAttributeValueException;

  String getLogonType();

  void setLogonType(String value) throws InvalidAttributeValueException;

  String getMapNTDomainName();

  void setMapNTDomainName(String value) throws InvalidAttributeValueException;
}
