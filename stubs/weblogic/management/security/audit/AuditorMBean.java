// Stand-in for the host server's auditor bean interface.
package weblogic.management.security.audit;

public interface AuditorMBean extends weblogic.management.security.ProviderMBean {
}
