/*
 * Tests the default authenticator's user and group management, nested membership search, cursor
 * listing and export and import, on a realm built by Realms.example(). Each test starts from the
 * same data: users ann, bob and cy, and groups staff and clerks, with clerks and ann in staff and
 * cy in clerks, so cy belongs to staff only through clerks.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authentication.DefaultAuthenticatorMBean;
import weblogic.security.providers.authentication.DefaultAuthenticatorMBeanImpl;

class AuthenticatorTest {

  private Start start;
  private DefaultAuthenticatorMBean atn;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    atn = (DefaultAuthenticatorMBean) start.getProvider("DefaultAuthenticator");
    atn.createUser("ann", "secret1", "Ann");
    atn.createUser("bob", "secret2", "Bob");
    atn.createUser("cy", "secret3", "Cy");
    atn.createGroup("staff", "All staff");
    atn.createGroup("clerks", "The clerks");
    atn.addMemberToGroup("staff", "clerks");
    atn.addMemberToGroup("staff", "ann");
    atn.addMemberToGroup("clerks", "cy");
  }

  private List<String> names(String cursor) throws Exception {
    List<String> names = new ArrayList<>();
    // Each name is read only while haveCurrent is true, and the cursor is closed after the walk.
    for (; atn.haveCurrent(cursor); atn.advance(cursor)) names.add(atn.getCurrentName(cursor));
    atn.close(cursor);
    return names;
  }

  @Test
  void managesUsers() throws Exception {
    assertTrue(atn.userExists("ann"));
    assertFalse(atn.userExists("staff"));
    // The test expects InvalidParameterException for the password "123" and for a null user name,
    // while the passwords in setUp are accepted.
    assertThrows(InvalidParameterException.class, () -> atn.createUser("dee", "123", null));
    assertThrows(InvalidParameterException.class, () -> atn.createUser(null, "secret9", null));
    // A name already taken by a group is refused as AlreadyExists, so users and groups share one
    // name space here.
    assertThrows(AlreadyExistsException.class, () -> atn.createUser("clerks", "secret9", null));
    assertThrows(AlreadyExistsException.class, () -> atn.createUser("ann", "secret9", null));
    atn.setUserDescription("bob", "Bob, senior");
    assertEquals("Bob, senior", atn.getUserDescription("bob"));
    atn.changeUserPassword("ann", "secret1", "newsecret");
    // After the change the old password no longer matches.
    assertThrows(InvalidParameterException.class, () -> atn.changeUserPassword("ann", "secret1", "other1"));
    atn.changeUserPassword("ann", "newsecret", "other1");
    // A reset needs no old password; the next line proves the new one took effect by using it as
    // the old password.
    atn.resetUserPassword("bob", "resetpw");
    atn.changeUserPassword("bob", "resetpw", "resetpw2");
    assertThrows(NotFoundException.class, () -> atn.resetUserPassword("zed", "resetpw"));
    atn.removeUser("ann");
    assertFalse(atn.userExists("ann"));
    // Removing a user also drops it from the groups it belonged to.
    assertFalse(atn.isMember("staff", "ann", false));
    assertThrows(NotFoundException.class, () -> atn.getUserDescription("ann"));
    assertEquals("propagate-cause-for-login-exception", ((DefaultAuthenticatorMBeanImpl) atn)._getElementName(8));
  }

  @Test
  void managesGroupsAndMembership() throws Exception {
    assertTrue(atn.isMember("staff", "ann", false));
    // cy is no direct member of staff, but the recursive search finds it through clerks.
    assertFalse(atn.isMember("staff", "cy", false));
    assertTrue(atn.isMember("staff", "cy", true));
    // clerks is already inside staff, so adding staff to clerks would make each group contain the
    // other; the test expects that to be refused, like adding staff to itself.
    assertThrows(InvalidParameterException.class, () -> atn.addMemberToGroup("clerks", "staff"));
    assertThrows(InvalidParameterException.class, () -> atn.addMemberToGroup("staff", "staff"));
    assertThrows(NotFoundException.class, () -> atn.addMemberToGroup("staff", "nobody"));
    // ann is a user, not a group, so asking for her members gives NotFoundException.
    assertThrows(NotFoundException.class, () -> atn.isMember("ann", "cy", true));
    atn.setGroupMembershipSearching("limited");
    // With limited searching and the level as setUp leaves it, cy is not reached; level 1 lets the
    // search go one group down, staff to clerks to cy.
    assertFalse(atn.isMember("staff", "cy", true));
    atn.setMaxGroupMembershipSearchLevel(1);
    assertTrue(atn.isMember("staff", "cy", true));
    assertThrows(NotFoundException.class, () -> atn.removeMemberFromGroup("staff", "bob"));
    atn.removeGroup("clerks");
    assertFalse(atn.groupExists("clerks"));
    // Removing clerks also removes it from staff, leaving only ann.
    assertEquals(List.of("ann"), names(atn.listGroupMembers("staff", "*", 0)));
    assertThrows(NotFoundException.class, () -> atn.getGroupDescription("clerks"));
  }

  @Test
  void listsWithCursors() throws Exception {
    assertEquals(List.of("ann", "bob", "cy"), names(atn.listUsers("*", 0)));
    // A cap of 2 keeps the first two names in name order.
    assertEquals(List.of("ann", "bob"), names(atn.listUsers("*", 2)));
    assertEquals(List.of("clerks", "staff"), names(atn.listGroups("*", 0)));
    // staff's direct members are ann and clerks; the pattern c* keeps only clerks.
    assertEquals(List.of("clerks"), names(atn.listGroupMembers("staff", "c*", 0)));
    // Only the direct group is listed, so staff, reached through clerks, is absent.
    assertEquals(List.of("clerks"), names(atn.listMemberGroups("cy")));
    // Unlike listGroupMembers this expands nested groups to users: ann directly and cy through
    // clerks, returned as an array rather than a cursor.
    assertArrayEquals(new String[] { "ann", "cy" }, atn.listAllUsersInGroup("staff", "*", 0));
    assertArrayEquals(new String[] { "ann" }, atn.listAllUsersInGroup("staff", "*", 1));
    assertThrows(InvalidParameterException.class, () -> atn.listUsers("*", -1));
    assertThrows(NotFoundException.class, () -> atn.listGroupMembers("nobody", "*", 0));
    // A pattern matching no user still yields a cursor, one with no current name, so
    // getCurrentName throws.
    String c = atn.listUsers("x*", 0);
    assertFalse(atn.haveCurrent(c));
    assertThrows(InvalidCursorException.class, () -> atn.getCurrentName(c));
  }

  @Test
  void exportsAndImports(@TempDir Path dir) throws Exception {
    DefaultAuthenticatorMBean other = (DefaultAuthenticatorMBean) start.getProvider("OtherAuthenticator");
    String file = dir.resolve("users.ldift").toString();
    // Both providers come from the same realm; the export written by one is read back by the
    // other.
    atn.exportData("DefaultAtn", file, null);
    other.importData("DefaultAtn", file, null);
    assertTrue(other.isMember("staff", "cy", true));
    assertEquals("Ann", other.getUserDescription("ann"));
    // The password hash travels with the export, so ann's old password still works after import.
    other.changeUserPassword("ann", "secret1", "changed1");
    Properties some = new Properties();
    some.setProperty("users", "b*");
    some.setProperty("groups", "none");
    some.setProperty("passwords", "false");
    // These constraints keep only users matching b*, no groups and no password hashes, which the
    // check on the written text confirms.
    atn.exportData("DefaultAtn", file, some);
    String text = Files.readString(dir.resolve("users.ldift"));
    assertTrue(text.contains("uid: bob") && !text.contains("uid: ann") && !text.contains("userPassword") && !text.contains("cn: staff"));
    some.setProperty("colour", "red");
    // An unknown constraint key is refused instead of ignored.
    assertThrows(InvalidParameterException.class, () -> atn.exportData("DefaultAtn", file, some));
    assertThrows(InvalidParameterException.class, () -> other.importData("LDIF", file, null));
  }
}
