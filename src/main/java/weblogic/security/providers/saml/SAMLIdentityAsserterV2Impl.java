/*
 * Adds asserting-party operations to the SAML partner registry by passing SAMLAssertingParty as
 * the type to the generic party methods of SAMLPartnerRegistryImpl. Each lookup, removal and
 * listing is limited to entries stored with exactly that class name.
 */
package weblogic.security.providers.saml;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.saml.registry.SAMLAssertingParty;
import weblogic.security.providers.saml.registry.SAMLPartnerRegistryImpl;

/**
 * The customizer of the SAML V2 identity asserter's bean: its registry of asserting parties,
 * whose ids start with "ap_", and their certificates.
 */
public class SAMLIdentityAsserterV2Impl extends SAMLPartnerRegistryImpl {

  public SAMLIdentityAsserterV2Impl(ModelMBean base) throws MBeanException {
    super(base);
  }

  /**
   * The party is only built, not stored, and it must go through addAssertingParty. For example,
   * stored ids ap_1, ap_7 and rp_2 give ap_8 here, because ids of other kinds or with other
   * prefixes do not raise the number.
   */
  public SAMLAssertingParty newAssertingParty() throws MBeanException {
    return (SAMLAssertingParty) newParty(SAMLAssertingParty.class, "ap_");
  }

  public void addAssertingParty(SAMLAssertingParty party) throws MBeanException, AlreadyExistsException, InvalidParameterException {
    addParty(party);
  }

  public SAMLAssertingParty getAssertingParty(String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    return (SAMLAssertingParty) getParty(SAMLAssertingParty.class, partnerId);
  }

  public void updateAssertingParty(SAMLAssertingParty party) throws MBeanException, NotFoundException, InvalidParameterException {
    updateParty(party);
  }

  public void removeAssertingParty(String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    removeParty(SAMLAssertingParty.class, partnerId);
  }

  /**
   * Returns false both when no entry has this id and when the id belongs to a partner of another
   * type. Store failures still surface as MBeanException.
   */
  public boolean assertingPartyExists(String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    return partyExists(SAMLAssertingParty.class, partnerId);
  }

  /**
   * Returns a cursor name, not the ids. Walk it with haveCurrent, getCurrentName and advance, and
   * release it with close.
   */
  public String listAssertingParties(String partnerIdWildcard, int maxToReturn)
    throws MBeanException, InvalidCursorException, InvalidParameterException {
    return listParties(SAMLAssertingParty.class, partnerIdWildcard, maxToReturn);
  }
}
