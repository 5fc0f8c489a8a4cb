// Stand-in for the host server's deployable credential mapper bean interface.
package weblogic.management.security.credentials;

public interface DeployableCredentialMapperMBean extends CredentialMapperMBean {
}
