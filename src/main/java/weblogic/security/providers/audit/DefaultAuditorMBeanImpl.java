package weblogic.security.providers.audit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InvalidAttributeValueException;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.audit.AuditorMBeanImpl;
import weblogic.utils.collections.CombinedIterator;

/**
 * <p>
 * Implementation of the <code>DefaultAuditorMBeanImpl</code> MBean.
 */

public class DefaultAuditorMBeanImpl extends AuditorMBeanImpl
  implements DefaultAuditorMBean, Serializable
{

  /**
   * Returns a String, containing the fully qualified Java class of the provider.
   */
  public String getProviderClassName() {
  	return _ProviderClassName;
  }
  /**
   * Returns a String array, containing the names of the context handler elements supported by this auditing provider.
   */
  public String[] getSupportedContextHandlerEntries() {
  	// Returns the stored array itself, so changes to its elements are seen by this bean.
  	return _SupportedContextHandlerEntries;
  }
  /**
   * Indicates whether the ProviderClassName has been set and has different value than the default value.
   */
  public boolean isProviderClassNameSet() {
  	return _isSet(2);
  }
  /**
   * Indicates whether the SupportedContextHandlerEntries has been set and has different value than the default value.
   */
  public boolean isSupportedContextHandlerEntriesSet() {
  	return _isSet(7);
  }
  /**
   * Configures the fully qualified Java class of the provider.
   *
   * @param value the fully qualified Java class of the provider
   */
  public void setProviderClassName(String value)  throws InvalidAttributeValueException
	{
    
    {
      // The result of checkClassName replaces the argument, so the stored name is what the check
      // returns.
      value = weblogic.management.configuration.LegalHelper.checkClassName(value);
    }
    // No _postSet call follows. ProviderClassName is also ignored by applyPropertyUpdate and not
    // copied by finishCopy.
    _ProviderClassName = value;
  }
  /**
   * Configures the names of the context handler elements supported by this auditing provider.
   *
   * @param value the names of the context handler elements supported by this auditing provider
   */
  public void setSupportedContextHandlerEntries(String[] value)  throws InvalidAttributeValueException
	{
    
    {
      {
        // This setter never stores null; a null argument is kept as an empty array.
        if (value == null)
          value = new String[0];
        
        // The elements go through the helper's non-null element check before the array is stored.
        // The array itself is kept, not a copy.
        _getHelper()._ensureNonNullElements(value);
      }
    }
    // No _postSet call follows, unlike the setter for the active entries.
    _SupportedContextHandlerEntries = value;
  }
  /**
   * Returns a String array, containing the names of the context handler elements enabled by this auditing provider.
   */
  public String[] getActiveContextHandlerEntries() {
  	// Returns the stored array itself. finishCopy clones it for that reason.
  	return _ActiveContextHandlerEntries;
  }
  /**
   * Returns a short description of what this Mbean defines, for API documentation and other purposes.
   */
  public String getDescription() {
  	return _Description;
  }
  /**
   * Indicates whether the ActiveContextHandlerEntries has been set and has different value than the default value.
   */
  public boolean isActiveContextHandlerEntriesSet() {
  	return _isSet(8);
  }
  /**
   * Indicates whether the Description has been set and has different value than the default value.
   */
  public boolean isDescriptionSet() {
  	return _isSet(3);
  }
  /**
   * Configures a short description of what this Mbean defines, for API documentation and other purposes.
   *
   * @param value a short description of what this Mbean defines, for API documentation and other purposes
   */
  public void setDescription(String value)  throws InvalidAttributeValueException
	{
    
    // Stored as given, without _postSet. Description is not applied from updates or copied by
    // finishCopy.
    _Description = value;
  }
  /**
   * Returns the version number of the provider code currently deployed to this WebLogic Server instance.
   */
  public String getVersion() {
  	return _Version;
  }
  /**
   * Indicates whether the Version has been set and has different value than the default value.
   */
  public boolean isVersionSet() {
  	return _isSet(4);
  }
  /**
   * Configures the names of the context handler elements enabled by this auditing provider.
   *
   * @param value the names of the context handler elements enabled by this auditing provider
   */
  public void setActiveContextHandlerEntries(String[] value)  throws InvalidAttributeValueException
	{
    
      // Null becomes an empty array. After that, the result of the helper's _trimElements is what
      // gets stored, not the caller's array.
      if (value == null) {
        value = new String[0];
      }
      value = _getHelper()._trimElements(value);
    // The old value must be read before the field changes so _postSet(8, ...) gets both values.
    String[] old = _ActiveContextHandlerEntries;
    _ActiveContextHandlerEntries = value;
    _postSet(8, old, _ActiveContextHandlerEntries);
  }
  /**
   * Configures the version number of the provider code currently deployed to this WebLogic Server instance.
   *
   * @param value the version number of the provider code currently deployed to this WebLogic Server instance
   */
  public void setVersion(String value)  throws InvalidAttributeValueException
	{
    
    // Stored as given, without _postSet. Version is not applied from updates or copied by
    // finishCopy.
    _Version = value;
  }
  /**
   * Returns the security realm associated with this security provider.
   */
  public weblogic.management.security.RealmMBean getRealm() {
  	// Reads the realm through the customizer, not from the _Realm field that setRealm writes.
  	return _customizer.getRealm();
  }
  /**
   * Returns the lowest severity level of audit events that are logged.  Audit events
   * with a severity level lower than this value will not be logged by the provider.
   * 
   * The severity level of an audit event indicates the 'importance' of the event.
   * Returns The minimum severity required for the event to be logged
   */
  public String getSeverity() {
  	return _Severity;
  }
  /**
   * Indicates whether the Realm has been set and has different value than the default value.
   */
  public boolean isRealmSet() {
  	return _isSet(5);
  }
  /**
   * Indicates whether the Severity has been set and has different value than the default value.
   */
  public boolean isSeveritySet() {
  	return _isSet(9);
  }
  /**
   * Configures the realm associated with this provider.
   *
   * @param value the realm associated with this provider
   */
  public void setRealm(weblogic.management.security.RealmMBean value)  throws InvalidAttributeValueException
	{
    
    // Stores the value without calling _postSet. Realm is also ignored by applyPropertyUpdate and
    // not copied by finishCopy.
    _Realm = value;
  }
  /**
   * Returns the short descriptive name of the provider emitted by WebLogic Server.
   */
  public String getName() {
  	return _Name;
  }
  /**
   * Indicates whether the Name has been set and has different value than the default value.
   */
  public boolean isNameSet() {
  	return _isSet(6);
  }
  /**
   * Configures the lowest severity level of audit events that are logged.  Audit events
   * with a severity level lower than this value will not be logged by the provider.
   *
   * @param value The minimum severity required for the event to be logged
   */
  public void setSeverity(String value)  throws InvalidAttributeValueException
	{
    
    // The six accepted values. The default, set in _initializeProperty, is ERROR.
    String[] __options = { "INFORMATION", "WARNING", "ERROR", "SUCCESS", "FAILURE", "CUSTOM" };
    // The stored value is what checkInEnum returns for the argument.
    value = weblogic.descriptor.beangen.LegalChecks.checkInEnum("Severity",  value, __options);
    
    String old = _Severity;
    _Severity = value;
    // Passes the checked value, not the raw argument.
    _postSet(9, old, value);
  }
  /**
   * Returns information about whether or not the provider should generate and log INFORMATION
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   */
  public boolean getInformationAuditSeverityEnabled() {
  	return _InformationAuditSeverityEnabled;
  }
  /**
   * Indicates whether the InformationAuditSeverityEnabled has been set and has different value than the default value.
   */
  public boolean isInformationAuditSeverityEnabledSet() {
  	return _isSet(10);
  }
  /**
   * Configures the short descriptive name of the provider emitted by WebLogic Server.
   *
   * @param value the short descriptive name of the provider emitted by WebLogic Server
   */
  public void setName(String value)  throws InvalidAttributeValueException
	{
    
    // Leading and trailing whitespace is removed, so " DefaultAuditor " is stored as
    // "DefaultAuditor". Null stays null.
    value = (value == null) ? null : value.trim();
    String old = _Name;
    _Name = value;
    _postSet(6, old, _Name);
  }
  /**
   * Configures information about whether or not the provider should generate and log INFORMATION
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   *
   * @param value information about whether or not the provider should generate and log INFORMATION
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans
   */
  public void setInformationAuditSeverityEnabled(boolean value)  throws InvalidAttributeValueException
	{
    
    boolean old = _InformationAuditSeverityEnabled;
    _InformationAuditSeverityEnabled = value;
    _postSet(10, old, value);
  }
  /**
   * Returns information about whether or not the provider should generate and log WARNING
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   */
  public boolean getWarningAuditSeverityEnabled() {
  	return _WarningAuditSeverityEnabled;
  }
  /**
   * Indicates whether the WarningAuditSeverityEnabled has been set and has different value than the default value.
   */
  public boolean isWarningAuditSeverityEnabledSet() {
  	return _isSet(11);
  }
  /**
   * Configures information about whether or not the provider should generate and log WARNING
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   *
   * @param value information about whether or not the provider should generate and log WARNING
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans
   */
  public void setWarningAuditSeverityEnabled(boolean value)  throws InvalidAttributeValueException
	{
    
    boolean old = _WarningAuditSeverityEnabled;
    _WarningAuditSeverityEnabled = value;
    _postSet(11, old, value);
  }
  /**
   * Returns information about whether or not the provider should generate and log ERROR
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   */
  public boolean getErrorAuditSeverityEnabled() {
  	return _ErrorAuditSeverityEnabled;
  }
  /**
   * Indicates whether the ErrorAuditSeverityEnabled has been set and has different value than the default value.
   */
  public boolean isErrorAuditSeverityEnabledSet() {
  	return _isSet(12);
  }
  /**
   * Configures information about whether or not the provider should generate and log ERROR
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   *
   * @param value information about whether or not the provider should generate and log ERROR
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans
   */
  public void setErrorAuditSeverityEnabled(boolean value)  throws InvalidAttributeValueException
	{
    
    boolean old = _ErrorAuditSeverityEnabled;
    _ErrorAuditSeverityEnabled = value;
    _postSet(12, old, value);
  }
  /**
   * Returns information about whether or not the provider should generate and log SUCCESS
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   */
  public boolean getSuccessAuditSeverityEnabled() {
  	return _SuccessAuditSeverityEnabled;
  }
  /**
   * Indicates whether the SuccessAuditSeverityEnabled has been set and has different value than the default value.
   */
  public boolean isSuccessAuditSeverityEnabledSet() {
  	return _isSet(13);
  }
  /**
   * Configures information about whether or not the provider should generate and log SUCCESS
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   *
   * @param value information about whether or not the provider should generate and log SUCCESS
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans
   */
  public void setSuccessAuditSeverityEnabled(boolean value)  throws InvalidAttributeValueException
	{
    
    boolean old = _SuccessAuditSeverityEnabled;
    _SuccessAuditSeverityEnabled = value;
    _postSet(13, old, value);
  }
  /**
   * Returns information about whether or not the provider should generate and log FAILURE
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   */
  public boolean getFailureAuditSeverityEnabled() {
  	return _FailureAuditSeverityEnabled;
  }
  /**
   * Indicates whether the FailureAuditSeverityEnabled has been set and has different value than the default value.
   */
  public boolean isFailureAuditSeverityEnabledSet() {
  	return _isSet(14);
  }
  /**
   * Configures information about whether or not the provider should generate and log FAILURE
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans.
   *
   * @param value information about whether or not the provider should generate and log FAILURE
   * level audit events.  Providers can choose whether or not to expose this property in their
   * MBeans
   */
  public void setFailureAuditSeverityEnabled(boolean value)  throws InvalidAttributeValueException
	{
    
    boolean old = _FailureAuditSeverityEnabled;
    _FailureAuditSeverityEnabled = value;
    _postSet(14, old, value);
  }
  /**
   * Returns the kind of media where this Auditing Provider will output its audit records.
   */
  public String getOutputMedium() {
  	return _OutputMedium;
  }
  /**
   * Indicates whether the OutputMedium has been set and has different value than the default value.
   */
  public boolean isOutputMediumSet() {
  	return _isSet(15);
  }
  /**
   * Configures the kind of media where this Auditing Provider will output its audit records.
   */
  public void setOutputMedium(String value)  throws InvalidAttributeValueException
	{
    
    // Stored as given, with no trimming. Null is accepted, and null is also the default.
    String oldName = this._OutputMedium;
    this._OutputMedium = value;
    _postSet(15, oldName, this._OutputMedium);
  }
  /**
   * Returns the number of minutes the DefaultAuditProvider will wait before
   * closing one file and creating a new one to write out the rest of
   * the audit records.  Default is every 24 hours (1440 minutes)
   * This value must be at least 1 minute in length.
   */
  public int getRotationMinutes() {
  	return _RotationMinutes;
  }
  /**
   * Indicates whether the RotationMinutes has been set and has different value than the default value.
   */
  public boolean isRotationMinutesSet() {
  	return _isSet(16);
  }
  /**
   * Configures the number of minutes the DefaultAuditProvider will wait before
   * closing one file and creating a new one to write out the rest of
   * the audit records.   Default is every 24 hours (1440 minutes)
   * This value must be at least 1 minute in length.
   */
  public void setRotationMinutes(int value)  throws InvalidAttributeValueException
	{
    
    // The minimum of 1 is checked before the field changes, so if the check throws, the old value
    // stays.
    weblogic.descriptor.beangen.LegalChecks.checkMin("RotationMinutes",  value, 1);
    
    int oldVal = this._RotationMinutes;
    this._RotationMinutes = value;
    _postSet(16, oldVal, this._RotationMinutes);
  }
  /**
   * Returns the text that will be used to indicate the start of a human
   * readable audit record.  If none is provided, the default is:
   * #### Audit Record Begin
   */
  public String getBeginMarker() {
  	return _BeginMarker;
  }
  /**
   * Indicates whether the BeginMarker has been set and has different value than the default value.
   */
  public boolean isBeginMarkerSet() {
  	return _isSet(17);
  }
  /**
   * Configures the text that will be used to indicate the start of a human
   * readable audit record.  If none is provided, the default is:
   * #### Audit Record Begin
   */
  public void setBeginMarker(String value)  throws InvalidAttributeValueException
	{
    
    // Stored as given, with no trimming. The same holds for EndMarker, FieldPrefix and
    // FieldSuffix.
    String oldName = this._BeginMarker;
    this._BeginMarker = value;
    _postSet(17, oldName, this._BeginMarker);
  }
  /**
   * Returns the text that will be used to indicate the end of a human
   * readable audit record.  If none is provided, the default is:
   * Audit Record End ####
   */
  public String getEndMarker() {
  	return _EndMarker;
  }
  /**
   * Indicates whether the EndMarker has been set and has different value than the default value.
   */
  public boolean isEndMarkerSet() {
  	return _isSet(18);
  }
  /**
   * Configures the text that will be used to indicate the end of a human
   * readable audit record.  If none is provided, the default is:
   * Audit Record End ####
   */
  public void setEndMarker(String value)  throws InvalidAttributeValueException
	{
    
    String oldName = this._EndMarker;
    this._EndMarker = value;
    _postSet(18, oldName, this._EndMarker);
  }
  /**
   * Returns the text that will be used to indicate the beginning of a human
   * readable audit record field.  If none is provided, the default is:
   *  <
   */
  public String getFieldPrefix() {
  	return _FieldPrefix;
  }
  /**
   * Indicates whether the FieldPrefix has been set and has different value than the default value.
   */
  public boolean isFieldPrefixSet() {
  	return _isSet(19);
  }
  /**
   * Configures the text that will be used to indicate the beginning of a human
   * readable audit record field.  If none is provided, the default is:
   *  <
   */
  public void setFieldPrefix(String value)  throws InvalidAttributeValueException
	{
    
    String oldName = this._FieldPrefix;
    this._FieldPrefix = value;
    _postSet(19, oldName, this._FieldPrefix);
  }
  /**
   * Returns the text that will be used to indicate the end of a human
   * readable audit record field.  If none is provided, the default is:
   * > 
   */
  public String getFieldSuffix() {
  	return _FieldSuffix;
  }
  /**
   * Indicates whether the FieldSuffix has been set and has different value than the default value.
   */
  public boolean isFieldSuffixSet() {
  	return _isSet(20);
  }
  /**
   * Configures the text that will be used to indicate the end of a human
   * readable audit record field.  If none is provided, the default is:
   * > 
   */
  public void setFieldSuffix(String value)  throws InvalidAttributeValueException
	{
    
    String oldName = this._FieldSuffix;
    this._FieldSuffix = value;
    _postSet(20, oldName, this._FieldSuffix);
  }
  public Object _getKey() {
    return super._getKey();
  }
  public void _validate() throws IllegalArgumentException {
  	super._validate();
    {
  		try {
	  		// Runs after the superclass checks. The customizer judges the active entries, and a
	  		// false result fails validation.
	  		if (!_customizer.validateActiveContextHandlerEntries(this.getActiveContextHandlerEntries())) {
	  			throw new IllegalArgumentException( "The ContextHandler ActiveContextHandlerEntries attribute was set to an illegal value." );
	  		}
		} catch (InvalidAttributeValueException iavex) {
			// _validate may only throw IllegalArgumentException, so the customizer's checked
			// exception is converted and its text kept.
			throw new IllegalArgumentException( iavex.toString() );
	  	}
	}
  }
  protected void _unSet(int propIndex) {
    // For an index declared here, the field gets its default from _initializeProperty and the set
    // flag is cleared. For any other index, _initializeProperty returns false and the superclass
    // does the unset.
    if (!_initializeProperty(propIndex))
      super._unSet(propIndex);
    else            _markSet(propIndex, false);
  }
  protected AbstractDescriptorBeanHelper  _createHelper() {
    return new Helper(this);
  }
  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }
  
  
  /**
   * Handles property indices 2 to 20: names, diff, update and copy. Other indices go to the
   * superclass helper. Each index must match the one used with _isSet, _postSet,
   * _initializeProperty and both schema helpers.
   */
  protected static class Helper extends weblogic.management.security.audit.AuditorMBeanImpl.Helper {
    private DefaultAuditorMBeanImpl bean;
    protected Helper(DefaultAuditorMBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }
    public String getPropertyName(int propIndex) {
      switch (propIndex) {
      case 2:
        return "ProviderClassName";
      case 7:
        return "SupportedContextHandlerEntries";
      case 8:
        return "ActiveContextHandlerEntries";
      case 3:
        return "Description";
      case 4:
        return "Version";
      case 5:
        return "Realm";
      case 9:
        return "Severity";
      case 6:
        return "Name";
      case 10:
        return "InformationAuditSeverityEnabled";
      case 11:
        return "WarningAuditSeverityEnabled";
      case 12:
        return "ErrorAuditSeverityEnabled";
      case 13:
        return "SuccessAuditSeverityEnabled";
      case 14:
        return "FailureAuditSeverityEnabled";
      case 15:
        return "OutputMedium";
      case 16:
        return "RotationMinutes";
      case 17:
        return "BeginMarker";
      case 18:
        return "EndMarker";
      case 19:
        return "FieldPrefix";
      case 20:
        return "FieldSuffix";
      default:
        // Indices 0 and 1, and any unknown index, are named by the superclass.
        return super.getPropertyName(propIndex);
      }
    }
    public int getPropertyIndex(String propName) {
      // A null name throws NullPointerException here.
      if (propName.equals("ActiveContextHandlerEntries")) {
        return 8;
      }
      if (propName.equals("BeginMarker")) {
        return 17;
      }
      if (propName.equals("Description")) {
        return 3;
      }
      if (propName.equals("EndMarker")) {
        return 18;
      }
      if (propName.equals("ErrorAuditSeverityEnabled")) {
        return 12;
      }
      if (propName.equals("FailureAuditSeverityEnabled")) {
        return 14;
      }
      if (propName.equals("FieldPrefix")) {
        return 19;
      }
      if (propName.equals("FieldSuffix")) {
        return 20;
      }
      if (propName.equals("InformationAuditSeverityEnabled")) {
        return 10;
      }
      if (propName.equals("Name")) {
        return 6;
      }
      if (propName.equals("OutputMedium")) {
        return 15;
      }
      if (propName.equals("ProviderClassName")) {
        return 2;
      }
      if (propName.equals("Realm")) {
        return 5;
      }
      if (propName.equals("RotationMinutes")) {
        return 16;
      }
      if (propName.equals("Severity")) {
        return 9;
      }
      if (propName.equals("SuccessAuditSeverityEnabled")) {
        return 13;
      }
      if (propName.equals("SupportedContextHandlerEntries")) {
        return 7;
      }
      if (propName.equals("Version")) {
        return 4;
      }
      if (propName.equals("WarningAuditSeverityEnabled")) {
        return 11;
      }
      // Names this class does not declare are resolved by the superclass.
      return super.getPropertyIndex(propName);
    }
    
    
    
    
    
    
    /**
     * This bean declares no child beans, so the combined iterator is empty.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }
    protected void computeDiff(AbstractDescriptorBean other_) {
      try {
        super.computeDiff(other_);
        // other_ must be a DefaultAuditorMBeanImpl. Any other type throws ClassCastException,
        // which the catch below turns into an AssertionError.
        DefaultAuditorMBeanImpl otherTyped = (DefaultAuditorMBeanImpl) other_;
        // The last argument is true only for Severity and the five AuditSeverityEnabled flags.
        // ProviderClassName, Description, Version, Realm and SupportedContextHandlerEntries are
        // not compared.
        computeDiff("ActiveContextHandlerEntries", bean.getActiveContextHandlerEntries(), otherTyped.getActiveContextHandlerEntries(), false);
        computeDiff("BeginMarker", bean.getBeginMarker(), otherTyped.getBeginMarker(), false);
        computeDiff("EndMarker", bean.getEndMarker(), otherTyped.getEndMarker(), false);
        computeDiff("ErrorAuditSeverityEnabled", bean.getErrorAuditSeverityEnabled(), otherTyped.getErrorAuditSeverityEnabled(), true);
        computeDiff("FailureAuditSeverityEnabled", bean.getFailureAuditSeverityEnabled(), otherTyped.getFailureAuditSeverityEnabled(), true);
        computeDiff("FieldPrefix", bean.getFieldPrefix(), otherTyped.getFieldPrefix(), false);
        computeDiff("FieldSuffix", bean.getFieldSuffix(), otherTyped.getFieldSuffix(), false);
        computeDiff("InformationAuditSeverityEnabled", bean.getInformationAuditSeverityEnabled(), otherTyped.getInformationAuditSeverityEnabled(), true);
        computeDiff("Name", bean.getName(), otherTyped.getName(), false);
        computeDiff("OutputMedium", bean.getOutputMedium(), otherTyped.getOutputMedium(), false);
        computeDiff("RotationMinutes", bean.getRotationMinutes(), otherTyped.getRotationMinutes(), false);
        computeDiff("Severity", bean.getSeverity(), otherTyped.getSeverity(), true);
        computeDiff("SuccessAuditSeverityEnabled", bean.getSuccessAuditSeverityEnabled(), otherTyped.getSuccessAuditSeverityEnabled(), true);
        computeDiff("WarningAuditSeverityEnabled", bean.getWarningAuditSeverityEnabled(), otherTyped.getWarningAuditSeverityEnabled(), true);
      }
      catch (Exception e) {
        // Every exception, runtime ones included, becomes an AssertionError with the original as
        // its cause.
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        DefaultAuditorMBeanImpl original  = (DefaultAuditorMBeanImpl) event.getSourceBean();
        DefaultAuditorMBeanImpl proposed  = (DefaultAuditorMBeanImpl) event.getProposedBean();
        String propName = update.getPropertyName();
        update.getUpdateType();
        // Derived updates change nothing on this bean.
        if ((update.isDerivedUpdate())) return;
        if (propName.equals("ActiveContextHandlerEntries")) {
          // Each branch copies the proposed value first, then calls _conditionalUnset with the
          // same index. For an unset update, the unset therefore runs after the setter. The index
          // passed must be the one for this property.
          original.setActiveContextHandlerEntries(proposed.getActiveContextHandlerEntries());
          original._conditionalUnset(update.isUnsetUpdate(), 8);
        }
        else
        if (propName.equals("BeginMarker")) {
          original.setBeginMarker(proposed.getBeginMarker());
          original._conditionalUnset(update.isUnsetUpdate(), 17);
        }
        else
        if (propName.equals("EndMarker")) {
          original.setEndMarker(proposed.getEndMarker());
          original._conditionalUnset(update.isUnsetUpdate(), 18);
        }
        else
        if (propName.equals("ErrorAuditSeverityEnabled")) {
          original.setErrorAuditSeverityEnabled(proposed.getErrorAuditSeverityEnabled());
          original._conditionalUnset(update.isUnsetUpdate(), 12);
        }
        else
        if (propName.equals("FailureAuditSeverityEnabled")) {
          original.setFailureAuditSeverityEnabled(proposed.getFailureAuditSeverityEnabled());
          original._conditionalUnset(update.isUnsetUpdate(), 14);
        }
        else
        if (propName.equals("FieldPrefix")) {
          original.setFieldPrefix(proposed.getFieldPrefix());
          original._conditionalUnset(update.isUnsetUpdate(), 19);
        }
        else
        if (propName.equals("FieldSuffix")) {
          original.setFieldSuffix(proposed.getFieldSuffix());
          original._conditionalUnset(update.isUnsetUpdate(), 20);
        }
        else
        if (propName.equals("InformationAuditSeverityEnabled")) {
          original.setInformationAuditSeverityEnabled(proposed.getInformationAuditSeverityEnabled());
          original._conditionalUnset(update.isUnsetUpdate(), 10);
        }
        else
        if (propName.equals("Name")) {
          original.setName(proposed.getName());
          original._conditionalUnset(update.isUnsetUpdate(), 6);
        }
        else
        if (propName.equals("OutputMedium")) {
          original.setOutputMedium(proposed.getOutputMedium());
          original._conditionalUnset(update.isUnsetUpdate(), 15);
        }
        else
        if (propName.equals("RotationMinutes")) {
          // The proposed value goes through setRotationMinutes, so the minimum check runs again.
          original.setRotationMinutes(proposed.getRotationMinutes());
          original._conditionalUnset(update.isUnsetUpdate(), 16);
        }
        else
        if (propName.equals("Severity")) {
          // The proposed severity goes through the enum check again.
          original.setSeverity(proposed.getSeverity());
          original._conditionalUnset(update.isUnsetUpdate(), 9);
        }
        else
        if (propName.equals("SuccessAuditSeverityEnabled")) {
          original.setSuccessAuditSeverityEnabled(proposed.getSuccessAuditSeverityEnabled());
          original._conditionalUnset(update.isUnsetUpdate(), 13);
        }
        else
        if (propName.equals("WarningAuditSeverityEnabled")) {
          original.setWarningAuditSeverityEnabled(proposed.getWarningAuditSeverityEnabled());
          original._conditionalUnset(update.isUnsetUpdate(), 11);
        }
        else
        if (propName.equals("Description") || propName.equals("ProviderClassName") || propName.equals("Realm")
            || propName.equals("SupportedContextHandlerEntries") || propName.equals("Version")) {
          // these properties are not applied from an update
        }
        else
        {
          
    
          // Names this class does not declare are left to the superclass.
          super.applyPropertyUpdate(event, update);
        }
      }
      catch (RuntimeException re) {
        // Runtime exceptions from the setters pass through unchanged. Checked ones, such as
        // InvalidAttributeValueException, become an AssertionError below.
        throw re;
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
      DefaultAuditorMBeanImpl copy = (DefaultAuditorMBeanImpl) initialCopy;
      // The superclass copies its own properties before this class copies its own.
      super.finishCopy(copy, includeObsolete, excludeProps);
      // Only properties marked as set are copied, so the copy keeps its own defaults for the rest.
      // A null excludeProps copies every set property.
      if ((excludeProps == null || !excludeProps.contains("ActiveContextHandlerEntries")) && this.bean.isActiveContextHandlerEntriesSet()) {
        Object o = this.bean.getActiveContextHandlerEntries();
        // The array is cloned because the getter returns the stored array. Without the clone, both
        // beans would share one array.
        copy.setActiveContextHandlerEntries( (o==null ? null : ((String[]) o).clone()));
      }
      if ((excludeProps == null || !excludeProps.contains("BeginMarker")) && this.bean.isBeginMarkerSet()) {
        copy.setBeginMarker(this.bean.getBeginMarker());
      }
      if ((excludeProps == null || !excludeProps.contains("EndMarker")) && this.bean.isEndMarkerSet()) {
        copy.setEndMarker(this.bean.getEndMarker());
      }
      if ((excludeProps == null || !excludeProps.contains("ErrorAuditSeverityEnabled")) && this.bean.isErrorAuditSeverityEnabledSet()) {
        copy.setErrorAuditSeverityEnabled(this.bean.getErrorAuditSeverityEnabled());
      }
      if ((excludeProps == null || !excludeProps.contains("FailureAuditSeverityEnabled")) && this.bean.isFailureAuditSeverityEnabledSet()) {
        copy.setFailureAuditSeverityEnabled(this.bean.getFailureAuditSeverityEnabled());
      }
      if ((excludeProps == null || !excludeProps.contains("FieldPrefix")) && this.bean.isFieldPrefixSet()) {
        copy.setFieldPrefix(this.bean.getFieldPrefix());
      }
      if ((excludeProps == null || !excludeProps.contains("FieldSuffix")) && this.bean.isFieldSuffixSet()) {
        copy.setFieldSuffix(this.bean.getFieldSuffix());
      }
      if ((excludeProps == null || !excludeProps.contains("InformationAuditSeverityEnabled")) && this.bean.isInformationAuditSeverityEnabledSet()) {
        copy.setInformationAuditSeverityEnabled(this.bean.getInformationAuditSeverityEnabled());
      }
      if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
        copy.setName(this.bean.getName());
      }
      if ((excludeProps == null || !excludeProps.contains("OutputMedium")) && this.bean.isOutputMediumSet()) {
        copy.setOutputMedium(this.bean.getOutputMedium());
      }
      if ((excludeProps == null || !excludeProps.contains("RotationMinutes")) && this.bean.isRotationMinutesSet()) {
        copy.setRotationMinutes(this.bean.getRotationMinutes());
      }
      if ((excludeProps == null || !excludeProps.contains("Severity")) && this.bean.isSeveritySet()) {
        copy.setSeverity(this.bean.getSeverity());
      }
      if ((excludeProps == null || !excludeProps.contains("SuccessAuditSeverityEnabled")) && this.bean.isSuccessAuditSeverityEnabledSet()) {
        copy.setSuccessAuditSeverityEnabled(this.bean.getSuccessAuditSeverityEnabled());
      }
      if ((excludeProps == null || !excludeProps.contains("WarningAuditSeverityEnabled")) && this.bean.isWarningAuditSeverityEnabledSet()) {
        copy.setWarningAuditSeverityEnabled(this.bean.getWarningAuditSeverityEnabled());
      }
      // ProviderClassName, Description, Version, Realm and SupportedContextHandlerEntries are not
      // copied here.
      return copy;
      }
      catch (RuntimeException re) {
        throw re;
      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
  }
    
      public DefaultAuditorMBeanImpl() {
      _initializeRootBean(this.getDescriptor());
      try {
  		// The customizer wraps this bean. This constructor declares no checked exceptions, so
  		// runtime exceptions are rethrown as they are and checked ones become
  		// UndeclaredThrowableException.
  		_customizer = new DefaultAuditorImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception ex) {
        if (ex instanceof RuntimeException)
          throw (RuntimeException) ex;
        else
          throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
      // Defaults are assigned last, after root setup and after the customizer exists, so every
      // property here starts from the values in _initializeProperty.
      _initializeProperty(-1);
    }
    public DefaultAuditorMBeanImpl(DescriptorBean descriptor, int initMethod) {
      super(descriptor,initMethod);
      _initializeRootBean(this.getDescriptor());
      try {
  		_customizer = new DefaultAuditorImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception ex) {
        if (ex instanceof RuntimeException)
          throw (RuntimeException) ex;
        else
          throw new java.lang.reflect.UndeclaredThrowableException(ex);
      }
      // Same order as the no-argument constructor: superclass, root setup, customizer, then
      // defaults.
      _initializeProperty(-1);
    }
  
  
  
  
  private String _Description;
  private String _Version;
  private RealmMBean _Realm;
  private String _Severity;
  private String _Name;
  private boolean _InformationAuditSeverityEnabled;
  private boolean _WarningAuditSeverityEnabled;
  private boolean _ErrorAuditSeverityEnabled;
  private boolean _SuccessAuditSeverityEnabled;
  private boolean _FailureAuditSeverityEnabled;
  private String _OutputMedium;
  private int _RotationMinutes;
  private String _BeginMarker;
  private String _EndMarker;
  private String _FieldPrefix;
  private String _FieldSuffix;
  private String _ProviderClassName;
  private String[] _SupportedContextHandlerEntries;
  private String[] _ActiveContextHandlerEntries;
  
  /**
   * Assigned in both constructors. getRealm and _validate read through it.
   */
  private DefaultAuditorImpl _customizer;
  
  // A negative index initializes every property by falling through all cases.
  private boolean _initializeProperty(int propIndex) {
  // The root pass sets propIndex to 8 because case 8 is the first label. Every assignment then
  // runs in order down to case 11. A property whose case sat outside that chain would keep its
  // Java default on a new bean, so any new property needs its case inside the chain.
  boolean isRoot = (propIndex < 0);
  if (isRoot) {
    propIndex = 8;
  }
  try {
    switch (propIndex) {
    case 8:
      // A reset gives an empty array, not null.
      _ActiveContextHandlerEntries = new String[0];
      if (!isRoot) {
        break;
      }
    case 17:
      _BeginMarker = "#### Audit Record Begin";
      if (!isRoot) {
        break;
      }
    case 3:
      _Description = "WebLogic Auditing Provider";
      if (!isRoot) {
        break;
      }
    case 18:
      _EndMarker = "Audit Record End ####";
      if (!isRoot) {
        break;
      }
    case 12:
      _ErrorAuditSeverityEnabled = false;
      if (!isRoot) {
        break;
      }
    case 14:
      _FailureAuditSeverityEnabled = false;
      if (!isRoot) {
        break;
      }
    case 19:
      _FieldPrefix = " <";
      if (!isRoot) {
        break;
      }
    case 20:
      _FieldSuffix = "> ";
      if (!isRoot) {
        break;
      }
    case 10:
      _InformationAuditSeverityEnabled = false;
      if (!isRoot) {
        break;
      }
    case 6:
      _Name = "DefaultAuditor";
      if (!isRoot) {
        break;
      }
    case 15:
      _OutputMedium = null;
      if (!isRoot) {
        break;
      }
    case 2:
      _ProviderClassName = "weblogic.security.providers.audit.DefaultAuditProviderImpl";
      if (!isRoot) {
        break;
      }
    case 5:
      _Realm = null;
      if (!isRoot) {
        break;
      }
    case 16:
      // 1440 minutes is one rotation per day (24 * 60).
      _RotationMinutes = 1440;
      if (!isRoot) {
        break;
      }
    case 9:
      // Must be one of the values listed in setSeverity.
      _Severity = "ERROR";
      if (!isRoot) {
        break;
      }
    case 13:
      _SuccessAuditSeverityEnabled = false;
      if (!isRoot) {
        break;
      }
    case 7:
      // The default comes from splitting DefaultAuditProviderImpl.SUPPORTED_ELEMENT_NAMES with
      // StringHelper.
      _SupportedContextHandlerEntries = StringHelper.split(DefaultAuditProviderImpl.SUPPORTED_ELEMENT_NAMES);
      if (!isRoot) {
        break;
      }
    case 4:
      _Version = "1.0";
      if (!isRoot) {
        break;
      }
    case 11:
      _WarningAuditSeverityEnabled = false;
      if (!isRoot) {
        break;
      }
      // Only the root pass reaches this break, after the last default in the chain has been
      // assigned.
      break;
    default:
      // Indices this class does not declare, such as 0 and 1, return false. _unSet then hands them
      // to the superclass.
      return false;
    }
  }
  catch (RuntimeException re) {
    throw re;
  }
  catch (Exception e) {
    throw (Error) new AssertionError("Impossible Exception").initCause(e);
  }
  return true;
}
  public Munger.SchemaHelper _getSchemaHelper() {
    // A new SchemaHelper is made on each call, while _getSchemaHelper2 returns one shared static
    // instance.
    return new SchemaHelper();
  }
  public static class SchemaHelper extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    public SchemaHelper() {}
    public int getPropertyIndex(String name) {
    // Lookup switches on the name's length first, so a new element name must go under the case for
    // its exact length; for example, "end-marker" is 10 characters. A null name throws
    // NullPointerException.
    switch(name.length()) {
       case 4:
       if (name.equals("name")) { return 6; }
       break;
       case 5:
       if (name.equals("realm")) { return 5; }
       break;
       case 7:
       if (name.equals("version")) { return 4; }
       break;
       case 8:
       if (name.equals("severity")) { return 9; }
       break;
       case 10:
       if (name.equals("end-marker")) { return 18; }
       break;
       case 11:
       if (name.equals("description")) { return 3; }
       break;
       case 12:
       if (name.equals("begin-marker")) { return 17; }
       else if (name.equals("field-prefix")) { return 19; }
       else if (name.equals("field-suffix")) { return 20; }
       break;
       case 13:
       if (name.equals("output-medium")) { return 15; }
       break;
       case 16:
       if (name.equals("rotation-minutes")) { return 16; }
       break;
       case 19:
       if (name.equals("provider-class-name")) { return 2; }
       break;
       case 28:
       // Names of equal length share a case and are told apart by equals.
       if (name.equals("active-context-handler-entry")) { return 8; }
       else if (name.equals("error-audit-severity-enabled")) { return 12; }
       break;
       case 30:
       if (name.equals("failure-audit-severity-enabled")) { return 14; }
       else if (name.equals("success-audit-severity-enabled")) { return 13; }
       else if (name.equals("warning-audit-severity-enabled")) { return 11; }
       break;
       case 31:
       if (name.equals("supported-context-handler-entry")) { return 7; }
       break;
       case 34:
       if (name.equals("information-audit-severity-enabled")) { return 10; }
       break;
    }
    // Element names not declared here are resolved by the superclass.
    return super.getPropertyIndex(name);
  }
  /**
   * Only 7 and 8, the two context handler entry lists, are arrays. Indices 0 and 1 are answered
   * here as well.
   */
  public boolean isArray(int propIndex) {
    switch(propIndex) {
      case 0: return false;
      case 1: return false;
      case 2: return false;
      case 3: return false;
      case 4: return false;
      case 5: return false;
      case 6: return false;
      case 7: return true;
      case 8: return true;
      case 9: return false;
      case 10: return false;
      case 11: return false;
      case 12: return false;
      case 13: return false;
      case 14: return false;
      case 15: return false;
      case 16: return false;
      case 17: return false;
      case 18: return false;
      case 19: return false;
      case 20: return false;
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
      default: return super.getSchemaHelper(propIndex);
    }
  }
  }
  /**
   * One instance is shared by all beans of this class.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }
  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    public SchemaHelper2() {}
    public int getPropertyIndex(String name) {
    // Must agree with SchemaHelper.getPropertyIndex and with getElementName. Each name must map
    // back to the index that getElementName gives for it.
    switch(name.length()) {
       case 4:
       if (name.equals("name")) { return 6; }
       break;
       case 5:
       if (name.equals("realm")) { return 5; }
       break;
       case 7:
       if (name.equals("version")) { return 4; }
       break;
       case 8:
       if (name.equals("severity")) { return 9; }
       break;
       case 10:
       if (name.equals("end-marker")) { return 18; }
       break;
       case 11:
       if (name.equals("description")) { return 3; }
       break;
       case 12:
       if (name.equals("begin-marker")) { return 17; }
       else if (name.equals("field-prefix")) { return 19; }
       else if (name.equals("field-suffix")) { return 20; }
       break;
       case 13:
       if (name.equals("output-medium")) { return 15; }
       break;
       case 16:
       if (name.equals("rotation-minutes")) { return 16; }
       break;
       case 19:
       if (name.equals("provider-class-name")) { return 2; }
       break;
       case 28:
       if (name.equals("active-context-handler-entry")) { return 8; }
       else if (name.equals("error-audit-severity-enabled")) { return 12; }
       break;
       case 30:
       if (name.equals("failure-audit-severity-enabled")) { return 14; }
       else if (name.equals("success-audit-severity-enabled")) { return 13; }
       else if (name.equals("warning-audit-severity-enabled")) { return 11; }
       break;
       case 31:
       if (name.equals("supported-context-handler-entry")) { return 7; }
       break;
       case 34:
       if (name.equals("information-audit-severity-enabled")) { return 10; }
       break;
    }
    return super.getPropertyIndex(name);
  }

  public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
    switch(propIndex) {
      default: return super.getSchemaHelper(propIndex);
    }
  }

  public String getRootElementName() {
    return "default-auditorm";
  }
  public String getElementName(int propIndex) {
    switch(propIndex) {
      case 2: return "provider-class-name";
      case 3: return "description";
      case 4: return "version";
      case 5: return "realm";
      case 6: return "name";
      // The two array properties use a singular element name, written once per entry.
      case 7: return "supported-context-handler-entry";
      case 8: return "active-context-handler-entry";
      case 9: return "severity";
      case 10: return "information-audit-severity-enabled";
      case 11: return "warning-audit-severity-enabled";
      case 12: return "error-audit-severity-enabled";
      case 13: return "success-audit-severity-enabled";
      case 14: return "failure-audit-severity-enabled";
      case 15: return "output-medium";
      case 16: return "rotation-minutes";
      case 17: return "begin-marker";
      case 18: return "end-marker";
      case 19: return "field-prefix";
      case 20: return "field-suffix";
      default: return super.getElementName(propIndex);
    }
  }
  /**
   * Only 7 and 8 are arrays here, matching SchemaHelper.isArray.
   */
  public boolean isArray(int propIndex) {
    switch(propIndex) {
      case 7: return true;
      case 8: return true;
      default: return super.isArray(propIndex);
    }
  }
  public boolean isBean(int propIndex) {
    switch(propIndex) {
      default: return super.isBean(propIndex);
    }
  }
  }
  public String wls_getInterfaceClassName() {
    return "weblogic.security.providers.audit.DefaultAuditorMBean";
  }
  protected String getSchemaLocation() {
    return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
  }
  protected String getTargetNamespace() {
    return "http://www.bea.com/ns/weblogic/90/security/wls";
  }
  /**
   * Same index-to-element mapping as SchemaHelper2.getElementName, so both must change together.
   */
  public String _getElementName(int propIndex) {
    switch(propIndex) {
      case 2: return "provider-class-name";
      case 3: return "description";
      case 4: return "version";
      case 5: return "realm";
      case 6: return "name";
      case 7: return "supported-context-handler-entry";
      case 8: return "active-context-handler-entry";
      case 9: return "severity";
      case 10: return "information-audit-severity-enabled";
      case 11: return "warning-audit-severity-enabled";
      case 12: return "error-audit-severity-enabled";
      case 13: return "success-audit-severity-enabled";
      case 14: return "failure-audit-severity-enabled";
      case 15: return "output-medium";
      case 16: return "rotation-minutes";
      case 17: return "begin-marker";
      case 18: return "end-marker";
      case 19: return "field-prefix";
      case 20: return "field-suffix";
      default: return super._getElementName(propIndex);
    }
  }
}
