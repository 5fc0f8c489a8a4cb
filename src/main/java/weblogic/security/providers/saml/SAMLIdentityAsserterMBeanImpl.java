/*
 * Describes the SAML identity asserter provider as a configuration bean: it holds the provider's
 * settings and maps each one to a property index and an XML element name. Operation calls (alias
 * cursors, certificate registry, import, export, realm lookup) are forwarded to a
 * SAMLIdentityAsserterImpl customizer, and checked MBeanExceptions are rethrown as
 * UndeclaredThrowableException. Each constructor initializes the root bean, builds the customizer
 * and then assigns every default through _initializeProperty(-1). The nested Helper compares,
 * applies and copies the twelve writable settings between bean instances. SchemaHelper and
 * SchemaHelper2 translate element names to property indexes; they must agree with _getElementName
 * and Helper.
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
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.IdentityAsserterMBeanImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

public class SAMLIdentityAsserterMBeanImpl extends IdentityAsserterMBeanImpl implements SAMLIdentityAsserterMBean, Serializable {
   /**
    * Defaults to the same three assertion type names as _SupportedTypes, and setActiveTypes
    * refuses every value, so only _initializeProperty writes this field.
    */
   private String[] _ActiveTypes;
   private boolean _ArtifactEnabled;
   /**
    * Key/value settings; the *AsString accessors convert between this Properties object and a
    * single string through StringHelper.
    */
   private Properties _AssertionConfiguration;
   private String[] _AssertionConsumerURIs;
   private boolean _Base64DecodingRequired;
   private String _Description;
   private boolean _EnforceOneUsePolicy;
   /**
    * Defaults to 5 in _initializeProperty, and setMinimumParserPoolSize checks new values against
    * a minimum of 0.
    */
   private int _MinimumParserPoolSize;
   private String _Name;
   private String _NameMapperClassName;
   private boolean _PostEnabled;
   private String _ProviderClassName;
   /**
    * Written by setRealm and reset to null as its default; getRealm does not read this field but
    * asks the customizer.
    */
   private RealmMBean _Realm;
   private boolean _RecipientCheckEnabled;
   private Properties _SourceSiteRedirects;
   private String[] _SupportedExportConstraints;
   private String[] _SupportedExportFormats;
   private String[] _SupportedImportConstraints;
   private String[] _SupportedImportFormats;
   private String[] _SupportedTypes;
   private String _UsedAssertionCacheClassName;
   private Properties _UsedAssertionCacheProperties;
   private String _Version;
   /**
    * Built once in each constructor around a RequiredModelMBeanWrapper of this bean; every cursor,
    * certificate, import/export and realm method below forwards to it.
    */
   private SAMLIdentityAsserterImpl _customizer;
   /**
    * One instance shared by all beans of this class, created in the static initializer and
    * returned by _getSchemaHelper2.
    */
   private static SchemaHelper2 _schemaHelper;

   /**
    * Order matters: the root bean is initialized, then the customizer is built, then defaults are
    * assigned, so fields hold their defaults by the time the constructor returns.
    */
   public SAMLIdentityAsserterMBeanImpl() {
      this._initializeRootBean(this.getDescriptor());

      try {
         // Runtime exceptions from building the customizer pass through as they are; any checked
         // exception is wrapped in UndeclaredThrowableException because the constructor declares
         // none.
         this._customizer = new SAMLIdentityAsserterImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         throw new UndeclaredThrowableException(e);
      }

      // Passing -1 makes _initializeProperty assign every property's default in one pass rather
      // than a single property.
      this._initializeProperty(-1);
   }

   /**
    * Same sequence as the no-argument constructor, after the superclass has recorded the parent
    * bean and initial context.
    */
   public SAMLIdentityAsserterMBeanImpl(DescriptorBean parent, int initialContext) {
      super(parent, initialContext);
      this._initializeRootBean(this.getDescriptor());

      try {
         this._customizer = new SAMLIdentityAsserterImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         throw new UndeclaredThrowableException(e);
      }

      this._initializeProperty(-1);
   }

   /**
    * The cursor string is handed to the customizer unchanged; InvalidCursorException propagates as
    * declared, while an MBeanException becomes an unchecked UndeclaredThrowableException.
    */
   public String getCurrentName(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentName(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Getters return the stored value itself; for arrays this is the field's array, so changing its
    * elements changes what the bean holds.
    */
   public String getProviderClassName() {
      return this._ProviderClassName;
   }

   public String[] getSupportedExportFormats() {
      return this._SupportedExportFormats;
   }

   public String[] getSupportedImportFormats() {
      return this._SupportedImportFormats;
   }

   public String[] getSupportedTypes() {
      return this._SupportedTypes;
   }

   /**
    * Delegates to the customizer with the same exception handling as getCurrentName.
    */
   public boolean haveCurrent(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.haveCurrent(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Each is...Set method queries the set flag at a fixed index; the numbers must match
    * Helper.getPropertyName, for example 2 is ProviderClassName and 12 is SupportedExportFormats.
    */
   public boolean isProviderClassNameSet() {
      return this._isSet(2);
   }

   public boolean isSupportedExportFormatsSet() {
      return this._isSet(12);
   }

   public boolean isSupportedImportFormatsSet() {
      return this._isSet(10);
   }

   public boolean isSupportedTypesSet() {
      return this._isSet(7);
   }

   /**
    * Stores whatever LegalHelper.checkClassName returns for the argument, not the raw argument;
    * unlike setName, no _postSet call is made.
    */
   public void setProviderClassName(String param0) throws InvalidAttributeValueException {
      param0 = LegalHelper.checkClassName(param0);
      this._ProviderClassName = param0;
   }

   public void setSupportedExportFormats(String[] param0) throws InvalidAttributeValueException {
      // A null argument becomes a zero-length array, so the field is never left null by this
      // setter.
      param0 = param0 == null ? new String[0] : param0;
      // Elements are checked before the assignment, so if the check throws, the previous array
      // stays in place.
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedExportFormats = param0;
   }

   public void setSupportedImportFormats(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedImportFormats = param0;
   }

   public void setSupportedTypes(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedTypes = param0;
   }

   /**
    * Forwards to the customizer; only MBeanException is converted, to
    * UndeclaredThrowableException.
    */
   public void advance(String cursor) throws InvalidCursorException {
      try {
         this._customizer.advance(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String[] getActiveTypes() {
      return this._ActiveTypes;
   }

   public String getDescription() {
      return this._Description;
   }

   public String[] getSupportedExportConstraints() {
      return this._SupportedExportConstraints;
   }

   public String[] getSupportedImportConstraints() {
      return this._SupportedImportConstraints;
   }

   /**
    * Index 8 is the ActiveTypes slot in every index table of this class.
    */
   public boolean isActiveTypesSet() {
      return this._isSet(8);
   }

   public boolean isDescriptionSet() {
      return this._isSet(3);
   }

   public boolean isSupportedExportConstraintsSet() {
      return this._isSet(13);
   }

   public boolean isSupportedImportConstraintsSet() {
      return this._isSet(11);
   }

   /**
    * Stores the text as given, with no trimming and no _postSet call.
    */
   public void setDescription(String param0) throws InvalidAttributeValueException {
      this._Description = param0;
   }

   public void setSupportedExportConstraints(String[] param0) throws InvalidAttributeValueException {
      // Same null-to-empty rule and element check as setSupportedExportFormats.
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedExportConstraints = param0;
   }

   public void setSupportedImportConstraints(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedImportConstraints = param0;
   }

   /**
    * Forwards the cursor to the customizer; InvalidCursorException passes through and
    * MBeanException is wrapped.
    */
   public void close(String cursor) throws InvalidCursorException {
      try {
         this._customizer.close(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException {
      try {
         // Forwards format, fileName and constraints unchanged to the customizer; only
         // MBeanException is wrapped.
         this._customizer.exportData(format, fileName, constraints);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getVersion() {
      return this._Version;
   }

   /**
    * Forwards format, fileName and constraints unchanged to the customizer;
    * InvalidParameterException and ErrorCollectionException propagate as declared.
    */
   public void importData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException {
      try {
         this._customizer.importData(format, fileName, constraints);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean isVersionSet() {
      return this._isSet(4);
   }

   /**
    * Always throws, whatever the argument, so ActiveTypes keeps its default; applyPropertyUpdate
    * also leaves ActiveTypes untouched.
    */
   public void setActiveTypes(String[] param0) throws InvalidAttributeValueException {
      throw new InvalidAttributeValueException();
   }

   /**
    * Stores the version string directly; its default is "1.0".
    */
   public void setVersion(String param0) throws InvalidAttributeValueException {
      this._Version = param0;
   }

   public boolean getBase64DecodingRequired() {
      return this._Base64DecodingRequired;
   }

   /**
    * Reads the realm from the customizer rather than from _Realm.
    */
   public RealmMBean getRealm() {
      return this._customizer.getRealm();
   }

   public boolean isBase64DecodingRequiredSet() {
      return this._isSet(9);
   }

   public boolean isRealmSet() {
      return this._isSet(5);
   }

   /**
    * Assigns the field only; no _postSet call is made.
    */
   public void setRealm(RealmMBean param0) throws InvalidAttributeValueException {
      this._Realm = param0;
   }

   public String getName() {
      return this._Name;
   }

   public boolean isNameSet() {
      return this._isSet(6);
   }

   /**
    * Forwards alias and certificateFile to the customizer; AlreadyExistsException and
    * InvalidParameterException propagate as declared.
    */
   public void registerCertificate(String alias, String certificateFile) throws AlreadyExistsException, InvalidParameterException {
      try {
         this._customizer.registerCertificate(alias, certificateFile);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Always throws, so Base64DecodingRequired keeps its default of false.
    */
   public void setBase64DecodingRequired(boolean param0) throws InvalidAttributeValueException {
      throw new InvalidAttributeValueException();
   }

   public void setName(String param0) throws InvalidAttributeValueException {
      // Leading and trailing blanks are removed before storing, e.g. "  SAMLIdentityAsserter "
      // becomes "SAMLIdentityAsserter"; null stays null.
      param0 = param0 == null ? null : param0.trim();
      String _oldVal = this._Name;
      this._Name = param0;
      // The previous value is captured before the assignment so _postSet receives both old and new
      // values for index 6.
      this._postSet(6, _oldVal, param0);
   }

   /**
    * Forwards the alias to the customizer; NotFoundException and InvalidParameterException
    * propagate as declared.
    */
   public void unregisterCertificate(String alias) throws NotFoundException, InvalidParameterException {
      try {
         this._customizer.unregisterCertificate(alias);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String[] getAssertionConsumerURIs() {
      return this._AssertionConsumerURIs;
   }

   public boolean isAssertionConsumerURIsSet() {
      return this._isSet(14);
   }

   /**
    * The wildcard and maxToReturn are passed unchanged; the returned string comes directly from
    * the customizer.
    */
   public String listAliases(String aliasWildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException {
      try {
         return this._customizer.listAliases(aliasWildcard, maxToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Returns the customizer's certificate for the alias; NotFoundException propagates as declared.
    */
   public X509Certificate getCertificate(String alias) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.getCertificate(alias);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setAssertionConsumerURIs(String[] param0) throws InvalidAttributeValueException {
      // Null becomes a zero-length array before the element check, then _postSet is told of the
      // change at index 14.
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      String[] _oldVal = this._AssertionConsumerURIs;
      this._AssertionConsumerURIs = param0;
      this._postSet(14, _oldVal, param0);
   }

   /**
    * Forwards to the customizer; MBeanException is wrapped as UndeclaredThrowableException.
    */
   public boolean aliasExists(String alias) throws InvalidParameterException {
      try {
         return this._customizer.aliasExists(alias);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean isPostEnabled() {
      return this._PostEnabled;
   }

   public boolean isPostEnabledSet() {
      return this._isSet(15);
   }

   /**
    * Writes the aliased certificate to outFile through the customizer; the same pattern is used
    * for DER output below.
    */
   public void copyToPEM(String alias, String outFile) throws NotFoundException, InvalidParameterException {
      try {
         this._customizer.copyToPEM(alias, outFile);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Boolean setters of this form keep the old value, assign, then report both to _postSet at the
    * property's index (15 here).
    */
   public void setPostEnabled(boolean param0) throws InvalidAttributeValueException {
      boolean _oldVal = this._PostEnabled;
      this._PostEnabled = param0;
      this._postSet(15, _oldVal, param0);
   }

   public void copyToDER(String alias, String outFile) throws NotFoundException, InvalidParameterException {
      try {
         this._customizer.copyToDER(alias, outFile);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean isArtifactEnabled() {
      return this._ArtifactEnabled;
   }

   public boolean isArtifactEnabledSet() {
      return this._isSet(16);
   }

   public void setArtifactEnabled(boolean param0) throws InvalidAttributeValueException {
      boolean _oldVal = this._ArtifactEnabled;
      this._ArtifactEnabled = param0;
      this._postSet(16, _oldVal, param0);
   }

   public int getMinimumParserPoolSize() {
      return this._MinimumParserPoolSize;
   }

   public boolean isMinimumParserPoolSizeSet() {
      return this._isSet(17);
   }

   /**
    * A value below 0 is refused by LegalChecks.checkMin before the field or _postSet is touched,
    * so e.g. -1 leaves the stored size unchanged.
    */
   public void setMinimumParserPoolSize(int param0) throws InvalidAttributeValueException {
      LegalChecks.checkMin("MinimumParserPoolSize", param0, 0);
      int _oldVal = this._MinimumParserPoolSize;
      this._MinimumParserPoolSize = param0;
      this._postSet(17, _oldVal, param0);
   }

   public boolean isRecipientCheckEnabled() {
      return this._RecipientCheckEnabled;
   }

   public boolean isRecipientCheckEnabledSet() {
      return this._isSet(18);
   }

   public void setRecipientCheckEnabled(boolean param0) throws InvalidAttributeValueException {
      boolean _oldVal = this._RecipientCheckEnabled;
      this._RecipientCheckEnabled = param0;
      this._postSet(18, _oldVal, param0);
   }

   public String getUsedAssertionCacheClassName() {
      return this._UsedAssertionCacheClassName;
   }

   public boolean isUsedAssertionCacheClassNameSet() {
      return this._isSet(19);
   }

   public void setUsedAssertionCacheClassName(String param0) throws InvalidAttributeValueException {
      // The normalized result of checkClassName is what gets stored and reported to _postSet at
      // index 19; its default is an empty string.
      param0 = LegalHelper.checkClassName(param0);
      String _oldVal = this._UsedAssertionCacheClassName;
      this._UsedAssertionCacheClassName = param0;
      this._postSet(19, _oldVal, param0);
   }

   public Properties getUsedAssertionCacheProperties() {
      return this._UsedAssertionCacheProperties;
   }

   /**
    * Serializes the current Properties through StringHelper;
    * setUsedAssertionCachePropertiesAsString performs the reverse conversion.
    */
   public String getUsedAssertionCachePropertiesAsString() {
      return StringHelper.objectToString(this.getUsedAssertionCacheProperties());
   }

   public boolean isUsedAssertionCachePropertiesSet() {
      return this._isSet(20);
   }

   /**
    * Parses the string into Properties and then goes through the normal setter, so the _postSet
    * notification still happens; checked exceptions are wrapped as UndeclaredThrowableException.
    */
   public void setUsedAssertionCachePropertiesAsString(String param0) {
      try {
         this.setUsedAssertionCacheProperties(StringHelper.stringToProperties(param0));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }
   }

   /**
    * Stores the given Properties object itself, with no copy or check, and reports old and new
    * values at index 20.
    */
   public void setUsedAssertionCacheProperties(Properties param0) throws InvalidAttributeValueException {
      Properties _oldVal = this._UsedAssertionCacheProperties;
      this._UsedAssertionCacheProperties = param0;
      this._postSet(20, _oldVal, param0);
   }

   public boolean isEnforceOneUsePolicy() {
      return this._EnforceOneUsePolicy;
   }

   public boolean isEnforceOneUsePolicySet() {
      return this._isSet(21);
   }

   /**
    * Default is false; the change is reported at index 21.
    */
   public void setEnforceOneUsePolicy(boolean param0) throws InvalidAttributeValueException {
      boolean _oldVal = this._EnforceOneUsePolicy;
      this._EnforceOneUsePolicy = param0;
      this._postSet(21, _oldVal, param0);
   }

   public String getNameMapperClassName() {
      return this._NameMapperClassName;
   }

   public boolean isNameMapperClassNameSet() {
      return this._isSet(22);
   }

   /**
    * Same checkClassName rule as setUsedAssertionCacheClassName, reported at index 22; the default
    * is an empty string.
    */
   public void setNameMapperClassName(String param0) throws InvalidAttributeValueException {
      param0 = LegalHelper.checkClassName(param0);
      String _oldVal = this._NameMapperClassName;
      this._NameMapperClassName = param0;
      this._postSet(22, _oldVal, param0);
   }

   public Properties getAssertionConfiguration() {
      return this._AssertionConfiguration;
   }

   /**
    * String form of AssertionConfiguration produced by StringHelper.objectToString.
    */
   public String getAssertionConfigurationAsString() {
      return StringHelper.objectToString(this.getAssertionConfiguration());
   }

   public boolean isAssertionConfigurationSet() {
      return this._isSet(23);
   }

   /**
    * Parses through StringHelper.stringToProperties and then calls setAssertionConfiguration, so
    * the index 23 notification happens as for a direct set.
    */
   public void setAssertionConfigurationAsString(String param0) {
      try {
         this.setAssertionConfiguration(StringHelper.stringToProperties(param0));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }
   }

   /**
    * Stores the given Properties object and reports old and new values at index 23.
    */
   public void setAssertionConfiguration(Properties param0) throws InvalidAttributeValueException {
      Properties _oldVal = this._AssertionConfiguration;
      this._AssertionConfiguration = param0;
      this._postSet(23, _oldVal, param0);
   }

   public Properties getSourceSiteRedirects() {
      return this._SourceSiteRedirects;
   }

   /**
    * String form of SourceSiteRedirects produced by StringHelper.objectToString.
    */
   public String getSourceSiteRedirectsAsString() {
      return StringHelper.objectToString(this.getSourceSiteRedirects());
   }

   public boolean isSourceSiteRedirectsSet() {
      return this._isSet(24);
   }

   /**
    * Parses the string and delegates to setSourceSiteRedirects; runtime exceptions pass through
    * unchanged.
    */
   public void setSourceSiteRedirectsAsString(String param0) {
      try {
         this.setSourceSiteRedirects(StringHelper.stringToProperties(param0));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }
   }

   /**
    * Stores the given Properties object and reports old and new values at index 24.
    */
   public void setSourceSiteRedirects(Properties param0) throws InvalidAttributeValueException {
      Properties _oldVal = this._SourceSiteRedirects;
      this._SourceSiteRedirects = param0;
      this._postSet(24, _oldVal, param0);
   }

   public Object _getKey() {
      return super._getKey();
   }

   /**
    * Adds no checks of its own; validation is whatever the superclass performs.
    */
   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * For an index known to this class, the default is restored and the set flag cleared here; any
    * other index is handed to the superclass.
    */
   protected void _unSet(int propIndex) {
      if (!this._initializeProperty(propIndex)) {
         super._unSet(propIndex);
      } else {
         this._markSet(propIndex, false);
      }

   }

   /**
    * Each bean gets its own Helper bound to it, used for diffing, update application and copying.
    */
   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // With -1 every case falls through so all properties get their defaults.
   private boolean _initializeProperty(int propIndex) {
      // result is true when a single property is being reset and false for the -1 pass that
      // assigns all defaults.
      boolean result = propIndex > -1;
      if (!result) {
         // Index 8 is the first case of the switch, so starting there lets the -1 pass run through
         // every case in order.
         propIndex = 8;
      }

      try {
         switch (propIndex) {
            case 8:
               this._ActiveTypes = new String[]{"SAML.Assertion", "SAML.Assertion64", "SAML.Assertion.DOM"};
               if (result) {
                  return true;
               }
            case 23:
               this._AssertionConfiguration = new Properties();
               if (result) {
                  return true;
               }
            case 14:
               // The default consumer URI list is taken from SAMLIdentityAsserterImpl and split
               // with StringHelper.split.
               this._AssertionConsumerURIs = StringHelper.split(SAMLIdentityAsserterImpl.defaultAssertionConsumerURIs());
               if (result) {
                  return true;
               }
            case 9:
               this._Base64DecodingRequired = false;
               if (result) {
                  return true;
               }
            case 3:
               // Default description text; setDescription can replace it, but applyPropertyUpdate
               // ignores Description.
               this._Description = "WebLogic SAML Identity Assertion Provider. Supports Security Assertion Markup Language v1.1.";
               if (result) {
                  return true;
               }
            case 17:
               // Default pool size 5 satisfies the minimum of 0 enforced by the setter.
               this._MinimumParserPoolSize = 5;
               if (result) {
                  return true;
               }
            case 6:
               this._Name = "SAMLIdentityAsserter";
               if (result) {
                  return true;
               }
            case 22:
               this._NameMapperClassName = "";
               if (result) {
                  return true;
               }
            case 2:
               this._ProviderClassName = "weblogic.security.providers.saml.SAMLIdentityAsserterProviderImpl";
               if (result) {
                  return true;
               }
            case 5:
               this._Realm = null;
               if (result) {
                  return true;
               }
            case 24:
               this._SourceSiteRedirects = new Properties();
               if (result) {
                  return true;
               }
            case 13:
               this._SupportedExportConstraints = StringHelper.split("");
               if (result) {
                  return true;
               }
            case 12:
               this._SupportedExportFormats = StringHelper.split("JKS KeyStore");
               if (result) {
                  return true;
               }
            case 11:
               this._SupportedImportConstraints = StringHelper.split("");
               if (result) {
                  return true;
               }
            case 10:
               this._SupportedImportFormats = StringHelper.split("JKS KeyStore");
               if (result) {
                  return true;
               }
            case 7:
               this._SupportedTypes = new String[]{"SAML.Assertion", "SAML.Assertion64", "SAML.Assertion.DOM"};
               if (result) {
                  return true;
               }
            case 19:
               this._UsedAssertionCacheClassName = "";
               if (result) {
                  return true;
               }
            case 20:
               this._UsedAssertionCacheProperties = new Properties();
               if (result) {
                  return true;
               }
            case 4:
               this._Version = "1.0";
               if (result) {
                  return true;
               }
            case 16:
               this._ArtifactEnabled = false;
               if (result) {
                  return true;
               }
            case 21:
               this._EnforceOneUsePolicy = false;
               if (result) {
                  return true;
               }
            case 15:
               this._PostEnabled = false;
               if (result) {
                  return true;
               }
            case 18:
               // RecipientCheckEnabled is the only boolean here that defaults to true; the other
               // booleans start false.
               this._RecipientCheckEnabled = true;
               if (result) {
                  return true;
               }
         }

         // After the -1 pass this returns true; for a single index that matched no case it returns
         // false, which makes _unSet delegate to the superclass.
         return !result;
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // The body throws no checked exception, so reaching this converts an unexpected one into
         // an AssertionError with the cause attached.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   static {
      // Creates the shared SchemaHelper2 once, when the class is loaded.
      _schemaHelper = new SchemaHelper2();
   }

   /**
    * Helper keeps a typed reference to its bean so the diff, update and copy methods can read this
    * class's getters directly.
    */
   protected static class Helper extends IdentityAsserterMBeanImpl.Helper {
      private SAMLIdentityAsserterMBeanImpl bean;

      protected Helper(SAMLIdentityAsserterMBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * Maps indexes 2 to 24 to property names; any other index, such as 0 or 1, is answered by
       * the superclass helper.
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
               return "AssertionConsumerURIs";
            case 15:
               return "PostEnabled";
            case 16:
               return "ArtifactEnabled";
            case 17:
               return "MinimumParserPoolSize";
            case 18:
               return "RecipientCheckEnabled";
            case 19:
               return "UsedAssertionCacheClassName";
            case 20:
               return "UsedAssertionCacheProperties";
            case 21:
               return "EnforceOneUsePolicy";
            case 22:
               return "NameMapperClassName";
            case 23:
               return "AssertionConfiguration";
            case 24:
               return "SourceSiteRedirects";
            default:
               return super.getPropertyName(propIndex);
         }
      }

      /**
       * Inverse of getPropertyName, e.g. "PostEnabled" gives 15; unknown names go to the
       * superclass, and a null name throws NullPointerException at the first equals call.
       */
      public int getPropertyIndex(String propName) {
         if (propName.equals("ActiveTypes")) {
            return 8;
         } else if (propName.equals("AssertionConfiguration")) {
            return 23;
         } else if (propName.equals("AssertionConsumerURIs")) {
            return 14;
         } else if (propName.equals("Base64DecodingRequired")) {
            return 9;
         } else if (propName.equals("Description")) {
            return 3;
         } else if (propName.equals("MinimumParserPoolSize")) {
            return 17;
         } else if (propName.equals("Name")) {
            return 6;
         } else if (propName.equals("NameMapperClassName")) {
            return 22;
         } else if (propName.equals("ProviderClassName")) {
            return 2;
         } else if (propName.equals("Realm")) {
            return 5;
         } else if (propName.equals("SourceSiteRedirects")) {
            return 24;
         } else if (propName.equals("SupportedExportConstraints")) {
            return 13;
         } else if (propName.equals("SupportedExportFormats")) {
            return 12;
         } else if (propName.equals("SupportedImportConstraints")) {
            return 11;
         } else if (propName.equals("SupportedImportFormats")) {
            return 10;
         } else if (propName.equals("SupportedTypes")) {
            return 7;
         } else if (propName.equals("UsedAssertionCacheClassName")) {
            return 19;
         } else if (propName.equals("UsedAssertionCacheProperties")) {
            return 20;
         } else if (propName.equals("Version")) {
            return 4;
         } else if (propName.equals("ArtifactEnabled")) {
            return 16;
         } else if (propName.equals("EnforceOneUsePolicy")) {
            return 21;
         } else if (propName.equals("PostEnabled")) {
            return 15;
         } else {
            return propName.equals("RecipientCheckEnabled") ? 18 : super.getPropertyIndex(propName);
         }
      }

      /**
       * The list of iterators is empty, so the combined iterator yields no child beans for this
       * bean.
       */
      public Iterator getChildren() {
         List iterators = new ArrayList();
         return new CombinedIterator(iterators);
      }

      /**
       * The superclass compares its own properties first; this class then compares only the twelve
       * properties that have public setters and are copied by applyPropertyUpdate and finishCopy.
       */
      protected void computeDiff(AbstractDescriptorBean initialBean) {
         try {
            super.computeDiff(initialBean);
            // The cast assumes the initial bean is this same class; any other type ends up in the
            // catch as an AssertionError.
            SAMLIdentityAsserterMBeanImpl original = (SAMLIdentityAsserterMBeanImpl)initialBean;
            this.computeDiff("AssertionConfiguration", this.bean.getAssertionConfiguration(), original.getAssertionConfiguration(), true);
            this.computeDiff("AssertionConsumerURIs", this.bean.getAssertionConsumerURIs(), original.getAssertionConsumerURIs(), false);
            this.computeDiff("MinimumParserPoolSize", this.bean.getMinimumParserPoolSize(), original.getMinimumParserPoolSize(), false);
            this.computeDiff("Name", this.bean.getName(), original.getName(), false);
            this.computeDiff("NameMapperClassName", this.bean.getNameMapperClassName(), original.getNameMapperClassName(), true);
            this.computeDiff("SourceSiteRedirects", this.bean.getSourceSiteRedirects(), original.getSourceSiteRedirects(), true);
            this.computeDiff("UsedAssertionCacheClassName", this.bean.getUsedAssertionCacheClassName(), original.getUsedAssertionCacheClassName(), false);
            this.computeDiff("UsedAssertionCacheProperties", this.bean.getUsedAssertionCacheProperties(), original.getUsedAssertionCacheProperties(), false);
            this.computeDiff("ArtifactEnabled", this.bean.isArtifactEnabled(), original.isArtifactEnabled(), true);
            this.computeDiff("EnforceOneUsePolicy", this.bean.isEnforceOneUsePolicy(), original.isEnforceOneUsePolicy(), true);
            this.computeDiff("PostEnabled", this.bean.isPostEnabled(), original.isPostEnabled(), true);
            this.computeDiff("RecipientCheckEnabled", this.bean.isRecipientCheckEnabled(), original.isRecipientCheckEnabled(), true);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Copies one changed property from the proposed bean into the original bean, dispatching on
       * the property name.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            SAMLIdentityAsserterMBeanImpl original = (SAMLIdentityAsserterMBeanImpl)event.getSourceBean();
            SAMLIdentityAsserterMBeanImpl proposed = (SAMLIdentityAsserterMBeanImpl)event.getProposedBean();
            String propName = update.getPropertyName();
            int updateType = update.getUpdateType();
            // A derived update falls past every branch and nothing is applied.
            if (!update.isDerivedUpdate()) {
               // Read-only properties such as ActiveTypes return without changing the original
               // bean.
               if (propName.equals("ActiveTypes")) {
                  return;
               }

               if (propName.equals("AssertionConfiguration")) {
                  // The Properties object is cloned, so the original bean does not share the
                  // proposed bean's instance.
                  original.setAssertionConfiguration((Properties)proposed.getAssertionConfiguration().clone());
                  // Called after the value is copied, passing the update's unset flag and the
                  // property's index.
                  original._conditionalUnset(update.isUnsetUpdate(), 23);
                  return;
               }

               if (propName.equals("AssertionConsumerURIs")) {
                  // The array is passed without a copy, unlike the Properties values, which are
                  // cloned.
                  original.setAssertionConsumerURIs(proposed.getAssertionConsumerURIs());
                  original._conditionalUnset(update.isUnsetUpdate(), 14);
                  return;
               }

               if (propName.equals("Base64DecodingRequired")) {
                  return;
               }

               if (propName.equals("Description")) {
                  return;
               }

               if (propName.equals("MinimumParserPoolSize")) {
                  original.setMinimumParserPoolSize(proposed.getMinimumParserPoolSize());
                  original._conditionalUnset(update.isUnsetUpdate(), 17);
                  return;
               }

               if (propName.equals("Name")) {
                  original.setName(proposed.getName());
                  original._conditionalUnset(update.isUnsetUpdate(), 6);
                  return;
               }

               if (propName.equals("NameMapperClassName")) {
                  original.setNameMapperClassName(proposed.getNameMapperClassName());
                  original._conditionalUnset(update.isUnsetUpdate(), 22);
                  return;
               }

               // ProviderClassName, Realm, Version and the Supported* lists are likewise skipped
               // here even though some have setters.
               if (propName.equals("ProviderClassName")) {
                  return;
               }

               if (propName.equals("Realm")) {
                  return;
               }

               if (propName.equals("SourceSiteRedirects")) {
                  original.setSourceSiteRedirects((Properties)proposed.getSourceSiteRedirects().clone());
                  original._conditionalUnset(update.isUnsetUpdate(), 24);
                  return;
               }

               if (propName.equals("SupportedExportConstraints")) {
                  return;
               }

               if (propName.equals("SupportedExportFormats")) {
                  return;
               }

               if (propName.equals("SupportedImportConstraints")) {
                  return;
               }

               if (propName.equals("SupportedImportFormats")) {
                  return;
               }

               if (propName.equals("SupportedTypes")) {
                  return;
               }

               if (propName.equals("UsedAssertionCacheClassName")) {
                  original.setUsedAssertionCacheClassName(proposed.getUsedAssertionCacheClassName());
                  original._conditionalUnset(update.isUnsetUpdate(), 19);
                  return;
               }

               if (propName.equals("UsedAssertionCacheProperties")) {
                  original.setUsedAssertionCacheProperties((Properties)proposed.getUsedAssertionCacheProperties().clone());
                  original._conditionalUnset(update.isUnsetUpdate(), 20);
                  return;
               }

               if (propName.equals("Version")) {
                  return;
               }

               if (propName.equals("ArtifactEnabled")) {
                  original.setArtifactEnabled(proposed.isArtifactEnabled());
                  original._conditionalUnset(update.isUnsetUpdate(), 16);
                  return;
               }

               if (propName.equals("EnforceOneUsePolicy")) {
                  original.setEnforceOneUsePolicy(proposed.isEnforceOneUsePolicy());
                  original._conditionalUnset(update.isUnsetUpdate(), 21);
                  return;
               }

               if (propName.equals("PostEnabled")) {
                  original.setPostEnabled(proposed.isPostEnabled());
                  original._conditionalUnset(update.isUnsetUpdate(), 15);
                  return;
               }

               if (propName.equals("RecipientCheckEnabled")) {
                  original.setRecipientCheckEnabled(proposed.isRecipientCheckEnabled());
                  original._conditionalUnset(update.isUnsetUpdate(), 18);
                  return;
               }

               // Names not matched above belong to the superclass, whose helper handles them.
               super.applyPropertyUpdate(event, update);
               return;
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Completes a copy made by the superclass: each of the twelve writable properties is copied
       * only when it is not listed in excludeProps and is marked as set on the source bean.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            SAMLIdentityAsserterMBeanImpl copy = (SAMLIdentityAsserterMBeanImpl)initialCopy;
            super.finishCopy(copy, includeObsolete, excludeProps);
            // A null excludeProps means nothing is excluded; a property still at its unset default
            // is not copied, so the copy keeps its own default.
            if ((excludeProps == null || !excludeProps.contains("AssertionConfiguration")) && this.bean.isAssertionConfigurationSet()) {
               copy.setAssertionConfiguration(this.bean.getAssertionConfiguration());
            }

            if ((excludeProps == null || !excludeProps.contains("AssertionConsumerURIs")) && this.bean.isAssertionConsumerURIsSet()) {
               Object o = this.bean.getAssertionConsumerURIs();
               // The array is cloned before being set, so the copy and the source hold separate
               // arrays.
               copy.setAssertionConsumerURIs(o == null ? null : ((String[])o).clone());
            }

            if ((excludeProps == null || !excludeProps.contains("MinimumParserPoolSize")) && this.bean.isMinimumParserPoolSizeSet()) {
               copy.setMinimumParserPoolSize(this.bean.getMinimumParserPoolSize());
            }

            if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
               copy.setName(this.bean.getName());
            }

            if ((excludeProps == null || !excludeProps.contains("NameMapperClassName")) && this.bean.isNameMapperClassNameSet()) {
               copy.setNameMapperClassName(this.bean.getNameMapperClassName());
            }

            if ((excludeProps == null || !excludeProps.contains("SourceSiteRedirects")) && this.bean.isSourceSiteRedirectsSet()) {
               copy.setSourceSiteRedirects(this.bean.getSourceSiteRedirects());
            }

            if ((excludeProps == null || !excludeProps.contains("UsedAssertionCacheClassName")) && this.bean.isUsedAssertionCacheClassNameSet()) {
               copy.setUsedAssertionCacheClassName(this.bean.getUsedAssertionCacheClassName());
            }

            if ((excludeProps == null || !excludeProps.contains("UsedAssertionCacheProperties")) && this.bean.isUsedAssertionCachePropertiesSet()) {
               copy.setUsedAssertionCacheProperties(this.bean.getUsedAssertionCacheProperties());
            }

            if ((excludeProps == null || !excludeProps.contains("ArtifactEnabled")) && this.bean.isArtifactEnabledSet()) {
               copy.setArtifactEnabled(this.bean.isArtifactEnabled());
            }

            if ((excludeProps == null || !excludeProps.contains("EnforceOneUsePolicy")) && this.bean.isEnforceOneUsePolicySet()) {
               copy.setEnforceOneUsePolicy(this.bean.isEnforceOneUsePolicy());
            }

            if ((excludeProps == null || !excludeProps.contains("PostEnabled")) && this.bean.isPostEnabledSet()) {
               copy.setPostEnabled(this.bean.isPostEnabled());
            }

            if ((excludeProps == null || !excludeProps.contains("RecipientCheckEnabled")) && this.bean.isRecipientCheckEnabledSet()) {
               copy.setRecipientCheckEnabled(this.bean.isRecipientCheckEnabled());
            }

            return copy;
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }
   }

   /**
    * Builds a new SchemaHelper on every call, whereas _getSchemaHelper2 returns the shared static
    * instance.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new SchemaHelper();
   }

   /**
    * Maps property indexes to XML element names; this table must stay in step with
    * SchemaHelper2.getElementName and both getPropertyIndex lookups.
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
            return "assertion-consumer-uri";
         case 15:
            return "post-enabled";
         case 16:
            return "artifact-enabled";
         case 17:
            return "minimum-parser-pool-size";
         case 18:
            return "recipient-check-enabled";
         case 19:
            return "used-assertion-cache-class-name";
         case 20:
            return "used-assertion-cache-properties";
         case 21:
            return "enforce-one-use-policy";
         case 22:
            return "name-mapper-class-name";
         case 23:
            return "assertion-configuration";
         case 24:
            return "source-site-redirects";
         default:
            return super._getElementName(propIndex);
      }
   }

   /**
    * Fixed schema location string for this bean's XML form; getTargetNamespace gives the matching
    * namespace.
    */
   protected String getSchemaLocation() {
      return "http://www.vendor.example/ns/weblogic/90/security/wls.xsd";
   }

   protected String getTargetNamespace() {
      return "http://www.vendor.example/ns/weblogic/90/security/wls";
   }

   /**
    * Resolves XML element names to property indexes and tells which properties are repeated
    * elements.
    */
   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
      public SchemaHelper() {
      }

      public int getPropertyIndex(String elementName) {
         // Switching on length first limits string comparisons to names of that length; e.g.
         // "post-enabled" has 12 characters, reaches case 12 and yields 15.
         switch (elementName.length()) {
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
            // Two element names have 11 characters, so both are compared in turn; an 11-character
            // name matching neither breaks out to the superclass lookup.
            case 11:
               if (elementName.equals("active-type")) {
                  return 8;
               }

               if (elementName.equals("description")) {
                  return 3;
               }
               break;
            case 12:
               if (elementName.equals("post-enabled")) {
                  return 15;
               }
               break;
            case 14:
               if (elementName.equals("supported-type")) {
                  return 7;
               }
               break;
            case 16:
               if (elementName.equals("artifact-enabled")) {
                  return 16;
               }
               break;
            case 19:
               if (elementName.equals("provider-class-name")) {
                  return 2;
               }
               break;
            case 21:
               if (elementName.equals("source-site-redirects")) {
                  return 24;
               }
               break;
            // Three names share length 22; the first equal one wins, and none of them collide.
            case 22:
               if (elementName.equals("assertion-consumer-uri")) {
                  return 14;
               }

               if (elementName.equals("name-mapper-class-name")) {
                  return 22;
               }

               if (elementName.equals("enforce-one-use-policy")) {
                  return 21;
               }
               break;
            case 23:
               if (elementName.equals("assertion-configuration")) {
                  return 23;
               }

               if (elementName.equals("supported-export-format")) {
                  return 12;
               }

               if (elementName.equals("supported-import-format")) {
                  return 10;
               }

               if (elementName.equals("recipient-check-enabled")) {
                  return 18;
               }
               break;
            case 24:
               if (elementName.equals("base64-decoding-required")) {
                  return 9;
               }

               if (elementName.equals("minimum-parser-pool-size")) {
                  return 17;
               }
               break;
            case 27:
               if (elementName.equals("supported-export-constraint")) {
                  return 13;
               }

               if (elementName.equals("supported-import-constraint")) {
                  return 11;
               }
               break;
            case 31:
               if (elementName.equals("used-assertion-cache-class-name")) {
                  return 19;
               }

               if (elementName.equals("used-assertion-cache-properties")) {
                  return 20;
               }
         }

         // Any length or name not matched above, including superclass elements, is resolved by
         // AbstractSchemaHelper.
         return super.getPropertyIndex(elementName);
      }

      /**
       * Indexes 7, 8 and 10 to 14 are the String[] properties, so they are reported as arrays;
       * every other index from 0 to 24 is answered false here without consulting the superclass.
       */
      public boolean isArray(int propIndex) {
         switch (propIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
               return false;
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
               return true;
            default:
               return super.isArray(propIndex);
         }
      }

      /**
       * No property of this class is itself a bean, so every index is delegated.
       */
      public boolean isBean(int propIndex) {
         switch (propIndex) {
            default:
               return super.isBean(propIndex);
         }
      }

      public Munger.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }
   }

   /**
    * Returns the single instance created by the static initializer, not a new one per call.
    */
   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   /**
    * Second schema helper used through _getSchemaHelper2; its getPropertyIndex mirrors
    * SchemaHelper's table and it also supplies element names and the root element name.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      public SchemaHelper2() {
      }

      /**
       * Same length-then-equals lookup as SchemaHelper.getPropertyIndex; the two tables must list
       * identical names and indexes.
       */
      public int getPropertyIndex(String elementName) {
         switch (elementName.length()) {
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
            case 11:
               if (elementName.equals("active-type")) {
                  return 8;
               }

               if (elementName.equals("description")) {
                  return 3;
               }
               break;
            case 12:
               if (elementName.equals("post-enabled")) {
                  return 15;
               }
               break;
            case 14:
               if (elementName.equals("supported-type")) {
                  return 7;
               }
               break;
            case 16:
               if (elementName.equals("artifact-enabled")) {
                  return 16;
               }
               break;
            case 19:
               if (elementName.equals("provider-class-name")) {
                  return 2;
               }
               break;
            case 21:
               if (elementName.equals("source-site-redirects")) {
                  return 24;
               }
               break;
            case 22:
               if (elementName.equals("assertion-consumer-uri")) {
                  return 14;
               }

               if (elementName.equals("name-mapper-class-name")) {
                  return 22;
               }

               if (elementName.equals("enforce-one-use-policy")) {
                  return 21;
               }
               break;
            case 23:
               if (elementName.equals("assertion-configuration")) {
                  return 23;
               }

               if (elementName.equals("supported-export-format")) {
                  return 12;
               }

               if (elementName.equals("supported-import-format")) {
                  return 10;
               }

               if (elementName.equals("recipient-check-enabled")) {
                  return 18;
               }
               break;
            case 24:
               if (elementName.equals("base64-decoding-required")) {
                  return 9;
               }

               if (elementName.equals("minimum-parser-pool-size")) {
                  return 17;
               }
               break;
            case 27:
               if (elementName.equals("supported-export-constraint")) {
                  return 13;
               }

               if (elementName.equals("supported-import-constraint")) {
                  return 11;
               }
               break;
            case 31:
               if (elementName.equals("used-assertion-cache-class-name")) {
                  return 19;
               }

               if (elementName.equals("used-assertion-cache-properties")) {
                  return 20;
               }
         }

         return super.getPropertyIndex(elementName);
      }

      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }

      /**
       * Name of the root XML element for this bean, returned as a fixed string.
       */
      public String getRootElementName() {
         return "saml-identity-asserterm";
      }

      /**
       * Same index-to-name table as _getElementName; unknown indexes go to AbstractSchemaHelper2.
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
               return "assertion-consumer-uri";
            case 15:
               return "post-enabled";
            case 16:
               return "artifact-enabled";
            case 17:
               return "minimum-parser-pool-size";
            case 18:
               return "recipient-check-enabled";
            case 19:
               return "used-assertion-cache-class-name";
            case 20:
               return "used-assertion-cache-properties";
            case 21:
               return "enforce-one-use-policy";
            case 22:
               return "name-mapper-class-name";
            case 23:
               return "assertion-configuration";
            case 24:
               return "source-site-redirects";
            default:
               return super.getElementName(propIndex);
         }
      }

      /**
       * Unlike SchemaHelper.isArray, only the array indexes are listed; all other indexes are
       * answered by the superclass.
       */
      public boolean isArray(int propIndex) {
         switch (propIndex) {
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
               return true;
            default:
               return super.isArray(propIndex);
         }
      }

      /**
       * No bean-valued properties exist, so the superclass decides for every index.
       */
      public boolean isBean(int propIndex) {
         switch (propIndex) {
            default:
               return super.isBean(propIndex);
         }
      }
   }

   /**
    * Fully qualified name of the management interface this bean implements, returned as a fixed
    * string.
    */
   public String wls_getInterfaceClassName() {
      return "weblogic.security.providers.saml.SAMLIdentityAsserterMBean";
   }
}
