/*
 * Holds the configuration of a SAML credential mapping provider as a descriptor bean and forwards
 * its relying-party and certificate registry operations to a customizer object. Each local
 * property has an integer index from 2 to 21, and that index is used for set-state tracking
 * (_isSet, _postSet, _unSet), for default values in _initializeProperty, and for name and XML
 * element lookups in the nested helpers. The constructors initialize the root bean, build the
 * customizer around a model MBean wrapper of this bean, and only then load all defaults. The
 * signing key pass phrase is kept only in encrypted bytes, and the clear-text accessors encrypt
 * and decrypt on each call. The Helper class computes diffs, applies update events and copies
 * beans, while the two schema helpers map XML element names to property indexes.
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
import weblogic.management.security.credentials.CredentialMapperMBeanImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.saml.registry.SAMLRelyingParty;
import weblogic.utils.collections.CombinedIterator;

/**
 * Property indexes 2 to 21 are fixed by this class, and the same number must be used in every
 * switch and lookup below for a property to round-trip through set-state tracking, diffs and XML.
 */
public class SAMLCredentialMapperV2MBeanImpl extends CredentialMapperMBeanImpl implements SAMLCredentialMapperV2MBean, Serializable
{
  /**
   * Backing fields for the bean properties; none has an initializer because
   * _initializeProperty(-1) in the constructors assigns every default.
   */
  private int _CredCacheMinViableTTL;
  private int _CredCacheSize;
  private int _DefaultTimeToLive;
  private int _DefaultTimeToLiveDelta;
  private String _Description;
  private String _IssuerURI;
  private int _MinimumParserPoolSize;
  private String _Name;
  private String _NameMapperClassName;
  private String _NameQualifier;
  private String _ProviderClassName;
  private RealmMBean _Realm;
  private String _SigningKeyAlias;
  private String _SigningKeyPassPhrase;
  /**
   * Encrypted pass phrase bytes; the getter and setter clone on the way out and in, so no caller
   * shares this array.
   */
  private byte[] _SigningKeyPassPhraseEncrypted;
  private String[] _SupportedExportConstraints;
  private String[] _SupportedExportFormats;
  private String[] _SupportedImportConstraints;
  private String[] _SupportedImportFormats;
  private String _Version;
  /**
   * Target of every registry, cursor and certificate operation, and also the source of getRealm.
   */
  private SAMLCredentialMapperV2Impl _customizer;

  public SAMLCredentialMapperV2MBeanImpl()
  {
    // The root bean must be initialized before the customizer is created, because the customizer
    // receives a wrapper around this bean.
    this._initializeRootBean(getDescriptor());
    try
    {
      // Any exception from creating the customizer aborts construction, so a built bean always has
      // a non-null customizer.
      this._customizer = new SAMLCredentialMapperV2Impl(new RequiredModelMBeanWrapper(this));
    } catch (Exception e) {
      // Unchecked exceptions pass through unchanged; checked ones are wrapped because the
      // constructor declares none.
      if ((e instanceof RuntimeException))
        throw ((RuntimeException)e);
      throw new UndeclaredThrowableException(e);
    }
    // An index of -1 makes _initializeProperty fall through every case, so all 20 local properties
    // get their defaults here.
    _initializeProperty(-1);
  }

  /**
   * After the superclass takes dbArg and mode, this follows the same steps as
   * the no-argument constructor.
   */
  public SAMLCredentialMapperV2MBeanImpl(DescriptorBean dbArg, int mode)
  {
    super(dbArg, mode);
    this._initializeRootBean(getDescriptor());
    try
    {
      this._customizer = new SAMLCredentialMapperV2Impl(new RequiredModelMBeanWrapper(this));
    } catch (Exception e) {
      if ((e instanceof RuntimeException))
        throw ((RuntimeException)e);
      throw new UndeclaredThrowableException(e);
    }
    _initializeProperty(-1);
  }

