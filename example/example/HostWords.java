// The host server's own script words and its realm start (see README.md).
package example;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.security.auth.Subject;

import com.bea.common.security.legacy.ExtendedSecurityServices;

import talletix.system.s037E9D1ED76AF84E34ADB65E0D0B8D19.TypeSystemHolder;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.management.security.CSSWLSECURITYPROVIDERSBeanInfoFactory;
import weblogic.entitlement.EntitlementEngine;
import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBeanImpl;
import weblogic.security.providers.utils.SecurityHelper;
import weblogic.security.pk.CertPathSelector;
import weblogic.security.providers.authentication.LDAPIdnAstnDelegate;
import weblogic.security.providers.authentication.LDAPX509IdentityAsserterMBean;
import weblogic.security.pk.EndCertificateSelector;
import weblogic.security.pk.IssuerDNSerialNumberSelector;
import weblogic.security.pk.SubjectDNSelector;
import weblogic.security.pk.SubjectKeyIdentifierSelector;
import weblogic.security.pk.X509ThumbprintSelector;
import weblogic.security.spi.CertPathBuilderParametersSpi;
import weblogic.security.spi.CertPathProvider;
import weblogic.security.spi.CertPathValidatorParametersSpi;
import weblogic.security.spi.CredentialProviderV2;
import weblogic.security.spi.IdentityAssertionException;
import weblogic.security.spi.Resource;
import weblogic.security.spi.SecurityProvider;
import weblogic.security.spi.VersionableApplicationProvider;
import weblogic.security.spi.WLSUser;
import weblogic.utils.codegen.RoleInfoImplementationFactory;

/**
 * Registers the host's own script words into the map Start.execute looks up before treating a line
 * as a provider call; each word is a lambda given the Start and the words that follow it.
 * Configuration words reach provider beans through start.getProvider. Runtime words reach the
 * SecurityProvider objects through start.getRuntime, which exist only once startRealm has filled
 * Start's runtimes map. Certificate words read a file with readCertificate and pass the provider,
 * with a selector when building, inside BuildParameters or ValidateParameters. ASSERTERS keeps one
 * LDAP identity assertion delegate per provider bean, so later script lines reuse the same
 * delegate.
 */
final class HostWords {

  /**
   * Never instantiated: every member is static.
   */
  private HostWords() {
  }

