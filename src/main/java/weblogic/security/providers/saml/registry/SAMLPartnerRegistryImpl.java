/*
 * Keeps a provider's SAML partners as Java-serialized SAMLPartnerEntry records in the realm store,
 * keyed by domain, realm and a name joining provider and partner id, and passes certificate work
 * to a CertRegLDAPDelegate. init must run before any store or delegate use; every public method
 * except the four cursor methods calls it first, and the protected party methods reach it directly
 * or through getParty. Listings return ListerManager cursor names. Import and export map each
 * partner to an XML element or LDIF entry through its read-write bean properties, and certificates
 * to a JKS keystore or LDIF entries.
 */
package weblogic.security.providers.saml.registry;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.store.data.SAMLPartnerEntry;
import com.bea.common.security.store.data.SAMLPartnerEntryId;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;
import com.bea.security.providers.utils.LdiftEntry;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.KeyStore;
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
import javax.management.modelmbean.ModelMBean;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import weblogic.management.security.BaseMBeanImpl;
import weblogic.management.security.ProviderMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.utils.CertRegLDAPDelegate;
import weblogic.security.providers.utils.CollectionLister;
import weblogic.security.providers.utils.ListerManager;
import weblogic.security.providers.utils.SecurityHelper;
import weblogic.security.providers.utils.Utils;
import weblogic.security.utils.ProviderUtils;

/**
 * The customizer of a SAML partner registry: the provider's partners, kept serialized in the
 * realm's store under their partner ids, and its certificates, kept by a CertRegLDAPDelegate.
 * Partner and certificate cursors share the ListerManager's namespace. Subclasses add the
 * operations of one kind of partner.
 */
public class SAMLPartnerRegistryImpl extends BaseMBeanImpl {

  /**
   * The format argument of importData and exportData is compared to these names only after
   * checkConstraints has checked it against the bean's supported formats.
   */
  static final String XML_FORMAT = "XML Partner Registry";
  static final String JKS_FORMAT = "JKS KeyStore";
  static final String LDIF_FORMAT = "LDIF Template";

  /**
   * These fields stay null until init runs, and after that they do not change. Each method that
   * touches the store or the delegate depends on init having been called earlier in that same
   * method.
   */
  private String domainName = null;
  private String realmName = null;
  private String providerName = null;
  private StoreService storeService = null;
  private BootStrapService bootStrapService = null;
  private CertRegLDAPDelegate delegate = null;
  private LoggerSpi LOGGER = null;

  public SAMLPartnerRegistryImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  private SAMLPartnerRegistryMBean getMBean() {
    return (SAMLPartnerRegistryMBean) getProxy();
  }

  /**
   * Wires the store and the certificate delegate on first use; the delegate marks it as done.
   */
  protected synchronized void init() throws MBeanException {
    // The delegate is assigned last, so if any step before it throws, the next call repeats the
    // whole wiring.
    if (delegate != null) return;
    ProviderMBean mbean = (ProviderMBean) getProxy();
    ExtendedSecurityServices services = SecurityHelper.getExtendedSecurityServices(mbean);
    if (services == null) {
      throw new MBeanException(null, "SAMLPartnerRegistryImpl: the security services of " + mbean.getName() + " are not registered");
    }
    LOGGER = services.getLogger("com.bea.common.security.service.SAMLPartnerRegistry");
    storeService = Utils.getStoreService(services);
    bootStrapService = Utils.getBootStrapService(services);
    domainName = services.getLegacyConfig().getDomainName();
    // Domain, realm and provider names scope every key and every query below, so two providers in
    // one realm never see each other's partners.
    realmName = mbean.getRealm().getName();
    providerName = mbean.getName();
    delegate = new CertRegLDAPDelegate(mbean, services);
  }

  // ---------------------
  // Certificates
  // ---------------------

  public void registerCertificate(String alias, String certificateFile)
    throws MBeanException, AlreadyExistsException, InvalidParameterException {
    init();
    delegate.registerCertificate(alias, certificateFile);
  }

