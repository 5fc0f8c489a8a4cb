/*
 * Holds the LDAP X.509 identity asserter's settings as a descriptor bean in which each property
 * has a fixed integer index. The setters, the set flags, diffing, update application, copying and
 * XML element mapping all use that index. The constructors fill every default through
 * _initializeProperty(-1). Each setter stores the new value and then hands the index, the old
 * value and the new value to _postSet, and each isXxxSet asks _isSet with the same index. The
 * nested Helper maps names to indexes and back and drives diff, update and copy, while
 * SchemaHelper and SchemaHelper2 map XML element names to the same indexes, so an index must agree
 * across all of these switches.
 */
package weblogic.security.providers.authentication;

import java.io.Serializable;
import java.util.List;
import javax.management.InvalidAttributeValueException;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.security.authentication.IdentityAsserterMBeanImpl;

/**
 * Descriptor bean for the LDAP X.509 identity asserter: the directory it searches (Host, Port,
 * SSLEnabled, Principal and Credential, the last kept only encrypted), how a certificate maps to an
 * entry (CertificateMapping, UserFilterAttributes, CertificateAttribute) and the name it gives
 * (UsernameAttribute). It declares properties 2-7 and 10-23 and leaves all other indexes to
 * IdentityAsserterMBeanImpl.
 */
public class LDAPX509IdentityAsserterMBeanImpl extends IdentityAsserterMBeanImpl implements LDAPX509IdentityAsserterMBean, Serializable {

	/**
	 * The fields have no initializers; their starting values come only from _initializeProperty,
	 * which both constructors call.
	 */
	private String _ProviderClassName;
	private String _Description;
	private String _Version;
	private String _Name;
	/**
	 * Never null after construction: the default is a one-element array and the setter turns null
	 * into an empty array.
	 */
	private String[] _SupportedTypes;
	private String _CertificateAttribute;
	private String _CertificateMapping;
	private String _UsernameAttribute;
	private String[] _UserFilterAttributes;
	private String _Host;
	/**
	 * setPort does no range check, so any int reaches this field unchanged.
	 */
	private int _Port;
	private boolean _SSLEnabled;
	private String _Principal;
	/**
	 * The only storage behind both Credential (index 18) and CredentialEncrypted (index 19); no
	 * plain-text field exists.
	 */
	private byte[] _CredentialEncrypted;
	private boolean _CacheEnabled;
	private int _CacheSize;
	private int _CacheTTL;
	private int _ConnectionRetryLimit;