  /**
   * Called once, from Start's constructor. A key put here hides any provider with the same name
   * from the "<provider> <operation>" form, because Start.execute checks this map first. Argument
   * counts are not checked, so a short line fails with an index exception that Start.run prints as
   * an error.
   */
  static void register(Map<String, Start.HostWord> words) {
    // update <provider> <Property> <value>: a configuration update of a running provider
    words.put("update", (start, a) -> {
      // getProvider throws for an unknown name; the cast throws if that bean is not a descriptor
      // bean.
      AbstractDescriptorBean bean = (AbstractDescriptorBean) start.getProvider(a[0]);
      // The property is set on a copy rather than on the live bean, so applyUpdate can take the
      // copy as the proposed state and return the resulting update list as the script's result.
      AbstractDescriptorBean proposed = bean.createCopy();
      Start.setProperty(proposed, a[1], a[2]);
      return bean.applyUpdate(proposed).getUpdateList();
    });
    // unset <provider> <Property>: puts the property's default back
    words.put("unset", (start, a) -> {
      AbstractDescriptorBean bean = (AbstractDescriptorBean) start.getProvider(a[0]);
      // A negative index means the bean's Helper knows no property of that name; it is checked
      // here before any unset is attempted.
      int idx = bean._getHelper().getPropertyIndex(a[1]);
      if (idx < 0) throw new IllegalArgumentException("no property " + a[1]);
      bean._conditionalUnset(true, idx);
      // The result is the bean's is-set flag read after the unset, so the script shows whether the
      // property still counts as explicitly set.
      return bean._isSet(idx);
    });
    // set $x <Property> <value>: sets a property of a kept result, such as a SAML partner
    words.put("set", (start, a) -> {
      // substring(1) drops the first character, the '$', so "$partner" reads the result kept as
      // "partner". getVariable throws when nothing was kept under that name.
      Object target = start.getVariable(a[0].substring(1));
      // Start.setProperty finds the object's one-argument public "set" + property method and
      // converts the text to that method's parameter type.
      Start.setProperty(target, a[1], a[2]);
      return target;
    });
    // element <provider> <Property>: the property's element name in the bean's schema
    words.put("element", (start, a) -> {
      AbstractDescriptorBean bean = (AbstractDescriptorBean) start.getProvider(a[0]);
      // The Helper turns the property name into an index, and the schema helper maps that index to
      // the element name used in the bean's XML.
      return bean._getSchemaHelper2().getElementName(bean._getHelper().getPropertyIndex(a[1]));
    });
    // _validate throws for an invalid bean, so the script prints that error instead of "valid".
    words.put("validate", (start, a) -> {
      ((AbstractDescriptorBean) start.getProvider(a[0]))._validate();
      return "valid";
    });
    // beaninfo <name>: the implementation class name that the bean info factory gives for that
    // name.
    words.put("beaninfo", (start, a) -> CSSWLSECURITYPROVIDERSBeanInfoFactory.getInstance().getImplementationClassName(a[0]));
    words.put("roleinfo", (start, a) ->
      ((RoleInfoImplementationFactory) CSSWLSECURITYPROVIDERSBeanInfoFactory.getInstance()).getInterfacesWithRoleInfo());
    // credentials <provider> <resource> <user,...>: a runtime lookup for a subject holding those users
    words.put("credentials", (start, a) -> {
      // The initiator subject gets one User principal per comma-separated name, so "alice,bob"
      // gives two principals. The requestor subject passed below is empty.
      Subject initiator = new Subject();
      for (String user : a[2].split(",")) initiator.getPrincipals().add(new User(user));
      // An anonymous Resource whose text form is the script's resource argument.
      Resource resource = new Resource() { public String toString() { return a[1]; } };
      // Asks for credentials of type "weblogic.UserPassword"; Start.show prints a
      // PasswordCredential as user/password.
      return ((CredentialProviderV2) start.getRuntime(a[0])).getCredentialProvider()
        .getCredentials(new Subject(), initiator, resource, null, "weblogic.UserPassword");
    });
    // createversion <provider> <application> <source application>, deleteversion <provider> <application>
    words.put("createversion", (start, a) -> {
      ((VersionableApplicationProvider) start.getRuntime(a[0])).createApplicationVersion(a[1], a[2]);
      return "created";
    });
    words.put("deleteversion", (start, a) -> {
      ((VersionableApplicationProvider) start.getRuntime(a[0])).deleteApplicationVersion(a[1]);
      return "deleted";
    });
    // buildpath <provider> end|subject|issuer|ski|thumbprint <certificate file>: a cert path built
    // from a selector of that kind, made from the certificate
    words.put("buildpath", (start, a) -> {
      // getRuntime throws unless startRealm created a runtime provider under this name.
      CertPathProvider provider = (CertPathProvider) start.getRuntime(a[0]);
      X509Certificate cert = readCertificate(a[2]);
      CertPathSelector selector;
      switch (a[1]) {
        case "end": selector = new EndCertificateSelector(cert); break;
        // getName() gives the subject DN in its RFC 2253 string form.
        case "subject": selector = new SubjectDNSelector(cert.getSubjectX500Principal().getName()); break;
        // An issuer DN together with the serial number names one certificate.
        case "issuer": selector = new IssuerDNSerialNumberSelector(cert.getIssuerX500Principal().getName(), cert.getSerialNumber()); break;
        case "ski": {
          // getExtensionValue returns the DER octet string that wraps the extension's own octet
          // string. Dropping the first four bytes removes both short-form tag and length headers
          // and leaves the raw key identifier.
          byte[] ext = cert.getExtensionValue("2.5.29.14");
          selector = new SubjectKeyIdentifierSelector(Arrays.copyOfRange(ext, 4, ext.length));
          break;
        }
        case "thumbprint":
          // The thumbprint is the SHA-1 digest of the certificate's DER encoding, Base64 encoded;
          // for example, 20 digest bytes become a 28-character string.
          selector = new X509ThumbprintSelector(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(cert.getEncoded())));
          break;
        default: throw new IllegalArgumentException("unknown selector " + a[1]);
      }
      // The builder finds the path through the selector carried by BuildParameters and throws if
      // none can be built.
      CertPathBuilderResult result = provider.getCertPathBuilder().build(new BuildParameters(provider, selector));
      // The result is the subject name of the path's first certificate, the end of the chain in
      // java.security.cert order.
      return ((X509Certificate) result.getCertPath().getCertificates().get(0)).getSubjectX500Principal().getName();
    });
    // validatepath <provider> <certificate file>: validates the path of that one certificate
    words.put("validatepath", (start, a) -> {
      CertPathProvider provider = (CertPathProvider) start.getRuntime(a[0]);
      // A path holding just that one certificate.
      CertPath path = CertificateFactory.getInstance("X.509").generateCertPath(Arrays.asList(readCertificate(a[1])));
      // validate throws when the path fails, so reaching the return means it passed.
      provider.getCertPathValidator().validate(path, new ValidateParameters(provider));
      return "valid";
    });
    // assertcert <provider> <certificate file>: the user name an LDAP X.509 identity asserter
    // gives the certificate; no name is a failed assertion
    words.put("assertcert", (start, a) -> {
      LDAPX509IdentityAsserterMBean bean = (LDAPX509IdentityAsserterMBean) start.getProvider(a[0]);
      LDAPIdnAstnDelegate delegate;
      // WeakHashMap is not synchronized, so access is locked on the map itself. A delegate is
      // built only on a bean's first assertcert and reused after that; the weak key lets it go
      // once the bean is no longer reachable.
      synchronized (ASSERTERS) {
        delegate = ASSERTERS.computeIfAbsent(bean, b -> new LDAPIdnAstnDelegate(bean));
      }
      String user = delegate.assertIdentity(new X509Certificate[] { readCertificate(a[1]) });
      // A null user is turned into an exception so the script prints it as an error.
      if (user == null) throw new IdentityAssertionException("no user for " + a[1]);
      return user;
    });
    // typesystem: the name of the generated schema type system.
    words.put("typesystem", (start, a) -> TypeSystemHolder.typeSystem.getName());
  }

  /** A user principal of the host. */
  static final class User implements WLSUser {
    private final String name;

    User(String name) { this.name = name; }

    /**
     * The principal's name is exactly the text given in the script; toString returns the same, so
     * Start.show prints just the name.
     */
    public String getName() { return name; }

    public String toString() { return name; }
  }

  /** The LDAP X.509 identity assertion delegates the host built, by provider bean. */
  private static final Map<Object, LDAPIdnAstnDelegate> ASSERTERS = new java.util.WeakHashMap<>();

  /**
   * Parses the first certificate in the file with the standard X.509 factory; the stream is closed
   * even when parsing fails, and a file holding no certificate throws.
   */
  static X509Certificate readCertificate(String file) throws Exception {
    try (InputStream in = new FileInputStream(file)) {
      return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
    }
  }

  /** The host's cert path build parameters. */
  static final class BuildParameters implements CertPathBuilderParametersSpi {
    private final CertPathProvider provider;
    private final CertPathSelector selector;

    /**
     * Holds the provider and selector for one build call.
     */
    BuildParameters(CertPathProvider provider, CertPathSelector selector) {
      this.provider = provider;
      this.selector = selector;
    }

    public CertPathProvider getCertPathProvider() { return provider; }

    public CertPathSelector getCertPathSelector() { return selector; }

    /**
     * clone makes a new holder that shares the same provider and selector objects; nothing is
     * deep-copied.
     */
    public Object clone() { return new BuildParameters(provider, selector); }
  }

  /** The host's cert path validation parameters. */
  static final class ValidateParameters implements CertPathValidatorParametersSpi {
    private final CertPathProvider provider;

    /**
     * Holds only the provider; validation takes the path itself as a separate argument.
     */
    ValidateParameters(CertPathProvider provider) { this.provider = provider; }

    public CertPathProvider getCertPathProvider() { return provider; }

    /**
     * Like BuildParameters.clone, a new holder sharing the same provider.
     */
    public Object clone() { return new ValidateParameters(provider); }
  }

  /** Starts a realm: registers its services for every provider, then its runtime providers. */
  static void startRealm(Start start, RealmMBeanImpl realm) throws Exception {
    // The entitlement engine reads baseDir/templates/<realm name>; for a realm "myrealm" under /x
    // that is /x/templates/myrealm. It is registered under the domain and realm names.
    EntitlementEngine.register(start.getDomainName(), realm.getName(),
      new EntitlementEngine(new File(new File(start.getBaseDir(), "templates"), realm.getName())));
    // One services object per realm, shared by all of that realm's providers.
    ExtendedSecurityServices services = start.newServices();
    // A first pass gives every bean its services, so each bean already has them when the second
    // pass initializes the runtimes.
    for (ProviderMBean provider : realm.getProviders()) SecurityHelper.setExtendedSecurityServices(provider, services);
    for (ProviderMBean provider : realm.getProviders()) {
      Class<?> runtime;
      try {
        // A null class name makes Class.forName throw NullPointerException, and an unknown class
        // throws ClassNotFoundException. Either way the provider stays configuration-only, and
        // getRuntime throws for it later.
        runtime = Class.forName(provider.getProviderClassName());
      } catch (ClassNotFoundException | NullPointerException e) {
        continue;
      }
      // Classes that are not SecurityProviders are skipped as well.
      if (!SecurityProvider.class.isAssignableFrom(runtime)) continue;
      // Needs a public no-argument constructor; the runtime is initialized from its configuration
      // bean and the realm's services.
      SecurityProvider p = (SecurityProvider) runtime.getConstructor().newInstance();
      p.initialize(provider, services);
      // Keyed by provider name. Start.load rejects duplicate names across all realms, so one
      // realm's runtime cannot replace another's here.
      start.getRuntimes().put(provider.getName(), p);
    }
  }
}
