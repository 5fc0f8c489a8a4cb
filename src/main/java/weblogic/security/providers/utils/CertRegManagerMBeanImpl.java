/*
 * Holds the descriptor-bean state of a certificate registry manager MBean, its name and its lists
 * of supported import and export formats and constraints, and forwards the certificate and cursor
 * operations to a CertRegManagerImpl built around this bean. Each property has an index from 6 to
 * 10. _initializeProperty, Helper, _getElementName and the two schema helpers all use these
 * indexes, so the mapping must stay the same everywhere. Helper handles diff, update and copy for
 * Name. The schema helpers translate descriptor element names to indexes and report which indexes
 * hold arrays.
 */
package weblogic.security.providers.utils;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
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
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.security.ProviderMBeanImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

public class CertRegManagerMBeanImpl extends ProviderMBeanImpl implements CertRegManagerMBean, Serializable{

	/**
	 * Bean properties at indexes 6 (_Name) through 10; _initializeProperty gives their defaults
	 * and Helper maps each index to its property name.
	 */
	private String _Name;
	private String[] _SupportedExportConstraints;
	private String[] _SupportedExportFormats;
	private String[] _SupportedImportConstraints;
	private String[] _SupportedImportFormats;
	/**
	 * Receives the registry operations; each constructor builds it once and this class never
	 * reassigns it.
	 */
	private CertRegManagerImpl _customizer;

	/**
	 * Wraps this bean in a RequiredModelMBeanWrapper to build the customizer. A checked failure is
	 * rethrown as UndeclaredThrowableException so the constructor needs no throws clause, and then
	 * _initializeProperty(-1) loads every default.
	 */
	public CertRegManagerMBeanImpl() {
		try {
			this._customizer = new CertRegManagerImpl(new RequiredModelMBeanWrapper(this));
		} catch (Exception exception) {
			if(exception instanceof RuntimeException)throw (RuntimeException)exception;
			throw new UndeclaredThrowableException(exception);
		}
		this._initializeProperty(-1);
	}

	/**
	 * Does the same setup as the no-arg constructor, after the superclass has been given the
	 * parent bean and index.
	 */
	public CertRegManagerMBeanImpl(DescriptorBean descriptorBean, int parent) {
		super(descriptorBean, parent);

		try {
			this._customizer = new CertRegManagerImpl(new RequiredModelMBeanWrapper(this));
		} catch (Exception modelException) {
			if(modelException instanceof RuntimeException)throw (RuntimeException)modelException;
			throw new UndeclaredThrowableException(modelException);
		}
		this._initializeProperty(-1);

	}

