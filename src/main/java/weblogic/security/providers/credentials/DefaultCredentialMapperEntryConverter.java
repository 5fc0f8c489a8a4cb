/*
 * Converts between bootstrap store entries and credential-mapper data objects, in both directions.
 * The inbound convert wraps an Entry in an LdiftEntry and chooses by object class whether to build
 * a password credential map or a resource map. Domain and realm come from the constructor, and any
 * other class yields null. The outbound overloads build an LdiftEntry whose DN is cn, an ou, the
 * realm and the domain. Resource maps point to their credential map through a DN string, which on
 * import is parsed back into a stub map that holds only cn, domain and realm.
 */
package weblogic.security.providers.credentials;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.ProvidersLogger;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.security.store.data.PasswordCredentialMap;
import com.bea.common.security.store.data.ResourceMap;
import com.bea.common.store.bootstrap.Entry;
import com.bea.common.store.bootstrap.EntryConverter;
import com.bea.security.providers.utils.LdiftEntry;

import java.util.LinkedHashMap;
import java.util.List;

public class DefaultCredentialMapperEntryConverter implements EntryConverter {

	private static String RESOURCE_MAP_OBJECTCLASS = "resourceMap";
	
	private static String CREDENTIAL_MAP_OBJECTCLASS = "passwordCredentialMap";
	
	private static String CREDENTIAL_MAPS_OU  = "CredentialMaps";
	
	private static String RESOURCE_MAPS_OU  = "ResourceMaps";
	
	private static final String PRINCIPAL_NAME = "principalName";
	
	private static final String PRINCIPAL_PASSWORD = "principalPassword";
	
	private static final String CREDMAP_REF = "credentialMapRef";
	
	private static final String RESOURCE_NAME = "resourceName";

	private static final String APPLICATION_NAME = "applicationName";
	
	private static final String MODULE_NAME = "moduleName";
	
	private static final String WLS_CREATOR_INFO = "wlsCreatorInfo";
	
	private static final String WLS_COLLECTION_NAME = "wlsCollectionName";
	
	/**
	 * Domain and realm are stamped onto every object that convert(Entry) builds, including the
	 * stub credential map; they are never read from the entry itself.
	 */
	private String domainName = null;
	
	private String realmName = null;
	
	private LoggerSpi logger = null;
	
	/**
	 * Used in both directions: it encrypts plain passwords on import and decrypts them on export
	 * when clear export is requested.
	 */
	private LegacyEncryptorSpi encryptor = null;
	
	public DefaultCredentialMapperEntryConverter(String domainName, String realmName, 
			LoggerSpi logger, LegacyEncryptorSpi encryptor){
		this.domainName = domainName;
		this.realmName = realmName;
		this.logger = logger;
		this.encryptor = encryptor;
	}
	
