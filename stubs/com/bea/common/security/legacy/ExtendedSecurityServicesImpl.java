// Stand-in for the host server's realm services: one of these per realm, sharing the domain's
// store, bootstrap service and encryptor.
package com.bea.common.security.legacy;

import com.bea.common.logger.spi.JavaLogger;
import com.bea.common.logger.spi.LoggerSpi;
import javax.net.ssl.SSLSocketFactory;

import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.security.service.LDAPSSLSocketFactoryLookupService;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;

public class ExtendedSecurityServicesImpl implements ExtendedSecurityServices {

  private final String domainName;
  private final StoreService store;
  private final BootStrapService bootStrap;
  private final LegacyEncryptorSpi encryptor;

  public ExtendedSecurityServicesImpl(String domainName, StoreService store, BootStrapService bootStrap, LegacyEncryptorSpi encryptor) {
    this.domainName = domainName;
    this.store = store;
    this.bootStrap = bootStrap;
    this.encryptor = encryptor;
  }

  public LoggerSpi getLogger(String name) { return new JavaLogger(name); }

  public LegacyConfig getLegacyConfig() { return () -> domainName; }

  public StoreService getStoreService() { return store; }

  public BootStrapService getBootStrapService() { return bootStrap; }

  public LegacyEncryptorSpi getLegacyEncryptorSpi() { return encryptor; }

  /** The JDK's default SSL socket factory. */
  public LDAPSSLSocketFactoryLookupService getLDAPSSLSocketFactoryLookupService() {
    return () -> (SSLSocketFactory) SSLSocketFactory.getDefault();
  }
}
