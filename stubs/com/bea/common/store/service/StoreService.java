// Stand-in for the host server's store: DataNucleus persistence managers over H2, in memory
// unless the system property security.store.url names another database.
package com.bea.common.store.service;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

public class StoreService {

  private static final AtomicInteger COUNT = new AtomicInteger();

  private final String url;
  private PersistenceManagerFactory factory;

  /** A store of its own: a new in-memory database unless security.store.url is set. */
  public StoreService() {
    this.url = System.getProperty("security.store.url",
      "jdbc:h2:mem:securitystore" + COUNT.incrementAndGet() + ";DB_CLOSE_DELAY=-1");
  }

  public synchronized PersistenceManager getPersistenceManager() {
    if (factory == null) {
      Properties p = new Properties();
      p.setProperty("javax.jdo.PersistenceManagerFactoryClass", "org.datanucleus.api.jdo.JDOPersistenceManagerFactory");
      p.setProperty("javax.jdo.option.ConnectionURL", url);
      p.setProperty("javax.jdo.option.ConnectionDriverName", "org.h2.Driver");
      p.setProperty("javax.jdo.option.ConnectionUserName", "sa");
      p.setProperty("javax.jdo.option.ConnectionPassword", "");
      p.setProperty("javax.jdo.option.NontransactionalRead", "true");
      p.setProperty("datanucleus.schema.autoCreateAll", "true");
      try {
        factory = JDOHelper.getPersistenceManagerFactory(p);
      } catch (RuntimeException e) {
        throw new StoreInitializationException("cannot open the store at " + url, e);
      }
    }
    return factory.getPersistenceManager();
  }
}
