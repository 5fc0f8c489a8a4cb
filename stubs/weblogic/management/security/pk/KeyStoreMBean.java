// Stand-in for the host server's key store bean interface.
package weblogic.management.security.pk;

public interface KeyStoreMBean extends weblogic.management.security.ProviderMBean {
}
