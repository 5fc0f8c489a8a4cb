/*
 * Holds the settings of a DBMS authentication provider as a descriptor bean. Each setting lives in
 * its own field and is identified by a fixed integer property index. Setters store values, and
 * most report changes through _postSet with that index; the isXSet methods query the base class
 * with the same index. _initializeProperty writes defaults in the constructors and again whenever
 * a property is unset. The nested Helper uses these indices and names to diff beans, apply
 * accepted updates and copy set values, while the two schema helpers map XML element names to the
 * same indices, so any change to one table must be mirrored in all of them.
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
import weblogic.management.security.authentication.AuthenticatorMBeanImpl;
import weblogic.utils.collections.CombinedIterator;

public class DBMSAuthenticatorMBeanImpl extends AuthenticatorMBeanImpl
  implements DBMSAuthenticatorMBean, Serializable
{
  /**
   * Every field except _customizer holds one property; its default is written by
   * _initializeProperty, and its set state is tracked by index in the base class rather than in
   * the field itself.
   */
  private String _DataSourceName;
  private String _Description;
  private Boolean _EnableGroupMembershipLookupHierarchyCaching;
  private Integer _GroupHierarchyCacheTTL;
  private String _GroupMembershipSearching;
  private Integer _MaxGroupHierarchiesInCache;
  private Integer _MaxGroupMembershipSearchLevel;
  private String _Name;
  private boolean _PlaintextPasswordsEnabled;
  private String _ProviderClassName;
  private RealmMBean _Realm;
  private String _Version;
  /**
   * Built in both constructors around a RequiredModelMBeanWrapper of this bean; getRealm reads its
   * result through this object.
   */
  private DBMSAuthenticatorImpl _customizer;

  public DBMSAuthenticatorMBeanImpl()
  {
    try
    {
      // The customizer must exist before any getter runs, because getRealm dereferences it without
      // a null check.
      this._customizer = new DBMSAuthenticatorImpl(new RequiredModelMBeanWrapper(this)); } catch (Exception e) {
      // Runtime exceptions from building the customizer propagate unchanged, while checked ones
      // are wrapped in UndeclaredThrowableException so the constructor declares none.
      if ((e instanceof RuntimeException)) throw ((RuntimeException)e);
      throw new UndeclaredThrowableException(e);
    }
    // Passing -1 falls through every case of _initializeProperty, so all twelve properties start
    // at their defaults before the first setter call.
    _initializeProperty(-1);
  }

  /**
   * Creates a bean nested under a parent descriptor bean at nestingIndex, then builds the
   * customizer and writes defaults exactly as the no-argument constructor does.
   */
  public DBMSAuthenticatorMBeanImpl(DescriptorBean parent, int nestingIndex)
  {
    super(parent, nestingIndex);
    try
    {
      this._customizer = new DBMSAuthenticatorImpl(new RequiredModelMBeanWrapper(this)); } catch (Exception e) {
      if ((e instanceof RuntimeException)) throw ((RuntimeException)e);
      throw new UndeclaredThrowableException(e);
    }
    _initializeProperty(-1);
  }

  public Boolean getEnableGroupMembershipLookupHierarchyCaching()
  {
    return this._EnableGroupMembershipLookupHierarchyCaching;
  }

  public String getProviderClassName() {
    return this._ProviderClassName;
  }

  /**
   * Each isXSet method asks the base class whether its property index is marked set; index 8 here
   * is the same one used by _postSet, _initializeProperty and both helpers for this property.
   */
  public boolean isEnableGroupMembershipLookupHierarchyCachingSet() {
    return _isSet(8);
  }

  public boolean isProviderClassNameSet() {
    return _isSet(2);
  }

  public void setProviderClassName(String value)
    throws InvalidAttributeValueException
  {
    String copy = value;
    // The stored value is whatever LegalHelper.checkClassName returns, not necessarily the raw
    // argument.
    copy = LegalHelper.checkClassName(copy);
    value = copy;
    String oldVal = this._ProviderClassName; this._ProviderClassName = value; 
  }

  public String getDescription() {
    return this._Description;
  }

  public boolean isDescriptionSet() {
    return _isSet(3);
  }

  public void setDescription(String value)
    throws InvalidAttributeValueException
  {
    String oldVal = this._Description; this._Description = value; 
  }

  public void setEnableGroupMembershipLookupHierarchyCaching(Boolean value)
    throws InvalidAttributeValueException
  {
    // Passing index 8 with the old and new values to _postSet is how the base class learns that
    // this property changed.
    Boolean oldVal = this._EnableGroupMembershipLookupHierarchyCaching; this._EnableGroupMembershipLookupHierarchyCaching = value; _postSet(8, oldVal, value);
  }

  public Integer getMaxGroupHierarchiesInCache() {
    return this._MaxGroupHierarchiesInCache;
  }

  public String getVersion() {
    return this._Version;
  }

  public boolean isMaxGroupHierarchiesInCacheSet() {
    return _isSet(9);
  }

  public boolean isVersionSet() {
    return _isSet(4);
  }

  public void setVersion(String value)
    throws InvalidAttributeValueException
  {
    String oldVal = this._Version; this._Version = value; 
  }

  public String getDataSourceName() {
    return this._DataSourceName;
  }

  public RealmMBean getRealm() {
    // Reads the realm from the customizer rather than from the _Realm field.
    return this._customizer.getRealm();
  }

  public boolean isDataSourceNameSet() {
    return _isSet(11);
  }

  public boolean isRealmSet() {
    return _isSet(5);
  }

  public void setMaxGroupHierarchiesInCache(Integer value)
    throws InvalidAttributeValueException
  {
    // Index 9 must match the MaxGroupHierarchiesInCache entries in the Helper, the schema helpers
    // and case 9 of _initializeProperty.
    Integer oldVal = this._MaxGroupHierarchiesInCache; this._MaxGroupHierarchiesInCache = value; _postSet(9, oldVal, value);
  }

  public void setRealm(RealmMBean value)
    throws InvalidAttributeValueException
  {
    RealmMBean oldVal = this._Realm; this._Realm = value; 
  }

  public Integer getGroupHierarchyCacheTTL()
  {
    return this._GroupHierarchyCacheTTL;
  }

  public String getName() {
    return this._Name;
  }

  public boolean isGroupHierarchyCacheTTLSet() {
    return _isSet(10);
  }

  public boolean isNameSet() {
    return _isSet(6);
  }

  public void setDataSourceName(String value)
    throws InvalidAttributeValueException
  {
    // A null value is stored as is, which is also this property's default.
    String oldVal = this._DataSourceName; this._DataSourceName = value; _postSet(11, oldVal, value);
  }

  public String getGroupMembershipSearching() {
    return this._GroupMembershipSearching;
  }

  public boolean isGroupMembershipSearchingSet() {
    return _isSet(12);
  }

  public void setGroupHierarchyCacheTTL(Integer value)
    throws InvalidAttributeValueException
  {
    Integer oldVal = this._GroupHierarchyCacheTTL; this._GroupHierarchyCacheTTL = value; _postSet(10, oldVal, value);
  }

  public void setName(String value)
    throws InvalidAttributeValueException
  {
    // Surrounding whitespace is trimmed, so " DBMS1 " is stored as "DBMS1"; a null value stays
    // null instead of failing on trim.
    value = value == null ? null : value.trim();
    String oldVal = this._Name; this._Name = value; _postSet(6, oldVal, value);
  }

  public void setGroupMembershipSearching(String value)
    throws InvalidAttributeValueException
  {
    // Only "unlimited" and "limited" are listed as legal; the value kept is the one returned by
    // LegalChecks.checkInEnum.
    String[] legalValues = { "unlimited", "limited" };
    value = LegalChecks.checkInEnum("GroupMembershipSearching", value, legalValues);
    String oldVal = this._GroupMembershipSearching; this._GroupMembershipSearching = value; _postSet(12, oldVal, value);
  }

  public Integer getMaxGroupMembershipSearchLevel()
  {
    return this._MaxGroupMembershipSearchLevel;
  }

  public boolean isMaxGroupMembershipSearchLevelSet() {
    return _isSet(13);
  }

  public void setMaxGroupMembershipSearchLevel(Integer value)
    throws InvalidAttributeValueException
  {
    // The default for this level is 0, written by case 13 of _initializeProperty.
    Integer oldVal = this._MaxGroupMembershipSearchLevel; this._MaxGroupMembershipSearchLevel = value; _postSet(13, oldVal, value);
  }

  public boolean isPlaintextPasswordsEnabled()
  {
    return this._PlaintextPasswordsEnabled;
  }

  public boolean isPlaintextPasswordsEnabledSet() {
    return _isSet(14);
  }

  public void setPlaintextPasswordsEnabled(boolean value)
    throws InvalidAttributeValueException
  {
    // The primitive booleans are passed to _postSet together with index 14, the same index
    // isPlaintextPasswordsEnabledSet checks.
    boolean oldVal = this._PlaintextPasswordsEnabled; this._PlaintextPasswordsEnabled = value; _postSet(14, oldVal, value);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  /**
   * For an index this class owns, the property is reset to its default and its set flag cleared.
   * For other indices, such as 0 or 7, _initializeProperty returns false and the base class
   * performs the unset.
   */
  protected void _unSet(int propIndex) {
    if (!_initializeProperty(propIndex))
      super._unSet(propIndex);
    else
      _markSet(propIndex, false);
  }

  /**
   * Supplies the Helper below, through which the base class diffs, updates and copies this bean.
   */
  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  // Resets one property to its default, or all of them (falling through the cases) when propIndex is -1.
  private boolean _initializeProperty(int propIndex)
  {
    // initOne is true when a single property is requested. With -1, control starts at case 11, the
    // first case, and falls through every case to the break after case 14.
    boolean initOne = propIndex > -1;
    propIndex = initOne ? propIndex : 11;
    try
    {
      switch (propIndex)
      {
      case 11:
        this._DataSourceName = null;
        if (initOne) return true;
      case 3:
        this._Description = "Provider that performs DBMS authentication";
        if (initOne) return true;
      case 8:
        this._EnableGroupMembershipLookupHierarchyCaching = new Boolean(false);
        if (initOne) return true;
      // Example: _unSet(10) enters here, sets the TTL to 60 and returns true before reaching case
      // 12.
      case 10:
        this._GroupHierarchyCacheTTL = new Integer(60);
        if (initOne) return true;
      case 12:
        // This default has to be one of the two values setGroupMembershipSearching accepts.
        this._GroupMembershipSearching = "unlimited";
        if (initOne) return true;
      case 9:
        this._MaxGroupHierarchiesInCache = new Integer(100);
        if (initOne) return true;
      case 13:
        this._MaxGroupMembershipSearchLevel = new Integer(0);
        if (initOne) return true;
      case 6:
        this._Name = "DBMSAuthenticator";
        if (initOne) return true;
      case 2:
        this._ProviderClassName = "weblogic.security.providers.authentication.DBMSAuthenticationProviderImpl";
        if (initOne) return true;
      case 5:
        this._Realm = null;
        if (initOne) return true;
      case 4:
        this._Version = "1.0";
        if (initOne) return true;
      case 14:
        this._PlaintextPasswordsEnabled = false;
        if (initOne) return true; 
        // Reached only on the -1 path, after all twelve defaults have been written.
        break;
      default:
        break;
      }
      // An index with no case arrives here with initOne true and returns false, telling _unSet to
      // hand the index to the base class.
      if (!initOne) return true;
      return false;
    }
    catch (RuntimeException e) {
      // None of the assignments above throws a checked exception, so any that reaches this point
      // is reported as an AssertionError with the exception as its cause.
      throw e; } catch (Exception e) {
      throw ((Error)new AssertionError("Impossible Exception").initCause(e));
    }
  }

  /**
   * Provides property-name lookup, diffing, update application and copying for this bean type,
   * deferring to the parent helper for any index or name this class does not define.
   */
  protected static class Helper extends AuthenticatorMBeanImpl.Helper
  {
    /**
     * The bean whose values are read when diffing against another bean and when filling a copy.
     */
    private DBMSAuthenticatorMBeanImpl bean;

    protected Helper(DBMSAuthenticatorMBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    /**
     * Maps each index owned here to the property name used in diffs and update events; the strings
     * must equal those tested in getPropertyIndex and applyPropertyUpdate.
     */
    public String getPropertyName(int propIndex)
    {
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
        return "EnableGroupMembershipLookupHierarchyCaching";
      case 9:
        return "MaxGroupHierarchiesInCache";
      case 10:
        return "GroupHierarchyCacheTTL";
      case 11:
        return "DataSourceName";
      case 12:
        return "GroupMembershipSearching";
      case 13:
        return "MaxGroupMembershipSearchLevel";
      case 14:
        return "PlaintextPasswordsEnabled";
      }

      return super.getPropertyName(propIndex);
    }

    /**
     * Inverse of getPropertyName, so any name not listed goes to the parent helper. A null
     * propName throws NullPointerException at the first equals call.
     */
    public int getPropertyIndex(String propName)
    {
      if (propName.equals("DataSourceName")) return 11;
      if (propName.equals("Description")) return 3;
      if (propName.equals("EnableGroupMembershipLookupHierarchyCaching")) return 8;
      if (propName.equals("GroupHierarchyCacheTTL")) return 10;
      if (propName.equals("GroupMembershipSearching")) return 12;
      if (propName.equals("MaxGroupHierarchiesInCache")) return 9;
      if (propName.equals("MaxGroupMembershipSearchLevel")) return 13;
      if (propName.equals("Name")) return 6;
      if (propName.equals("ProviderClassName")) return 2;
      if (propName.equals("Realm")) return 5;
      if (propName.equals("Version")) return 4;
      if (propName.equals("PlaintextPasswordsEnabled")) return 14;
      return super.getPropertyIndex(propName);
    }

    public Iterator getChildren()
    {
      // The list stays empty, so the combined iterator yields nothing and this bean reports no
      // child beans of its own.
      ArrayList iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }

    /**
     * After the parent's comparison, eight properties are compared by name; Description,
     * ProviderClassName, Realm and Version are not compared here. Because the catch takes every
     * Exception, a ClassCastException from a bean of another type, or any other runtime exception,
     * surfaces as an AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean other) {
      try {
        super.computeDiff(other);
        DBMSAuthenticatorMBeanImpl otherTyped = (DBMSAuthenticatorMBeanImpl)other;

        computeDiff("DataSourceName", this.bean.getDataSourceName(), otherTyped.getDataSourceName(), true);
        computeDiff("EnableGroupMembershipLookupHierarchyCaching", this.bean.getEnableGroupMembershipLookupHierarchyCaching(), otherTyped.getEnableGroupMembershipLookupHierarchyCaching(), false);

        computeDiff("GroupHierarchyCacheTTL", this.bean.getGroupHierarchyCacheTTL(), otherTyped.getGroupHierarchyCacheTTL(), false);

        computeDiff("GroupMembershipSearching", this.bean.getGroupMembershipSearching(), otherTyped.getGroupMembershipSearching(), true);

        computeDiff("MaxGroupHierarchiesInCache", this.bean.getMaxGroupHierarchiesInCache(), otherTyped.getMaxGroupHierarchiesInCache(), false);

        computeDiff("MaxGroupMembershipSearchLevel", this.bean.getMaxGroupMembershipSearchLevel(), otherTyped.getMaxGroupMembershipSearchLevel(), true);

        computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
        computeDiff("PlaintextPasswordsEnabled", this.bean.isPlaintextPasswordsEnabled(), otherTyped.isPlaintextPasswordsEnabled(), true);
      }
      catch (Exception e)
      {
      	throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    /**
     * Copies one accepted change from the proposed bean onto the original bean, selecting the
     * branch by property name.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        DBMSAuthenticatorMBeanImpl original = (DBMSAuthenticatorMBeanImpl)event.getSourceBean();
        DBMSAuthenticatorMBeanImpl proposed = (DBMSAuthenticatorMBeanImpl)event.getProposedBean();
        String prop = update.getPropertyName();
        update.getUpdateType();

        // Derived updates return immediately, so no setter runs and no set flag is touched for
        // them.
        if (update.isDerivedUpdate()) {
          return;
        }
        if (prop.equals("DataSourceName")) {
          // Each branch writes the proposed value through the public setter, so setter rules such
          // as trimming in setName and the enum check in setGroupMembershipSearching still apply.
          // It then passes the update's unset flag and this property's index to _conditionalUnset.
          original.setDataSourceName(proposed.getDataSourceName());
          original._conditionalUnset(update.isUnsetUpdate(), 11);
        } else if (prop.equals("Description")) {
          // not applied from the proposed bean
        } else if (prop.equals("EnableGroupMembershipLookupHierarchyCaching")) {
          original.setEnableGroupMembershipLookupHierarchyCaching(proposed.getEnableGroupMembershipLookupHierarchyCaching());
          original._conditionalUnset(update.isUnsetUpdate(), 8);
        } else if (prop.equals("GroupHierarchyCacheTTL")) {
          original.setGroupHierarchyCacheTTL(proposed.getGroupHierarchyCacheTTL());
          original._conditionalUnset(update.isUnsetUpdate(), 10);
        } else if (prop.equals("GroupMembershipSearching")) {
          original.setGroupMembershipSearching(proposed.getGroupMembershipSearching());
          original._conditionalUnset(update.isUnsetUpdate(), 12);
        } else if (prop.equals("MaxGroupHierarchiesInCache")) {
          original.setMaxGroupHierarchiesInCache(proposed.getMaxGroupHierarchiesInCache());
          original._conditionalUnset(update.isUnsetUpdate(), 9);
        } else if (prop.equals("MaxGroupMembershipSearchLevel")) {
          original.setMaxGroupMembershipSearchLevel(proposed.getMaxGroupMembershipSearchLevel());
          original._conditionalUnset(update.isUnsetUpdate(), 13);
        } else if (prop.equals("Name")) {
          original.setName(proposed.getName());
          original._conditionalUnset(update.isUnsetUpdate(), 6);
        } else if ((prop.equals("ProviderClassName")) || (prop.equals("Realm")) || (prop.equals("Version"))) {
          // not applied from the proposed bean
        } else if (prop.equals("PlaintextPasswordsEnabled")) {
          original.setPlaintextPasswordsEnabled(proposed.isPlaintextPasswordsEnabled());
          original._conditionalUnset(update.isUnsetUpdate(), 14);
        } else {
          // Any name not handled above, such as a property of the parent bean, is applied by the
          // parent helper.
          super.applyPropertyUpdate(event, update);
        }
      } catch (RuntimeException e) {
        // Runtime exceptions, including those thrown by the setters' checks, propagate unchanged;
        // checked exceptions become an AssertionError.
        throw e; } catch (Exception e) {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    /**
     * Fills a copy created by the caller: the parent's properties are copied first, then each
     * property of this class, but only when it is set on the source and not named in excludeProps.
     * A null excludeProps excludes nothing. Properties not copied keep whatever the copy's
     * constructor wrote; Description, ProviderClassName, Realm and Version are never copied here.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps)
    {
      try {
        DBMSAuthenticatorMBeanImpl copy = (DBMSAuthenticatorMBeanImpl)initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        if ((excludeProps == null) || (!excludeProps.contains("DataSourceName")))
        {
          if (this.bean.isDataSourceNameSet())
            copy.setDataSourceName(this.bean.getDataSourceName());
        }
        if ((excludeProps == null) || (!excludeProps.contains("EnableGroupMembershipLookupHierarchyCaching")))
        {
          if (this.bean.isEnableGroupMembershipLookupHierarchyCachingSet())
            copy.setEnableGroupMembershipLookupHierarchyCaching(this.bean.getEnableGroupMembershipLookupHierarchyCaching());
        }
        if ((excludeProps == null) || (!excludeProps.contains("GroupHierarchyCacheTTL")))
        {
          if (this.bean.isGroupHierarchyCacheTTLSet())
            copy.setGroupHierarchyCacheTTL(this.bean.getGroupHierarchyCacheTTL());
        }
        if ((excludeProps == null) || (!excludeProps.contains("GroupMembershipSearching")))
        {
          if (this.bean.isGroupMembershipSearchingSet())
            copy.setGroupMembershipSearching(this.bean.getGroupMembershipSearching());
        }
        if ((excludeProps == null) || (!excludeProps.contains("MaxGroupHierarchiesInCache")))
        {
          if (this.bean.isMaxGroupHierarchiesInCacheSet())
            copy.setMaxGroupHierarchiesInCache(this.bean.getMaxGroupHierarchiesInCache());
        }
        if ((excludeProps == null) || (!excludeProps.contains("MaxGroupMembershipSearchLevel")))
        {
          if (this.bean.isMaxGroupMembershipSearchLevelSet())
            copy.setMaxGroupMembershipSearchLevel(this.bean.getMaxGroupMembershipSearchLevel());
        }
        if ((excludeProps == null) || (!excludeProps.contains("Name")))
        {
          if (this.bean.isNameSet())
            copy.setName(this.bean.getName());
        }
        if ((excludeProps == null) || (!excludeProps.contains("PlaintextPasswordsEnabled")))
        {
          if (this.bean.isPlaintextPasswordsEnabledSet())
            copy.setPlaintextPasswordsEnabled(this.bean.isPlaintextPasswordsEnabled());
        }
        return copy; } catch (RuntimeException e) {
        throw e; } catch (Exception e) {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }
  }

  /**
   * Returns a new SchemaHelper on each call, whereas _getSchemaHelper2 returns one shared static
   * instance.
   */
  public Munger.SchemaHelper _getSchemaHelper()
  {
    return new SchemaHelper();
  }

  /**
   * Maps each index to its XML element name. These strings must match both schema helpers exactly,
   * including "group-hierarchy-cachettl", or reading a name back would not give the same index.
   */
  public String _getElementName(int propIndex)
  {
    switch (propIndex)
    {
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
      return "enable-group-membership-lookup-hierarchy-caching";
    case 9:
      return "max-group-hierarchies-in-cache";
    case 10:
      return "group-hierarchy-cachettl";
    case 11:
      return "data-source-name";
    case 12:
      return "group-membership-searching";
    case 13:
      return "max-group-membership-search-level";
    case 14:
      return "plaintext-passwords-enabled";
    }

    return super._getElementName(propIndex);
  }

  /**
   * The schema location paired with the namespace returned by getTargetNamespace.
   */
  protected String getSchemaLocation()
  {
    return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
  }

  protected String getTargetNamespace()
  {
    return "http://www.bea.com/ns/weblogic/90/security/wls";
  }

  public static class SchemaHelper extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    /**
     * Switches on the name's length first, so at most one equals call runs per name; for example,
     * "name" has length 4, enters case 4 and yields index 6. A name whose length matches but whose
     * text differs, or whose length has no case, goes to the parent, and a null name throws at
     * length().
     */
    public int getPropertyIndex(String elementName)
    {
      switch (elementName.length()) {
      case 11:
        if (elementName.equals("description")) {
          return 3;
        }
        break;
      case 19:
        if (elementName.equals("provider-class-name")) {
          return 2;
        }
        break;
      case 4:
        if (elementName.equals("name")) {
          return 6;
        }
        break;
      case 27:
        if (elementName.equals("plaintext-passwords-enabled")) {
          return 14;
        }
        break;
      case 5:
        if (elementName.equals("realm")) {
          return 5;
        }
        break;
      case 30:
        if (elementName.equals("max-group-hierarchies-in-cache")) {
          return 9;
        }
        break;
      case 33:
        if (elementName.equals("max-group-membership-search-level")) {
          return 13;
        }
        break;
      case 7:
        if (elementName.equals("version")) {
          return 4;
        }
        break;
      case 16:
        if (elementName.equals("data-source-name")) {
          return 11;
        }
        break;
      case 24:
        if (elementName.equals("group-hierarchy-cachettl")) {
          return 10;
        }
        break;
      case 26:
        if (elementName.equals("group-membership-searching")) {
          return 12;
        }
        break;
      case 48:
        if (elementName.equals("enable-group-membership-lookup-hierarchy-caching")) {
          return 8;
        }
        break;
      }

      return super.getPropertyIndex(elementName);
    }

    /**
     * Indices 0 through 14 are all reported as single values, not arrays; any other index is
     * decided by the parent.
     */
    public boolean isArray(int propIndex)
    {
      switch (propIndex)
      {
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
      case 9:
        return false;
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
      }

      return super.isArray(propIndex);
    }

    /**
     * The switch has no cases, so every index is answered by the parent helper.
     */
    public boolean isBean(int propIndex)
    {
      switch (propIndex)
      {
      }

      return super.isBean(propIndex);
    }

    /**
     * With no cases in the switch, the nested helper for every index comes from the parent.
     */
    public Munger.SchemaHelper getSchemaHelper(int propIndex)
    {
      switch (propIndex)
      {
      }

      return super.getSchemaHelper(propIndex);
    }
  }

  /**
   * Created once when the class loads and returned by every call to _getSchemaHelper2.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
  {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    /**
     * Uses the same length-then-equals lookup as SchemaHelper.getPropertyIndex; both tables and
     * _getElementName must stay in step.
     */
    public int getPropertyIndex(String elementName)
    {
      switch (elementName.length()) {
      case 11:
        if (elementName.equals("description")) {
          return 3;
        }
        break;
      case 19:
        if (elementName.equals("provider-class-name")) {
          return 2;
        }
        break;
      case 4:
        if (elementName.equals("name")) {
          return 6;
        }
        break;
      case 27:
        if (elementName.equals("plaintext-passwords-enabled")) {
          return 14;
        }
        break;
      case 5:
        if (elementName.equals("realm")) {
          return 5;
        }
        break;
      case 30:
        if (elementName.equals("max-group-hierarchies-in-cache")) {
          return 9;
        }
        break;
      case 33:
        if (elementName.equals("max-group-membership-search-level")) {
          return 13;
        }
        break;
      case 7:
        if (elementName.equals("version")) {
          return 4;
        }
        break;
      case 16:
        if (elementName.equals("data-source-name")) {
          return 11;
        }
        break;
      case 24:
        if (elementName.equals("group-hierarchy-cachettl")) {
          return 10;
        }
        break;
      case 26:
        if (elementName.equals("group-membership-searching")) {
          return 12;
        }
        break;
      case 48:
        if (elementName.equals("enable-group-membership-lookup-hierarchy-caching")) {
          return 8;
        }
        break;
      }

      return super.getPropertyIndex(elementName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
    {
      switch (propIndex)
      {
      }

      return super.getSchemaHelper(propIndex);
    }

    /**
     * Repeats the index-to-element mapping of the bean's _getElementName for callers that work
     * through SchemaHelper2.
     */
    public String getElementName(int propIndex)
    {
      switch (propIndex)
      {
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
        return "enable-group-membership-lookup-hierarchy-caching";
      case 9:
        return "max-group-hierarchies-in-cache";
      case 10:
        return "group-hierarchy-cachettl";
      case 11:
        return "data-source-name";
      case 12:
        return "group-membership-searching";
      case 13:
        return "max-group-membership-search-level";
      case 14:
        return "plaintext-passwords-enabled";
      }

      return super.getElementName(propIndex);
    }

    /**
     * No cases are listed, so the parent helper answers for every index.
     */
    public boolean isBean(int propIndex)
    {
      switch (propIndex)
      {
      }

      return super.isBean(propIndex);
    }
  }

  /**
   * Returns the fully qualified name of DBMSAuthenticatorMBean, the interface this class
   * implements.
   */
  public String wls_getInterfaceClassName()
  {
    return "weblogic.security.providers.authentication.DBMSAuthenticatorMBean";
  }
}
