// Stand-in for the host server's credential mapper bean interface.
package weblogic.management.security.credentials;

public interface CredentialMapperMBean extends weblogic.management.security.ProviderMBean {
}