  /**
   * MBeanException is not declared by this method, so the customizer's MBeanException is rethrown
   * wrapped in UndeclaredThrowableException; InvalidCursorException passes through unchanged.
   */
  public String getCurrentName(String cursor)
    throws InvalidCursorException
  {
    try
    {
      return this._customizer.getCurrentName(cursor);
    } catch (MBeanException e) {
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
   * Returns the customizer's answer for the given cursor; MBeanException is wrapped the same way
   * as in getCurrentName.
   */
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

  /**
   * Index 2 is the ProviderClassName slot in the Helper and schema mappings.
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
   * The result is a String produced by the customizer for the wildcard and limit given; only
   * MBeanException is wrapped, and the declared cursor and parameter exceptions propagate.
   */
  public String listRelyingParties(String partnerIdWildcard, int maxToReturn)
    throws InvalidCursorException, InvalidParameterException
  {
    try
    {
      return this._customizer.listRelyingParties(partnerIdWildcard, maxToReturn); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setProviderClassName(String value) throws InvalidAttributeValueException
  {
    // The value from checkClassName replaces the argument, so the stored value is whatever that
    // check returns, and an illegal name throws before the field changes.
    value = LegalHelper.checkClassName(value);
    this._ProviderClassName = value;
  }

  public void setSupportedExportFormats(String[] value)
    throws InvalidAttributeValueException
  {
    // A null argument becomes an empty array; a non-null array with a null element is rejected by
    // the helper before the field is assigned, and the array is stored as passed.
    value = value == null ? new String[0] : value;
    _getHelper()._ensureNonNullElements(value);
    this._SupportedExportFormats = value;
  }

  public void setSupportedImportFormats(String[] value)
    throws InvalidAttributeValueException
  {
    value = value == null ? new String[0] : value;
    _getHelper()._ensureNonNullElements(value);
    this._SupportedImportFormats = value;
  }

  /**
   * Forwards to the customizer with the same exception wrapping as the other cursor calls.
   */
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

  public boolean relyingPartyExists(String partnerId)
    throws InvalidParameterException
  {
    try
    {
      // Both MBeanException and NotFoundException are wrapped, since this method only declares
      // InvalidParameterException.
      return this._customizer.relyingPartyExists(partnerId); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e); } catch (NotFoundException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setDescription(String value)
    throws InvalidAttributeValueException
  {
    this._Description = value;
  }

  public void setSupportedExportConstraints(String[] value)
    throws InvalidAttributeValueException
  {
    // Same rule as the import and export format setters: null becomes an empty array and null
    // elements are rejected.
    value = value == null ? new String[0] : value;
    _getHelper()._ensureNonNullElements(value);
    this._SupportedExportConstraints = value;
  }

  public void setSupportedImportConstraints(String[] value)
    throws InvalidAttributeValueException
  {
    value = value == null ? new String[0] : value;
    _getHelper()._ensureNonNullElements(value);
    this._SupportedImportConstraints = value;
  }

  /**
   * Forwards the cursor to the customizer; only MBeanException is wrapped.
   */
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

  public void exportData(String format, String fileName, Properties constraints)
    throws InvalidParameterException, ErrorCollectionException
  {
    try
    {
      // The format, file name and constraints go to the customizer unchanged;
      // InvalidParameterException and ErrorCollectionException reach the caller as thrown.
      this._customizer.exportData(format, fileName, constraints); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public SAMLRelyingParty getRelyingParty(String partnerId)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // NotFoundException and InvalidParameterException are declared here and propagate; only
      // MBeanException is wrapped.
      return this._customizer.getRelyingParty(partnerId); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getVersion()
  {
    return this._Version;
  }

  public void importData(String format, String fileName, Properties constraints)
    throws InvalidParameterException, ErrorCollectionException
  {
    try
    {
      // Mirrors exportData: the customizer does the work and only MBeanException is wrapped.
      this._customizer.importData(format, fileName, constraints); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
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

  public void addRelyingParty(SAMLRelyingParty party)
    throws InvalidParameterException, CreateException
  {
    try
    {
      // AlreadyExistsException is wrapped in UndeclaredThrowableException because only
      // InvalidParameterException and CreateException are declared.
      this._customizer.addRelyingParty(party); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e); } catch (AlreadyExistsException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getIssuerURI()
  {
    return this._IssuerURI;
  }

  public RealmMBean getRealm()
  {
    // The value comes from the customizer, not from the _Realm field that setRealm assigns.
    return this._customizer.getRealm();
  }

  public boolean isIssuerURISet()
  {
    return _isSet(11);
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

  public void registerCertificate(String alias, String certificateFile)
    throws AlreadyExistsException, InvalidParameterException
  {
    try
    {
      // AlreadyExistsException is declared here, so unlike addRelyingParty it reaches the caller
      // directly.
      this._customizer.registerCertificate(alias, certificateFile); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setIssuerURI(String value)
    throws InvalidAttributeValueException
  {
    // The previous value is captured first so _postSet can report the change for index 11.
    String _oldVal = this._IssuerURI;
    this._IssuerURI = value;
    _postSet(11, _oldVal, value);
  }

  public void updateRelyingParty(SAMLRelyingParty party)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // Only MBeanException is wrapped; a missing party surfaces as NotFoundException.
      this._customizer.updateRelyingParty(party); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getNameQualifier()
  {
    return this._NameQualifier;
  }

  public boolean isNameQualifierSet()
  {
    return _isSet(12);
  }

  public void removeRelyingParty(String partnerId)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // Forwards the partner id; only MBeanException is wrapped.
      this._customizer.removeRelyingParty(partnerId); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setName(String value)
    throws InvalidAttributeValueException
  {
    // Leading and trailing whitespace is removed before storing, so "  mapper1 " becomes
    // "mapper1"; null is kept as null.
    value = value == null ? null : value.trim();

    String _oldVal = this._Name;
    this._Name = value;
    _postSet(6, _oldVal, value);
  }

  public void unregisterCertificate(String alias)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // Forwards the alias; only MBeanException is wrapped.
      this._customizer.unregisterCertificate(alias); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String listCertificates(String aliasWildcard, int maxToReturn)
    throws InvalidCursorException, InvalidParameterException
  {
    try
    {
      // Same contract as listRelyingParties but for certificate aliases.
      return this._customizer.listCertificates(aliasWildcard, maxToReturn); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public SAMLRelyingParty newRelyingParty()
  {
    try
    {
      // The new party object comes from the customizer.
      return this._customizer.newRelyingParty(); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setNameQualifier(String value)
    throws InvalidAttributeValueException
  {
    String _oldVal = this._NameQualifier;
    this._NameQualifier = value;
    _postSet(12, _oldVal, value);
  }

  public X509Certificate getCertificate(String alias)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // The certificate comes from the customizer; NotFoundException and InvalidParameterException
      // propagate.
      return this._customizer.getCertificate(alias); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getSigningKeyAlias()
  {
    return this._SigningKeyAlias;
  }

  public boolean isSigningKeyAliasSet()
  {
    return _isSet(13);
  }

  public boolean certificateExists(String alias)
    throws InvalidParameterException
  {
    try
    {
      // Only MBeanException is wrapped; the boolean comes from the customizer.
      return this._customizer.certificateExists(alias); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setSigningKeyAlias(String value)
    throws InvalidAttributeValueException
  {
    String _oldVal = this._SigningKeyAlias;
    this._SigningKeyAlias = value;
    _postSet(13, _oldVal, value);
  }

  public void copyToPEM(String alias, String certificateFile)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // The customizer writes the certificate for the alias to the given file; only MBeanException
      // is wrapped.
      this._customizer.copyToPEM(alias, certificateFile); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public String getSigningKeyPassPhrase()
  {
    // Reads a cloned copy of the encrypted bytes and decrypts it on each call, so the clear text
    // is never stored in a field; with no encrypted value the result is null.
    byte[] bEncrypted = getSigningKeyPassPhraseEncrypted();
    return bEncrypted == null?null:this._decrypt("SigningKeyPassPhrase",bEncrypted);
  }

  public boolean isSigningKeyPassPhraseSet()
  {
    return _isSet(14);
  }

  public void copyToDER(String alias, String certificateFile)
    throws NotFoundException, InvalidParameterException
  {
    try
    {
      // Same as copyToPEM but through the customizer's DER export.
      this._customizer.copyToDER(alias, certificateFile); } catch (MBeanException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  public void setSigningKeyPassPhrase(String param)
    throws InvalidAttributeValueException
  {
    // Encrypts the clear text and goes through the encrypted setter, so the production-mode check,
    // array clearing and set-state tracking all happen under index 21; null clears the value.
    setSigningKeyPassPhraseEncrypted(param == null? null : this._encrypt("SigningKeyPassPhrase",param));
  }

  public int getDefaultTimeToLive()
  {
    return this._DefaultTimeToLive;
  }

  public boolean isDefaultTimeToLiveSet()
  {
    return _isSet(15);
  }

  public void setDefaultTimeToLive(int value)
    throws InvalidAttributeValueException
  {
    // A minimum of 0 means negative values such as -1 throw InvalidAttributeValueException-style
    // validation before the field changes; 0 and above are accepted.
    LegalChecks.checkMin("DefaultTimeToLive", value, 0);
    int _oldVal = this._DefaultTimeToLive;
    this._DefaultTimeToLive = value;
    _postSet(15, _oldVal, value);
  }

  public int getDefaultTimeToLiveDelta()
  {
    return this._DefaultTimeToLiveDelta;
  }

  public boolean isDefaultTimeToLiveDeltaSet()
  {
    return _isSet(16);
  }

  public void setDefaultTimeToLiveDelta(int value)
    throws InvalidAttributeValueException
  {
    // No range check is applied here, so any int, negative included, is stored.
    int _oldVal = this._DefaultTimeToLiveDelta;
    this._DefaultTimeToLiveDelta = value;
    _postSet(16, _oldVal, value);
  }

  public String getNameMapperClassName()
  {
    return this._NameMapperClassName;
  }

  public boolean isNameMapperClassNameSet()
  {
    return _isSet(17);
  }

  public void setNameMapperClassName(String value)
    throws InvalidAttributeValueException
  {
    // The class name is checked and possibly replaced by checkClassName before the old value is
    // captured for _postSet.
    value = LegalHelper.checkClassName(value);
    String _oldVal = this._NameMapperClassName;
    this._NameMapperClassName = value;
    _postSet(17, _oldVal, value);
  }

  public int getMinimumParserPoolSize()
  {
    return this._MinimumParserPoolSize;
  }

  public boolean isMinimumParserPoolSizeSet()
  {
    return _isSet(18);
  }

  public void setMinimumParserPoolSize(int value)
    throws InvalidAttributeValueException
  {
    // Rejects negative pool sizes; 0 is allowed.
    LegalChecks.checkMin("MinimumParserPoolSize", value, 0);
    int _oldVal = this._MinimumParserPoolSize;
    this._MinimumParserPoolSize = value;
    _postSet(18, _oldVal, value);
  }

  public int getCredCacheSize()
  {
    return this._CredCacheSize;
  }

  public boolean isCredCacheSizeSet()
  {
    return _isSet(19);
  }

  public void setCredCacheSize(int value)
    throws InvalidAttributeValueException
  {
    // Rejects negative cache sizes; 0 is allowed and is also the default.
    LegalChecks.checkMin("CredCacheSize", value, 0);
    int _oldVal = this._CredCacheSize;
    this._CredCacheSize = value;
    _postSet(19, _oldVal, value);
  }

  public int getCredCacheMinViableTTL()
  {
    return this._CredCacheMinViableTTL;
  }

  public boolean isCredCacheMinViableTTLSet()
  {
    return _isSet(20);
  }

  public void setCredCacheMinViableTTL(int value)
    throws InvalidAttributeValueException
  {
    // Rejects negative values; the default set in _initializeProperty is 20.
    LegalChecks.checkMin("CredCacheMinViableTTL", value, 0);
    int _oldVal = this._CredCacheMinViableTTL;
    this._CredCacheMinViableTTL = value;
    _postSet(20, _oldVal, value);
  }

  public byte[] getSigningKeyPassPhraseEncrypted()
  {
    // Returns a clone, so a caller writing into the returned array cannot change the stored
    // encrypted value.
    return this._getHelper()._cloneArray(this._SigningKeyPassPhraseEncrypted);
  }

  public String getSigningKeyPassPhraseEncryptedAsString()
  {
    byte[] encrypted = getSigningKeyPassPhraseEncrypted();
    // The bytes are turned into a String with the platform default charset.
    return encrypted == null?null:new String(encrypted);
  }

  public boolean isSigningKeyPassPhraseEncryptedSet()
  {
    return _isSet(21);
  }

  public void setSigningKeyPassPhraseEncryptedAsString(String param)
  {
    try
    {
      // Encodes with the platform default charset and passes the bytes to the byte-array setter,
      // which applies the production-mode check.
      byte[] encryptedBytes = param == null?null:param.getBytes();
      setSigningKeyPassPhraseEncrypted(encryptedBytes);
    }
    catch (Exception ex)
    {
      // The byte-array setter throws IllegalArgumentException, which is a RuntimeException and so
      // passes through unchanged.
      if(ex instanceof RuntimeException) throw (RuntimeException)ex;
      else throw new UndeclaredThrowableException(ex);
    }
  }

  public Object _getKey()
  {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  public void setSigningKeyPassPhraseEncrypted(byte[] param) {
    byte[] _oldVal = this._SigningKeyPassPhraseEncrypted;
    // In production mode a non-null value must already be encrypted, and clear bytes throw
    // IllegalArgumentException without touching the stored value; null is always accepted.
    if(this._isProductionModeEnabled() && param != null && !this._isEncrypted(param))
      throw new IllegalArgumentException("In production mode, it\'s not allowed to set a clear text value to the property: SigningKeyPassPhraseEncrypted of SAMLCredentialMapperV2MBean");
    else {
      // The previous array is cleared by the helper before the field is replaced, and the new
      // value is a clone so later changes by the caller do not reach the bean.
      this._getHelper()._clearArray(this._SigningKeyPassPhraseEncrypted);
      this._SigningKeyPassPhraseEncrypted = this._getHelper()._cloneArray(param);
      // The change is reported under index 21 with the old reference and the argument as passed.
      _postSet(21, _oldVal, param);
    }
  }

  /**
   * For a local index, _initializeProperty restores the default and the index is then marked
   * unset; an index it does not know (it returns false) is handed to the superclass.
   */
  protected void _unSet(int i) {
    if(!this._initializeProperty(i))
      super._unSet(i);
    else
      this._markSet(i, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper()
  {
    // The Helper keeps a reference to this bean so its diff, update and copy methods can read this
    // bean's getters.
    return new weblogic.security.providers.saml.SAMLCredentialMapperV2MBeanImpl.Helper(this);
  }

  public boolean _isAnythingSet()
  {
    return super._isAnythingSet();
  }

  /**
   * With i = -1 every default is assigned and true is returned; with a known local index only that
   * property is reset and true is returned; an unknown index leaves all fields unchanged and
   * returns false.
   */
  private boolean _initializeProperty(int i) {
    boolean initOne = i > -1;

    // Without a single index, fall through every case and reset all defaults
    if(!initOne) i = 20;

    try
    {
      // The cases form a single fall-through chain starting at 20, so a full reset only reaches
      // every property because each case lacks a break; a new property case must sit above case 4,
      // where the break is.
      switch(i)
      {
        case 20:
          // Example: _unSet(20) sets this field back to 20 and returns true at the next line
          // without touching the other fields.
          this._CredCacheMinViableTTL = 20;
          if(initOne) return true;

        case 19:
          this._CredCacheSize = 0;
          if(initOne) return true;

        case 15:
          // DefaultTimeToLive defaults to 120, which passes the minimum-of-0 rule in its setter.
          this._DefaultTimeToLive = 120;
          if(initOne) return true;

        case 16:
          this._DefaultTimeToLiveDelta = 0;
          if(initOne) return true;

        case 3:
          this._Description = "WebLogic SAML Credential Mapping Provider. Supports Security Assertion Markup Language v1.1.";
          if(initOne) return true;

        case 11:
          this._IssuerURI = "";
          if(initOne) return true;

        case 18:
          this._MinimumParserPoolSize = 5;
          if(initOne) return true;

        case 6:
          this._Name = "SAMLCredentialMapperV2";
          if(initOne) return true;

        case 17:
          this._NameMapperClassName = "";
          if(initOne) return true;

        case 12:
          this._NameQualifier = "";
          if(initOne) return true;

        case 2:
          // The default provider class name is a fixed string and does not go through
          // LegalHelper.checkClassName.
          this._ProviderClassName = "weblogic.security.providers.saml.SAMLCredentialMapperV2ProviderImpl";
          if(initOne) return true;

        case 5:
          this._Realm = null;
          if(initOne) return true;

        case 13:
          this._SigningKeyAlias = "";
          if(initOne) return true;

        case 14:
          this._SigningKeyPassPhrase = "";
          if(initOne) return true;

        case 21:
          // Null means no encrypted pass phrase, and getSigningKeyPassPhrase then returns null.
          this._SigningKeyPassPhraseEncrypted = null;
          if(initOne) return true;

        case 10:
          // Each reset builds fresh arrays, so earlier callers holding the old arrays do not see
          // later resets.
          this._SupportedExportConstraints = new String[] { "Partners", "Certificates", "Passwords" };
          if(initOne) return true;

        case 9:
          this._SupportedExportFormats = new String[] { "XML Partner Registry", "JKS KeyStore", "LDIF Template" };
          if(initOne) return true;

        case 8:
          this._SupportedImportConstraints = new String[] { "Partners", "Certificates", "ImportMode" };
          if(initOne) return true;

        case 7:
          this._SupportedImportFormats = new String[] { "XML Partner Registry", "JKS KeyStore" };
          if(initOne) return true;

        case 4:
          this._Version = "2.0";
          if(initOne) return true;

          // Only a full reset reaches this break, after case 4 has run.
          break;
        default:
          // Indexes 0, 1 and anything above 21 end here, which lets _unSet delegate to the
          // superclass.
          return false;

      }
      if(!initOne) return true;
      else return false;
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      // The switch throws no checked exception, so any checked exception caught here is turned
      // into an AssertionError.
      throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
    }
  }

  /**
   * Per-bean helper that translates between property indexes and names and implements diff, update
   * and copy for the properties declared in this class, deferring everything else to the parent
   * helper.
   */
  protected static class Helper extends CredentialMapperMBeanImpl.Helper
  {
    private SAMLCredentialMapperV2MBeanImpl bean;

    protected Helper(SAMLCredentialMapperV2MBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    /**
     * Each name here matches the switch in getPropertyIndex; indexes outside 2 to 21 go to the
     * superclass.
     */
    public String getPropertyName(int propIndex) {
      switch(propIndex)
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
          return "SupportedImportFormats";
        case 8:
          return "SupportedImportConstraints";
        case 9:
          return "SupportedExportFormats";
        case 10:
          return "SupportedExportConstraints";
        case 11:
          return "IssuerURI";
        case 12:
          return "NameQualifier";
        case 13:
          return "SigningKeyAlias";
        case 14:
          return "SigningKeyPassPhrase";
        case 15:
          return "DefaultTimeToLive";
        case 16:
          return "DefaultTimeToLiveDelta";
        case 17:
          return "NameMapperClassName";
        case 18:
          return "MinimumParserPoolSize";
        case 19:
          return "CredCacheSize";
        case 20:
          return "CredCacheMinViableTTL";
        case 21:
          return "SigningKeyPassPhraseEncrypted";
      }

      return super.getPropertyName(propIndex);
    }

    /**
     * Reverse of getPropertyName using exact, case-sensitive matches; a null name throws
     * NullPointerException from equals, and an unknown name is resolved by the superclass.
     */
    public int getPropertyIndex(String propName) {
      if(propName.equals("CredCacheMinViableTTL")) return 20;
      if(propName.equals("CredCacheSize")) return 19;
      if(propName.equals("DefaultTimeToLive")) return 15;
      if(propName.equals("DefaultTimeToLiveDelta")) return 16;
      if(propName.equals("Description")) return 3;
      if(propName.equals("IssuerURI")) return 11;
      if(propName.equals("MinimumParserPoolSize")) return 18;
      if(propName.equals("Name")) return 6;
      if(propName.equals("NameMapperClassName")) return 17;
      if(propName.equals("NameQualifier")) return 12;
      if(propName.equals("ProviderClassName")) return 2;
      if(propName.equals("Realm")) return 5;
      if(propName.equals("SigningKeyAlias")) return 13;
      if(propName.equals("SigningKeyPassPhrase")) return 14;
      if(propName.equals("SigningKeyPassPhraseEncrypted")) return 21;
      if(propName.equals("SupportedExportConstraints")) return 10;
      if(propName.equals("SupportedExportFormats")) return 9;
      if(propName.equals("SupportedImportConstraints")) return 8;
      if(propName.equals("SupportedImportFormats")) return 7;
      if(propName.equals("Version")) return 4;

      return super.getPropertyIndex(propName);
    }

    /**
     * The list is left empty, so the returned iterator yields no children for this bean.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }

    protected void computeDiff(AbstractDescriptorBean other) {
      try
      {
        // Inherited properties are compared by the superclass before the properties declared here.
        super.computeDiff(other);

        // The other bean must be of this class; a ClassCastException is caught below like any
        // other exception and rethrown as an AssertionError.
        SAMLCredentialMapperV2MBeanImpl otherTyped = (SAMLCredentialMapperV2MBeanImpl)other;
        // Eleven properties are compared here; MinimumParserPoolSize and Name pass false as the
        // last argument and the rest pass true. Description, ProviderClassName, Realm, Version,
        // SigningKeyPassPhrase and the four Supported arrays are not compared.
        this.computeDiff("CredCacheMinViableTTL", this.bean.getCredCacheMinViableTTL(), otherTyped.getCredCacheMinViableTTL(), true);
        this.computeDiff("CredCacheSize", this.bean.getCredCacheSize(), otherTyped.getCredCacheSize(), true);
        this.computeDiff("DefaultTimeToLive", this.bean.getDefaultTimeToLive(), otherTyped.getDefaultTimeToLive(), true);
        this.computeDiff("DefaultTimeToLiveDelta", this.bean.getDefaultTimeToLiveDelta(), otherTyped.getDefaultTimeToLiveDelta(), true);
        this.computeDiff("IssuerURI", this.bean.getIssuerURI(), otherTyped.getIssuerURI(), true);
        this.computeDiff("MinimumParserPoolSize", this.bean.getMinimumParserPoolSize(), otherTyped.getMinimumParserPoolSize(), false);
        this.computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
        this.computeDiff("NameMapperClassName", this.bean.getNameMapperClassName(), otherTyped.getNameMapperClassName(), true);
        this.computeDiff("NameQualifier", this.bean.getNameQualifier(), otherTyped.getNameQualifier(), true);
        this.computeDiff("SigningKeyAlias", this.bean.getSigningKeyAlias(), otherTyped.getSigningKeyAlias(), true);
        // The pass phrase is compared through its encrypted bytes, never through the decrypted
        // string.
        this.computeDiff("SigningKeyPassPhraseEncrypted", this.bean.getSigningKeyPassPhraseEncrypted(), otherTyped.getSigningKeyPassPhraseEncrypted(), true);
      }
      catch(Exception e) {
        throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try
      {
        // The source bean is the live one being changed; the proposed bean supplies the new value
        // for each property.
        SAMLCredentialMapperV2MBeanImpl original = (SAMLCredentialMapperV2MBeanImpl)event.getSourceBean();
        SAMLCredentialMapperV2MBeanImpl proposed = (SAMLCredentialMapperV2MBeanImpl)event.getProposedBean();
        String prop = update.getPropertyName();
        update.getUpdateType();

        // Derived updates are ignored, so only directly changed properties are copied onto the
        // original.
        if(update.isDerivedUpdate()) {
          return;
        }

        if(prop.equals("CredCacheMinViableTTL")) {
          original.setCredCacheMinViableTTL(proposed.getCredCacheMinViableTTL());
          // The value is copied through the normal setter first, so range checks still apply; for
          // an unset update the index is then marked unset again.
          original._conditionalUnset(update.isUnsetUpdate(), 20);
        }
        else if(prop.equals("CredCacheSize")) {
          original.setCredCacheSize(proposed.getCredCacheSize());
          original._conditionalUnset(update.isUnsetUpdate(), 19);
        }
        else if(prop.equals("DefaultTimeToLive")) {
          original.setDefaultTimeToLive(proposed.getDefaultTimeToLive());
          original._conditionalUnset(update.isUnsetUpdate(), 15);
        }
        else if(prop.equals("DefaultTimeToLiveDelta")) {
          original.setDefaultTimeToLiveDelta(proposed.getDefaultTimeToLiveDelta());
          original._conditionalUnset(update.isUnsetUpdate(), 16);
        }
        else if(!prop.equals("Description")) {
          if(prop.equals("IssuerURI")) {
            original.setIssuerURI(proposed.getIssuerURI());
            original._conditionalUnset(update.isUnsetUpdate(), 11);
          }
          else if(prop.equals("MinimumParserPoolSize")) {
            original.setMinimumParserPoolSize(proposed.getMinimumParserPoolSize());
            original._conditionalUnset(update.isUnsetUpdate(), 18);
          }
          else if(prop.equals("Name")) {
            // setName trims the proposed value again, so leading and trailing spaces cannot appear
            // on the original either.
            original.setName(proposed.getName());
            original._conditionalUnset(update.isUnsetUpdate(), 6);
          }
          else if(prop.equals("NameMapperClassName")) {
            original.setNameMapperClassName(proposed.getNameMapperClassName());
            original._conditionalUnset(update.isUnsetUpdate(), 17);
          }
          else if(prop.equals("NameQualifier")) {
            original.setNameQualifier(proposed.getNameQualifier());
            original._conditionalUnset(update.isUnsetUpdate(), 12);
          }
          else if(!prop.equals("ProviderClassName") && !prop.equals("Realm")) {
            if(prop.equals("SigningKeyAlias")) {
              original.setSigningKeyAlias(proposed.getSigningKeyAlias());
              original._conditionalUnset(update.isUnsetUpdate(), 13);
            }
            else if(!prop.equals("SigningKeyPassPhrase")) {
              if(prop.equals("SigningKeyPassPhraseEncrypted")) {
                // The proposed getter returns a clone and the setter clones again, so the two
                // beans never share the encrypted array.
                original.setSigningKeyPassPhraseEncrypted(proposed.getSigningKeyPassPhraseEncrypted());
                original._conditionalUnset(update.isUnsetUpdate(), 21);
              }
              else if(!prop.equals("SupportedExportConstraints") && !prop.equals("SupportedExportFormats") && !prop.equals("SupportedImportConstraints") && !prop.equals("SupportedImportFormats") && !prop.equals("Version"))
              {
                // Names not declared by this class are handled by the parent helper.
                super.applyPropertyUpdate(event, update);
              }
            }
          }
        }
      } catch(RuntimeException e) {
    	throw e;
      }
      catch(Exception e) {
        // Checked exceptions cannot arise from the setters used here, so any that does is reported
        // as an AssertionError.
        throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps)
    {
      try
      {
        SAMLCredentialMapperV2MBeanImpl copy = (SAMLCredentialMapperV2MBeanImpl)initialCopy;
        // The superclass copies the inherited properties into the same copy object first.
        super.finishCopy(copy, includeObsolete, excludeProps);

        // A property is copied only if it is not excluded and has been explicitly set on the
        // source; unset properties keep the defaults the copy got in its own constructor.
        if((excludeProps == null || !excludeProps.contains("CredCacheMinViableTTL")) && this.bean.isCredCacheMinViableTTLSet())
          copy.setCredCacheMinViableTTL(this.bean.getCredCacheMinViableTTL());

        if((excludeProps == null || !excludeProps.contains("CredCacheSize")) && this.bean.isCredCacheSizeSet())
          copy.setCredCacheSize(this.bean.getCredCacheSize());

        if((excludeProps == null || !excludeProps.contains("DefaultTimeToLive")) && this.bean.isDefaultTimeToLiveSet())
          copy.setDefaultTimeToLive(this.bean.getDefaultTimeToLive());

        if((excludeProps == null || !excludeProps.contains("DefaultTimeToLiveDelta")) && this.bean.isDefaultTimeToLiveDeltaSet())
          copy.setDefaultTimeToLiveDelta(this.bean.getDefaultTimeToLiveDelta());

        if((excludeProps == null || !excludeProps.contains("IssuerURI")) && this.bean.isIssuerURISet())
          copy.setIssuerURI(this.bean.getIssuerURI());

        if((excludeProps == null || !excludeProps.contains("MinimumParserPoolSize")) && this.bean.isMinimumParserPoolSizeSet())
          copy.setMinimumParserPoolSize(this.bean.getMinimumParserPoolSize());

        if((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet())
          copy.setName(this.bean.getName());

        if((excludeProps == null || !excludeProps.contains("NameMapperClassName")) && this.bean.isNameMapperClassNameSet())
          copy.setNameMapperClassName(this.bean.getNameMapperClassName());

        if((excludeProps == null || !excludeProps.contains("NameQualifier")) && this.bean.isNameQualifierSet())
          copy.setNameQualifier(this.bean.getNameQualifier());

        if((excludeProps == null || !excludeProps.contains("SigningKeyAlias")) && this.bean.isSigningKeyAliasSet())
          copy.setSigningKeyAlias(this.bean.getSigningKeyAlias());

        if((excludeProps == null || !excludeProps.contains("SigningKeyPassPhraseEncrypted")) && this.bean.isSigningKeyPassPhraseEncryptedSet())
        {
          byte[] bElement = this.bean.getSigningKeyPassPhraseEncrypted();
          // The getter already returns a clone and the setter clones again; a null value is passed
          // through as null.
          copy.setSigningKeyPassPhraseEncrypted(bElement == null?null:bElement.clone());
        }

        return copy;
      } catch(RuntimeException e) {
        throw e;
      }
      catch(Exception e) {
        throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
    }
  }

  /**
   * A new SchemaHelper is built on each call, unlike _getSchemaHelper2, which returns one shared
   * instance.
   */
  public Munger.SchemaHelper _getSchemaHelper() {
    return new weblogic.security.providers.saml.SAMLCredentialMapperV2MBeanImpl.SchemaHelper();
  }

  /**
   * XML element names for the local indexes; the same table appears in
   * SchemaHelper2.getElementName and must stay in line with the two getPropertyIndex methods.
   */
  public String _getElementName(int i) {
    switch(i)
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
        return "supported-import-format";
      case 8:
        return "supported-import-constraint";
      case 9:
        return "supported-export-format";
      case 10:
        return "supported-export-constraint";
      case 11:
        return "issuer-uri";
      case 12:
        return "name-qualifier";
      case 13:
        return "signing-key-alias";
      case 14:
        return "signing-key-pass-phrase";
      case 15:
        return "default-time-to-live";
      case 16:
        return "default-time-to-live-delta";
      case 17:
        return "name-mapper-class-name";
      case 18:
        return "minimum-parser-pool-size";
      case 19:
        return "cred-cache-size";
      case 20:
        return "cred-cache-min-viablettl";
      case 21:
        return "signing-key-pass-phrase-encrypted";
    }
    return super._getElementName(i);
  }public String wls_getInterfaceClassName() {
    return "weblogic.security.providers.saml.SAMLCredentialMapperV2MBean";
  }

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
     * Branches on the name length first and compares strings only within that length, so
     * "issuer-uri" (10 characters) reaches case 10 and returns 11. Lengths with no local element,
     * and case 33 when its single test fails, fall through to the superclass lookup.
     */
    public int getPropertyIndex(String elementName)
    {
      switch (elementName.length()) {
      case 4:
        // An unknown 4-character name breaks out of the switch and is resolved by the superclass.
        if (elementName.equals("name")) return 6;
        break;
      case 5:
        if (elementName.equals("realm")) return 5;
        break;
      case 7:
        if (elementName.equals("version")) return 4;
        break;
      case 10:
        if (elementName.equals("issuer-uri")) return 11;
        break;
      case 11:
        if (elementName.equals("description")) return 3;
        break;
      case 14:
        if (elementName.equals("name-qualifier")) return 12;
        break;
      case 15:
        if (elementName.equals("cred-cache-size")) return 19;
        break;
      case 17:
        if (elementName.equals("signing-key-alias")) return 13;
        break;
      case 19:
        if (elementName.equals("provider-class-name")) return 2;
        break;
      case 20:
        if (elementName.equals("default-time-to-live")) return 15;
        break;
      case 22:
        if (elementName.equals("name-mapper-class-name")) return 17;
        break;
      case 23:
        // Three element names share length 23, so each is tested in turn before breaking.
        if (elementName.equals("signing-key-pass-phrase")) return 14;
        if (elementName.equals("supported-export-format")) return 9;
        if (elementName.equals("supported-import-format")) return 7;
        break;
      case 24:
        if (elementName.equals("cred-cache-min-viablettl")) return 20;
        if (elementName.equals("minimum-parser-pool-size")) return 18
          ;
        break;
      case 26:
        if (elementName.equals("default-time-to-live-delta")) return 16;
        break;
      case 27:
        if (elementName.equals("supported-export-constraint")) return 10;
        if (elementName.equals("supported-import-constraint")) return 8
          ;
        break;
      case 33:
        // This case has no break, so a failed match falls through the empty cases to the
        // superclass call, with the same result a break would give.
        if (elementName.equals("signing-key-pass-phrase-encrypted")) return 21;

      case 6:
      case 8:
      case 9:
      case 12:
      case 13:
      case 16:
      case 18:
      case 25:
      case 28:
      case 29:
      case 30: case 31: case 32: } return super.getPropertyIndex(elementName);
    }

    /**
     * Indexes 7 to 10 are the four String array properties and 21 is the encrypted byte array, so
     * these return true; 0 to 6 and 11 to 20 are false, and anything else goes to the superclass.
     */
    public boolean isArray(int propIndex)
    {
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
        return false;
      case 18:
        return false;
      case 19:
        return false;
      case 20:
        return false;
      case 21:
        return true;
      }
      return super.isArray(propIndex);
    }

    public boolean isBean(int propIndex)
    {
      // The switch has no cases, so every index is answered by the superclass.
      switch (propIndex) {
      }
      return super.isBean(propIndex);
    }

    public Munger.SchemaHelper getSchemaHelper(int propIndex)
    {
      // No local property is a nested bean, so every index goes to the superclass.
      switch (propIndex) {
      }
      return super.getSchemaHelper(propIndex);
    }
  }

  /**
   * Created once when the class loads and shared by all instances through _getSchemaHelper2.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {

    /**
     * Same length-then-name lookup as SchemaHelper.getPropertyIndex; both tables must give the
     * same index for each element name.
     */
    public int getPropertyIndex(String elementName)
    {
      switch (elementName.length()) {
      case 4:
        if (elementName.equals("name")) return 6;
        break;
      case 5:
        if (elementName.equals("realm")) return 5;
        break;
      case 7:
        if (elementName.equals("version")) return 4;
        break;
      case 10:
        if (elementName.equals("issuer-uri")) return 11;
        break;
      case 11:
        if (elementName.equals("description")) return 3;
        break;
      case 14:
        if (elementName.equals("name-qualifier")) return 12;
        break;
      case 15:
        if (elementName.equals("cred-cache-size")) return 19;
        break;
      case 17:
        if (elementName.equals("signing-key-alias")) return 13;
        break;
      case 19:
        if (elementName.equals("provider-class-name")) return 2;
        break;
      case 20:
        if (elementName.equals("default-time-to-live")) return 15;
        break;
      case 22:
        if (elementName.equals("name-mapper-class-name")) return 17;
        break;
      case 23:
        if (elementName.equals("signing-key-pass-phrase")) return 14;
        if (elementName.equals("supported-export-format")) return 9;
        if (elementName.equals("supported-import-format")) return 7;
        break;
      case 24:
        if (elementName.equals("cred-cache-min-viablettl")) return 20;
        if (elementName.equals("minimum-parser-pool-size")) return 18
          ;
        break;
      case 26:
        if (elementName.equals("default-time-to-live-delta")) return 16;
        break;
      case 27:
        if (elementName.equals("supported-export-constraint")) return 10;
        if (elementName.equals("supported-import-constraint")) return 8
          ;
        break;
      case 33:
        if (elementName.equals("signing-key-pass-phrase-encrypted")) return 21;

      case 6:
      case 8:
      case 9:
      case 12:
      case 13:
      case 16:
      case 18:
      case 25:
      case 28:
      case 29:
      case 30: case 31: case 32: } return super.getPropertyIndex(elementName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
    {
      // The empty switch sends every index to the superclass.
      switch (propIndex) {
      }
      return super.getSchemaHelper(propIndex);
    }

    public String getRootElementName() {
      // Name of the root XML element for this bean type.
      return "saml-credential-mapperv2m";
    }

    public String getElementName(int propIndex) {
      // Same index-to-element table as the bean's own _getElementName.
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
        return "issuer-uri";
      case 12:
        return "name-qualifier";
      case 13:
        return "signing-key-alias";
      case 14:
        return "signing-key-pass-phrase";
      case 15:
        return "default-time-to-live";
      case 16:
        return "default-time-to-live-delta";
      case 17:
        return "name-mapper-class-name";
      case 18:
        return "minimum-parser-pool-size";
      case 19:
        return "cred-cache-size";
      case 20:
        return "cred-cache-min-viablettl";
      case 21:
        return "signing-key-pass-phrase-encrypted";
      }
      return super.getElementName(propIndex);
    }

    /**
     * Only the four String array properties, 7 to 10, are flagged here; index 21 is answered by
     * the superclass.
     */
    public boolean isArray(int propIndex) {
      switch (propIndex) {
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

    public boolean isBean(int propIndex) {
      // Empty switch: every index is answered by the superclass, the same as in
      // SchemaHelper.isBean.
      switch (propIndex) {
      }
      return super.isBean(propIndex);
    }
  }
}
