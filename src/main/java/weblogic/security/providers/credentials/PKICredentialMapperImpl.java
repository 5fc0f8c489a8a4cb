/*
 * Stores PKI credential mappings as PKIResourceMap records and reads keystore aliases for them.
 * Each public method that touches the store calls init first, which caches the services together
 * with the realm and domain names that every record id and query filter embeds. Keystore methods
 * skip init and reload the keystore file from the bean's attributes on every call. Writes run in a
 * JDO transaction that is rolled back if still active when its persistence manager closes.
 * Listings detach their query results into a CollectionLister registered with ListerManager, so
 * the returned cursor outlives the closed persistence manager and the getCurrent accessors read
 * those copies.
 */
package weblogic.security.providers.credentials;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.security.store.data.PKIResourceMap;
import com.bea.common.security.store.data.PKIResourceMapId;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;
import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.utils.CollectionLister;
import weblogic.security.providers.utils.ListerManager;
import weblogic.security.providers.utils.SecurityHelper;
import weblogic.security.providers.utils.Utils;

/**
 * MBean implementation for the PKI credential mapper. It reads the keystore that the bean names,
 * keeps the mappings of users and groups of a resource to keystore aliases in the realm's store,
 * lists them as ListerManager cursors, and imports and exports them through the bootstrap service.
 */
public class PKICredentialMapperImpl extends BaseMBeanImpl {

  /**
   * Stored as each record's type and used as the first segment of its cn; setKeypairCredential and
   * setCertificateCredential each pass one of them.
   */
  static final String KEY_PAIR_TYPE_NAME = "KeyPair";
  static final String CERTIFICATE_TYPE_NAME = "PublicCertificate";
  /**
   * Export constraint key, and the value (compared ignoring case) that makes exportData write
   * alias passwords in clear.
   */
  private static final String PASSWORDS_CONSTRAINT = "passwords";
  private static final String CLEAR_PASSWORDS = "cleartext";

  /**
   * Both names go into every record id and query filter, so only this realm's mappings in this
   * domain are read or written.
   */
  private String realmName = null;
  private String domainName = null;
  /**
   * Null until init succeeds; debug checks for that, so it may be called at any time.
   */
  private LoggerSpi LOGGER = null;
  private StoreService storeService = null;
  private BootStrapService bootStrapService = null;
  private LegacyEncryptorSpi encryptor = null;
  /**
   * Built in init from the logger and encryptor and used by both import and export.
   */
  private PKICredMapEntryConverter converter = null;

  public PKICredentialMapperImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  /**
   * The proxy is cast to the bean interface so its realm, keystore settings and supported formats
   * can be read.
   */
  private PKICredentialMapperMBean getMBean() {
    return (PKICredentialMapperMBean) getProxy();
  }

  /**
   * Wires the services on first use; realmName marks it as done and is cleared again on failure,
   * so that the next call retries.
   */
  private synchronized void init() throws MBeanException {
    if (realmName != null) return;
    try {
      PKICredentialMapperMBean mbean = getMBean();
      ExtendedSecurityServices services = SecurityHelper.getExtendedSecurityServices(mbean);
      LOGGER = services.getLogger("com.bea.common.security.service.CredentialMappingService");
      storeService = Utils.getStoreService(services);
      bootStrapService = Utils.getBootStrapService(services);
      encryptor = Utils.getLegacyEncryptorSpi(services);
      // realmName is assigned before domainName and the converter, so if a later step fails it
      // stays set until the catch clears it.
      realmName = mbean.getRealm().getName();
      domainName = services.getLegacyConfig().getDomainName();
      converter = new PKICredMapEntryConverter(LOGGER, encryptor);
    } catch (Exception ex) {
      realmName = null;
      throw new MBeanException(ex, "PKICredentialMapperImpl initialization failed: " + ex.getMessage());
    }
  }

  private void debug(String method, String message) {
    if (LOGGER != null && LOGGER.isDebugEnabled()) {
      LOGGER.debug("PKICredentialMapperImpl." + method + ": " + message);
    }
  }

  // ---------------------
  // The keystore
  // ---------------------

