package weblogic.security.providers.saml.registry;

import weblogic.management.utils.CreateException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * A partner registry of SAML relying parties, each kept under its partner id.
 */
public interface SAMLRelyingPartyRegistryMBean extends SAMLPartnerRegistryMBean {

  /**
   * A new relying party with a free partner id, not yet added.
   */
  SAMLRelyingParty newRelyingParty();

  void addRelyingParty(SAMLRelyingParty party) throws InvalidParameterException, CreateException;

  SAMLRelyingParty getRelyingParty(String partnerId) throws NotFoundException, InvalidParameterException;

  void updateRelyingParty(SAMLRelyingParty party) throws NotFoundException, InvalidParameterException;

  void removeRelyingParty(String partnerId) throws NotFoundException, InvalidParameterException;

  boolean relyingPartyExists(String partnerId) throws InvalidParameterException;

  /**
   * A cursor over the ids of the relying parties that match the * wildcard; at most maxToReturn
   * of them unless it is 0 or less.
   */
  String listRelyingParties(String partnerIdWildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException;
}