	/**
	 * Sets up the root bean from getDescriptor() first and then assigns every local default, so a
	 * new bean starts with all of this class's properties at their defaults.
	 */
	public LDAPX509IdentityAsserterMBeanImpl() {
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	/**
	 * Nests this bean under parent at parentProperty through the superclass, then does the same
	 * root and default setup as the no-argument constructor.
	 */
	public LDAPX509IdentityAsserterMBeanImpl(DescriptorBean parent, int parentProperty) {
		super(parent, parentProperty);
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	public String getProviderClassName() { return _ProviderClassName; }
	public boolean isProviderClassNameSet() { return _isSet(2); }
	/**
	 * Every setter here follows one pattern: keep the old value, store the new one, then call
	 * _postSet with the property index. The index passed must match the one used in isXxxSet,
	 * Helper and the element-name switches.
	 */
	public void setProviderClassName(String value) throws InvalidAttributeValueException {
		String _oldVal = _ProviderClassName;  _ProviderClassName = value;  _postSet(2, _oldVal, value);
	}

	public String getDescription() { return _Description; }
	public boolean isDescriptionSet() { return _isSet(3); }
	public void setDescription(String value) throws InvalidAttributeValueException {
		String _oldVal = _Description;  _Description = value;  _postSet(3, _oldVal, value);
	}

	public String getVersion() { return _Version; }
	public boolean isVersionSet() { return _isSet(4); }
	public void setVersion(String value) throws InvalidAttributeValueException {
		String _oldVal = _Version;  _Version = value;  _postSet(4, _oldVal, value);
	}

	public String getName() { return _Name; }
	public boolean isNameSet() { return _isSet(6); }
	public void setName(String value) throws InvalidAttributeValueException {
		// Trims before storing, so "  LDAPX509IdentityAsserter " is stored and diffed as
		// "LDAPX509IdentityAsserter"; null stays null.
		if (value != null) value = value.trim();
		String _oldVal = _Name;  _Name = value;  _postSet(6, _oldVal, value);
	}

	public String[] getSupportedTypes() { return _SupportedTypes; }
	public boolean isSupportedTypesSet() { return _isSet(7); }
	public void setSupportedTypes(String[] value) throws InvalidAttributeValueException {
		// Null becomes an empty array, then _ensureNonNullElements checks the entries. The array
		// is stored as given and getSupportedTypes returns that same reference, which is why
		// finishCopy clones it.
		value = (value == null ? new String[0] : value); _getHelper()._ensureNonNullElements(value);
		String[] _oldVal = _SupportedTypes;  _SupportedTypes = value;  _postSet(7, _oldVal, value);
	}

	public String getCertificateAttribute() { return _CertificateAttribute; }
	public boolean isCertificateAttributeSet() { return _isSet(10); }
	public void setCertificateAttribute(String value) throws InvalidAttributeValueException {
		String _oldVal = _CertificateAttribute;  _CertificateAttribute = value;  _postSet(10, _oldVal, value);
	}

	public String getCertificateMapping() { return _CertificateMapping; }
	public boolean isCertificateMappingSet() { return _isSet(11); }
	public void setCertificateMapping(String value) throws InvalidAttributeValueException {
		String _oldVal = _CertificateMapping;  _CertificateMapping = value;  _postSet(11, _oldVal, value);
	}

	public String getUsernameAttribute() { return _UsernameAttribute; }
	public boolean isUsernameAttributeSet() { return _isSet(12); }
	public void setUsernameAttribute(String value) throws InvalidAttributeValueException {
		String _oldVal = _UsernameAttribute;  _UsernameAttribute = value;  _postSet(12, _oldVal, value);
	}

	public String[] getUserFilterAttributes() { return _UserFilterAttributes; }
	public boolean isUserFilterAttributesSet() { return _isSet(13); }
	public void setUserFilterAttributes(String[] value) throws InvalidAttributeValueException {
		// The same null-to-empty rule as SupportedTypes applies, so a null argument leaves an
		// empty filter list rather than the default {"cn=subject.CN"}.
		value = (value == null ? new String[0] : value); _getHelper()._ensureNonNullElements(value);
		String[] _oldVal = _UserFilterAttributes;  _UserFilterAttributes = value;  _postSet(13, _oldVal, value);
	}

	public String getHost() { return _Host; }
	public boolean isHostSet() { return _isSet(14); }
	public void setHost(String value) throws InvalidAttributeValueException {
		String _oldVal = _Host;  _Host = value;  _postSet(14, _oldVal, value);
	}

	public int getPort() { return _Port; }
	public boolean isPortSet() { return _isSet(15); }
	public void setPort(int value) throws InvalidAttributeValueException {
		int _oldVal = _Port;  _Port = value;  _postSet(15, _oldVal, value);
	}

	public boolean isSSLEnabled() { return _SSLEnabled; }
	public boolean isSSLEnabledSet() { return _isSet(16); }
	public void setSSLEnabled(boolean value) throws InvalidAttributeValueException {
		boolean _oldVal = _SSLEnabled;  _SSLEnabled = value;  _postSet(16, _oldVal, value);
	}

	public String getPrincipal() { return _Principal; }
	public boolean isPrincipalSet() { return _isSet(17); }
	public void setPrincipal(String value) throws InvalidAttributeValueException {
		String _oldVal = _Principal;  _Principal = value;  _postSet(17, _oldVal, value);
	}

	/**
	 * Derived, not stored: decrypts under the name "Credential" whatever getCredentialEncrypted
	 * returns, and gives null when no encrypted bytes are held, as is the case right after
	 * construction.
	 */
	public String getCredential() {
		byte[] encrypted = getCredentialEncrypted();
		return encrypted == null ? null : _decrypt("Credential", encrypted);
	}
	/**
	 * Set-ness is asked of index 18, although setCredential itself only reaches _postSet with
	 * index 19 through setCredentialEncrypted.
	 */
	public boolean isCredentialSet() { return _isSet(18); }
	/**
	 * Only the encrypted form is stored; null clears it.
	 */
	public void setCredential(String value) throws InvalidAttributeValueException {
		// Encrypts under the same "Credential" name that getCredential decrypts with; the two
		// names must match for a value to round-trip.
		setCredentialEncrypted(value == null ? null : _encrypt("Credential", value));
	}

	/**
	 * Returns _cloneArray's result for the stored bytes rather than the field itself;
	 * getCredential, computeDiff and finishCopy all read the bytes through here.
	 */
	public byte[] getCredentialEncrypted() { return _getHelper()._cloneArray(_CredentialEncrypted); }
	public boolean isCredentialEncryptedSet() { return _isSet(19); }
	public void setCredentialEncrypted(byte[] value) {
		byte[] _oldVal = _CredentialEncrypted;
		// _clearArray is applied to the outgoing array before the field is replaced, and the field
		// then holds _cloneArray's result for value rather than the caller's reference.
		_getHelper()._clearArray(_CredentialEncrypted);
		_CredentialEncrypted = _getHelper()._cloneArray(value);
		_postSet(19, _oldVal, value);
	}

	public boolean isCacheEnabled() { return _CacheEnabled; }
	public boolean isCacheEnabledSet() { return _isSet(20); }
	public void setCacheEnabled(boolean value) throws InvalidAttributeValueException {
		boolean _oldVal = _CacheEnabled;  _CacheEnabled = value;  _postSet(20, _oldVal, value);
	}

	public int getCacheSize() { return _CacheSize; }
	public boolean isCacheSizeSet() { return _isSet(21); }
	public void setCacheSize(int value) throws InvalidAttributeValueException {
		int _oldVal = _CacheSize;  _CacheSize = value;  _postSet(21, _oldVal, value);
	}

	public int getCacheTTL() { return _CacheTTL; }
	public boolean isCacheTTLSet() { return _isSet(22); }
	public void setCacheTTL(int value) throws InvalidAttributeValueException {
		int _oldVal = _CacheTTL;  _CacheTTL = value;  _postSet(22, _oldVal, value);
	}

	public int getConnectionRetryLimit() { return _ConnectionRetryLimit; }
	public boolean isConnectionRetryLimitSet() { return _isSet(23); }
	public void setConnectionRetryLimit(int value) throws InvalidAttributeValueException {
		int _oldVal = _ConnectionRetryLimit;  _ConnectionRetryLimit = value;  _postSet(23, _oldVal, value);
	}

	/**
	 * An index this class declares is reset to its default by _initializeProperty and then marked
	 * unset; for example, _unSet(15) puts _Port back to 389. Any other index, such as 5 or 18,
	 * makes _initializeProperty return false and is passed to the superclass.
	 */
	protected void _unSet(int idx) { if (!_initializeProperty(idx)) super._unSet(idx); else _markSet(idx, false); }
	/**
	 * Supplies the nested Helper, which knows this class's indexes and defers the rest to
	 * IdentityAsserterMBeanImpl.Helper.
	 */
	protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

	/**
	 * Sets the defaults; index -1 sets them all, any other index only its own and says whether
	 * this class declares it.
	 */
	private boolean _initializeProperty(int idx) {
		// initOne is false only for -1. Then no case returns early, so control enters at case -1
		// and falls through every case from 2 to 23, assigning all defaults in one pass. A single
		// index such as 21 sets _CacheSize to 32 and returns at once.
		final boolean initOne = idx > -1;
		switch (idx) {
			case -1:
			case 2:
				_ProviderClassName = "weblogic.security.providers.authentication.LDAPX509IdentityAsserterProviderImpl";
				if (initOne) return true;
			case 3:
				_Description = "LDAP X.509 Identity Assertion Provider";
				if (initOne) return true;
			case 4:
				_Version = "1.0";
				if (initOne) return true;
			case 6:
				_Name = "LDAPX509IdentityAsserter";
				if (initOne) return true;
			case 7:
				// Each reset builds a new array rather than reusing one that another bean could
				// hold.
				_SupportedTypes = new String[] { "X.509" };
				if (initOne) return true;
			case 10:
				_CertificateAttribute = "userCertificate";
				if (initOne) return true;
			case 11:
				_CertificateMapping = "ou=people,o=subject.O";
				if (initOne) return true;
			case 12:
				_UsernameAttribute = "uid";
				if (initOne) return true;
			case 13:
				_UserFilterAttributes = new String[] { "cn=subject.CN" };
				if (initOne) return true;
			case 14:
				_Host = "localhost";
				if (initOne) return true;
			case 15:
				_Port = 389;
				if (initOne) return true;
			case 16:
				_SSLEnabled = false;
				if (initOne) return true;
			case 17:
				_Principal = "";
				if (initOne) return true;
			case 19:
				// Index 18 has no case because Credential has no field; resetting index 19 is also
				// what makes getCredential return null.
				_CredentialEncrypted = null;
				if (initOne) return true;
			case 20:
				_CacheEnabled = true;
				if (initOne) return true;
			case 21:
				_CacheSize = 32;
				if (initOne) return true;
			case 22:
				_CacheTTL = 60;
				if (initOne) return true;
			case 23:
				_ConnectionRetryLimit = 1;
				if (initOne) return true;
				// Reached only from -1 after all defaults are assigned, since a single-index call
				// has already returned on the line above.
				return true;
			// Any index not declared here, such as 5, 8, 9 or 18, returns false so that _unSet
			// passes it to the superclass.
			default:
				return false;
		}
	}

	/**
	 * Translates between property names and indexes and performs diff, update and copy for this
	 * class's properties, handing anything else to IdentityAsserterMBeanImpl.Helper; bean is the
	 * instance it serves.
	 */
	protected static class Helper extends IdentityAsserterMBeanImpl.Helper {
		private LDAPX509IdentityAsserterMBeanImpl bean;

		protected Helper(LDAPX509IdentityAsserterMBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * The reverse of getPropertyIndex; both must pair the same name with each index, for
		 * example 22 with "CacheTTL".
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 2: return "ProviderClassName";
				case 3: return "Description";
				case 4: return "Version";
				case 6: return "Name";
				case 7: return "SupportedTypes";
				case 10: return "CertificateAttribute";
				case 11: return "CertificateMapping";
				case 12: return "UsernameAttribute";
				case 13: return "UserFilterAttributes";
				case 14: return "Host";
				case 15: return "Port";
				case 16: return "SSLEnabled";
				case 17: return "Principal";
				case 18: return "Credential";
				case 19: return "CredentialEncrypted";
				case 20: return "CacheEnabled";
				case 21: return "CacheSize";
				case 22: return "CacheTTL";
				case 23: return "ConnectionRetryLimit";
				default: return super.getPropertyName(propIndex);
			}
		}

		public int getPropertyIndex(String propName) {
			// A switch on a String throws NullPointerException for a null propName before any case
			// is tried.
			switch (propName) {
				case "ProviderClassName": return 2;
				case "Description": return 3;
				case "Version": return 4;
				case "Name": return 6;
				case "SupportedTypes": return 7;
				case "CertificateAttribute": return 10;
				case "CertificateMapping": return 11;
				case "UsernameAttribute": return 12;
				case "UserFilterAttributes": return 13;
				case "Host": return 14;
				case "Port": return 15;
				case "SSLEnabled": return 16;
				case "Principal": return 17;
				case "Credential": return 18;
				case "CredentialEncrypted": return 19;
				case "CacheEnabled": return 20;
				case "CacheSize": return 21;
				case "CacheTTL": return 22;
				case "ConnectionRetryLimit": return 23;
				default: return super.getPropertyIndex(propName);
			}
		}

		/**
		 * Runs the superclass comparison first, then compares each local property by name. When
		 * other is not of this type, the cast throws ClassCastException, and because Exception is
		 * caught here it surfaces wrapped in an AssertionError.
		 */
		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				LDAPX509IdentityAsserterMBeanImpl otherTyped = (LDAPX509IdentityAsserterMBeanImpl) other;
				computeDiff("ProviderClassName", bean.getProviderClassName(), otherTyped.getProviderClassName(), false);
				computeDiff("Description", bean.getDescription(), otherTyped.getDescription(), false);
				computeDiff("Version", bean.getVersion(), otherTyped.getVersion(), false);
				computeDiff("Name", bean.getName(), otherTyped.getName(), false);
				computeDiff("SupportedTypes", bean.getSupportedTypes(), otherTyped.getSupportedTypes(), false);
				computeDiff("CertificateAttribute", bean.getCertificateAttribute(), otherTyped.getCertificateAttribute(), false);
				computeDiff("CertificateMapping", bean.getCertificateMapping(), otherTyped.getCertificateMapping(), false);
				computeDiff("UsernameAttribute", bean.getUsernameAttribute(), otherTyped.getUsernameAttribute(), false);
				computeDiff("UserFilterAttributes", bean.getUserFilterAttributes(), otherTyped.getUserFilterAttributes(), false);
				computeDiff("Host", bean.getHost(), otherTyped.getHost(), false);
				computeDiff("Port", bean.getPort(), otherTyped.getPort(), false);
				computeDiff("SSLEnabled", bean.isSSLEnabled(), otherTyped.isSSLEnabled(), false);
				computeDiff("Principal", bean.getPrincipal(), otherTyped.getPrincipal(), false);
				// Credential is compared as decrypted text and CredentialEncrypted as bytes, both
				// with the final flag true, unlike every other property here.
				computeDiff("Credential", bean.getCredential(), otherTyped.getCredential(), true);
				computeDiff("CredentialEncrypted", bean.getCredentialEncrypted(), otherTyped.getCredentialEncrypted(), true);
				computeDiff("CacheEnabled", bean.isCacheEnabled(), otherTyped.isCacheEnabled(), false);
				computeDiff("CacheSize", bean.getCacheSize(), otherTyped.getCacheSize(), false);
				computeDiff("CacheTTL", bean.getCacheTTL(), otherTyped.getCacheTTL(), false);
				computeDiff("ConnectionRetryLimit", bean.getConnectionRetryLimit(), otherTyped.getConnectionRetryLimit(), false);
			}
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		/**
		 * Both the source and the proposed beans are cast to this class. A RuntimeException passes
		 * through unchanged, while a checked exception, such as InvalidAttributeValueException
		 * from a setter, is wrapped in an AssertionError.
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				LDAPX509IdentityAsserterMBeanImpl original = (LDAPX509IdentityAsserterMBeanImpl) event.getSourceBean();
				LDAPX509IdentityAsserterMBeanImpl proposed = (LDAPX509IdentityAsserterMBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();
				if (update.isDerivedUpdate()) return;
				// Derived updates have already returned with nothing applied. For each name, the
				// setter copies the proposed value onto the original, and only then does
				// _conditionalUnset get the update's unset flag with the matching index.
				// Credential goes through setCredential, so the original re-encrypts the proposed
				// bean's decrypted text, while CredentialEncrypted copies the bytes; an unlisted
				// name goes to the superclass.
				if (prop.equals("ProviderClassName")) { original.setProviderClassName(proposed.getProviderClassName()); original._conditionalUnset(update.isUnsetUpdate(), 2); }
				else if (prop.equals("Description")) { original.setDescription(proposed.getDescription()); original._conditionalUnset(update.isUnsetUpdate(), 3); }
				else if (prop.equals("Version")) { original.setVersion(proposed.getVersion()); original._conditionalUnset(update.isUnsetUpdate(), 4); }
				else if (prop.equals("Name")) { original.setName(proposed.getName()); original._conditionalUnset(update.isUnsetUpdate(), 6); }
				else if (prop.equals("SupportedTypes")) { original.setSupportedTypes(proposed.getSupportedTypes()); original._conditionalUnset(update.isUnsetUpdate(), 7); }
				else if (prop.equals("CertificateAttribute")) { original.setCertificateAttribute(proposed.getCertificateAttribute()); original._conditionalUnset(update.isUnsetUpdate(), 10); }
				else if (prop.equals("CertificateMapping")) { original.setCertificateMapping(proposed.getCertificateMapping()); original._conditionalUnset(update.isUnsetUpdate(), 11); }
				else if (prop.equals("UsernameAttribute")) { original.setUsernameAttribute(proposed.getUsernameAttribute()); original._conditionalUnset(update.isUnsetUpdate(), 12); }
				else if (prop.equals("UserFilterAttributes")) { original.setUserFilterAttributes(proposed.getUserFilterAttributes()); original._conditionalUnset(update.isUnsetUpdate(), 13); }
				else if (prop.equals("Host")) { original.setHost(proposed.getHost()); original._conditionalUnset(update.isUnsetUpdate(), 14); }
				else if (prop.equals("Port")) { original.setPort(proposed.getPort()); original._conditionalUnset(update.isUnsetUpdate(), 15); }
				else if (prop.equals("SSLEnabled")) { original.setSSLEnabled(proposed.isSSLEnabled()); original._conditionalUnset(update.isUnsetUpdate(), 16); }
				else if (prop.equals("Principal")) { original.setPrincipal(proposed.getPrincipal()); original._conditionalUnset(update.isUnsetUpdate(), 17); }
				else if (prop.equals("Credential")) { original.setCredential(proposed.getCredential()); original._conditionalUnset(update.isUnsetUpdate(), 18); }
				else if (prop.equals("CredentialEncrypted")) { original.setCredentialEncrypted(proposed.getCredentialEncrypted()); original._conditionalUnset(update.isUnsetUpdate(), 19); }
				else if (prop.equals("CacheEnabled")) { original.setCacheEnabled(proposed.isCacheEnabled()); original._conditionalUnset(update.isUnsetUpdate(), 20); }
				else if (prop.equals("CacheSize")) { original.setCacheSize(proposed.getCacheSize()); original._conditionalUnset(update.isUnsetUpdate(), 21); }
				else if (prop.equals("CacheTTL")) { original.setCacheTTL(proposed.getCacheTTL()); original._conditionalUnset(update.isUnsetUpdate(), 22); }
				else if (prop.equals("ConnectionRetryLimit")) { original.setConnectionRetryLimit(proposed.getConnectionRetryLimit()); original._conditionalUnset(update.isUnsetUpdate(), 23); }
				else super.applyPropertyUpdate(event, update);
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		/**
		 * Lets the superclass copy its part, then copies each local property only when it is
		 * marked set on this bean and its name is not in excludeProps (null excludes nothing).
		 * Unset or excluded properties keep whatever the initial copy already holds.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				LDAPX509IdentityAsserterMBeanImpl copy = (LDAPX509IdentityAsserterMBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				if ((excludeProps == null || !excludeProps.contains("ProviderClassName")) && bean.isProviderClassNameSet()) copy.setProviderClassName(bean.getProviderClassName());
				if ((excludeProps == null || !excludeProps.contains("Description")) && bean.isDescriptionSet()) copy.setDescription(bean.getDescription());
				if ((excludeProps == null || !excludeProps.contains("Version")) && bean.isVersionSet()) copy.setVersion(bean.getVersion());
				if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet()) copy.setName(bean.getName());
				// The clone is needed because getSupportedTypes returns the bean's own array,
				// which setSupportedTypes would otherwise store in the copy, leaving both beans
				// sharing it; the array is never null here, so clone() is always reachable.
				if ((excludeProps == null || !excludeProps.contains("SupportedTypes")) && bean.isSupportedTypesSet()) copy.setSupportedTypes(bean.getSupportedTypes().clone());
				if ((excludeProps == null || !excludeProps.contains("CertificateAttribute")) && bean.isCertificateAttributeSet()) copy.setCertificateAttribute(bean.getCertificateAttribute());
				if ((excludeProps == null || !excludeProps.contains("CertificateMapping")) && bean.isCertificateMappingSet()) copy.setCertificateMapping(bean.getCertificateMapping());
				if ((excludeProps == null || !excludeProps.contains("UsernameAttribute")) && bean.isUsernameAttributeSet()) copy.setUsernameAttribute(bean.getUsernameAttribute());
				if ((excludeProps == null || !excludeProps.contains("UserFilterAttributes")) && bean.isUserFilterAttributesSet()) copy.setUserFilterAttributes(bean.getUserFilterAttributes().clone());
				if ((excludeProps == null || !excludeProps.contains("Host")) && bean.isHostSet()) copy.setHost(bean.getHost());
				if ((excludeProps == null || !excludeProps.contains("Port")) && bean.isPortSet()) copy.setPort(bean.getPort());
				if ((excludeProps == null || !excludeProps.contains("SSLEnabled")) && bean.isSSLEnabledSet()) copy.setSSLEnabled(bean.isSSLEnabled());
				if ((excludeProps == null || !excludeProps.contains("Principal")) && bean.isPrincipalSet()) copy.setPrincipal(bean.getPrincipal());
				// The credential is copied only as CredentialEncrypted; there is no separate
				// Credential step, so excluding "Credential" alone does not stop it being copied.
				if ((excludeProps == null || !excludeProps.contains("CredentialEncrypted")) && bean.isCredentialEncryptedSet()) copy.setCredentialEncrypted(bean.getCredentialEncrypted());
				if ((excludeProps == null || !excludeProps.contains("CacheEnabled")) && bean.isCacheEnabledSet()) copy.setCacheEnabled(bean.isCacheEnabled());
				if ((excludeProps == null || !excludeProps.contains("CacheSize")) && bean.isCacheSizeSet()) copy.setCacheSize(bean.getCacheSize());
				if ((excludeProps == null || !excludeProps.contains("CacheTTL")) && bean.isCacheTTLSet()) copy.setCacheTTL(bean.getCacheTTL());
				if ((excludeProps == null || !excludeProps.contains("ConnectionRetryLimit")) && bean.isConnectionRetryLimitSet()) copy.setConnectionRetryLimit(bean.getConnectionRetryLimit());
				return copy;
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}
	}

	/**
	 * Must agree with elementIndex and SchemaHelper2.getElementName; for example, 22 is "cachettl"
	 * in all three, and the array properties 7 and 13 use singular element names.
	 */
	public String _getElementName(int propIndex) {
		switch (propIndex) {
			case 2: return "provider-class-name";
			case 3: return "description";
			case 4: return "version";
			case 6: return "name";
			case 7: return "supported-type";
			case 10: return "certificate-attribute";
			case 11: return "certificate-mapping";
			case 12: return "username-attribute";
			case 13: return "user-filter-attribute";
			case 14: return "host";
			case 15: return "port";
			case 16: return "ssl-enabled";
			case 17: return "principal";
			case 18: return "credential";
			case 19: return "credential-encrypted";
			case 20: return "cache-enabled";
			case 21: return "cache-size";
			case 22: return "cachettl";
			case 23: return "connection-retry-limit";
			default: return super._getElementName(propIndex);
		}
	}

	protected String getSchemaLocation() {
		return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/weblogic/90/security/wls";
	}

	/**
	 * Shared by both schema helpers, which take -1 as the cue to ask their superclass; for
	 * example, "cache-size" gives 21 and "realm" gives -1. A null s throws NullPointerException.
	 */
	private static int elementIndex(String s) {
		switch (s) {
			case "provider-class-name": return 2;
			case "description": return 3;
			case "version": return 4;
			case "name": return 6;
			case "supported-type": return 7;
			case "certificate-attribute": return 10;
			case "certificate-mapping": return 11;
			case "username-attribute": return 12;
			case "user-filter-attribute": return 13;
			case "host": return 14;
			case "port": return 15;
			case "ssl-enabled": return 16;
			case "principal": return 17;
			case "credential": return 18;
			case "credential-encrypted": return 19;
			case "cache-enabled": return 20;
			case "cache-size": return 21;
			case "cachettl": return 22;
			case "connection-retry-limit": return 23;
			default: return -1;
		}
	}

	/**
	 * Builds a new SchemaHelper on every call, unlike _getSchemaHelper2, which returns one static
	 * instance.
	 */
	public Munger.SchemaHelper _getSchemaHelper() { return new SchemaHelper(); }

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String s) {
			int idx = elementIndex(s);
			return idx >= 0 ? idx : super.getPropertyIndex(s);
		}