  /**
   * Loads the keystore the bean names by KeyStoreType, KeyStoreProvider, KeyStoreFileName and
   * KeyStorePassPhrase.
   */
  private KeyStore loadKeyStore() throws NotFoundException {
    PKICredentialMapperMBean mbean = getMBean();
    String provider = mbean.getKeyStoreProvider();
    String passPhrase = mbean.getKeyStorePassPhrase();
    // The stream opens before the keystore is created, and try-with-resources closes it on success
    // and on failure.
    try (InputStream in = new FileInputStream(mbean.getKeyStoreFileName())) {
      // A null or empty provider falls back to the default provider lookup for the keystore type.
      KeyStore keyStore = (provider == null || provider.length() == 0)
        ? KeyStore.getInstance(mbean.getKeyStoreType())
        : KeyStore.getInstance(mbean.getKeyStoreType(), provider);
      // With a null pass phrase KeyStore.load skips the integrity check.
      keyStore.load(in, passPhrase == null ? null : passPhrase.toCharArray());
      return keyStore;
    } catch (Exception ex) {
      // A missing file, unknown type or wrong pass phrase all surface as NotFoundException
      // carrying the underlying message.
      throw new NotFoundException("Cannot load the keystore " + mbean.getKeyStoreFileName() + ": " + ex.getMessage());
    }
  }

  /**
   * Keeps key entries when keyPairs is true and trusted certificate entries otherwise; the result
   * is sorted, so aliases b, a, c come back as a, b, c.
   */
  private String[] listAliases(boolean keyPairs) throws NotFoundException {
    KeyStore keyStore = loadKeyStore();
    ArrayList aliases = new ArrayList();
    try {
      for (Enumeration e = keyStore.aliases(); e.hasMoreElements();) {
        String alias = (String) e.nextElement();
        if (keyPairs ? keyStore.isKeyEntry(alias) : keyStore.isCertificateEntry(alias)) aliases.add(alias);
      }
    } catch (Exception ex) {
      throw new NotFoundException(ex);
    }
    Collections.sort(aliases);
    return (String[]) aliases.toArray(new String[aliases.size()]);
  }

  public String[] listAllCertEntryAliases() throws MBeanException, NotFoundException {
    return listAliases(false);
  }

  public String[] listAllKeypairEntryAliases() throws MBeanException, NotFoundException {
    return listAliases(true);
  }

  public Certificate getCertificate(String keyAlias) throws MBeanException, NotFoundException {
    try {
      // KeyStore returns null for an unknown alias, turned here into NotFoundException; for a key
      // entry it returns the first certificate of the chain.
      Certificate cert = loadKeyStore().getCertificate(keyAlias);
      if (cert == null) throw new NotFoundException("No certificate under the alias " + keyAlias);
      return cert;
    } catch (java.security.KeyStoreException ex) {
      throw new NotFoundException(ex);
    }
  }

  // ---------------------
  // Mappings
  // ---------------------

  /**
   * The cn of a mapping: its type, resource, principal kind and name, and credential action.
   */
  private static String getCN(String typeName, String resourceName, String principalName, boolean principalNameIsUser, String credAction) {
    // For example, type KeyPair, resource res, user alice and a null action give
    // "KeyPair|res|user|alice|"; a null action and an empty one give the same cn.
    return typeName + "|" + resourceName + "|" + (principalNameIsUser ? "user" : "group") + "|" + principalName
      + "|" + (credAction == null ? "" : credAction);
  }

  private PKIResourceMapId getId(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String typeName) {
    // The flag is inverted because getCN takes whether the name is a user, while callers pass
    // whether it is a group.
    return new PKIResourceMapId(domainName, realmName, getCN(typeName, resourceName, initiatorName, !useInitiatorGroupName, credAction));
  }

  private void setMapping(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction,
                          String typeName, String keyAlias, char[] password) throws MBeanException, CreateException {
    init();
    debug("setMapping", typeName + " " + resourceName + " " + initiatorName + " -> " + keyAlias);
    // Each call takes its own persistence manager and closes it in finally.
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    try {
      transaction.begin();
      PKIResourceMapId id = getId(initiatorName, resourceName, useInitiatorGroupName, credAction, typeName);
      PKIResourceMap map;
      try {
        // An existing record keeps its type, principal and action and only gets the new alias; a
        // missing one throws JDOObjectNotFoundException and is created below.
        map = (PKIResourceMap) id.getObject(pm);
        map.setKeystoreAliasName(keyAlias);
      } catch (JDOObjectNotFoundException e) {
        map = new PKIResourceMap(domainName, realmName, typeName, id.getCn(), resourceName, initiatorName,
                                 String.valueOf(!useInitiatorGroupName), keyAlias);
        map.setCredentialAction(credAction);
        pm.makePersistent(map);
      }
      // Runs for new and existing records alike, so a certificate mapping, which passes a null
      // password, clears any stored one; the password is stored only in encrypted form.
      map.setKeystoreAliasPassword(password == null ? null : encryptor.encryptString(new String(password)));
      transaction.commit();
    } catch (Exception ex) {
      // Any failure, including a failed encryption or commit, becomes CreateException.
      throw new CreateException(ex);
    } finally {
      // The rollback runs only when commit was not reached.
      if (transaction.isActive()) transaction.rollback();
      pm.close();
    }
  }

