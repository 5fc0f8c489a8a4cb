// Stand-in for the host server's provider helpers: the data format check, and the LDIF-template
// import and export of a realm's policies ("DefaultAtz") and roles ("DefaultRoles") in its
// entitlement store. A realm's templates load once. Imported records replace existing ones; no
// constraints are supported.
package weblogic.security.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import com.bea.common.logger.spi.JavaLogger;
import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.security.providers.utils.LdiftEntry;

import weblogic.entitlement.EntitlementEngine;
import weblogic.entitlement.data.EnCursor;
import weblogic.management.security.RealmMBean;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidParameterException;

public class ProviderUtils {

  private static final LoggerSpi LOGGER = new JavaLogger("weblogic.security.utils.ProviderUtils");
  private static final String POLICY_CLASS = "entitlementPolicy";
  private static final String ROLE_CLASS = "entitlementRole";

  public static void checkImportExportDataFormat(String kind, String format, String[] allowed) throws InvalidParameterException {
    if (format != null && allowed != null) {
      for (String a : allowed) if (a.equals(format)) return;
    }
    throw new InvalidParameterException(kind + " does not support the format " + format);
  }

  private static EntitlementEngine engine(String domain, String realm) throws InvalidParameterException {
    EntitlementEngine engine = EntitlementEngine.getInstance(domain, realm);
    if (engine == null) throw new InvalidParameterException("No entitlement store for the realm " + realm);
    return engine;
  }

  private static void checkConstraints(Properties constraints) throws InvalidParameterException {
    if (constraints != null && !constraints.isEmpty()) throw new InvalidParameterException("No constraints are supported.");
  }

  public static void loadLDIFAuthorizerTemplate(String domain, RealmMBean realm) throws Exception {
    File template = engine(domain, realm.getName()).takeTemplate("DefaultAuthorizer");
    if (template != null) importAuthorizerLDIFT(template.getPath(), null, domain, realm.getName());
  }

  public static void loadLDIFRoleMapperTemplate(String domain, RealmMBean realm) throws Exception {
    File template = engine(domain, realm.getName()).takeTemplate("DefaultRoleMapper");
    if (template != null) importRoleMapperLDIFT(template.getPath(), null, domain, realm.getName());
  }

  private static List<LdiftEntry> read(String file, Properties constraints) throws InvalidParameterException {
    checkConstraints(constraints);
    try {
      return BootStrapService.read(new File(file));
    } catch (IOException e) {
      throw new InvalidParameterException("Cannot read " + file + ": " + e.getMessage());
    }
  }

  public static void importAuthorizerLDIFT(String file, Properties constraints, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    EntitlementEngine engine = engine(domain, realm);
    ErrorCollectionException errors = new ErrorCollectionException("Importing " + file + " failed");
    for (LdiftEntry e : read(file, constraints)) {
      if (!e.isEntryClass(POLICY_CLASS)) continue;
      try {
        engine.createResources(new String[] { e.getUnescapedStringAttributeValue("resourceId") },
                               new String[] { e.getUnescapedStringAttributeValue("expression") }, true);
      } catch (Exception ex) {
        errors.add(ex);
      }
    }
    if (!errors.isEmpty()) throw errors;
  }

  public static void importRoleMapperLDIFT(String file, Properties constraints, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    EntitlementEngine engine = engine(domain, realm);
    ErrorCollectionException errors = new ErrorCollectionException("Importing " + file + " failed");
    for (LdiftEntry e : read(file, constraints)) {
      if (!e.isEntryClass(ROLE_CLASS)) continue;
      try {
        engine.createRoles(new String[] { e.getUnescapedStringAttributeValue("resourceId") },
                           new String[] { e.getUnescapedStringAttributeValue("roleName") },
                           new String[] { e.getUnescapedStringAttributeValue("expression") },
                           new String[] { e.getUnescapedStringAttributeValue("auxiliary") }, true);
      } catch (Exception ex) {
        errors.add(ex);
      }
    }
    if (!errors.isEmpty()) throw errors;
  }

  private static LdiftEntry entry(String cn, String ou, String domain, String realm, String objectClass) {
    LdiftEntry entry = new LdiftEntry();
    entry.addEscapedDNAttribute("cn", cn);
    entry.addDNAttribute("ou", ou);
    entry.addEscapedDNAttribute("ou", realm);
    entry.addEscapedDNAttribute("dc", domain);
    entry.addAttribute("objectClass", "top");
    entry.addAttribute("objectClass", objectClass);
    return entry;
  }

  private static void write(String file, Collection<LdiftEntry> entries) throws ErrorCollectionException {
    new BootStrapService(null).exportLDIFT(LOGGER, file, entries);
  }

  /** Writes the realm's policies whose resource id matches the name filter. */
  private static void exportPolicies(String file, String nameFilter, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    List<LdiftEntry> entries = new ArrayList<>();
    EnCursor cursor = engine(domain, realm).listResources(nameFilter, 0, null);
    for (; cursor.haveCurrent(); cursor.advance()) {
      Properties p = cursor.getCurrentProperties();
      LdiftEntry entry = entry(p.getProperty("resourceId"), "Policies", domain, realm, POLICY_CLASS);
      entry.addEscapedAttribute("resourceId", p.getProperty("resourceId"));
      entry.addEscapedAttribute("expression", p.getProperty("expression"));
      entries.add(entry);
    }
    cursor.close();
    if (nameFilter != null && entries.isEmpty()) throw new InvalidParameterException("No policy for " + EntitlementEngine.unescape(nameFilter));
    write(file, entries);
  }

  public static void exportAuthorizerLDIFT(String file, Properties constraints, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    checkConstraints(constraints);
    exportPolicies(file, null, domain, realm);
  }

  public static void exportAuthorizerLDIFT(String file, String cn, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    exportPolicies(file, ResourceUtils.getResourceIdNameFilter(cn), domain, realm);
  }

  /** Writes the realm's roles whose resource id matches the name filter ("" for global roles). */
  private static void exportRoles(String file, String nameFilter, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    List<LdiftEntry> entries = new ArrayList<>();
    EnCursor cursor = engine(domain, realm).listRoles(nameFilter, 0, null);
    for (; cursor.haveCurrent(); cursor.advance()) {
      Properties p = cursor.getCurrentProperties();
      String resourceId = p.getProperty("resourceId");
      LdiftEntry entry = entry(p.getProperty("roleName"), resourceId == null ? "GlobalRoles" : "Roles", domain, realm, ROLE_CLASS);
      entry.addEscapedAttribute("resourceId", resourceId);
      entry.addEscapedAttribute("roleName", p.getProperty("roleName"));
      entry.addEscapedAttribute("expression", p.getProperty("expression"));
      entry.addEscapedAttribute("auxiliary", p.getProperty("auxiliary"));
      entries.add(entry);
    }
    cursor.close();
    if (nameFilter != null && entries.isEmpty()) throw new InvalidParameterException("No role for " + EntitlementEngine.unescape(nameFilter));
    write(file, entries);
  }

  public static void exportRoleMapperLDIFT(String file, Properties constraints, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    checkConstraints(constraints);
    exportRoles(file, null, domain, realm);
  }

  public static void exportRoleMapperLDIFT(String file, String cn, String domain, String realm)
      throws InvalidParameterException, ErrorCollectionException {
    exportRoles(file, ResourceUtils.getResourceIdNameFilter(cn), domain, realm);
  }
}
