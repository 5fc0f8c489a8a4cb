// Stand-in for the host server's bootstrap service: LDIF-template files written and read for real.
// An import converts each entry into a store object in a transaction of its own; a reference to
// another stored object is resolved by its key to the stored one. A realm's template is the file
// <realm>/<kind>.ldift in the templates directory the service is given; without one, a template
// load loads nothing.
package com.bea.common.store.bootstrap;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.datanucleus.enhancement.Persistable;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.store.service.StoreService;
import com.bea.security.providers.utils.LdiftEntry;

import weblogic.management.security.RealmMBean;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidParameterException;

public class BootStrapService {

  private final File templates;
  private final Set<String> loaded = new HashSet<>();

  public BootStrapService(File templates) {
    this.templates = templates;
  }

  public void loadLDIFCredentialMapperTemplate(LoggerSpi logger, StoreService store, EntryConverter converter, String domain, RealmMBean realm) {
    loadTemplate(logger, store, converter, realm.getName(), "DefaultCredentialMapper");
  }

  public void importCredentialMapperLDIFT(LoggerSpi logger, StoreService store, EntryConverter converter, String file, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    importLDIFT(logger, store, converter, file);
  }

  public void exportCredentialMapperLDIFT(LoggerSpi logger, String file, String domain, String realm, ArrayList entries)
      throws ErrorCollectionException {
    exportLDIFT(logger, file, entries);
  }

  public void importPKICredentialMapperLDIFT(LoggerSpi logger, StoreService store, EntryConverter converter, String file, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    importLDIFT(logger, store, converter, file, domain, realm);
  }

  public void exportPKICredentialMapperLDIFT(LoggerSpi logger, String file, String domain, String realm, ArrayList entries)
      throws ErrorCollectionException {
    exportLDIFT(logger, file, entries);
  }

  /** Loads a realm's template of one kind once; failures are logged. */
  protected synchronized void loadTemplate(LoggerSpi logger, StoreService store, EntryConverter converter, String realm, String kind) {
    if (templates == null || !loaded.add(System.identityHashCode(store) + "/" + realm + "/" + kind)) return;
    File template = new File(new File(templates, realm), kind + ".ldift");
    if (!template.isFile()) return;
    try {
      importLDIFT(logger, store, converter, template.getPath());
    } catch (Exception e) {
      logger.error("loading the template " + template + " failed: " + e.getMessage());
    }
  }

  /** Reads the file's entries and stores what the converter makes of each. */
  public void importLDIFT(LoggerSpi logger, StoreService store, EntryConverter converter, String file)
      throws InvalidParameterException, ErrorCollectionException {
    importLDIFT(logger, store, converter, file, null, null);
  }

  /**
   * Reads the file's entries into a domain and realm: each entry's DN is placed under them (its
   * dc and its last ou) before the converter makes a store object of it.
   */
  public void importLDIFT(LoggerSpi logger, StoreService store, EntryConverter converter, String file, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    List<LdiftEntry> entries;
    try {
      entries = read(new File(file));
    } catch (IOException e) {
      throw new InvalidParameterException("cannot read " + file + ": " + e.getMessage());
    }
    ErrorCollectionException errors = new ErrorCollectionException("importing " + file + " failed");
    for (LdiftEntry entry : entries) {
      PersistenceManager pm = store.getPersistenceManager();
      Transaction tx = pm.currentTransaction();
      try {
        if (realm != null) relocate(entry, domain, realm);
        Object o = converter.convert(entry);
        if (o == null) continue;
        tx.begin();
        resolveReferences(pm, o);
        if (exists(pm, o)) throw new IllegalStateException(entry.getDN() + " exists already");
        pm.makePersistent(o);
        tx.commit();
      } catch (RuntimeException e) {
        errors.add(new Exception(entry.getDN() + ": " + e.getMessage(), e));
      } finally {
        if (tx.isActive()) tx.rollback();
        pm.close();
      }
    }
    if (logger.isDebugEnabled()) logger.debug("imported " + entries.size() + " entries from " + file);
    if (!errors.isEmpty()) throw errors;
  }