  public void setKeypairCredential(String initiatorName, String resourceName, boolean useInitiatorGroupName,
                                   String credAction, String keyAlias, char[] password) throws MBeanException, CreateException {
    setMapping(initiatorName, resourceName, useInitiatorGroupName, credAction, KEY_PAIR_TYPE_NAME, keyAlias, password);
  }

  public void setCertificateCredential(String initiatorName, String resourceName, boolean useInitiatorGroupName,
                                       String credAction, String certAlias) throws MBeanException, CreateException {
    setMapping(initiatorName, resourceName, useInitiatorGroupName, credAction, CERTIFICATE_TYPE_NAME, certAlias, null);
  }

  public String getKeystoreAlias(String initiatorName, String resourceName, boolean useInitiatorGroupName,
                                 String credAction, String typeName) throws MBeanException, NotFoundException {
    init();
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      // typeName is part of the cn, so one initiator and resource can hold a key pair mapping and
      // a certificate mapping side by side.
      return ((PKIResourceMap) getId(initiatorName, resourceName, useInitiatorGroupName, credAction, typeName).getObject(pm))
        .getKeystoreAliasName();
    } catch (JDOObjectNotFoundException e) {
      throw new NotFoundException(e);
    } finally {
      pm.close();
    }
  }

  public void removePKICredentialMapping(String initiatorName, String resourceName, boolean useInitiatorGroupName,
                                         String credAction, String typeName) throws MBeanException, NotFoundException {
    init();
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    try {
      transaction.begin();
      // Lookup and delete share one transaction; a missing record becomes NotFoundException, and
      // finally rolls the transaction back first.
      pm.deletePersistent(getId(initiatorName, resourceName, useInitiatorGroupName, credAction, typeName).getObject(pm));
      transaction.commit();
    } catch (JDOObjectNotFoundException e) {
      throw new NotFoundException(e);
    } finally {
      if (transaction.isActive()) transaction.rollback();
      pm.close();
    }
  }

  // ---------------------
  // Cursors
  // ---------------------

  public String listMappings(String initiatorPattern, String resourcePattern) throws MBeanException {
    // A largest count of zero lists every match.
    return listMappingsByPattern(initiatorPattern, 0, resourcePattern);
  }

  /**
   * Lists the mappings whose initiator and resource match the LDAP * patterns; a maxToReturn of
   * zero or less lists them all.
   */
  public String listMappingsByPattern(String initiatorPattern, int maxToReturn, String resourcePattern) throws MBeanException {
    init();
    PersistenceManager pm = storeService.getPersistenceManager();
    Query query = null;
    try {
      query = pm.newQuery(PKIResourceMap.class, "this.domainName == domain && this.realmName == realm"
                          + " && this.principalName.matches(initiator) && this.resourceName.matches(resource)");
      query.declareParameters("String domain, String realm, String initiator, String resource");
      // Ordering by cn groups records by type, then resource, then principal kind and name, so
      // every KeyPair mapping comes before every PublicCertificate one.
      query.setOrdering("this.cn ascending");
      Collection result = (Collection) query.executeWithArray(new Object[] { domainName, realmName,
        Utils.convertLDAPPatternForJDO(initiatorPattern), Utils.convertLDAPPatternForJDO(resourcePattern) });
      // The detached copies stay readable after pm.close in finally; the lister holds them
      // together with the maxToReturn limit.
      String cursor = ListerManager.addLister(new CollectionLister(pm.detachCopyAll(result), maxToReturn));
      debug("listMappingsByPattern", "returned cursor = " + cursor);
      return cursor;
    } finally {
      if (query != null) query.closeAll();
      pm.close();
    }
  }

  private PKIResourceMap getCurrent(String cursor) throws InvalidCursorException {
    ListerManager.Lister lister = ListerManager.getLister(cursor);
    // A cursor of another lister kind, or one past its last record, yields null and so
    // InvalidCursorException below.
    Object current = lister instanceof CollectionLister ? ((CollectionLister) lister).getCurrent() : null;
    if (current != null && !(current instanceof PKIResourceMap)) {
      throw new InvalidCursorException("Not a PKI mapping cursor: " + cursor);
    }
    if (current == null) throw new InvalidCursorException("The cursor " + cursor + " has no current mapping.");
    return (PKIResourceMap) current;
  }

  public boolean haveCurrent(String cursor) throws MBeanException, InvalidCursorException {
    // Works on the cursor alone, with no init or store access.
    return ListerManager.haveCurrent(cursor);
  }

  public void advance(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.advance(cursor);
  }

  public void close(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.close(cursor);
  }

  public String getCurrentInitiatorName(String cursor) throws MBeanException, InvalidCursorException {
    return getCurrent(cursor).getPrincipalName();
  }

  public String getCurrentResourceId(String cursor) throws MBeanException, InvalidCursorException {
    return getCurrent(cursor).getResourceName();
  }

  public String getCurrentCredAction(String cursor) throws MBeanException, InvalidCursorException {
    return getCurrent(cursor).getCredentialAction();
  }

  public String getCurrentCredential(String cursor) throws MBeanException, InvalidCursorException {
    return getCurrent(cursor).getKeystoreAliasName();
  }

  public boolean isInitiatorUserName(String cursor) throws MBeanException, InvalidCursorException {
    // True for a mapping of a user and false for one of a group.
    return getCurrent(cursor).isPrincipalNameIsUser();
  }

  // ---------------------
  // Import and export
  // ---------------------

  private void checkFormat(String format, String[] supportedFormats) throws InvalidParameterException {
    // Only the first supported format passes: with supported formats A and B, A is accepted and B
    // rejected, and a null or empty list rejects every format.
    if (format == null || supportedFormats == null || supportedFormats.length == 0 || !format.equals(supportedFormats[0])) {
      throw new InvalidParameterException("Unsupported format: " + format);
    }
  }

  public void importData(String format, String fileName, Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    checkFormat(format, getMBean().getSupportedImportFormats());
    // Import takes no constraints; a null or empty set is the only one accepted.
    if (constraints != null && !constraints.isEmpty()) {
      throw new InvalidParameterException("No import constraints are supported.");
    }
    // The bootstrap service reads the file and writes the records into this domain and realm
    // through the store.
    bootStrapService.importPKICredentialMapperLDIFT(LOGGER, storeService, converter, fileName, domainName, realmName);
  }

  /**
   * Exports this realm's mappings; with passwords=cleartext the alias passwords are written in
   * clear.
   */
  public void exportData(String format, String fileName, Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    checkFormat(format, getMBean().getSupportedExportFormats());
    String passwords = constraints == null ? null : constraints.getProperty(PASSWORDS_CONSTRAINT);
    // For example, passwords=CLEARTEXT sets clear to true, while a missing constraint or any other
    // value leaves passwords encrypted.
    boolean clear = passwords != null && passwords.equalsIgnoreCase(CLEAR_PASSWORDS);
    PersistenceManager pm = storeService.getPersistenceManager();
    Query query = null;
    ArrayList entries = new ArrayList();
    try {
      query = pm.newQuery(PKIResourceMap.class, "this.domainName == domain && this.realmName == realm");
      query.declareParameters("String domain, String realm");
      // Every record of this domain and realm is converted while the manager is open; the file is
      // written only after it has closed.
      for (Iterator i = ((Collection) query.execute(domainName, realmName)).iterator(); i.hasNext();) {
        entries.add(converter.convert((PKIResourceMap) i.next(), clear));
      }
    } catch (RuntimeException ex) {
      // Only runtime failures of the query are wrapped here; the format check above has already
      // thrown InvalidParameterException.
      throw new MBeanException(ex, "Cannot read the PKI mappings: " + ex.getMessage());
    } finally {
      if (query != null) query.closeAll();
      pm.close();
    }
    // The converted entries go to the bootstrap service, which writes the export file.
    bootStrapService.exportPKICredentialMapperLDIFT(LOGGER, fileName, domainName, realmName, entries);
  }
}
