/*
 * Holds a certificate registry provider's configuration as a descriptor bean and forwards every
 * registry and cursor operation to a CertificateRegistryImpl built in each constructor. Each
 * property has a fixed integer index (2, 3, 4 and 6 through 10). That index ties together the set
 * flags, the Helper's name lookups, the XML element names and the defaults in _initializeProperty,
 * so these tables must change together. Forwarding methods rethrow the delegate's checked
 * MBeanException as an UndeclaredThrowableException and let declared exceptions pass. Defaults are
 * applied by _initializeProperty(-1) as the last step of construction, and of this class's own
 * properties only Name takes part in diffing, updates and copying.
 */
package weblogic.security.providers.pk;

import java.io.Serializable;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

/**
 * Indexes that this class does not handle, such as 0, 1 and 5, fall through to the superclass and
 * its helpers.
 */
public class CertificateRegistryMBeanImpl extends weblogic.management.security.pk.CertPathBuilderMBeanImpl implements CertificateRegistryMBean, Serializable
{
    /**
     * The cursor key is passed as given; the cursor state lives in the delegate, not in this bean.
     */
    public String getCurrentName(String cursor)
        	throws InvalidCursorException
    {
        try
        {
            return _customizer.getCurrentName(cursor);
        }
        catch (javax.management.MBeanException e)
        {
            // MBeanException is not in this method's throws clause, so it is wrapped unchecked,
            // while InvalidCursorException is not caught and reaches the caller unchanged.
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
        /**
     * 
     *       Returns the fully qualified class name of the CertPath Provider's MBean.
     *     
     */
    public String getProviderClassName()
    {
        // Defaults to the CertificateRegistryRuntimeImpl class name set in _initializeProperty.
        return _ProviderClassName;
    }
	/**
     * 
     *       Determines which formats in which the internal database provided by 
     *       the CertPath Provider is exported.
     *     
     */
    public String[] getSupportedExportFormats()
    {
        // The stored array itself is returned, so a caller that writes into it changes this bean's
        // value.
        return _SupportedExportFormats;
    }
        /**
     * 
     *       Determines which formats in which data is imported to the
     *       internal database used by the CertPath Provider.
     *     
     */
    public String[] getSupportedImportFormats()
    {
        return _SupportedImportFormats;
    }
	 /**
	  * Used with advance and getCurrentName to walk a cursor; like them it only delegates.
	  */
	 public boolean haveCurrent(String iteratorKey)
		throws InvalidCursorException
	    {
	        try
	        {
	            // A declared InvalidCursorException from the delegate propagates unchanged; only
	            // MBeanException is caught.
	            return _customizer.haveCurrent(iteratorKey);
	        }
	        catch (javax.management.MBeanException e)
	        {
	            throw new java.lang.reflect.UndeclaredThrowableException(e);
	        }
	    }
	 /**
     * Indicates whether the ProviderClassName property
     *     has been set.
     * @return true if the ProviderClassName property has been set
     * @see #getProviderClassName
     */
    public boolean isProviderClassNameSet() {
        // setProviderClassName does not call _postSet, so storing a value through that setter does
        // not by itself change the flag read here.
        return _isSet(2);
    }
    /**
     * Indicates whether the SupportedExportFormats property
     *     has been set.
     * @return true if the SupportedExportFormats property has been set
     * @see #getSupportedExportFormats
     */
    public boolean isSupportedExportFormatsSet() {
        return _isSet(9);
    }
    /**
     * Indicates whether the SupportedImportFormats property
     *     has been set.
     * @return true if the SupportedImportFormats property has been set
     * @see #getSupportedImportFormats
     */
    public boolean isSupportedImportFormatsSet() {
        return _isSet(7);
    }
    /**
     * 
     *       Sets the fully qualified class name of the CertPath Provider's MBean.
     *     
     * @throws javax.management.InvalidAttributeValueException The new value is not valid.
     */
    public void setProviderClassName(String value) throws javax.management.InvalidAttributeValueException
    {

        // Check for a valid "ClassName"
        {
            String copy = value;
            // The value returned by LegalHelper.checkClassName, not the original argument, is what
            // gets stored.
            copy = weblogic.management.configuration.LegalHelper.checkClassName( copy );
            value = copy;
        }

        _ProviderClassName = value;
    }
    /**
     * 
     *       Sets the formats in which the internal database provided by the
     *       CertPath Provider is exported.
     *     
     * @throws javax.management.InvalidAttributeValueException The new value is not valid.
     */
    public void setSupportedExportFormats(String[] value) throws javax.management.InvalidAttributeValueException
    {

        // Null is replaced by an empty array, so after this setter the getter never returns null.
        if (value == null) {
            value = new java.lang.String[0];
        }

        // Check for a valid array of strings
        _getHelper()._ensureNonNullElements(value);

        // The array is kept by reference; later changes the caller makes to it show through the
        // getter.
        _SupportedExportFormats = value;
    }
    /**
     * 
     *       Sets the formats in which data is imported to the internal database
     *       used by the CertPath Provider.
     *     
     * @throws javax.management.InvalidAttributeValueException The new value is not valid.
     */
    public void setSupportedImportFormats(String[] value) throws javax.management.InvalidAttributeValueException
    {

        // Same null-to-empty rule as the export formats setter, so import formats are never null
        // after a set.
        if (value == null) {
            value = new java.lang.String[0];
        }

        // Check for a valid array of strings
        _getHelper()._ensureNonNullElements(value);

        // Stored without copying and without a _postSet call, matching the other array setters.
        _SupportedImportFormats = value;
    }
	 /**
	  * Moves the delegate's cursor for this key; the bean keeps no position of its own.
	  */
	 public void advance(String iteratorKey) throws InvalidCursorException
	    {
	        try
	        {
	            _customizer.advance(iteratorKey);
	        }
	        catch (javax.management.MBeanException e)
	        {
	            throw new java.lang.reflect.UndeclaredThrowableException(e);
	        }
	    }
    /**
     * Defaults to "Certificate Registry" from _initializeProperty.
     */
    public String getDescription()
    {
        return _Description;
    }
        /**
     * 
     *       Determines which constraints are used by the CertPath Provider
     *       when data from its internal database is exported.
     *     
     */
    public String[] getSupportedExportConstraints()
    {
        // The default comes from StringHelper.split of an empty string in _initializeProperty.
        return _SupportedExportConstraints;
    }
        /**
     * 
     *       Determines which constraints are used when data is imported to
     *       the internal database used by the CertPath Provider.
     *     
     */
    public String[] getSupportedImportConstraints()
    {
        return _SupportedImportConstraints;
    }
    /**
     * Indicates whether the Description property
     *     has been set.
     * @return true if the Description property has been set
     * @see #getDescription
     */
    public boolean isDescriptionSet() {
        // Reads the flag at index 3, the same index Helper maps to "Description".
        return _isSet(3);
    }
    /**
     * Indicates whether the SupportedExportConstraints property
     *     has been set.
     * @return true if the SupportedExportConstraints property has been set
     * @see #getSupportedExportConstraints
     */
    public boolean isSupportedExportConstraintsSet() {
        return _isSet(10);
    }
    /**
     * Indicates whether the SupportedImportConstraints property
     *     has been set.
     * @return true if the SupportedImportConstraints property has been set
     * @see #getSupportedImportConstraints
     */
    public boolean isSupportedImportConstraintsSet() {
        return _isSet(8);
    }
    /**
     * @throws javax.management.InvalidAttributeValueException The new value is not valid.
     */
    public void setDescription(String value) throws javax.management.InvalidAttributeValueException
    {
        // Stored exactly as given, with no trimming (unlike setName) and no _postSet call.
        _Description = value;
    }
    /**
     * 
     *       Sets the constraints used by the CertPath Provider when
     *       data from its internal database is exported.
     *     
     * @throws javax.management.InvalidAttributeValueException The new value is not valid.
     */
    public void setSupportedExportConstraints(String[] value) throws javax.management.InvalidAttributeValueException
    {

        // A null argument becomes an empty array before the element check runs.
        if (value == null) {
            value = new java.lang.String[0];
        }

        // Check for a valid array of strings
        _getHelper()._ensureNonNullElements(value);

        // The array reference is kept as passed in.
        _SupportedExportConstraints = value;
    }
    /**
     * 
     *       Sets the constraints used when data is imported to the
     *       internal database used by the CertPath Provider.
     *     
     * @throws javax.management.InvalidAttributeValueException The new value is not valid.
     */
    public void setSupportedImportConstraints(String[] value) throws javax.management.InvalidAttributeValueException
    {

        // Null becomes an empty array, so the getter returns an array in every case after a set.
        if (value == null) {
            value = new java.lang.String[0];
        }

        // Check for a valid array of strings
        _getHelper()._ensureNonNullElements(value);

        // Replaces the previous array outright; nothing is merged.
        _SupportedImportConstraints = value;
    }
    /**
     * Forwards to the delegate; nothing in this bean tracks which cursors are open.
     */
    public void close(String iteratorKey) throws InvalidCursorException
    {
        try
        {
            _customizer.close(iteratorKey);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
    /**
     * This bean does not compare format or constraints with getSupportedExportFormats or
     * getSupportedExportConstraints; the delegate receives the arguments as given.
     */
    public void exportData(String format, String fileName, Properties constraints)
            throws InvalidParameterException, ErrorCollectionException
    {
        try
        {
            _customizer.exportData(format, fileName, constraints);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
        /**
     * 
     *     Get version for this interface
     *   
     */
    public String getVersion()
    {
        // Defaults to "1.0" from _initializeProperty.
        return _Version;
    }
        /**
         * Arguments reach the delegate unchecked here; InvalidParameterException and
         * ErrorCollectionException from it propagate as declared.
         */
        public void importData(String format, String fileName, Properties constraints)
            throws InvalidParameterException, ErrorCollectionException
    {
        try
        {
            _customizer.importData(format, fileName, constraints);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
    /**
     * Indicates whether the Version property
     *     has been set.
     * @return true if the Version property has been set
     * @see #getVersion
     */
    public boolean isVersionSet() {
        // Index 4 is the last case in _initializeProperty's fall-through chain.
        return _isSet(4);
    }
    /**
     * Sets the version for this interface
     *   
     * @throws javax.management.InvalidAttributeValueException The new value is not valid.
     */
    public void setVersion(String value) throws javax.management.InvalidAttributeValueException
    {
        _Version = value;
    }
    /**
     * Defaults to "CertificateRegistry" from _initializeProperty.
     */
    public String getName()  { 
        return _Name;
    }
    public boolean isNameSet() {
        return _isSet(6);
    }
    /**
     * AlreadyExistsException and InvalidParameterException from the delegate pass through; only
     * MBeanException is wrapped.
     */
    public void registerCertificate(String alias, String filePath)
    throws AlreadyExistsException, InvalidParameterException {
        try
        {
            _customizer.registerCertificate(alias, filePath);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
    public void setName(String value) throws javax.management.InvalidAttributeValueException
    {
        // Surrounding whitespace is removed, so " Reg " is stored as "Reg"; null stays null.
        value = (value == null) ? null : value.trim();
        String old = _Name;
        _Name = value;
        // Of this class's setters, only setName reports the change via _postSet, passing index 6
        // with the old and new values.
        _postSet(6, old, value);
    }
        /**
         * NotFoundException for an unknown alias comes from the delegate and reaches the caller
         * unchanged.
         */
        public void unregisterCertificate(String alias) 
    throws NotFoundException, InvalidParameterException {
        try
        {
            _customizer.unregisterCertificate(alias);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
     /**
      * The wildcard and maxToReturn go to the delegate as given; the String it returns is handed
      * back without change.
      */
     public String listAliases(String aliasWildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException {
        try
        {
            return _customizer.listAliases(aliasWildcard, maxToReturn);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
    /**
     * The certificate object comes straight from the delegate.
     */
    public X509Certificate getCertificate(String alias) throws NotFoundException, InvalidParameterException {
        try
        {
            return _customizer.getCertificate(alias);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
     /**
      * Returns the delegate's answer; this bean caches no aliases.
      */
     public boolean aliasExists(String alias) throws InvalidParameterException {
        try
        {
            return _customizer.aliasExists(alias);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
    /**
     * The PEM path is passed through; any file work happens in the delegate.
     */
    public void copyToPEM(String alias, String pemPath)
    throws NotFoundException, InvalidParameterException {
        try
        {
            _customizer.copyToPEM(alias, pemPath);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
      /**
       * Same pass-through as copyToPEM, but with a DER path.
       */
      public void copyToDER(String alias, String derPath)
    throws NotFoundException, InvalidParameterException {
        try
        {
            _customizer.copyToDER(alias, derPath);
        }
        catch (javax.management.MBeanException e)
        {
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
    }
  
  public Object _getKey() {
    return super._getKey();
  }
    public void _validate() throws IllegalArgumentException {
    super._validate();
  }
    /**
     * For an index this class initializes, unsetting restores the default and clears the set flag;
     * for example, _unSet(4) sets _Version back to "1.0" and marks index 4 unset. Other indexes
     * make _initializeProperty return false and go to the superclass.
     */
    protected void _unSet(int s) {
    if (!_initializeProperty(s))
      super._unSet(s);
    else
      _markSet(s, false);
  }
    /**
     * Creates the Helper below, which holds this class's index-to-name mappings.
     */
    protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }
    public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

	/**
	 * The root bean is initialized first, then the delegate is built around a
	 * RequiredModelMBeanWrapper of this bean, and only then are defaults applied.
	 */
	public CertificateRegistryMBeanImpl() {
        _initializeRootBean(getDescriptor());
        try {
            _customizer = new CertificateRegistryImpl(new RequiredModelMBeanWrapper(this));
        }
        catch (Exception e) {
            // Runtime exceptions keep their type; checked ones, such as an MBeanException from the
            // delegate's constructor, are wrapped as UndeclaredThrowableException.
            if (e instanceof RuntimeException)
                throw (RuntimeException)e;              
            else
                throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
        // An index of -1 makes _initializeProperty fall through every case, so all eight fields
        // receive their defaults.
        _initializeProperty(-1);
	}

	/**
	 * Same sequence as the no-argument constructor, run after the superclass has recorded the
	 * parent and transience.
	 */
	public CertificateRegistryMBeanImpl(DescriptorBean parent, int initialTransience) {
	    super(parent, initialTransience);
        _initializeRootBean(getDescriptor());
        try {
            _customizer = new CertificateRegistryImpl(new RequiredModelMBeanWrapper(this));
        }
        catch (Exception e) {
            if (e instanceof RuntimeException)
                throw (RuntimeException)e;              
            else
                throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
        _initializeProperty(-1);
	}

	/**
	 * Translates between property indexes and property names for this class and keeps a reference
	 * to its bean for diffing and copying.
	 */
	protected static class Helper extends weblogic.management.security.pk.CertPathBuilderMBeanImpl.Helper {
		private CertificateRegistryMBeanImpl bean;

		protected Helper(CertificateRegistryMBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}
	  	
	    /**
	     * For example, 7 gives "SupportedImportFormats"; indexes not listed are looked up in the
	     * superclass helper.
	     */
	    public String getPropertyName(int s)
	    {
	        switch(s)
	        {
	  	  case 2:
	  	      return "ProviderClassName";
	  	  case 3:
	  	      return "Description";
	  	  case 4:
	  	      return "Version";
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
	        }
	        return super.getPropertyName(s);
	    }
	    /**
	     * Must stay the exact inverse of getPropertyName; a null name throws NullPointerException
	     * at the first equals call.
	     */
	    public int getPropertyIndex(String s)
	    {
	    	if (s.equals("Description")) { return 3; }
            if (s.equals("Name")) { return 6; }
            if (s.equals("ProviderClassName")) { return 2; }
            if (s.equals("SupportedExportConstraints")) { return 10; }
            if (s.equals("SupportedExportFormats")) { return 9; }
            if (s.equals("SupportedImportConstraints")) { return 8; }
            if (s.equals("SupportedImportFormats")) { return 7; }
            if (s.equals("Version")) { return 4; }
            return super.getPropertyIndex(s);
	    }
		/**
		 * This bean has no child beans, so the combined iterator is built over an empty list.
		 */
		public Iterator getChildren() {
			List iteratorList = new ArrayList();
			return new CombinedIterator(iteratorList);
		}
		
		/*	Of this bean's own properties only Name is compared	*/
		protected void computeDiff(AbstractDescriptorBean proposed) {
			try {
				super.computeDiff(proposed);
				// The cast assumes the proposed bean has this same class.
				CertificateRegistryMBeanImpl proposedBean = (CertificateRegistryMBeanImpl)proposed;
			
		    	computeDiff("Name", bean.getName(),proposedBean.getName(),false);
			} catch (Exception e) {
			    // This catch has no separate RuntimeException branch, unlike applyPropertyUpdate
			    // and finishCopy, so even a ClassCastException from the cast above becomes an
			    // AssertionError.
			    throw (Error) new AssertionError("Impossible Exception").initCause(e);              
		    }
		}
		
		/*	Of this bean's own properties only Name is applied; the others are left unchanged	*/
		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
	    	try {
		    	CertificateRegistryMBeanImpl original = (CertificateRegistryMBeanImpl)event.getSourceBean();
		    	CertificateRegistryMBeanImpl proposed = (CertificateRegistryMBeanImpl)event.getProposedBean();
		        final String propName = update.getPropertyName();
		        update.getUpdateType();
		        // Derived updates are ignored before any name matching.
		        if (update.isDerivedUpdate()) 
		            return;
		        if (propName.equals("Description")) {
		            return;
		        } else if (propName.equals("Name")) {
		            // Copies the proposed Name through setName, so the value is trimmed and
		            // _postSet fires on the original bean.
		            original.setName(proposed.getName());
		            // After the copy, index 6 and the update's unset flag are passed to
		            // _conditionalUnset.
		            original._conditionalUnset(update.isUnsetUpdate(), 6);
		            return;
		        } else if (propName.equals("ProviderClassName")) {
		            return;
		        } else if (propName.equals("SupportedExportConstraints")) {
		            return;
		        } else if (propName.equals("SupportedExportFormats")) {
		            return;
		        } else if (propName.equals("SupportedImportConstraints")) {
		            return;
		        } else if (propName.equals("SupportedImportFormats")) {
		            return;
		        } else if (propName.equals("Version")) {
		            return;
		        }
		        // Only names not matched above, which belong to the superclass, get here.
		        super.applyPropertyUpdate(event, update);		        
			} catch (RuntimeException e) {
				throw e;
			}  catch (Exception e) {
			    throw (Error) new AssertionError("Impossible Exception").initCause(e);              
		    }
		}
	
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
			    CertificateRegistryMBeanImpl copy = (CertificateRegistryMBeanImpl)initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
			
		// The superclass copies its properties first; Name is then copied only when it is set on
		// the source and is not in excludeProps. With excludeProps containing "Name", the copy
		// keeps its own default.
		if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet())
		    copy.setName( bean.getName());
		        return copy;
			} catch (RuntimeException e) {
				// Runtime exceptions are rethrown as they are; only checked ones become
				// AssertionError.
				throw e;
			}  catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}
	}
	/*	Overriden _getElementName to return the name of the property to be used in the schema as a node name	*/
	public Munger.SchemaHelper _getSchemaHelper() { return new SchemaHelper(); }
	/**
	 * XML names are hyphenated, and array properties use singular element names, for example index
	 * 7 gives "supported-import-format".
	 */
	public String _getElementName(int propIndex) {
		switch(propIndex) {
			case 2:	return "provider-class-name";
			case 3:	return "description";
			case 4:	return "version";
			case 6:	return "name";
			case 7:	return "supported-import-format";
			case 8:	return "supported-import-constraint";
			case 9:	return "supported-export-format";
			case 10:	return "supported-export-constraint";
			default:	return super._getElementName(propIndex);
		}
	}

	/**
	 * Schema location and target namespace place this bean's elements in the security schema.
	 */
	protected String getSchemaLocation() {
		return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
	}

	protected String getTargetNamespace() {
		return "http://www.bea.com/ns/weblogic/90/security/wls";
	}

	public String wls_getInterfaceClassName() {
		return("weblogic.security.providers.pk.CertificateRegistryMBean");
	}

	/**
	 * Maps XML element names back to the same indexes that _getElementName produces and marks
	 * indexes 7 to 10 as repeated elements.
	 */
	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
	   	public int getPropertyIndex(String xmlElementName) {
    		if(xmlElementName.equals("provider-class-name")) { return 2; }
    		else if(xmlElementName.equals("description")) { return 3; }
    		else if(xmlElementName.equals("version")) { return 4; }
    		else if(xmlElementName.equals("name")) { return 6; }
    		else if(xmlElementName.equals("supported-import-format")) { return 7; }
    		else if(xmlElementName.equals("supported-import-constraint")) { return 8; }
    		else if(xmlElementName.equals("supported-export-format")) { return 9; }
    		else if(xmlElementName.equals("supported-export-constraint")) { return 10; }
            return super.getPropertyIndex(xmlElementName);
        }
        public boolean isArray(int propIndex) {
        	switch(propIndex) {
	  	  // Indexes 0 through 6 are single-valued here, including those this class leaves to the
	  	  // superclass.
	  	  case 0:	return(false); 
		  case 1:	return(false); 
	  	  case 2:	return(false); 
		  case 3:	return(false); 
		  case 4:	return(false); 
		  case 5:	return(false); 
		  case 6:	return(false); 
		  case 7:	return(true); 
		  case 8:	return(true); 
		  case 9:	return(true); 
		  case 10:	return(true); 
        	  default: return super.isArray(propIndex);
         	}
        }
        public boolean isBean(int propIndex) {
        	switch(propIndex) {
        		default: return super.isBean(propIndex);
         	}
        }
        public Munger.SchemaHelper getSchemaHelper(int propIndex) {
        	switch(propIndex) {
        		default:  return super.getSchemaHelper(propIndex);
        	 }
        }
	}
	/**
	 * A single static instance is shared by every bean; SchemaHelper2 holds no fields of its own.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
	   	return(_schemaHelper);
	}

	/**
	 * Repeats the element-name table of SchemaHelper and adds the root element name, so both
	 * tables must be edited together.
	 */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String xmlElementName) {
			if(xmlElementName.equals("provider-class-name")) { return 2; }
			else if(xmlElementName.equals("description")) { return 3; }
			else if(xmlElementName.equals("version")) { return 4; }
			else if(xmlElementName.equals("name")) { return 6; }
			else if(xmlElementName.equals("supported-import-format")) { return 7; }
			else if(xmlElementName.equals("supported-import-constraint")) { return 8; }
			else if(xmlElementName.equals("supported-export-format")) { return 9; }
			else if(xmlElementName.equals("supported-export-constraint")) { return 10; }
            return super.getPropertyIndex(xmlElementName);
        }
        public boolean isArray(int propIndex) {
        	switch(propIndex) {
	  	  case 7:	return(true); 
		  case 8:	return(true); 
		  case 9:	return(true); 
		  case 10:	return(true); 
        	  default: return super.isArray(propIndex);
         	}
        }
        public boolean isBean(int propIndex) {
        	switch(propIndex) {
        		default: return super.isBean(propIndex);
         	}
        }
        public String getRootElementName() {
        	// Name of the root XML element for this bean.
        	return("certificate-registrym");
        }
        public String getElementName(int propIndex) {
            switch (propIndex) {
	  	  case 2:	return "provider-class-name";	
		  case 3:	return "description";	
		  case 4:	return "version";	
		  case 6:	return "name";	
		  case 7:	return "supported-import-format";	
		  case 8:	return "supported-import-constraint";	
		  case 9:	return "supported-export-format";	
		  case 10:	return "supported-export-constraint";	
		default: return super.getElementName(propIndex);
            }
        }
        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
        	switch(propIndex) {
        		default:  return super.getSchemaHelper(propIndex);
        	 }
        }
	}

  /**
   * The delegate built in both constructors; every registry and cursor call on this bean goes
   * through it.
   */
  private CertificateRegistryImpl _customizer;
    /**
     * Holds index 3; index 6 is _Name, 2 is _ProviderClassName, 10 to 7 are the four arrays in the
     * order declared, and 4 is _Version.
     */
    private String _Description;
	
    private String _Name;
	
    private String _ProviderClassName;
	
    /**
     * Array fields hold whatever array was last set or defaulted; setters replace null with an
     * empty array.
     */
    private String[] _SupportedExportConstraints;
	
    private String[] _SupportedExportFormats;
	
    private String[] _SupportedImportConstraints;
	
    private String[] _SupportedImportFormats;
	
    private String _Version;
	

  // A negative index sets every default by falling through all cases;
  // otherwise only the given property is reset and false is returned for unknown indexes.
  private boolean _initializeProperty(int propIndex) {
    
    // Any non-negative index is a single-property reset.
    boolean initOne = propIndex > -1;
    // Starting at case 3, the first case in the switch, makes a -1 call run every case down to
    // case 4.
    int i = initOne ? propIndex : 3;
    try {
			switch (i) {
				case 3:
                    _Description = "Certificate Registry";
            		// A single-index call stops right after setting its own field.
            		if (initOne) return true;
				case 6:
                    _Name = "CertificateRegistry";
            		if (initOne) return true;
				case 2:
                    _ProviderClassName = "weblogic.security.providers.pk.CertificateRegistryRuntimeImpl";
            		if (initOne) return true;
				case 10:
                    // An empty string is split for the default export constraints.
                    _SupportedExportConstraints = StringHelper.split("");
            		if (initOne) return true;
				case 9:
				    // The default export formats come from splitting this string with
				    // StringHelper.split.
				    _SupportedExportFormats = StringHelper.split("JKS KeyStore");
            		if (initOne) return true;
				case 8:
				    _SupportedImportConstraints = StringHelper.split("");
            		if (initOne) return true;
				case 7:
				    _SupportedImportFormats = StringHelper.split("JKS KeyStore");
            		if (initOne) return true;
				case 4:
                    _Version = "1.0";
            		if (initOne) return true;
            		// End of the fall-through chain for the all-defaults call.
            		break;
				default:
					// An unknown single index ends up at the final return with false, which makes
					// _unSet defer to the superclass.
					break;
			}
			// True after the all-defaults run; false only for an unknown single index, since known
			// ones returned earlier.
			return !initOne;
    }
    catch (RuntimeException re) { throw re; }
    catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
  }
}
