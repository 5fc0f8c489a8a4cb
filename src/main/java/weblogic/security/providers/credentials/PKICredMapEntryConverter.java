/*
 * Translates between store entries and PKIResourceMap objects for PKI credential mappings.
 * convert(Entry) reads the domain, realm, type and cn from the entry's DN and the remaining fields
 * from its attributes, encrypting a keystore alias password that is not yet encrypted.
 * convert(PKIResourceMap, boolean) builds the DN and attributes back from the map, and decrypts
 * the password only when a clear export is requested. Both directions use the same encryptor, so a
 * password encrypted on reading can be decrypted on export.
 */
package weblogic.security.providers.credentials;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.security.store.data.PKIResourceMap;
import com.bea.common.store.bootstrap.Entry;
import com.bea.common.store.bootstrap.EntryConverter;
import com.bea.security.providers.utils.LdiftEntry;

public class PKICredMapEntryConverter implements EntryConverter {

  /**
   * Only entries carrying this object class are turned into a PKIResourceMap, and export writes it
   * as an objectClass next to top.
   */
  private static final String PKI_RESOURCE_MAP_OBJECTCLASS = "pkiResourceMap";
  /**
   * This value and RESOURCE_MAPPING_OU form the fixed middle of the DN that export builds between
   * the type and the realm.
   */
  private static final String PKI_CREDENTIAL_MAP_OU = "PKICredentialMap";
  private static final String RESOURCE_MAPPING_OU = "ResourceMapping";
  private static final String CERTIFICATE_TYPE_NAME = "PublicCertificate";
  private static final String KEY_PAIR_TYPE_NAME = "KeyPair";
  private static final String RESOURCE_NAME = "resourceName";
  private static final String PRINCIPAL_NAME = "principalName";
  private static final String PRINCIPAL_IS_USER = "principalNameIsUser";
  private static final String CREDENTIAL_ACTION = "credentialAction";
  private static final String KEYSTORE_ALIAS_NAME = "keystoreAliasName";
  private static final String KEYSTORE_ENTRY_PASS = "keystoreAliasPassword";
  private static final String WLS_CREATOR_INFO = "wlsCreatorInfo";
  private static final String WLS_COLLECTION_NAME = "wlsCollectionName";

  protected LoggerSpi logger;
  protected LegacyEncryptorSpi encryptor;

 /**
  * The encryptor is consulted only when an entry carries a keystore alias password.
  */
 public PKICredMapEntryConverter(LoggerSpi logger, LegacyEncryptorSpi encryptor) {
    this.logger = logger;
    this.encryptor = encryptor;
    }


