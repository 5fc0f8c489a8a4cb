// Stand-in for the host server's security realm bean interface.
package weblogic.management.security;

public interface RealmMBean {
  String getName();

  ProviderMBean[] getProviders();
}
