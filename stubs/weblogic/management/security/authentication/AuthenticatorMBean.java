// Stand-in for the host server's authenticator bean interface.
package weblogic.management.security.authentication;

public interface AuthenticatorMBean extends weblogic.management.security.ProviderMBean {
}
