/*
 * Holds the default key store's own settings as a descriptor bean: its name and the locations of
 * its private-key and root CA stores. These are property indexes 6 to 8, and every other index is
 * passed to KeyStoreMBeanImpl. Setters store a value and report it through _postSet with its
 * index. The Helper uses the same indexes to diff two beans, apply proposed updates and copy set
 * values. _initializeProperty fills in defaults, all three at construction and one at a time on
 * unset. An index must stay the same across the name switches, the setters, elementIndex and
 * _initializeProperty.
 */
package weblogic.security.providers.pk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InvalidAttributeValueException;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.security.pk.KeyStoreMBeanImpl;
import weblogic.utils.collections.CombinedIterator;

/**
 * Descriptor bean for the default key store. It declares properties 6-8 and leaves all other
 * indexes to KeyStoreMBeanImpl.
 */
public class DefaultKeyStoreMBeanImpl extends KeyStoreMBeanImpl implements DefaultKeyStoreMBean, Serializable {

	public Object _getKey() { return super._getKey(); }
	public void _validate() throws IllegalArgumentException { super._validate(); }
	public boolean _isAnythingSet() { return super._isAnythingSet(); }
	/**
	 * For one of the three own indexes, _initializeProperty restores the default and returns true,
	 * so the property is then marked unset. For any other index it changes nothing and returns
	 * false, and the parent does the unset. Example: index 7 sets the private store location back
	 * to null.
	 */
	protected void _unSet(int idx) { if (!_initializeProperty(idx)) super._unSet(idx); else _markSet(idx, false); }
	protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

	/**
	 * Created by _createHelper for name and index lookups, diffs, updates and copies; it keeps the
	 * typed bean so it can read the three properties directly.
	 */
	protected static class Helper extends KeyStoreMBeanImpl.Helper {
		private DefaultKeyStoreMBeanImpl bean;

		protected Helper(DefaultKeyStoreMBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 6: return "Name";
				case 7: return "PrivateKeyStoreLocation";
				case 8: return "RootCAKeyStoreLocation";
				default: return super.getPropertyName(propIndex);
			}
		}

		/**
		 * Names are matched exactly, case included, so an element name such as the lowercase name
		 * is not matched here and falls to the parent.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("Name")) { return 6; }
			else if (propName.equals("PrivateKeyStoreLocation")) { return 7; }
			else if (propName.equals("RootCAKeyStoreLocation")) { return 8; }
			else { return super.getPropertyIndex(propName); }
		}

		/**
		 * The bean has no child beans, so the iterator is empty.
		 */
		public Iterator getChildren() {
			return new CombinedIterator(new ArrayList());
		}

