/*
 * Configuration bean for a Windows NT authentication provider. It stores twelve properties, and
 * each one has an integer index that ties together its field, its set-flag, its XML element name
 * and its property name. Setters check their input (enum lists, a class-name check, trimming,
 * non-null array elements), and most of them report changes through _postSet; _initializeProperty
 * supplies the defaults and also backs _unSet. User, group and cursor operations are forwarded to
 * a WindowsNTAuthenticatorImpl customizer built in each constructor, while the nested Helper
 * diffs, updates and copies beans and the two schema helpers map XML element names to property
 * indexes.
 */
package weblogic.security.providers.authentication;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticatorMBeanImpl;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

/**
 * This holds the MBean itself.
 * The contents are defined by the MBean interface.
 */
public class WindowsNTAuthenticatorMBeanImpl
  extends AuthenticatorMBeanImpl
  implements WindowsNTAuthenticatorMBean, Serializable
{
  /**
   * Each property field has a fixed index: ProviderClassName 2, Description 3, Version 4, Realm 5,
   * Name 6, DomainControllers 8, DomainControllerList 9, BadDomainControllerRetry 10,
   * BadDomainControllerRetryInterval 11, MapUPNNames 12, LogonType 13, MapNTDomainName 14. The
   * same numbers appear in _isSet, _postSet, _initializeProperty and every helper table below.
   */
  private String _BadDomainControllerRetry;
  private Integer _BadDomainControllerRetryInterval;
  private String _Description;
  private String[] _DomainControllerList;
  private String _DomainControllers;
  private String _LogonType;
  private String _MapNTDomainName;
  private String _MapUPNNames;
  private String _Name;
  private String _ProviderClassName;
  private RealmMBean _Realm;
  private String _Version;
  /**
   * Receives every user, group and cursor call; it is built around a RequiredModelMBeanWrapper of
   * this bean in each constructor.
   */
  private WindowsNTAuthenticatorImpl _customizer;
  
  public WindowsNTAuthenticatorMBeanImpl()
  {
    // The order is root bean first, then the customizer, and the defaults last; -1 tells
    // _initializeProperty to load every property.
    this._initializeRootBean(getDescriptor());
    try {
      this._customizer = new WindowsNTAuthenticatorImpl(new RequiredModelMBeanWrapper(this));
    } catch (Exception e) {
      // A checked exception from the customizer constructor is wrapped in
      // UndeclaredThrowableException, while a RuntimeException is rethrown unchanged.
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      throw new UndeclaredThrowableException(e);
    }
    this._initializeProperty(-1);
  }
  
  public WindowsNTAuthenticatorMBeanImpl(DescriptorBean parent, int propIndex)
  {
    // The superclass registers this bean under parent at propIndex; after that the setup is the
    // same as in the no-argument constructor.
    super(parent, propIndex);
    this._initializeRootBean(getDescriptor());
    try {
      this._customizer = new WindowsNTAuthenticatorImpl(new RequiredModelMBeanWrapper(this));
    } catch (Exception e) {
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      throw new UndeclaredThrowableException(e);
    }
    this._initializeProperty(-1);
  }
  
  
  public String getCurrentName(String cursor)
    throws InvalidCursorException
  {
    try
    {
      // Cursor, user and group queries all follow this pattern: the customizer does the work, its
      // declared exceptions such as InvalidCursorException propagate unchanged, and an
      // MBeanException is rethrown unchecked inside UndeclaredThrowableException.
      return this._customizer.getCurrentName(cursor);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  
  public String getProviderClassName()
  {
    return this._ProviderClassName;
  }
  public boolean haveCurrent(String cursor)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.haveCurrent(cursor);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  
  public boolean isProviderClassNameSet()
  {
    return _isSet(2);
  }
  public String listGroups(String groupNameWildcard, int maximumToReturn)
    throws InvalidParameterException
  {
    try
    {
      return this._customizer.listGroups(groupNameWildcard, maximumToReturn);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  
  public String listUsers(String userNameWildcard, int maximumToReturn)
    throws InvalidParameterException
  {
    try
    {
      return this._customizer.listUsers(userNameWildcard, maximumToReturn);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  public void setProviderClassName(String value)
    throws InvalidAttributeValueException
  {
    String checked = value;
    // The stored value is whatever LegalHelper.checkClassName returns; unlike the enum setters
    // below, no _postSet call follows.
    checked = LegalHelper.checkClassName(checked);
    value = checked;
    this._ProviderClassName = value;
  }
  public void advance(String cursor)
    throws InvalidCursorException
  {
    try
    {
      this._customizer.advance(cursor);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  public String getDescription()
  {
    return this._Description;
  }
  
  
  public boolean groupExists(String groupName)
    throws InvalidParameterException
  {
    try
    {
      return this._customizer.groupExists(groupName);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  public boolean isDescriptionSet()
  {
    return _isSet(3);
  }
  
  public void setDescription(String value)
    throws InvalidAttributeValueException
  {
    // Stored as given, with no check and no _postSet call.
    this._Description = value;
  }
  public boolean userExists(String userName)
    throws InvalidParameterException
  {
    try
    {
      return this._customizer.userExists(userName);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  
  public void close(String cursor)
    throws InvalidCursorException
  {
    try
    {
      this._customizer.close(cursor);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  public String getGroupDescription(String groupName)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      return this._customizer.getGroupDescription(groupName);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  
  public String getUserDescription(String userName)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      return this._customizer.getUserDescription(userName);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  
  public String getVersion()
  {
    return this._Version;
  }
  
  public boolean isVersionSet()
  {
    return _isSet(4);
  }
  
  public void setVersion(String value)
    throws InvalidAttributeValueException
  {
    // Stored as given, with no check and no _postSet call.
    this._Version = value;
  }
  public String getDomainControllers()
  {
    return this._DomainControllers;
  }
  
  public RealmMBean getRealm()
  {
    // Answered by the customizer rather than read from the _Realm field.
    return this._customizer.getRealm();
  }
  
  
  public boolean isDomainControllersSet()
  {
    return _isSet(8);
  }
  
  public boolean isMember(String parentGroupName, String memberName, boolean recursive)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // recursive is passed through unchanged; NotFoundException and InvalidParameterException
      // come straight from the customizer.
      return this._customizer.isMember(parentGroupName, memberName, recursive);
    } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  
  public boolean isRealmSet()
  {
    return _isSet(5);
  }
  
  public void setRealm(RealmMBean value)
    throws InvalidAttributeValueException
  {
    this._Realm = value;
  }
  
  public String getName()
  {
    return this._Name;
  }
  
  public boolean isNameSet()
  {
    return _isSet(6);
  }
  
  public void setDomainControllers(String value)
    throws InvalidAttributeValueException
  {
    String[] allowed = {
      "Local", 
      "LocalAndDomain", 
      "Domain", 
      "List" };
    // Only the four listed names pass LegalChecks.checkInEnum, and its result is what gets stored.
    // The old value is read first so that _postSet receives both values; for example, changing
    // LocalAndDomain to List passes index 8 with those two strings.
    value = LegalChecks.checkInEnum("DomainControllers", value, allowed);
    String oldVal = this._DomainControllers;
    this._DomainControllers = value;
    
    this._postSet(8, oldVal, value);
  }
  
  
  
  public String[] getDomainControllerList()
  {
    return this._DomainControllerList;
  }
  
  public boolean isDomainControllerListSet()
  {
    return _isSet(9);
  }
  
  public void setName(String value)
    throws InvalidAttributeValueException
  {
    // Surrounding whitespace is removed before storing, so " NTAuth " is kept as "NTAuth"; null
    // skips the trim and is stored as null.
    if (value != null) {
      value = value.trim();
    }
    String oldVal = this._Name;
    this._Name = value;
    
    this._postSet(6, oldVal, value);
  }
  
  
  public void setDomainControllerList(String[] value)
    throws InvalidAttributeValueException
  {
    // Null is replaced by an empty array, so this setter never stores null; every element must
    // then be non-null or the helper check rejects the array.
    if (value == null) { value = new String[0];
    }
    _getHelper()._ensureNonNullElements(value);
    
    String[] oldVal = this._DomainControllerList;
    this._DomainControllerList = value;
    
    this._postSet(9, oldVal, value);
  }
  
  
  public String getBadDomainControllerRetry()
  {
    return this._BadDomainControllerRetry;
  }
  
  
  public boolean isBadDomainControllerRetrySet()
  {
    return _isSet(10);
  }
  
  public void setBadDomainControllerRetry(String value)
    throws InvalidAttributeValueException
  {
    String[] allowed = {
      "Delay", 
      "Never", 
      "Always" };
    // Accepts only Delay, Never or Always; the change is reported under index 10.
    value = LegalChecks.checkInEnum("BadDomainControllerRetry", value, allowed);
    String oldVal = this._BadDomainControllerRetry;
    this._BadDomainControllerRetry = value;
    
    this._postSet(10, oldVal, value);
  }
  
  
  
  public Integer getBadDomainControllerRetryInterval()
  {
    return this._BadDomainControllerRetryInterval;
  }
  
  public boolean isBadDomainControllerRetryIntervalSet()
  {
    return _isSet(11);
  }
  
  public void setBadDomainControllerRetryInterval(Integer value)
    throws InvalidAttributeValueException
  {
    // No range check: any Integer, null included, is stored and reported under index 11.
    Integer oldVal = this._BadDomainControllerRetryInterval;
    this._BadDomainControllerRetryInterval = value;
    
    this._postSet(11, oldVal, value);
  }
  
  
  
  public String getMapUPNNames()
  {
    return this._MapUPNNames;
  }
  
  
  public boolean isMapUPNNamesSet()
  {
    return _isSet(12);
  }
  
  public void setMapUPNNames(String value)
    throws InvalidAttributeValueException
  {
    String[] allowed = {
      "First", 
      "Last", 
      "Always", 
      "Never" };
    // Accepts only First, Last, Always or Never; the change is reported under index 12.
    value = LegalChecks.checkInEnum("MapUPNNames", value, allowed);
    String oldVal = this._MapUPNNames;
    this._MapUPNNames = value;
    
    this._postSet(12, oldVal, value);
  }
  
  
  public String getLogonType()
  {
    return this._LogonType;
  }
  
  public boolean isLogonTypeSet()
  {
    return _isSet(13);
  }
  
  public void setLogonType(String value)
    throws InvalidAttributeValueException
  {
    String[] allowed = {
      "Interactive", 
      "Network" };
    // Accepts only Interactive or Network; the change is reported under index 13.
    value = LegalChecks.checkInEnum("LogonType", value, allowed);
    String oldVal = this._LogonType;
    this._LogonType = value;
    
    this._postSet(13, oldVal, value);
  }
  
  

  public String getMapNTDomainName()
  {
    return this._MapNTDomainName;
  }
  

  public boolean isMapNTDomainNameSet()
  {
    return _isSet(14);
  }
  
  public void setMapNTDomainName(String value)
    throws InvalidAttributeValueException
  {
    String[] allowed = {
      "OldUPN", 
      "UPN", 
      "Never" };
    // Accepts only OldUPN, UPN or Never; the change is reported under index 14.
    value = LegalChecks.checkInEnum("MapNTDomainName", value, allowed);
    String oldVal = this._MapNTDomainName;
    this._MapNTDomainName = value;
    
    this._postSet(14, oldVal, value);
  }
  
  
  
  public Object _getKey()
  {
    return super._getKey();
  }
  

  public void _validate()
    throws IllegalArgumentException
  {
    super._validate();
  }
  
  protected void _unSet(int propIndex)
  {
    // If _initializeProperty knows the index, it restores that default and only the set-flag is
    // cleared here. For an index it has no case for, such as 7, it returns false and the
    // superclass unsets the property instead.
    if (!_initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else
      _markSet(propIndex, false);
  }
  
  protected AbstractDescriptorBeanHelper _createHelper() {
    // The Helper keeps a typed reference to this bean so that its diff, update and copy code can
    // call the typed getters and setters.
    return new Helper(this);
  }
  
  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }
  
  // Resets one property to its default, or all of them when propIndex is -1.
  private boolean _initializeProperty(int propIndex)
  {
    // For one index, only its case runs and then returns true. For -1 the switch starts at case 10
    // and falls through every case in order, so all twelve defaults are assigned before the break
    // under case 4. An index with no case, such as 0 or 7, reaches default and returns false.
    boolean initOne = propIndex > -1;
    if (!initOne) {
      propIndex = 10;
    }
    try {
      switch (propIndex) {
      case 10: 
        this._BadDomainControllerRetry = "Delay";
        if (initOne) return true;
      case 11: 
        // The retry interval defaults to 60000, boxed as an Integer.
        this._BadDomainControllerRetryInterval = new Integer(60000);
        if (initOne) return true;
      case 3: 
        this._Description = "Provider that performs Windows NT Authentication";
        if (initOne) return true;
      case 9: 
        // The default list is built by StringHelper.split from bracketed text rather than from an
        // array literal.
        this._DomainControllerList = StringHelper.split("[LocalAndDomain]");
        if (initOne) return true;
      case 8: 
        this._DomainControllers = "LocalAndDomain";
        if (initOne) return true;
      case 13: 
        this._LogonType = "Interactive";
        if (initOne) return true;
      case 14: 
        this._MapNTDomainName = "Never";
        if (initOne) return true;
      case 12: 
        this._MapUPNNames = "First";
        if (initOne) return true;
      case 6: 
        this._Name = "WindowsNTAuthenticator";
        if (initOne) return true;
      case 2: 
        this._ProviderClassName = "weblogic.security.providers.authentication.NTAuthenticatorProviderImpl";
        if (initOne) return true;
      case 5: 
        this._Realm = null;
        if (initOne) return true;
      case 4: 
        this._Version = "1.0";
        if (initOne) return true;
        break;

      default:
        break;
      }
      // A full reset returns true here; a single index reaches this point only when no case
      // matched, and then it returns false.
      if (!initOne) return true;
      return false;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // A checked exception is treated as impossible and rethrown as an AssertionError carrying
      // the cause.
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }
  
  /**
   * Adds this bean's properties to the superclass helper's name lookup, diffing, update
   * application and copying.
   */
  protected static class Helper extends AuthenticatorMBeanImpl.Helper
  {
    private WindowsNTAuthenticatorMBeanImpl bean;
    
    protected Helper(WindowsNTAuthenticatorMBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }
    
    public String getPropertyName(int propIndex) {
      // Maps an index to a property name; indexes not listed here, such as 7, are answered by the
      // superclass.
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
      case 8: 
        return "DomainControllers";
      case 9: 
        return "DomainControllerList";
      case 10: 
        return "BadDomainControllerRetry";
      case 11: 
        return "BadDomainControllerRetryInterval";
      case 12: 
        return "MapUPNNames";
      case 13: 
        return "LogonType";
      case 14: 
        return "MapNTDomainName";
      }
      return super.getPropertyName(propIndex);
    }
    

    public int getPropertyIndex(String propName)
    {
      // Names are matched exactly and case-sensitively, and unknown names go to the superclass; a
      // null name throws NullPointerException at the first equals call.
      if (propName.equals("BadDomainControllerRetry")) return 10;
      if (propName.equals("BadDomainControllerRetryInterval")) return 11;
      if (propName.equals("Description")) return 3;
      if (propName.equals("DomainControllerList")) return 9;
      if (propName.equals("DomainControllers")) return 8;
      if (propName.equals("LogonType")) return 13;
      if (propName.equals("MapNTDomainName")) return 14;
      if (propName.equals("MapUPNNames")) return 12;
      if (propName.equals("Name")) return 6;
      if (propName.equals("ProviderClassName")) return 2;
      if (propName.equals("Realm")) return 5;
      if (propName.equals("Version")) return 4;
      return super.getPropertyIndex(propName);
    }
    
    public Iterator getChildren()
    {
      // The iterator list stays empty, so this bean reports no child beans.
      ArrayList iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }
    

    protected void computeDiff(AbstractDescriptorBean other)
    {
      try
      {
        // The superclass compares its own properties first. Eight properties are then compared
        // here, while Description, ProviderClassName, Realm and Version are left out; Name is the
        // only one passed false as the last argument.
        super.computeDiff(other);
        WindowsNTAuthenticatorMBeanImpl otherTyped = (WindowsNTAuthenticatorMBeanImpl)other;
        computeDiff("BadDomainControllerRetry", this.bean.getBadDomainControllerRetry(), otherTyped.getBadDomainControllerRetry(), true);
        computeDiff("BadDomainControllerRetryInterval", this.bean.getBadDomainControllerRetryInterval(), otherTyped.getBadDomainControllerRetryInterval(), true);
        computeDiff("DomainControllerList", this.bean.getDomainControllerList(), otherTyped.getDomainControllerList(), true);
        computeDiff("DomainControllers", this.bean.getDomainControllers(), otherTyped.getDomainControllers(), true);
        computeDiff("LogonType", this.bean.getLogonType(), otherTyped.getLogonType(), true);
        computeDiff("MapNTDomainName", this.bean.getMapNTDomainName(), otherTyped.getMapNTDomainName(), true);
        computeDiff("MapUPNNames", this.bean.getMapUPNNames(), otherTyped.getMapUPNNames(), true);
        computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try {
        // A changed property is copied from the proposed bean onto the original through the normal
        // setter, so the same enum checks, trimming and _postSet run. Then _conditionalUnset
        // clears the set-flag at that index when the update is an unset.
        WindowsNTAuthenticatorMBeanImpl original = (WindowsNTAuthenticatorMBeanImpl)event.getSourceBean();
        WindowsNTAuthenticatorMBeanImpl proposed = (WindowsNTAuthenticatorMBeanImpl)event.getProposedBean();
        String prop = update.getPropertyName();
        update.getUpdateType();
        
        // Derived updates are skipped entirely and change nothing on the original.
        if (update.isDerivedUpdate()) {
          return;
        }
        if (prop.equals("BadDomainControllerRetry")) {
          original.setBadDomainControllerRetry(proposed.getBadDomainControllerRetry());
          original._conditionalUnset(update.isUnsetUpdate(), 10);
        } else if (prop.equals("BadDomainControllerRetryInterval")) {
          original.setBadDomainControllerRetryInterval(proposed.getBadDomainControllerRetryInterval());
          original._conditionalUnset(update.isUnsetUpdate(), 11);
        } else if (prop.equals("Description")) {
          // Description is not applied by updates.
        } else if (prop.equals("DomainControllerList")) {
          original.setDomainControllerList(proposed.getDomainControllerList());
          original._conditionalUnset(update.isUnsetUpdate(), 9);
        } else if (prop.equals("DomainControllers")) {
          original.setDomainControllers(proposed.getDomainControllers());
          original._conditionalUnset(update.isUnsetUpdate(), 8);
        } else if (prop.equals("LogonType")) {
          original.setLogonType(proposed.getLogonType());
          original._conditionalUnset(update.isUnsetUpdate(), 13);
        } else if (prop.equals("MapNTDomainName")) {
          original.setMapNTDomainName(proposed.getMapNTDomainName());
          original._conditionalUnset(update.isUnsetUpdate(), 14);
        } else if (prop.equals("MapUPNNames")) {
          original.setMapUPNNames(proposed.getMapUPNNames());
          original._conditionalUnset(update.isUnsetUpdate(), 12);
        } else if (prop.equals("Name")) {
          original.setName(proposed.getName());
          original._conditionalUnset(update.isUnsetUpdate(), 6);
        } else if ((prop.equals("ProviderClassName")) || (prop.equals("Realm")) || (prop.equals("Version"))) {
          // These three names are recognised but never applied, and unlike unknown names they are
          // not handed to the superclass.
          return;
        } else {
          // Any other property name belongs to the superclass's properties.
          super.applyPropertyUpdate(event, update);
        }
      } catch (RuntimeException e) { throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
      
    }
    
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps)
    {
      try
      {
        WindowsNTAuthenticatorMBeanImpl copy = (WindowsNTAuthenticatorMBeanImpl)initialCopy;
        // The superclass copies its part first. Each property here is copied only if it is set on
        // the source and not named in excludeProps, where a null excludeProps means nothing is
        // excluded. A property that is not copied keeps the default loaded by the copy's
        // constructor, and Description, ProviderClassName, Realm and Version are not handled here.
        super.finishCopy(copy, includeObsolete, excludeProps);
        if (((excludeProps == null) || (!excludeProps.contains("BadDomainControllerRetry"))) && (this.bean.isBadDomainControllerRetrySet())) {
          copy.setBadDomainControllerRetry(this.bean.getBadDomainControllerRetry());
        }
        if (((excludeProps == null) || (!excludeProps.contains("BadDomainControllerRetryInterval"))) && (this.bean.isBadDomainControllerRetryIntervalSet()))
        {
          copy.setBadDomainControllerRetryInterval(this.bean.getBadDomainControllerRetryInterval());
        }
        if (((excludeProps == null) || (!excludeProps.contains("DomainControllerList"))) && (this.bean.isDomainControllerListSet()))
        {
          Object list = this.bean.getDomainControllerList();
          // The array is cloned so the copy and the source do not share one array instance.
          copy.setDomainControllerList(list == null ? null : ((String[])list).clone());
        }
        if (((excludeProps == null) || (!excludeProps.contains("DomainControllers"))) && (this.bean.isDomainControllersSet()))
        {
          copy.setDomainControllers(this.bean.getDomainControllers());
        }
        if (((excludeProps == null) || (!excludeProps.contains("LogonType"))) && (this.bean.isLogonTypeSet()))
        {
          copy.setLogonType(this.bean.getLogonType());
        }
        if (((excludeProps == null) || (!excludeProps.contains("MapNTDomainName"))) && (this.bean.isMapNTDomainNameSet()))
        {
          copy.setMapNTDomainName(this.bean.getMapNTDomainName());
        }
        if (((excludeProps == null) || (!excludeProps.contains("MapUPNNames"))) && (this.bean.isMapUPNNamesSet()))
        {
          copy.setMapUPNNames(this.bean.getMapUPNNames());
        }
        if (((excludeProps == null) || (!excludeProps.contains("Name"))) && (this.bean.isNameSet()))
        {
          copy.setName(this.bean.getName());
        }
        return copy;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
      
    }
  }
  
  
  public Munger.SchemaHelper _getSchemaHelper()
  {
    // A new SchemaHelper is made on every call, whereas _getSchemaHelper2 returns one shared
    // static instance.
    return new SchemaHelper();
  }
  
  public String _getElementName(int propIndex)
  {
    // Gives the XML element name for each index; it must agree with the name lookups in both
    // schema helpers, and unlisted indexes are passed to the superclass.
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
    case 8: 
      return "domain-controllers";
    case 9: 
      return "domain-controller-list";
    case 10: 
      return "bad-domain-controller-retry";
    case 11: 
      return "bad-domain-controller-retry-interval";
    case 12: 
      return "mapupn-names";
    case 13: 
      return "logon-type";
    case 14: 
      return "mapnt-domain-name";
    }
    return super._getElementName(propIndex);
  }
  
  protected String getSchemaLocation() {
    // Fixed schema location for this bean's XML form, paired with the namespace string below.
    return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
  }
  
  protected String getTargetNamespace() {
    return "http://www.bea.com/ns/weblogic/90/security/wls";
  }
  

  /**
   * Turns XML element names into property indexes and tells which properties are arrays.
   */
  public static class SchemaHelper
    extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // Switching on the length first means at most one equals call per name; for example,
      // logon-type has 10 characters, so only that case is tested and 13 is returned. Names of any
      // other length, or with no match, go to the superclass.
      switch (elementName.length()) {
      case 10: 
        if (elementName.equals("logon-type")) return 13; break;
      case 11: 
        if (elementName.equals("description")) { return 3;
        }
        break;
      case 27: 
        if (elementName.equals("bad-domain-controller-retry")) return 10; break;
      case 17: 
        if (elementName.equals("mapnt-domain-name")) return 14;
        break;
      case 12: 
        if (elementName.equals("mapupn-names")) return 12;
        break;
      case 4: 
        if (elementName.equals("name")) return 6; break;
      case 19: 
        if (elementName.equals("provider-class-name")) return 2; break;
      case 5: 
        if (elementName.equals("realm")) return 5; break;
      case 36: 
        if (elementName.equals("bad-domain-controller-retry-interval")) return 11; break;
      case 7: 
        if (elementName.equals("version")) return 4;
        break;
      case 22: 
        if (elementName.equals("domain-controller-list")) return 9; break;
      case 18: 
        if (elementName.equals("domain-controllers")) { return 8;
        }
        break;
      }
      return super.getPropertyIndex(elementName);
    }
    

    public boolean isArray(int propIndex)
    {
      // Among the listed indexes only 9, the domain controller list, is an array; indexes 0, 1 and
      // 7 are also answered false here instead of by the superclass.
      switch (propIndex) {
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
      case 8: 
        return false;
      case 9: 
        return true;
      case 10: 
        return false;
      case 11: 
        return false;
      case 12: 
        return false;
      case 13: 
        return false;
      case 14: 
        return false;
      case 0: 
        return false;
      case 1: 
        return false;
      case 7: 
        return false; }
      return super.isArray(propIndex);
    }
    

    public boolean isBean(int propIndex)
    {
      return super.isBean(propIndex);
    }
    

    public Munger.SchemaHelper getSchemaHelper(int propIndex)
    {
      return super.getSchemaHelper(propIndex);
    }
    
  }
  
  /**
   * One instance is shared by every bean of this class and returned by _getSchemaHelper2.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
  
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }
  
  /**
   * Holds the same element-to-index table as SchemaHelper, and adds the root element name and the
   * index-to-element mapping.
   */
  public static class SchemaHelper2
    extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    public int getPropertyIndex(String elementName) {
      // Uses the same length-then-equals lookup as SchemaHelper, with identical results for every
      // name; unmatched names go to the superclass.
      switch (elementName.length()) {
      case 10: 
        if (elementName.equals("logon-type")) return 13; break;
      case 11: 
        if (elementName.equals("description")) { return 3;
        }
        break;
      case 27: 
        if (elementName.equals("bad-domain-controller-retry")) return 10; break;
      case 17: 
        if (elementName.equals("mapnt-domain-name")) return 14;
        break;
      case 12: 
        if (elementName.equals("mapupn-names")) return 12;
        break;
      case 4: 
        if (elementName.equals("name")) return 6; break;
      case 19: 
        if (elementName.equals("provider-class-name")) return 2; break;
      case 5: 
        if (elementName.equals("realm")) return 5; break;
      case 36: 
        if (elementName.equals("bad-domain-controller-retry-interval")) return 11; break;
      case 7: 
        if (elementName.equals("version")) return 4;
        break;
      case 22: 
        if (elementName.equals("domain-controller-list")) return 9; break;
      case 18: 
        if (elementName.equals("domain-controllers")) { return 8;
        }
        break;
      }
      return super.getPropertyIndex(elementName);
    }
    

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      return super.getSchemaHelper(propIndex);
    }
    

    public String getRootElementName()
    {
      // Returns this fixed string, exactly as written, as the root element name.
      return "windowsnt-authenticatorm";
    }
    
    public String getElementName(int propIndex) {
      // Same index-to-element table as _getElementName; unlisted indexes go to the superclass.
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
      case 8: 
        return "domain-controllers";
      case 9: 
        return "domain-controller-list";
      case 10: 
        return "bad-domain-controller-retry";
      case 11: 
        return "bad-domain-controller-retry-interval";
      case 12: 
        return "mapupn-names";
      case 13: 
        return "logon-type";
      case 14: 
        return "mapnt-domain-name";
      }
      return super.getElementName(propIndex);
    }
    

    public boolean isArray(int propIndex)
    {
      // Only index 9 is reported as an array; every other index is left to the superclass, while
      // SchemaHelper answers false for them itself.
      switch (propIndex) {
      case 9: 
        return true;
      }
      return super.isArray(propIndex);
    }
    

    public boolean isBean(int propIndex)
    {
      return super.isBean(propIndex);
    }
    
  }
  
  public String wls_getInterfaceClassName()
  {
    // Returns the fully qualified name of the management interface this class implements, as a
    // fixed string.
    return "weblogic.security.providers.authentication.WindowsNTAuthenticatorMBean";
  }
}
