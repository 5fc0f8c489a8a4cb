/*
 * Holds the settings of a default authentication provider as a descriptor bean, and passes user,
 * group, cursor and import/export operations to a DefaultAuthenticatorImpl customizer built around
 * this bean. Each attribute has a backing field and an integer property index. That index is
 * shared by its isXSet check, the _postSet call in setters that make one, _initializeProperty, the
 * nested Helper and both schema helpers, so these tables must stay in step. Construction sets up
 * the root bean, creates the customizer, then fills every field with its default through
 * _initializeProperty(-1). Later, _unSet restores one default by index. Helper diffs, applies
 * updates and copies, while SchemaHelper and SchemaHelper2 map XML element names to indexes and
 * back.
 */
package weblogic.security.providers.authentication;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.utils.collections.CombinedIterator;

/**
 * Extends the login-exception-propagator bean, whose Helper, schema helpers, _unSet and
 * _getElementName handle any property index or element name that this class does not match itself.
 */
public class DefaultAuthenticatorMBeanImpl extends LoginExceptionPropagatorMBeanImpl
 implements DefaultAuthenticatorMBean, Serializable
{
	/**
	 * Backing fields for the attributes. Each is read by its getter and reset by the matching case
	 * in _initializeProperty; the exception is _customizer, which only the constructors assign.
	 */
	private String _Description;
	private Boolean _EnableGroupMembershipLookupHierarchyCaching;
	private Integer _GroupHierarchyCacheTTL;
	private String _GroupMembershipSearching;
	private boolean _KeepAliveEnabled;
	private Integer _MaxGroupHierarchiesInCache;
	private Integer _MaxGroupMembershipSearchLevel;
	private int _MinimumPasswordLength;
	private String _Name;
	private boolean _PasswordDigestEnabled;
	private String _ProviderClassName;
	/**
	 * Written by setRealm and by case 5 of _initializeProperty; getRealm does not read this field
	 * but asks _customizer instead.
	 */
	private RealmMBean _Realm;
	private String[] _SupportedExportConstraints;
	private String[] _SupportedExportFormats;
	private String[] _SupportedImportConstraints;
	private String[] _SupportedImportFormats;
	private Boolean _UseRetrievedUserNameAsPrincipal;
	private String _Version;
	/**
	 * Target of every delegating operation below. Both constructors create it from a
	 * RequiredModelMBeanWrapper around this bean, after _initializeRootBean has run.
	 */
	private DefaultAuthenticatorImpl _customizer;

	/**
	 * Exposes the attribute, EnableGroupMembershipLookupHierarchyCaching.
	 */
	public Boolean getEnableGroupMembershipLookupHierarchyCaching() {
		return _EnableGroupMembershipLookupHierarchyCaching;
	}

	/**
	 * Exposes the attribute, EnableGroupMembershipLookupHierarchyCaching.
	 */
	public boolean isEnableGroupMembershipLookupHierarchyCachingSet() {
		// Index 13 is this attribute's slot in the base bean's set-tracking. The same number is
		// passed to _postSet in the setter and used in _initializeProperty, the Helper tables and
		// both schema helpers, so changing it in one place alone breaks the lookups.
		return _isSet(13);
	}

	/**
	 * Exposes the attribute, EnableGroupMembershipLookupHierarchyCaching.
	 */
	public void setEnableGroupMembershipLookupHierarchyCaching(Boolean param0) throws InvalidAttributeValueException {
		// The previous value is captured before the field is overwritten because _postSet receives
		// both the old and the new value along with index 13.
		Boolean _oldVal = _EnableGroupMembershipLookupHierarchyCaching;
		_EnableGroupMembershipLookupHierarchyCaching = (param0);
		_postSet(13, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, GroupHierarchyCacheTTL.
	 */
	public Integer getGroupHierarchyCacheTTL() {
		return _GroupHierarchyCacheTTL;
	}

	/**
	 * Exposes the attribute, GroupHierarchyCacheTTL.
	 */
	public boolean isGroupHierarchyCacheTTLSet() {
		return _isSet(15);
	}

	/**
	 * Exposes the attribute, GroupHierarchyCacheTTL.
	 */
	public void setGroupHierarchyCacheTTL(Integer param0) throws InvalidAttributeValueException {
		Integer _oldVal = _GroupHierarchyCacheTTL;
		_GroupHierarchyCacheTTL = (param0);
		_postSet(15, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, GroupMembershipSearching.
	 */
	public String getGroupMembershipSearching() {
		return _GroupMembershipSearching;
	}

	/**
	 * Exposes the attribute, GroupMembershipSearching.
	 */
	public boolean isGroupMembershipSearchingSet() {
		return _isSet(17);
	}

	/**
	 * Exposes the attribute, GroupMembershipSearching.
	 */
	public void setGroupMembershipSearching(String param0) throws InvalidAttributeValueException {
		// Only "unlimited" and "limited" are listed. The value returned by checkInEnum replaces
		// param0 before anything is stored, and _initializeProperty resets this attribute to
		// "unlimited".
		String[] _set = { "unlimited", "limited" };
		param0 = LegalChecks.checkInEnum("GroupMembershipSearching", param0, _set);
		String _oldVal = _GroupMembershipSearching;
		_GroupMembershipSearching = (param0);
		_postSet(17, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, KeepAliveEnabled. The default value is false.
	 */
	public boolean isKeepAliveEnabled() {
		return _KeepAliveEnabled;
	}

	/**
	 * Exposes the attribute, KeepAliveEnabled. The default value is false.
	 */
	public boolean isKeepAliveEnabledSet() {
		// _initializeProperty assigns fields directly rather than through setters, so restoring a
		// default makes no _postSet call for index 21.
		return _isSet(21);
	}

	/**
	 * Exposes the attribute, KeepAliveEnabled. The default value is false.
	 */
	public void setKeepAliveEnabled(boolean param0) throws InvalidAttributeValueException {
		boolean _oldVal = _KeepAliveEnabled;
		_KeepAliveEnabled = (param0);
		_postSet(21, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, MaxGroupHierarchiesInCache.
	 */
	public Integer getMaxGroupHierarchiesInCache() {
		return _MaxGroupHierarchiesInCache;
	}

	/**
	 * Exposes the attribute, MaxGroupHierarchiesInCache.
	 */
	public boolean isMaxGroupHierarchiesInCacheSet() {
		return _isSet(14);
	}

	/**
	 * Exposes the attribute, MaxGroupHierarchiesInCache.
	 */
	public void setMaxGroupHierarchiesInCache(Integer param0) throws InvalidAttributeValueException {
		Integer _oldVal = _MaxGroupHierarchiesInCache;
		_MaxGroupHierarchiesInCache = (param0);
		_postSet(14, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, MaxGroupMembershipSearchLevel.
	 */
	public Integer getMaxGroupMembershipSearchLevel() {
		return _MaxGroupMembershipSearchLevel;
	}

	/**
	 * Exposes the attribute, MaxGroupMembershipSearchLevel.
	 */
	public boolean isMaxGroupMembershipSearchLevelSet() {
		return _isSet(18);
	}

	/**
	 * Exposes the attribute, MaxGroupMembershipSearchLevel.
	 */
	public void setMaxGroupMembershipSearchLevel(Integer param0) throws InvalidAttributeValueException {
		Integer _oldVal = _MaxGroupMembershipSearchLevel;
		_MaxGroupMembershipSearchLevel = (param0);
		_postSet(18, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, MinimumPasswordLength, a minimum password length for the default authentication provider.
	 * The value must not be negative. The default value is 8.
	 */
	public int getMinimumPasswordLength() {
		return _MinimumPasswordLength;
	}

	/**
	 * Exposes the attribute, MinimumPasswordLength, a minimum password length for the default authentication provider.
	 * The value must not be negative. The default value is 8.
	 */
	public boolean isMinimumPasswordLengthSet() {
		return _isSet(16);
	}

	/**
	 * Exposes the attribute, MinimumPasswordLength, a minimum password length for the default authentication provider.
	 * The value must not be negative. The default value is 8.
	 */
	public void setMinimumPasswordLength(int param0) throws InvalidAttributeValueException {
		// The check runs before the field is touched, so a value such as -1 that fails the minimum
		// of 0 leaves the stored length as it was. A value of 0 is at the minimum and passes; the
		// default restored by _initializeProperty is 8.
		LegalChecks.checkMin("MinimumPasswordLength", param0, 0);
		int _oldVal = _MinimumPasswordLength;
		_MinimumPasswordLength = (param0);
		_postSet(16, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, Name, the configured name of this MBean instance.
	 */
	public String getName() {
		return _Name;
	}

	/**
	 * Exposes the attribute, Name, the configured name of this MBean instance.
	 */
	public boolean isNameSet() {
		return _isSet(6);
	}

	/**
	 * Exposes the attribute, Name, the configured name of this MBean instance.
	 */
	public void setName(String param0) throws InvalidAttributeValueException {
		// Surrounding whitespace is trimmed, so " DefaultAuthenticator " is stored as
		// "DefaultAuthenticator"; a null argument stays null instead of being trimmed.
		param0 = (param0 == null) ? null : param0.trim();
		String _oldVal = _Name;
		_Name = (param0);
		_postSet(6, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, PasswordDigestEnabled.
	 */
	public boolean isPasswordDigestEnabled() {
		return _PasswordDigestEnabled;
	}

	/**
	 * Exposes the attribute, PasswordDigestEnabled.
	 */
	public boolean isPasswordDigestEnabledSet() {
		return _isSet(20);
	}

	/**
	 * Exposes the attribute, PasswordDigestEnabled.
	 */
	public void setPasswordDigestEnabled(boolean param0) throws InvalidAttributeValueException {
		boolean _oldVal = _PasswordDigestEnabled;
		_PasswordDigestEnabled = (param0);
		_postSet(20, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, ProviderClassName, the name of the provider class. The default
	 * is weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl.
	 */
	public String getProviderClassName() {
		return _ProviderClassName;
	}

	/**
	 * Exposes the attribute, ProviderClassName, the name of the provider class. The default
	 * is weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl.
	 */
	public boolean isProviderClassNameSet() {
		return _isSet(2);
	}

	/**
	 * Exposes the attribute, ProviderClassName, the name of the provider class. The default
	 * is weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl.
	 */
	public void setProviderClassName(String param0) throws InvalidAttributeValueException {
		{
			// Whatever LegalHelper.checkClassName returns is what gets stored in the field.
			param0 = LegalHelper.checkClassName(param0);
		}
		_ProviderClassName = (param0);
	}

	/**
	 * Exposes the attribute, Realm, the security realm of this component.
	 */
	public RealmMBean getRealm() {
		// Answers from _customizer rather than from the _Realm field, so this getter and the
		// setter below work on different storage.
		return _customizer.getRealm();
	}

	/**
	 * Exposes the attribute, Realm, the security realm of this component.
	 */
	public boolean isRealmSet() {
		return _isSet(5);
	}

	/**
	 * Exposes the attribute, Realm, the security realm of this component.
	 */
	public void setRealm(RealmMBean param0) throws InvalidAttributeValueException {
		_Realm = (param0);
	}

	/**
	 * Exposes the attribute, SupportedExportConstraints.
	 */
	public String[] getSupportedExportConstraints() {
		return _SupportedExportConstraints;
	}

	/**
	 * Exposes the attribute, SupportedExportConstraints.
	 */
	public boolean isSupportedExportConstraintsSet() {
		return _isSet(12);
	}

	/**
	 * Exposes the attribute, SupportedExportConstraints.
	 */
	public void setSupportedExportConstraints(String[] param0) throws InvalidAttributeValueException {
		// A null argument becomes an empty array before the element check, so this setter never
		// leaves the field null. Otherwise the caller's array object itself is stored, not a copy.
		param0 = (param0 == null) ? new String[0] : param0;
		_getHelper()._ensureNonNullElements(param0);
		_SupportedExportConstraints = param0;
	}

	/**
	 * Exposes the attribute, SupportedExportFormats.
	 */
	public String[] getSupportedExportFormats() {
		return _SupportedExportFormats;
	}

	/**
	 * Exposes the attribute, SupportedExportFormats.
	 */
	public boolean isSupportedExportFormatsSet() {
		return _isSet(11);
	}

	/**
	 * Exposes the attribute, SupportedExportFormats.
	 */
	public void setSupportedExportFormats(String[] param0) throws InvalidAttributeValueException {
		// Same null-to-empty normalization and element check as setSupportedExportConstraints.
		param0 = (param0 == null) ? new String[0] : param0;
		_getHelper()._ensureNonNullElements(param0);
		_SupportedExportFormats = param0;
	}

	/**
	 * Exposes the attribute, SupportedImportConstraints.
	 */
	public String[] getSupportedImportConstraints() {
		return _SupportedImportConstraints;
	}

	/**
	 * Exposes the attribute, SupportedImportConstraints.
	 */
	public boolean isSupportedImportConstraintsSet() {
		return _isSet(10);
	}

	/**
	 * Exposes the attribute, SupportedImportConstraints.
	 */
	public void setSupportedImportConstraints(String[] param0) throws InvalidAttributeValueException {
		// Same null-to-empty normalization and element check as setSupportedExportConstraints.
		param0 = (param0 == null) ? new String[0] : param0;
		_getHelper()._ensureNonNullElements(param0);
		_SupportedImportConstraints = param0;
	}

	/**
	 * Exposes the attribute, SupportedImportFormats.
	 */
	public String[] getSupportedImportFormats() {
		return _SupportedImportFormats;
	}

	/**
	 * Exposes the attribute, SupportedImportFormats.
	 */
	public boolean isSupportedImportFormatsSet() {
		return _isSet(9);
	}

	/** 
	 * Exposes the attribute, SupportedImportFormats.
	 */
	public void setSupportedImportFormats(String[] param0) throws InvalidAttributeValueException {
		// Same null-to-empty normalization and element check as setSupportedExportConstraints.
		param0 = (param0 == null) ? new String[0] : param0;
		_getHelper()._ensureNonNullElements(param0);
		_SupportedImportFormats = param0;
	}

	/**
	 * Exposes the attribute, UseRetrievedUserNameAsPrincipal.
	 */
	public Boolean getUseRetrievedUserNameAsPrincipal() {
		return _UseRetrievedUserNameAsPrincipal;
	}

	/**
	 * Exposes the attribute, UseRetrievedUserNameAsPrincipal.
	 */
	public boolean isUseRetrievedUserNameAsPrincipalSet() {
		return _isSet(19);
	}

	/**
	 * Exposes the attribute, UseRetrievedUserNameAsPrincipal.
	 */
	public void setUseRetrievedUserNameAsPrincipal(Boolean param0) throws InvalidAttributeValueException {
		Boolean _oldVal = _UseRetrievedUserNameAsPrincipal;
		_UseRetrievedUserNameAsPrincipal = (param0);
		_postSet(19, _oldVal, param0);
	}

	/**
	 * Exposes the attribute, Version.
	 */
	public String getVersion() {
		return _Version;
	}

	/**
	 * Exposes the attribute, Version.
	 */
	public boolean isVersionSet() {
		return _isSet(4);
	}

	/**
	 * Exposes the attribute, Version.
	 */
	public void setVersion(String param0) throws InvalidAttributeValueException {
		_Version = (param0);
	}

	/**
	 * Like every delegating operation down to setUserDescription, this forwards its arguments
	 * unchanged to _customizer. The declared management exceptions propagate as they are.
	 */
	public void addMemberToGroup(java.lang.String param0 , java.lang.String param1 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				_customizer.addMemberToGroup(param0, param1);
		} catch (MBeanException e) {
			// MBeanException is a checked exception that is not in this method's throws clause, so
			// it is wrapped in UndeclaredThrowableException, which keeps it as the cause.
			throw new UndeclaredThrowableException(e);
		}
	}

	public void changeUserPassword(java.lang.String param0 , java.lang.String param1 , java.lang.String param2 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				_customizer.changeUserPassword(param0, param1, param2);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * An InvalidCursorException from the customizer reaches the caller directly; only
	 * MBeanException is rewrapped.
	 */
	public void close(java.lang.String param0 ) throws weblogic.management.utils.InvalidCursorException {
		try {
				_customizer.close(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void createGroup(java.lang.String param0 , java.lang.String param1 ) throws weblogic.management.utils.AlreadyExistsException , weblogic.management.utils.InvalidParameterException {
		try {
				_customizer.createGroup(param0, param1);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void createUser(java.lang.String param0 , java.lang.String param1 , java.lang.String param2 ) throws weblogic.management.utils.InvalidParameterException , weblogic.management.utils.AlreadyExistsException {
		try {
				_customizer.createUser(param0, param1, param2);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void exportData(java.lang.String param0 , java.lang.String param1 , java.util.Properties param2 ) throws weblogic.management.utils.InvalidParameterException , weblogic.management.utils.ErrorCollectionException {
		try {
				_customizer.exportData(param0, param1, param2);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void importData(java.lang.String param0 , java.lang.String param1 , java.util.Properties param2 ) throws weblogic.management.utils.InvalidParameterException , weblogic.management.utils.ErrorCollectionException {
		try {
				_customizer.importData(param0, param1, param2);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * The customizer's array is returned directly. By contrast, listGroupMembers, listGroups,
	 * listMemberGroups and listUsers each return a single String.
	 */
	public java.lang.String[] listAllUsersInGroup(java.lang.String param0 , java.lang.String param1 , int param2 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.listAllUsersInGroup(param0, param1, param2);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public java.lang.String listGroupMembers(java.lang.String param0 , java.lang.String param1 , int param2 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.listGroupMembers(param0, param1, param2);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public java.lang.String listGroups(java.lang.String param0 , int param1 ) throws weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.listGroups(param0, param1);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public java.lang.String listMemberGroups(java.lang.String param0 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.listMemberGroups(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public java.lang.String listUsers(java.lang.String param0 , int param1 ) throws weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.listUsers(param0, param1);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * All three arguments, including the boolean flag, are passed through unchanged, and the
	 * customizer's answer is returned.
	 */
	public boolean isMember(java.lang.String param0 , java.lang.String param1 , boolean param2 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.isMember(param0, param1, param2);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void removeMemberFromGroup(java.lang.String param0 , java.lang.String param1 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				_customizer.removeMemberFromGroup(param0, param1);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void removeGroup(java.lang.String param0 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				_customizer.removeGroup(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void removeUser(java.lang.String param0 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				_customizer.removeUser(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void resetUserPassword(java.lang.String param0 , java.lang.String param1 ) throws weblogic.management.utils.NotFoundException , weblogic.management.utils.InvalidParameterException {
		try {
				_customizer.resetUserPassword(param0, param1);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * advance, getCurrentName and haveCurrent use the same single-string forwarding as close.
	 */
	public void advance(java.lang.String param0 ) throws weblogic.management.utils.InvalidCursorException {
		try {
				_customizer.advance(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public java.lang.String getCurrentName(java.lang.String param0 ) throws weblogic.management.utils.InvalidCursorException {
		try {
				return _customizer.getCurrentName(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public boolean groupExists(java.lang.String param0 ) throws weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.groupExists(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public boolean haveCurrent(java.lang.String param0 ) throws weblogic.management.utils.InvalidCursorException {
		try {
				return _customizer.haveCurrent(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public boolean userExists(java.lang.String param0 ) throws weblogic.management.utils.InvalidParameterException {
		try {
				return _customizer.userExists(param0);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Description has no Javadoc of its own; case 3 of _initializeProperty supplies its default.
	 */
	public java.lang.String getDescription() {
		 return _Description;
	}

	/**
	 * Index 3 ties Description to the set-tracking, Helper.getPropertyName and the element name
	 * "description".
	 */
	public boolean isDescriptionSet() {
		return _isSet(3);
	}

	/**
	 * The argument is stored as given, with no trimming or legality check.
	 */
	public void setDescription(java.lang.String param0) throws InvalidAttributeValueException {
		_Description = param0;
	}

	/**
	 * The group and user description accessors use the same delegate-and-rewrap pattern as the
	 * operations above.
	 */
	public java.lang.String getGroupDescription(java.lang.String param0)throws weblogic.management.utils.NotFoundException, weblogic.management.utils.InvalidParameterException {
		try {
			 return _customizer.getGroupDescription(param0);
		}
		 catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public java.lang.String getUserDescription(java.lang.String param0)throws weblogic.management.utils.NotFoundException, weblogic.management.utils.InvalidParameterException {
		try {
			 return _customizer.getUserDescription(param0);
		}
		 catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void setGroupDescription(java.lang.String param0,java.lang.String param1)throws weblogic.management.utils.NotFoundException, weblogic.management.utils.InvalidParameterException {
		try {
			 _customizer.setGroupDescription(param0, param1);
		}
		 catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void setUserDescription(java.lang.String param0,java.lang.String param1)throws weblogic.management.utils.NotFoundException, weblogic.management.utils.InvalidParameterException {
		try {
			 _customizer.setUserDescription(param0, param1);
		}
		 catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Constructs a DefaultAuthenticatorMBeanImpl object and initializes attributes to default values.
	 */
	public DefaultAuthenticatorMBeanImpl() {
		// The root bean is set up before the customizer is built around this instance. Until
		// _initializeProperty(-1) runs at the end, every field holds its Java default of null, 0
		// or false.
		_initializeRootBean(getDescriptor());
		try {
			_customizer = new DefaultAuthenticatorImpl(new RequiredModelMBeanWrapper(this));
		} catch (java.lang.Exception e) {
			// Runtime exceptions propagate unchanged. Any checked exception from building the
			// customizer is wrapped, because the constructor declares none.
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
		// -1 selects the fall-through path that assigns every default; for example,
		// MinimumPasswordLength becomes 8 and Name becomes "DefaultAuthenticator".
		_initializeProperty(-1);
	}

	/**
	 * Constructs a DefaultAuthenticatorMBeanImpl object from the given initialization DescriptorBean.
	 */
	public DefaultAuthenticatorMBeanImpl(final DescriptorBean param0, int initOptions) {
		// The parent constructor runs first with the given descriptor bean and options. The steps
		// that follow are those of the no-argument constructor, ending with every field reset to
		// its default.
		super(param0, initOptions);
		_initializeRootBean(getDescriptor());
		try {
			_customizer = new DefaultAuthenticatorImpl(new RequiredModelMBeanWrapper(this));
		} catch (java.lang.Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
		_initializeProperty(-1);
	}

	/**
	 * Returns the key that identifies this bean.
	 */
	public Object _getKey() {
		return super._getKey();
	}

	/**
	 * Performs validation of the bean.
	 */
	public void _validate()throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * Unsets the property referenced by the given property index value.
	 */
	protected void _unSet(int param0) {
		// _initializeProperty returns true only for an index it handles here. For example, 16
		// restores MinimumPasswordLength to 8 and the index is then marked not set, while an
		// unknown index such as 7 returns false and goes to the parent's _unSet.
		if (! _initializeProperty(param0)) {
			super._unSet(param0);
		} else {
			_markSet(param0, false);
		}
	}

	/**
	 * Constructs and returns an object that provides helper information about this bean.
	 */
	protected AbstractDescriptorBeanHelper _createHelper() {
		// The base bean calls this to get a helper that knows this class's properties on top of
		// the parent's.
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * Initializes the property referenced by the given index value.
	 * A negative index falls through all cases and initializes every property.
	 */
	private boolean _initializeProperty(int param0) {
		// A non-negative index resets only that property. Otherwise param0 is moved to 3, the
		// first case, so execution falls through every case below and assigns all eighteen
		// defaults.
		boolean initOne = param0 > -1;
		if (!initOne) {
			param0 = 3;
		}
		try {
			switch (param0) { 
				case 3:
					_Description = "WebLogic Authentication Provider";
					// In single-property mode each case returns right after its assignment; in
					// full mode this test fails and control drops into the next case.
					if (initOne) return true;
				case 13:
					// Wrapper defaults are built as new objects on each call, so two beans reset
					// here do not share these Boolean or Integer instances.
					_EnableGroupMembershipLookupHierarchyCaching = new Boolean(false);
					if (initOne) return true;
				case 15:
					_GroupHierarchyCacheTTL = new Integer(60);
					if (initOne) return true;
				case 17:
					_GroupMembershipSearching = "unlimited";
					if (initOne) return true;
				case 14:
					_MaxGroupHierarchiesInCache = new Integer(100);
					if (initOne) return true;
				case 18:
					_MaxGroupMembershipSearchLevel = new Integer(0);
					if (initOne) return true;
				case 16:
					_MinimumPasswordLength = 8;
					if (initOne) return true;
				case 6:
					_Name = "DefaultAuthenticator";
					if (initOne) return true;
				case 2:
					_ProviderClassName = "weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl";
					if (initOne) return true;
				case 5:
					_Realm = (null);
					if (initOne) return true;
				case 12:
					// A fresh three-element array is built on each reset, so changes made to an
					// array returned earlier do not leak into the restored default.
					_SupportedExportConstraints = (new String[] { "users" , "groups" , "passwords" });
					if (initOne) return true;
				case 11:
					_SupportedExportFormats = StringHelper.split("DefaultAtn");
					if (initOne) return true;
				case 10:
					_SupportedImportConstraints = StringHelper.split("");
					if (initOne) return true;
				case 9:
					_SupportedImportFormats = StringHelper.split("DefaultAtn");
					if (initOne) return true;
				case 19:
					_UseRetrievedUserNameAsPrincipal = new Boolean(false);
					if (initOne) return true;
				case 4:
					_Version = "1.0";
					if (initOne) return true;
				case 21:
					_KeepAliveEnabled = false;
					if (initOne) return true;
				case 20:
					_PasswordDigestEnabled = false;
					// This is the last case: in full mode control reaches the break and then the
					// return true below.
					if (initOne) return true;
					break;
				// Indexes without a case here, such as 0, 1, 7, 8 or anything above 21, land in
				// this branch; in single mode the method then returns false.
				default:
					break;
			}
			if (!initOne) {
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// Nothing in the try block declares a checked exception, so this branch is treated as
			// unreachable and rethrown as an AssertionError that keeps the cause.
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
	}

	/**
	 * Per-bean helper that keeps this instance as bean. Its name and index tables, diff, update
	 * and copy logic cover this class's properties and defer to the parent helper for everything
	 * else.
	 */
	protected static class Helper extends LoginExceptionPropagatorMBeanImpl.Helper {

		private DefaultAuthenticatorMBeanImpl bean;

		protected Helper(DefaultAuthenticatorMBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * Maps an index to a property name, for example 16 to "MinimumPasswordLength"; an index
		 * not listed, such as 7, goes to the parent helper.
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 2:
					return "ProviderClassName";
				case 3:
					return "Description";
				case 4:
					return "Version";
				case 5:
					return "Realm";
				case 6:
					return "Name";
				case 9:
					return "SupportedImportFormats";
				case 10:
					return "SupportedImportConstraints";
				case 11:
					return "SupportedExportFormats";
				case 12:
					return "SupportedExportConstraints";
				case 13:
					return "EnableGroupMembershipLookupHierarchyCaching";
				case 14:
					return "MaxGroupHierarchiesInCache";
				case 15:
					return "GroupHierarchyCacheTTL";
				case 16:
					return "MinimumPasswordLength";
				case 17:
					return "GroupMembershipSearching";
				case 18:
					return "MaxGroupMembershipSearchLevel";
				case 19:
					return "UseRetrievedUserNameAsPrincipal";
				case 20:
					return "PasswordDigestEnabled";
				case 21:
					return "KeepAliveEnabled";
			}
			return super.getPropertyName(propIndex);
		}
		/**
		 * Inverse of getPropertyName, and the two must agree entry for entry. propName must not be
		 * null, because equals is called on it directly.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("Description")) {
				  return 3;
			}
			if (propName.equals("EnableGroupMembershipLookupHierarchyCaching")) {
				  return 13;
			}
			if (propName.equals("GroupHierarchyCacheTTL")) {
				  return 15;
			}
			if (propName.equals("GroupMembershipSearching")) {
				  return 17;
			}
			if (propName.equals("MaxGroupHierarchiesInCache")) {
				  return 14;
			}
			if (propName.equals("MaxGroupMembershipSearchLevel")) {
				  return 18;
			}
			if (propName.equals("MinimumPasswordLength")) {
				  return 16;
			}
			if (propName.equals("Name")) {
				  return 6;
			}
			if (propName.equals("ProviderClassName")) {
				  return 2;
			}
			if (propName.equals("Realm")) {
				  return 5;
			}
			if (propName.equals("SupportedExportConstraints")) {
				  return 12;
			}
			if (propName.equals("SupportedExportFormats")) {
				  return 11;
			}
			if (propName.equals("SupportedImportConstraints")) {
				  return 10;
			}
			if (propName.equals("SupportedImportFormats")) {
				  return 9;
			}
			if (propName.equals("UseRetrievedUserNameAsPrincipal")) {
				  return 19;
			}
			if (propName.equals("Version")) {
				  return 4;
			}
			if (propName.equals("KeepAliveEnabled")) {
				  return 21;
			}
			if (propName.equals("PasswordDigestEnabled")) {
				  return 20;
			}
			return super.getPropertyIndex(propName);
		}

		public Iterator getChildren() {
			// The CombinedIterator is built over an empty list, so this bean reports no child
			// beans of its own.
			List iterators = new ArrayList();
			return new CombinedIterator(iterators);
		}

		protected void computeDiff(AbstractDescriptorBean param0) {
			try {
				// The parent's properties are compared first. param0 must be a
				// DefaultAuthenticatorMBeanImpl, otherwise the ClassCastException from the cast is
				// caught below and becomes an AssertionError.
				super.computeDiff(param0);
				DefaultAuthenticatorMBeanImpl otherTyped = (DefaultAuthenticatorMBeanImpl) param0;
				// Ten attributes are compared here. Description, ProviderClassName, Realm, Version
				// and the four supported import/export arrays are not compared by this method.
				this.computeDiff("EnableGroupMembershipLookupHierarchyCaching", bean.getEnableGroupMembershipLookupHierarchyCaching(), otherTyped.getEnableGroupMembershipLookupHierarchyCaching(), false);
				this.computeDiff("GroupHierarchyCacheTTL", bean.getGroupHierarchyCacheTTL(), otherTyped.getGroupHierarchyCacheTTL(), false);
				this.computeDiff("GroupMembershipSearching", bean.getGroupMembershipSearching(), otherTyped.getGroupMembershipSearching(), false);
				this.computeDiff("MaxGroupHierarchiesInCache", bean.getMaxGroupHierarchiesInCache(), otherTyped.getMaxGroupHierarchiesInCache(), false);
				this.computeDiff("MaxGroupMembershipSearchLevel", bean.getMaxGroupMembershipSearchLevel(), otherTyped.getMaxGroupMembershipSearchLevel(), false);
				this.computeDiff("MinimumPasswordLength", bean.getMinimumPasswordLength(), otherTyped.getMinimumPasswordLength(), false);
				this.computeDiff("Name", bean.getName(), otherTyped.getName(), false);
				this.computeDiff("UseRetrievedUserNameAsPrincipal", bean.getUseRetrievedUserNameAsPrincipal(), otherTyped.getUseRetrievedUserNameAsPrincipal(), false);
				this.computeDiff("KeepAliveEnabled", bean.isKeepAliveEnabled(), otherTyped.isKeepAliveEnabled(), false);
				this.computeDiff("PasswordDigestEnabled", bean.isPasswordDigestEnabled(), otherTyped.isPasswordDigestEnabled(), false);
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				// original is the bean being changed and proposed holds the new values; both casts
				// require this class.
				DefaultAuthenticatorMBeanImpl original = (DefaultAuthenticatorMBeanImpl) event.getSourceBean();
				DefaultAuthenticatorMBeanImpl proposed = (DefaultAuthenticatorMBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();
				update.getUpdateType();
				// Derived updates return here without changing the original bean.
				if (update.isDerivedUpdate()) return;
				// Names with an empty branch here, namely Description, ProviderClassName, Realm,
				// Version and the four supported import/export arrays, are matched so they never
				// reach the parent, and the original bean keeps its value for them.
				if (prop.equals("Description")) {
				
				}
				else if (prop.equals("EnableGroupMembershipLookupHierarchyCaching")) {
					// The proposed value goes through the normal setter, so _postSet runs. The
					// update's unset flag and the same index 13 are then handed to
					// _conditionalUnset.
					original.setEnableGroupMembershipLookupHierarchyCaching(proposed.getEnableGroupMembershipLookupHierarchyCaching());
					original._conditionalUnset(update.isUnsetUpdate(), 13);
				}
				else if (prop.equals("GroupHierarchyCacheTTL")) {
					original.setGroupHierarchyCacheTTL(proposed.getGroupHierarchyCacheTTL());
					original._conditionalUnset(update.isUnsetUpdate(), 15);
				}
				else if (prop.equals("GroupMembershipSearching")) {
					// Going through setGroupMembershipSearching re-runs the "unlimited"/"limited"
					// check on the proposed value.
					original.setGroupMembershipSearching(proposed.getGroupMembershipSearching());
					original._conditionalUnset(update.isUnsetUpdate(), 17);
				}
				else if (prop.equals("MaxGroupHierarchiesInCache")) {
					original.setMaxGroupHierarchiesInCache(proposed.getMaxGroupHierarchiesInCache());
					original._conditionalUnset(update.isUnsetUpdate(), 14);
				}
				else if (prop.equals("MaxGroupMembershipSearchLevel")) {
					original.setMaxGroupMembershipSearchLevel(proposed.getMaxGroupMembershipSearchLevel());
					original._conditionalUnset(update.isUnsetUpdate(), 18);
				}
				else if (prop.equals("MinimumPasswordLength")) {
					// setMinimumPasswordLength applies the minimum of 0 again, so a proposed value
					// below 0 fails here as it would on a direct set.
					original.setMinimumPasswordLength(proposed.getMinimumPasswordLength());
					original._conditionalUnset(update.isUnsetUpdate(), 16);
				}
				else if (prop.equals("Name")) {
					// setName trims the proposed name again before it is stored on the original.
					original.setName(proposed.getName());
					original._conditionalUnset(update.isUnsetUpdate(), 6);
				}
				else if (prop.equals("ProviderClassName")) {
				
				}
				else if (prop.equals("Realm")) {
				
				}
				else if (prop.equals("SupportedExportConstraints")) {
				
				}
				else if (prop.equals("SupportedExportFormats")) {
				
				}
				else if (prop.equals("SupportedImportConstraints")) {
				
				}
				else if (prop.equals("SupportedImportFormats")) {
				
				}
				else if (prop.equals("UseRetrievedUserNameAsPrincipal")) {
					original.setUseRetrievedUserNameAsPrincipal(proposed.getUseRetrievedUserNameAsPrincipal());
					original._conditionalUnset(update.isUnsetUpdate(), 19);
				}
				else if (prop.equals("Version")) {
				
				}
				else if (prop.equals("KeepAliveEnabled")) {
					original.setKeepAliveEnabled(proposed.isKeepAliveEnabled());
					original._conditionalUnset(update.isUnsetUpdate(), 21);
				}
				else if (prop.equals("PasswordDigestEnabled")) {
					original.setPasswordDigestEnabled(proposed.isPasswordDigestEnabled());
					original._conditionalUnset(update.isUnsetUpdate(), 20);
				}
				else {
					// Property names not matched above belong to the parent class and are applied
					// by its helper.
					super.applyPropertyUpdate(event, update);
				}
			} 
			 catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				DefaultAuthenticatorMBeanImpl copy = (DefaultAuthenticatorMBeanImpl) initialCopy;
				// The parent copies its own properties into the copy first. Each property below is
				// copied only if it is not in excludeProps and is marked set on the source bean; a
				// null excludeProps excludes nothing.
				super.finishCopy(copy, includeObsolete, excludeProps);
				if ((excludeProps == null || ! excludeProps.contains("EnableGroupMembershipLookupHierarchyCaching")) && bean.isEnableGroupMembershipLookupHierarchyCachingSet()) 
					copy.setEnableGroupMembershipLookupHierarchyCaching(bean.getEnableGroupMembershipLookupHierarchyCaching());
				if ((excludeProps == null || ! excludeProps.contains("GroupHierarchyCacheTTL")) && bean.isGroupHierarchyCacheTTLSet()) 
					copy.setGroupHierarchyCacheTTL(bean.getGroupHierarchyCacheTTL());
				if ((excludeProps == null || ! excludeProps.contains("GroupMembershipSearching")) && bean.isGroupMembershipSearchingSet()) 
					copy.setGroupMembershipSearching(bean.getGroupMembershipSearching());
				if ((excludeProps == null || ! excludeProps.contains("MaxGroupHierarchiesInCache")) && bean.isMaxGroupHierarchiesInCacheSet()) 
					copy.setMaxGroupHierarchiesInCache(bean.getMaxGroupHierarchiesInCache());
				if ((excludeProps == null || ! excludeProps.contains("MaxGroupMembershipSearchLevel")) && bean.isMaxGroupMembershipSearchLevelSet()) 
					copy.setMaxGroupMembershipSearchLevel(bean.getMaxGroupMembershipSearchLevel());
				// If MinimumPasswordLength was never set on the source, this step is skipped and
				// the copy keeps the 8 its own constructor assigned. When it is copied,
				// setMinimumPasswordLength checks it again.
				if ((excludeProps == null || ! excludeProps.contains("MinimumPasswordLength")) && bean.isMinimumPasswordLengthSet()) 
					copy.setMinimumPasswordLength(bean.getMinimumPasswordLength());
				if ((excludeProps == null || ! excludeProps.contains("Name")) && bean.isNameSet()) 
					copy.setName(bean.getName());
				if ((excludeProps == null || ! excludeProps.contains("UseRetrievedUserNameAsPrincipal")) && bean.isUseRetrievedUserNameAsPrincipalSet()) 
					copy.setUseRetrievedUserNameAsPrincipal(bean.getUseRetrievedUserNameAsPrincipal());
				if ((excludeProps == null || ! excludeProps.contains("KeepAliveEnabled")) && bean.isKeepAliveEnabledSet()) 
					copy.setKeepAliveEnabled(bean.isKeepAliveEnabled());
				if ((excludeProps == null || ! excludeProps.contains("PasswordDigestEnabled")) && bean.isPasswordDigestEnabledSet()) 
					copy.setPasswordDigestEnabled(bean.isPasswordDigestEnabled());
				// The same object passed in as initialCopy is returned once it is filled in.
				return copy;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}
	}

	/**
	 * A new SchemaHelper is created on each call, unlike _getSchemaHelper2, which returns one
	 * shared static instance.
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}
	/**
	 * Returns the name of the XML element that represents the field that corresponds to the given property index value.
	 */
	public String _getElementName(int propIndex) {
		// Index-to-element-name table. It must agree with getPropertyIndex in both schema helpers;
		// for example, 15 maps to "group-hierarchy-cachettl" and that name maps back to 15.
		switch (propIndex) {
			case 2:
				return "provider-class-name";
			case 3:
				return "description";
			case 4:
				return "version";
			case 5:
				return "realm";
			case 6:
				return "name";
			case 9:
				return "supported-import-format";
			case 10:
				return "supported-import-constraint";
			case 11:
				return "supported-export-format";
			case 12:
				return "supported-export-constraint";
			case 13:
				return "enable-group-membership-lookup-hierarchy-caching";
			case 14:
				return "max-group-hierarchies-in-cache";
			case 15:
				return "group-hierarchy-cachettl";
			case 16:
				return "minimum-password-length";
			case 17:
				return "group-membership-searching";
			case 18:
				return "max-group-membership-search-level";
			case 19:
				return "use-retrieved-user-name-as-principal";
			case 20:
				return "password-digest-enabled";
			case 21:
				return "keep-alive-enabled";
			default:
				return super._getElementName(propIndex);
		}
	}
	/**
	 * Returns the schema location that goes with the namespace from getTargetNamespace for this
	 * bean's elements.
	 */
	protected String getSchemaLocation() {
		return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
	}
	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/weblogic/90/security/wls";
	}
	/**
	 * Element-name lookups used through _getSchemaHelper. Names and indexes it does not match are
	 * answered by the parent's SchemaHelper.
	 */
	public static class SchemaHelper extends LoginExceptionPropagatorMBeanImpl.SchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String elementName) {
			// The switch on length limits the string comparisons to names of that length. For
			// example, "minimum-password-length" has 23 characters and shares its bucket with
			// three other names, while "name" at 4 characters has a bucket of its own.
			switch (elementName.length()) {
				case 4:
					if (elementName.equals("name"))
						return 6;
					break;
				case 5:
					if (elementName.equals("realm"))
						return 5;
					break;
				case 7:
					if (elementName.equals("version"))
						return 4;
					break;
				case 11:
					if (elementName.equals("description"))
						return 3;
					break;
				case 18:
					if (elementName.equals("keep-alive-enabled"))
						return 21;
					break;
				case 19:
					if (elementName.equals("provider-class-name"))
						return 2;
					break;
				case 23:
					if (elementName.equals("minimum-password-length"))
						return 16;
					else if (elementName.equals("supported-export-format"))
						return 11;
					else if (elementName.equals("supported-import-format"))
						return 9;
					else if (elementName.equals("password-digest-enabled"))
						return 20;
					// A 23-character name that matches none of the four falls through to the
					// parent lookup below.
					break;
				case 24:
					if (elementName.equals("group-hierarchy-cachettl"))
						return 15;
					break;
				case 26:
					if (elementName.equals("group-membership-searching"))
						return 17;
					break;
				case 27:
					if (elementName.equals("supported-export-constraint"))
						return 12;
					else if (elementName.equals("supported-import-constraint"))
						return 10;
					break;
				case 30:
					if (elementName.equals("max-group-hierarchies-in-cache"))
						return 14;
					break;
				case 33:
					if (elementName.equals("max-group-membership-search-level"))
						return 18;
					break;
				case 36:
					if (elementName.equals("use-retrieved-user-name-as-principal"))
						return 19;
					break;
				case 48:
					if (elementName.equals("enable-group-membership-lookup-hierarchy-caching"))
						return 13;
					break;
			}
			return super.getPropertyIndex(elementName);
		}

		/**
		 * Indexes 9 to 12, the supported import/export lists, are the only arrays. Indexes 0 to 8
		 * and 13 to 21 answer false here without asking the parent, and any other index goes to
		 * the parent.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 9:
					return true;
				case 10:
					return true;
				case 11:
					return true;
				case 12:
					return true;
				case 13:
					return false;
				case 14:
					return false;
				case 15:
					return false;
				case 16:
					return false;
				case 17:
					return false;
				case 18:
					return false;
				case 19:
					return false;
				case 20:
					return false;
				case 21:
					return false;
				case 0:
					return false;
				case 1:
					return false;
				case 2:
					return false;
				case 3:
					return false;
				case 4:
					return false;
				case 5:
					return false;
				case 6:
					return false;
				case 7:
					return false;
				case 8:
					return false;
			}
			return super.isArray(propIndex);
		}

		public boolean isBean(int propIndex) {
			// No bean-valued properties are added here, so every index is answered by the parent.
			switch (propIndex) {
				default : return super.isBean(propIndex);
			}
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			// No nested schema helpers are added, so every index goes to the parent.
			switch (propIndex) {
				default : return super.getSchemaHelper(propIndex);
			}
		}

	}

	/**
	 * One instance is shared by all beans of this class and returned by _getSchemaHelper2.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends LoginExceptionPropagatorMBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

		public int getPropertyIndex(String elementName) {
			// Same length-bucketed table as SchemaHelper.getPropertyIndex; the two must be changed
			// together, along with both element-name tables.
			switch (elementName.length()) {
				case 4:
					if (elementName.equals("name"))
						return 6;
					break;
				case 5:
					if (elementName.equals("realm"))
						return 5;
					break;
				case 7:
					if (elementName.equals("version"))
						return 4;
					break;
				case 11:
					if (elementName.equals("description"))
						return 3;
					break;
				case 18:
					if (elementName.equals("keep-alive-enabled"))
						return 21;
					break;
				case 19:
					if (elementName.equals("provider-class-name"))
						return 2;
					break;
				case 23:
					if (elementName.equals("minimum-password-length"))
						return 16;
					else if (elementName.equals("supported-export-format"))
						return 11;
					else if (elementName.equals("supported-import-format"))
						return 9;
					else if (elementName.equals("password-digest-enabled"))
						return 20;
					break;
				case 24:
					if (elementName.equals("group-hierarchy-cachettl"))
						return 15;
					break;
				case 26:
					if (elementName.equals("group-membership-searching"))
						return 17;
					break;
				case 27:
					if (elementName.equals("supported-export-constraint"))
						return 12;
					else if (elementName.equals("supported-import-constraint"))
						return 10;
					break;
				case 30:
					if (elementName.equals("max-group-hierarchies-in-cache"))
						return 14;
					break;
				case 33:
					if (elementName.equals("max-group-membership-search-level"))
						return 18;
					break;
				case 36:
					if (elementName.equals("use-retrieved-user-name-as-principal"))
						return 19;
					break;
				case 48:
					if (elementName.equals("enable-group-membership-lookup-hierarchy-caching"))
						return 13;
					break;
			}
			return super.getPropertyIndex(elementName);
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				default : return super.getSchemaHelper(propIndex);
			}
		}

		public String getRootElementName() {
			// Root element name for this bean type, returned as a fixed string.
			return "default-authenticatorm";
		}
		/**
		 * Repeats the outer _getElementName table entry for entry, and indexes not listed go to
		 * the parent in the same way.
		 */
		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 2:
					return "provider-class-name";
				case 3:
					return "description";
				case 4:
					return "version";
				case 5:
					return "realm";
				case 6:
					return "name";
				case 9:
					return "supported-import-format";
				case 10:
					return "supported-import-constraint";
				case 11:
					return "supported-export-format";
				case 12:
					return "supported-export-constraint";
				case 13:
					return "enable-group-membership-lookup-hierarchy-caching";
				case 14:
					return "max-group-hierarchies-in-cache";
				case 15:
					return "group-hierarchy-cachettl";
				case 16:
					return "minimum-password-length";
				case 17:
					return "group-membership-searching";
				case 18:
					return "max-group-membership-search-level";
				case 19:
					return "use-retrieved-user-name-as-principal";
				case 20:
					return "password-digest-enabled";
				case 21:
					return "keep-alive-enabled";
				default :
					return super.getElementName(propIndex);
				}
		}

		public boolean isArray(int propIndex) {
			// Unlike SchemaHelper.isArray, only 9 to 12 are answered here; every other index,
			// including 0 to 8, is left to the parent.
			switch (propIndex) {
				case 9:
					return true;
				case 10:
					return true;
				case 11:
					return true;
				case 12:
					return true;
				default:
					return super.isArray(propIndex);
			}
		}

		public boolean isBean(int propIndex) {
			// Every index is left to the parent's bean check.
			switch (propIndex) {
				default : return super.isBean(propIndex);
			}
		}

	}

	public String wls_getInterfaceClassName() {
		// Returns the fully qualified name of DefaultAuthenticatorMBean, the interface in this
		// package that the class implements.
		return "weblogic.security.providers.authentication.DefaultAuthenticatorMBean";
	}
}