    /**
     * Reading from the store: the keystore alias password is stored encrypted; one that arrives
     * already encrypted is kept as it is.
     */
    public Object convert(Entry e) {
        LdiftEntry entry = new LdiftEntry(e);

        // Entries of any other object class fall through to the null return.
        if (entry.isEntryClass(PKI_RESOURCE_MAP_OBJECTCLASS)) {
            String domainName = entry.getDNAttributeValue("dc");
            // The realm is the last ou in the DN. For example,
            // cn=X,ou=KeyPair,ou=ResourceMapping,ou=PKICredentialMap,ou=myrealm,dc=mydomain gives
            // type KeyPair, realm myrealm and domain mydomain.
            String realmName = entry.getLastDNAttributeValue("ou");
            String typeName = null;
            // KeyPair is tested first, so a DN holding both type values is read as a key pair.
            if (entry.containsDNAttributeValue("ou", KEY_PAIR_TYPE_NAME)) {
                typeName = KEY_PAIR_TYPE_NAME;
            }
            else if (entry.containsDNAttributeValue("ou", CERTIFICATE_TYPE_NAME)) {
                typeName = CERTIFICATE_TYPE_NAME;
            }
            else { // ldap entry data is corrupted
                throw new IllegalArgumentException("Unexpected typeName in pkiResourceMap entry");
            }
            // Values written escaped are read back unescaped, while principalNameIsUser and
            // wlsCreatorInfo are written and read without escaping.
            String cn = entry.getUnescapedDNAttributeValue("cn");
            String resourceName = entry.getUnescapedStringAttributeValue(RESOURCE_NAME);
            String principalName = entry.getUnescapedStringAttributeValue(PRINCIPAL_NAME);
            String principalNameIsUser = entry.getStringAttributeValue(PRINCIPAL_IS_USER);
            String keystoreAliasName = entry.getUnescapedStringAttributeValue(KEYSTORE_ALIAS_NAME);
            // encrypt entry password
            String keystoreAliasPassword = entry.getUnescapedStringAttributeValue(KEYSTORE_ENTRY_PASS);
            // An absent password stays null and is not encrypted, and an encrypted one is not
            // encrypted twice.
            if (keystoreAliasPassword != null && !encryptor.isEncrypted(keystoreAliasPassword)) {
                try {
                    keystoreAliasPassword = encryptor.encryptString( keystoreAliasPassword );
                } catch (Exception ex) {
                    // A failed encryption aborts the whole conversion, wrapping the cause, so no
                    // map is returned with its password in an unknown form.
                    throw new IllegalArgumentException("Failed to encrypt keystoreAliasPassword",  ex);
                } 
            }
            
            String credentialAction = entry.getUnescapedStringAttributeValue(CREDENTIAL_ACTION);
            String wlsCreatorInfo = entry.getStringAttributeValue(WLS_CREATOR_INFO);
            String wlsCollectionName = entry.getUnescapedStringAttributeValue(WLS_COLLECTION_NAME);
            PKIResourceMap pc = null;
            // The constructor takes the identifying fields, and the optional ones are set
            // afterwards and may be null.
            pc = new PKIResourceMap(domainName, realmName, typeName, cn, resourceName,
                                                              principalName, principalNameIsUser, keystoreAliasName);
            pc.setCredentialAction(credentialAction);
            pc.setKeystoreAliasPassword(keystoreAliasPassword);
            pc.setWlsCreatorInfo(wlsCreatorInfo);
            pc.setWlsCollectionName(wlsCollectionName);
            return pc;

        }

        return null;
    }
  

  public Entry convert(PKIResourceMap rm, boolean isClearPasswordExport) {
    LdiftEntry entry = new LdiftEntry();
    // DN parts are added from cn outward: type, ResourceMapping, PKICredentialMap, realm, then
    // domain.
    entry.addEscapedDNAttribute("cn", rm.getCn());
    
    entry.addDNAttribute("ou", rm.getTypeName());
    entry.addDNAttribute("ou", RESOURCE_MAPPING_OU);
    entry.addDNAttribute("ou", PKI_CREDENTIAL_MAP_OU);
    entry.addDNAttribute("ou", rm.getRealmName());
    entry.addDNAttribute("dc", rm.getDomainName());
    // This must follow the last addDNAttribute so that the DN string includes every part.
    entry.updateDNStringAttribute();

    entry.addAttribute("objectClass", "top");
    entry.addAttribute("objectClass", PKI_RESOURCE_MAP_OBJECTCLASS);
    entry.addEscapedAttribute(RESOURCE_NAME, rm.getResourceName());
    entry.addEscapedAttribute(PRINCIPAL_NAME, rm.getPrincipalName());
    entry.addEscapedAttribute("cn", rm.getCn());
    entry.addAttribute(PRINCIPAL_IS_USER, rm.isPrincipalNameIsUser());
    entry.addEscapedAttribute(KEYSTORE_ALIAS_NAME, rm.getKeystoreAliasName());
    // decrypt password if called for
    String keystoreAliasPassword = rm.getKeystoreAliasPassword();
    // Without a clear export, the stored value is written unchanged, and a null password skips
    // decryption either way.
    if ( isClearPasswordExport && (keystoreAliasPassword != null )) {
          try {
            keystoreAliasPassword = encryptor.decryptString( keystoreAliasPassword );
          } catch (Exception ex) {
              throw new IllegalArgumentException("Failed to encrypt keystoreAliasPassword", ex);
          }
    }
    entry.addEscapedAttribute(KEYSTORE_ENTRY_PASS, keystoreAliasPassword);
    entry.addEscapedAttribute(CREDENTIAL_ACTION, rm.getCredentialAction());
    entry.addAttribute(WLS_CREATOR_INFO, rm.getWlsCreatorInfo());
    entry.addEscapedAttribute(WLS_COLLECTION_NAME, rm.getWlsCollectionName());


    return entry;
  }


}
