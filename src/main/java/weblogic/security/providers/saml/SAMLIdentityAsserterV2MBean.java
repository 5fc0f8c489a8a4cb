/*
 * Declares the management interface of the SAML V2 identity asserter: its provider attributes plus
 * add, read, update, remove, exists and list operations on asserting parties, which are keyed by
 * partner id. The registry and cursor operations come from SAMLPartnerRegistryMBean.
 * SAMLIdentityAsserterV2Impl implements these operations over the partner store.
 */
package weblogic.security.providers.saml;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.IdentityAsserterMBean;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.saml.registry.SAMLAssertingParty;
import weblogic.security.providers.saml.registry.SAMLPartnerRegistryMBean;

/**
 * The configuration of the SAML V2 identity asserter and its registry of asserting parties, each kept under its partner id.
 */
public interface SAMLIdentityAsserterV2MBean extends IdentityAsserterMBean, SAMLPartnerRegistryMBean {

  String getProviderClassName();

  String[] getSupportedTypes();

  /**
   * The result is a cursor name for the inherited cursor operations; matching ids come back in
   * ascending string order.
   */
  String listAssertingParties(String partnerIdWildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException;

  void setProviderClassName(String value) throws InvalidAttributeValueException;

  void setSupportedTypes(String[] value) throws InvalidAttributeValueException;

  boolean assertingPartyExists(String partnerId) throws InvalidParameterException;

  String[] getActiveTypes();

  String getDescription();

  void setDescription(String value) throws InvalidAttributeValueException;

  /**
   * An id stored for a relying party is reported as NotFoundException here, just as a missing id
   * is.
   */
  SAMLAssertingParty getAssertingParty(String partnerId) throws NotFoundException, InvalidParameterException;

  String getVersion();

  void setActiveTypes(String[] value) throws InvalidAttributeValueException;

  void setVersion(String value) throws InvalidAttributeValueException;

  void addAssertingParty(SAMLAssertingParty party) throws InvalidParameterException, CreateException;

  boolean getBase64DecodingRequired();

  RealmMBean getRealm();

  String getName();

  void setBase64DecodingRequired(boolean value) throws InvalidAttributeValueException;

  void updateAssertingParty(SAMLAssertingParty party) throws NotFoundException, InvalidParameterException;

  void removeAssertingParty(String partnerId) throws NotFoundException, InvalidParameterException;

  String getNameMapperClassName();

  /**
   * Returns an unsaved party with the next free "ap_" number. Calling this twice before adding
   * gives the same id twice.
   */
  SAMLAssertingParty newAssertingParty();

  void setNameMapperClassName(String value) throws InvalidAttributeValueException;

  int getMinimumParserPoolSize();

  void setMinimumParserPoolSize(int value) throws InvalidAttributeValueException;

}
