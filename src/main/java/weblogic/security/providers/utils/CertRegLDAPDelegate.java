/*
 * Stores a provider's X.509 certificates in the realm's store through JDO, each record keyed by
 * domain, realm and a name built from provider and alias. Registration parses the certificate and
 * stores its normalized subject and issuer DNs, serial number, hex subject key identifier and
 * SHA-1 thumbprint next to the DER bytes, so that getCertificates can find records by any of those
 * fields. Listing copies matching aliases into a CollectionLister held by ListerManager, which the
 * cursor methods then walk. Every method here that opens a PersistenceManager closes it in a
 * finally block, and each write runs in its own transaction.
 */
package weblogic.security.providers.utils;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.store.data.RegisteredCertificate;
import com.bea.common.security.store.data.RegisteredCertificateId;
import com.bea.common.store.service.StoreService;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;
import javax.management.MBeanException;
import javax.security.auth.x500.X500Principal;

import weblogic.management.security.ProviderMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.spi.SecurityServices;

/**
 * Keeps a provider's registered certificates, each under an alias, in the realm's store: one
 * record per realm, provider and alias, with the certificate and the values it is looked up by.
 */
public class CertRegLDAPDelegate {

  /** The one import and export format. */
  public static final String JKS_FORMAT = "JKS KeyStore";

  /**
   * Set once by the constructor; domain, realm and provider scope every key and query, so
   * providers in the same realm never see each other's certificates.
   */
  protected String domain;
  protected String realm;
  protected String provider;
  protected StoreService storeService;
  protected LoggerSpi logger;

  /**
   * The services must be ExtendedSecurityServices, or the cast throws ClassCastException; the
   * MBean must already have a realm.
   */
  public CertRegLDAPDelegate(ProviderMBean mbean, SecurityServices services) {
    ExtendedSecurityServices ess = (ExtendedSecurityServices) services;
    this.domain = ess.getLegacyConfig().getDomainName();
    this.realm = mbean.getRealm().getName();
    this.provider = mbean.getName();
    this.storeService = Utils.getStoreService(ess);
    this.logger = ess.getLogger("com.bea.common.security.service.CertificateRegistry");
  }

  /**
   * For provider SAMLRegistry and alias idp1 this gives SAMLRegistry.idp1, so the same alias under
   * another provider is a separate record.
   */
  private String getCN(String alias) {
    return provider + "." + alias;
  }

  private static void checkAlias(String alias) throws InvalidParameterException {
    // A null, empty or whitespace-only alias is rejected before the store is touched.
    if (alias == null || alias.trim().length() == 0) {
      throw new InvalidParameterException("An alias must be given.");
    }
  }

  /**
   * A DN in one normalized form, so that DNs written in different ways compare equal.
   */
  public static String normalizeDN(String dn) {
    // Canonical form lowercases attribute values and drops spacing, so "CN=Foo, O=Bar" and
    // "cn=foo,o=bar" give the same string; a malformed DN makes X500Principal throw
    // IllegalArgumentException.
    return new X500Principal(dn).getName(X500Principal.CANONICAL);
  }

  /**
   * The stored form of a subject key identifier: its bytes in hex.
   */
  public static String getSubjectKeyIdentifierString(byte[] skid) {
    StringBuffer sb = new StringBuffer();
    // Each byte becomes two lowercase hex digits, high nibble first; masking with 0xf removes sign
    // extension, so byte -1 gives "ff" and 0x0A gives "0a".
    for (int i = 0; i < skid.length; i++) {
      sb.append(Character.forDigit((skid[i] >> 4) & 0xf, 16)).append(Character.forDigit(skid[i] & 0xf, 16));
    }
    return sb.toString();
  }

  /**
   * The key identifier of a certificate's subject key identifier extension, or null: the
   * extension value is an octet string that wraps the octet string of the key identifier.
   */
  private static byte[] getSubjectKeyIdentifier(X509Certificate cert) {
    // getExtensionValue returns the DER OCTET STRING around the extension value, and that value is
    // itself an OCTET STRING, so the identifier takes two unwrappings.
    byte[] ext = cert.getExtensionValue("2.5.29.14");
    if (ext == null) return null;
    byte[] inner = octets(ext);
    return inner == null ? null : octets(inner);
  }

  private static byte[] octets(byte[] der) {
    // Anything not starting with the OCTET STRING tag 0x04, or shorter than a tag and length,
    // gives null.
    if (der.length < 2 || der[0] != 0x04) return null;
    int len = der[1] & 0xff;
    int pos = 2;
    // A length byte over 0x80 gives in its low 7 bits the count of big-endian length bytes that
    // follow: 0x81 0x90 means n = 1 and len = 0x90 = 144, with the content starting at offset 3.
    if (len > 0x80) {
      int n = len & 0x7f;
      len = 0;
      for (int i = 0; i < n; i++) len = (len << 8) | (der[pos++] & 0xff);
    }
    // Only len bytes after the header are copied and any trailing bytes are ignored; a length past
    // the end of the array makes arraycopy throw IndexOutOfBoundsException.
    byte[] result = new byte[len];
    System.arraycopy(der, pos, result, 0, len);
    return result;
  }

