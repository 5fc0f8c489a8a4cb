/*
 * Tests the Windows NT authenticator provider, backed by an account database, for user and group
 * lookup, membership checks, cursor listings and configuration through its binder. setUp fetches
 * the NTAuthenticator provider from a freshly started realm, and the names helper drains a cursor
 * into a list and then closes it. The binder test points AccountDatabase at a temporary account
 * file through a system property while the lookups run.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.nt.AccountDatabase;
import weblogic.security.providers.authentication.WindowsNTAuthenticatorMBean;
import weblogic.security.providers.authentication.WindowsNTAuthenticatorMBeanBinder;

class NTAuthenticatorTest {

  private WindowsNTAuthenticatorMBean nt;

  @BeforeEach
  void setUp() throws Exception {
    nt = (WindowsNTAuthenticatorMBean) Realms.example().getProvider("NTAuthenticator");
  }

  private List<String> names(WindowsNTAuthenticatorMBean m, String cursor) throws Exception {
    List<String> names = new ArrayList<>();
    // The cursor is closed only after draining, because a closed cursor no longer answers
    // haveCurrent.
    for (; m.haveCurrent(cursor); m.advance(cursor)) names.add(m.getCurrentName(cursor));
    m.close(cursor);
    return names;
  }

  @Test
  void looksUpUsers() throws Exception {
    assertTrue(nt.userExists("alice"));
    assertTrue(nt.userExists("EXAMPLE\\bob"));
    assertTrue(nt.userExists("bob@example.com"));
    assertFalse(nt.userExists("OTHER\\bob"));
    assertFalse(nt.userExists("Administrators"));
    assertEquals("Bob, a domain user", nt.getUserDescription("EXAMPLE\\bob"));
    assertThrows(NotFoundException.class, () -> nt.getUserDescription("nobody"));
    // A null name is a parameter error, not simply false.
    assertThrows(InvalidParameterException.class, () -> nt.userExists(null));
  }

  @Test
  void looksUpGroupsAndMembership() throws Exception {
    assertTrue(nt.groupExists("EXAMPLE\\Domain Users"));
    assertEquals("Local administrators", nt.getGroupDescription("Administrators"));
    assertTrue(nt.isMember("Administrators", "alice", false));
    // The last argument turns on nested membership: dave is not a direct member of Administrators,
    // so only the recursive check succeeds.
    assertFalse(nt.isMember("Administrators", "EXAMPLE\\dave", false));
    assertTrue(nt.isMember("Administrators", "EXAMPLE\\dave", true));
    assertTrue(nt.isMember("Users", "dave@example.com", true));
    assertFalse(nt.isMember("Users", "alice", true));
    // Asking about membership in a name that is not a group throws NotFoundException.
    assertThrows(NotFoundException.class, () -> nt.isMember("alice", "carol", true));
  }

  @Test
  void listsWithCursors() throws Exception {
    // Local accounts come before domain-qualified ones. A maximum of 0 returns all four names,
    // while 2 keeps the first two.
    assertEquals(List.of("alice", "carol", "EXAMPLE\\bob", "EXAMPLE\\dave"), names(nt, nt.listUsers("*", 0)));
    assertEquals(List.of("alice", "carol"), names(nt, nt.listUsers("*", 2)));
    assertEquals(List.of("Administrators", "EXAMPLE\\Domain Admins"), names(nt, nt.listGroups("*Admin*", 0)));
    String c = nt.listUsers("z*", 0);
    assertFalse(nt.haveCurrent(c));
    nt.close(c);
    assertThrows(InvalidCursorException.class, () -> nt.haveCurrent(c));
    // A negative maximum is rejected.
    assertThrows(InvalidParameterException.class, () -> nt.listGroups("*", -1));
  }

  @Test
  void bindsConfigurationThroughBinder(@TempDir Path dir) throws Exception {
    assertEquals("List", nt.getDomainControllers());
    assertArrayEquals(new String[] { "[Local]", "dc1.example.com" }, nt.getDomainControllerList());
    assertEquals("Last", nt.getMapUPNNames());
    WindowsNTAuthenticatorMBeanBinder binder = new WindowsNTAuthenticatorMBeanBinder();
    // DomainControllers accepts only known values.
    assertThrows(IllegalArgumentException.class, () -> binder.bindAttribute("DomainControllers", "Everywhere"));
    binder.bindAttribute("DomainControllers", "Domain").bindAttribute("MapNTDomainName", "UPN").bindAttribute("BadDomainControllerRetry", "Never");
    WindowsNTAuthenticatorMBean bound = (WindowsNTAuthenticatorMBean) binder.getBean();
    Path accounts = dir.resolve("accounts.txt");
    // dc0 is marked down, and with MapNTDomainName set to UPN the bound bean reports bob as
    // bob@example.
    Files.writeString(accounts, "controller dc0 EXAMPLE down\ncontroller dc1 EXAMPLE\nuser dc1 bob | Bob\n");
    String old = System.getProperty(AccountDatabase.FILE_PROPERTY);
    System.setProperty(AccountDatabase.FILE_PROPERTY, accounts.toString());
    // The bound bean reads the property when it looks up accounts, so the property is set before
    // these calls and restored afterwards for later tests.
    try {
      assertEquals(List.of("bob@example"), names(bound, bound.listUsers("*", 0)));
      assertFalse(bound.userExists("alice"));
    } finally {
      System.setProperty(AccountDatabase.FILE_PROPERTY, old);
    }
  }
}
