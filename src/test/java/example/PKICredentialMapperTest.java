/*
 * Tests the PKI credential mapper, which maps a user or group, a resource and an action to a
 * keystore alias holding either a key pair or a public certificate. setUp creates one key-pair
 * mapping for user alice and one certificate mapping for group clerks on eis/ledger; the boolean
 * argument marks whether the initiator is a group. The tests then read the keystore, look up and
 * replace mappings, walk cursor listings, and move mappings to a second mapper through PKICreds
 * export and import.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.X509Certificate;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.credentials.PKICredentialMapperMBean;

class PKICredentialMapperTest {

  private Start start;
  private PKICredentialMapperMBean mapper;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    mapper = (PKICredentialMapperMBean) start.getProvider("PKIMapper");
    // alice's mapping carries the alias password, which only a cleartext export writes out.
    mapper.setKeypairCredential("alice", "eis/ledger", false, "sign", "signer", "signerpass".toCharArray());
    mapper.setCertificateCredential("clerks", "eis/ledger", true, "encrypt", "partnercert");
  }

  @Test
  void readsKeystore() throws Exception {
    assertArrayEquals(new String[] { "signer" }, mapper.listAllKeypairEntryAliases());
    assertArrayEquals(new String[] { "partnercert" }, mapper.listAllCertEntryAliases());
    assertEquals("CN=alice,OU=Example,O=Example Org", ((X509Certificate) mapper.getCertificate("partnercert")).getSubjectX500Principal().getName());
    assertThrows(NotFoundException.class, () -> mapper.getCertificate("nothing"));
    // The passphrase guards keystore access, so a wrong one makes alias listing fail with
    // NotFoundException.
    mapper.setKeyStorePassPhrase("wrong");
    assertThrows(NotFoundException.class, () -> mapper.listAllCertEntryAliases());
  }

  @Test
  void managesKeyPairAndCertificateMappings() throws Exception {
    assertEquals("signer", mapper.getKeystoreAlias("alice", "eis/ledger", false, "sign", "KeyPair"));
    assertEquals("partnercert", mapper.getKeystoreAlias("clerks", "eis/ledger", true, "encrypt", "PublicCertificate"));
    // A lookup must match every key. The wrong group flag or a credential type the mapping does
    // not hold finds nothing.
    assertThrows(NotFoundException.class, () -> mapper.getKeystoreAlias("clerks", "eis/ledger", false, "encrypt", "PublicCertificate"));
    assertThrows(NotFoundException.class, () -> mapper.getKeystoreAlias("alice", "eis/ledger", false, "sign", "PublicCertificate"));
    // Setting an existing mapping replaces its alias.
    mapper.setCertificateCredential("clerks", "eis/ledger", true, "encrypt", "other");
    assertEquals("other", mapper.getKeystoreAlias("clerks", "eis/ledger", true, "encrypt", "PublicCertificate"));
    mapper.removePKICredentialMapping("clerks", "eis/ledger", true, "encrypt", "PublicCertificate");
    assertThrows(NotFoundException.class, () -> mapper.removePKICredentialMapping("clerks", "eis/ledger", true, "encrypt", "PublicCertificate"));
  }

  @Test
  void listsMappingsWithCursors() throws Exception {
    String k = mapper.listMappings("*", "eis/*");
    assertEquals("alice", mapper.getCurrentInitiatorName(k));
    // isInitiatorUserName is true for the user mapping and false for the group one that follows.
    assertTrue(mapper.isInitiatorUserName(k));
    assertEquals("sign", mapper.getCurrentCredAction(k));
    assertEquals("signer", mapper.getCurrentCredential(k));
    mapper.advance(k);
    assertEquals("clerks", mapper.getCurrentInitiatorName(k));
    assertFalse(mapper.isInitiatorUserName(k));
    mapper.advance(k);
    assertFalse(mapper.haveCurrent(k));
    // Once the cursor is past its last entry, getters throw InvalidCursorException while
    // haveCurrent just returns false.
    assertThrows(InvalidCursorException.class, () -> mapper.getCurrentResourceId(k));
    // The initiator pattern cl* with a limit of 1 and any resource matches only the clerks
    // mapping.
    String one = mapper.listMappingsByPattern("cl*", 1, "*");
    assertEquals("eis/ledger", mapper.getCurrentResourceId(one));
    mapper.advance(one);
    assertFalse(mapper.haveCurrent(one));
  }

  @Test
  void exportsAndImports(@TempDir Path dir) throws Exception {
    PKICredentialMapperMBean other = (PKICredentialMapperMBean) start.getProvider("OtherPKIMapper");
    String file = dir.resolve("pki.ldift").toString();
    mapper.exportData("PKICreds", file, null);
    // A default export leaves out the alias password, yet the copy's own cleartext export then
    // contains it, so the password still travels through the default format.
    assertFalse(Files.readString(dir.resolve("pki.ldift")).contains("signerpass"));
    other.importData("PKICreds", file, null);
    assertEquals("signer", other.getKeystoreAlias("alice", "eis/ledger", false, "sign", "KeyPair"));
    Properties clear = new Properties();
    clear.setProperty("passwords", "cleartext");
    other.exportData("PKICreds", file, clear);
    assertTrue(Files.readString(dir.resolve("pki.ldift")).contains("keystoreAliasPassword: signerpass"));
    // Import refuses the passwords property, and DefaultCreds is not a format this mapper exports.
    assertThrows(InvalidParameterException.class, () -> other.importData("PKICreds", file, clear));
    assertThrows(InvalidParameterException.class, () -> other.exportData("DefaultCreds", file, null));
  }
}
