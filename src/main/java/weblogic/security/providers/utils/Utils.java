package weblogic.security.providers.utils;

import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;

/**
 * Static helpers shared by the providers: the realm's services and store patterns.
 */
public class Utils {

  private Utils() {
  }

  public static StoreService getStoreService(ExtendedSecurityServices services) {
    return services.getStoreService();
  }

  public static BootStrapService getBootStrapService(ExtendedSecurityServices services) {
    return services.getBootStrapService();
  }

  public static LegacyEncryptorSpi getLegacyEncryptorSpi(ExtendedSecurityServices services) {
    return services.getLegacyEncryptorSpi();
  }

  /**
   * Turns an LDAP wildcard pattern into the regular expression that JDOQL matches() takes: each *
   * matches any run of characters and every other character stands for itself.
   */
  public static String convertLDAPPatternForJDO(String pattern) {
    StringBuffer regex = new StringBuffer();
    for (int i = 0; i < pattern.length(); i++) {
      char c = pattern.charAt(i);
      if (c == '*') {
        regex.append(".*");
      } else if ("\\.[]{}()<>+-=!?^$|&".indexOf(c) >= 0) {
        regex.append('\\').append(c);
      } else {
        regex.append(c);
      }
    }
    return regex.toString();
  }
}