  /**
   * The thumbprint of a certificate: the Base64 of the SHA-1 digest of its DER encoding.
   */
  public static String getThumbprint(X509Certificate cert) throws GeneralSecurityException {
    // A SHA-1 digest is 20 bytes, so the thumbprint is always 28 Base64 characters ending in one
    // "=".
    return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(cert.getEncoded()));
  }

  private static X509Certificate toCertificate(byte[] der) throws GeneralSecurityException {
    // Rebuilds a certificate from the DER bytes kept in a record.
    return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
  }

  /**
   * Registers the certificate in a PEM or DER file under an alias. The alias must be free and the
   * certificate's subject not registered yet.
   */
  public void registerCertificate(String alias, String certificateFile)
    throws MBeanException, AlreadyExistsException, InvalidParameterException {
    checkAlias(alias);
    X509Certificate cert;
    try (InputStream in = new FileInputStream(certificateFile)) {
      // generateCertificate accepts PEM or DER; when the file holds several certificates, only the
      // first is registered.
      cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
    } catch (IOException e) {
      throw new InvalidParameterException("Cannot read the certificate file " + certificateFile + ": " + e.getMessage());
    } catch (GeneralSecurityException e) {
      throw new InvalidParameterException("The file " + certificateFile + " holds no certificate: " + e.getMessage());
    }
    // The other overload checks the alias again and does all the store work.
    registerCertificate(alias, cert);
  }

  /**
   * Registers a certificate under an alias.
   */
  public void registerCertificate(String alias, X509Certificate cert)
    throws MBeanException, AlreadyExistsException, InvalidParameterException {
    checkAlias(alias);
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    try {
      transaction.begin();
      // Both duplicate checks run inside the transaction, so an AlreadyExistsException leaves
      // through the finally block, which rolls back.
      if (lookup(pm, alias) != null) {
        throw new AlreadyExistsException("The alias " + alias + " is registered already.");
      }
      // Normalizing first makes a subject written with different spacing or case count as already
      // registered.
      String subjectDN = normalizeDN(cert.getSubjectX500Principal().getName());
      if (findOne(pm, "subjectDN", subjectDN) != null) {
        throw new AlreadyExistsException("A certificate for " + cert.getSubjectX500Principal().getName() + " is registered already.");
      }
      RegisteredCertificate entry = new RegisteredCertificate(domain, realm, getCN(alias), provider, alias);
      entry.setSubjectDN(subjectDN);
      entry.setIssuerDN(normalizeDN(cert.getIssuerX500Principal().getName()));
      entry.setSerialNumber(cert.getSerialNumber().toString());
      byte[] skid = getSubjectKeyIdentifier(cert);
      // A certificate without the subject key identifier extension is stored with a null
      // identifier.
      entry.setSubjectKeyIdentifier(skid == null ? null : getSubjectKeyIdentifierString(skid));
      entry.setThumbprint(getThumbprint(cert));
      entry.setCertificate(cert.getEncoded());
      pm.makePersistent(entry);
      transaction.commit();
    } catch (GeneralSecurityException e) {
      // CertificateEncodingException from getEncoded and a missing SHA-1 digest both arrive here
      // as GeneralSecurityException.
      throw new InvalidParameterException("Cannot register the certificate: " + e.getMessage());
    } finally {
      // Any exception before commit leaves the transaction active; rolling it back discards the
      // partial write.
      if (transaction.isActive()) transaction.rollback();
      pm.close();
    }
  }

  public void unregisterCertificate(String alias)
    throws MBeanException, NotFoundException, InvalidParameterException {
    checkAlias(alias);
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    try {
      transaction.begin();
      RegisteredCertificate entry = lookup(pm, alias);
      if (entry == null) throw new NotFoundException("No certificate is registered under " + alias);
      pm.deletePersistent(entry);
      transaction.commit();
    } finally {
      if (transaction.isActive()) transaction.rollback();
      pm.close();
    }
  }

  /**
   * Fetches by key rather than by query; a missing record becomes null instead of
   * JDOObjectNotFoundException.
   */
  private RegisteredCertificate lookup(PersistenceManager pm, String alias) {
    try {
      return (RegisteredCertificate) new RegisteredCertificateId(domain, realm, getCN(alias)).getObject(pm);
    } catch (JDOObjectNotFoundException e) {
      return null;
    }
  }

  /**
   * The registered certificate whose field has the value, or null.
   */
  private RegisteredCertificate findOne(PersistenceManager pm, String field, String value) {
    // When several records match, the one with the smallest alias is returned, because find sorts
    // by alias.
    List found = find(pm, "this." + field + " == value", value);
    return found.isEmpty() ? null : (RegisteredCertificate) found.get(0);
  }

  /**
   * The provider's registered certificates that the filter on value selects (all of them for a
   * null filter), in alias order.
   */
  private List find(PersistenceManager pm, String filter, String value) {
    Query query = pm.newQuery(RegisteredCertificate.class,
      "this.domainName == domain && this.realmName == realm && this.providerName == provider" + (filter == null ? "" : " && " + filter));
    // All four parameters are always declared and passed, even when the filter does not use value.
    query.declareParameters("String domain, String realm, String provider, String value");
    query.setOrdering("this.alias ascending");
    try {
      // The results are copied into a list before closeAll, since closing the query releases its
      // result collection.
      return new ArrayList((Collection) query.executeWithArray(new Object[] { domain, realm, provider, value }));
    } finally {
      query.closeAll();
    }
  }

  /**
   * The certificates of the records whose field has the value.
   */
  protected List getCertificates(String field, String value) {
    List certs = new ArrayList();
    // A null value returns an empty list without opening the store.
    if (value == null) return certs;
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      for (Iterator i = find(pm, "this." + field + " == value", value).iterator(); i.hasNext();) {
        certs.add(toCertificate(((RegisteredCertificate) i.next()).getCertificate()));
      }
      return certs;
    } catch (GeneralSecurityException e) {
      // Stored bytes that no longer parse surface as an unchecked IllegalStateException.
      throw new IllegalStateException(e);
    } finally {
      pm.close();
    }
  }

  /**
   * The certificate of the first record whose field has the value, or null.
   */
  protected X509Certificate getCertificate(String field, String value) {
    List certs = getCertificates(field, value);
    return certs.isEmpty() ? null : (X509Certificate) certs.get(0);
  }

  /**
   * Opens a cursor over the aliases that match an LDAP * wildcard; a maxToReturn of zero or less
   * returns them all.
   */
  public String listAliases(String aliasWildcard, int maxToReturn)
    throws MBeanException, InvalidParameterException, InvalidCursorException {
    // Only null is rejected; every other string is converted by Utils.convertLDAPPatternForJDO for
    // the JDOQL matches filter.
    if (aliasWildcard == null) throw new InvalidParameterException("A wildcard must be given.");
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      List aliases = new ArrayList();
      for (Iterator i = find(pm, "this.alias.matches(value)", Utils.convertLDAPPatternForJDO(aliasWildcard)).iterator(); i.hasNext();) {
        aliases.add(((RegisteredCertificate) i.next()).getAlias());
      }
      // The aliases are collected up front, so certificates registered after this call do not
      // appear in the cursor; the returned string is the cursor name.
      return ListerManager.addLister(new CollectionLister(aliases, maxToReturn));
    } finally {
      pm.close();
    }
  }

  public boolean haveCurrent(String cursor) throws MBeanException, InvalidCursorException {
    return ListerManager.haveCurrent(cursor);
  }

  public String getCurrentName(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.Lister lister = ListerManager.getLister(cursor);
    // Cursors made by other lister types are rejected, so only alias cursors from listAliases are
    // read here.
    if (!(lister instanceof CollectionLister)) throw new InvalidCursorException("Not an alias cursor: " + cursor);
    return (String) ((CollectionLister) lister).getCurrent();
  }

  public void advance(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.advance(cursor);
  }

  public void close(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.close(cursor);
  }

  public X509Certificate getCertificateFromAlias(String alias)
    throws MBeanException, NotFoundException, InvalidParameterException {
    checkAlias(alias);
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      RegisteredCertificate entry = lookup(pm, alias);
      if (entry == null) throw new NotFoundException("No certificate is registered under " + alias);
      return toCertificate(entry.getCertificate());
    } catch (GeneralSecurityException e) {
      // Unlike getCertificates, a stored certificate that fails to parse is reported here as
      // MBeanException.
      throw new MBeanException(e);
    } finally {
      pm.close();
    }
  }

  public boolean aliasExists(String alias) throws MBeanException, InvalidParameterException {
    checkAlias(alias);
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      return lookup(pm, alias) != null;
    } finally {
      pm.close();
    }
  }

  /**
   * Writes the certificate as PEM: Base64 in lines of 64 between the BEGIN and END lines.
   */
  public void copyToPEM(String alias, String certificateFile)
    throws MBeanException, NotFoundException, InvalidParameterException {
    // The lookup throws NotFoundException or InvalidParameterException before the file is created.
    X509Certificate cert = getCertificateFromAlias(alias);
    try {
      // The MIME encoder breaks lines at 64 characters but adds no final newline, so one goes
      // before the END line: a 1000-byte certificate encodes to 1336 characters, giving 20 full
      // lines and one line of 56.
      String pem = "-----BEGIN CERTIFICATE-----\n"
        + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(cert.getEncoded())
        + "\n-----END CERTIFICATE-----\n";
      // Files.write creates the file, or truncates an existing one, before writing.
      Files.write(Paths.get(certificateFile), pem.getBytes(StandardCharsets.US_ASCII));
    } catch (IOException | GeneralSecurityException e) {
      throw new InvalidParameterException("Cannot write " + certificateFile + ": " + e.getMessage());
    }
  }

  public void copyToDER(String alias, String certificateFile)
    throws MBeanException, NotFoundException, InvalidParameterException {
    X509Certificate cert = getCertificateFromAlias(alias);
    try {
      Files.write(Paths.get(certificateFile), cert.getEncoded());
    } catch (IOException | GeneralSecurityException e) {
      throw new InvalidParameterException("Cannot write " + certificateFile + ": " + e.getMessage());
    }
  }

  private static void checkFormat(String format, Properties constraints) throws InvalidParameterException {
    // The format must match "JKS KeyStore" exactly, case included.
    if (!JKS_FORMAT.equals(format)) {
      throw new InvalidParameterException("Unsupported format: " + format);
    }
    // Both null and empty constraints are accepted; anything else is rejected.
    if (constraints != null && !constraints.isEmpty()) {
      throw new InvalidParameterException("No constraints are supported.");
    }
  }

  /**
   * Registers each trusted certificate entry of a JKS keystore under its alias.
   */
  public void importData(String format, String filename, Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    checkFormat(format, constraints);
    KeyStore keyStore;
    try (InputStream in = new FileInputStream(filename)) {
      keyStore = KeyStore.getInstance("JKS");
      // Loading with a null password skips the keystore integrity check, so a keystore saved with
      // any password can be read.
      keyStore.load(in, null);
    } catch (IOException | GeneralSecurityException e) {
      throw new InvalidParameterException("Cannot read the keystore " + filename + ": " + e.getMessage());
    }
    // Failures are collected so that one bad entry does not stop the others.
    ErrorCollectionException errors = new ErrorCollectionException("Importing " + filename + " failed");
    try {
      for (Enumeration aliases = keyStore.aliases(); aliases.hasMoreElements();) {
        String alias = (String) aliases.nextElement();
        try {
          // Private key entries are skipped; only trusted certificate entries are registered.
          if (keyStore.isCertificateEntry(alias)) {
            registerCertificate(alias, (X509Certificate) keyStore.getCertificate(alias));
          }
        } catch (Exception e) {
          // Each registration commits on its own, so entries registered before a failing one stay
          // stored.
          errors.add(e);
        }
      }
    } catch (GeneralSecurityException e) {
      errors.add(e);
    }
    // Thrown only after every entry has been tried, and only when at least one failed.
    if (!errors.isEmpty()) throw errors;
  }

  /**
   * Writes every registered certificate as a trusted certificate entry of a JKS keystore,
   * stored with an empty password.
   */
  public void exportData(String format, String filename, Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    checkFormat(format, constraints);
    ErrorCollectionException errors = new ErrorCollectionException("Exporting " + filename + " failed");
    PersistenceManager pm = storeService.getPersistenceManager();
    // The output file is created and truncated before any record is read, so a failed export can
    // still leave a file behind.
    try (OutputStream out = new FileOutputStream(filename)) {
      KeyStore keyStore = KeyStore.getInstance("JKS");
      // Loading from a null stream gives an empty keystore to fill.
      keyStore.load(null, null);
      // Records are written in alias order; one that fails to parse is collected and the rest are
      // still written.
      for (Iterator i = find(pm, null, null).iterator(); i.hasNext();) {
        RegisteredCertificate entry = (RegisteredCertificate) i.next();
        try {
          keyStore.setCertificateEntry(entry.getAlias(), toCertificate(entry.getCertificate()));
        } catch (GeneralSecurityException e) {
          errors.add(e);
        }
      }
      // Stored with an empty password, which a reader has to give when checking the keystore's
      // integrity.
      keyStore.store(out, new char[0]);
    } catch (IOException | GeneralSecurityException e) {
      // Failures of the file or the keystore are collected together with the per-record ones and
      // reported at the end.
      errors.add(e);
    } finally {
      pm.close();
    }
    if (!errors.isEmpty()) throw errors;
  }

  public void shutdown() {
    // Only logs, and only when debug is on; there is nothing to release.
    if (logger.isDebugEnabled()) logger.debug("CertRegLDAPDelegate.shutdown: " + provider);
  }
}