  private static void relocate(LdiftEntry entry, String domain, String realm) {
    int lastOu = -1;
    for (int i = 0; i < entry.dnParts.size(); i++) {
      String[] part = entry.dnParts.get(i);
      if (part[0].equalsIgnoreCase("ou")) lastOu = i;
      if (part[0].equalsIgnoreCase("dc")) part[1] = LdiftEntry.escapeLDAPSpecialCharacters(domain);
    }
    if (lastOu >= 0) entry.dnParts.get(lastOu)[1] = LdiftEntry.escapeLDAPSpecialCharacters(realm);
  }

  private static boolean exists(PersistenceManager pm, Object o) {
    try {
      pm.getObjectById(keyOf((Persistable) o));
      return true;
    } catch (JDOObjectNotFoundException e) {
      return false;
    }
  }

  private static Object keyOf(Persistable pc) {
    Object id = pc.dnNewObjectIdInstance();
    pc.dnCopyKeyFieldsToObjectId(id);
    return id;
  }

  /** Points each reference to another store object at the stored object of the same key. */
  private static void resolveReferences(PersistenceManager pm, Object o) {
    try {
      for (PropertyDescriptor p : Introspector.getBeanInfo(o.getClass(), Object.class).getPropertyDescriptors()) {
        if (p.getReadMethod() == null || p.getWriteMethod() == null) continue;
        Object value = p.getReadMethod().invoke(o);
        if (value instanceof Persistable) p.getWriteMethod().invoke(o, pm.getObjectById(keyOf((Persistable) value)));
      }
    } catch (JDOObjectNotFoundException e) {
      throw new IllegalStateException("it refers to an entry that is not stored", e);
    } catch (Exception e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /** Writes the entries as an LDIF-template file. */
  public void exportLDIFT(LoggerSpi logger, String file, Collection entries) throws ErrorCollectionException {
    try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(new File(file).toPath(), StandardCharsets.UTF_8))) {
      out.println("# LDIF template");
      for (Object o : entries) {
        LdiftEntry e = new LdiftEntry((Entry) o);
        out.println();
        line(out, "dn", e.getDN(), false);
        for (Map.Entry<String, List<String>> a : e.getAttributes().entrySet()) {
          for (String v : a.getValue()) line(out, a.getKey(), v, e.isBinaryAttribute(a.getKey()));
        }
      }
    } catch (IOException e) {
      ErrorCollectionException errors = new ErrorCollectionException("exporting " + file + " failed");
      errors.add(e);
      throw errors;
    }
    if (logger.isDebugEnabled()) logger.debug("exported " + entries.size() + " entries to " + file);
  }

  private static void line(PrintWriter out, String name, String value, boolean binary) {
    boolean safe = !binary && value.matches("[\\x20-\\x7e]*") && !value.startsWith(" ") && !value.startsWith(":")
      && !value.startsWith("<") && !value.endsWith(" ");
    if (safe) out.println(name + ": " + value);
    else out.println(name + (binary ? ";binary" : "") + ":: " + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)));
  }

  /** Reads the entries of an LDIF-template file. */
  public static List<LdiftEntry> read(File file) throws IOException {
    List<String> lines = new ArrayList<>();
    try (BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
      for (String l; (l = in.readLine()) != null; ) {
        if (l.startsWith(" ") && !lines.isEmpty()) lines.set(lines.size() - 1, lines.get(lines.size() - 1) + l.substring(1));
        else if (!l.startsWith("#")) lines.add(l);
      }
    }
    List<LdiftEntry> entries = new ArrayList<>();
    LdiftEntry current = null;
    for (String l : lines) {
      if (l.trim().isEmpty()) { current = null; continue; }
      int colon = l.indexOf(':');
      if (colon < 0) throw new IOException("not an LDIF line: " + l);
      String name = l.substring(0, colon);
      String value;
      if (l.startsWith("::", colon)) value = new String(Base64.getDecoder().decode(l.substring(colon + 2).trim()), StandardCharsets.UTF_8);
      else value = l.substring(colon + 1).trim();
      boolean binary = name.endsWith(";binary");
      if (binary) name = name.substring(0, name.length() - ";binary".length());
      if (name.equalsIgnoreCase("dn")) {
        current = new LdiftEntry();
        current.setDN(value);
        entries.add(current);
      } else if (current == null) {
        throw new IOException("attribute before dn: " + l);
      } else {
        current.addReadAttribute(name, value, binary);
      }
    }
    return entries;
  }
}
