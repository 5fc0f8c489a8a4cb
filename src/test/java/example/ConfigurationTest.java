/*
 * Exercises provider configuration beans loaded from the example realm: attribute defaults and
 * validation, the realm's text commands for reading, updating and unsetting attributes,
 * copy-and-apply updates, bean-info lookup, and cleanup after a realm file fails. Most tests start
 * a realm through Realms.example and fetch a provider bean by its configured name. They then mix
 * direct bean calls with start.execute commands, so both paths are checked against the same
 * object. The last test counts live LDAP listener threads before and after a failed load to show
 * that no directory server is left running.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.management.InvalidAttributeValueException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.unboundid.ldap.listener.LDAPListener;

import talletix.system.s037E9D1ED76AF84E34ADB65E0D0B8D19.TypeSystemHolder;
import weblogic.management.security.CSSWLSECURITYPROVIDERSBeanInfoFactory;
import weblogic.security.providers.audit.DefaultAuditorMBeanImpl;
import weblogic.security.providers.authentication.DBMSAuthenticatorMBeanImpl;
import weblogic.security.providers.saml.SAMLCredentialMapperMBeanImpl;
import weblogic.utils.codegen.RoleInfoImplementationFactory;

class ConfigurationTest {

  @Test
  void configuresProviderBeans() throws Exception {
    Start start = Realms.example();
    DefaultAuditorMBeanImpl auditor = (DefaultAuditorMBeanImpl) start.getProvider("DefaultAuditor");
    assertEquals("WARNING", auditor.getSeverity());
    // isSeveritySet is true because the realm file gives the value, which matters for the unset
    // check below.
    assertTrue(auditor.isSeveritySet());
    assertEquals(1440, auditor.getRotationMinutes());
    assertSame(start.getRealm("myrealm"), auditor.getRealm());
    // The setters validate their input: an unknown severity and a zero rotation period are both
    // rejected, and the bean keeps WARNING, as the command read just below shows.
    assertThrows(InvalidAttributeValueException.class, () -> auditor.setSeverity("LOUD"));
    assertThrows(InvalidAttributeValueException.class, () -> auditor.setRotationMinutes(0));
    assertEquals("WARNING", start.execute("DefaultAuditor getSeverity"));
    // The unset command returns false and puts Severity back to ERROR, the value the bean reports
    // when the attribute is not set.
    assertEquals(false, start.execute("unset DefaultAuditor Severity"));
    assertEquals("ERROR", auditor.getSeverity());
    // The schema helper maps property index 16 to its XML element name and back, so both lookups
    // must agree.
    assertEquals("rotation-minutes", auditor._getSchemaHelper2().getElementName(16));
    assertEquals(16, auditor._getSchemaHelper2().getPropertyIndex("rotation-minutes"));
  }

  @Test
  void updatesRunningConfiguration() throws Exception {
    Start start = Realms.example();
    DBMSAuthenticatorMBeanImpl dbms = (DBMSAuthenticatorMBeanImpl) start.getProvider("DBMSAuthenticator");
    // The update command changes the running bean in place, so the reference taken above sees the
    // new value.
    start.execute("update DBMSAuthenticator MaxGroupMembershipSearchLevel 5");
    assertEquals(5, dbms.getMaxGroupMembershipSearchLevel());
    // applyUpdate compares the live bean with a modified copy. Unsetting index 13 on the copy
    // shows up as a MaxGroupMembershipSearchLevel entry in the update list, after which the live
    // value returns to 0 and is no longer marked set.
    DBMSAuthenticatorMBeanImpl proposed = (DBMSAuthenticatorMBeanImpl) dbms.createCopy();
    proposed._conditionalUnset(true, 13);
    assertEquals("MaxGroupMembershipSearchLevel", dbms.applyUpdate(proposed).getUpdateList()[0].getPropertyName());
    assertEquals(0, dbms.getMaxGroupMembershipSearchLevel());
    assertFalse(dbms.isMaxGroupMembershipSearchLevelSet());
  }

  @Test
  void looksUpBeanInfoAndRoleInfo() {
    // The bean-info factory is also a role-info factory. It maps an MBean interface name to its
    // BeanInfo class name and returns null for unknown interfaces.
    RoleInfoImplementationFactory f = (RoleInfoImplementationFactory) CSSWLSECURITYPROVIDERSBeanInfoFactory.getInstance();
    assertEquals("weblogic.security.providers.pk.CertificateRegistryMBeanImplBeanInfo",
      f.getImplementationClassName("weblogic.security.providers.pk.CertificateRegistryMBean"));
    assertNull(f.getImplementationClassName("no.such.MBean"));
    assertEquals(37, f.getInterfaces().length);
    assertEquals("weblogic.security.providers.authentication.WindowsNTAuthenticatorMBean", f.getInterfacesWithRoleInfo()[8]);
  }

  @Test
  void loadsTypeSystemHolder() {
    // The generated type-system holder names its type system after its own package.
    assertEquals("talletix.system.s037E9D1ED76AF84E34ADB65E0D0B8D19", TypeSystemHolder.typeSystem.getName());
  }

  @Test
  void validatesAuditorActiveEntries() throws Exception {
    DefaultAuditorMBeanImpl auditor = (DefaultAuditorMBeanImpl) Realms.example().getProvider("DefaultAuditor");
    // An entry padded with spaces passes validation on its own, while the pair of entries below
    // makes _validate throw IllegalArgumentException.
    auditor.setActiveContextHandlerEntries(new String[] { " com.bea.contextelement.servlet.HttpServletRequest " });
    auditor._validate();
    auditor.setActiveContextHandlerEntries(new String[] { "com.bea.contextelement.servlet.HttpServletRequest", "com.bea.contextelement.jms.Destination" });
    assertThrows(IllegalArgumentException.class, auditor::_validate);
  }

  @Test
  void computesSamlSourceIds() throws Exception {
    SAMLCredentialMapperMBeanImpl mapper = (SAMLCredentialMapperMBeanImpl) Realms.example().getProvider("SAMLCredentialMapper");
    // The source ID depends on the configured source site URL and is reported in two encodings;
    // with no URL there is no source ID.
    assertEquals("b35c85f70cccf6359f91c501edb6ffab163de0ec", mapper.getSourceIdHex());
    assertEquals("s1yF9wzM9jWfkcUB7bb/qxY94Ow=", mapper.getSourceIdBase64());
    mapper.setSourceSiteURL(null);
    assertNull(mapper.getSourceIdHex());
  }

  @Test
  void stopsDirectoriesWhenRealmFileFails(@TempDir Path dir) throws Exception {
    // The realm file starts a directory server from the LDIF before it reaches a provider with an
    // invalid severity, so loading fails after the server is already up.
    Files.writeString(dir.resolve("people.ldif"), "dn: dc=example,dc=com\nobjectClass: domain\ndc: example\n");
    Files.writeString(dir.resolve("realm.xml"), "<domain name='d'><ldapserver name='D' base='dc=example,dc=com' ldif='people.ldif'"
      + " principal='cn=admin' credential='secret'/><realm name='r'><provider class='"
      + DefaultAuditorMBeanImpl.class.getName() + "'><severity>LOUDEST</severity></provider></realm></domain>");
    long listening = directoryListeners();
    Exception e = assertThrows(Exception.class, () -> Start.load(new File(dir.toFile(), "realm.xml")));
    // The message is checked so that an unrelated failure cannot pass the test.
    assertTrue(e.getMessage().startsWith("Severity must be one of"), e.getMessage());
    // Equal counts show that the failed load shut down the directory listener it had started.
    assertEquals(listening, directoryListeners());
  }

  /** The directory listener threads running now (only live threads have stack traces). */
  private static long directoryListeners() {
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof LDAPListener).count();
  }
}
