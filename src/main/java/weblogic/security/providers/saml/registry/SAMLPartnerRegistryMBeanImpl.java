/*
 * Exposes a partner-registry provider as a descriptor-backed management bean with six properties
 * of its own, indexed 5 to 10: Name, Realm, and the supported import and export formats and
 * constraints. Each constructor builds a SAMLPartnerRegistryImpl customizer around a wrapper of
 * this bean and then loads every property default through _initializeProperty(-1). Certificate,
 * cursor and import/export calls are forwarded to that customizer, and any MBeanException it
 * raises is rethrown unchecked. The nested Helper uses the same indexes to map property names and
 * to diff, update and copy beans, while SchemaHelper and SchemaHelper2 map XML element names onto
 * those indexes.
 */
package weblogic.security.providers.saml.registry;

import java.io.Serializable;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.security.ProviderMBeanImpl;
import weblogic.management.security.RealmMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

public class SAMLPartnerRegistryMBeanImpl extends ProviderMBeanImpl implements SAMLPartnerRegistryMBean, Serializable {

	private String[] _SupportedExportConstraints;

	private String[] _SupportedImportConstraints;
	
	/**
	 * Forwards to the customizer; the MBeanException is wrapped in UndeclaredThrowableException
	 * because this signature declares only InvalidCursorException, and the other delegating
	 * methods below wrap it the same way.
	 */
	public String getCurrentName(String cursor)
		throws InvalidCursorException
	{
		try {
			return _customizer.getCurrentName(cursor);
		} catch (MBeanException e) {
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
	}
	
	public String[] getSupportedExportFormats()
	{
		return _SupportedExportFormats;

	}
	
	public String[] getSupportedImportFormats()
	{
		return _SupportedImportFormats;

	}
	
	public boolean haveCurrent(String cursor)
		throws InvalidCursorException
	{
		try {
			return _customizer.haveCurrent(cursor);
		} catch (MBeanException e) {
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
	}
	
	public boolean isSupportedExportFormatsSet()
	{
		// Index 9 is the slot that Helper.getPropertyName maps to SupportedExportFormats; set
		// state is tracked per index by the base bean, not by the field.
		return _isSet(9);

	}
	
	public boolean isSupportedImportFormatsSet()
	{
		return _isSet(7);

	}
	
	/**
	 * A null argument is stored as an empty array, so the getter returns an empty array rather
	 * than null after a null set; elements are checked by the helper before the field is replaced.
	 */
	public void setSupportedExportFormats(String[] val)
		throws InvalidAttributeValueException
	{
		if(val == null) val = new String[0];
		_getHelper()._ensureNonNullElements(val);
		
		_SupportedExportFormats = val;
		
	}
	
	public void setSupportedImportFormats(String[] val)
		throws InvalidAttributeValueException
	{
		if(val == null) val = new String[0];
		_getHelper()._ensureNonNullElements(val);
		
		_SupportedImportFormats = val;
		
	}
	
	/**
	 * The customizer must exist before _initializeProperty runs, because it is created with a
	 * wrapper around this bean; runtime exceptions pass through unchanged and checked ones are
	 * wrapped.
	 */
	public SAMLPartnerRegistryMBeanImpl()
	{
		try {
			_customizer = new SAMLPartnerRegistryImpl(new RequiredModelMBeanWrapper(this));
			}
		catch(Exception e)
		{
			if(e instanceof RuntimeException) throw (RuntimeException)e;
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
		// A negative index makes _initializeProperty fill in all six defaults, from Name through
		// SupportedImportFormats.
		_initializeProperty(-1);
	}

	public void advance(String cursor)
		throws InvalidCursorException
	{
		try {
			_customizer.advance(cursor);
		} catch (MBeanException e) {
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
	}

	/**
	 * Get the ExportConstraints
	 */
	public String[] getSupportedExportConstraints()
	{
		return _SupportedExportConstraints;
	}

	/**
	 * Get the ImportConstraints
	 */
	public String[] getSupportedImportConstraints()
	{
		return _SupportedImportConstraints;
	}

	/**
	 * Return true if the ExportConstraints is set
	 */
	public boolean isSupportedExportConstraintsSet()
	{
		return _isSet(10);

	}

	/**
	 * Is ImportConstraints set?
	 */
	public boolean isSupportedImportConstraintsSet()
	{
		return _isSet(8);

	}

	/**
	 * Set the supportedExportConstraints
	 */
	public void setSupportedExportConstraints(String[] val)
		throws InvalidAttributeValueException
	{
		if(val == null) val = new String[0];
		_getHelper()._ensureNonNullElements(val);
		
		_SupportedExportConstraints = val;
		
	}

	/**
	 * Set the supportedImportConstraints
	 */
	public void setSupportedImportConstraints(String[] val)
		throws InvalidAttributeValueException
	{
		if(val == null) val = new String[0];
		_getHelper()._ensureNonNullElements(val);
		
		_SupportedImportConstraints = val;
		
	}
	
	public void close(String cursor)
		throws InvalidCursorException
	{
		try {
			_customizer.close(cursor);
		} catch (MBeanException e) {
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
	}

	public void exportData(String format, 
			String path, 
			Properties 
			constraints) 
			throws InvalidParameterException, 
			ErrorCollectionException
	{
		try {
			_customizer.exportData(format, path, constraints);
		} catch (MBeanException e) {
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
	}
	
	public void importData(String format, 
			String path, 
			Properties 
			constraints) 
			throws InvalidParameterException, 
			ErrorCollectionException
	{
		try {
			_customizer.importData(format, path, constraints);
		} catch (MBeanException e) {
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
	}
	/**
	 * Same setup as the no-argument constructor, after the parent bean and initial transient state
	 * have been handed to the base class.
	 */
	public SAMLPartnerRegistryMBeanImpl(DescriptorBean parent, int initialTransientState) {
		super(parent, initialTransientState);
		try {
			_customizer = new SAMLPartnerRegistryImpl(new RequiredModelMBeanWrapper(this));
			}
		catch(Exception e)
		{
			if(e instanceof RuntimeException) throw (RuntimeException)e;
			throw new java.lang.reflect.UndeclaredThrowableException(e);
		}
		_initializeProperty(-1);
	}


	// Implementation of methods
	/**
	 * Get the Realm
	 */
    public RealmMBean getRealm(){
    	// The value comes from the customizer, not from the _Realm field that setRealm assigns.
    	return _customizer.getRealm();
    }

	/**
	 * Return true if the Realm is set
	 */
    public boolean isRealmSet() {
		// Index 5 is the slot that Helper.getPropertyName maps to Realm.
		return _isSet(5);
	}

	/**
	 * Set the Realm
	 */
    public void setRealm(RealmMBean value) throws InvalidAttributeValueException{
		_Realm = value;
	}

	private RealmMBean _Realm;

	/**
	 * Get the Name
	 */
    public String getName() {
		return _Name;
	}

	/**
	 * Return true if the Name is set
	 */
    public boolean isNameSet() {
		return _isSet(6);
	}

	/**
	 * Register this certificate 
	 */
	public void registerCertificate(String alias, 
			String certificateFile) 
			throws AlreadyExistsException,
			InvalidParameterException
	{
			try
			{
				_customizer.registerCertificate(alias, certificateFile);
			}
			catch(MBeanException mbe)
			{
				throw new java.lang.reflect.UndeclaredThrowableException(mbe);
			}
	}

	/**
	 * Set the Name
	 */
    public void setName(String value) throws InvalidAttributeValueException{
        // Surrounding whitespace is trimmed, so for example " reg " is stored as "reg"; null is
        // stored as null.
        if (value != null) value = value.trim();
		String _oldVal = _Name;
		_Name = value;
		// Passes index 6 together with the old and new values to the base bean's _postSet.
		_postSet(6, _oldVal, value);
	}

	private String _Name;
    
	/**
	 * Remove certificate
	 */
	public void unregisterCertificate(java.lang.String alias) 
	throws NotFoundException,
	InvalidParameterException
	{
		try
		{
			_customizer.unregisterCertificate(alias);
		}
		catch(MBeanException mbe)
		{
			throw new java.lang.reflect.UndeclaredThrowableException(mbe);
		}
	}

	/**
	 * List certificates
	 */
	public String listCertificates(String aliasWildcard, int maxToReturn) 
			throws InvalidCursorException,
			InvalidParameterException
	{
		try
	{
		return _customizer.listCertificates(aliasWildcard, maxToReturn);
	}
	catch(MBeanException mbe)
	{
		throw new java.lang.reflect.UndeclaredThrowableException(mbe);
	}
	}

	/**
	 * Get certificate by name
	 */
	public X509Certificate getCertificate(String alias) 
			throws NotFoundException, 
			InvalidParameterException
	{
		try
		{
			return _customizer.getCertificate(alias);
		}
		catch(MBeanException mbe)
		{
			throw new java.lang.reflect.UndeclaredThrowableException(mbe);
		}
	}

	/**
	 * Verify if certificate exists
	 */
	public boolean certificateExists(String alias) 
	throws InvalidParameterException
	{
		try
		{
			return _customizer.certificateExists(alias);
		}
		catch(MBeanException mbe)
		{
			throw new java.lang.reflect.UndeclaredThrowableException(mbe);
		}
	}

	/**
	 * Copy certificate in PEM format
	 */
	public void copyToPEM(String alias, 
			String certificateFile) 
	throws NotFoundException,
	InvalidParameterException
	{
		try
		{
			_customizer.copyToPEM(alias, certificateFile);
		}
		catch(MBeanException mbe)
		{
			throw new java.lang.reflect.UndeclaredThrowableException(mbe);
		}
	}

	/**
	 * Copy certificate in DER format
	 */
	public void copyToDER(String alias, 
			String certificateFile) 
	throws NotFoundException,
	InvalidParameterException
	{
		try
		{
			_customizer.copyToDER(alias, certificateFile);
		}
		catch(MBeanException mbe)
		{
			throw new java.lang.reflect.UndeclaredThrowableException(mbe);
		}
	}	


	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}


	/**
	 * For one of this bean's own indexes, the field is reset to its default and the index is
	 * marked unset; any other index, such as 3, makes _initializeProperty return false and is
	 * handled by the base class.
	 */
	protected void _unSet(int propIndex)
	{
		if (! _initializeProperty(propIndex))
			super._unSet(propIndex);
		else
			_markSet(propIndex,false);
	}

	protected weblogic.descriptor.internal.AbstractDescriptorBeanHelper _createHelper()
	{
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	private String[] _SupportedExportFormats;

	private String[] _SupportedImportFormats;

	/**
	 * Receives nearly all certificate, cursor and import/export work; it is assigned once, in each
	 * constructor.
	 */
	private SAMLPartnerRegistryImpl _customizer;
	
    // A negative index initializes every property, otherwise only the given one
    private boolean _initializeProperty(int propIndex)
	{
		// With isRoot the switch enters at case 6 and falls through every case down to default,
		// loading all defaults before returning true; with a single index only that case runs and
		// returns true.
		boolean isRoot = propIndex <= -1;
		
		try
		{
			// Example: propIndex 9 resets only the export formats to three entries and returns
			// true; propIndex 2 reaches default and returns false.
			switch (isRoot ? 6 : propIndex)
			{
case 6:
	_Name = "SAMLPartnerRegistry";if (!isRoot) return true;
case 5:
	_Realm = null;if (!isRoot) return true;
case 10:
	_SupportedExportConstraints = new String[]{
        "Partners",
        "Certificates", "Passwords"};
		if (!isRoot) return true;	
case 9:
    _SupportedExportFormats = new String[]{"XML Partner Registry", "JKS KeyStore", "LDIF Template"};
	if (!isRoot) return true;
case 8:
	_SupportedImportConstraints = new String[]{
	        "Partners",
	        "Certificates", "ImportMode"};
			if (!isRoot) return true;	
case 7:
	_SupportedImportFormats = new String[]{"XML Partner Registry", "JKS KeyStore"};
	if (!isRoot) return true;
			default:
				// On the root pass, default returns nothing here, so control leaves the switch and
				// reaches the final return true.
				if (!isRoot) return false;
			}
			return true;
		}
		catch (RuntimeException e) { throw e; } 
		catch (Exception e)
		{ 
			// Checked exceptions are not expected here, so any that reach this point are rethrown
			// as an AssertionError carrying the cause.
			throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
		}
	}


    /**
     * Connects the descriptor framework's name-based operations to this bean's numeric property
     * slots; unknown names and indexes are passed to the ProviderMBeanImpl helper.
     */
    protected static class Helper extends ProviderMBeanImpl.Helper
	{
		private SAMLPartnerRegistryMBeanImpl bean;

	    protected Helper(SAMLPartnerRegistryMBeanImpl bean)
		{
			super(bean);
			this.bean = bean;
		}

		/**
		 * The names returned here must match the ones getPropertyIndex accepts, or a lookup in one
		 * direction would not find the slot given by the other.
		 */
		public String getPropertyName(int propIndex)
		{
			switch (propIndex)
            {
				case 5:
					return "Realm";
				case 6:
					return "Name";
				case 7:
					return "SupportedImportFormats";
				case 8:
					return "SupportedImportConstraints";
				case 9:
					return "SupportedExportFormats";
				case 10:
					return "SupportedExportConstraints";
				default:
					return super.getPropertyName(propIndex);
            }
		}

		/**
		 * Example: "SupportedImportFormats" gives 7; a name not listed here, such as one the
		 * parent provider defines, is resolved by the superclass.
		 */
		public int getPropertyIndex(String propName)
		{
			if ( propName.equals("Name") ) return 6;
			else
			if ( propName.equals("Realm") ) return 5;
			else
			if ( propName.equals("SupportedExportConstraints") ) return 10;
			else
			if ( propName.equals("SupportedExportFormats") ) return 9;
			else
			if ( propName.equals("SupportedImportConstraints") ) return 8;
			else
			if (propName.equals("SupportedImportFormats")) return 7;
			else return super.getPropertyIndex(propName);
		}

        /**
         * The list is empty, so the combined iterator yields no elements; this bean reports no
         * child beans.
         */
        public Iterator getChildren() {
			List iterators = new ArrayList();
            return new CombinedIterator(iterators);
        }

		/**
		 * Of this bean's own properties, only Name is compared after the base diff; the other five
		 * are not included in the diff.
		 */
		protected void computeDiff(AbstractDescriptorBean _another) {
			try {
				super.computeDiff(_another);
				SAMLPartnerRegistryMBeanImpl otherTyped = (SAMLPartnerRegistryMBeanImpl) _another;
				computeDiff("Name", bean.getName(), otherTyped.getName(), 
					false);
			}
			catch (Exception e) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
		{
			try
			{
				SAMLPartnerRegistryMBeanImpl original = (SAMLPartnerRegistryMBeanImpl) event.getSourceBean();
				SAMLPartnerRegistryMBeanImpl proposed = (SAMLPartnerRegistryMBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();
				update.getUpdateType();
				// Derived updates are ignored before any property is matched.
				if (update.isDerivedUpdate()) return;
				if (prop.equals("Name"))
				{
					original.setName( proposed.getName() );
					// After copying the proposed Name, the unset flag on the update decides
					// whether index 6 is then marked unset on the original.
					original._conditionalUnset(update.isUnsetUpdate(), 6);
				}
				else 
				if (prop.equals("Realm"))
				{
				}
				else 
				if (prop.equals("SupportedExportConstraints"))
				{
				}
				else 
				if (prop.equals("SupportedExportFormats"))
				{
				}
				else 
				if (prop.equals("SupportedImportConstraints"))
				{
				}
				else 
				if (prop.equals("SupportedImportFormats"))
				{
				}
				else
				super.applyPropertyUpdate(event, update);
			}
			catch (RuntimeException e) { throw e; } 
			catch (Exception e) { throw (Error)(new AssertionError("Impossible Exception")).initCause(e); }
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, 
					 boolean includeObsolete, List excludeProps)
		{
			try
			{
				SAMLPartnerRegistryMBeanImpl copy = (SAMLPartnerRegistryMBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				// Name is copied only when it is set on the source and not excluded; with
				// excludeProps containing "Name", the copy keeps its default
				// "SAMLPartnerRegistry".
				if ( (excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet() ) {
					copy.setName(bean.getName());
				}
				return copy;
			}
			catch (RuntimeException e) { throw e; } 
			catch (Exception e) { throw (Error)(new AssertionError("Impossible Exception")).initCause(e); }
		}
    }
    
    // GetSchemaHelper methods

	public Munger.SchemaHelper _getSchemaHelper() { return (Munger.SchemaHelper)new SchemaHelper(); }

	/**
	 * Maps the same indexes to XML element names; the array properties use singular names such as
	 * "supported-import-format", one element per entry.
	 */
	public String _getElementName(int propIndex)
	{
    switch (propIndex) { 
	case 5:
		return "realm";
    case 6:
		return "name";
    case 7:
		return "supported-import-format";
	case 8:
		return "supported-import-constraint";
    case 9:
		return "supported-export-format";
	case 10:
		return "supported-export-constraint";
       default: return super._getElementName(propIndex);
    }
	}

	protected String getSchemaLocation()
	{
		return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
	}
	
	protected String getTargetNamespace()
	{
		return "http://www.bea.com/ns/weblogic/90/security/wls";
	}
	
	/**
	 * Resolves XML element names to property indexes for the Munger schema lookups, using the same
	 * numbering as Helper.
	 */
	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String name)
		{
			int result = -1;
			// Switching on length first narrows the string comparisons: "name" has 4 characters,
			// "realm" 5, each "-format" name 23 and each "-constraint" name 27.
			switch (name.length())
			{
			case 4:
				if (name.equals("name")) 
					{
					result = 6;
					break;
				}
				break;
			case 5:
				if (name.equals("realm")) 
					{
					result = 5;
					break;
				}
				break;
			case 23:
				if (name.equals("supported-export-format")) 
					{
					result = 9;
					break;
				}
				else if (name.equals("supported-import-format")) 
					{
					result = 7;
					break;
				}
				break;
			case 27:
				if (name.equals("supported-export-constraint")) 
					{
					result = 10;
					break;
				}
				else if (name.equals("supported-import-constraint")) 
					{
					result = 8;
					break;
				}
				break;
			}
			// Names that are not this bean's own elements, or that are unknown, fall back to the
			// superclass; -1 marks that no match was found here.
			if (result == -1) result = super.getPropertyIndex(name);
			return result;
		}

    	public boolean isArray(int propIndex)
    	{
    	// Indexes 0 to 6 hold single values and 7 to 10 hold the four String arrays.
    	switch (propIndex) { 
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
		return true;
	case 8:
		return true;
	case 9:
		return true;
	case 10:
		return true;
	       default: return super.isArray(propIndex);
    	  }
    }

    	/**
    	 * None of this bean's own indexes hold child beans, so every index goes to the superclass.
    	 */
    	public boolean isBean(int propIndex)
    	{
    	switch (propIndex) { 
       default: return super.isBean(propIndex);
    	  }
    }
		public Munger.SchemaHelper getSchemaHelper(int propIndex)
    	{
    	switch (propIndex) { 
    	  default: return super.getSchemaHelper(propIndex);
    	  }
    }

		
	}
	/**
	 * One static instance serves every bean of this class, which works because SchemaHelper2 has
	 * no instance fields of its own.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
    // GetSchemaHelper2 methods

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}
	
/**
 * Repeats SchemaHelper's name-to-index mapping for the second schema-helper interface, and also
 * provides element names; any change to the indexes must be made in both classes.
 */
public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String name)
		{
			int result = -1;
			switch (name.length())
			{
			case 4:
				if (name.equals("name")) 
					{
					result = 6;
					break;
				}
				break;
			case 5:
				if (name.equals("realm")) 
					{
					result = 5;
					break;
				}
				break;
			case 23:
				if (name.equals("supported-export-format")) 
					{
					result = 9;
					break;
				}
				else if (name.equals("supported-import-format")) 
					{
					result = 7;
					break;
				}
				break;
			case 27:
				if (name.equals("supported-export-constraint")) 
					{
					result = 10;
					break;
				}
				else if (name.equals("supported-import-constraint")) 
					{
					result = 8;
					break;
				}
				break;
			}
			if (result == -1) result = super.getPropertyIndex(name);
			return result;
		}

    	public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
    	{
    	switch (propIndex) { 
    	  default: return super.getSchemaHelper(propIndex);
    	  }
    }

        	public String getElementName(int propIndex)
		{
	    // Must agree with _getElementName and with getPropertyIndex above, so that a name and its
	    // index map to each other in both directions.
	    switch (propIndex) { 
	case 5:
			return "realm";
	    case 6:
			return "name";
	    case 7:
			return "supported-import-format";
		case 8:
			return "supported-import-constraint";
	    case 9:
			return "supported-export-format";
		case 10:
			return "supported-export-constraint";
	       default: return super.getElementName(propIndex);
	    }
		}

		/**
		 * Unlike SchemaHelper.isArray, indexes 0 to 6 are not listed here and are answered by the
		 * superclass.
		 */
		public boolean isArray(int propIndex)
    	{
    	switch (propIndex) { 
	case 7:
		return true;
	case 8:
		return true;
	case 9:
		return true;
	case 10:
		return true;
	       default: return super.isArray(propIndex);
    	  }
    }

    	public boolean isBean(int propIndex)
    	{
    	switch (propIndex) { 
       default: return super.isBean(propIndex);
    	  }
    }

	}

	/**
	 * Gives the framework the fully qualified name of the management interface this class
	 * implements.
	 */
	public String wls_getInterfaceClassName() {
    return "weblogic.security.providers.saml.registry.SAMLPartnerRegistryMBean";
}
}