  public void unregisterCertificate(String alias) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    delegate.unregisterCertificate(alias);
  }

  public String listCertificates(String aliasWildcard, int maxToReturn)
    throws MBeanException, InvalidCursorException, InvalidParameterException {
    init();
    return delegate.listAliases(aliasWildcard, maxToReturn);
  }

  public X509Certificate getCertificate(String alias) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    return delegate.getCertificateFromAlias(alias);
  }

  public boolean certificateExists(String alias) throws MBeanException, InvalidParameterException {
    init();
    return delegate.aliasExists(alias);
  }

  public void copyToPEM(String alias, String certificateFile) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    delegate.copyToPEM(alias, certificateFile);
  }

  public void copyToDER(String alias, String certificateFile) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    delegate.copyToDER(alias, certificateFile);
  }

  // ---------------------
  // Cursors over partner ids and certificate aliases
  // ---------------------

  public boolean haveCurrent(String cursor) throws MBeanException, InvalidCursorException {
    // The cursor methods skip init because they only touch ListerManager state; a cursor returned
    // by listParties is walked with these same methods.
    return ListerManager.haveCurrent(cursor);
  }

  public String getCurrentName(String cursor) throws MBeanException, InvalidCursorException {
    return ListerManager.getCurrentName(cursor);
  }

  public void advance(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.advance(cursor);
  }

  public void close(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.close(cursor);
  }

  // ---------------------
  // Partners
  // ---------------------

  private String getCN(String partnerId) {
    // For example, provider "MyAsserter" and id "ap_3" give "MyAsserter|ap_3". The same id under
    // two providers therefore names two different entries.
    return providerName + "|" + partnerId;
  }

  /**
   * The whole object graph is written, subclass fields included. The class name is stored beside
   * the bytes so that type filtering does not need to deserialize.
   */
  private static byte[] serialize(SAMLPartner party) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(party);
    }
    return bytes.toByteArray();
  }

  /**
   * Any stream or cast failure propagates as an Exception, which every caller wraps in an
   * MBeanException.
   */
  private static SAMLPartner deserialize(byte[] bytes) throws Exception {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
      return (SAMLPartner) in.readObject();
    }
  }

  /**
   * Both null and the empty string are rejected; the id is not trimmed, so an id of " " passes.
   */
  private static void checkId(String partnerId) throws InvalidParameterException {
    if (partnerId == null || partnerId.length() == 0) throw new InvalidParameterException("A partner id must be given.");
  }

  /** The stored partners of a type (all types for null), in id order. */
  private List findPartners(PersistenceManager pm, Class type) throws Exception {
    // Results are ordered as strings, so "ap_10" sorts before "ap_2".
    Query query = pm.newQuery(SAMLPartnerEntry.class,
      "this.domainName == domain && this.realmName == realm && this.providerName == provider");
    query.declareParameters("String domain, String realm, String provider");
    query.setOrdering("this.partnerId ascending");
    try {
      List partners = new ArrayList();
      for (Iterator i = ((Collection) query.execute(domainName, realmName, providerName)).iterator(); i.hasNext();) {
        SAMLPartnerEntry entry = (SAMLPartnerEntry) i.next();
        // The class names must be equal, so a subclass of the type does not match; a null type
        // keeps every entry. Each kept entry is deserialized even when the caller needs only its
        // id.
        if (type == null || type.getName().equals(entry.getPartnerType())) partners.add(deserialize(entry.getPartner()));
      }
      return partners;
    } finally {
      // The query is closed only after the loop has deserialized everything it needs.
      query.closeAll();
    }
  }

  /**
   * A new partner of the type with the next free id: the prefix and a number.
   */
  protected SAMLPartner newParty(Class type, String prefix) throws MBeanException {
    init();
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      // The loop scans partners of every type because all kinds share one id space per provider.
      // With prefix "ap_" and ids ap_1, ap_7, ap_x and rp_2, ap_x fails the digit test, next
      // becomes max(1, 2, 8) = 8, and the result is "ap_8". Gaps are never reused.
      int next = 1;
      for (Iterator i = findPartners(pm, null).iterator(); i.hasNext();) {
        String id = ((SAMLPartner) i.next()).getPartnerId();
        if (id.startsWith(prefix) && id.substring(prefix.length()).matches("\\d+")) {
          // More digits than an int can hold make parseInt throw, and the catch below turns that
          // into an MBeanException.
          next = Math.max(next, Integer.parseInt(id.substring(prefix.length())) + 1);
        }
      }
      // The type needs a public no-argument constructor. The party is not stored, so two calls
      // before an add yield the same id, and the second add then fails with
      // AlreadyExistsException.
      SAMLPartner party = (SAMLPartner) type.getConstructor().newInstance();
      party.setPartnerId(prefix + next);
      return party;
    } catch (Exception e) {
      throw new MBeanException(e, "Cannot make a new partner: " + e.getMessage());
    } finally {
      pm.close();
    }
  }

  /**
   * Stores a partner: added when replace is false (an existing id is AlreadyExistsException),
   * replaced otherwise (a missing id is NotFoundException).
   */
  private void storeParty(SAMLPartner party, boolean replace)
    throws MBeanException, AlreadyExistsException, NotFoundException, InvalidParameterException {
    init();
    if (party == null) throw new InvalidParameterException("A partner must be given.");
    checkId(party.getPartnerId());
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    try {
      transaction.begin();
      SAMLPartnerEntry entry = null;
      try {
        // A missing entry shows up as JDOObjectNotFoundException rather than null, so that case is
        // mapped to null here.
        entry = (SAMLPartnerEntry) new SAMLPartnerEntryId(domainName, realmName, getCN(party.getPartnerId())).getObject(pm);
      } catch (JDOObjectNotFoundException e) {
        entry = null;
      }
      // The existence test ignores the partner type. Adding a relying party under an asserting
      // party's id fails, and a replace can change the stored type of an entry.
      if (entry != null && !replace) throw new AlreadyExistsException("The partner " + party.getPartnerId() + " exists already.");
      if (entry == null && replace) throw new NotFoundException("No partner " + party.getPartnerId());
      if (entry == null) {
        // The provider name and the raw partner id are kept as separate fields because
        // findPartners filters and sorts on them.
        entry = new SAMLPartnerEntry(domainName, realmName, getCN(party.getPartnerId()), providerName, party.getPartnerId());
        entry.setPartnerType(party.getClass().getName());
        entry.setPartner(serialize(party));
        pm.makePersistent(entry);
      } else {
        entry.setPartnerType(party.getClass().getName());
        entry.setPartner(serialize(party));
      }
      transaction.commit();
    } catch (AlreadyExistsException | NotFoundException e) {
      throw e;
    } catch (Exception e) {
      throw new MBeanException(e, "Cannot store the partner " + party.getPartnerId() + ": " + e.getMessage());
    } finally {
      if (transaction.isActive()) transaction.rollback();
      pm.close();
    }
  }

  /**
   * With replace false, storeParty never reaches its NotFoundException branch, so this wrap does
   * not fire.
   */
  protected void addParty(SAMLPartner party) throws MBeanException, AlreadyExistsException, InvalidParameterException {
    try {
      storeParty(party, false);
    } catch (NotFoundException e) {
      throw new MBeanException(e);
    }
  }

  /**
   * With replace true, storeParty never reaches its AlreadyExistsException branch.
   */
  protected void updateParty(SAMLPartner party) throws MBeanException, NotFoundException, InvalidParameterException {
    try {
      storeParty(party, true);
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  /**
   * The stored partner of the type with the id.
   */
  protected SAMLPartner getParty(Class type, String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkId(partnerId);
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      SAMLPartnerEntry entry = (SAMLPartnerEntry) new SAMLPartnerEntryId(domainName, realmName, getCN(partnerId)).getObject(pm);
      // A type mismatch is reported as not found, so an id held by a partner of another kind looks
      // absent.
      if (!type.getName().equals(entry.getPartnerType())) throw new NotFoundException("No partner " + partnerId);
      return deserialize(entry.getPartner());
    } catch (JDOObjectNotFoundException e) {
      throw new NotFoundException("No partner " + partnerId);
    } catch (NotFoundException e) {
      throw e;
    } catch (Exception e) {
      // Deserialization and store errors become MBeanException and are not reported as a missing
      // partner.
      throw new MBeanException(e, "Cannot read the partner " + partnerId + ": " + e.getMessage());
    } finally {
      pm.close();
    }
  }

  /**
   * Store and read failures are not turned into false; they still propagate as MBeanException.
   */
  protected boolean partyExists(Class type, String partnerId) throws MBeanException, InvalidParameterException {
    try {
      getParty(type, partnerId);
      return true;
    } catch (NotFoundException e) {
      return false;
    }
  }

  protected void removeParty(Class type, String partnerId) throws MBeanException, NotFoundException, InvalidParameterException {
    // getParty runs init, checks the id and confirms that the type matches before anything is
    // deleted. Failures in the delete itself are not wrapped in MBeanException.
    getParty(type, partnerId);
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    try {
      transaction.begin();
      pm.deletePersistent(new SAMLPartnerEntryId(domainName, realmName, getCN(partnerId)).getObject(pm));
      transaction.commit();
    } finally {
      if (transaction.isActive()) transaction.rollback();
      pm.close();
    }
  }

  /**
   * A cursor over the ids of the partners of the type that match the * wildcard.
   */
  protected String listParties(Class type, String partnerIdWildcard, int maxToReturn) throws MBeanException, InvalidParameterException {
    init();
    if (partnerIdWildcard == null) throw new InvalidParameterException("A wildcard must be given.");
    // The converted pattern is used with String.matches, which must match the whole id and not
    // just part of it.
    String regex = Utils.convertLDAPPatternForJDO(partnerIdWildcard);
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      List ids = new ArrayList();
      for (Iterator i = findPartners(pm, type).iterator(); i.hasNext();) {
        String id = ((SAMLPartner) i.next()).getPartnerId();
        if (id.matches(regex)) ids.add(id);
      }
      // The ids are already in ascending order from findPartners, and maxToReturn is passed
      // through unchanged.
      return ListerManager.addLister(new CollectionLister(ids, maxToReturn));
    } catch (Exception e) {
      throw new MBeanException(e, "Cannot list the partners: " + e.getMessage());
    } finally {
      pm.close();
    }
  }

  // ---------------------
  // Import and export
  // ---------------------

  private static PropertyDescriptor[] properties(Class type) throws Exception {
    List result = new ArrayList();
    // Stopping at Object drops getClass. Keeping only read-write properties gives six for
    // SAMLAssertingParty: partnerId, description, enabled, verificationCertAlias, issuerURI and
    // redirectURL.
    PropertyDescriptor[] all = Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
    for (int i = 0; i < all.length; i++) {
      if (all[i].getReadMethod() != null && all[i].getWriteMethod() != null) result.add(all[i]);
    }
    return (PropertyDescriptor[]) result.toArray(new PropertyDescriptor[result.size()]);
  }

  private static String elementName(Class type) {
    // Every type other than SAMLRelyingParty is labelled "asserting-party".
    return type == SAMLRelyingParty.class ? "relying-party" : "asserting-party";
  }

  private void checkConstraints(String format, String[] formats, String[] constraints, Properties given)
    throws InvalidParameterException {
    // The format is checked first. Null constraints are allowed, and each given key must equal a
    // supported constraint exactly, case included, so "importmode" fails when only "ImportMode" is
    // listed.
    ProviderUtils.checkImportExportDataFormat("SAMLPartnerRegistry", format, formats);
    if (given == null) return;
    for (Iterator i = given.keySet().iterator(); i.hasNext();) {
      String key = (String) i.next();
      boolean known = false;
      for (int c = 0; constraints != null && c < constraints.length; c++) known |= constraints[c].equals(key);
      if (!known) throw new InvalidParameterException("Unsupported constraint: " + key);
    }
  }

  /**
   * Imports partners from an XML partner registry or certificates from a JKS keystore.
   * ImportMode=Replace replaces existing ones; otherwise each existing one is an error.
   */
  public void importData(String format, String fileName, Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    SAMLPartnerRegistryMBean mbean = getMBean();
    checkConstraints(format, mbean.getSupportedImportFormats(), mbean.getSupportedImportConstraints(), constraints);
    // Only the value of ImportMode ignores case: "replace" and "REPLACE" both enable replacing.
    boolean replace = constraints != null && "Replace".equalsIgnoreCase(constraints.getProperty("ImportMode"));
    // Failures for single items are collected here, and only failures at the file level stop the
    // import.
    ErrorCollectionException errors = new ErrorCollectionException("Importing " + fileName + " failed");
    try {
      if (JKS_FORMAT.equals(format)) {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(fileName)) {
          // A null password loads the keystore without checking its integrity.
          keyStore.load(in, null);
        }
        for (Enumeration aliases = keyStore.aliases(); aliases.hasMoreElements();) {
          String alias = (String) aliases.nextElement();
          try {
            // Private-key entries are skipped, and only trusted certificate entries are imported.
            if (!keyStore.isCertificateEntry(alias)) continue;
            if (replace && delegate.aliasExists(alias)) delegate.unregisterCertificate(alias);
            delegate.registerCertificate(alias, (X509Certificate) keyStore.getCertificate(alias));
          } catch (Exception e) {
            errors.add(e);
          }
        }
      } else if (XML_FORMAT.equals(format)) {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
        NodeList nodes = doc.getDocumentElement().getChildNodes();
        for (int n = 0; n < nodes.getLength(); n++) {
          // Only element children of the root are read; text, whitespace and comments are skipped,
          // and the root's tag name is not checked.
          if (!(nodes.item(n) instanceof Element)) continue;
          Element e = (Element) nodes.item(n);
          try {
            Class type = e.getTagName().equals("relying-party") ? SAMLRelyingParty.class
              : e.getTagName().equals("asserting-party") ? SAMLAssertingParty.class : null;
            if (type == null) throw new InvalidParameterException("Not a partner: " + e.getTagName());
            SAMLPartner party = (SAMLPartner) type.getConstructor().newInstance();
            PropertyDescriptor[] props = properties(type);
            for (int p = 0; p < props.length; p++) {
              if (!e.hasAttribute(props[p].getName())) continue;
              String value = e.getAttribute(props[p].getName());
              // Attributes are matched to property names. Booleans use Boolean.valueOf, so
              // anything but "true" in any case becomes false. Unknown attributes are ignored, and
              // absent ones keep the constructor defaults, so enabled stays true.
              props[p].getWriteMethod().invoke(party, props[p].getPropertyType() == boolean.class ? (Object) Boolean.valueOf(value) : value);
            }
            // Replace mode replaces only when a partner of the same type exists. If a partner of
            // another type holds the id, this becomes an add and fails with
            // AlreadyExistsException, which is collected like a missing partnerId.
            storeParty(party, replace && partyExists(type, party.getPartnerId()));
          } catch (Exception ex) {
            errors.add(ex);
          }
        }
      } else {
        throw new InvalidParameterException("Cannot import the format " + format);
      }
    } catch (InvalidParameterException e) {
      throw e;
    } catch (Exception e) {
      // A file that cannot be opened or parsed is reported as an InvalidParameterException
      // carrying only the message text.
      throw new InvalidParameterException("Cannot read " + fileName + ": " + e.getMessage());
    }
    // This throws only after every item has been tried, so valid items before and after a bad one
    // are still stored.
    if (!errors.isEmpty()) throw errors;
  }

  /**
   * Exports the partners as an XML partner registry, the certificates as a JKS keystore, or
   * either or both (constraints Partners and Certificates, true unless false) as an LDIF
   * template.
   */
  public void exportData(String format, String fileName, Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    SAMLPartnerRegistryMBean mbean = getMBean();
    checkConstraints(format, mbean.getSupportedExportFormats(), mbean.getSupportedExportConstraints(), constraints);
    // A JKS export goes straight to the delegate with no constraints and contains no partners.
    if (JKS_FORMAT.equals(format)) {
      delegate.exportData(CertRegLDAPDelegate.JKS_FORMAT, fileName, null);
      return;
    }
    Properties c = constraints == null ? new Properties() : constraints;
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      // XML export always includes every partner. LDIF includes partners unless Partners is
      // "false" in any case, so Partners=no still exports them.
      List partners = XML_FORMAT.equals(format) || !"false".equalsIgnoreCase(c.getProperty("Partners"))
        ? findPartners(pm, null) : new ArrayList();
      if (XML_FORMAT.equals(format)) {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("partner-registry");
        doc.appendChild(root);
        for (Iterator i = partners.iterator(); i.hasNext();) {
          SAMLPartner party = (SAMLPartner) i.next();
          Element e = doc.createElement(elementName(party.getClass()));
          PropertyDescriptor[] props = properties(party.getClass());
          for (int p = 0; p < props.length; p++) {
            Object value = props[p].getReadMethod().invoke(party);
            // Null values are left out, so on re-import they keep their constructor defaults.
            // Booleans are written as "true" or "false", which importData reads back unchanged.
            if (value != null) e.setAttribute(props[p].getName(), String.valueOf(value));
          }
          root.appendChild(e);
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(doc), new StreamResult(new File(fileName)));
        return;
      }
      ArrayList entries = new ArrayList();
      for (Iterator i = partners.iterator(); i.hasNext();) {
        SAMLPartner party = (SAMLPartner) i.next();
        // The partner DN is built as cn=partnerId, ou=kind label, ou=provider, ou=realm,
        // dc=domain.
        LdiftEntry entry = entry(party.getPartnerId(), elementName(party.getClass()), "samlPartner");
        PropertyDescriptor[] props = properties(party.getClass());
        for (int p = 0; p < props.length; p++) {
          Object value = props[p].getReadMethod().invoke(party);
          if (value != null) entry.addEscapedAttribute(props[p].getName(), String.valueOf(value));
        }
        entries.add(entry);
      }
      if (!"false".equalsIgnoreCase(c.getProperty("Certificates"))) {
        String cursor = delegate.listAliases("*", 0);
        for (; delegate.haveCurrent(cursor); delegate.advance(cursor)) {
          String alias = delegate.getCurrentName(cursor);
          LdiftEntry entry = entry(alias, "certificate", "samlCertificate");
          // The certificate's DER bytes are Base64-encoded on a single line with no line breaks.
          entry.addAttribute("userCertificate", Base64.getEncoder().encodeToString(delegate.getCertificateFromAlias(alias).getEncoded()));
          entries.add(entry);
        }
        delegate.close(cursor);
      }
      // Partner entries come first and certificate entries after them, all in one call.
      bootStrapService.exportLDIFT(LOGGER, fileName, entries);
    } catch (ErrorCollectionException e) {
      throw e;
    } catch (Exception e) {
      // Any other failure is reported as an ErrorCollectionException holding that single cause.
      ErrorCollectionException errors = new ErrorCollectionException("Exporting " + fileName + " failed");
      errors.add(e);
      throw errors;
    } finally {
      pm.close();
    }
  }

  /**
   * The kind label passed as ou is not escaped, while cn, provider, realm and domain are escaped.
   */
  private LdiftEntry entry(String cn, String ou, String objectClass) {
    LdiftEntry entry = new LdiftEntry();
    entry.addEscapedDNAttribute("cn", cn);
    entry.addDNAttribute("ou", ou);
    entry.addEscapedDNAttribute("ou", providerName);
    entry.addEscapedDNAttribute("ou", realmName);
    entry.addEscapedDNAttribute("dc", domainName);
    entry.addAttribute("objectClass", "top");
    entry.addAttribute("objectClass", objectClass);
    return entry;
  }
}