	public Object convert(Entry e) {
		LdiftEntry entry = new LdiftEntry(e);
		if (entry.isEntryClass(DefaultCredentialMapperEntryConverter.CREDENTIAL_MAP_OBJECTCLASS)){
			PasswordCredentialMap pcm = new PasswordCredentialMap();
			pcm.setDomainName(this.domainName);
			pcm.setRealmName(this.realmName);
			pcm.setCn(entry.getUnescapedStringAttributeValue("cn"));
			pcm.setPrincipalName(entry.getUnescapedStringAttributeValue(PRINCIPAL_NAME));
			
			// The binary form of the password attribute is tried first, and the plain string
			// attribute is the fallback when no binary value exists.
			String password = entry.getUnescapedBinaryAttributeStringValue(PRINCIPAL_PASSWORD);
			if (password == null)
				password = entry.getUnescapedStringAttributeValue(PRINCIPAL_PASSWORD);
			
			// Only plain passwords are encrypted, so a value that is already encrypted is stored
			// unchanged and is not encrypted twice. A null password is kept as null.
			if (password != null && ! encryptor.isEncrypted(password)){
				try {
					password = encryptor.encryptString(password);
				} catch (Exception ex) {
					if (logger.isDebugEnabled())
						logger.debug("Exception while ecrypting principalPassword attribute", 
								ex);
					// An encryption failure is rethrown unchecked, which aborts conversion of this
					// entry rather than storing a plain password.
					throw new RuntimeException(ex.getMessage(), ex);
				}
			}
			
			pcm.setPrincipalPassword(password);
			// These attributes are read without unescaping, while cn, principalName and
			// wlsCollectionName are unescaped. This mirrors the outbound side, which adds only
			// those three with addEscapedAttribute.
			pcm.setResourceName(entry.getStringAttributeValue(RESOURCE_NAME));
			pcm.setModuleName(entry.getStringAttributeValue(MODULE_NAME));
			pcm.setApplicationName(entry.getStringAttributeValue(APPLICATION_NAME));
			pcm.setWlsCollectionName(entry.getUnescapedStringAttributeValue(WLS_COLLECTION_NAME));
			pcm.setWlsCreatorInfo(entry.getStringAttributeValue(WLS_CREATOR_INFO));
			return pcm;
		} else if (entry.isEntryClass(DefaultCredentialMapperEntryConverter.RESOURCE_MAP_OBJECTCLASS)){
			ResourceMap rsm = new ResourceMap();
			rsm.setCn(entry.getUnescapedStringAttributeValue("cn"));
			rsm.setDomainName(this.domainName);
			rsm.setRealmName(this.realmName);
			rsm.setPrincipalName(entry.getUnescapedStringAttributeValue(PRINCIPAL_NAME));
			rsm.setResourceName(entry.getStringAttributeValue(RESOURCE_NAME));
			rsm.setApplicationName(entry.getStringAttributeValue(APPLICATION_NAME));
			rsm.setModuleName(entry.getStringAttributeValue(MODULE_NAME));
			rsm.setWlsCollectionName(entry.getUnescapedStringAttributeValue(WLS_COLLECTION_NAME));
			rsm.setWlsCreatorInfo(entry.getStringAttributeValue(WLS_CREATOR_INFO));
			// The reference is required: a resource map entry without credentialMapRef makes
			// generatePasswordCredentialMap throw IllegalArgumentException.
			String credentialMapRef = entry.getStringAttributeValue(CREDMAP_REF);
			rsm.setCredentialMapRef(this.generatePasswordCredentialMap(credentialMapRef));
			return rsm;
		}
			
		
		return null;
	}
	
	/**
	 * Turns a DN string into a stub credential map that carries just enough to identify the
	 * referenced map: cn, plus this converter's domain and realm.
	 */
	private PasswordCredentialMap generatePasswordCredentialMap(String credentialMapRef){
		if (credentialMapRef == null) {
			throw new IllegalArgumentException(ProvidersLogger.getNullParameterSuppliedToMethod("credential map reference", "generatePasswordCredentialMap"));
		} 
		LinkedHashMap dnAttributes = LdiftEntry.parseDN(credentialMapRef);
		PasswordCredentialMap pcm = new PasswordCredentialMap();
		pcm.setDomainName(this.domainName);
		pcm.setRealmName(this.realmName);
		// Only the first cn value of the DN is used. For a reference whose first cn is db1, the
		// stub gets cn db1 after LDAP unescaping, and the ou and dc parts of the DN are ignored.
		List cnAttributes = (List) dnAttributes.get("cn");
		if (cnAttributes.size() > 0){
			String cn = (String)cnAttributes.get(0);
			pcm.setCn(LdiftEntry.unescapeLDAPSpecialCharacters(cn));
		}
		return pcm;
	}
	
