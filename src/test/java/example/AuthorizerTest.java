/*
 * Tests the default authorizer's policies, predicates, cursor searches, URI listing and export and
 * import. Policies are keyed by resource id strings of comma-separated key=value pairs; setUp
 * gives each of the five ids below the expression Grp(staff). The ids helper walks a cursor,
 * reading the resourceId property of each current policy, and closes it.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.management.MBeanException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.entitlement.EntitlementEngine;
import weblogic.management.provider.ManagementService;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.InvalidPredicateException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authorization.DefaultAuthorizerMBean;

class AuthorizerTest {

  /**
   * GET and POST name the same URL and differ only in httpMethod, while ADMIN has no httpMethod at
   * all; the repeating-action search relies on this.
   */
  static final String GET = "type=<url>, application=shop, contextPath=/shop, uri=/cart, httpMethod=GET";
  static final String POST = "type=<url>, application=shop, contextPath=/shop, uri=/cart, httpMethod=POST";
  static final String ADMIN = "type=<url>, application=shop, contextPath=/shop, uri=/admin";
  static final String QUEUE = "type=<jms>, application=shop, destinationType=queue, resource=orders";
  static final String INVOICE = "type=<ejb>, application=billing, module=invoices, ejb=Invoice, method=create";

  private Start start;
  private DefaultAuthorizerMBean atz;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    atz = (DefaultAuthorizerMBean) start.getProvider("DefaultAuthorizer");
    for (String id : new String[] { GET, POST, ADMIN, QUEUE, INVOICE }) atz.createPolicy(id, "Grp(staff)");
  }

  private List<String> ids(String cursor) throws Exception {
    List<String> ids = new ArrayList<>();
    // Each cursor entry is a Properties object, and the resource id sits under the key resourceId.
    for (; atz.haveCurrent(cursor); atz.advance(cursor)) ids.add(atz.getCurrentProperties(cursor).getProperty("resourceId"));
    atz.close(cursor);
    return ids;
  }

  @Test
  void managesPolicies() throws Exception {
    assertTrue(atz.policyExists(ADMIN));
    atz.setPolicyExpression(ADMIN, "Usr(root)");
    assertEquals("Usr(root)", atz.getPolicyExpression(ADMIN));
    assertThrows(AlreadyExistsException.class, () -> atz.createPolicy(ADMIN, "Usr(x)"));
    // An expression that does not parse, here with an unclosed parenthesis, is refused at creation
    // as CreateException, and so is an empty expression when set.
    assertThrows(CreateException.class, () -> atz.createPolicy("type=<url>, application=x", "Usr(x"));
    assertThrows(CreateException.class, () -> atz.setPolicyExpression(ADMIN, ""));
    atz.removePolicy(ADMIN);
    assertFalse(atz.policyExists(ADMIN));
    assertThrows(NotFoundException.class, () -> atz.getPolicyExpression(ADMIN));
    assertThrows(NotFoundException.class, () -> atz.removePolicy(ADMIN));
    // After removal, reading, removing again and setting all report NotFoundException.
    assertThrows(NotFoundException.class, () -> atz.setPolicyExpression(ADMIN, "Usr(x)"));
  }

  @Test
  void managesPredicates() throws Exception {
    assertThrows(CreateException.class, () -> atz.createPolicy("type=<url>, application=x", "?java.util.Date(now)"));
    atz.registerPredicate("java.util.Date");
    assertTrue(atz.isRegisteredPredicate("java.util.Date"));
    // The pattern java.* matches the registered name, and org.* matches none, giving an empty
    // array rather than null.
    assertArrayEquals(new String[] { "java.util.Date" }, atz.getRegisteredPredicates("java.*"));
    assertEquals(0, atz.getRegisteredPredicates("org.*").length);
    atz.createPolicy("type=<url>, application=x", "?java.util.Date(now)");
    assertThrows(AlreadyExistsException.class, () -> atz.registerPredicate("java.util.Date"));
    // A class name that names no loadable predicate is refused as InvalidPredicateException.
    assertThrows(InvalidPredicateException.class, () -> atz.registerPredicate("no.such.Predicate"));
    atz.unregisterPredicate("java.util.Date");
    assertThrows(NotFoundException.class, () -> atz.unregisterPredicate("java.util.Date"));
  }

  @Test
  void searchesPoliciesWithCursors() throws Exception {
    String all = atz.listAllPolicies(2);
    // Although 2 is passed, walking the cursor yields all five policies.
    assertEquals(5, ids(all).size());
    // ids closed the cursor, so it is unknown afterwards.
    assertThrows(InvalidCursorException.class, () -> atz.haveCurrent(all));
    assertEquals(List.of(QUEUE), ids(atz.listPoliciesByResourceType("<jms>", 1)));
    assertEquals(List.of(INVOICE), ids(atz.listPoliciesByApplication("billing", 10)));
    // Results come in resource id order: uri=/admin sorts before uri=/cart, and GET before POST.
    assertEquals(List.of(ADMIN, GET, POST), ids(atz.listPoliciesByComponent("/shop", "url", "shop", 10)));
    assertEquals(List.of(ADMIN, GET, POST), ids(atz.listChildPolicies("type=<url>, application=shop, contextPath=/shop", 10)));
    // Both policies on the same URL are listed, the one asked about included; ADMIN has no
    // httpMethod, so it has no repeating actions and gives NotFoundException.
    assertEquals(List.of(GET, POST), ids(atz.listRepeatingActionsPolicies(GET, 10)));
    assertThrows(NotFoundException.class, () -> atz.listRepeatingActionsPolicies(ADMIN, 10));
    assertThrows(NotFoundException.class, () -> atz.listPoliciesByApplication("none", 10));
    // The wildcard * is refused as a resource type.
    assertThrows(InvalidParameterException.class, () -> atz.listPoliciesByResourceType("*", 10));
    assertEquals("Grp(staff)", atz.getPolicy(QUEUE).getProperty("expression"));
    // Unlike getPolicyExpression, getPolicy returns null for an id with no policy.
    assertNull(atz.getPolicy("type=<jms>, application=none"));
  }

  @Test
  void listsUrisAndResourceNames() throws Exception {
    // The URIs are sorted here because their order is not part of what is checked.
    assertEquals(List.of("/admin", "/cart"), List.of(atz.listAllURIs("shop", "/shop")).stream().sorted().toList());
    assertEquals(0, atz.listAllURIs("shop", null).length);
    assertArrayEquals(new String[] { QUEUE }, atz.getResourceNames("<jms>"));
  }

  @Test
  void exportsAndImports(@TempDir Path dir) throws Exception {
    DefaultAuthorizerMBean other = (DefaultAuthorizerMBean) start.getProvider("OtherAuthorizer");
    String file = dir.resolve("policies.ldift").toString();
    atz.exportData("DefaultAtz", file, null);
    other.importData("DefaultAtz", file, null);
    assertEquals("Grp(staff)", other.getPolicyExpression(INVOICE));
    atz.exportResource(dir.resolve("one.ldift").toString(), QUEUE);
    // Splitting on a newline followed by dn: and subtracting one counts the entries after the
    // file's start, so the exported file holds exactly one entry.
    assertEquals(1, Files.readString(dir.resolve("one.ldift")).split("\ndn: ").length - 1);
    assertThrows(InvalidParameterException.class, () -> atz.exportResource(file, "type=<jms>, application=none"));
    // XACML is refused as a format, and an import constraint named users is refused by the
    // authorizer.
    assertThrows(InvalidParameterException.class, () -> other.importData("XACML", file, null));
    Properties constraints = new Properties();
    constraints.setProperty("users", "all");
    assertThrows(InvalidParameterException.class, () -> other.importData("DefaultAtz", file, constraints));
  }

  @Test
  void retriesImportExportSetupAfterFailure(@TempDir Path dir) throws Exception {
    File realmFile = dir.resolve("realm.xml").toFile();
    // A realm file with a single authorizer and no entitlement engine registered for its domain
    // and realm.
    Files.writeString(realmFile.toPath(), "<domain name='retrydomain'><realm name='r'>"
      + "<provider class='weblogic.security.providers.authorization.DefaultAuthorizerMBeanImpl'/></realm></domain>");
    DefaultAuthorizerMBean fresh = (DefaultAuthorizerMBean) Start.load(realmFile).getProvider("DefaultAuthorizer");
    ManagementService.setDomainName("retrydomain");
    String file = dir.resolve("out.ldift").toString();
    Exception e = assertThrows(Exception.class, () -> fresh.exportData("DefaultAtz", file, null));
    // The first export fails with an MBeanException, possibly wrapped, which Start.unwrap digs
    // out.
    assertInstanceOf(MBeanException.class, Start.unwrap(e));
    EntitlementEngine.register("retrydomain", "r", new EntitlementEngine(null));
    // Once the engine is registered the same provider's export succeeds, so the failed first
    // attempt does not stop a later one.
    fresh.exportData("DefaultAtz", file, null);
    assertTrue(new File(file).isFile());
  }
}
