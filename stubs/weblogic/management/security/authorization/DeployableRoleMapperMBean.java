// Stand-in for the host server's deployable role mapper bean interface.
package weblogic.management.security.authorization;

public interface DeployableRoleMapperMBean extends weblogic.management.security.ProviderMBean {
}
