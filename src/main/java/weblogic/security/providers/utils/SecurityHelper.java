package weblogic.security.providers.utils;

import com.bea.common.security.legacy.ExtendedSecurityServices;

import java.util.concurrent.ConcurrentHashMap;

import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;

/**
 * Hands the realm's services from the runtime provider to the provider's configuration. The
 * runtime registers under the bean it is given and the customizer looks up under its proxy, two
 * different objects, so the services are keyed by realm name and provider name.
 */
public class SecurityHelper {

  private static final ConcurrentHashMap<String, ExtendedSecurityServices> SERVICES =
    new ConcurrentHashMap<String, ExtendedSecurityServices>();

  private SecurityHelper() {
  }

  private static String key(ProviderMBean mbean) {
    RealmMBean realm = mbean.getRealm();
    return (realm == null ? "" : realm.getName()) + "/" + mbean.getName();
  }

  /**
   * Registers the services of a provider; null unregisters them.
   */
  public static void setExtendedSecurityServices(ProviderMBean mbean, ExtendedSecurityServices services) {
    if (services == null) {
      SERVICES.remove(key(mbean));
    } else {
      SERVICES.put(key(mbean), services);
    }
  }

  /**
   * The services registered for a provider, or null if none are.
   */
  public static ExtendedSecurityServices getExtendedSecurityServices(ProviderMBean mbean) {
    return SERVICES.get(key(mbean));
  }
}
