/*
 * Tests two SQL-backed authentication providers and their password helper. The read-only provider
 * is checked for lookups, membership and cursor listings, and the writable one for user, password
 * and group management. Settings are switched mid-test with start.execute update commands, so each
 * assertion after a switch depends on the switches before it in the same method. Stored passwords
 * are read straight from the USERS table of the AuthDS data source to check the form the provider
 * writes. DBMSAuthenticatorPassword is also exercised on its own for comparing and preparing
 * stored values.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import weblogic.jdbc.common.DataSourceLookup;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authentication.ReadOnlySQLAuthenticatorMBean;
import weblogic.security.providers.authentication.SQLAuthenticatorMBean;
import weblogic.security.providers.authentication.shared.DBMSAuthenticatorPassword;

class SQLAuthenticatorTest {

  private Start start;
  private ReadOnlySQLAuthenticatorMBean ro;
  private SQLAuthenticatorMBean sql;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    ro = (ReadOnlySQLAuthenticatorMBean) start.getProvider("ReadOnlySQLAuthenticator");
    sql = (SQLAuthenticatorMBean) start.getProvider("SQLAuthenticator");
  }

  /**
   * Reads the raw U_PASSWORD column for one user through the AuthDS data source, bypassing the
   * provider, and returns null when no row matches. The connection, statement and result set all
   * close on return.
   */
  private static String stored(String user) throws Exception {
    try (Connection c = DataSourceLookup.lookup("AuthDS").getConnection();
         PreparedStatement s = c.prepareStatement("SELECT U_PASSWORD FROM USERS WHERE U_NAME = ?")) {
      s.setString(1, user);
      try (ResultSet r = s.executeQuery()) {
        return r.next() ? r.getString(1) : null;
      }
    }
  }

  /**
   * Steps the cursor until haveCurrent is false, collecting each current name, then closes it; the
   * list keeps the provider's order.
   */
  private List<String> names(ReadOnlySQLAuthenticatorMBean m, String cursor) throws Exception {
    List<String> names = new ArrayList<>();
    for (; m.haveCurrent(cursor); m.advance(cursor)) names.add(m.getCurrentName(cursor));
    m.close(cursor);
    return names;
  }

  @Test
  void readsUsersAndGroups() throws Exception {
    assertTrue(ro.userExists("joe"));
    // admins is a group, so userExists is false for it even though the name is taken.
    assertFalse(ro.userExists("admins"));
    assertTrue(ro.groupExists("admins"));
    assertEquals("Sue, an administrator", ro.getUserDescription("sue"));
    assertThrows(NotFoundException.class, () -> ro.getGroupDescription("nobody"));
    // sue reaches operators only through another group: the direct check (false third argument)
    // fails and the recursive one succeeds.
    assertFalse(ro.isMember("operators", "sue", false));
    assertTrue(ro.isMember("operators", "sue", true));
    // Wildcard * with max 0 lists all users, while max 1 stops after the first one, joe.
    assertEquals(List.of("joe", "sue"), names(ro, ro.listUsers("*", 0)));
    assertEquals(List.of("joe"), names(ro, ro.listUsers("*", 1)));
    assertEquals(List.of("operators"), names(ro, ro.listGroups("o*", 0)));
    // A null wildcard is a bad parameter, and a cursor name that no list call returned is rejected
    // as invalid.
    assertThrows(InvalidParameterException.class, () -> ro.listUsers(null, 0));
    assertThrows(InvalidCursorException.class, () -> ro.haveCurrent("none"));
    // With GroupMembershipSearching set to limited, the nested path to operators is no longer
    // found, so the recursive check now fails.
    start.execute("update ReadOnlySQLAuthenticator GroupMembershipSearching limited");
    assertFalse(ro.isMember("operators", "sue", true));
    // Turning descriptions off makes getUserDescription return null instead of the stored text.
    start.execute("update ReadOnlySQLAuthenticator DescriptionsSupported false");
    assertNull(ro.getUserDescription("sue"));
  }

  @Test
  void managesUsersAndPasswords() throws Exception {
    sql.createUser("ann", "secret1", "Ann");
    // Under the starting PasswordStyle the stored value is {SHA-1} followed by 32 Base64
    // characters ending in one '=' pad, which makes 39 characters in all.
    assertTrue(stored("ann").matches("\\{SHA-1\\}[A-Za-z0-9+/]{31}="));
    start.execute("update SQLAuthenticator PasswordStyle HASHED");
    sql.createUser("bea", "secret2", null);
    // After the switch to HASHED the stored value is 35 characters long, shorter than the 39 of
    // ann's value above.
    assertEquals(35, stored("bea").length());
    start.execute("update SQLAuthenticator PasswordStyle PLAINTEXT");
    // PLAINTEXT style alone is not enough. Creating a user fails until PlaintextPasswordsEnabled
    // is also true, and after that the password is stored exactly as given.
    assertThrows(Exception.class, () -> sql.createUser("cal", "secret3", null));
    start.execute("update SQLAuthenticator PlaintextPasswordsEnabled true");
    sql.createUser("cal", "secret3", null);
    assertEquals("secret3", stored("cal"));
    // changeUserPassword needs the current password. The new value is stored with a {SHA-1} prefix
    // even though the style is PLAINTEXT at this point.
    sql.changeUserPassword("ann", "secret1", "other1");
    assertTrue(stored("ann").startsWith("{SHA-1}"));
    // After the change the old password no longer matches, which is reported as
    // InvalidParameterException.
    assertThrows(InvalidParameterException.class, () -> sql.changeUserPassword("ann", "secret1", "other2"));
    sql.resetUserPassword("bea", "reset1");
    // resetUserPassword takes no old password. The result is checked by comparing the stored value
    // with plaintext comparison off.
    assertTrue(new DBMSAuthenticatorPassword(false, stored("bea")).comparePassword("reset1"));
    assertThrows(NotFoundException.class, () -> sql.resetUserPassword("zed", "x"));
    start.execute("update SQLAuthenticator PlaintextPasswordsEnabled false");
    // Once plaintext passwords are disabled again, resetting a password fails while the style is
    // still PLAINTEXT.
    assertThrows(Exception.class, () -> sql.resetUserPassword("cal", "reset2"));
    // A user can't take the name of an existing group, and a null user name is a bad parameter.
    assertThrows(AlreadyExistsException.class, () -> sql.createUser("admins", "secret4", null));
    assertThrows(InvalidParameterException.class, () -> sql.createUser(null, "secret5", null));
    sql.setUserDescription("ann", "Ann, the auditor");
    assertEquals("Ann, the auditor", sql.getUserDescription("ann"));
    sql.removeUser("ann");
    assertFalse(sql.userExists("ann"));
  }

  @Test
  void managesGroupsAndMembership() throws Exception {
    sql.createGroup("auditors", "The auditors");
    // Group names clash with user names too, because joe is a user.
    assertThrows(AlreadyExistsException.class, () -> sql.createGroup("joe", null));
    sql.addMemberToGroup("auditors", "joe");
    // Nests auditors, which now holds joe, inside operators.
    sql.addMemberToGroup("operators", "auditors");
    // joe is listed as a member of operators itself (see the listing below), so the non-recursive
    // check holds without the nested group.
    assertTrue(sql.isMember("operators", "joe", false));
    // Member listings mix users and groups in ascending order; the pattern a* with max 1 gives
    // only admins.
    assertEquals(List.of("admins", "auditors", "joe"), names(sql, sql.listGroupMembers("operators", "*", 0)));
    assertEquals(List.of("admins"), names(sql, sql.listGroupMembers("operators", "a*", 1)));
    // Listing an unknown group gives NotFoundException, and a negative max is a bad parameter.
    assertThrows(NotFoundException.class, () -> sql.listGroupMembers("nobody", "*", 0));
    assertThrows(InvalidParameterException.class, () -> sql.listGroupMembers("operators", "*", -1));
    sql.setGroupDescription("auditors", "Internal");
    assertEquals("Internal", sql.getGroupDescription("auditors"));
    sql.removeMemberFromGroup("auditors", "joe");
    assertFalse(sql.isMember("auditors", "joe", false));
    sql.removeGroup("auditors");
    assertFalse(sql.groupExists("auditors"));
    // Removing the auditors group also drops it from the member list of operators.
    assertEquals(List.of("admins", "joe"), names(sql, sql.listGroupMembers("operators", "*", 0)));
  }

  @Test
  void hashesAndChecksPasswords() {
    // With plaintext comparison off (first argument false), the same digest is accepted under both
    // the {SHA-1} and {SHA} prefixes, and values under {MD5} and {SHA-256} match too.
    assertTrue(new DBMSAuthenticatorPassword(false, "{SHA-1}W6ph5Mm5Pz8GgiULbPgzG37mj9g=").comparePassword("password"));
    assertTrue(new DBMSAuthenticatorPassword(false, "{SHA}W6ph5Mm5Pz8GgiULbPgzG37mj9g=").comparePassword("password"));
    assertTrue(new DBMSAuthenticatorPassword(false, "{SHA-1}abcdh87Mp5MMMAKFGIvNEj7KZhiSB1A=").comparePassword("password"));
    assertTrue(new DBMSAuthenticatorPassword(false, "{MD5}X03MO1qnZdYdgyfeuILPmQ==").comparePassword("password"));
    assertTrue(new DBMSAuthenticatorPassword(false, "{MD5}abcdDsyFIkPQcSnNTdDZelwJew==").comparePassword("password"));
    assertTrue(new DBMSAuthenticatorPassword(false, "{SHA-256}abcdJL7lcKZ8OdMyMi4oymEqbkG19PqsFROS/tT7ybTGOR4=").comparePassword("password"));
    // Comparison is case-sensitive: Password fails against a value that password matches.
    assertFalse(new DBMSAuthenticatorPassword(false, "{SHA-1}W6ph5Mm5Pz8GgiULbPgzG37mj9g=").comparePassword("Password"));
    // A value without an algorithm prefix matches only when the first argument is true. With it
    // true, even {SHA-1}short matches the identical text, while {FOO}abcdefgh doesn't match x.
    assertFalse(new DBMSAuthenticatorPassword(false, "password").comparePassword("password"));
    assertTrue(new DBMSAuthenticatorPassword(true, "password").comparePassword("password"));
    assertTrue(new DBMSAuthenticatorPassword(true, "{SHA-1}short").comparePassword("{SHA-1}short"));
    assertFalse(new DBMSAuthenticatorPassword(true, "{FOO}abcdefgh").comparePassword("x"));
    // Builds a stored value from the plain password with the named algorithm; the result kept in
    // salted, made with true as second argument, still compares equal to password.
    String salted = new DBMSAuthenticatorPassword(false, "password").preparePasswordForDBMS("SHA-1", true);
    assertTrue(new DBMSAuthenticatorPassword(false, salted).comparePassword("password"));
    // A null algorithm and an unknown one (NOPE) both throw IllegalArgumentException, with the
    // plaintext flag false or true.
    assertThrows(IllegalArgumentException.class, () -> new DBMSAuthenticatorPassword(false, "p").preparePasswordForDBMS(null, false));
    assertThrows(IllegalArgumentException.class, () -> new DBMSAuthenticatorPassword(true, "p").preparePasswordForDBMS("NOPE", false));
  }
}
