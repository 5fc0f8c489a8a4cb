/*
 * Declares the configuration attributes of the database authenticators: the data source to use,
 * the group hierarchy cache, how far group membership is searched, and whether plaintext passwords
 * are accepted. Every setter may reject a value with InvalidAttributeValueException.
 */
package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticatorMBean;

/**
 * The configuration shared by the authenticators that keep their users and groups in a database.
 */
public interface DBMSAuthenticatorMBean extends AuthenticatorMBean {

  /**
   * Boolean and Integer attributes use wrapper types, so their getters can return null where a
   * primitive could not.
   */
  Boolean getEnableGroupMembershipLookupHierarchyCaching();

  String getProviderClassName();

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  String getDescription();

  void setDescription(String value) throws InvalidAttributeValueException;

  void setEnableGroupMembershipLookupHierarchyCaching(Boolean value) throws InvalidAttributeValueException;

  Integer getMaxGroupHierarchiesInCache();

  String getVersion();

  void setVersion(String value) throws InvalidAttributeValueException;

  String getDataSourceName();

  RealmMBean getRealm();

  void setMaxGroupHierarchiesInCache(Integer value) throws InvalidAttributeValueException;

  void setRealm(RealmMBean value) throws InvalidAttributeValueException;

  Integer getGroupHierarchyCacheTTL();

  String getName();

  void setDataSourceName(String value) throws InvalidAttributeValueException;

  /**
   * This is a string setting, not a boolean; code that reads it compares it against "limited".
   */
  String getGroupMembershipSearching();

  void setGroupHierarchyCacheTTL(Integer value) throws InvalidAttributeValueException;

  void setName(String value) throws InvalidAttributeValueException;

  void setGroupMembershipSearching(String value) throws InvalidAttributeValueException;

  Integer getMaxGroupMembershipSearchLevel();

  void setMaxGroupMembershipSearchLevel(Integer value) throws InvalidAttributeValueException;

  /**
   * A primitive boolean, so unlike the wrapped attributes it always has a value.
   */
  boolean isPlaintextPasswordsEnabled();

  void setPlaintextPasswordsEnabled(boolean value) throws InvalidAttributeValueException;
}
