/*
 * Configuration bean for a credential mapper that links initiator and resource pairs to keystore
 * key-pair and certificate aliases. Mapping, cursor, keystore-alias and import/export calls are
 * passed to a PKICredentialMapperImpl customizer, which each constructor builds around this bean.
 * Settings such as keystore type, provider, file, pass phrase and import/export metadata are
 * stored as descriptor properties, each with a fixed integer index. That index must match across
 * the _isSet checks, _postSet calls, _initializeProperty defaults and the element-name and
 * property-name tables. The nested Helper diffs, applies updates to and copies the tracked
 * properties, while SchemaHelper and SchemaHelper2 translate XML element names to those indexes.
 */
package weblogic.security.providers.credentials;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.security.cert.Certificate;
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
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.CredentialMapperMBeanImpl;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

/**
 * Descriptor bean whose simple getters read local fields and whose operation methods forward to
 * the customizer; property indexes 2 through 17 are handled here, and lower or unknown indexes
 * fall back to CredentialMapperMBeanImpl.
 */
public class PKICredentialMapperMBeanImpl extends CredentialMapperMBeanImpl implements PKICredentialMapperMBean, Serializable
{
  private String _Description;
  private String _KeyStoreFileName;
  private String _KeyStorePassPhrase;
  /**
   * Only copies of this array leave the bean: the getter returns a clone, and the setter passes
   * the previous array to _clearArray before storing a clone of the new one.
   */
  private byte[] _KeyStorePassPhraseEncrypted;
  private String _KeyStoreProvider;
  private String _KeyStoreType;
  private String _Name;
  private String _ProviderClassName;
  /**
   * Written by setRealm and reset to null by _initializeProperty, while getRealm reads the realm
   * from the customizer rather than from this field.
   */
  private RealmMBean _Realm;
  private String[] _SupportedExportConstraints;
  private String[] _SupportedExportFormats;
  private String[] _SupportedImportConstraints;
  private String[] _SupportedImportFormats;
  private boolean _UseInitiatorGroupNames;
  private boolean _UseResourceHierarchy;
  private String _Version;
  /**
   * Created in each constructor around a RequiredModelMBeanWrapper of this bean; every method that
   * forwards to it rethrows a checked MBeanException as UndeclaredThrowableException.
   */
  private PKICredentialMapperImpl _customizer;

