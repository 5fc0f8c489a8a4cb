// Stand-in for the host server's realm services: loggers, the domain, the store, the bootstrap
// service, the legacy encryptor and the LDAP SSL socket factory lookup.
package com.bea.common.security.legacy;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.security.service.LDAPSSLSocketFactoryLookupService;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;

import weblogic.security.spi.SecurityServices;

public interface ExtendedSecurityServices extends SecurityServices {

  /** The legacy configuration of the domain. */
  interface LegacyConfig {
    String getDomainName();
  }

  LoggerSpi getLogger(String name);

  LegacyConfig getLegacyConfig();

  StoreService getStoreService();

  BootStrapService getBootStrapService();

  LegacyEncryptorSpi getLegacyEncryptorSpi();

  LDAPSSLSocketFactoryLookupService getLDAPSSLSocketFactoryLookupService();
}
