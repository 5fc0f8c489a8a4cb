/*
 * Holds the configuration attributes of a SAML identity asserter as a descriptor bean, and
 * forwards its management operations to a customizer object. Every attribute has a numeric
 * property index from 2 to 15. The same indices tie together the field defaults in
 * _initializeProperty, the set flags, the Helper's name lookups and the element-name maps of the
 * two schema helpers. Operations on certificates, asserting parties, cursors and import/export go
 * to _customizer, which the constructors build around a RequiredModelMBeanWrapper of this bean.
 * Only MinimumParserPoolSize, Name and NameMapperClassName take part in diffing, update
 * application and copying.
 */
package weblogic.security.providers.saml;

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
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.IdentityAsserterMBeanImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.saml.registry.SAMLAssertingParty;
import weblogic.utils.collections.CombinedIterator;

/**
 * Bean implementation whose attribute storage lives in the fields at the end of the class. Its
 * operational calls are passed to a SAMLIdentityAsserterV2Impl, and any checked MBeanException
 * those calls raise is rethrown unchecked.
 */
public class SAMLIdentityAsserterV2MBeanImpl extends IdentityAsserterMBeanImpl implements SAMLIdentityAsserterV2MBean, Serializable
{

	  /**
	   * Runs in a fixed order: root-bean setup first, then the customizer, then the defaults. The
	   * customizer is therefore constructed while every attribute field of this class still holds
	   * its Java default (null, false or 0).
	   */
	  public SAMLIdentityAsserterV2MBeanImpl()
	  {
	    _initializeRootBean(getDescriptor());
	    try
	    {
	      this._customizer = new SAMLIdentityAsserterV2Impl(new RequiredModelMBeanWrapper(this));
	    }
	    catch (Exception e)
	    {
	      // Runtime exceptions pass through unchanged; any other exception is wrapped so the
	      // constructor needs no throws clause.
	      if ((e instanceof RuntimeException)) {
	        throw ((RuntimeException)e);
	      }
	      throw new UndeclaredThrowableException(e);
	    }
	    // A negative index makes _initializeProperty fill in all fourteen attribute defaults in
	    // one pass.
	    _initializeProperty(-1);
	  }

	  /**
	   * Same sequence as the no-argument constructor, except that the parent bean and mode first
	   * go to the superclass.
	   */
	  public SAMLIdentityAsserterV2MBeanImpl(DescriptorBean dbArg, int mode)
	  {
	    super(dbArg, mode);
	    _initializeRootBean(getDescriptor());
	    try
	    {
	      this._customizer = new SAMLIdentityAsserterV2Impl(new RequiredModelMBeanWrapper(this));
	    }
	    catch (Exception e)
	    {
	      if ((e instanceof RuntimeException)) {
	        throw ((RuntimeException)e);
	      }
	      throw new UndeclaredThrowableException(e);
	    }
	    _initializeProperty(-1);
	  }

