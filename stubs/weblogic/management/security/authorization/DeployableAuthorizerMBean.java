// Stand-in for the host server's deployable authorizer bean interface.
package weblogic.management.security.authorization;

public interface DeployableAuthorizerMBean extends weblogic.management.security.ProviderMBean {
}
