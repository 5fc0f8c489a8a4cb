/*
 * Tests the certificate registry and a SAML asserter through the shared CertRegManagerMBean
 * operations, plus certificate path building and validation and the key store provider's
 * configuration. Each test starts with alice registered from a PEM file and bob from a DER file,
 * and reads certificates back by alias.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.pk.CertificateRegistryMBean;
import weblogic.security.providers.pk.DefaultKeyStoreMBean;
import weblogic.security.providers.utils.CertRegManagerMBean;

class CertificateRegistryTest {

  private static final String ALICE = "example/certs/alice.pem";
  private static final String BOB = "example/certs/bob.der";

  private Start start;
  private CertificateRegistryMBean registry;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    registry = (CertificateRegistryMBean) start.getProvider("CertificateRegistry");
    registry.registerCertificate("alice", ALICE);
    registry.registerCertificate("bob", BOB);
  }

  private static List<String> aliases(CertRegManagerMBean m, String wildcard, int max) throws Exception {
    List<String> names = new ArrayList<>();
    String c = m.listAliases(wildcard, max);
    // Follows the cursor order the interface needs: list, then haveCurrent, getCurrentName and
    // advance in turn, then close.
    for (; m.haveCurrent(c); m.advance(c)) names.add(m.getCurrentName(c));
    m.close(c);
    return names;
  }

  @Test
  void managesRegisteredCertificates() throws Exception {
    assertEquals("CN=bob,OU=Example,O=Example Org", registry.getCertificate("bob").getSubjectX500Principal().getName());
    assertTrue(registry.aliasExists("alice"));
    assertEquals(List.of("alice", "bob"), aliases(registry, "*", 0));
    // A cap of 1 keeps only the first alias in name order, and b* keeps only bob.
    assertEquals(List.of("alice"), aliases(registry, "*", 1));
    assertEquals(List.of("bob"), aliases(registry, "b*", 0));
    assertThrows(AlreadyExistsException.class, () -> registry.registerCertificate("alice", BOB));
    // The same certificate is refused under a second alias, not only the same alias twice.
    assertThrows(AlreadyExistsException.class, () -> registry.registerCertificate("alice2", ALICE));
    assertThrows(InvalidParameterException.class, () -> registry.registerCertificate("x", "example/certs/notacert.txt"));
    // An empty alias and a file that holds no certificate are both refused as
    // InvalidParameterException.
    assertThrows(InvalidParameterException.class, () -> registry.registerCertificate("", ALICE));
    registry.unregisterCertificate("bob");
    assertFalse(registry.aliasExists("bob"));
    assertThrows(NotFoundException.class, () -> registry.getCertificate("bob"));
    assertThrows(NotFoundException.class, () -> registry.unregisterCertificate("bob"));
  }

  @Test
  void copiesOutPemAndDer(@TempDir Path dir) throws Exception {
    registry.copyToDER("bob", dir.resolve("bob.der").toString());
    // The DER copy is byte for byte the file bob was registered from.
    assertArrayEquals(Files.readAllBytes(Paths.get(BOB)), Files.readAllBytes(dir.resolve("bob.der")));
    registry.copyToPEM("alice", dir.resolve("alice.pem").toString());
    // The PEM texts are compared trimmed, so trailing whitespace does not count.
    assertEquals(Files.readString(Paths.get(ALICE)).trim(), Files.readString(dir.resolve("alice.pem")).trim());
    assertThrows(NotFoundException.class, () -> registry.copyToPEM("carol", dir.resolve("c.pem").toString()));
  }

  @Test
  void importsAndExportsJks(@TempDir Path dir) throws Exception {
    String file = dir.resolve("registry.jks").toString();
    registry.exportData("JKS KeyStore", file, null);
    registry.unregisterCertificate("bob");
    // alice is still registered, so importing her again fails while bob is restored; the single
    // failure comes back collected in the ErrorCollectionException instead of stopping the import.
    ErrorCollectionException e = assertThrows(ErrorCollectionException.class, () -> registry.importData("JKS KeyStore", file, null));
    assertEquals(1, e.getExceptions().size());
    assertTrue(registry.aliasExists("bob"));
    // PEM is refused as an export format.
    assertThrows(InvalidParameterException.class, () -> registry.exportData("PEM", file, null));
  }

  @Test
  void buildsCertPathsFromEachSelectorAndValidates() throws Exception {
    for (String kind : new String[] { "end", "subject", "issuer", "ski", "thumbprint" }) {
      // Every selector kind finds the same path, ending at bob's subject; the kind is also the
      // assertion message.
      assertEquals("CN=bob,OU=Example,O=Example Org", start.execute("buildpath CertificateRegistry " + kind + " " + BOB), kind);
    }
    assertEquals("valid", start.execute("validatepath CertificateRegistry " + ALICE));
    registry.unregisterCertificate("alice");
    // Once alice is unregistered, validating her certificate and building a path to it both fail.
    assertThrows(CertPathValidatorException.class, () -> start.execute("validatepath CertificateRegistry " + ALICE));
    assertThrows(CertPathBuilderException.class, () -> start.execute("buildpath CertificateRegistry thumbprint " + ALICE));
  }

  @Test
  void keepsSamlAsserterCertificatesApart() throws Exception {
    // The SAML asserter keeps its own aliases: partner is not in the registry, and bob is not in
    // the asserter.
    CertRegManagerMBean asserter = (CertRegManagerMBean) start.getProvider("SAMLAsserter");
    asserter.registerCertificate("partner", BOB);
    assertEquals(List.of("partner"), aliases(asserter, "*", 0));
    assertFalse(registry.aliasExists("partner"));
    assertFalse(asserter.aliasExists("bob"));
  }

  @Test
  void bindsKeyStoreConfiguration() {
    DefaultKeyStoreMBean keyStore = (DefaultKeyStoreMBean) start.getProvider("KeyStore");
    // The locations and the realm name come from the realm that Realms.example() loads.
    assertEquals("example/certs/identity.jks", keyStore.getPrivateKeyStoreLocation());
    assertEquals("example/certs/trust.jks", keyStore.getRootCAKeyStoreLocation());
    assertEquals("myrealm", keyStore.getRealm().getName());
  }
}
