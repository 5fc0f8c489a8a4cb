/*
 * Holds the configuration of a SAML credential mapping provider as a descriptor bean. Each setting
 * lives in a private field and has an integer property index from 2 to 25, shared by set-tracking,
 * change events, diffs, copies and XML element mapping. Both constructors initialize the root
 * bean, wrap this bean in a SAMLCredentialMapperImpl customizer, and then load every default
 * through _initializeProperty(-1), in that order. Most setters validate a value, store it, and
 * report old and new values to _postSet under the property's index. The nested Helper translates
 * names to indexes and back, compares two beans, replays updates from a proposed bean onto the
 * original and copies set properties; SchemaHelper and SchemaHelper2 map XML element names to the
 * same indexes.
 */
package weblogic.security.providers.saml;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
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
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.CredentialMapperMBeanImpl;
import weblogic.utils.collections.CombinedIterator;

/**
 * Extends the generic credential mapper bean, so indexes 0 and 1 and any name or element not
 * matched here are resolved by the parent class and its helpers.
 */
public class SAMLCredentialMapperMBeanImpl
  extends CredentialMapperMBeanImpl
  implements SAMLCredentialMapperMBean, Serializable
{
  /**
   * Backing fields for the configured properties; each one corresponds to a single index that must
   * agree across _isSet, _postSet, _initializeProperty, Helper and both schema helpers, for
   * example _IssuerURI is index 7 everywhere.
   */
  private boolean _ArtifactEnabled;
  private Properties _AssertionConfiguration;
  private String[] _AssertionRetrievalURIs;
  private String _AssertionStoreClassName;
  private Properties _AssertionStoreProperties;
  private int _CredCacheMinViableTTL;
  private int _CredCacheSize;
  private String _DefaultPostForm;
  private int _DefaultTimeToLive;
  private int _DefaultTimeToLiveDelta;
  private String _Description;
  private String[] _IntersiteTransferURIs;
  private String _IssuerURI;
  private int _MinimumParserPoolSize;
  private String _Name;
  private String _NameMapperClassName;
  private String _NameQualifier;
  private boolean _PostEnabled;
  private String _ProviderClassName;
  private RealmMBean _Realm;
  private String _SourceIdBase64;
  private String _SourceIdHex;
  private String _SourceSiteURL;
  private String _Version;
  /**
   * Built in each constructor around a RequiredModelMBeanWrapper of this bean; getRealm,
   * getSourceIdHex and getSourceIdBase64 return what this object reports instead of reading the
   * backing fields.
   */
  private SAMLCredentialMapperImpl _customizer;
  /**
   * One static instance shared by every bean of this class and handed out by _getSchemaHelper2,
   * whereas _getSchemaHelper builds a new SchemaHelper per call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
  
  public SAMLCredentialMapperMBeanImpl()
  {
    // The root bean is initialized before the customizer exists, so the customizer is given a bean
    // whose descriptor is already in place.
    _initializeRootBean(getDescriptor());
    try
    {
      // Creating the customizer may throw a checked exception, which the constructor cannot
      // declare.
      this._customizer = new SAMLCredentialMapperImpl(new RequiredModelMBeanWrapper(this));
    }
    catch (Exception e)
    {
      // Runtime exceptions pass through unchanged; any checked exception is wrapped in
      // UndeclaredThrowableException so construction still fails visibly.
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      throw new UndeclaredThrowableException(e);
    }
    // Passing -1 makes _initializeProperty fall through every case, so all fields hold their
    // defaults before the bean is used.
    _initializeProperty(-1);
  }
  
  /**
   * Variant for a bean nested under a parent descriptor bean at the given index; apart from the
   * super call it runs the same three steps in the same order as the no-argument constructor.
   */
  public SAMLCredentialMapperMBeanImpl(DescriptorBean parent, int index)
  {
    super(parent, index);
    _initializeRootBean(getDescriptor());
    try
    {
      this._customizer = new SAMLCredentialMapperImpl(new RequiredModelMBeanWrapper(this));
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
  
  public String getProviderClassName()
  {
    return this._ProviderClassName;
  }
  
  /**
   * The isXxxSet methods only ask the base bean whether the given index is marked set, so each
   * literal index here must match the one the matching setter, _initializeProperty and Helper use.
   */
  public boolean isProviderClassNameSet()
  {
    return _isSet(2);
  }
  
  /**
   * LegalHelper.checkClassName validates the name and its result is what gets stored; this setter
   * assigns the field without calling _postSet.
   */
  public void setProviderClassName(String value)
    throws InvalidAttributeValueException
  {
    String copy = value;
    copy = LegalHelper.checkClassName(copy);
    value = copy;
    this._ProviderClassName = value;
  }
  
  public String getDescription()
  {
    return this._Description;
  }
  
  public boolean isDescriptionSet()
  {
    return _isSet(3);
  }
  
  public void setDescription(String value)
    throws InvalidAttributeValueException
  {
    this._Description = value;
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
    this._Version = value;
  }
  
  public String getIssuerURI()
  {
    return this._IssuerURI;
  }
  
  /**
   * Returns the realm reported by the customizer; the _Realm field written by setRealm is not read
   * here.
   */
  public RealmMBean getRealm()
  {
    return this._customizer.getRealm();
  }
  
  public boolean isIssuerURISet()
  {
    return _isSet(7);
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
  
  /**
   * The old value is captured before assignment so _postSet can report both values under index 7.
   */
  public void setIssuerURI(String value)
    throws InvalidAttributeValueException
  {
    String oldVal = this._IssuerURI;
    this._IssuerURI = value;
    _postSet(7, oldVal, value);
  }
  
  public String getNameMapperClassName()
  {
    return this._NameMapperClassName;
  }
  
  public boolean isNameMapperClassNameSet()
  {
    return _isSet(8);
  }
  
  /**
   * Surrounding whitespace is trimmed before storing, so " Mapper1 " is kept as "Mapper1"; a null
   * value stays null rather than failing on trim.
   */
  public void setName(String value)
    throws InvalidAttributeValueException
  {
    value = value == null ? null : value.trim();
    String oldVal = this._Name;
    this._Name = value;
    _postSet(6, oldVal, value);
  }
  
  /**
   * If checkClassName rejects the value, the exception leaves the field unchanged and _postSet is
   * never reached.
   */
  public void setNameMapperClassName(String value)
    throws InvalidAttributeValueException
  {
    String copy = value;
    copy = LegalHelper.checkClassName(copy);
    value = copy;
    String oldVal = this._NameMapperClassName;
    this._NameMapperClassName = value;
    _postSet(8, oldVal, value);
  }
  
  public String getNameQualifier()
  {
    return this._NameQualifier;
  }
  
  public boolean isNameQualifierSet()
  {
    return _isSet(9);
  }
  
  public void setNameQualifier(String value)
    throws InvalidAttributeValueException
  {
    String oldVal = this._NameQualifier;
    this._NameQualifier = value;
    _postSet(9, oldVal, value);
  }
  
  public int getDefaultTimeToLive()
  {
    return this._DefaultTimeToLive;
  }
  
  public boolean isDefaultTimeToLiveSet()
  {
    return _isSet(10);
  }
  
  /**
   * LegalChecks.checkMin enforces a lower bound of 0 before the field or its set state changes; 0
   * and 120 pass, while -1 is refused and the previous value, default 120, stays.
   */
  public void setDefaultTimeToLive(int value)
    throws InvalidAttributeValueException
  {
    LegalChecks.checkMin("DefaultTimeToLive", value, 0);
    
    int oldVal = this._DefaultTimeToLive;
    this._DefaultTimeToLive = value;
    _postSet(10, oldVal, value);
  }
  
  public int getDefaultTimeToLiveDelta()
  {
    return this._DefaultTimeToLiveDelta;
  }
  
  public boolean isDefaultTimeToLiveDeltaSet()
  {
    return _isSet(11);
  }
  
  /**
   * No range check is applied here, so negative deltas are stored as given.
   */
  public void setDefaultTimeToLiveDelta(int value)
    throws InvalidAttributeValueException
  {
    int oldVal = this._DefaultTimeToLiveDelta;
    this._DefaultTimeToLiveDelta = value;
    _postSet(11, oldVal, value);
  }
  
  public String getSourceSiteURL()
  {
    return this._SourceSiteURL;
  }
  
  public boolean isSourceSiteURLSet()
  {
    return _isSet(12);
  }
  
  public void setSourceSiteURL(String value)
    throws InvalidAttributeValueException
  {
    String oldVal = this._SourceSiteURL;
    this._SourceSiteURL = value;
    _postSet(12, oldVal, value);
  }
  
  /**
   * Delegates to the customizer and turns its checked MBeanException into an unchecked
   * UndeclaredThrowableException, since this getter declares no exceptions.
   */
  public String getSourceIdHex()
  {
    try
    {
      return this._customizer.getSourceIdHex();
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  public boolean isSourceIdHexSet()
  {
    return _isSet(13);
  }
  
  /**
   * Stores into _SourceIdHex, which getSourceIdHex does not read; this setter also makes no
   * _postSet call.
   */
  public void setSourceIdHex(String value)
    throws InvalidAttributeValueException
  {
    this._SourceIdHex = value;
  }
  
  public String getSourceIdBase64()
  {
    try
    {
      return this._customizer.getSourceIdBase64();
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }
  
  public boolean isSourceIdBase64Set()
  {
    return _isSet(14);
  }
  
  /**
   * Like setSourceIdHex, this writes a field that its getter bypasses in favour of the customizer.
   */
  public void setSourceIdBase64(String value)
    throws InvalidAttributeValueException
  {
    this._SourceIdBase64 = value;
  }
  
  public String[] getIntersiteTransferURIs()
  {
    return this._IntersiteTransferURIs;
  }
  
  public boolean isIntersiteTransferURIsSet()
  {
    return _isSet(15);
  }
  
  /**
   * A null argument is replaced by an empty array, so after any call the getter returns a non-null
   * array. Every element is then checked to be non-null, and the caller's array reference itself
   * is stored, not a copy.
   */
  public void setIntersiteTransferURIs(String[] value)
    throws InvalidAttributeValueException
  {
    value = value == null ? new String[0] : value;
    
    _getHelper()._ensureNonNullElements(value);
    
    String[] oldVal = this._IntersiteTransferURIs;
    this._IntersiteTransferURIs = value;
    _postSet(15, oldVal, value);
  }
  
  public String[] getAssertionRetrievalURIs()
  {
    return this._AssertionRetrievalURIs;
  }
  
  public boolean isAssertionRetrievalURIsSet()
  {
    return _isSet(16);
  }
  
  /**
   * Same rules as setIntersiteTransferURIs: null becomes a zero-length array, elements must be
   * non-null, the array is stored by reference and reported under index 16.
   */
  public void setAssertionRetrievalURIs(String[] value)
    throws InvalidAttributeValueException
  {
    value = value == null ? new String[0] : value;
    
    _getHelper()._ensureNonNullElements(value);
    
    String[] oldVal = this._AssertionRetrievalURIs;
    this._AssertionRetrievalURIs = value;
    _postSet(16, oldVal, value);
  }
  
  public boolean isArtifactEnabled()
  {
    return this._ArtifactEnabled;
  }
  
  public boolean isArtifactEnabledSet()
  {
    return _isSet(17);
  }
  
  /**
   * Booleans follow the same old/new pattern as the other setters, under index 17.
   */
  public void setArtifactEnabled(boolean value)
    throws InvalidAttributeValueException
  {
    boolean oldVal = this._ArtifactEnabled;
    this._ArtifactEnabled = value;
    _postSet(17, oldVal, value);
  }
  
  public String getAssertionStoreClassName()
  {
    return this._AssertionStoreClassName;
  }
  
  public boolean isAssertionStoreClassNameSet()
  {
    return _isSet(18);
  }
  
  public void setAssertionStoreClassName(String value)
    throws InvalidAttributeValueException
  {
    String copy = value;
    copy = LegalHelper.checkClassName(copy);
    value = copy;
    String oldVal = this._AssertionStoreClassName;
    this._AssertionStoreClassName = value;
    _postSet(18, oldVal, value);
  }
  
  public Properties getAssertionStoreProperties()
  {
    return this._AssertionStoreProperties;
  }
  
  /**
   * Renders the current Properties through StringHelper.objectToString, the form that
   * setAssertionStorePropertiesAsString parses back.
   */
  public String getAssertionStorePropertiesAsString()
  {
    return StringHelper.objectToString(getAssertionStoreProperties());
  }
  
  public boolean isAssertionStorePropertiesSet()
  {
    return _isSet(19);
  }
  
  /**
   * Parses the text with StringHelper.stringToProperties and routes the result through the typed
   * setter, so set-tracking and the change event still happen. Runtime exceptions propagate as
   * they are, and checked ones are wrapped in UndeclaredThrowableException.
   */
  public void setAssertionStorePropertiesAsString(String value)
  {
    try
    {
      setAssertionStoreProperties(StringHelper.stringToProperties(value));
    }
    catch (Exception e)
    {
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      throw new UndeclaredThrowableException(e);
    }
  }
  
  /**
   * The Properties object is stored by reference, so later changes made through the caller's
   * object are visible through this bean.
   */
  public void setAssertionStoreProperties(Properties value)
    throws InvalidAttributeValueException
  {
    Properties oldVal = this._AssertionStoreProperties;
    this._AssertionStoreProperties = value;
    _postSet(19, oldVal, value);
  }
  
  public boolean isPostEnabled()
  {
    return this._PostEnabled;
  }
  
  public boolean isPostEnabledSet()
  {
    return _isSet(20);
  }
  
  public void setPostEnabled(boolean value)
    throws InvalidAttributeValueException
  {
    boolean oldVal = this._PostEnabled;
    this._PostEnabled = value;
    _postSet(20, oldVal, value);
  }
  
  public String getDefaultPostForm()
  {
    return this._DefaultPostForm;
  }
  
  public boolean isDefaultPostFormSet()
  {
    return _isSet(21);
  }
  
  public void setDefaultPostForm(String value)
    throws InvalidAttributeValueException
  {
    String oldVal = this._DefaultPostForm;
    this._DefaultPostForm = value;
    _postSet(21, oldVal, value);
  }
  
  public int getMinimumParserPoolSize()
  {
    return this._MinimumParserPoolSize;
  }
  
  public boolean isMinimumParserPoolSizeSet()
  {
    return _isSet(22);
  }
  
  /**
   * Same 0 minimum as DefaultTimeToLive, enforced before the old value is replaced.
   */
  public void setMinimumParserPoolSize(int value)
    throws InvalidAttributeValueException
  {
    LegalChecks.checkMin("MinimumParserPoolSize", value, 0);
    
    int oldVal = this._MinimumParserPoolSize;
    this._MinimumParserPoolSize = value;
    _postSet(22, oldVal, value);
  }
  
  public Properties getAssertionConfiguration()
  {
    return this._AssertionConfiguration;
  }
  
  public String getAssertionConfigurationAsString()
  {
    return StringHelper.objectToString(getAssertionConfiguration());
  }
  
  public boolean isAssertionConfigurationSet()
  {
    return _isSet(23);
  }
  
  /**
   * Mirrors setAssertionStorePropertiesAsString: text is parsed into Properties and handed to
   * setAssertionConfiguration under index 23.
   */
  public void setAssertionConfigurationAsString(String value)
  {
    try
    {
      setAssertionConfiguration(StringHelper.stringToProperties(value));
    }
    catch (Exception e)
    {
      if ((e instanceof RuntimeException)) {
        throw ((RuntimeException)e);
      }
      throw new UndeclaredThrowableException(e);
    }
  }
  
  public void setAssertionConfiguration(Properties value)
    throws InvalidAttributeValueException
  {
    Properties oldVal = this._AssertionConfiguration;
    this._AssertionConfiguration = value;
    _postSet(23, oldVal, value);
  }
  
  public int getCredCacheSize()
  {
    return this._CredCacheSize;
  }
  
  public boolean isCredCacheSizeSet()
  {
    return _isSet(24);
  }
  
  /**
   * Refuses values below 0 before storing; 0, which is also the default, is accepted.
   */
  public void setCredCacheSize(int value)
    throws InvalidAttributeValueException
  {
    LegalChecks.checkMin("CredCacheSize", value, 0);
    
    int oldVal = this._CredCacheSize;
    this._CredCacheSize = value;
    _postSet(24, oldVal, value);
  }
  
  public int getCredCacheMinViableTTL()
  {
    return this._CredCacheMinViableTTL;
  }
  
  public boolean isCredCacheMinViableTTLSet()
  {
    return _isSet(25);
  }
  
  /**
   * Minimum 0, checked before the field changes; the default set in _initializeProperty is 20.
   */
  public void setCredCacheMinViableTTL(int value)
    throws InvalidAttributeValueException
  {
    LegalChecks.checkMin("CredCacheMinViableTTL", value, 0);
    
    int oldVal = this._CredCacheMinViableTTL;
    this._CredCacheMinViableTTL = value;
    _postSet(25, oldVal, value);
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
  
  /**
   * Tries to restore the default locally first: for an index this class handles, such as 7,
   * _initializeProperty resets _IssuerURI to "" and the set flag is cleared here; for an index it
   * does not handle, such as 0, it returns false and the parent class performs the unset.
   */
  protected void _unSet(int idx)
  {
    if (!_initializeProperty(idx)) {
      super._unSet(idx);
    } else {
      _markSet(idx, false);
    }
  }
  
  /**
   * Installs the subclass Helper bound to this bean, so name lookups, diffs, updates and copies
   * include the SAML properties.
   */
  protected AbstractDescriptorBeanHelper _createHelper()
  {
    return new Helper(this);
  }
  
  public boolean _isAnythingSet()
  {
    return super._isAnythingSet();
  }
  
  // Resets one property to its default, or all of them (falling through every case) when idx is -1.
  private boolean _initializeProperty(int idx)
  {
    // A non-negative index means reset only that property and return as soon as its case has run.
    boolean initOne = idx > -1;
    if (!initOne) {
      // Case 23 is the first label in the switch, so starting there with initOne false falls
      // through every case and resets all properties in one pass.
      idx = 23;
    }
    try
    {
      switch (idx)
      {
      case 23: 
        this._AssertionConfiguration = new Properties();
        if (initOne) {
          return true;
        }
      case 16: 
        // The default URI list is produced by splitting a single string supplied by
        // SAMLCredentialMapperImpl into an array.
        this._AssertionRetrievalURIs = StringHelper.split(SAMLCredentialMapperImpl.defaultAssertionRetrievalURIs());
        if (initOne) {
          return true;
        }
      case 18: 
        this._AssertionStoreClassName = "";
        if (initOne) {
          return true;
        }
      case 19: 
        this._AssertionStoreProperties = new Properties();
        if (initOne) {
          return true;
        }
      case 25: 
        // Default minimum viable TTL for the credential cache is 20, while the cache size default
        // of 0 follows.
        this._CredCacheMinViableTTL = 20;
        if (initOne) {
          return true;
        }
      case 24: 
        this._CredCacheSize = 0;
        if (initOne) {
          return true;
        }
      case 21: 
        this._DefaultPostForm = "";
        if (initOne) {
          return true;
        }
      case 10: 
        // Default time to live is 120, which satisfies the 0 minimum enforced by
        // setDefaultTimeToLive.
        this._DefaultTimeToLive = 120;
        if (initOne) {
          return true;
        }
      case 11: 
        this._DefaultTimeToLiveDelta = 0;
        if (initOne) {
          return true;
        }
      case 3: 
        this._Description = "WebLogic SAML Credential Mapping Provider. Supports Security Assertion Markup Language v1.1.";
        if (initOne) {
          return true;
        }
      case 15: 
        this._IntersiteTransferURIs = StringHelper.split(SAMLCredentialMapperImpl.defaultIntersiteTransferURIs());
        if (initOne) {
          return true;
        }
      case 7: 
        this._IssuerURI = "";
        if (initOne) {
          return true;
        }
      case 22: 
        this._MinimumParserPoolSize = 5;
        if (initOne) {
          return true;
        }
      case 6: 
        // Name defaults to "SAMLCredentialMapper", the value a copy keeps when Name is excluded or
        // unset on its source.
        this._Name = "SAMLCredentialMapper";
        if (initOne) {
          return true;
        }
      case 8: 
        this._NameMapperClassName = "";
        if (initOne) {
          return true;
        }
      case 9: 
        this._NameQualifier = "";
        if (initOne) {
          return true;
        }
      case 2: 
        this._ProviderClassName = "weblogic.security.providers.saml.SAMLCredentialMapperProviderImpl";
        if (initOne) {
          return true;
        }
      case 5: 
        // Realm has no default object; it is reset to null.
        this._Realm = null;
        if (initOne) {
          return true;
        }
      case 14: 
        this._SourceIdBase64 = "";
        if (initOne) {
          return true;
        }
      case 13: 
        this._SourceIdHex = "";
        if (initOne) {
          return true;
        }
      case 12: 
        this._SourceSiteURL = "";
        if (initOne) {
          return true;
        }
      case 4: 
        this._Version = "1.0";
        if (initOne) {
          return true;
        }
      case 17: 
        this._ArtifactEnabled = false;
        if (initOne) {
          return true;
        }
      case 20: 
        this._PostEnabled = false;
        if (initOne) {
          return true;
        }
      }
    }
    catch (RuntimeException e)
    {
      // Runtime exceptions from the defaults are rethrown unchanged.
      throw e;
    }
    catch (Exception e)
    {
      // Any checked exception is converted into an AssertionError that carries the original as its
      // cause.
      throw ((Error)new AssertionError("Impossible Exception").initCause(e));
    }
    // With a single index, reaching this line means no case matched, so false tells _unSet to
    // defer to the parent; a full reset with -1 returns true.
    return !initOne;
  }
  
  /**
   * Per-bean helper that keeps a reference to the bean it serves and handles indexes 2 to 25
   * before deferring to the parent helper for everything else.
   */
  protected static class Helper
    extends CredentialMapperMBeanImpl.Helper
  {
    private SAMLCredentialMapperMBeanImpl bean;
    
    protected Helper(SAMLCredentialMapperMBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }
    
    /**
     * Index to property name, the inverse of getPropertyIndex; any index not listed, for example
     * 0, is resolved by the parent helper.
     */
    public String getPropertyName(int propIndex)
    {
      switch (propIndex)
      {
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
        return "IssuerURI";
      case 8: 
        return "NameMapperClassName";
      case 9: 
        return "NameQualifier";
      case 10: 
        return "DefaultTimeToLive";
      case 11: 
        return "DefaultTimeToLiveDelta";
      case 12: 
        return "SourceSiteURL";
      case 13: 
        return "SourceIdHex";
      case 14: 
        return "SourceIdBase64";
      case 15: 
        return "IntersiteTransferURIs";
      case 16: 
        return "AssertionRetrievalURIs";
      case 17: 
        return "ArtifactEnabled";
      case 18: 
        return "AssertionStoreClassName";
      case 19: 
        return "AssertionStoreProperties";
      case 20: 
        return "PostEnabled";
      case 21: 
        return "DefaultPostForm";
      case 22: 
        return "MinimumParserPoolSize";
      case 23: 
        return "AssertionConfiguration";
      case 24: 
        return "CredCacheSize";
      case 25: 
        return "CredCacheMinViableTTL";
      }
      return super.getPropertyName(propIndex);
    }
    
    /**
     * Matching is exact and case-sensitive, so "issuerURI" is not recognized here and goes to the
     * parent helper, while "IssuerURI" yields 7.
     */
    public int getPropertyIndex(String propName)
    {
      if (propName.equals("AssertionConfiguration")) {
        return 23;
      }
      if (propName.equals("AssertionRetrievalURIs")) {
        return 16;
      }
      if (propName.equals("AssertionStoreClassName")) {
        return 18;
      }
      if (propName.equals("AssertionStoreProperties")) {
        return 19;
      }
      if (propName.equals("CredCacheMinViableTTL")) {
        return 25;
      }
      if (propName.equals("CredCacheSize")) {
        return 24;
      }
      if (propName.equals("DefaultPostForm")) {
        return 21;
      }
      if (propName.equals("DefaultTimeToLive")) {
        return 10;
      }
      if (propName.equals("DefaultTimeToLiveDelta")) {
        return 11;
      }
      if (propName.equals("Description")) {
        return 3;
      }
      if (propName.equals("IntersiteTransferURIs")) {
        return 15;
      }
      if (propName.equals("IssuerURI")) {
        return 7;
      }
      if (propName.equals("MinimumParserPoolSize")) {
        return 22;
      }
      if (propName.equals("Name")) {
        return 6;
      }
      if (propName.equals("NameMapperClassName")) {
        return 8;
      }
      if (propName.equals("NameQualifier")) {
        return 9;
      }
      if (propName.equals("ProviderClassName")) {
        return 2;
      }
      if (propName.equals("Realm")) {
        return 5;
      }
      if (propName.equals("SourceIdBase64")) {
        return 14;
      }
      if (propName.equals("SourceIdHex")) {
        return 13;
      }
      if (propName.equals("SourceSiteURL")) {
        return 12;
      }
      if (propName.equals("Version")) {
        return 4;
      }
      if (propName.equals("ArtifactEnabled")) {
        return 17;
      }
      if (propName.equals("PostEnabled")) {
        return 20;
      }
      return super.getPropertyIndex(propName);
    }
    
    /**
     * The list handed to CombinedIterator is empty, so the returned iterator yields no child
     * beans.
     */
    public Iterator getChildren()
    {
      ArrayList iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }
    
    /**
     * Runs the parent comparison first and then compares this bean with the other bean property by
     * property, passing a fixed boolean flag for each. Description, ProviderClassName, Realm,
     * SourceIdHex, SourceIdBase64 and Version are not compared here. The cast assumes the other
     * bean is of this class, and because the catch takes every Exception, even a
     * ClassCastException surfaces as an AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean other)
    {
      try
      {
        super.computeDiff(other);
        SAMLCredentialMapperMBeanImpl otherTyped = (SAMLCredentialMapperMBeanImpl)other;
        computeDiff("AssertionConfiguration", this.bean.getAssertionConfiguration(), otherTyped.getAssertionConfiguration(), true);
        computeDiff("AssertionRetrievalURIs", this.bean.getAssertionRetrievalURIs(), otherTyped.getAssertionRetrievalURIs(), false);
        computeDiff("AssertionStoreClassName", this.bean.getAssertionStoreClassName(), otherTyped.getAssertionStoreClassName(), false);
        computeDiff("AssertionStoreProperties", this.bean.getAssertionStoreProperties(), otherTyped.getAssertionStoreProperties(), false);
        computeDiff("CredCacheMinViableTTL", this.bean.getCredCacheMinViableTTL(), otherTyped.getCredCacheMinViableTTL(), true);
        computeDiff("CredCacheSize", this.bean.getCredCacheSize(), otherTyped.getCredCacheSize(), true);
        computeDiff("DefaultPostForm", this.bean.getDefaultPostForm(), otherTyped.getDefaultPostForm(), true);
        computeDiff("DefaultTimeToLive", this.bean.getDefaultTimeToLive(), otherTyped.getDefaultTimeToLive(), true);
        computeDiff("DefaultTimeToLiveDelta", this.bean.getDefaultTimeToLiveDelta(), otherTyped.getDefaultTimeToLiveDelta(), true);
        computeDiff("IntersiteTransferURIs", this.bean.getIntersiteTransferURIs(), otherTyped.getIntersiteTransferURIs(), false);
        computeDiff("IssuerURI", this.bean.getIssuerURI(), otherTyped.getIssuerURI(), true);
        computeDiff("MinimumParserPoolSize", this.bean.getMinimumParserPoolSize(), otherTyped.getMinimumParserPoolSize(), false);
        computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
        computeDiff("NameMapperClassName", this.bean.getNameMapperClassName(), otherTyped.getNameMapperClassName(), true);
        computeDiff("NameQualifier", this.bean.getNameQualifier(), otherTyped.getNameQualifier(), true);
        computeDiff("SourceSiteURL", this.bean.getSourceSiteURL(), otherTyped.getSourceSiteURL(), true);
        computeDiff("ArtifactEnabled", this.bean.isArtifactEnabled(), otherTyped.isArtifactEnabled(), true);
        computeDiff("PostEnabled", this.bean.isPostEnabled(), otherTyped.isPostEnabled(), true);
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }
    
    /**
     * Copies one changed property from the proposed bean onto the original. The original's own
     * setter is used, so validation such as the 0 minimum and _postSet still apply. Each branch
     * then calls _conditionalUnset with the update's unset flag and that property's index.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try
      {
        SAMLCredentialMapperMBeanImpl original = (SAMLCredentialMapperMBeanImpl)event.getSourceBean();
        SAMLCredentialMapperMBeanImpl proposed = (SAMLCredentialMapperMBeanImpl)event.getProposedBean();
        String prop = update.getPropertyName();
        update.getUpdateType();
        // Derived updates are skipped entirely; only updates made to the property directly are
        // applied.
        if (update.isDerivedUpdate()) {
          return;
        }
        if (prop.equals("AssertionConfiguration"))
        {
          // The proposed Properties is cloned so the original bean does not share a mutable object
          // with the proposed bean; the URI arrays in other branches are passed without cloning.
          original.setAssertionConfiguration((Properties)proposed.getAssertionConfiguration().clone());
          // Called after the value is in place, with index 23 matching AssertionConfiguration in
          // _initializeProperty and _isSet.
          original._conditionalUnset(update.isUnsetUpdate(), 23);
        }
        else if (prop.equals("AssertionRetrievalURIs"))
        {
          original.setAssertionRetrievalURIs(proposed.getAssertionRetrievalURIs());
          original._conditionalUnset(update.isUnsetUpdate(), 16);
        }
        else if (prop.equals("AssertionStoreClassName"))
        {
          original.setAssertionStoreClassName(proposed.getAssertionStoreClassName());
          original._conditionalUnset(update.isUnsetUpdate(), 18);
        }
        else if (prop.equals("AssertionStoreProperties"))
        {
          original.setAssertionStoreProperties((Properties)proposed.getAssertionStoreProperties().clone());
          original._conditionalUnset(update.isUnsetUpdate(), 19);
        }
        else if (prop.equals("CredCacheMinViableTTL"))
        {
          original.setCredCacheMinViableTTL(proposed.getCredCacheMinViableTTL());
          original._conditionalUnset(update.isUnsetUpdate(), 25);
        }
        else if (prop.equals("CredCacheSize"))
        {
          original.setCredCacheSize(proposed.getCredCacheSize());
          original._conditionalUnset(update.isUnsetUpdate(), 24);
        }
        else if (prop.equals("DefaultPostForm"))
        {
          original.setDefaultPostForm(proposed.getDefaultPostForm());
          original._conditionalUnset(update.isUnsetUpdate(), 21);
        }
        else if (prop.equals("DefaultTimeToLive"))
        {
          original.setDefaultTimeToLive(proposed.getDefaultTimeToLive());
          original._conditionalUnset(update.isUnsetUpdate(), 10);
        }
        else if (prop.equals("DefaultTimeToLiveDelta"))
        {
          original.setDefaultTimeToLiveDelta(proposed.getDefaultTimeToLiveDelta());
          original._conditionalUnset(update.isUnsetUpdate(), 11);
        }
        else if (!prop.equals("Description"))
        {
          if (prop.equals("IntersiteTransferURIs"))
          {
            original.setIntersiteTransferURIs(proposed.getIntersiteTransferURIs());
            original._conditionalUnset(update.isUnsetUpdate(), 15);
          }
          else if (prop.equals("IssuerURI"))
          {
            original.setIssuerURI(proposed.getIssuerURI());
            original._conditionalUnset(update.isUnsetUpdate(), 7);
          }
          else if (prop.equals("MinimumParserPoolSize"))
          {
            original.setMinimumParserPoolSize(proposed.getMinimumParserPoolSize());
            original._conditionalUnset(update.isUnsetUpdate(), 22);
          }
          else if (prop.equals("Name"))
          {
            original.setName(proposed.getName());
            original._conditionalUnset(update.isUnsetUpdate(), 6);
          }
          else if (prop.equals("NameMapperClassName"))
          {
            original.setNameMapperClassName(proposed.getNameMapperClassName());
            original._conditionalUnset(update.isUnsetUpdate(), 8);
          }
          else if (prop.equals("NameQualifier"))
          {
            original.setNameQualifier(proposed.getNameQualifier());
            original._conditionalUnset(update.isUnsetUpdate(), 9);
          }
          else if (!prop.equals("ProviderClassName"))
          {
            if (!prop.equals("Realm"))
            {
              if (!prop.equals("SourceIdBase64"))
              {
                if (!prop.equals("SourceIdHex"))
                {
                  if (prop.equals("SourceSiteURL"))
                  {
                    original.setSourceSiteURL(proposed.getSourceSiteURL());
                    original._conditionalUnset(update.isUnsetUpdate(), 12);
                  }
                  else if (!prop.equals("Version"))
                  {
                    if (prop.equals("ArtifactEnabled"))
                    {
                      original.setArtifactEnabled(proposed.isArtifactEnabled());
                      original._conditionalUnset(update.isUnsetUpdate(), 17);
                    }
                    else if (prop.equals("PostEnabled"))
                    {
                      original.setPostEnabled(proposed.isPostEnabled());
                      original._conditionalUnset(update.isUnsetUpdate(), 20);
                    }
                    else
                    {
                      // Only names this class does not know reach the parent helper, for example
                      // properties of the generic credential mapper.
                      super.applyPropertyUpdate(event, update);
                    }
                  }
                }
              }
            }
          }
        }
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }
    
    /**
     * Runs the parent copy first, then copies each property that is set on the source bean and not
     * named in excludeProps; a null excludeProps excludes nothing. For example, with excludeProps
     * ["Name"] and Name set, the copy keeps whatever Name it already had.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps)
    {
      try
      {
        SAMLCredentialMapperMBeanImpl copy = (SAMLCredentialMapperMBeanImpl)initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        if (((excludeProps == null) || (!excludeProps.contains("AssertionConfiguration"))) && (this.bean.isAssertionConfigurationSet())) {
          // Properties values are passed by reference, so the copy and the source share the same
          // Properties object.
          copy.setAssertionConfiguration(this.bean.getAssertionConfiguration());
        }
        if (((excludeProps == null) || (!excludeProps.contains("AssertionRetrievalURIs"))) && (this.bean.isAssertionRetrievalURIsSet()))
        {
          Object uris = this.bean.getAssertionRetrievalURIs();
          // The URI array is cloned before reaching the copy's setter, so later changes to one
          // bean's array do not show in the other.
          copy.setAssertionRetrievalURIs(uris == null ? null : ((String[])uris).clone());
        }
        if (((excludeProps == null) || (!excludeProps.contains("AssertionStoreClassName"))) && (this.bean.isAssertionStoreClassNameSet())) {
          copy.setAssertionStoreClassName(this.bean.getAssertionStoreClassName());
        }
        if (((excludeProps == null) || (!excludeProps.contains("AssertionStoreProperties"))) && (this.bean.isAssertionStorePropertiesSet())) {
          copy.setAssertionStoreProperties(this.bean.getAssertionStoreProperties());
        }
        if (((excludeProps == null) || (!excludeProps.contains("CredCacheMinViableTTL"))) && (this.bean.isCredCacheMinViableTTLSet())) {
          copy.setCredCacheMinViableTTL(this.bean.getCredCacheMinViableTTL());
        }
        if (((excludeProps == null) || (!excludeProps.contains("CredCacheSize"))) && (this.bean.isCredCacheSizeSet())) {
          copy.setCredCacheSize(this.bean.getCredCacheSize());
        }
        if (((excludeProps == null) || (!excludeProps.contains("DefaultPostForm"))) && (this.bean.isDefaultPostFormSet())) {
          copy.setDefaultPostForm(this.bean.getDefaultPostForm());
        }
        if (((excludeProps == null) || (!excludeProps.contains("DefaultTimeToLive"))) && (this.bean.isDefaultTimeToLiveSet())) {
          copy.setDefaultTimeToLive(this.bean.getDefaultTimeToLive());
        }
        if (((excludeProps == null) || (!excludeProps.contains("DefaultTimeToLiveDelta"))) && (this.bean.isDefaultTimeToLiveDeltaSet())) {
          copy.setDefaultTimeToLiveDelta(this.bean.getDefaultTimeToLiveDelta());
        }
        if (((excludeProps == null) || (!excludeProps.contains("IntersiteTransferURIs"))) && (this.bean.isIntersiteTransferURIsSet()))
        {
          Object uris = this.bean.getIntersiteTransferURIs();
          copy.setIntersiteTransferURIs(uris == null ? null : ((String[])uris).clone());
        }
        if (((excludeProps == null) || (!excludeProps.contains("IssuerURI"))) && (this.bean.isIssuerURISet())) {
          copy.setIssuerURI(this.bean.getIssuerURI());
        }
        if (((excludeProps == null) || (!excludeProps.contains("MinimumParserPoolSize"))) && (this.bean.isMinimumParserPoolSizeSet())) {
          copy.setMinimumParserPoolSize(this.bean.getMinimumParserPoolSize());
        }
        if (((excludeProps == null) || (!excludeProps.contains("Name"))) && (this.bean.isNameSet())) {
          copy.setName(this.bean.getName());
        }
        if (((excludeProps == null) || (!excludeProps.contains("NameMapperClassName"))) && (this.bean.isNameMapperClassNameSet())) {
          copy.setNameMapperClassName(this.bean.getNameMapperClassName());
        }
        if (((excludeProps == null) || (!excludeProps.contains("NameQualifier"))) && (this.bean.isNameQualifierSet())) {
          copy.setNameQualifier(this.bean.getNameQualifier());
        }
        if (((excludeProps == null) || (!excludeProps.contains("SourceSiteURL"))) && (this.bean.isSourceSiteURLSet())) {
          copy.setSourceSiteURL(this.bean.getSourceSiteURL());
        }
        if (((excludeProps == null) || (!excludeProps.contains("ArtifactEnabled"))) && (this.bean.isArtifactEnabledSet())) {
          copy.setArtifactEnabled(this.bean.isArtifactEnabled());
        }
        if (((excludeProps == null) || (!excludeProps.contains("PostEnabled"))) && (this.bean.isPostEnabledSet())) {
          copy.setPostEnabled(this.bean.isPostEnabled());
        }
        return copy;
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }
  }
  
  /**
   * Creates a new SchemaHelper on every call, unlike _getSchemaHelper2, which returns the shared
   * static instance.
   */
  public Munger.SchemaHelper _getSchemaHelper()
  {
    return new SchemaHelper();
  }
  
  /**
   * Index to XML element name for the bean's serialized form. Names do not always follow plain
   * hyphenation: SourceSiteURL maps to "source-siteurl" and CredCacheMinViableTTL to
   * "cred-cache-min-viablettl". Unknown indexes go to the parent.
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
    case 7: 
      return "issuer-uri";
    case 8: 
      return "name-mapper-class-name";
    case 9: 
      return "name-qualifier";
    case 10: 
      return "default-time-to-live";
    case 11: 
      return "default-time-to-live-delta";
    case 12: 
      return "source-siteurl";
    case 13: 
      return "source-id-hex";
    case 14: 
      return "source-id-base64";
    case 15: 
      return "intersite-transfer-uri";
    case 16: 
      return "assertion-retrieval-uri";
    case 17: 
      return "artifact-enabled";
    case 18: 
      return "assertion-store-class-name";
    case 19: 
      return "assertion-store-properties";
    case 20: 
      return "post-enabled";
    case 21: 
      return "default-post-form";
    case 22: 
      return "minimum-parser-pool-size";
    case 23: 
      return "assertion-configuration";
    case 24: 
      return "cred-cache-size";
    case 25: 
      return "cred-cache-min-viablettl";
    }
    return super._getElementName(propIndex);
  }
  
  /**
   * Schema document location used for this bean's XML form, paired with the target namespace
   * below.
   */
  protected String getSchemaLocation()
  {
    return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
  }
  
  protected String getTargetNamespace()
  {
    return "http://www.bea.com/ns/weblogic/90/security/wls";
  }
  
  /**
   * Element-name lookup used through the Munger.SchemaHelper interface.
   */
  public static class SchemaHelper
    extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // Switching on length first limits the string comparisons to names of that length. For
      // example "issuer-uri" has 10 characters and needs one equals call to yield 7, while
      // "default-time-to-live-delta", at 26, may need three. A name of a listed length that
      // matches nothing breaks out and reaches the parent.
      switch (elementName.length())
      {
      case 4: 
        if (elementName.equals("name")) {
          return 6;
        }
        break;
      case 5: 
        if (elementName.equals("realm")) {
          return 5;
        }
        break;
      case 7: 
        if (elementName.equals("version")) {
          return 4;
        }
        break;
      case 10: 
        if (elementName.equals("issuer-uri")) {
          return 7;
        }
        break;
      case 11: 
        if (elementName.equals("description")) {
          return 3;
        }
        break;
      case 12: 
        if (elementName.equals("post-enabled")) {
          return 20;
        }
        break;
      case 13: 
        if (elementName.equals("source-id-hex")) {
          return 13;
        }
        break;
      case 14: 
        if (elementName.equals("name-qualifier")) {
          return 9;
        }
        if (elementName.equals("source-siteurl")) {
          return 12;
        }
        break;
      case 15: 
        if (elementName.equals("cred-cache-size")) {
          return 24;
        }
        break;
      case 16: 
        if (elementName.equals("source-id-base64")) {
          return 14;
        }
        if (elementName.equals("artifact-enabled")) {
          return 17;
        }
        break;
      case 17: 
        if (elementName.equals("default-post-form")) {
          return 21;
        }
        break;
      case 19: 
        if (elementName.equals("provider-class-name")) {
          return 2;
        }
        break;
      case 20: 
        if (elementName.equals("default-time-to-live")) {
          return 10;
        }
        break;
      case 22: 
        if (elementName.equals("intersite-transfer-uri")) {
          return 15;
        }
        if (elementName.equals("name-mapper-class-name")) {
          return 8;
        }
        break;
      case 23: 
        if (elementName.equals("assertion-configuration")) {
          return 23;
        }
        if (elementName.equals("assertion-retrieval-uri")) {
          return 16;
        }
        break;
      case 24: 
        if (elementName.equals("cred-cache-min-viablettl")) {
          return 25;
        }
        if (elementName.equals("minimum-parser-pool-size")) {
          return 22;
        }
        break;
      case 26: 
        if (elementName.equals("assertion-store-class-name")) {
          return 18;
        }
        if (elementName.equals("assertion-store-properties")) {
          return 19;
        }
        if (elementName.equals("default-time-to-live-delta")) {
          return 11;
        }
        break;
      }
      return super.getPropertyIndex(elementName);
    }
    
    /**
     * Only indexes 15 and 16, the two URI lists, are repeated elements; every other index listed
     * here, including 0 and 1, is answered false without asking the parent.
     */
    public boolean isArray(int propIndex)
    {
      switch (propIndex)
      {
      case 10: 
        return false;
      case 11: 
        return false;
      case 0: 
        return false;
      case 1: 
        return false;
      case 3: 
        return false;
      case 21: 
        return false;
      case 6: 
        return false;
      case 18: 
        return false;
      case 4: 
        return false;
      case 9: 
        return false;
      case 12: 
        return false;
      case 13: 
        return false;
      case 14: 
        return false;
      case 7: 
        return false;
      case 2: 
        return false;
      case 5: 
        return false;
      case 19: 
        return false;
      case 24: 
        return false;
      case 25: 
        return false;
      case 17: 
        return false;
      case 20: 
        return false;
      case 22: 
        return false;
      case 8: 
        return false;
      case 23: 
        return false;
      case 15: 
        return true;
      case 16: 
        return true;
      }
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
  
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
  {
    return _schemaHelper;
  }
  
  /**
   * Element-name mapping exposed as weblogic.descriptor.internal.SchemaHelper, with the same
   * element names and indexes as SchemaHelper so both paths parse the same XML.
   */
  public static class SchemaHelper2
    extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    /**
     * Same length-first lookup as SchemaHelper.getPropertyIndex; the two tables must stay
     * identical or the two schema paths would map an element to different properties.
     */
    public int getPropertyIndex(String elementName)
    {
      switch (elementName.length())
      {
      case 4: 
        if (elementName.equals("name")) {
          return 6;
        }
        break;
      case 5: 
        if (elementName.equals("realm")) {
          return 5;
        }
        break;
      case 7: 
        if (elementName.equals("version")) {
          return 4;
        }
        break;
      case 10: 
        if (elementName.equals("issuer-uri")) {
          return 7;
        }
        break;
      case 11: 
        if (elementName.equals("description")) {
          return 3;
        }
        break;
      case 12: 
        if (elementName.equals("post-enabled")) {
          return 20;
        }
        break;
      case 13: 
        if (elementName.equals("source-id-hex")) {
          return 13;
        }
        break;
      case 14: 
        if (elementName.equals("name-qualifier")) {
          return 9;
        }
        if (elementName.equals("source-siteurl")) {
          return 12;
        }
        break;
      case 15: 
        if (elementName.equals("cred-cache-size")) {
          return 24;
        }
        break;
      case 16: 
        if (elementName.equals("source-id-base64")) {
          return 14;
        }
        if (elementName.equals("artifact-enabled")) {
          return 17;
        }
        break;
      case 17: 
        if (elementName.equals("default-post-form")) {
          return 21;
        }
        break;
      case 19: 
        if (elementName.equals("provider-class-name")) {
          return 2;
        }
        break;
      case 20: 
        if (elementName.equals("default-time-to-live")) {
          return 10;
        }
        break;
      case 22: 
        if (elementName.equals("intersite-transfer-uri")) {
          return 15;
        }
        if (elementName.equals("name-mapper-class-name")) {
          return 8;
        }
        break;
      case 23: 
        if (elementName.equals("assertion-configuration")) {
          return 23;
        }
        if (elementName.equals("assertion-retrieval-uri")) {
          return 16;
        }
        break;
      case 24: 
        if (elementName.equals("cred-cache-min-viablettl")) {
          return 25;
        }
        if (elementName.equals("minimum-parser-pool-size")) {
          return 22;
        }
        break;
      case 26: 
        if (elementName.equals("assertion-store-class-name")) {
          return 18;
        }
        if (elementName.equals("assertion-store-properties")) {
          return 19;
        }
        if (elementName.equals("default-time-to-live-delta")) {
          return 11;
        }
        break;
      }
      return super.getPropertyIndex(elementName);
    }
    
    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
    {
      return super.getSchemaHelper(propIndex);
    }
    
    /**
     * Name of the outermost XML element for this bean type.
     */
    public String getRootElementName()
    {
      return "saml-credential-mapperm";
    }
    
    /**
     * Must return the same names as _getElementName in the outer class, index for index.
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
      case 7: 
        return "issuer-uri";
      case 8: 
        return "name-mapper-class-name";
      case 9: 
        return "name-qualifier";
      case 10: 
        return "default-time-to-live";
      case 11: 
        return "default-time-to-live-delta";
      case 12: 
        return "source-siteurl";
      case 13: 
        return "source-id-hex";
      case 14: 
        return "source-id-base64";
      case 15: 
        return "intersite-transfer-uri";
      case 16: 
        return "assertion-retrieval-uri";
      case 17: 
        return "artifact-enabled";
      case 18: 
        return "assertion-store-class-name";
      case 19: 
        return "assertion-store-properties";
      case 20: 
        return "post-enabled";
      case 21: 
        return "default-post-form";
      case 22: 
        return "minimum-parser-pool-size";
      case 23: 
        return "assertion-configuration";
      case 24: 
        return "cred-cache-size";
      case 25: 
        return "cred-cache-min-viablettl";
      }
      return super.getElementName(propIndex);
    }
    
    /**
     * Unlike SchemaHelper.isArray, only 15 and 16 are answered here; every other index, including
     * 0 and 1, is left to the parent.
     */
    public boolean isArray(int propIndex)
    {
      switch (propIndex)
      {
      case 15: 
        return true;
      case 16: 
        return true;
      }
      return super.isArray(propIndex);
    }
    
    public boolean isBean(int propIndex)
    {
      return super.isBean(propIndex);
    }
  }
  
  /**
   * Fully qualified name of the management interface this bean implements, returned as a string
   * rather than taken from a class reference.
   */
  public String wls_getInterfaceClassName()
  {
    return "weblogic.security.providers.saml.SAMLCredentialMapperMBean";
  }
}
