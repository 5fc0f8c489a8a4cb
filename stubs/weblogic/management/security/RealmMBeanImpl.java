// Stand-in for the host server's security realm: its name and its provider beans as children.
package weblogic.management.security;

import java.util.ArrayList;
import java.util.List;

import weblogic.descriptor.internal.AbstractDescriptorBean;

/**
 * Keeps providers in the order they were added; lookupProvider returns the first one whose name is
 * equal, or null.
 */
public class RealmMBeanImpl extends AbstractDescriptorBean implements RealmMBean {

  private final String name;
  private final List<ProviderMBean> providers = new ArrayList<>();

  public RealmMBeanImpl(String name) {
    this.name = name;
  }

  public String getName() { return name; }

  public ProviderMBean[] getProviders() { return providers.toArray(new ProviderMBean[0]); }

  public void addProvider(ProviderMBean provider) { providers.add(provider); }

  public ProviderMBean lookupProvider(String providerName) {
    for (ProviderMBean p : providers) if (providerName.equals(p.getName())) return p;
    return null;
  }
}
