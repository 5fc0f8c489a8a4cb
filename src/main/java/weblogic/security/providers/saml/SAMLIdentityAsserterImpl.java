package weblogic.security.providers.saml;

import com.bea.common.security.legacy.ExtendedSecurityServices;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.ProviderMBean;
import weblogic.security.providers.utils.CertRegLDAPDelegate;
import weblogic.security.providers.utils.CertRegManagerImpl;
import weblogic.security.providers.utils.SecurityHelper;

/**
 * The customizer of the SAML V1 identity asserter's bean: its certificate operations go to a
 * delegate that keeps this asserter's own registered certificates.
 */
public class SAMLIdentityAsserterImpl extends CertRegManagerImpl {

  public SAMLIdentityAsserterImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  public static String defaultAssertionConsumerURIs() {
    return "/samlacs/acs";
  }

  protected CertRegLDAPDelegate initDelegate() throws MBeanException {
    ProviderMBean base = (ProviderMBean) getProxy();
    ExtendedSecurityServices ess = SecurityHelper.getExtendedSecurityServices(base);
    if (ess == null) {
      throw new IllegalStateException("SAMLIdentityAsserterImpl: ExtendedSecurityServices hasn't been initialized yet");
    }
    return new CertRegLDAPDelegate(base, ess);
  }
}
