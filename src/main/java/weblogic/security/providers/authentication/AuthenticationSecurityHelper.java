/*
 * Wraps the extended security services registered for a provider's configuration bean and hands
 * out two of them: a logger and the lookup service for LDAP SSL socket factories.
 */
package weblogic.security.providers.authentication;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.service.LDAPSSLSocketFactoryLookupService;

import weblogic.management.security.ProviderMBean;
import weblogic.security.providers.utils.SecurityHelper;

/**
 * The security services an authentication provider uses, found by its configuration.
 */
public class AuthenticationSecurityHelper
{
    /**
     * Never null, because getInstance refuses to build a helper without services.
     */
    private final ExtendedSecurityServices services;

    private AuthenticationSecurityHelper(ExtendedSecurityServices services)
    {
        this.services = services;
    }

    /**
     * Returns the helper of a provider whose services are registered.
     */
    public static AuthenticationSecurityHelper getInstance(ProviderMBean mbean)
    {
        ExtendedSecurityServices services = SecurityHelper.getExtendedSecurityServices(mbean);
        // Fails fast here rather than letting each later getter throw NullPointerException when
        // the bean has no registered services.
        if (services == null) {
            throw new IllegalStateException("No security services are registered for " + mbean.getName());
        }
        return new AuthenticationSecurityHelper(services);
    }

    public LoggerSpi getIAServiceLogger()
    {
        // Always the logger registered under the identity assertion service's name, whatever the
        // provider is.
        return services.getLogger("com.bea.common.security.service.IdentityAssertionService");
    }

    public LDAPSSLSocketFactoryLookupService getLDAPSSLSocketFactoryLookupService()
    {
        return services.getLDAPSSLSocketFactoryLookupService();
    }
}