	  /**
	   * Cursor queries go to the customizer; a declared InvalidCursorException passes straight
	   * through, and only MBeanException is wrapped.
	   */
	  public String getCurrentName(String cursor)
	    throws InvalidCursorException
	  {
	    try
	    {
	      return this._customizer.getCurrentName(cursor);
	    }
	    catch (MBeanException e)
	    {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * These getters return the stored array or value itself, so changes to a returned array's
	   * elements reach the bean's state.
	   */
	  public String getProviderClassName() { return this._ProviderClassName;
	  }
	  public String[] getSupportedExportFormats() { return this._SupportedExportFormats;
	  }
	  public String[] getSupportedImportFormats() { return this._SupportedImportFormats;
	  }
	  public String[] getSupportedTypes() { return this._SupportedTypes;
	  }
	  public boolean haveCurrent(String cursor) throws InvalidCursorException {
	    try {
	      return this._customizer.haveCurrent(cursor);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }
	  /**
	   * Each set check reads the flag for the property index that Helper.getPropertyName assigns,
	   * e.g. 2 for ProviderClassName.
	   */
	  public boolean isProviderClassNameSet() { return _isSet(2); } 
	  public boolean isSupportedExportFormatsSet() { return _isSet(12); } 
	  public boolean isSupportedImportFormatsSet() { return _isSet(10); } 
	  public boolean isSupportedTypesSet() { return _isSet(7); } 

	  /**
	   * Delegates listing to the customizer, along with the cursor and batch size. Cursor and
	   * parameter errors propagate unchanged.
	   */
	  public String listAssertingParties(String partnerIdWildcard, int maxToReturn)
	    throws InvalidCursorException, InvalidParameterException
	  {
	    try {
	      return this._customizer.listAssertingParties(partnerIdWildcard, maxToReturn);
	    }
	    catch (MBeanException e)
	    {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * The class name is first passed through LegalHelper.checkClassName, and its result, not the
	   * raw argument, is what gets stored.
	   */
	  public void setProviderClassName(String param0) throws InvalidAttributeValueException
	  {
	    param0 = LegalHelper.checkClassName(param0);
	    
	    this._ProviderClassName = param0;
	  }

	  public void setSupportedExportFormats(String[] param0) throws InvalidAttributeValueException
	  {
	    // A null array is stored as an empty array, so the getter never returns null after this
	    // setter runs; null elements go through the helper's non-null element check.
	    if (param0 == null) param0 = new String[0];
	    _getHelper()._ensureNonNullElements(param0);
	    
	    this._SupportedExportFormats = param0;
	  }

	  public void setSupportedImportFormats(String[] param0) throws InvalidAttributeValueException
	  {
	    if (param0 == null) param0 = new String[0];
	    _getHelper()._ensureNonNullElements(param0);
	   
	    this._SupportedImportFormats = param0;
	  }

	  public void setSupportedTypes(String[] param0) throws InvalidAttributeValueException
	  {
	    if (param0 == null) param0 = new String[0];
	    _getHelper()._ensureNonNullElements(param0);
	    
	    this._SupportedTypes = param0;
	  }

	  public void advance(String cursor)
	    throws InvalidCursorException
	  {
	    try
	    {
	      this._customizer.advance(cursor);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public boolean assertingPartyExists(String id)
	    throws InvalidParameterException
	  {
	    try {
	      return this._customizer.assertingPartyExists(id);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	    catch (NotFoundException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * Plain field reads; their initial values come from _initializeProperty, e.g.
	   * MinimumParserPoolSize 5 and NameMapperClassName "".
	   */
	  public String[] getActiveTypes() { return this._ActiveTypes;
	  }
	  public String getDescription() { return this._Description;
	  }
	  public String[] getSupportedExportConstraints() { return this._SupportedExportConstraints;
	  }
	  public String[] getSupportedImportConstraints() { return this._SupportedImportConstraints;
	  }
	  public boolean isActiveTypesSet() { return _isSet(8); } 
	  public boolean isDescriptionSet() { return _isSet(3); } 
	  public boolean isSupportedExportConstraintsSet() { return _isSet(13); } 
	  public boolean isSupportedImportConstraintsSet() { return _isSet(11); } 

	  /**
	   * Stores the text as given, with no trimming and no validation.
	   */
	  public void setDescription(String param0) throws InvalidAttributeValueException {
	    this._Description = param0;
	  }

	  /**
	   * Same pattern as the other array setters: null becomes a zero-length array, and elements
	   * are checked for null before the array is stored by reference.
	   */
	  public void setSupportedExportConstraints(String[] param0) throws InvalidAttributeValueException
	  {
	    if (param0 == null) param0 = new String[0];
	    _getHelper()._ensureNonNullElements(param0);
	   
	    this._SupportedExportConstraints = param0;
	  }

	  public void setSupportedImportConstraints(String[] param0) throws InvalidAttributeValueException
	  {
	    if (param0 == null) param0 = new String[0];
	    _getHelper()._ensureNonNullElements(param0);
	    
	    this._SupportedImportConstraints = param0;
	  }

	  /**
	   * Ends a cursor through the customizer; InvalidCursorException is passed on as declared.
	   */
	  public void close(String cursor) throws InvalidCursorException
	  {
	    try
	    {
	      this._customizer.close(cursor);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * Export runs entirely in the customizer. InvalidParameterException and
	   * ErrorCollectionException reach the caller unchanged, and only MBeanException is converted.
	   */
	  public void exportData(String typeName, String uri, Properties configData)
	    throws InvalidParameterException, ErrorCollectionException
	  {
	    try
	    {
	      this._customizer.exportData(typeName, uri, configData);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * Lookup failures surface as NotFoundException from the customizer; an MBeanException is
	   * rethrown wrapped.
	   */
	  public SAMLAssertingParty getAssertingParty(String name)
	    throws NotFoundException, InvalidParameterException
	  {
	    try
	    {
	      return this._customizer.getAssertingParty(name);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public String getVersion() { return this._Version;
	  }

	  /**
	   * Mirror of exportData for the import direction, with the same exception handling.
	   */
	  public void importData(String typeName, String uri, Properties configData) throws InvalidParameterException, ErrorCollectionException
	  {
	    try
	    {
	      this._customizer.importData(typeName, uri, configData);
	    }
	    catch (MBeanException e)
	    {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public boolean isVersionSet() {
	    return _isSet(4);
	  }

	  /**
	   * Every call is rejected, so ActiveTypes only ever holds the three-entry default from
	   * _initializeProperty.
	   */
	  public void setActiveTypes(String[] param0)
	    throws InvalidAttributeValueException
	  {
	    throw new InvalidAttributeValueException();
	  }

	  public void setVersion(String param0) throws InvalidAttributeValueException
	  {
	    this._Version = param0;
	  }

	  /**
	   * AlreadyExistsException is not in this method's throws clause, so a duplicate party reaches
	   * the caller wrapped in UndeclaredThrowableException. CreateException propagates as is.
	   */
	  public void addAssertingParty(SAMLAssertingParty party)
	    throws InvalidParameterException, CreateException
	  {
	    try
	    {
	      this._customizer.addAssertingParty(party);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	    catch (AlreadyExistsException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public boolean getBase64DecodingRequired()
	  {
	    return this._Base64DecodingRequired;
	  }
	  /**
	   * The realm is read from the customizer rather than from the _Realm field, so the value
	   * written by setRealm is not what this getter returns.
	   */
	  public RealmMBean getRealm() { return this._customizer.getRealm();
	  }
	  public boolean isBase64DecodingRequiredSet() { return _isSet(9); } 
	  public boolean isRealmSet() { return _isSet(5); } 

	  public void setRealm(RealmMBean param0) throws InvalidAttributeValueException {
	    this._Realm = param0;
	  }

	  public String getName() {
	    return this._Name;
	  }
	  public boolean isNameSet() {
	    return _isSet(6);
	  }
	  /**
	   * Certificate registration goes to the customizer; AlreadyExistsException is declared here
	   * and so propagates unchanged for a duplicate alias.
	   */
	  public void registerCertificate(String alias, String pemData)
	    throws AlreadyExistsException, InvalidParameterException
	  {
	    try
	    {
	      this._customizer.registerCertificate(alias, pemData);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * Always rejected, so Base64DecodingRequired stays at its default of false.
	   */
	  public void setBase64DecodingRequired(boolean param0) throws InvalidAttributeValueException
	  {
	    throw new InvalidAttributeValueException();
	  }

	  /**
	   * Update and removal of parties both go to the customizer; NotFoundException and
	   * InvalidParameterException pass through, and only MBeanException is wrapped.
	   */
	  public void updateAssertingParty(SAMLAssertingParty party)
	    throws NotFoundException, InvalidParameterException
	  {
	    try
	    {
	      this._customizer.updateAssertingParty(party);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public void removeAssertingParty(String name)
	    throws NotFoundException, InvalidParameterException
	  {
	    try
	    {
	      this._customizer.removeAssertingParty(name);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public void setName(String param0) throws InvalidAttributeValueException
	  {
	    // Surrounding whitespace is stripped before storing, e.g. "  Asserter1 " becomes
	    // "Asserter1"; null stays null rather than failing.
	    param0 = param0 == null ? null : param0.trim();
	    
	    String _oldVal = this._Name;
	    this._Name = param0;
	    // Records the change under index 6, which is the index Helper.finishCopy checks through
	    // isNameSet.
	    _postSet(6, _oldVal, param0);
	  }

	  public void unregisterCertificate(String alias) throws NotFoundException, InvalidParameterException
	  {
	    try
	    {
	      this._customizer.unregisterCertificate(alias);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public String getNameMapperClassName()
	  {
	    return this._NameMapperClassName;
	  }
	  public boolean isNameMapperClassNameSet() {
	    return _isSet(14);
	  }

	  /**
	   * Certificate listing, lookup and existence checks all go to the customizer with the same
	   * MBeanException wrapping.
	   */
	  public String listCertificates(String cursor, int batchSize) throws InvalidCursorException, InvalidParameterException
	  {
	    try {
	      return this._customizer.listCertificates(cursor, batchSize);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * Creating a fresh party object is done by the customizer; this method declares no checked
	   * exceptions, so any MBeanException leaves it unchecked.
	   */
	  public SAMLAssertingParty newAssertingParty()
	  {
	    try {
	      return this._customizer.newAssertingParty();
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public X509Certificate getCertificate(String alias)
	    throws NotFoundException, InvalidParameterException
	  {
	    try
	    {
	      return this._customizer.getCertificate(alias);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * Validated by LegalHelper.checkClassName like ProviderClassName, but this setter also calls
	   * _postSet under index 14, which feeds copying and diffing.
	   */
	  public void setNameMapperClassName(String param0) throws InvalidAttributeValueException
	  {
	    param0 = LegalHelper.checkClassName(param0);
	    
	    String _oldVal = this._NameMapperClassName;
	    this._NameMapperClassName = param0;
	    _postSet(14, _oldVal, param0);
	  }

	  public boolean certificateExists(String alias)
	    throws InvalidParameterException
	  {
	    try
	    {
	      return this._customizer.certificateExists(alias);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public int getMinimumParserPoolSize()
	  {
	    return this._MinimumParserPoolSize;
	  }
	  public boolean isMinimumParserPoolSizeSet() {
	    return _isSet(15);
	  }

	  /**
	   * Writes the aliased certificate to the given path through the customizer; copyToDER follows
	   * the same pattern.
	   */
	  public void copyToPEM(String alias, String path) throws NotFoundException, InvalidParameterException
	  {
	    try
	    {
	      this._customizer.copyToPEM(alias, path);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  public void setMinimumParserPoolSize(int param0) throws InvalidAttributeValueException
	  {
	    // The lower bound is 0 inclusive: 0 is accepted and -1 is rejected before the field
	    // changes.
	    LegalChecks.checkMin("MinimumParserPoolSize", param0, 0);
	    
	    int _oldVal = this._MinimumParserPoolSize;
	    this._MinimumParserPoolSize = param0;
	    // Index 15 is recorded, so isMinimumParserPoolSizeSet reports true and finishCopy will
	    // copy the value.
	    _postSet(15, _oldVal, param0);
	  }

	  public void copyToDER(String alias, String path) throws NotFoundException, InvalidParameterException
	  {
	    try
	    {
	      this._customizer.copyToDER(alias, path);
	    }
	    catch (MBeanException e) {
	      throw new UndeclaredThrowableException(e);
	    }
	  }

	  /**
	   * These overrides only pass through to the superclass and add no behavior of their own.
	   */
	  public Object _getKey() {
	    return super._getKey();
	  }

	  public void _validate()
	    throws IllegalArgumentException
	  {
	    super._validate();
	  }

	  /**
	   * If the index belongs to this class, _initializeProperty restores its default and returns
	   * true, and the flag is cleared here. For example, index 15 resets the pool size to 5 and
	   * marks it unset. An index this class does not define matches no case, returns false, and is
	   * handled by the superclass.
	   */
	  protected void _unSet(int propIndex)
	  {
	    if (!_initializeProperty(propIndex))
	      super._unSet(propIndex);
	    else
	      _markSet(propIndex, false);
	  }

	  /**
	   * Supplies the nested Helper, which adds the name, index, diff and copy rules for this
	   * class's properties on top of the inherited ones.
	   */
	  protected AbstractDescriptorBeanHelper _createHelper()
	  {
	    return new SAMLIdentityAsserterV2MBeanImpl.Helper(this);
	  }

	  public boolean _isAnythingSet()
	  {
	    return super._isAnythingSet();
	  }

	  // Resets one property to its default, or all of them when propIndex is negative.
	  private boolean _initializeProperty(int propIndex)
	  {
	    // Example: a call with 15 sets only _MinimumParserPoolSize to 5 and returns true. A call
	    // with -1 starts at case 8 and falls through every case down to case 4, so all fourteen
	    // defaults are written.
	    boolean isInitOne = propIndex >= 0;

	    if (!isInitOne) propIndex = 8;
	    try {
	      switch (propIndex) {
	      case 8:
	        // Each reset builds a new array, so beans and successive resets never share one
	        // default array instance.
	        this._ActiveTypes = new String[] { "SAML.Assertion", "SAML.Assertion64", "SAML.Assertion.DOM" };

	        if (isInitOne) return true;
	      case 9:
	        this._Base64DecodingRequired = false;

	        if (isInitOne) return true;
	      case 3:
	        this._Description = "WebLogic SAML Identity Assertion Provider. Supports Security Assertion Markup Language v1.1.";

	        if (isInitOne) return true;
	      case 15:
	        this._MinimumParserPoolSize = 5;

	        if (isInitOne) return true;
	      case 6:
	        this._Name = "SAMLIdentityAsserterV2";

	        if (isInitOne) return true;
	      case 14:
	        this._NameMapperClassName = "";

	        if (isInitOne) return true;
	      case 2:
	        this._ProviderClassName = "weblogic.security.providers.saml.SAMLIdentityAsserterV2ProviderImpl";

	        if (isInitOne) return true;
	      case 5:
	        // Realm has no default value, so a reset leaves it null.
	        this._Realm = null;

	        if (isInitOne) return true;
	      case 13:
	        this._SupportedExportConstraints = new String[] { "Partners", "Certificates", "Passwords" };

	        if (isInitOne) return true;
	      case 12:
	        this._SupportedExportFormats = new String[] { "XML Partner Registry", "JKS KeyStore", "LDIF Template" };

	        if (isInitOne) return true;
	      case 11:
	        this._SupportedImportConstraints = new String[] { "Partners", "Certificates", "ImportMode" };

	        if (isInitOne) return true;
	      case 10:
	        this._SupportedImportFormats = new String[] { "XML Partner Registry", "JKS KeyStore" };

	        if (isInitOne) return true;
	      case 7:
	        this._SupportedTypes = new String[] { "SAML.Assertion", "SAML.Assertion64", "SAML.Assertion.DOM" };

	        if (isInitOne) return true;
	      case 4:
	        this._Version = "2.0";

	        if (isInitOne) return true;
	      }
	    }
	    catch (RuntimeException e)
	    {
	      throw e;
	    } catch (Exception e) {
	      // No checked exception can arise from plain assignments, so any that does is treated as
	      // impossible and raised as an AssertionError.
	      throw (Error)new AssertionError("Impossible Exception").initCause(e);
	    }

	    // After a full reset, control reaches here and true is returned. For a single index it is
	    // reached only when no case matched, and false tells _unSet to defer to the superclass.
	    if (!isInitOne) return true;
	    return false;
	  }

	  /**
	   * Adds this class's property indices to the inherited helper. It also limits diff, update
	   * and copy handling to the three properties whose setters call _postSet.
	   */
	  protected static class Helper extends IdentityAsserterMBeanImpl.Helper
	  {
	    private SAMLIdentityAsserterV2MBeanImpl bean;

	    protected Helper(SAMLIdentityAsserterV2MBeanImpl bean) {
	      super(bean);
	      this.bean = bean;
	    }

	    /**
	     * Translates indices 2 to 15 into property names; any other index is resolved by the
	     * superclass helper.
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
	      case 7:
	        return "SupportedTypes";
	      case 8:
	        return "ActiveTypes";
	      case 9:
	        return "Base64DecodingRequired";
	      case 10:
	        return "SupportedImportFormats";
	      case 11:
	        return "SupportedImportConstraints";
	      case 12:
	        return "SupportedExportFormats";
	      case 13:
	        return "SupportedExportConstraints";
	      case 14:
	        return "NameMapperClassName";
	      case 15:
	        return "MinimumParserPoolSize";
	      }

	      return super.getPropertyName(propIndex);
	    }

	    /**
	     * Inverse of getPropertyName; names not listed fall through to the superclass lookup
	     * rather than failing here.
	     */
	    public int getPropertyIndex(String propName)
	    {
	      if (propName.equals("ActiveTypes")) {
	        return 8;
	      }
	      if (propName.equals("Base64DecodingRequired")) {
	        return 9;
	      }
	      if (propName.equals("Description")) {
	        return 3;
	      }
	      if (propName.equals("MinimumParserPoolSize")) {
	        return 15;
	      }
	      if (propName.equals("Name")) {
	        return 6;
	      }

	      if (propName.equals("NameMapperClassName")) {
	        return 14;
	      }

	      if (propName.equals("ProviderClassName")) {
	        return 2;
	      }
	      if (propName.equals("Realm")) {
	        return 5;
	      }
	      if (propName.equals("SupportedExportConstraints")) {
	        return 13;
	      }
	      if (propName.equals("SupportedExportFormats")) {
	        return 12;
	      }
	      if (propName.equals("SupportedImportConstraints")) {
	        return 11;
	      }
	      if (propName.equals("SupportedImportFormats")) {
	        return 10;
	      }
	      if (propName.equals("SupportedTypes")) {
	        return 7;
	      }
	      if (propName.equals("Version")) {
	        return 4;
	      }
	      return super.getPropertyIndex(propName);
	    }

	    /**
	     * Returns an iterator over an empty list because none of this class's properties are child
	     * beans.
	     */
	    public Iterator getChildren()
	    {
	      List iterators = new ArrayList();
	      return new CombinedIterator(iterators);
	    }

	    /**
	     * After the inherited diff, only MinimumParserPoolSize, Name and NameMapperClassName are
	     * compared; the other attributes of this class never produce differences here.
	     */
	    protected void computeDiff(AbstractDescriptorBean bean)
	    {
	      try {
	        super.computeDiff(bean);
	        SAMLIdentityAsserterV2MBeanImpl copy = (SAMLIdentityAsserterV2MBeanImpl)bean;

	        computeDiff("MinimumParserPoolSize", this.bean.getMinimumParserPoolSize(), copy.getMinimumParserPoolSize(), false);

	        computeDiff("Name", this.bean.getName(), copy.getName(), false);

	        computeDiff("NameMapperClassName", this.bean.getNameMapperClassName(), copy.getNameMapperClassName(), true);
	      }
	      catch (Exception e)
	      {
	        throw (Error)new AssertionError("Impossible Exception").initCause(e);
	      }
	    }

	    /**
	     * Pushes one property change from the proposed bean onto the source bean.
	     */
	    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
	    {
	      try {
	        SAMLIdentityAsserterV2MBeanImpl source = (SAMLIdentityAsserterV2MBeanImpl)event.getSourceBean();
	        SAMLIdentityAsserterV2MBeanImpl proposed = (SAMLIdentityAsserterV2MBeanImpl)event.getProposedBean();
	        String propName = update.getPropertyName();
	        update.getUpdateType();

	        // Derived updates are skipped entirely, so nothing is written for them.
	        if (update.isDerivedUpdate()) return;
	        // Updates to ActiveTypes, Base64DecodingRequired and Description are ignored; so are
	        // those to the eight names listed further down. Only the three handled properties
	        // change the source, and unknown names go to the superclass.
	        if ((!propName.equals("ActiveTypes")) && (!propName.equals("Base64DecodingRequired")) && (!propName.equals("Description")))
	        {
	          if (propName.equals("MinimumParserPoolSize")) {
	            source.setMinimumParserPoolSize(proposed.getMinimumParserPoolSize());
	            // The value is written first, and the flag is then cleared if this was an unset
	            // update, so the source ends up holding the proposed value but marked unset.
	            source._conditionalUnset(update.isUnsetUpdate(), 15);
	          }
	          else if (propName.equals("Name")) {
	            source.setName(proposed.getName());
	            source._conditionalUnset(update.isUnsetUpdate(), 6);
	          }
	          else if (propName.equals("NameMapperClassName")) {
	            source.setNameMapperClassName(proposed.getNameMapperClassName());
	            source._conditionalUnset(update.isUnsetUpdate(), 14);
	          }
	          else if ((!propName.equals("ProviderClassName")) && (!propName.equals("Realm")) && (!propName.equals("SupportedExportConstraints")) && (!propName.equals("SupportedExportFormats")) && (!propName.equals("SupportedImportConstraints")) && (!propName.equals("SupportedImportFormats")) && (!propName.equals("SupportedTypes")) && (!propName.equals("Version")))
	          {
	            super.applyPropertyUpdate(event, update);
	          }
	        }
	      }
	      catch (RuntimeException e) {
	        throw e;
	      } catch (Exception e) {
	        throw (Error)new AssertionError("Impossible Exception").initCause(e);
	      }
	    }
	    /**
	     * The superclass copies the inherited properties first. Then each of the three handled
	     * properties is copied only when it is set on this bean and its name is not in
	     * excludeProps. With "Name" excluded, the copy keeps its own default
	     * "SAMLIdentityAsserterV2".
	     */
	    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean justTouch, List excludeProps) {
	      try {
	        SAMLIdentityAsserterV2MBeanImpl copy = (SAMLIdentityAsserterV2MBeanImpl)initialCopy;
	        super.finishCopy(copy, justTouch, excludeProps);

	        if (((excludeProps == null) || (!excludeProps.contains("MinimumParserPoolSize"))) && (this.bean.isMinimumParserPoolSizeSet()))
	        {
	          copy.setMinimumParserPoolSize(this.bean.getMinimumParserPoolSize());
	        }

	        if (((excludeProps == null) || (!excludeProps.contains("Name"))) && (this.bean.isNameSet()))
	        {
	          copy.setName(this.bean.getName());
	        }

	        if (((excludeProps == null) || (!excludeProps.contains("NameMapperClassName"))) && (this.bean.isNameMapperClassNameSet()))
	        {
	          copy.setNameMapperClassName(this.bean.getNameMapperClassName());
	        }

	        return copy;
	      }
	      catch (RuntimeException e)
	      {
	        throw e;
	      } catch (Exception e) {
	        throw (Error)new AssertionError("Impossible Exception").initCause(e);
	      }
	    }
	  }

	  /**
	   * Builds a new SchemaHelper on every call, whereas _getSchemaHelper2 returns a single shared
	   * instance.
	   */
	  public Munger.SchemaHelper _getSchemaHelper() {
	    return new weblogic.security.providers.saml.SAMLIdentityAsserterV2MBeanImpl.SchemaHelper();
	  }

	  /**
	   * Gives the XML element name for each property index; array properties use singular names
	   * such as "supported-type".
	   */
	  public String _getElementName(int propIndex) { switch (propIndex) {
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
	    case 7:
	      return "supported-type";
	    case 8:
	      return "active-type";
	    case 9:
	      return "base64-decoding-required";
	    case 10:
	      return "supported-import-format";
	    case 11:
	      return "supported-import-constraint";
	    case 12:
	      return "supported-export-format";
	    case 13:
	      return "supported-export-constraint";
	    case 14:
	      return "name-mapper-class-name";
	    case 15:
	      return "minimum-parser-pool-size";
	    }
	    return super._getElementName(propIndex);
	  }

	  protected String getSchemaLocation() {
	    return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
	  }

	  protected String getTargetNamespace() {
	    return "http://www.bea.com/ns/weblogic/90/security/wls";
	  }

	  /**
	   * Maps XML element names back to property indices for this bean.
	   */
	  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper
	  {
	    public int getPropertyIndex(String elementName)
	    {
	      // The name's length narrows the search before string comparison.
	      // "supported-export-format" has length 23, so it is compared against only two candidates
	      // and yields 12. Unknown names go to the superclass.
	      switch (elementName.length()) {
	      case 4:
	        if (elementName.equals("name")) {
	          return 6;
	        }break;
	      case 5:
	        if (elementName.equals("realm")) {
	          return 5;
	        }break;
	      case 7:
	        if (elementName.equals("version")) {
	          return 4;
	        }break;
	      case 14:
	        if (elementName.equals("supported-type")) {
	          return 7;
	        }break;
	      case 11:
	        if (elementName.equals("active-type")) {
	          return 8;
	        }if (elementName.equals("description")) {
	          return 3;
	        }break;
	      case 19:
	        if (elementName.equals("provider-class-name")) {
	          return 2;
	        }break;
	      case 22:
	        if (elementName.equals("name-mapper-class-name")) {
	          return 14;
	        }break;
	      case 23:
	        if (elementName.equals("supported-export-format")) {
	          return 12;
	        }if (elementName.equals("supported-import-format")) {
	          return 10;
	        }break;
	      case 24:
	        if (elementName.equals("base64-decoding-required")) {
	          return 9;
	        }if (elementName.equals("minimum-parser-pool-size")) {
	          return 15;
	        }break;
	      case 27:
	        if (elementName.equals("supported-export-constraint")) {
	          return 13;
	        }if (elementName.equals("supported-import-constraint")) {
	          return 11;
	        }break;
	      }

	      return super.getPropertyIndex(elementName);
	    }

	    /**
	     * The six String[] properties (indices 7, 8, 10 to 13) report true. Indices 0 to 6, 9, 14
	     * and 15 explicitly report false here instead of asking the superclass.
	     */
	    public boolean isArray(int propIndex)
	    {
	      switch (propIndex) {
	      case 7:
	        return true;
	      case 8:
	        return true;
	      case 10:
	        return true;
	      case 11:
	        return true;
	      case 12:
	        return true;
	      case 13:
	        return true;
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
	      case 9:
	        return false;
	      case 14:
	        return false;
	      case 15:
	        return false;
	      }
	      return super.isArray(propIndex);
	    }

	    /**
	     * No property at this level is a nested bean, so the answer always comes from the
	     * superclass; getSchemaHelper below likewise defers every child index.
	     */
	    public boolean isBean(int propIndex)
	    {
	      switch (propIndex) {
	      }
	      return super.isBean(propIndex);
	    }

	    public Munger.SchemaHelper getSchemaHelper(int childIndex) {
	      switch (childIndex) {
	      }
	      return super.getSchemaHelper(childIndex);
	    }
	  }

	  /**
	   * One instance serves every bean of this class through _getSchemaHelper2.
	   */
	  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
	  {
	    return _schemaHelper;
	  }

	  /**
	   * Second schema helper with the same element-to-index table as SchemaHelper. Its isArray
	   * lists only the true cases, so non-array indices are answered by the superclass.
	   */
	  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
	    public int getPropertyIndex(String elementName) {
	      switch (elementName.length()) {
	      case 4:
	        if (elementName.equals("name")) {
	          return 6;
	        }break;
	      case 5:
	        if (elementName.equals("realm")) {
	          return 5;
	        }break;
	      case 7:
	        if (elementName.equals("version")) {
	          return 4;
	        }break;
	      case 14:
	        if (elementName.equals("supported-type")) {
	          return 7;
	        }break;
	      case 11:
	        if (elementName.equals("active-type")) {
	          return 8;
	        }if (elementName.equals("description")) {
	          return 3;
	        }break;
	      case 19:
	        if (elementName.equals("provider-class-name")) {
	          return 2;
	        }break;
	      case 22:
	        if (elementName.equals("name-mapper-class-name")) {
	          return 14;
	        }break;
	      case 23:
	        if (elementName.equals("supported-export-format")) {
	          return 12;
	        }if (elementName.equals("supported-import-format")) {
	          return 10;
	        }break;
	      case 24:
	        if (elementName.equals("base64-decoding-required")) {
	          return 9;
	        }if (elementName.equals("minimum-parser-pool-size")) {
	          return 15;
	        }break;
	      case 27:
	        if (elementName.equals("supported-export-constraint")) {
	          return 13;
	        }if (elementName.equals("supported-import-constraint")) {
	          return 11;
	        }break;
	      }

	      return super.getPropertyIndex(elementName);
	    }

	    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int childIndex) {
	      switch (childIndex) {
	      }
	      return super.getSchemaHelper(childIndex);
	    }

	    /**
	     * Name of the root element when this bean is written as a standalone XML document.
	     */
	    public String getRootElementName() {
	      return "saml-identity-asserterv2m";
	    }

	    public String getElementName(int propIndex) { switch (propIndex) {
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
	      case 7:
	        return "supported-type";
	      case 8:
	        return "active-type";
	      case 9:
	        return "base64-decoding-required";
	      case 10:
	        return "supported-import-format";
	      case 11:
	        return "supported-import-constraint";
	      case 12:
	        return "supported-export-format";
	      case 13:
	        return "supported-export-constraint";
	      case 14:
	        return "name-mapper-class-name";
	      case 15:
	        return "minimum-parser-pool-size";
	      }
	      return super.getElementName(propIndex);
	    }

	    public boolean isArray(int propIndex) {
	      switch (propIndex) {
	      case 7:
	        return true;
	      case 8:
	        return true;
	      case 10:
	        return true;
	      case 11:
	        return true;
	      case 12:
	        return true;
	      case 13:
	        return true;
	      }
	      return super.isArray(propIndex);
	    }

	    public boolean isBean(int propIndex) {
	      switch (propIndex) {
	      }
	      return super.isBean(propIndex);
	    }
	  }

		/**
		 * Fully qualified name of the management interface this bean implements, returned as a
		 * literal string.
		 */
		public String wls_getInterfaceClassName() {
			return "weblogic.security.providers.saml.SAMLIdentityAsserterV2MBean";
		}
		
	  /**
	   * Attribute storage indexed 8, 9, 3, 15, 6, 14, 2, 5, 13, 12, 11, 10, 7 and 4 respectively;
	   * the constructors fill each one through _initializeProperty.
	   */
	  private String[] _ActiveTypes;
	  private boolean _Base64DecodingRequired;
	  private String _Description;
	  private int _MinimumParserPoolSize;
	  private String _Name;
	  private String _NameMapperClassName;
	  private String _ProviderClassName;
	  private RealmMBean _Realm;
	  private String[] _SupportedExportConstraints;
	  private String[] _SupportedExportFormats;
	  private String[] _SupportedImportConstraints;
	  private String[] _SupportedImportFormats;
	  private String[] _SupportedTypes;
	  private String _Version;
	  /**
	   * Created once in each constructor and never replaced; every operation and getRealm depend
	   * on it.
	   */
	  private SAMLIdentityAsserterV2Impl _customizer;
}
