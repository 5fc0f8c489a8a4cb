// Stand-in for the host server's identity asserter bean interface.
package weblogic.management.security.authentication;

public interface IdentityAsserterMBean extends weblogic.management.security.ProviderMBean {
}