  /**
   * The interface method declares only NotFoundException, so a checked MBeanException from the
   * customizer cannot pass through as it is; it is wrapped with its cause kept, while
   * NotFoundException propagates unchanged.
   */
  public String getKeystoreAlias(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String credType)
    throws NotFoundException
  {
    try
    {
      return this._customizer.getKeystoreAlias(initiatorName, resourceName, useInitiatorGroupName, credAction, credType);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getProviderClassName()
  {
    return this._ProviderClassName;
  }

  public String[] getSupportedExportFormats()
  {
    return this._SupportedExportFormats;
  }

  public String[] getSupportedImportFormats()
  {
    return this._SupportedImportFormats;
  }

  /**
   * The cursor methods identify a cursor by name and ask the customizer about it;
   * InvalidCursorException from the customizer propagates unchanged, and only MBeanException is
   * wrapped.
   */
  public boolean haveCurrent(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.haveCurrent(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * Index 2 is ProviderClassName in _getElementName, Helper.getPropertyName and
   * _initializeProperty, so the flag checked here belongs to that property.
   */
  public boolean isProviderClassNameSet()
  {
    return _isSet(2);
  }

  public boolean isSupportedExportFormatsSet()
  {
    return _isSet(9);
  }

  public boolean isSupportedImportFormatsSet()
  {
    return _isSet(7);
  }

  /**
   * The password array is handed to the customizer as it is, with no copy made and no clearing
   * done here.
   */
  public void setKeypairCredential(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String keyAlias, char[] password)
    throws CreateException
  {
    try
    {
      this._customizer.setKeypairCredential(initiatorName, resourceName, useInitiatorGroupName, credAction, keyAlias, password);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setProviderClassName(String providerClassName)
    throws InvalidAttributeValueException
  {
    String _oldVal = null;

    // The value stored is whatever LegalHelper.checkClassName returns for the argument, not the
    // raw argument, so the class-name check runs before the field changes.
    providerClassName = LegalHelper.checkClassName(providerClassName);
    _oldVal = this._ProviderClassName;
    this._ProviderClassName = providerClassName;
  }

  public void setSupportedExportFormats(String[] formats)
    throws InvalidAttributeValueException
  {
    // A null argument becomes an empty array, so the getter returns an empty array rather than
    // null after a null is set.
    if (null == formats)
      formats = new String[0];
    // Each element is checked before assignment, so an array holding a null element is checked
    // before it can replace the stored one; the array itself is stored without copying.
    _getHelper()._ensureNonNullElements(formats);

    this._SupportedExportFormats = formats;
  }

  public void setSupportedImportFormats(String[] formats)
    throws InvalidAttributeValueException
  {
    // Same handling as the export formats: null becomes an empty array, and the elements are
    // checked before the array is stored uncopied.
    if (null == formats)
      formats = new String[0];
    _getHelper()._ensureNonNullElements(formats);

    this._SupportedImportFormats = formats;
  }

  public void advance(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      this._customizer.advance(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * Returns the customizer's initiator name for the named cursor; getCurrentCredAction,
   * getCurrentCredential and getCurrentResourceId read other values for the same cursor.
   */
  public String getCurrentInitiatorName(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.getCurrentInitiatorName(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getDescription()
  {
    return this._Description;
  }

  public String[] getSupportedExportConstraints()
  {
    return this._SupportedExportConstraints;
  }

  public String[] getSupportedImportConstraints()
  {
    return this._SupportedImportConstraints;
  }

  public boolean isDescriptionSet()
  {
    return _isSet(3);
  }

  public boolean isSupportedExportConstraintsSet()
  {
    return _isSet(10);
  }

  public boolean isSupportedImportConstraintsSet()
  {
    return _isSet(8);
  }

  public void setCertificateCredential(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String certAlias)
    throws CreateException
  {
    try
    {
      this._customizer.setCertificateCredential(initiatorName, resourceName, useInitiatorGroupName, credAction, certAlias);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setDescription(String description)
    throws InvalidAttributeValueException
  {
    String _oldVal = null;

    _oldVal = this._Description;
    this._Description = description;
  }

  public void setSupportedExportConstraints(String[] constraints)
    throws InvalidAttributeValueException
  {
    // Null becomes an empty array before the element check, as in the format setters.
    if (null == constraints)
      constraints = new String[0];
    _getHelper()._ensureNonNullElements(constraints);

    this._SupportedExportConstraints = constraints;
  }

  public void setSupportedImportConstraints(String[] constraints)
    throws InvalidAttributeValueException
  {
    if (null == constraints)
      constraints = new String[0];
    _getHelper()._ensureNonNullElements(constraints);

    this._SupportedImportConstraints = constraints;
  }

  /**
   * Passes the cursor name to the customizer's close; as with the other cursor calls,
   * InvalidCursorException propagates and MBeanException is wrapped.
   */
  public void close(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      this._customizer.close(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * Format, path and options go to the customizer unchanged; InvalidParameterException and
   * ErrorCollectionException come back to the caller as declared.
   */
  public void exportData(String format, String path, Properties options)
    throws InvalidParameterException, ErrorCollectionException
  {
    try
    {
      this._customizer.exportData(format, path, options);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getVersion()
  {
    return this._Version;
  }

  public void importData(String format, String path, Properties options)
    throws InvalidParameterException, ErrorCollectionException
  {
    try
    {
      this._customizer.importData(format, path, options);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * The customizer decides whether the current initiator of the named cursor is a user name; the
   * result is returned without change.
   */
  public boolean isInitiatorUserName(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.isInitiatorUserName(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public boolean isVersionSet()
  {
    return _isSet(4);
  }

  /**
   * The five arguments match those of getKeystoreAlias, so a mapping is removed by the same key
   * that looks it up.
   */
  public void removePKICredentialMapping(String initiatorName, String resourceName, boolean useInitiatorGroupName, String credAction, String credType)
    throws NotFoundException
  {
    try
    {
      this._customizer.removePKICredentialMapping(initiatorName, resourceName, useInitiatorGroupName, credAction, credType);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setVersion(String version)
    throws InvalidAttributeValueException
  {
    String _oldVal = null;

    _oldVal = this._Version;
    this._Version = version;
  }

  public String getCurrentCredAction(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.getCurrentCredAction(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public RealmMBean getRealm()
  {
    // Reads the realm through the customizer, so the value does not depend on the _Realm field
    // that setRealm writes.
    return this._customizer.getRealm();
  }

  public boolean isRealmSet()
  {
    return _isSet(5);
  }

  public void setRealm(RealmMBean realm)
    throws InvalidAttributeValueException
  {
    RealmMBean _oldVal = null;

    _oldVal = this._Realm;
    this._Realm = realm;
  }

  public String getCurrentCredential(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.getCurrentCredential(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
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
   * Both patterns are passed through unchanged, and the customizer's string result is returned as
   * it is.
   */
  public String listMappings(String initiatorPattern, String resourcePattern)
  {
    try
    {
      return this._customizer.listMappings(initiatorPattern, resourcePattern);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setName(String name)
    throws InvalidAttributeValueException
  {
    // Surrounding whitespace is trimmed before storing, so " PKICredentialMapper " is stored as
    // "PKICredentialMapper"; null stays null.
    name = name == null ? null : name.trim();
    String _oldVal = null;

    _oldVal = this._Name;
    this._Name = name;
    // Index 6 ties this change to the Name entries in the name tables and in Helper's diff, update
    // and copy code.
    _postSet(6, _oldVal, name);
  }

  public String getCurrentResourceId(String cursorName)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.getCurrentResourceId(cursorName);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getKeyStoreType()
  {
    return this._KeyStoreType;
  }

  public boolean isKeyStoreTypeSet()
  {
    return _isSet(11);
  }

  /**
   * maxToReturn is not checked here; the customizer receives it as given, together with both
   * patterns.
   */
  public String listMappingsByPattern(String initiatorPattern, int maxToReturn, String resourcePattern)
  {
    try
    {
      return this._customizer.listMappingsByPattern(initiatorPattern, maxToReturn, resourcePattern);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * Returns the customizer's alias list; NotFoundException propagates, and MBeanException is
   * wrapped as in the other forwarding methods.
   */
  public String[] listAllCertEntryAliases()
    throws NotFoundException
  {
    try
    {
      return this._customizer.listAllCertEntryAliases();
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setKeyStoreType(String type)
    throws InvalidAttributeValueException
  {
    String _oldVal = null;

    _oldVal = this._KeyStoreType;
    this._KeyStoreType = type;
    // Reported under index 11, whose default in _initializeProperty is "JKS".
    _postSet(11, _oldVal, type);
  }

  public String getKeyStoreProvider()
  {
    return this._KeyStoreProvider;
  }

  public boolean isKeyStoreProviderSet()
  {
    return _isSet(12);
  }

  public String[] listAllKeypairEntryAliases()
    throws NotFoundException
  {
    try
    {
      return this._customizer.listAllKeypairEntryAliases();
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * Looks up the certificate stored under the given alias through the customizer;
   * NotFoundException propagates.
   */
  public Certificate getCertificate(String keyAlias)
    throws NotFoundException
  {
    try
    {
      return this._customizer.getCertificate(keyAlias);
    }
    catch (MBeanException e)
    {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setKeyStoreProvider(String provider)
    throws InvalidAttributeValueException
  {
    String _oldVal = null;

    _oldVal = this._KeyStoreProvider;
    this._KeyStoreProvider = provider;
    _postSet(12, _oldVal, provider);
  }

  public String getKeyStoreFileName()
  {
    return this._KeyStoreFileName;
  }

  public boolean isKeyStoreFileNameSet()
  {
    return _isSet(13);
  }

  public void setKeyStoreFileName(String fileName)
    throws InvalidAttributeValueException
  {
    String _oldVal = null;

    _oldVal = this._KeyStoreFileName;
    this._KeyStoreFileName = fileName;
    _postSet(13, _oldVal, fileName);
  }

  /**
   * Decrypts the cloned encrypted bytes under the property name "KeyStorePassPhrase"; with no
   * encrypted bytes it returns null, and the _KeyStorePassPhrase field is never read.
   */
  public String getKeyStorePassPhrase()
  {
    byte[] bEncrypted = getKeyStorePassPhraseEncrypted();
    return bEncrypted == null ? null : _decrypt("KeyStorePassPhrase", bEncrypted);
  }

  public boolean isKeyStorePassPhraseSet()
  {
    return _isSet(14);
  }

  public void setKeyStorePassPhrase(String passPhrase)
    throws InvalidAttributeValueException
  {
    // Encrypting first means the bytes reaching the encrypted setter are already encrypted, so the
    // production-mode clear-text check there lets them through; null clears the stored pass
    // phrase.
    setKeyStorePassPhraseEncrypted(passPhrase == null ? null : _encrypt("KeyStorePassPhrase", passPhrase));
  }

  public boolean isUseResourceHierarchy()
  {
    return this._UseResourceHierarchy;
  }

  public boolean isUseResourceHierarchySet()
  {
    return _isSet(15);
  }

  /**
   * Defaults to true through _initializeProperty case 15; the change is reported under index 15.
   */
  public void setUseResourceHierarchy(boolean useResourceHierarchy)
    throws InvalidAttributeValueException
  {
    boolean _oldVal = false;

    _oldVal = this._UseResourceHierarchy;
    this._UseResourceHierarchy = useResourceHierarchy;
    _postSet(15, _oldVal, useResourceHierarchy);
  }

  public boolean isUseInitiatorGroupNames()
  {
    return this._UseInitiatorGroupNames;
  }

  public boolean isUseInitiatorGroupNamesSet()
  {
    return _isSet(16);
  }

  /**
   * Defaults to true through _initializeProperty case 16; the change is reported under index 16.
   */
  public void setUseInitiatorGroupNames(boolean useInitiatorGroupNames)
    throws InvalidAttributeValueException
  {
    boolean _oldVal = false;

    _oldVal = this._UseInitiatorGroupNames;
    this._UseInitiatorGroupNames = useInitiatorGroupNames;
    _postSet(16, _oldVal, useInitiatorGroupNames);
  }

  public byte[] getKeyStorePassPhraseEncrypted()
  {
    // Returning a clone keeps callers from changing the stored bytes through the returned array.
    return ((this._getHelper()._cloneArray(this._KeyStorePassPhraseEncrypted)));
  }

  public String getKeyStorePassPhraseEncryptedAsString()
  {
    byte[] result = getKeyStorePassPhraseEncrypted();
    // Builds the string with the platform default charset, the same charset
    // setKeyStorePassPhraseEncryptedAsString uses through getBytes, so the two round-trip on one
    // JVM.
    return (result == null ? null : new String(result));
  }

  public boolean isKeyStorePassPhraseEncryptedSet()
  {
    return _isSet(17);
  }

  public void setKeyStorePassPhraseEncryptedAsString(String encrypted)
  {
    // RuntimeExceptions such as the production-mode IllegalArgumentException are rethrown
    // unchanged, and any other exception is wrapped in UndeclaredThrowableException.
    try {
      byte[] bytes = (encrypted == null ? null : encrypted.getBytes() );
      setKeyStorePassPhraseEncrypted(bytes);
    } catch (Exception e) {
      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new UndeclaredThrowableException(e);
    }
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

  public void setKeyStorePassPhraseEncrypted(byte[] encrypted)
  {
    byte[] _oldVal = null;

    _oldVal = this._KeyStorePassPhraseEncrypted;

    // The check runs before any field changes, so a rejected clear-text value leaves the stored
    // bytes as they were; null is allowed even in production mode and clears the value.
    if ((_isProductionModeEnabled()) && (encrypted != null) && (!_isEncrypted(encrypted))) {
      throw new IllegalArgumentException("In production mode, it's not allowed to set a clear text value to the property: KeyStorePassPhraseEncrypted of PKICredentialMapperMBean");
    }

    _getHelper()._clearArray(this._KeyStorePassPhraseEncrypted);
    // A clone is stored, so later changes to the caller's array do not affect the bean.
    this._KeyStorePassPhraseEncrypted = _getHelper()._cloneArray(encrypted);

    _postSet(17, _oldVal, encrypted);
  }

  /**
   * Resets a property to its default: if _initializeProperty restores a default for idx it returns
   * true and only the set flag is cleared; for indexes it doesn't handle, such as 0 or 1, the
   * superclass does the reset.
   */
  protected void _unSet(int idx)
  {
    if (!_initializeProperty(idx))
      super._unSet(idx);
    else
      _markSet(idx, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * Steps run in this order: parent bean, root-bean setup, customizer creation, then defaults. The
   * defaults are applied last, once the customizer exists. A checked exception from the customizer
   * constructor is wrapped, and a RuntimeException is rethrown unchanged.
   */
  public PKICredentialMapperMBeanImpl(DescriptorBean parent, int propIndex)
  {
    super(parent, propIndex);
    _initializeRootBean(getDescriptor());
    try {
      this._customizer = new PKICredentialMapperImpl(new RequiredModelMBeanWrapper(this));
    }
    catch (Exception e)
    {
      if ((e instanceof RuntimeException)) throw ((RuntimeException)e); throw new UndeclaredThrowableException(e);
    }
    _initializeProperty(-1);
  }

  /**
   * Same construction as the parent-taking constructor, minus the parent and property index passed
   * to super.
   */
  public PKICredentialMapperMBeanImpl() {
    _initializeRootBean(getDescriptor());
    try {
      this._customizer = new PKICredentialMapperImpl(new RequiredModelMBeanWrapper(this));
    }
    catch (Exception e) {
      if ((e instanceof RuntimeException)) throw ((RuntimeException)e); throw new UndeclaredThrowableException(e);
    }
    _initializeProperty(-1);
  }

  // Restores the default of the given property, or of all properties when idx is -1.
  private boolean _initializeProperty(int idx) {
    // With idx -1, initOne is false and the switch starts at case 3, falling through every case
    // without returning, so all defaults are written and the method returns true. With idx 11,
    // only KeyStoreType is set to "JKS" and it returns true. An index with no case here, such as
    // 0, reaches default and returns false.
    boolean initOne = idx > -1;
    if (!initOne)
      idx = 3;
    try
    {
      // Each case must end with "if (initOne) return true" so a single-property reset stops after
      // its own field, and any new property needs a case in this chain so the -1 pass still
      // reaches every field.
      switch (idx) { case 3:
        this._Description = "PKI Credential Mapping Provider";
        if (initOne) return true;
      case 13:
        this._KeyStoreFileName = "";
        if (initOne) return true;
      case 14:
        this._KeyStorePassPhrase = "";
        if (initOne) return true;
      case 17:
        // Resetting this index sets the field to null directly, without _clearArray and without
        // the clone logic of the setter.
        this._KeyStorePassPhraseEncrypted = null;
        if (initOne) return true;
      case 12:
        this._KeyStoreProvider = "";
        if (initOne) return true;
      case 11:
        this._KeyStoreType = "JKS";
        if (initOne) return true;
      case 6:
        this._Name = "PKICredentialMapper";
        if (initOne) return true;
      case 2:
        this._ProviderClassName = "weblogic.security.providers.credentials.PKICredentialMapperProviderImpl";
        if (initOne) return true;
      case 5:
        this._Realm = null;
        if (initOne) return true;
      case 10:
        this._SupportedExportConstraints = StringHelper.split("passwords");
        if (initOne) return true;
      case 9:
        this._SupportedExportFormats = StringHelper.split("PKICreds");
        if (initOne) return true;
      case 8:
        this._SupportedImportConstraints = StringHelper.split("");
        if (initOne) return true;
      case 7:
        this._SupportedImportFormats = StringHelper.split("PKICreds");
        if (initOne) return true;
      case 4:
        this._Version = "1.0";
        if (initOne) return true;
      case 16:
        this._UseInitiatorGroupNames = true;
        if (initOne) return true;
      case 15:
        this._UseResourceHierarchy = true;
        if (initOne) return true;
        break;
      default:
        break;
      }

      // Only the full initialization reaches here with a result of true; a single index gets here
      // only through the default branch, and then false tells _unSet to defer to the superclass.
      if (!initOne) return true;
      return false;
    }
    catch (RuntimeException e) { throw e; } catch (Exception e) {
      // Nothing in the try block throws a checked exception, so any that did would be treated as
      // an impossible state and raised as an AssertionError with the cause attached.
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper()
  {
    // A new SchemaHelper is created on every call, while _getSchemaHelper2 returns one shared
    // static SchemaHelper2.
    return new SchemaHelper();
  }
  /**
   * Maps property indexes 2 to 17 to their XML element names; these must match the names
   * SchemaHelper and SchemaHelper2 map back to indexes, and other indexes go to the superclass.
   */
  public String _getElementName(int propIndex) {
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
    case 7:
      return "supported-import-format";
    case 8:
      return "supported-import-constraint";
    case 9:
      return "supported-export-format";
    case 10:
      return "supported-export-constraint";
    case 11:
      return "key-store-type";
    case 12:
      return "key-store-provider";
    case 13:
      return "key-store-file-name";
    case 14:
      return "key-store-pass-phrase";
    case 15:
      return "use-resource-hierarchy";
    case 16:
      return "use-initiator-group-names";
    case 17:
      return "key-store-pass-phrase-encrypted"; }

    return super._getElementName(propIndex);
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
   * Schema helper for the Munger interface; isArray gives array shape per index and
   * getPropertyIndex does the reverse of _getElementName.
   */
  public static class SchemaHelper extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    public boolean isArray(int propIndex)
    {
      // Indexes 7 to 10 are the four String[] properties and 17 is the byte[] pass phrase, so
      // those report true; other indexes up to 17 report false, and higher ones go to the
      // superclass.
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
        return true;
      case 8:
        return true;
      case 9:
        return true;
      case 10:
        return true;
      case 11:
        return false;
      case 12:
        return false;
      case 13:
        return false;
      case 14:
        return false;
      case 15:
        return false;
      case 16:
        return false;
      case 17:
        return true;
      }

      return super.isArray(propIndex);
    }

    public boolean isBean(int propIndex)
    {
      // No property of this bean is a nested bean, so every index falls to the superclass.
      switch (propIndex)
      {
      }

      return super.isBean(propIndex);
    }

    public Munger.SchemaHelper getSchemaHelper(int propIndex)
    {
      switch (propIndex)
      {
      }

      return super.getSchemaHelper(propIndex);
    }

    public int getPropertyIndex(String elementName)
    {
      // Switching on length first means only the names of that length are compared; "realm" has
      // length 5 and returns 5, and a name whose length has no case, or has no match, falls to the
      // superclass. A null name throws NullPointerException here.
      int length = elementName.length();

      switch (length) {
      case 4:
        if (elementName.equals("name")) return 6; break;
      case 5:
        if (elementName.equals("realm")) return 5; break;
      case 7:
        if (elementName.equals("version")) return 4; break;
      case 11:
        if (elementName.equals("description")) return 3; break;
      case 14:
        if (elementName.equals("key-store-type")) return 11; break;
      case 18:
        if (elementName.equals("key-store-provider")) return 12; break;
      case 19:
        // Both "key-store-file-name" and "provider-class-name" are 19 characters long, so this
        // case tests both of them.
        if (elementName.equals("key-store-file-name")) return 13; if (elementName.equals("provider-class-name")) return 2; break;
      case 21:
        if (elementName.equals("key-store-pass-phrase")) return 14; break;
      case 22:
        if (elementName.equals("use-resource-hierarchy")) return 15; break;
      case 23:
        if (elementName.equals("supported-export-format")) return 9; if (elementName.equals("supported-import-format")) return 7; break;
      case 25:
        if (elementName.equals("use-initiator-group-names")) return 16; break;
      case 27:
        if (elementName.equals("supported-export-constraint")) return 10; if (elementName.equals("supported-import-constraint")) return 8; break;
      case 31:
        if (elementName.equals("key-store-pass-phrase-encrypted")) return 17; break;
      }return super.getPropertyIndex(elementName);
    }
  }

  /**
   * Helper tied to one bean instance; its name tables, diff, update and copy code use the same
   * indexes as the bean.
   */
  protected static class Helper extends CredentialMapperMBeanImpl.Helper
  {
    private PKICredentialMapperMBeanImpl bean;

    protected Helper(PKICredentialMapperMBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    /**
     * Returns the property name used by the bean accessors, such as "KeyStoreType" for 11; other
     * indexes go to the superclass.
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
        return "SupportedImportFormats";
      case 8:
        return "SupportedImportConstraints";
      case 9:
        return "SupportedExportFormats";
      case 10:
        return "SupportedExportConstraints";
      case 11:
        return "KeyStoreType";
      case 12:
        return "KeyStoreProvider";
      case 13:
        return "KeyStoreFileName";
      case 14:
        return "KeyStorePassPhrase";
      case 15:
        return "UseResourceHierarchy";
      case 16:
        return "UseInitiatorGroupNames";
      case 17:
        return "KeyStorePassPhraseEncrypted"; }

      return super.getPropertyName(propIndex);
    }

    /**
     * Reverse of getPropertyName, found by checking each name in turn; an unmatched name goes to
     * the superclass.
     */
    public int getPropertyIndex(String propName)
    {
      if (propName.equals("Description")) return 3;
      if (propName.equals("KeyStoreFileName")) return 13;
      if (propName.equals("KeyStorePassPhrase")) return 14;
      if (propName.equals("KeyStorePassPhraseEncrypted")) return 17;
      if (propName.equals("KeyStoreProvider")) return 12;
      if (propName.equals("KeyStoreType")) return 11;
      if (propName.equals("Name")) return 6;
      if (propName.equals("ProviderClassName")) return 2;
      if (propName.equals("Realm")) return 5;
      if (propName.equals("SupportedExportConstraints")) return 10;
      if (propName.equals("SupportedExportFormats")) return 9;
      if (propName.equals("SupportedImportConstraints")) return 8;
      if (propName.equals("SupportedImportFormats")) return 7;
      if (propName.equals("Version")) return 4;
      if (propName.equals("UseInitiatorGroupNames")) return 16;
      if (propName.equals("UseResourceHierarchy")) return 15;
      return super.getPropertyIndex(propName);
    }

    public Iterator getChildren()
    {
      // The list stays empty, so the iterator yields no child beans.
      List iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }

    /**
     * Only seven properties are compared here after the superclass diff: keystore file name,
     * encrypted pass phrase, provider, type, Name and the two boolean flags.
     */
    protected void computeDiff(AbstractDescriptorBean other)
    {
      try {
        super.computeDiff(other);

        // If other is not this class, the ClassCastException is caught below and raised as an
        // AssertionError, since the catch takes every Exception.
        PKICredentialMapperMBeanImpl otherTyped = (PKICredentialMapperMBeanImpl)other;

        computeDiff("KeyStoreFileName", this.bean.getKeyStoreFileName(), otherTyped.getKeyStoreFileName(), false);

        // Compares the cloned byte arrays from the getter for both beans.
        computeDiff("KeyStorePassPhraseEncrypted", this.bean.getKeyStorePassPhraseEncrypted(), otherTyped.getKeyStorePassPhraseEncrypted(), false);

        computeDiff("KeyStoreProvider", this.bean.getKeyStoreProvider(), otherTyped.getKeyStoreProvider(), false);

        computeDiff("KeyStoreType", this.bean.getKeyStoreType(), otherTyped.getKeyStoreType(), false);

        computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);

        computeDiff("UseInitiatorGroupNames", this.bean.isUseInitiatorGroupNames(), otherTyped.isUseInitiatorGroupNames(), false);

        computeDiff("UseResourceHierarchy", this.bean.isUseResourceHierarchy(), otherTyped.isUseResourceHierarchy(), false);
      }
      catch (Exception e)
      {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try {
        PKICredentialMapperMBeanImpl original = (PKICredentialMapperMBeanImpl)event.getSourceBean();
        PKICredentialMapperMBeanImpl proposed = (PKICredentialMapperMBeanImpl)event.getProposedBean();
        String prop = update.getPropertyName();
        update.getUpdateType();
        // A derived update makes the method return before any property is looked at.
        boolean derived = update.isDerivedUpdate();

        if (derived)
          return;
        // Description and the later empty branches, such as ProviderClassName, Realm and Version,
        // are left unapplied on purpose, so those changes don't reach the original bean.
        if (prop.equals("Description")) return;
        if (prop.equals("KeyStoreFileName"))
        {
          // Copies the proposed value with the setter, then passes _conditionalUnset the unset
          // flag of the update and index 13; the other applied properties follow the same
          // set-then-unset order with their own index.
          original.setKeyStoreFileName(proposed.getKeyStoreFileName());
          original._conditionalUnset(update.isUnsetUpdate(), 13);
        }
        else if (prop.equals("KeyStorePassPhrase"));
        else if (prop.equals("KeyStorePassPhraseEncrypted"))
        {
          // Goes through the setter, so the production-mode clear-text check and the
          // clear-and-clone of the stored array apply to updates as well.
          original.setKeyStorePassPhraseEncrypted(proposed.getKeyStorePassPhraseEncrypted());
          original._conditionalUnset(update.isUnsetUpdate(), 17);
        }
        else if (prop.equals("KeyStoreProvider"))
        {
          original.setKeyStoreProvider(proposed.getKeyStoreProvider());
          original._conditionalUnset(update.isUnsetUpdate(), 12);
        }
        else if (prop.equals("KeyStoreType"))
        {
          original.setKeyStoreType(proposed.getKeyStoreType());
          original._conditionalUnset(update.isUnsetUpdate(), 11);
        }
        else if (prop.equals("Name"))
        {
          original.setName(proposed.getName());
          original._conditionalUnset(update.isUnsetUpdate(), 6);
        }
        else if (prop.equals("ProviderClassName"));
        else if (prop.equals("Realm"));
        else if (prop.equals("SupportedExportConstraints"));
        else if (prop.equals("SupportedExportFormats"));
        else if (prop.equals("SupportedImportConstraints"));
        else if (prop.equals("SupportedImportFormats"));
        else if (prop.equals("Version"));
        else if (prop.equals("UseInitiatorGroupNames"))
        {
          original.setUseInitiatorGroupNames(proposed.isUseInitiatorGroupNames());
          original._conditionalUnset(update.isUnsetUpdate(), 16);
        }
        else if (prop.equals("UseResourceHierarchy"))
        {
          original.setUseResourceHierarchy(proposed.isUseResourceHierarchy());
          original._conditionalUnset(update.isUnsetUpdate(), 15);
        } else {
          // Property names not listed here go to the superclass.
          super.applyPropertyUpdate(event, update);
        }
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    /**
     * Fills in the copy after the superclass's copy step: each of the seven properties is copied
     * only when it is set on the source and its name is not in excludeProps, with a null list
     * excluding nothing.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        PKICredentialMapperMBeanImpl copy = (PKICredentialMapperMBeanImpl)initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        if (((excludeProps == null) || (!excludeProps.contains("KeyStoreFileName"))) && 
          (this.bean.isKeyStoreFileNameSet())) {
          copy.setKeyStoreFileName(this.bean.getKeyStoreFileName());
        }

        if (((excludeProps == null) || (!excludeProps.contains("KeyStorePassPhraseEncrypted"))) && 
          (this.bean.isKeyStorePassPhraseEncryptedSet())) {
          Object o = this.bean.getKeyStorePassPhraseEncrypted();
          // The getter already returns a clone, and the setter clones again, so the copy never
          // shares an array with the source.
          copy.setKeyStorePassPhraseEncrypted( o==null? null: ((byte[]) o).clone());
        }

        if (((excludeProps == null) || (!excludeProps.contains("KeyStoreProvider"))) && 
          (this.bean.isKeyStoreProviderSet())) {
          copy.setKeyStoreProvider(this.bean.getKeyStoreProvider());
        }

        if (((excludeProps == null) || (!excludeProps.contains("KeyStoreType"))) && 
          (this.bean.isKeyStoreTypeSet())) {
          copy.setKeyStoreType(this.bean.getKeyStoreType());
        }

        if (((excludeProps == null) || (!excludeProps.contains("Name"))) && 
          (this.bean.isNameSet())) {
          copy.setName(this.bean.getName());
        }

        if (((excludeProps == null) || (!excludeProps.contains("UseInitiatorGroupNames"))) && 
          (this.bean.isUseInitiatorGroupNamesSet())) {
          copy.setUseInitiatorGroupNames(this.bean.isUseInitiatorGroupNames());
        }

        if (((excludeProps == null) || (!excludeProps.contains("UseResourceHierarchy"))) && 
          (this.bean.isUseResourceHierarchySet())) {
          copy.setUseResourceHierarchy(this.bean.isUseResourceHierarchy());
        }

        return copy;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
  }

  /**
   * Schema helper for the descriptor SchemaHelper interface; one static instance is shared through
   * _getSchemaHelper2.
   */
  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper
  {
    public boolean isArray(int propIndex)
    {
      // Only indexes 7 to 10 are handled here; 17 and all other indexes are passed to
      // super.isArray.
      switch (propIndex)
      {
      case 7:
        return true;
      case 8:
        return true;
      case 9:
        return true;
      case 10:
        return true;
      }

      return super.isArray(propIndex);
    }

    public boolean isBean(int propIndex)
    {
      switch (propIndex)
      {
      }

      return super.isBean(propIndex);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
    {
      switch (propIndex)
      {
      }

      return super.getSchemaHelper(propIndex);
    }

    public int getPropertyIndex(String elementName)
    {
      // Same length-first lookup as SchemaHelper.getPropertyIndex; the two tables must stay
      // identical for the two helpers to resolve names the same way.
      int length = elementName.length();

      switch (length) {
      case 4:
        if (elementName.equals("name")) return 6; break;
      case 5:
        if (elementName.equals("realm")) return 5; break;
      case 7:
        if (elementName.equals("version")) return 4; break;
      case 11:
        if (elementName.equals("description")) return 3; break;
      case 14:
        if (elementName.equals("key-store-type")) return 11; break;
      case 18:
        if (elementName.equals("key-store-provider")) return 12; break;
      case 19:
        if (elementName.equals("key-store-file-name")) return 13; if (elementName.equals("provider-class-name")) return 2; break;
      case 21:
        if (elementName.equals("key-store-pass-phrase")) return 14; break;
      case 22:
        if (elementName.equals("use-resource-hierarchy")) return 15; break;
      case 23:
        if (elementName.equals("supported-export-format")) return 9; if (elementName.equals("supported-import-format")) return 7; break;
      case 25:
        if (elementName.equals("use-initiator-group-names")) return 16; break;
      case 27:
        if (elementName.equals("supported-export-constraint")) return 10; if (elementName.equals("supported-import-constraint")) return 8; break;
      case 31:
        if (elementName.equals("key-store-pass-phrase-encrypted")) return 17; break;
      }return super.getPropertyIndex(elementName);
    }

    public String getRootElementName()
    {
      // Name of the root XML element returned to callers of this schema helper.
      return "pki-credential-mapperm";
    }
    /**
     * Same index-to-element table as _getElementName; unknown indexes go to the superclass.
     */
    public String getElementName(int propIndex) {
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
      case 7:
        return "supported-import-format";
      case 8:
        return "supported-import-constraint";
      case 9:
        return "supported-export-format";
      case 10:
        return "supported-export-constraint";
      case 11:
        return "key-store-type";
      case 12:
        return "key-store-provider";
      case 13:
        return "key-store-file-name";
      case 14:
        return "key-store-pass-phrase";
      case 15:
        return "use-resource-hierarchy";
      case 16:
        return "use-initiator-group-names";
      case 17:
        return "key-store-pass-phrase-encrypted"; }

      return super.getElementName(propIndex);
    }
  }

  /**
   * Created once when the class loads and returned by every _getSchemaHelper2 call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
  {
    return _schemaHelper;
  }

  public String wls_getInterfaceClassName()
  {
    // Fully qualified name of the management interface this bean implements, returned as a
    // constant string.
    return "weblogic.security.providers.credentials.PKICredentialMapperMBean";
  }
}
