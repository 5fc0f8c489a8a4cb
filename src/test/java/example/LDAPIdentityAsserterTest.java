/*
 * Tests LDAP-backed X.509 identity assertion against the example realm's directory, both through
 * the assertcert command and directly through LDAPIdnAstnDelegate. Each test starts a fresh realm
 * and stops it afterwards, so its directory server and connections do not outlive the test. Two
 * asserter providers are used, LDAPAsserter and LDAPFilterAsserter, and the tests show that they
 * resolve different sets of certificates.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import weblogic.security.providers.authentication.LDAPIdnAstnDelegate;
import weblogic.security.providers.authentication.LDAPX509IdentityAsserterMBean;
import weblogic.security.spi.IdentityAssertionException;

class LDAPIdentityAsserterTest {

  private Start start;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
  }

  @AfterEach
  void tearDown() {
    start.stop();
  }

  @Test
  void assertsIdentityFromCertificate() throws Exception {
    assertEquals("alice", start.execute("assertcert LDAPAsserter example/certs/alice.pem"));
    assertEquals("bob", start.execute("assertcert LDAPFilterAsserter example/certs/bob.der"));
    assertEquals("alice", start.execute("assertcert LDAPFilterAsserter example/certs/alice.pem"));
    IdentityAssertionException e = assertThrows(IdentityAssertionException.class,
      () -> start.execute("assertcert LDAPAsserter example/certs/bob.der"));
    // The test pins the exact message text reported when LDAPAsserter finds no directory entry for
    // bob's certificate.
    assertEquals("NoCertificatesinDLAPDirectory", e.getMessage());
    LDAPIdnAstnDelegate delegate = new LDAPIdnAstnDelegate((LDAPX509IdentityAsserterMBean) start.getProvider("LDAPAsserter"));
    // A value that is not a certificate chain is rejected with IdentityAssertionException.
    assertThrows(IdentityAssertionException.class, () -> delegate.assertIdentity("not a certificate chain"));
  }

  @Test
  void findsNoMatch() throws Exception {
    LDAPIdnAstnDelegate delegate = new LDAPIdnAstnDelegate((LDAPX509IdentityAsserterMBean) start.getProvider("LDAPFilterAsserter"));
    // The delegate returns null when no user matches, and the command path turns that into
    // IdentityAssertionException.
    assertNull(delegate.assertIdentity(new java.security.cert.X509Certificate[] { HostWords.readCertificate("example/certs/carol.pem") }));
    assertThrows(IdentityAssertionException.class, () -> start.execute("assertcert LDAPFilterAsserter example/certs/carol.pem"));
  }

  @Test
  void rebuildsConnectionsOnConfigurationUpdate() throws Exception {
    assertEquals("alice", start.execute("assertcert LDAPAsserter example/certs/alice.pem"));
    // Changing the bind credential rebuilds the asserter's connections. A wrong credential makes
    // lookups fail with NoLDAPConnection, and restoring it makes them succeed again without
    // restarting the realm.
    start.execute("update LDAPAsserter Credential wrong");
    assertEquals("NoLDAPConnection", assertThrows(IdentityAssertionException.class,
      () -> start.execute("assertcert LDAPAsserter example/certs/alice.pem")).getMessage());
    start.execute("update LDAPAsserter Credential secret");
    assertEquals("alice", start.execute("assertcert LDAPAsserter example/certs/alice.pem"));
  }
}
