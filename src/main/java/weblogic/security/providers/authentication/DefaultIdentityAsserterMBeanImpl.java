/*
 * Holds the configuration of the default identity asserter as a descriptor bean with fourteen
 * properties, keyed by the integer indices 2 to 7 and 10 to 17. Each property has a private field,
 * a getter, an is...Set check and a setter. Each index links the bean-style name in Helper, the
 * XML element name in _getElementName and both schema helpers, the default in _initializeProperty
 * and the flag read by _isSet, so a change to one mapping must be made in all of them. Nine
 * setters report each change through _postSet with the old and new value, and several first check
 * or normalize the value. Helper compares, copies and applies updates between two instances. Each
 * constructor builds the customizer before it writes the defaults.
 */
package weblogic.security.providers.authentication;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InvalidAttributeValueException;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.IdentityAsserterMBeanImpl;
import weblogic.utils.collections.CombinedIterator;

/**
 * Every mapping method here answers only for its own indices and passes any other index to
 * IdentityAsserterMBeanImpl or its helpers. So indices such as 0, 1, 8 and 9 are defined by the
 * superclass, even though SchemaHelper.isArray lists them.
 */
public class DefaultIdentityAsserterMBeanImpl extends IdentityAsserterMBeanImpl implements DefaultIdentityAsserterMBean, Serializable {

	public Object _getKey() { return super._getKey(); }
	public void _validate() throws IllegalArgumentException { super._validate(); }
	public boolean _isAnythingSet() { return super._isAnythingSet(); }
	/**
	 * 将属性恢复为默认值；本类未定义的属性交由父类处理。
	 *
	 * @param idx - 属性索引。
	 */
	protected void _unSet(int idx) { if (!_initializeProperty(idx)) super._unSet(idx); else _markSet(idx, false); }
	/**
	 * Returns a Helper bound to this instance, so its diff, copy and update methods read this
	 * bean's current values.
	 */
	protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

	protected static class Helper extends IdentityAsserterMBeanImpl.Helper {
		/**
		 * Typed reference to the same bean passed to super, so the getters declared in this class
		 * can be called without casting.
		 */
		private DefaultIdentityAsserterMBeanImpl bean;

		protected Helper(DefaultIdentityAsserterMBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * Turns an index into its bean-style property name, the inverse of getPropertyIndex below.
		 * For example, 16 gives "DigestExpirationTimePeriod", and getPropertyIndex on that name
		 * gives 16 back. Indices not listed go to the superclass helper.
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 2: return "ProviderClassName";
				case 7: return "SupportedTypes";
				case 3: return "Description";
				case 4: return "Version";
				case 5: return "Realm";
				case 6: return "Name";
				case 10: return "UserNameMapperClassName";
				case 11: return "TrustedClientPrincipals";
				case 12: return "UseDefaultUserNameMapper";
				case 13: return "DefaultUserNameMapperAttributeType";
				case 14: return "DefaultUserNameMapperAttributeDelimiter";
				case 15: return "DigestReplayDetectionEnabled";
				case 16: return "DigestExpirationTimePeriod";
				case 17: return "DigestDataSourceName";
				default: return super.getPropertyName(propIndex);
			}
		}

		/**
		 * Matches are exact and case-sensitive, so "digestexpirationtimeperiod" falls through to
		 * super.getPropertyIndex. A null name throws NullPointerException at the first equals
		 * call.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("DefaultUserNameMapperAttributeDelimiter")) { return 14; }
			else if (propName.equals("DefaultUserNameMapperAttributeType")) { return 13; }
			else if (propName.equals("Description")) { return 3; }
			else if (propName.equals("DigestDataSourceName")) { return 17; }
			else if (propName.equals("DigestExpirationTimePeriod")) { return 16; }
			else if (propName.equals("Name")) { return 6; }
			else if (propName.equals("ProviderClassName")) { return 2; }
			else if (propName.equals("Realm")) { return 5; }
			else if (propName.equals("SupportedTypes")) { return 7; }
			else if (propName.equals("TrustedClientPrincipals")) { return 11; }
			else if (propName.equals("UserNameMapperClassName")) { return 10; }
			else if (propName.equals("Version")) { return 4; }
			else if (propName.equals("DigestReplayDetectionEnabled")) { return 15; }
			else if (propName.equals("UseDefaultUserNameMapper")) { return 12; }
			else { return super.getPropertyIndex(propName); }
		}

		/**
		 * Builds a CombinedIterator over an empty list of iterators, so this bean adds no child
		 * beans of its own.
		 */
		public Iterator getChildren() {
			ArrayList iterators = new ArrayList();
			return new CombinedIterator(iterators);
		}

