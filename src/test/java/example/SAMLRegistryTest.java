/*
 * Tests the SAML partner registries of a credential mapper, an identity asserter and a standalone
 * relying-party registry, all looked up by name from the realm that Realms.example() returns
 * before each test. Each test drives partners and certificates through create, read, update,
 * remove, listing and import/export calls, and asserts both results and the exception type for bad
 * input. Partner ids come from the newAssertingParty/newRelyingParty factories. Listings come back
 * as string cursors, which the names helper walks to the end and then closes.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.UndeclaredThrowableException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.saml.SAMLCredentialMapperV2MBean;
import weblogic.security.providers.saml.SAMLIdentityAsserterV2MBean;
import weblogic.security.providers.saml.registry.SAMLAssertingParty;
import weblogic.security.providers.saml.registry.SAMLPartnerRegistryMBean;
import weblogic.security.providers.saml.registry.SAMLRelyingParty;
import weblogic.security.providers.saml.registry.SAMLRelyingPartyRegistryMBean;
import weblogic.security.providers.saml.registry.SAMLRelyingPartyRegistryMBeanBinder;

class SAMLRegistryTest {

  /**
   * Set from Realms.example() before every test and used to look up providers by their configured
   * names.
   */
  private Start start;
  private SAMLCredentialMapperV2MBean mapper;
  private SAMLIdentityAsserterV2MBean asserter;

  @BeforeEach
  void setUp() throws Exception {
    start = Realms.example();
    // Each provider is cast to the MBean interface whose management calls the tests use, so a
    // provider of another type fails here with ClassCastException.
    mapper = (SAMLCredentialMapperV2MBean) start.getProvider("SAMLMapperV2");
    asserter = (SAMLIdentityAsserterV2MBean) start.getProvider("SAMLAsserterV2");
  }

  /**
   * Collects a listing by repeating haveCurrent, getCurrentName and advance until the cursor is
   * exhausted, then closes it. Each list call in a test therefore opens one cursor and releases
   * it, and the names keep the order the registry yields them.
   */
  private static List<String> names(SAMLPartnerRegistryMBean m, String cursor) throws Exception {
    List<String> names = new ArrayList<>();
    for (; m.haveCurrent(cursor); m.advance(cursor)) names.add(m.getCurrentName(cursor));
    m.close(cursor);
    return names;
  }

  @Test
  void managesAssertingParties() throws Exception {
    SAMLAssertingParty a = asserter.newAssertingParty();
    a.setIssuerURI("https://idp.example.com/");
    asserter.addAssertingParty(a);
    // newAssertingParty only proposes the next free id. After ap_1 is added it offers ap_2, but
    // that proposal is not stored, as the exists check below shows.
    assertEquals("ap_2", asserter.newAssertingParty().getPartnerId());
    assertEquals("https://idp.example.com/", asserter.getAssertingParty("ap_1").getIssuerURI());
    assertTrue(asserter.assertingPartyExists("ap_1"));
    assertFalse(asserter.assertingPartyExists("ap_2"));
    // A second add of the same partner fails. The AlreadyExistsException arrives wrapped in
    // UndeclaredThrowableException, the wrapper Java reflection uses for a checked exception the
    // called method doesn't declare, so the cause is matched by its simple class name.
    UndeclaredThrowableException dup = assertThrows(UndeclaredThrowableException.class, () -> asserter.addAssertingParty(a));
    assertEquals("AlreadyExistsException", dup.getCause().getClass().getSimpleName());
    a.setEnabled(false);
    // update finds the stored partner by the id the object carries (ap_1), so the local
    // setEnabled(false) takes effect only after this call.
    asserter.updateAssertingParty(a);
    assertFalse(asserter.getAssertingParty("ap_1").isEnabled());
    // An empty partner id is rejected as a bad parameter rather than reported as not found.
    assertThrows(InvalidParameterException.class, () -> asserter.getAssertingParty(""));
    asserter.removeAssertingParty("ap_1");
    // Once ap_1 is removed, both a second remove and an update of the same object report
    // NotFoundException.
    assertThrows(NotFoundException.class, () -> asserter.removeAssertingParty("ap_1"));
    assertThrows(NotFoundException.class, () -> asserter.updateAssertingParty(a));
  }

  @Test
  void managesRelyingParties() throws Exception {
    SAMLRelyingParty r1 = mapper.newRelyingParty();
    r1.setTargetURL("https://payroll.example.com/");
    mapper.addRelyingParty(r1);
    mapper.addRelyingParty(mapper.newRelyingParty());
    assertEquals("https://payroll.example.com/", mapper.getRelyingParty("rp_1").getTargetURL());
    // Max 0 returns every match and max 1 only the first; names come back in ascending order.
    assertEquals(List.of("rp_1", "rp_2"), names(mapper, mapper.listRelyingParties("rp_*", 0)));
    assertEquals(List.of("rp_1"), names(mapper, mapper.listRelyingParties("*", 1)));
    assertThrows(NotFoundException.class, () -> mapper.getRelyingParty("rp_9"));
    // Relying-party and asserting-party ids are kept apart: rp_1 exists for the mapper but not for
    // the asserter.
    assertThrows(NotFoundException.class, () -> asserter.getAssertingParty("rp_1"));
    mapper.removeRelyingParty("rp_2");
    assertFalse(mapper.relyingPartyExists("rp_2"));
  }

  @Test
  void keepsPartnerCertificates(@TempDir Path dir) throws Exception {
    // Reads the certificate from example/certs/alice.pem and stores it under the alias payroll.
    mapper.registerCertificate("payroll", "example/certs/alice.pem");
    assertTrue(mapper.certificateExists("payroll"));
    // Certificate aliases are per provider, so the asserter doesn't see the mapper's alias.
    assertFalse(asserter.certificateExists("payroll"));
    assertEquals("CN=alice,OU=Example,O=Example Org", mapper.getCertificate("payroll").getSubjectX500Principal().getName());
    // Writes the certificate in DER form to the temp file; the size check only confirms that more
    // than 100 bytes were written.
    mapper.copyToDER("payroll", dir.resolve("p.der").toString());
    assertTrue(Files.size(dir.resolve("p.der")) > 100);
    mapper.unregisterCertificate("payroll");
    assertThrows(NotFoundException.class, () -> mapper.getCertificate("payroll"));
  }

  @Test
  void exportsAndImports(@TempDir Path dir) throws Exception {
    mapper.addRelyingParty(mapper.newRelyingParty());
    mapper.registerCertificate("payroll", "example/certs/alice.pem");
    // A second mapper provider, looked up under another name, is the import target.
    SAMLCredentialMapperV2MBean other = (SAMLCredentialMapperV2MBean) start.getProvider("OtherSAMLMapperV2");
    String xml = dir.resolve("p.xml").toString(), jks = dir.resolve("c.jks").toString();
    // Each format is exported and imported on its own; after both imports the other provider has
    // the relying party and the certificate.
    mapper.exportData("XML Partner Registry", xml, null);
    mapper.exportData("JKS KeyStore", jks, null);
    other.importData("XML Partner Registry", xml, null);
    other.importData("JKS KeyStore", jks, null);
    assertTrue(other.relyingPartyExists("rp_1"));
    assertTrue(other.certificateExists("payroll"));
    // Importing the same XML again with no properties fails with ErrorCollectionException, while
    // ImportMode=Replace lets the same data be imported over the existing entries.
    assertThrows(ErrorCollectionException.class, () -> other.importData("XML Partner Registry", xml, null));
    Properties replace = new Properties();
    replace.setProperty("ImportMode", "Replace");
    other.importData("XML Partner Registry", xml, replace);
    other.importData("JKS KeyStore", jks, replace);
    Properties noCerts = new Properties();
    noCerts.setProperty("Certificates", "false");
    // Certificates=false leaves userCertificate out of the LDIF template export, while the relying
    // party still appears as an entry named cn=rp_1,ou=relying-party.
    mapper.exportData("LDIF Template", dir.resolve("r.ldift").toString(), noCerts);
    String ldif = Files.readString(dir.resolve("r.ldift"));
    assertTrue(ldif.contains("cn=rp_1,ou=relying-party") && !ldif.contains("userCertificate"));
    // LDIF Template is accepted for export, but an import in that format is rejected with
    // InvalidParameterException.
    assertThrows(InvalidParameterException.class, () -> other.importData("LDIF Template", xml, null));
    Properties bad = new Properties();
    bad.setProperty("Colour", "red");
    // An unrecognised property name (Colour) makes the export fail with InvalidParameterException.
    assertThrows(InvalidParameterException.class, () -> other.exportData("XML Partner Registry", xml, bad));
  }

  @Test
  void partnerRegistryKeepsCertificatesAndCursors() throws Exception {
    SAMLRelyingPartyRegistryMBean registry = (SAMLRelyingPartyRegistryMBean) start.getProvider("RelyingParties");
    registry.registerCertificate("travel", "example/certs/bob.der");
    registry.registerCertificate("payroll", "example/certs/alice.pem");
    // Aliases are listed in ascending order, not registration order, and both the .der and the
    // .pem file are accepted.
    assertEquals(List.of("payroll", "travel"), names(registry, registry.listCertificates("*", 0)));
    registry.addRelyingParty(registry.newRelyingParty());
    assertEquals(List.of("rp_1"), names(registry, registry.listRelyingParties("*", 0)));
    assertEquals("myrealm", registry.getRealm().getName());
  }

  @Test
  void bindsRelyingPartyRegistry() {
    SAMLRelyingPartyRegistryMBeanBinder binder = new SAMLRelyingPartyRegistryMBeanBinder();
    // A new binder's bean starts with the default name SAMLRelyingPartyRegistry.
    assertEquals("SAMLRelyingPartyRegistry", ((SAMLRelyingPartyRegistryMBean) binder.getBean()).getName());
    // bindAttribute returns the binder, so calls chain; the blank second value leaves Partners in
    // place, as the next assertion shows.
    binder.bindAttribute("Name", "Partners").bindAttribute("Name", " ");
    assertEquals("Partners", ((SAMLRelyingPartyRegistryMBean) binder.getBean()).getName());
    assertEquals("RelyingParties", start.getProvider("RelyingParties").getName());
  }
}