		/**
		 * Reports 7, 13 and 19 as arrays, 19 being the byte array of the encrypted credential.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 7: return true;
				case 13: return true;
				case 19: return true;
				default: return super.isArray(propIndex);
			}
		}
	}

	/**
	 * Created once when the class is loaded and shared by every bean of this class.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() { return _schemaHelper; }

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String s) {
			int idx = elementIndex(s);
			return idx >= 0 ? idx : super.getPropertyIndex(s);
		}

		public String getRootElementName() {
			return "ldapx509-identity-asserterm";
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 2: return "provider-class-name";
				case 3: return "description";
				case 4: return "version";
				case 6: return "name";
				case 7: return "supported-type";
				case 10: return "certificate-attribute";
				case 11: return "certificate-mapping";
				case 12: return "username-attribute";
				case 13: return "user-filter-attribute";
				case 14: return "host";
				case 15: return "port";
				case 16: return "ssl-enabled";
				case 17: return "principal";
				case 18: return "credential";
				case 19: return "credential-encrypted";
				case 20: return "cache-enabled";
				case 21: return "cache-size";
				case 22: return "cachettl";
				case 23: return "connection-retry-limit";
				default: return super.getElementName(propIndex);
			}
		}

		/**
		 * Lists only 7 and 13; index 19 goes to the superclass here, unlike in
		 * SchemaHelper.isArray.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 7: return true;
				case 13: return true;
				default: return super.isArray(propIndex);
			}
		}
	}
	/**
	 * Must be the fully qualified name of the interface this class implements, so renaming or
	 * moving LDAPX509IdentityAsserterMBean needs this string changed too.
	 */
	public String wls_getInterfaceClassName() { return "weblogic.security.providers.authentication.LDAPX509IdentityAsserterMBean"; }
}
