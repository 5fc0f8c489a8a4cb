// Stand-in for the host server's security provider bean interface.
package weblogic.management.security;

public interface ProviderMBean {
  String getName();

  String getDescription();

  String getProviderClassName();

  String getVersion();

  RealmMBean getRealm();
}