		/**
		 * Runs super.computeDiff first for the inherited properties, then compares nine properties
		 * here by name with the flag false. Description, ProviderClassName, Realm, SupportedTypes
		 * and Version are not compared in this method. If other is a different bean type, the cast
		 * throws ClassCastException, which, like any other exception here, is wrapped in an
		 * AssertionError.
		 */
		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				DefaultIdentityAsserterMBeanImpl otherTyped = (DefaultIdentityAsserterMBeanImpl) other;
				computeDiff("DefaultUserNameMapperAttributeDelimiter", bean.getDefaultUserNameMapperAttributeDelimiter(), otherTyped.getDefaultUserNameMapperAttributeDelimiter(), false);
				computeDiff("DefaultUserNameMapperAttributeType", bean.getDefaultUserNameMapperAttributeType(), otherTyped.getDefaultUserNameMapperAttributeType(), false);
				computeDiff("DigestDataSourceName", bean.getDigestDataSourceName(), otherTyped.getDigestDataSourceName(), false);
				computeDiff("DigestExpirationTimePeriod", bean.getDigestExpirationTimePeriod(), otherTyped.getDigestExpirationTimePeriod(), false);
				computeDiff("Name", bean.getName(), otherTyped.getName(), false);
				computeDiff("TrustedClientPrincipals", bean.getTrustedClientPrincipals(), otherTyped.getTrustedClientPrincipals(), false);
				computeDiff("UserNameMapperClassName", bean.getUserNameMapperClassName(), otherTyped.getUserNameMapperClassName(), false);
				computeDiff("DigestReplayDetectionEnabled", bean.isDigestReplayDetectionEnabled(), otherTyped.isDigestReplayDetectionEnabled(), false);
				computeDiff("UseDefaultUserNameMapper", bean.isUseDefaultUserNameMapper(), otherTyped.isUseDefaultUserNameMapper(), false);
			}
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		/**
		 * Copies one changed property from the proposed bean onto the original. An update marked
		 * as derived returns before any name is checked.
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				DefaultIdentityAsserterMBeanImpl original = (DefaultIdentityAsserterMBeanImpl) event.getSourceBean();
				DefaultIdentityAsserterMBeanImpl proposed = (DefaultIdentityAsserterMBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();
				update.getUpdateType();
				if (update.isDerivedUpdate()) return;
				// For each handled property, the proposed value is written through the normal
				// setter, so the setter's checks and _postSet run on the original. Then
				// update.isUnsetUpdate() and that property's index are passed to
				// _conditionalUnset. For example, an update to DigestExpirationTimePeriod calls
				// setDigestExpirationTimePeriod and then _conditionalUnset(..., 16). Description,
				// ProviderClassName, Realm, SupportedTypes and Version match an empty statement
				// and change nothing. Names not listed go to the superclass.
				if (prop.equals("DefaultUserNameMapperAttributeDelimiter")) { original.setDefaultUserNameMapperAttributeDelimiter(proposed.getDefaultUserNameMapperAttributeDelimiter()); original._conditionalUnset(update.isUnsetUpdate(), 14); }
				else if (prop.equals("DefaultUserNameMapperAttributeType")) { original.setDefaultUserNameMapperAttributeType(proposed.getDefaultUserNameMapperAttributeType()); original._conditionalUnset(update.isUnsetUpdate(), 13); }
				else if (prop.equals("Description")) ;
				else if (prop.equals("DigestDataSourceName")) { original.setDigestDataSourceName(proposed.getDigestDataSourceName()); original._conditionalUnset(update.isUnsetUpdate(), 17); }
				else if (prop.equals("DigestExpirationTimePeriod")) { original.setDigestExpirationTimePeriod(proposed.getDigestExpirationTimePeriod()); original._conditionalUnset(update.isUnsetUpdate(), 16); }
				else if (prop.equals("Name")) { original.setName(proposed.getName()); original._conditionalUnset(update.isUnsetUpdate(), 6); }
				else if (prop.equals("ProviderClassName")) ;
				else if (prop.equals("Realm")) ;
				else if (prop.equals("SupportedTypes")) ;
				else if (prop.equals("TrustedClientPrincipals")) { original.setTrustedClientPrincipals(proposed.getTrustedClientPrincipals()); original._conditionalUnset(update.isUnsetUpdate(), 11); }
				else if (prop.equals("UserNameMapperClassName")) { original.setUserNameMapperClassName(proposed.getUserNameMapperClassName()); original._conditionalUnset(update.isUnsetUpdate(), 10); }
				else if (prop.equals("Version")) ;
				else if (prop.equals("DigestReplayDetectionEnabled")) { original.setDigestReplayDetectionEnabled(proposed.isDigestReplayDetectionEnabled()); original._conditionalUnset(update.isUnsetUpdate(), 15); }
				else if (prop.equals("UseDefaultUserNameMapper")) { original.setUseDefaultUserNameMapper(proposed.isUseDefaultUserNameMapper()); original._conditionalUnset(update.isUnsetUpdate(), 12); }
				else super.applyPropertyUpdate(event, update);
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		/**
		 * Finishes a copy after super.finishCopy. Each of the nine properties here is copied only
		 * when excludeProps is null or lacks its name, and the source reports it as set. For
		 * example, excludeProps containing "Name" skips Name even when it is set, and unset
		 * properties are not written to the copy at all. RuntimeExceptions pass through unchanged;
		 * checked exceptions from the setters become an AssertionError.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				DefaultIdentityAsserterMBeanImpl copy = (DefaultIdentityAsserterMBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				if ((excludeProps == null || !excludeProps.contains("DefaultUserNameMapperAttributeDelimiter")) && this.bean.isDefaultUserNameMapperAttributeDelimiterSet()) copy.setDefaultUserNameMapperAttributeDelimiter(this.bean.getDefaultUserNameMapperAttributeDelimiter());
				if ((excludeProps == null || !excludeProps.contains("DefaultUserNameMapperAttributeType")) && this.bean.isDefaultUserNameMapperAttributeTypeSet()) copy.setDefaultUserNameMapperAttributeType(this.bean.getDefaultUserNameMapperAttributeType());
				if ((excludeProps == null || !excludeProps.contains("DigestDataSourceName")) && this.bean.isDigestDataSourceNameSet()) copy.setDigestDataSourceName(this.bean.getDigestDataSourceName());
				if ((excludeProps == null || !excludeProps.contains("DigestExpirationTimePeriod")) && this.bean.isDigestExpirationTimePeriodSet()) copy.setDigestExpirationTimePeriod(this.bean.getDigestExpirationTimePeriod());
				if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) copy.setName(this.bean.getName());
				// The array is cloned so the copy and the source hold separate arrays, and
				// replacing an element in one does not show in the other.
				if ((excludeProps == null || !excludeProps.contains("TrustedClientPrincipals")) && this.bean.isTrustedClientPrincipalsSet()) { Object o = this.bean.getTrustedClientPrincipals(); copy.setTrustedClientPrincipals( o==null? null : ((String[])o).clone()); }
				if ((excludeProps == null || !excludeProps.contains("UserNameMapperClassName")) && this.bean.isUserNameMapperClassNameSet()) copy.setUserNameMapperClassName(this.bean.getUserNameMapperClassName());
				if ((excludeProps == null || !excludeProps.contains("DigestReplayDetectionEnabled")) && this.bean.isDigestReplayDetectionEnabledSet()) copy.setDigestReplayDetectionEnabled(this.bean.isDigestReplayDetectionEnabled());
				if ((excludeProps == null || !excludeProps.contains("UseDefaultUserNameMapper")) && this.bean.isUseDefaultUserNameMapperSet()) copy.setUseDefaultUserNameMapper(this.bean.isUseDefaultUserNameMapper());
				return copy;
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}
	}

	/**
	 * Returns a new SchemaHelper on each call, unlike _getSchemaHelper2, which returns one shared
	 * static instance.
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
		return (Munger.SchemaHelper) new SchemaHelper();
	}

	/**
	 * Maps an index to its XML element name, the inverse of SchemaHelper.getPropertyIndex. The
	 * array properties 7 and 11 use the singular names supported-type and
	 * trusted-client-principal.
	 */
	public String _getElementName(int propIndex) {
		switch (propIndex) {
			case 2: return "provider-class-name";
			case 7: return "supported-type";
			case 3: return "description";
			case 4: return "version";
			case 5: return "realm";
			case 6: return "name";
			case 10: return "user-name-mapper-class-name";
			case 11: return "trusted-client-principal";
			case 12: return "use-default-user-name-mapper";
			case 13: return "default-user-name-mapper-attribute-type";
			case 14: return "default-user-name-mapper-attribute-delimiter";
			case 15: return "digest-replay-detection-enabled";
			case 16: return "digest-expiration-time-period";
			case 17: return "digest-data-source-name";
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
	 * Maps XML element names back to indices; for example, "digest-data-source-name" yields 17.
	 */
	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		/**
		 * Switches on the length first, so at most one equals comparison runs. For example,
		 * "realm" has length 5 and is compared only with "realm" before returning 5. A name of a
		 * listed length but different text, or of any other length, leaves the switch and goes to
		 * super.getPropertyIndex.
		 */
		public int getPropertyIndex(String s) {
			switch (s.length()) {
				case 4:
					if (s.equals("name")) { return 6; }
					break;
				case 5:
					if (s.equals("realm")) { return 5; }
					break;
				case 7:
					if (s.equals("version")) { return 4; }
					break;
				case 11:
					if (s.equals("description")) { return 3; }
					break;
				case 14:
					if (s.equals("supported-type")) { return 7; }
					break;
				case 19:
					if (s.equals("provider-class-name")) { return 2; }
					break;
				case 23:
					if (s.equals("digest-data-source-name")) { return 17; }
					break;
				case 24:
					if (s.equals("trusted-client-principal")) { return 11; }
					break;
				case 27:
					if (s.equals("user-name-mapper-class-name")) { return 10; }
					break;
				case 28:
					if (s.equals("use-default-user-name-mapper")) { return 12; }
					break;
				case 29:
					if (s.equals("digest-expiration-time-period")) { return 16; }
					break;
				case 31:
					if (s.equals("digest-replay-detection-enabled")) { return 15; }
					break;
				case 39:
					if (s.equals("default-user-name-mapper-attribute-type")) { return 13; }
					break;
				case 44:
					if (s.equals("default-user-name-mapper-attribute-delimiter")) { return 14; }
					break;
			}
			return super.getPropertyIndex(s);
		}

		/**
		 * Only 7, 8 and 11 report true. The remaining own indices and 0, 1 and 9 report false, and
		 * every other index is answered by the superclass.
		 */
		public boolean isArray(int propIndex) {
			switch(propIndex) {
				case 7: return true;
				case 2: return false;
				case 3: return false;
				case 4: return false;
				case 5: return false;
				case 6: return false;
				case 10: return false;
				case 11: return true;
				case 12: return false;
				case 13: return false;
				case 14: return false;
				case 15: return false;
				case 16: return false;
				case 17: return false;
				case 8: return true;
				case 0: return false;
				case 9: return false;
				case 1: return false;
				default: return super.isArray(propIndex);
			}
		}

		/**
		 * Declares no bean-valued properties, and getSchemaHelper below declares no nested
		 * helpers, so every index is answered by the superclass.
		 */
		public boolean isBean(int propIndex) {
			switch(propIndex) {
				default: return super.isBean(propIndex);
			}
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch(propIndex) {
				default: return super.getSchemaHelper(propIndex);
			}
		}

	}

	/**
	 * 设置属性默认值；idx 为 -1 时初始化全部属性。
	 */
	private boolean _initializeProperty(int idx) {
		// With idx -1, the switch starts at case 14 and falls through every case down to 12, where
		// the break ends the chain, so all fourteen own properties get defaults in one call. With
		// a single index, only that case runs and returns true. An index not handled here reaches
		// default and returns false, which is how _unSet knows to hand it to the superclass. For
		// example, _unSet(16) resets DigestExpirationTimePeriod to 300 and calls _markSet(16,
		// false).
		final boolean initOne = idx > -1;
		if (!initOne) idx = 14;
		try {
			switch (idx) {
				case 14: {
					// Defaults are assigned straight to the fields, not through the setters, so no
					// class-name or enum check and no _postSet runs for them.
					_DefaultUserNameMapperAttributeDelimiter = "@";
					if (initOne) return true;
				}
				case 13: {
					_DefaultUserNameMapperAttributeType = "E";
					if (initOne) return true;
				}
				case 3: {
					_Description = "WebLogic Identity Assertion provider";
					if (initOne) return true;
				}
				case 17: {
					_DigestDataSourceName = null;
					if (initOne) return true;
				}
				case 16: {
					_DigestExpirationTimePeriod = 300;
					if (initOne) return true;
				}
				case 6: {
					_Name = "DefaultIdentityAsserter";
					if (initOne) return true;
				}
				case 2: {
					_ProviderClassName = "weblogic.security.providers.authentication.DefaultIdentityAsserterProviderImpl";
					if (initOne) return true;
				}
				case 5: {
					_Realm = null;
					if (initOne) return true;
				}
				case 7: {
					// A new array of seven type strings is built on each call, so a reset never
					// reuses an array held by an earlier value.
					_SupportedTypes = new String[]{"AuthenticatedUser", "X.509", "CSI.PrincipalName", "CSI.ITTAnonymous", "CSI.X509CertChain", "CSI.DistinguishedName", "wsse:PasswordDigest"};
					if (initOne) return true;
				}
				case 11: {
					// Uses an empty array rather than null, matching what
					// setTrustedClientPrincipals stores for a null argument.
					_TrustedClientPrincipals = new String[]{};
					if (initOne) return true;
				}
				case 10: {
					_UserNameMapperClassName = null;
					if (initOne) return true;
				}
				case 4: {
					_Version = "1.0";
					if (initOne) return true;
				}
				case 15: {
					_DigestReplayDetectionEnabled = false;
					if (initOne) return true;
				}
				case 12: {
					_UseDefaultUserNameMapper = false;
					if (initOne) return true;
					break;
				}
				default:
					break;
			}
			// Reached only after a break: true for the full pass, false for a single index that no
			// case handles.
			if (!initOne) return true;
			return false;
		}
		catch (RuntimeException e) { throw e; }
		catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
	}
	/**
	 * Order of steps: first the root bean setup, then the customizer wrapped around this bean,
	 * then the defaults. getRealm reads from the customizer, so it must exist before the bean is
	 * used. Checked exceptions from building the customizer are wrapped in
	 * UndeclaredThrowableException, and unchecked ones are rethrown as they are.
	 */
	public DefaultIdentityAsserterMBeanImpl() {
		_initializeRootBean(getDescriptor());
		try {
			_customizer = new DefaultIdentityAsserterImpl(new RequiredModelMBeanWrapper(this));
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			else throw new UndeclaredThrowableException(e);
		}
		_initializeProperty(-1);
	}
	/**
	 * Same steps as the no-argument constructor, after passing the parent bean and its property
	 * index to the superclass.
	 */
	public DefaultIdentityAsserterMBeanImpl(DescriptorBean parent, int parentProperty) {
		super(parent, parentProperty);
		_initializeRootBean(getDescriptor());
		try {
			_customizer = new DefaultIdentityAsserterImpl(new RequiredModelMBeanWrapper(this));
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			else throw new UndeclaredThrowableException(e);
		}
		_initializeProperty(-1);
	}
	public String getProviderClassName() { return _ProviderClassName; }
	public boolean isProviderClassNameSet() { return _isSet(2); }
	/**
	 * Stores whatever LegalHelper.checkClassName returns. This setter does not call _postSet, and
	 * neither do the setters for SupportedTypes, Description, Version and Realm.
	 */
	public void setProviderClassName(String value)  throws InvalidAttributeValueException  {
		value = LegalHelper.checkClassName(value);
		_ProviderClassName = value;
	}

	private String _ProviderClassName;

	public String[] getSupportedTypes() { return _SupportedTypes; }
	public boolean isSupportedTypesSet() { return _isSet(7); }
	public void setSupportedTypes(String[] value)  throws InvalidAttributeValueException  {
		// A null argument becomes an empty array before _ensureNonNullElements runs on it, so this
		// setter never stores null.
		value = (value == null?new String[0]:value); _getHelper()._ensureNonNullElements(value);
		_SupportedTypes = value;
	}

	private String[] _SupportedTypes;

	public String getDescription() { return _Description; }
	public boolean isDescriptionSet() { return _isSet(3); }
	public void setDescription(String value)  throws InvalidAttributeValueException  {
		_Description = value;
	}

	private String _Description;

	public String getVersion() { return _Version; }
	public boolean isVersionSet() { return _isSet(4); }
	public void setVersion(String value)  throws InvalidAttributeValueException  {
		_Version = value;
	}

	private String _Version;

	/**
	 * Returns the realm held by the customizer, not the _Realm field that setRealm and
	 * _initializeProperty write.
	 */
	public RealmMBean getRealm() { return _customizer.getRealm(); }
	public boolean isRealmSet() { return _isSet(5); }
	public void setRealm(RealmMBean value)  throws InvalidAttributeValueException  {
		_Realm = value;
	}

	private RealmMBean _Realm;

	public String getName() { return _Name; }
	public boolean isNameSet() { return _isSet(6); }
	public void setName(String value)  throws InvalidAttributeValueException  {
		// Surrounding whitespace is trimmed before storing, so " DefaultIdentityAsserter " is
		// stored as "DefaultIdentityAsserter". Null is stored as null.
		if( value!=null ) value = value.trim();
		// The old value is captured before the assignment so _postSet receives both the old and
		// new value; every setter below follows the same pattern.
		String _oldVal = _Name;  _Name = value;  _postSet(6, _oldVal, value);
	}

	private String _Name;

	public String getUserNameMapperClassName() { return _UserNameMapperClassName; }
	public boolean isUserNameMapperClassNameSet() { return _isSet(10); }
	public void setUserNameMapperClassName(String value)  throws InvalidAttributeValueException  {
		// The value returned by the check, not the raw argument, is the one stored and passed to
		// _postSet.
		value = LegalHelper.checkClassName(value);
		String _oldVal = _UserNameMapperClassName;  _UserNameMapperClassName = value;  _postSet(10, _oldVal, value);
	}

	private String _UserNameMapperClassName;

	public String[] getTrustedClientPrincipals() { return _TrustedClientPrincipals; }
	public boolean isTrustedClientPrincipalsSet() { return _isSet(11); }
	public void setTrustedClientPrincipals(String[] value)  throws InvalidAttributeValueException  {
		// Null becomes a new empty array, and _postSet receives the previous array and the new
		// one.
		value = (value == null?new String[0]:value); _getHelper()._ensureNonNullElements(value);
		String[] _oldVal = _TrustedClientPrincipals;  _TrustedClientPrincipals = value;  _postSet(11, _oldVal, value);
	}

	private String[] _TrustedClientPrincipals;

	public boolean isUseDefaultUserNameMapper() { return _UseDefaultUserNameMapper; }
	public boolean isUseDefaultUserNameMapperSet() { return _isSet(12); }
	public void setUseDefaultUserNameMapper(boolean value)  throws InvalidAttributeValueException  {
		boolean _oldVal = _UseDefaultUserNameMapper;  _UseDefaultUserNameMapper = value;  _postSet(12, _oldVal, value);
	}

	private boolean _UseDefaultUserNameMapper;

	/**
	 * 默认用户名映射器使用的属性类型，取值为以下之一：
	 * <UL>
	 * <li>"C"</li>
	 * <li>"CN"</li>
	 * <li>"E"</li>
	 * <li>"L"</li>
	 * <li>"O"</li>
	 * <li>"OU"</li>
	 * <li>"S"</li>
	 * <li>"STREET"</li>
	 * </UL>
	 */
	public String getDefaultUserNameMapperAttributeType() { return _DefaultUserNameMapperAttributeType; }
	public boolean isDefaultUserNameMapperAttributeTypeSet() { return _isSet(13); }
	public void setDefaultUserNameMapperAttributeType(String value)  throws InvalidAttributeValueException  {
		// checkInEnum gets the property name and the eight allowed codes, and its return value is
		// what gets stored. The default "E" is one of the codes. A new array of codes is built on
		// every call.
		String[] _set = new String[] { "C",  "CN",  "E",  "L",  "O",  "OU",  "S",  "STREET" };
		value = LegalChecks.checkInEnum( "DefaultUserNameMapperAttributeType", value, _set);
		String _oldVal = _DefaultUserNameMapperAttributeType;  _DefaultUserNameMapperAttributeType = value;  _postSet(13, _oldVal, value);
	}

	private String _DefaultUserNameMapperAttributeType;

	/**
	 * 默认用户名映射器解析属性值时使用的分隔符。
	 */
	public String getDefaultUserNameMapperAttributeDelimiter() { return _DefaultUserNameMapperAttributeDelimiter; }
	public boolean isDefaultUserNameMapperAttributeDelimiterSet() { return _isSet(14); }
	/**
	 * No check is applied, so any string, including null or a string of several characters, is
	 * stored as given.
	 */
	public void setDefaultUserNameMapperAttributeDelimiter(String value)  throws InvalidAttributeValueException  {
		String _oldVal = _DefaultUserNameMapperAttributeDelimiter;  _DefaultUserNameMapperAttributeDelimiter = value;  _postSet(14, _oldVal, value);
	}

	private String _DefaultUserNameMapperAttributeDelimiter;

	public boolean isDigestReplayDetectionEnabled() { return _DigestReplayDetectionEnabled; }
	public boolean isDigestReplayDetectionEnabledSet() { return _isSet(15); }
	public void setDigestReplayDetectionEnabled(boolean value)  throws InvalidAttributeValueException  {
		boolean _oldVal = _DigestReplayDetectionEnabled;  _DigestReplayDetectionEnabled = value;  _postSet(15, _oldVal, value);
	}

	private boolean _DigestReplayDetectionEnabled;

	public int getDigestExpirationTimePeriod() { return _DigestExpirationTimePeriod; }
	public boolean isDigestExpirationTimePeriodSet() { return _isSet(16); }
	/**
	 * Any int is accepted, including zero and negative values; _initializeProperty writes 300 as
	 * the default.
	 */
	public void setDigestExpirationTimePeriod(int value)  throws InvalidAttributeValueException  {
		int _oldVal = _DigestExpirationTimePeriod;  _DigestExpirationTimePeriod = value;  _postSet(16, _oldVal, value);
	}

	private int _DigestExpirationTimePeriod;

	public String getDigestDataSourceName() { return _DigestDataSourceName; }
	public boolean isDigestDataSourceNameSet() { return _isSet(17); }
	public void setDigestDataSourceName(String value)  throws InvalidAttributeValueException  {
		// Null is accepted, and it is also the default value.
		String _oldVal = _DigestDataSourceName;  _DigestDataSourceName = value;  _postSet(17, _oldVal, value);
	}

	private String _DigestDataSourceName;

	/**
	 * A single static SchemaHelper2 is shared by every instance of this class.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() { return _schemaHelper; }
	/**
	 * Holds the same name-to-index table as SchemaHelper, plus the root element name and the
	 * index-to-element names, so the two tables must be edited together.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
		/**
		 * Uses the same length-then-equals lookup as SchemaHelper.getPropertyIndex. For example,
		 * "use-default-user-name-mapper" has length 28 and returns 12.
		 */
		public int getPropertyIndex(String s) {
			switch (s.length()) {
				case 4:
					if (s.equals("name")) { return 6; }
					break;
				case 5:
					if (s.equals("realm")) { return 5; }
					break;
				case 7:
					if (s.equals("version")) { return 4; }
					break;
				case 11:
					if (s.equals("description")) { return 3; }
					break;
				case 14:
					if (s.equals("supported-type")) { return 7; }
					break;
				case 19:
					if (s.equals("provider-class-name")) { return 2; }
					break;
				case 23:
					if (s.equals("digest-data-source-name")) { return 17; }
					break;
				case 24:
					if (s.equals("trusted-client-principal")) { return 11; }
					break;
				case 27:
					if (s.equals("user-name-mapper-class-name")) { return 10; }
					break;
				case 28:
					if (s.equals("use-default-user-name-mapper")) { return 12; }
					break;
				case 29:
					if (s.equals("digest-expiration-time-period")) { return 16; }
					break;
				case 31:
					if (s.equals("digest-replay-detection-enabled")) { return 15; }
					break;
				case 39:
					if (s.equals("default-user-name-mapper-attribute-type")) { return 13; }
					break;
				case 44:
					if (s.equals("default-user-name-mapper-attribute-delimiter")) { return 14; }
					break;
			}
			return super.getPropertyIndex(s);
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch(propIndex) {
				default: return super.getSchemaHelper(propIndex);
			}
		}

		/**
		 * Name of the root XML element for this bean type.
		 */
		public String getRootElementName() {
			return "default-identity-asserterm";
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 2: return "provider-class-name";
				case 7: return "supported-type";
				case 3: return "description";
				case 4: return "version";
				case 5: return "realm";
				case 6: return "name";
				case 10: return "user-name-mapper-class-name";
				case 11: return "trusted-client-principal";
				case 12: return "use-default-user-name-mapper";
				case 13: return "default-user-name-mapper-attribute-type";
				case 14: return "default-user-name-mapper-attribute-delimiter";
				case 15: return "digest-replay-detection-enabled";
				case 16: return "digest-expiration-time-period";
				case 17: return "digest-data-source-name";
				default: return super.getElementName(propIndex);
			}
		}

		/**
		 * Lists only the array indices 7, 8 and 11, and every other index goes to the superclass,
		 * whereas SchemaHelper.isArray also lists the scalar indices explicitly.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 7: return true;
				case 8: return true;
				case 11: return true;
				default: return super.isArray(propIndex);
			}
		}

		public boolean isBean(int propIndex) {
			switch (propIndex) {
				default: return super.isBean(propIndex);
			}
		}
	}
	/**
	 * Returns the fully qualified name of the management interface this class implements.
	 */
	public String wls_getInterfaceClassName() { return "weblogic.security.providers.authentication.DefaultIdentityAsserterMBean"; }

	/**
	 * Set once in each constructor, and getRealm delegates to it.
	 */
	private DefaultIdentityAsserterImpl _customizer;
}
