/*
 * Tests the default credential mapper's two stores: remote user/password credentials keyed by
 * resource and remote user, and mappings from local users to those remote users. setUp gives every
 * test a freshly started realm with two credentials on eis/payroll and one mapping for alice. The
 * tests build on that state through direct bean calls, cursor listings, LDIFT export and import
 * into a second mapper, runtime lookups through start.execute, application version copies and the
 * configuration binder. The list methods return cursors as strings, and each cursor answers only
 * the getters for its own kind of listing.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.resource.spi.security.PasswordCredential;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.credentials.DefaultCredentialMapperMBean;
import weblogic.security.providers.credentials.DefaultCredentialMapperMBeanBinder;

class CredentialMapperTest {

  private Start start;
  private DefaultCredentialMapperMBean mapper;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    mapper = (DefaultCredentialMapperMBean) start.getProvider("CredentialMapper");
    // A mapping can only point at a remote user that already has a credential, so the credentials
    // are created first.
    mapper.setUserPasswordCredential("eis/payroll", "alice_remote", "secret1");
    mapper.setUserPasswordCredential("eis/payroll", "bob_remote", "secret2");
    mapper.setUserPasswordCredentialMapping("eis/payroll", "alice", "alice_remote");
  }

  @Test
  void managesCredentials() throws Exception {
    assertEquals("secret1", mapper.getRemotePassword("eis/payroll", "alice_remote"));
    // Setting an existing credential overwrites its password instead of failing.
    mapper.setUserPasswordCredential("eis/payroll", "alice_remote", "changed");
    assertEquals("changed", mapper.getRemotePassword("eis/payroll", "alice_remote"));
    mapper.removeUserPasswordCredential("eis/payroll", "bob_remote");
    assertThrows(NotFoundException.class, () -> mapper.getRemotePassword("eis/payroll", "bob_remote"));
    // Removing a credential that is already gone reports NotFoundException rather than succeeding
    // silently.
    assertThrows(NotFoundException.class, () -> mapper.removeUserPasswordCredential("eis/payroll", "bob_remote"));
  }

  @Test
  void managesMappings() throws Exception {
    assertEquals("alice_remote", mapper.getRemoteUserName("eis/payroll", "alice"));
    mapper.setUserPasswordCredentialMapping("eis/payroll", "alice", "bob_remote");
    assertEquals("bob_remote", mapper.getRemoteUserName("eis/payroll", "alice"));
    // The target remote user must have a credential on the resource; nobody has none, so the
    // mapping is refused.
    assertThrows(NotFoundException.class, () -> mapper.setUserPasswordCredentialMapping("eis/payroll", "carol", "nobody"));
    mapper.removeUserPasswordCredentialMapping("eis/payroll", "alice");
    assertThrows(NotFoundException.class, () -> mapper.getRemoteUserName("eis/payroll", "alice"));
  }

  @Test
  void listsWithCursorsAndPatterns() throws Exception {
    String c = mapper.listCredentials("eis/payroll");
    Set<String> users = new HashSet<>();
    // Iteration order is not fixed, hence the set comparison.
    for (; mapper.haveCurrent(c); mapper.advance(c)) users.add(mapper.getCurrentCredentialRemoteUserName(c));
    assertEquals(Set.of("alice_remote", "bob_remote"), users);
    // A credential cursor rejects mapping getters with InvalidCursorException, and once closed it
    // rejects haveCurrent as well.
    assertThrows(InvalidCursorException.class, () -> mapper.getCurrentMappingWLSUserName(c));
    mapper.close(c);
    assertThrows(InvalidCursorException.class, () -> mapper.haveCurrent(c));

    mapper.setUserPasswordCredentialMapping("eis/payroll", "bob", "bob_remote");
    // The trailing * makes the pattern match eis/payroll, and the limit of 1 stops the listing
    // after one of the two mappings; without the wildcard nothing matches.
    String p = mapper.listMappingsByPattern("eis/pay*", 1);
    assertEquals("eis/payroll", mapper.getCurrentMappingResourceID(p));
    mapper.advance(p);
    assertFalse(mapper.haveCurrent(p));
    assertFalse(mapper.haveCurrent(mapper.listMappingsByPattern("eis/pay", 0)));
    String all = mapper.listMappings("eis/payroll");
    // The replacements turn either WLS user into its remote user (alice becomes alice_remote, bob
    // becomes bob_remote), so the check holds whichever mapping the cursor returns first.
    assertEquals(mapper.getCurrentMappingWLSUserName(all).replace("alice", "alice_remote").replace("bob", "bob_remote"),
      mapper.getCurrentMappingRemoteUserName(all));
  }

  @Test
  void exportsAndImports(@TempDir Path dir) throws Exception {
    DefaultCredentialMapperMBean other = (DefaultCredentialMapperMBean) start.getProvider("OtherCredentialMapper");
    String file = dir.resolve("creds.ldift").toString();
    // With null properties the export leaves out the binary-encoded password attribute, yet the
    // import below still restores secret1 in the other mapper.
    mapper.exportData("DefaultCreds", file, null);
    assertFalse(Files.readString(dir.resolve("creds.ldift")).contains(";binary:: c2VjcmV0MQ=="));
    other.importData("DefaultCreds", file, new Properties());
    assertEquals("secret1", other.getRemotePassword("eis/payroll", "alice_remote"));
    assertEquals("alice_remote", other.getRemoteUserName("eis/payroll", "alice"));

    Properties clear = new Properties();
    clear.setProperty("passwords", "CLEARTEXT");
    // passwords=CLEARTEXT makes the export write the password as a binary attribute.
    mapper.exportData("DefaultCreds", file, clear);
    assertTrue(Files.readString(dir.resolve("creds.ldift")).contains("principalPassword;binary:: c2VjcmV0MQ=="));
    other.removeUserPasswordCredentialMapping("eis/payroll", "alice");
    other.removeUserPasswordCredential("eis/payroll", "alice_remote");
    // Importing again throws ErrorCollectionException, but the removed credential comes back
    // anyway, so failures are gathered while the other entries are still applied.
    assertThrows(ErrorCollectionException.class, () -> other.importData("DefaultCreds", file, null));
    assertEquals("secret1", other.getRemotePassword("eis/payroll", "alice_remote"));

    // The passwords property is refused on import, and LDIF is not a supported export format for
    // this mapper.
    assertThrows(InvalidParameterException.class, () -> mapper.importData("DefaultCreds", file, clear));
    assertThrows(InvalidParameterException.class, () -> mapper.exportData("LDIF", file, null));
  }

  @Test
  void looksUpCredentialsAtRuntime() throws Exception {
    // Users are given comma-separated. carol has no mapping and contributes no credential, and a
    // resource without mappings yields an empty array.
    Object[] found = (Object[]) start.execute("credentials CredentialMapper eis/payroll alice,carol");
    assertEquals(1, found.length);
    assertEquals("alice_remote", ((PasswordCredential) found[0]).getUserName());
    assertEquals("secret1", new String(((PasswordCredential) found[0]).getPassword()));
    assertEquals(0, ((Object[]) start.execute("credentials CredentialMapper eis/other alice")).length);
  }

  @Test
  void copiesAndDeletesApplicationVersions() throws Exception {
    // shop/orders and its clerk-to-dbuser mapping come from the realm file, not from setUp.
    assertEquals("dbuser", mapper.getRemoteUserName("shop/orders", "clerk"));
    // createversion copies the shop application's credentials and mappings under the shop_v2
    // prefix, and deleteversion removes only the copy.
    start.execute("createversion CredentialMapper shop_v2 shop");
    assertEquals("dbuser", mapper.getRemoteUserName("shop_v2/orders", "clerk"));
    assertEquals("tiger", mapper.getRemotePassword("shop_v2/orders", "dbuser"));
    start.execute("deleteversion CredentialMapper shop_v2");
    assertThrows(NotFoundException.class, () -> mapper.getRemotePassword("shop_v2/orders", "dbuser"));
    assertEquals("tiger", mapper.getRemotePassword("shop/orders", "dbuser"));
  }

  @Test
  void bindsConfigurationThroughBinder() throws Exception {
    assertEquals("Credentials of the remote systems", mapper.getDescription());
    assertEquals("myrealm", mapper.getRealm().getName());
    assertArrayEquals(new String[] { "DefaultCreds" }, mapper.getSupportedExportFormats());
    DefaultCredentialMapperMBeanBinder binder = new DefaultCredentialMapperMBeanBinder();
    // bindAttribute returns the binder so calls chain. A blank Description falls back to the
    // default text, and list values are split on commas only, so the space inside B C is kept.
    binder.bindAttribute("Name", "Bound").bindAttribute("Description", "  ").bindAttribute("SupportedImportFormats", "A,B C");
    DefaultCredentialMapperMBean bound = (DefaultCredentialMapperMBean) binder.getBean();
    assertEquals("Bound", bound.getName());
    assertEquals("WebLogic Credential Mapping Provider", bound.getDescription());
    assertArrayEquals(new String[] { "A", "B C" }, bound.getSupportedImportFormats());
    // Unknown attribute names fail at once.
    assertThrows(IllegalArgumentException.class, () -> binder.bindAttribute("NoSuchAttribute", "x"));
  }
}
