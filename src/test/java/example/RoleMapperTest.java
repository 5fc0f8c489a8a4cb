/*
 * Tests the default role mapper: roles keyed by a resource ID (or null for a global role) and a
 * role name, each holding an expression and optional auxiliary data. setUp creates five roles: a
 * global role, roles on a URL resource and on its child, and roles on two EJB methods that share a
 * role name. The tests query them through direct lookups, cursor listings, name arrays, and export
 * and import. Resource IDs are comma-separated key=value strings, and the tests show some lookups
 * that inherit from parent resources and others that need an exact ID.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authorization.DefaultRoleMapperMBean;

class RoleMapperTest {

  static final String SHOP = "type=<url>, application=shop, contextPath=/shop";
  /**
   * ADMIN extends SHOP with a uri, which makes it a child resource of SHOP.
   */
  static final String ADMIN = SHOP + ", uri=/admin";
  static final String CREATE = "type=<ejb>, application=billing, module=invoices, ejb=Invoice, method=create";
  /**
   * CREATE and REMOVE differ only in method, so they count as repeating actions of one EJB.
   */
  static final String REMOVE = "type=<ejb>, application=billing, module=invoices, ejb=Invoice, method=remove";

  private Start start;
  private DefaultRoleMapperMBean roles;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    roles = (DefaultRoleMapperMBean) start.getProvider("DefaultRoleMapper");
    roles.createRole(null, "Admin", "Grp(Administrators)");
    // The fourth argument is the role's auxiliary data.
    roles.createRole(SHOP, "Buyer", "Grp(customers)", "checkout");
    roles.createRole(ADMIN, "Manager", "Usr(root)");
    roles.createRole(CREATE, "Clerk", "Grp(clerks)");
    roles.createRole(REMOVE, "Clerk", "Grp(seniorclerks)");
  }

  private List<String> found(String cursor) throws Exception {
    List<String> names = new ArrayList<>();
    for (; roles.haveCurrent(cursor); roles.advance(cursor)) {
      // Global roles have no resourceId property, so they appear as an empty string before the #.
      names.add(roles.getCurrentProperties(cursor).getProperty("resourceId", "") + "#" + roles.getCurrentProperties(cursor).getProperty("roleName"));
    }
    roles.close(cursor);
    return names;
  }

  @Test
  void managesRolesAndAuxiliaryData() throws Exception {
    assertTrue(roles.roleExists(null, "Admin"));
    assertFalse(roles.roleExists(SHOP, "Admin"));
    // A duplicate name in the same scope is refused, while the same name in another scope is a
    // separate role, as the two Clerk roles show.
    assertThrows(AlreadyExistsException.class, () -> roles.createRole(null, "Admin", "Usr(x)"));
    roles.setRoleExpression(null, "Admin", "Usr(root)");
    assertEquals("Usr(root)", roles.getRoleExpression(null, "Admin"));
    assertEquals("checkout", roles.getRoleAuxiliary(SHOP, "Buyer"));
    roles.setRoleAuxiliary(SHOP, "Buyer", "wishlist");
    assertEquals("wishlist", roles.getRole(SHOP, "Buyer").getProperty("auxiliary"));
    // Auxiliary data can only be set on an existing role.
    assertThrows(Exception.class, () -> roles.setRoleAuxiliary(SHOP, "Seller", "x"));
    assertThrows(NotFoundException.class, () -> roles.getRoleAuxiliary(SHOP, "Seller"));
    roles.removeRole(ADMIN, "Manager");
    assertThrows(NotFoundException.class, () -> roles.removeRole(ADMIN, "Manager"));
    // Scoped lookup walks up from the given resource. Buyer on SHOP is found for a cart URI,
    // Manager on the child ADMIN is not visible from SHOP, and the global Admin answers for an EJB
    // resource with its updated expression.
    assertEquals(SHOP, roles.getRoleScopedByResource(SHOP + ", uri=/cart", "Buyer").getProperty("resourceId"));
    assertNull(roles.getRoleScopedByResource(SHOP, "Manager"));
    assertEquals("Usr(root)", roles.getRoleScopedByResource(CREATE, "Admin").getProperty("expression"));
  }

  @Test
  void searchesRolesWithCursors() throws Exception {
    // All five roles come back even though 2 is passed.
    assertEquals(5, found(roles.listAllRoles(2)).size());
    assertEquals(List.of("#Admin"), found(roles.listRoles(null, 10)));
    assertEquals(List.of(SHOP + "#Buyer"), found(roles.listRoles(SHOP, 10)));
    // Only the two Clerk roles have the <ejb> type, with CREATE's listed first.
    assertEquals(List.of(CREATE + "#Clerk", REMOVE + "#Clerk"), found(roles.listRolesByResourceType("<ejb>", 10)));
    assertEquals(List.of(SHOP + "#Buyer", ADMIN + "#Manager"), found(roles.listRolesByApplication("shop", 10)));
    assertEquals(2, found(roles.listRolesByComponent("invoices", "ejb", "billing", 10)).size());
    // Child roles are those on resources below SHOP, which excludes SHOP's own Buyer.
    assertEquals(List.of(ADMIN + "#Manager"), found(roles.listChildRoles(SHOP, 10)));
    assertEquals(2, found(roles.listRepeatingActionsRoles(CREATE, 10)).size());
    // SHOP has no repeating-action siblings, which is reported as NotFoundException rather than as
    // an empty listing.
    assertThrows(NotFoundException.class, () -> roles.listRepeatingActionsRoles(SHOP, 10));
    assertThrows(InvalidParameterException.class, () -> roles.listRolesByApplication(null, 10));
  }

  @Test
  void listsRoleNamesAndUris() throws Exception {
    assertArrayEquals(new String[] { "Buyer" }, roles.listRolesForResource(SHOP));
    // listRolesForResource needs an exact resource ID and does not inherit, so an extra key after
    // ADMIN finds nothing.
    assertEquals(0, roles.listRolesForResource(ADMIN + ", x=y").length);
    // Only roles whose resource has a uri appear here, written as roleName:uri.
    assertArrayEquals(new String[] { "Manager:/admin" }, roles.listAllRolesAndURIs("shop", "/shop"));
    String[][] names = roles.getRoleNames("<ejb>");
    assertEquals(2, names.length);
    // Each entry pairs a resource ID with a role name.
    assertArrayEquals(new String[] { CREATE, "Clerk" }, names[0]);
  }

  @Test
  void exportsAndImports(@TempDir Path dir) throws Exception {
    DefaultRoleMapperMBean other = (DefaultRoleMapperMBean) start.getProvider("OtherRoleMapper");
    String file = dir.resolve("roles.ldift").toString();
    roles.exportData("DefaultRoles", file, null);
    other.importData("DefaultRoles", file, null);
    assertEquals("checkout", other.getRoleAuxiliary(SHOP, "Buyer"));
    assertEquals("Grp(Administrators)", other.getRoleExpression(null, "Admin"));
    String one = dir.resolve("one.ldift").toString();
    // exportResource writes only SHOP's roles, so importing that file restores Buyer but not the
    // removed global Admin.
    roles.exportResource(one, SHOP);
    other.removeRole(SHOP, "Buyer");
    other.removeRole(null, "Admin");
    other.importData("DefaultRoles", one, null);
    assertTrue(other.roleExists(SHOP, "Buyer"));
    assertFalse(other.roleExists(null, "Admin"));
    // DefaultAtz is not an export format of the role mapper.
    assertThrows(InvalidParameterException.class, () -> other.exportData("DefaultAtz", file, null));
  }
}