	/**
	 * The CertRegManagerMBean signatures do not declare MBeanException, so each forwarding method
	 * rethrows it wrapped in UndeclaredThrowableException, while the declared checked exceptions
	 * pass through unchanged.
	 */
	public String getCurrentName(String cursor) throws InvalidCursorException {
		try {
			return this._customizer.getCurrentName(cursor);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	public String[] getSupportedExportFormats() {
		return this._SupportedExportFormats;
	}

	public String[] getSupportedImportFormats() {
		return this._SupportedImportFormats;
	}

	public boolean haveCurrent(String cursor) throws InvalidCursorException {
		try {
			return this._customizer.haveCurrent(cursor);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	/**
	 * Indexes here must match _initializeProperty and Helper: 9 is SupportedExportFormats and 7 is
	 * SupportedImportFormats.
	 */
	public boolean isSupportedExportFormatsSet() {
		return this._isSet(9);
	}

	public boolean isSupportedImportFormatsSet() {
		return this._isSet(7);
	}

	public void setSupportedExportFormats(String[] arrayOfString)
			throws InvalidAttributeValueException {
		// A null argument is stored as an empty array, and the elements go through the helper's
		// non-null check before the field is assigned.
		arrayOfString = arrayOfString == null ? new String[0] : arrayOfString;
		this._getHelper()._ensureNonNullElements(arrayOfString);
		this._SupportedExportFormats = arrayOfString;
	}

	public void setSupportedImportFormats(String[] arrayOfString)
			throws InvalidAttributeValueException {
		arrayOfString = arrayOfString == null ? new String[0] : arrayOfString;
		this._getHelper()._ensureNonNullElements(arrayOfString);
		this._SupportedImportFormats = arrayOfString;
	}

	public void advance(String cursor) throws InvalidCursorException {
		try {
			this._customizer.advance(cursor);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	public String[] getSupportedExportConstraints() {
		return this._SupportedExportConstraints;
	}

	public String[] getSupportedImportConstraints() {
		return this._SupportedImportConstraints;
	}

	public boolean isSupportedExportConstraintsSet() {
		return this._isSet(10);
	}

	public boolean isSupportedImportConstraintsSet() {
		return this._isSet(8);
	}

	public void setSupportedExportConstraints(String[] constraints) throws InvalidAttributeValueException {
		constraints = constraints == null ? new String[0] : constraints;
		this._getHelper()._ensureNonNullElements(constraints);
		this._SupportedExportConstraints = constraints;
	}

	public void setSupportedImportConstraints(String[] constraints) throws InvalidAttributeValueException {
		constraints = constraints == null ? new String[0] : constraints;
		this._getHelper()._ensureNonNullElements(constraints);
		this._SupportedImportConstraints = constraints;
	}

	public void close(String cursor) throws InvalidCursorException {
		try {
			this._customizer.close(cursor);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	/**
	 * Format, file name and options go to the customizer unchanged; the supported format and
	 * constraint lists held by this bean are not consulted on this path.
	 */
	public void exportData(String format, String fileName, Properties options)
			throws InvalidParameterException, ErrorCollectionException {
		try {
			this._customizer.exportData(format, fileName, options);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	public void importData(String format, String fileName, Properties options) throws InvalidParameterException, ErrorCollectionException {
		try {
			this._customizer.importData(format, fileName, options);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}

	}

	public String getName() {
		return this._Name;
	}

	public boolean isNameSet() {
		return this._isSet(6);
	}

	public void registerCertificate(String alias, String file) throws AlreadyExistsException, InvalidParameterException {
		try {
			this._customizer.registerCertificate(alias, file);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	/**
	 * Surrounding whitespace is trimmed and null stays null, so " Reg " is stored as "Reg".
	 * _postSet then reports the old and new values under index 6.
	 */
	public void setName(String value) throws InvalidAttributeValueException {
		value = value == null ? null : value.trim();
		String oldVal = this._Name;
		this._Name = value;
		this._postSet(6, oldVal, value);
	}

	public void unregisterCertificate(String alias) throws NotFoundException, InvalidParameterException {
		try {
			this._customizer.unregisterCertificate(alias);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	/**
	 * The returned string is the cursor handle that haveCurrent, getCurrentName, advance and close
	 * take.
	 */
	public String listAliases(String wildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException {
		try {
			return this._customizer.listAliases(wildcard, maxToReturn);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	public X509Certificate getCertificate(String alias) throws NotFoundException, InvalidParameterException {
		try {
			return this._customizer.getCertificate(alias);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	public boolean aliasExists(String alias) throws InvalidParameterException {
		try {
			return this._customizer.aliasExists(alias);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	public void copyToPEM(String alias, String file) throws NotFoundException, InvalidParameterException {
		try {
			this._customizer.copyToPEM(alias, file);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}
	}

	public void copyToDER(String alias, String file) throws NotFoundException, InvalidParameterException {
		try {
			this._customizer.copyToDER(alias, file);
		} catch (MBeanException modelException) {
			throw new UndeclaredThrowableException(modelException);
		}

	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * For indexes 6 to 10, _initializeProperty restores the default value and the property is then
	 * marked not set; any other index is left to the superclass.
	 */
	protected void _unSet(int propIndex) {
		if(!this._initializeProperty(propIndex))super._unSet(propIndex);else this._markSet(propIndex, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * With -1, the switch starts at case 6 and, because checkIndex is false, falls through every
	 * case, assigns all five defaults and returns true from default. With a specific index, only
	 * that case runs and returns true; for example, 9 resets only _SupportedExportFormats. An
	 * index outside 6 to 10 reaches default with checkIndex true and returns false.
	 */
	private boolean _initializeProperty(int propIndex) {
		boolean checkIndex = propIndex > -1;
		if(!checkIndex)propIndex = 6;
		try{
			switch(propIndex){
				case 6:
					this._Name = "CertRegManager";
					if(checkIndex)return true;
				case 10:
					// Both constraint lists default to StringHelper.split of an empty string, and
					// both format lists default to the split of the same format string.
					this._SupportedExportConstraints = StringHelper.split("");
					if(checkIndex)return true;
				case 9:
					this._SupportedExportFormats = StringHelper.split("JKS KeyStore");
					if(checkIndex)return true;
				case 8:
					this._SupportedImportConstraints = StringHelper.split("");
					if(checkIndex)return true;
				case 7:
					this._SupportedImportFormats = StringHelper.split("JKS KeyStore");
					if(checkIndex)return true;
				default:
					if(!checkIndex){
						return true;
					}
			}
			return false;
		}catch(RuntimeException modelException){
			throw modelException;
		} catch (Exception modelException) {
			throw (Error)(new AssertionError("Impossible Exception")).initCause(modelException);
		}
	}

	/**
	 * Maps property names to the indexes shared with _initializeProperty and the schema helpers,
	 * and handles diff, update and copy for Name. Any index or name it does not recognize goes to
	 * ProviderMBeanImpl.Helper.
	 */
	protected static class Helper extends ProviderMBeanImpl.Helper{

		private CertRegManagerMBeanImpl bean;

		protected Helper(CertRegManagerMBeanImpl peerMBean){
			super(peerMBean);
			this.bean = peerMBean;
		}

		public String getPropertyName(int propIndex){
			switch(propIndex){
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

		public int getPropertyIndex(String name){
			// This name-to-index mapping must mirror getPropertyName; a null name throws
			// NullPointerException at the first equals call.
			if(name.equals("Name"))return 6;if(name.equals("SupportedExportConstraints"))return 10;if(name.equals("SupportedExportFormats"))return 9;if(name.equals("SupportedImportConstraints"))return 8;if(name.equals("SupportedImportFormats"))return 7;
			else return super.getPropertyIndex(name);

		}

		/**
		 * The list is empty, so the combined iterator yields no child beans.
		 */
		public Iterator getChildren(){
			List iterators = new ArrayList();
			return new CombinedIterator(iterators);
		}

		protected void computeDiff(AbstractDescriptorBean initialBean){
			try{
				super.computeDiff(initialBean);
				CertRegManagerMBeanImpl initial = (CertRegManagerMBeanImpl)initialBean;
				// Only Name is compared here; the four supported-* arrays are not compared in this
				// method.
				this.computeDiff("Name", this.bean.getName(), initial.getName(), false);
			}catch(Exception modelException){
				throw (Error)(new AssertionError("Impossible Exception")).initCause(modelException);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update){
			try{
				CertRegManagerMBeanImpl original = (CertRegManagerMBeanImpl)event.getSourceBean();
				CertRegManagerMBeanImpl proposed = (CertRegManagerMBeanImpl)event.getProposedBean();
				String modName = update.getPropertyName();
				update.getUpdateType();
				// Derived updates are ignored. For Name, the proposed value is copied onto the
				// original and index 6 is conditionally unset when the update is an unset. The
				// four supported-* names are skipped without reaching the superclass, and any
				// other name is passed up.
				if(update.isDerivedUpdate()){

				}else{
					if(modName.equals("Name")){
						original.setName(proposed.getName());
						original._conditionalUnset(update.isUnsetUpdate(), 6);
					}else if(!modName.equals("SupportedExportConstraints") && !modName.equals("SupportedExportFormats") && !modName.equals("SupportedImportConstraints") && !modName.equals("SupportedImportFormats")){
						super.applyPropertyUpdate(event, update);
					}
				}
			}catch(RuntimeException modelException){
				throw modelException;
			} catch (Exception modelException) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(modelException);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean exceptExistingBean, List relationships){
			try{
				CertRegManagerMBeanImpl copy = (CertRegManagerMBeanImpl)initialCopy;
				super.finishCopy(copy, exceptExistingBean, relationships);
				// Name is copied only when it was explicitly set on the source and relationships
				// is null or does not list "Name"; otherwise the copy keeps whatever Name it
				// already holds.
				if((relationships == null || !relationships.contains("Name")) && this.bean.isNameSet())copy.setName(this.bean.getName());
				return copy;
			}catch(RuntimeException modelException){
				throw modelException;
			} catch (Exception modelException) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(modelException);
			}
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}

	/**
	 * Element names for indexes 6 to 10; each must map back to the same index in both schema
	 * helpers' getPropertyIndex.
	 */
	public String _getElementName(int propIndex) {
		switch(propIndex){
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
			default:
				return super._getElementName(propIndex);
		}
	}

	protected String getSchemaLocation(){
		return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
	}

	protected String getTargetNamespace(){
		return "http://www.bea.com/ns/weblogic/90/security/wls";
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper{

		public SchemaHelper(){}

		/**
		 * Switching on the length narrows the string comparisons. Because the cases have no
		 * breaks, a name that does not match falls through to the later cases, whose equals checks
		 * fail for other lengths, and finally reaches the superclass. For example,
		 * "supported-import-format" has 23 characters and maps to 7.
		 */
		public int getPropertyIndex(String elementName){
			switch(elementName.length()){
				case 4:
					if(elementName.equals("name"))return 6;
				case 23:
					if(elementName.equals("supported-export-format"))return 9;
					else if(elementName.equals("supported-import-format")) return 7;
				case 27:
					if(elementName.equals("supported-export-constraint")) return 10;
					else if(elementName.equals("supported-import-constraint")) return 8;
				default:
					return super.getPropertyIndex(elementName);
			}
		}

		/**
		 * Indexes 0 to 6, including Name, hold single values and indexes 7 to 10, the four
		 * supported-* lists, hold arrays; any other index is decided by the superclass.
		 */
		public boolean isArray(int propIndex){
			switch(propIndex){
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
				default:
					return super.isArray(propIndex);
			}
		}

		/**
		 * The switch has only a default case, so every index defers to the superclass.
		 */
		public boolean isBean(int propIndex){
			switch(propIndex){
			default:
				return super.isBean(propIndex);
			}
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex){
			switch(propIndex){
				default:
					return super.getSchemaHelper(propIndex);
			}
		}
	}

	/**
	 * One instance is shared by all beans of this class, whereas _getSchemaHelper builds a new
	 * SchemaHelper on each call.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper{

		public SchemaHelper2(){}

		/**
		 * Uses the same length-keyed lookup as SchemaHelper.getPropertyIndex; both must stay in
		 * step with getElementName and _getElementName.
		 */
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
				case 4:
					if(elementName.equals("name"))return 6;
				case 23:
					if(elementName.equals("supported-export-format"))return 9;
					else if(elementName.equals("supported-import-format")) return 7;
				case 27:
					if(elementName.equals("supported-export-constraint")) return 10;
					else if(elementName.equals("supported-import-constraint")) return 8;
				default:
					return super.getPropertyIndex(elementName);
			}
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex){
			switch (propIndex) {
				default:{
					return super.getSchemaHelper(propIndex);
				}
			}
		}

		public String getElementName(int propIndex){
			switch (propIndex) {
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
				default:
					return super.getElementName(propIndex);
			}
		}

		/**
		 * Unlike SchemaHelper.isArray, this method does not list indexes 0 to 6, so those go to
		 * the superclass.
		 */
		public boolean isArray(int propIndex){
			switch (propIndex) {
				case 7:
					return true;
				case 8:
					return true;
				case 9:
					return true;
				case 10:
					return true;
				default:
					return super.isArray(propIndex);
			}
		}

		public boolean isBean(int propIndex){
			switch (propIndex) {
				default:
					return super.isBean(propIndex);
			}
		}
	}

	/**
	 * Returns the fully qualified name of the CertRegManagerMBean interface that this class
	 * implements.
	 */
	public String wls_getInterfaceClassName(){
		return "weblogic.security.providers.utils.CertRegManagerMBean";
	}

}
