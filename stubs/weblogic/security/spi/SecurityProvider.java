// Stand-in for the host server's security provider interface: the runtime side of a provider.
package weblogic.security.spi;

import weblogic.management.security.ProviderMBean;

public interface SecurityProvider {
  void initialize(ProviderMBean providerMBean, SecurityServices securityServices);

  String getDescription();

  void shutdown();
}