		/**
		 * Runs the parent's diff first, then compares the three own properties. The cast assumes
		 * the other bean is of this class. Any exception, a failed cast included, is rethrown as
		 * an AssertionError.
		 */
		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				DefaultKeyStoreMBeanImpl otherTyped = (DefaultKeyStoreMBeanImpl) other;
				computeDiff("Name", bean.getName(), otherTyped.getName(), false);
				computeDiff("PrivateKeyStoreLocation", bean.getPrivateKeyStoreLocation(), otherTyped.getPrivateKeyStoreLocation(), false);
				computeDiff("RootCAKeyStoreLocation", bean.getRootCAKeyStoreLocation(), otherTyped.getRootCAKeyStoreLocation(), false);
			}
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				DefaultKeyStoreMBeanImpl original = (DefaultKeyStoreMBeanImpl) event.getSourceBean();
				DefaultKeyStoreMBeanImpl proposed = (DefaultKeyStoreMBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();
				// Derived updates are skipped before any name is matched, so none of the three
				// properties is written for them.
				if (update.isDerivedUpdate()) return;
				// Copies the proposed value onto the original, then passes the unset flag and the
				// same index to _conditionalUnset. Names other than these three go to the parent.
				if (prop.equals("Name")) { original.setName(proposed.getName()); original._conditionalUnset(update.isUnsetUpdate(), 6); }
				else if (prop.equals("PrivateKeyStoreLocation")) { original.setPrivateKeyStoreLocation(proposed.getPrivateKeyStoreLocation()); original._conditionalUnset(update.isUnsetUpdate(), 7); }
				else if (prop.equals("RootCAKeyStoreLocation")) { original.setRootCAKeyStoreLocation(proposed.getRootCAKeyStoreLocation()); original._conditionalUnset(update.isUnsetUpdate(), 8); }
				else super.applyPropertyUpdate(event, update);
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				DefaultKeyStoreMBeanImpl copy = (DefaultKeyStoreMBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				// A property is copied only when it is set on this bean and not listed in
				// excludeProps; a null list excludes nothing.
				if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) copy.setName(this.bean.getName());
				if ((excludeProps == null || !excludeProps.contains("PrivateKeyStoreLocation")) && this.bean.isPrivateKeyStoreLocationSet()) copy.setPrivateKeyStoreLocation(this.bean.getPrivateKeyStoreLocation());
				if ((excludeProps == null || !excludeProps.contains("RootCAKeyStoreLocation")) && this.bean.isRootCAKeyStoreLocationSet()) copy.setRootCAKeyStoreLocation(this.bean.getRootCAKeyStoreLocation());
				return copy;
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() { return new SchemaHelper(); }

	/**
	 * XML element names can differ from property names: index 8 is rootca-key-store-location while
	 * its property is RootCAKeyStoreLocation.
	 */
	public String _getElementName(int propIndex) {
		switch (propIndex) {
			case 6: return "name";
			case 7: return "private-key-store-location";
			case 8: return "rootca-key-store-location";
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
	 * Shared by both schema helpers. It turns an element name into its index, or -1 when this
	 * class does not declare it, so the caller falls back to its parent.
	 */
	private static int elementIndex(String s) {
		if (s.equals("name")) { return 6; }
		if (s.equals("private-key-store-location")) { return 7; }
		if (s.equals("rootca-key-store-location")) { return 8; }
		return -1;
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String s) {
			int idx = elementIndex(s);
			return idx >= 0 ? idx : super.getPropertyIndex(s);
		}
	}

	/**
	 * Sets the defaults; index -1 sets them all, any other index only its own and says whether
	 * this class declares it.
	 */
	private boolean _initializeProperty(int idx) {
		// A negative index means initialise all: it starts at 6 and the cases fall through, with
		// no break, down to 8. A single index returns after its own case.
		final boolean initOne = idx > -1;
		if (!initOne) idx = 6;
		switch (idx) {
			case 6: {
				_Name = "DefaultKeyStore";
				if (initOne) return true;
			}
			case 7: {
				_PrivateKeyStoreLocation = null;
				if (initOne) return true;
			}
			case 8: {
				_RootCAKeyStoreLocation = null;
				return true;
			}
			default:
				return false;
		}
	}

	public DefaultKeyStoreMBeanImpl() {
		// Registers this bean as the root of its descriptor, then assigns the three defaults
		// straight to the fields, not through the setters and _postSet.
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	public DefaultKeyStoreMBeanImpl(DescriptorBean parent, int parentProperty) {
		// The parent constructor runs first with the owning bean and property, then the same root
		// registration and defaults as the no-argument constructor.
		super(parent, parentProperty);
		_initializeRootBean(getDescriptor());
		_initializeProperty(-1);
	}

	public String getName() { return _Name; }
	public boolean isNameSet() { return _isSet(6); }
	public void setName(String value) throws InvalidAttributeValueException {
		// Only the name is trimmed: " ks " is stored as "ks", and null stays null. The old and new
		// values go to _postSet under index 6.
		if (value != null) value = value.trim();
		String _oldVal = _Name;  _Name = value;  _postSet(6, _oldVal, value);
	}

	private String _Name;

	/**
	 * 私钥密钥库的位置。
	 */
	public String getPrivateKeyStoreLocation() { return _PrivateKeyStoreLocation; }
	public boolean isPrivateKeyStoreLocationSet() { return _isSet(7); }
	/**
	 * Stored exactly as given, with no trimming or check, and reported under index 7.
	 */
	public void setPrivateKeyStoreLocation(String value) throws InvalidAttributeValueException {
		String _oldVal = _PrivateKeyStoreLocation;  _PrivateKeyStoreLocation = value;  _postSet(7, _oldVal, value);
	}

	private String _PrivateKeyStoreLocation;

	/**
	 * 根 CA 密钥库的位置。
	 */
	public String getRootCAKeyStoreLocation() { return _RootCAKeyStoreLocation; }
	public boolean isRootCAKeyStoreLocationSet() { return _isSet(8); }
	public void setRootCAKeyStoreLocation(String value) throws InvalidAttributeValueException {
		String _oldVal = _RootCAKeyStoreLocation;  _RootCAKeyStoreLocation = value;  _postSet(8, _oldVal, value);
	}

	private String _RootCAKeyStoreLocation;

	/**
	 * One schema helper instance shared by all beans of this class, unlike _getSchemaHelper, which
	 * builds a new one on each call.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() { return _schemaHelper; }
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String s) {
			int idx = elementIndex(s);
			return idx >= 0 ? idx : super.getPropertyIndex(s);
		}

		public String getRootElementName() {
			return "default-key-storem";
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 6: return "name";
				case 7: return "private-key-store-location";
				case 8: return "rootca-key-store-location";
				default: return super.getElementName(propIndex);
			}
		}
	}
	/**
	 * Names, as a string, the management interface this bean implements.
	 */
	public String wls_getInterfaceClassName() { return "weblogic.security.providers.pk.DefaultKeyStoreMBean"; }
}
