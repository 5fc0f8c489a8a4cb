/*
 * Maps security-provider MBean interface names to the names of their BeanInfo implementation
 * classes and lists which of those interfaces also have role info. Both collections are filled by
 * static initializers before the shared instance from getInstance can be obtained, and this class
 * never writes to them afterwards. Callers look up one implementation name with
 * getImplementationClassName or enumerate names with the two array methods. Every name in the
 * role-info list is also a key in the interface map, but nothing checks this, so a new provider
 * that has role info must be added to both.
 */
package weblogic.management.security;

/**
 * BeanInfoFactory for the security provider MBeans.  Defines mappings between
 * MBean interfaces and their BeanInfo implementation classes.
 *
 */
public class CSSWLSECURITYPROVIDERSBeanInfoFactory
    implements weblogic.utils.codegen.RoleInfoImplementationFactory {

  /**
   * Keys are fully qualified interface names and values are fully qualified BeanInfo class names,
   * both held as plain strings. No Class objects are loaded here, so a listed class need not exist
   * until a caller tries to load it.
   */
  private static final java.util.Map interfaceMap;

  static {
    // A requested capacity of 37 makes HashMap allocate a 64-slot table with a resize threshold of
    // 48, so the 37 entries below never trigger a rehash.
    interfaceMap = new java.util.HashMap(37);

    // Each value is its key with "ImplBeanInfo" appended, for example ...audit.DefaultAuditorMBean
    // maps to ...audit.DefaultAuditorMBeanImplBeanInfo. The keys are all distinct, so no later put
    // overwrites an earlier one.
    interfaceMap.put("weblogic.security.providers.saml.SAMLCredentialMapperV2MBean", "weblogic.security.providers.saml.SAMLCredentialMapperV2MBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.realmadapter.RealmAdapterAuthorizerMBean", "weblogic.security.providers.realmadapter.RealmAdapterAuthorizerMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.OpenLDAPAuthenticatorMBean", "weblogic.security.providers.authentication.OpenLDAPAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.credentials.PKICredentialMapperMBean", "weblogic.security.providers.credentials.PKICredentialMapperMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.realmadapter.RealmAdapterAuthenticatorMBean", "weblogic.security.providers.realmadapter.RealmAdapterAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.CustomDBMSAuthenticatorMBean", "weblogic.security.providers.authentication.CustomDBMSAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authorization.DefaultAuthorizerMBean", "weblogic.security.providers.authorization.DefaultAuthorizerMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.IPlanetAuthenticatorMBean", "weblogic.security.providers.authentication.IPlanetAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.DBMSAuthenticatorMBean", "weblogic.security.providers.authentication.DBMSAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.saml.SAMLCredentialMapperMBean", "weblogic.security.providers.saml.SAMLCredentialMapperMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.realmadapter.RealmAdapterAdjudicatorMBean", "weblogic.security.providers.realmadapter.RealmAdapterAdjudicatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.LoginExceptionPropagatorMBean", "weblogic.security.providers.authentication.LoginExceptionPropagatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.realmadapter.RealmAdapterAuditorMBean", "weblogic.security.providers.realmadapter.RealmAdapterAuditorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.LDAPX509IdentityAsserterMBean", "weblogic.security.providers.authentication.LDAPX509IdentityAsserterMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.saml.SAMLIdentityAsserterMBean", "weblogic.security.providers.saml.SAMLIdentityAsserterMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.SQLAuthenticatorMBean", "weblogic.security.providers.authentication.SQLAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.utils.CertRegManagerMBean", "weblogic.security.providers.utils.CertRegManagerMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.ActiveDirectoryAuthenticatorMBean", "weblogic.security.providers.authentication.ActiveDirectoryAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.saml.registry.SAMLPartnerRegistryMBean", "weblogic.security.providers.saml.registry.SAMLPartnerRegistryMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.LDAPAuthenticatorMBean", "weblogic.security.providers.authentication.LDAPAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authorization.DefaultAdjudicatorMBean", "weblogic.security.providers.authorization.DefaultAdjudicatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.DefaultAuthenticatorMBean", "weblogic.security.providers.authentication.DefaultAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.saml.SAMLIdentityAsserterV2MBean", "weblogic.security.providers.saml.SAMLIdentityAsserterV2MBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authorization.DefaultRoleMapperMBean", "weblogic.security.providers.authorization.DefaultRoleMapperMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.saml.SAMLAuthenticatorMBean", "weblogic.security.providers.saml.SAMLAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.audit.DefaultAuditorMBean", "weblogic.security.providers.audit.DefaultAuditorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.pk.CertificateRegistryMBean", "weblogic.security.providers.pk.CertificateRegistryMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.saml.registry.SAMLRelyingPartyRegistryMBean", "weblogic.security.providers.saml.registry.SAMLRelyingPartyRegistryMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.ReadOnlySQLAuthenticatorMBean", "weblogic.security.providers.authentication.ReadOnlySQLAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.credentials.DefaultCredentialMapperMBean", "weblogic.security.providers.credentials.DefaultCredentialMapperMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.DefaultIdentityAsserterMBean", "weblogic.security.providers.authentication.DefaultIdentityAsserterMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.saml.registry.SAMLAssertingPartyRegistryMBean", "weblogic.security.providers.saml.registry.SAMLAssertingPartyRegistryMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.pk.DefaultKeyStoreMBean", "weblogic.security.providers.pk.DefaultKeyStoreMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.pk.WebLogicCertPathProviderMBean", "weblogic.security.providers.pk.WebLogicCertPathProviderMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.NovellAuthenticatorMBean", "weblogic.security.providers.authentication.NovellAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.WindowsNTAuthenticatorMBean", "weblogic.security.providers.authentication.WindowsNTAuthenticatorMBeanImplBeanInfo");
    interfaceMap.put("weblogic.security.providers.authentication.NegotiateIdentityAsserterMBean", "weblogic.security.providers.authentication.NegotiateIdentityAsserterMBeanImplBeanInfo");
  }

  //interfaces that have a role info
  private static final java.util.ArrayList roleInfoList;

  static {
    // The capacity of 9 matches the number of names added below, so the backing array is never
    // grown.
    roleInfoList = new java.util.ArrayList(9);

    // All nine names are authenticator interfaces that also appear as keys in interfaceMap. The
    // list keeps this insertion order, and getInterfacesWithRoleInfo returns the names in the same
    // order.
    roleInfoList.add("weblogic.security.providers.authentication.OpenLDAPAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.IPlanetAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.SQLAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.ActiveDirectoryAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.LDAPAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.DefaultAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.ReadOnlySQLAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.NovellAuthenticatorMBean");
    roleInfoList.add("weblogic.security.providers.authentication.WindowsNTAuthenticatorMBean");
  }

  //singleton instance of this factory
  private static final CSSWLSECURITYPROVIDERSBeanInfoFactory SINGLETON =
      new CSSWLSECURITYPROVIDERSBeanInfoFactory();

  /**
   * Retrieves the singleton instance of this factory.
   * @return an instance of a class implementing the weblogic.utils.codegen.ImplementationFactory interface.
   */
  public static final weblogic.utils.codegen.ImplementationFactory getInstance() {
    // The instance is created once during class initialization, so every call returns the same
    // object. The declared return type is the broader ImplementationFactory, even though this
    // class implements the role-info factory interface.
    return SINGLETON;
  }

  /**
   * Returns the name of the BeanInfo implementation class that is mapped to
   * the specified interface.
   * @param interfaceName - name of the MBean interface class
   * @return name of the BeanInfo implementation class mapped to the interface, or null if none exists.
   */
  public java.lang.String getImplementationClassName(String interfaceName) {
    // The lookup needs an exact, case-sensitive match on the full interface name. For example,
    // "weblogic.security.providers.pk.DefaultKeyStoreMBean" yields
    // "weblogic.security.providers.pk.DefaultKeyStoreMBeanImplBeanInfo". An unknown name, a simple
    // class name or null yields null, because HashMap allows a null key.
    return (String)interfaceMap.get(interfaceName);
  }

  /**
   * Retrieves all interfaces that have a BeanInfo implementation
   * mapped to them.
   * @return an array of strings representing the names of the interfaces.
   */
  public String[] getInterfaces() {
    // The key set is a live view of the map. Its iteration order depends on hashing, so the
    // returned array is not in the order the entries were put.
    java.util.Set keys = interfaceMap.keySet();
    // The array is sized exactly to the key count and then filled, so each call returns a new
    // 37-element array. Changing that array does not affect the map.
    return (String[]) keys.toArray(new String[keys.size()]);
  }

  /**
   * Retrieves the interfaces that have a roleinfo implementation associated
   * with them.
   * @return the names of the interface classes/'logical' mbean classes that have a
   * role info implementation associated with them.
   */
  public String[] getInterfacesWithRoleInfo() {
    // Each call copies the list into a new 9-element array in insertion order. Callers may modify
    // the result without changing roleInfoList.
    return (String[]) roleInfoList.toArray(new String[roleInfoList.size()]);
  }

  /**
   * Returns the same fixed digit string on every call. Nothing in this class derives, parses or
   * compares the value, so any meaning it has comes from the callers that read it.
   */
  public java.lang.String getRoleInfoImplementationFactoryTimestamp() {
    return "1228750542720";
  }
}
