// Stand-in for the host server's cert path builder bean interface.
package weblogic.management.security.pk;

public interface CertPathBuilderMBean extends weblogic.management.security.ProviderMBean {
}