	public Entry convert(PasswordCredentialMap pcm, boolean clearPasswordExport) {
		LdiftEntry entry = new LdiftEntry();
		entry.addEscapedDNAttribute("cn", pcm.getCn());
		entry.addDNAttribute("ou", DefaultCredentialMapperEntryConverter.CREDENTIAL_MAPS_OU);
		entry.addDNAttribute("ou", pcm.getRealmName());
		entry.addDNAttribute("dc", pcm.getDomainName());
		// Called after all four DN parts are added, so the DN string covers cn, CredentialMaps,
		// realm and domain in that order.
		entry.updateDNStringAttribute();
		entry.addAttribute("objectClass", "top");
		entry.addAttribute("objectClass", "credentialMap");
		// Of the three object classes, the inbound convert checks only this one to recognise a
		// credential map.
		entry.addAttribute("objectClass", DefaultCredentialMapperEntryConverter.CREDENTIAL_MAP_OBJECTCLASS);
		entry.addEscapedAttribute("cn", pcm.getCn());
		entry.addAttribute(RESOURCE_NAME, pcm.getResourceName());
		entry.addAttribute(APPLICATION_NAME, pcm.getApplicationName());
		entry.addAttribute(MODULE_NAME, pcm.getModuleName());
		entry.addEscapedAttribute(PRINCIPAL_NAME, pcm.getPrincipalName());
		
		String principalPassword = pcm.getPrincipalPassword();
		// With clear export, the stored encrypted value is decrypted before writing; otherwise the
		// value is written exactly as stored. A null password skips decryption.
		if (clearPasswordExport && principalPassword != null){
			try {
				principalPassword = encryptor.decryptString(principalPassword);
			} catch (Exception ex) {
				// A decryption failure surfaces as IllegalArgumentException carrying the original
				// message.
				throw new IllegalArgumentException(ProvidersLogger.getCouldNotDecryptPassword(ex.getMessage()));
			}
		}
		entry.addEscapedBinaryAttribute(PRINCIPAL_PASSWORD, principalPassword);
		entry.addAttribute(WLS_CREATOR_INFO, pcm.getWlsCreatorInfo());
		entry.addEscapedAttribute(WLS_COLLECTION_NAME, pcm.getWlsCollectionName());
		return entry;
	}
	
	public Entry convert(ResourceMap rm, boolean clearPasswordExport) {
		LdiftEntry entry = new LdiftEntry();
		entry.addEscapedDNAttribute("cn", rm.getCn());
		entry.addDNAttribute("ou", RESOURCE_MAPS_OU);
		entry.addDNAttribute("ou", rm.getRealmName());
		entry.addDNAttribute("dc", rm.getDomainName());
		entry.updateDNStringAttribute();
		entry.addAttribute("objectClass", "top");
		entry.addAttribute("objectClass", RESOURCE_MAP_OBJECTCLASS);
		entry.addEscapedAttribute("cn", rm.getCn());
		entry.addAttribute(RESOURCE_NAME, rm.getResourceName());
		entry.addAttribute(APPLICATION_NAME, rm.getApplicationName());
		entry.addAttribute(MODULE_NAME, rm.getModuleName());
		entry.addEscapedAttribute(PRINCIPAL_NAME, rm.getPrincipalName());
		entry.addAttribute(WLS_CREATOR_INFO, rm.getWlsCreatorInfo());
		entry.addEscapedAttribute(WLS_COLLECTION_NAME, rm.getWlsCollectionName());
		// DN of the referenced credential map, stored as the credentialMapRef attribute
		PasswordCredentialMap pcm = rm.getCredentialMapRef();
		// This second entry exists only to produce a DN string. It uses the CredentialMaps ou, so
		// the reference matches the DN that the credential map overload gives the same map.
		LdiftEntry rmEntry = new LdiftEntry();
		rmEntry.addEscapedDNAttribute("cn", pcm.getCn());
		rmEntry.addDNAttribute("ou", CREDENTIAL_MAPS_OU);
		rmEntry.addDNAttribute("ou", pcm.getRealmName());
		rmEntry.addDNAttribute("dc", pcm.getDomainName());
		String credMapRef = rmEntry.makeDNAttribute();
		entry.addAttribute(CREDMAP_REF, credMapRef);
		return entry;
	}

}
