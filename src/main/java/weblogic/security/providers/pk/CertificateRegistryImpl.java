/*
 * Builds the delegate that the inherited certificate-registry manager works through, pairing this
 * MBean's proxy, cast to ProviderMBean, with the extended security services found for it. The
 * constructor only passes the model MBean up to the superclass.
 */
package weblogic.security.providers.pk;

import com.bea.common.security.legacy.ExtendedSecurityServices;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.ProviderMBean;
import weblogic.security.providers.utils.CertRegLDAPDelegate;
import weblogic.security.providers.utils.CertRegManagerImpl;
import weblogic.security.providers.utils.SecurityHelper;

public class CertificateRegistryImpl extends CertRegManagerImpl 
{
	@Override
	protected CertRegLDAPDelegate initDelegate() throws MBeanException 
	{
        ProviderMBean base = (ProviderMBean)getProxy();
        ExtendedSecurityServices ess = SecurityHelper.getExtendedSecurityServices(base);
        // Failing here means no delegate is ever built without services; until they exist, each
        // call gets an IllegalStateException.
        if (ess == null) {
            throw new IllegalStateException("CertificateRegistryImpl: ExtendedSecurityServices hasn't been initialized yet");
        } else {
            return new CertificateRegistryLDAPDelegate(base, ess);
        }
	}

	 public CertificateRegistryImpl(ModelMBean config)
	 throws MBeanException
	    {
	     super(config);
	    }
}
