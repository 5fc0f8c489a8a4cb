package weblogic.security.providers.saml;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.security.providers.saml.registry.SAMLRelyingPartyRegistryImpl;

/**
 * The customizer of the SAML V2 credential mapper's bean: its registry of relying parties and
 * their certificates.
 */
public class SAMLCredentialMapperV2Impl extends SAMLRelyingPartyRegistryImpl {

  public SAMLCredentialMapperV2Impl(ModelMBean base) throws MBeanException {
    super(base);
  }
}
