/*
 * Gives the generic party operations inherited from SAMLPartnerRegistryImpl a relying-party form.
 * Each method passes the SAMLRelyingParty class to the inherited method, and newRelyingParty also
 * passes the "rp_" id prefix. Results are cast back to SAMLRelyingParty, and every exception of
 * the inherited method is declared here unchanged.
 */
package weblogic.security.providers.saml.registry;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The customizer of a relying-party registry: the partner registry's operations on relying
 * parties, whose ids start with "rp_".
 */
public class SAMLRelyingPartyRegistryImpl extends SAMLPartnerRegistryImpl {

  /**
   * The model MBean that fronts this customizer goes straight to the partner registry.
   */
  public SAMLRelyingPartyRegistryImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  public SAMLRelyingParty newRelyingParty() throws MBeanException {
    // The cast holds as long as newParty builds an instance of the class it is given.
    return (SAMLRelyingParty) newParty(SAMLRelyingParty.class, "rp_");
  }

  public void addRelyingParty(SAMLRelyingParty party) throws MBeanException, AlreadyExistsException, InvalidParameterException {
    addParty(party);
  }

  public SAMLRelyingParty getRelyingParty(String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    return (SAMLRelyingParty) getParty(SAMLRelyingParty.class, partnerId);
  }

  public void updateRelyingParty(SAMLRelyingParty party) throws MBeanException, NotFoundException, InvalidParameterException {
    updateParty(party);
  }

  public void removeRelyingParty(String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    removeParty(SAMLRelyingParty.class, partnerId);
  }

  /**
   * NotFoundException is declared here even though the method answers with a boolean; the MBean
   * implementation wraps it.
   */
  public boolean relyingPartyExists(String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    return partyExists(SAMLRelyingParty.class, partnerId);
  }

  public String listRelyingParties(String partnerIdWildcard, int maxToReturn)
    throws MBeanException, InvalidCursorException, InvalidParameterException {
    // The result is a cursor name, to be walked with haveCurrent, getCurrentName and advance, and
    // then closed.
    return listParties(SAMLRelyingParty.class, partnerIdWildcard, maxToReturn);
  }
}
