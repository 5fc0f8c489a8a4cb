/*
 * Holds the configuration of a default credential mapping provider as a descriptor bean and routes
 * its credential and mapping operations to a DefaultCredentialMapperImpl. Each constructor first
 * registers the bean as a descriptor root, then builds the customizer around a
 * RequiredModelMBeanWrapper of this bean, then fills every property with its default. Each
 * property has an integer index that ties together the set-flags (_isSet), the default values in
 * _initializeProperty, the element and property names in the helper classes, and the update and
 * copy logic in Helper. Cursor operations (haveCurrent, advance, the getCurrent* readers and
 * close) take a cursor string that the customizer hands out and checks, so their order is the
 * customizer's to enforce.
 */
package weblogic.security.providers.credentials;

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
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.DeployableCredentialMapperMBeanImpl;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

/**
 * The bean uses properties 2 to 6 and 8 to 11; index 7 and every other index go to the
 * DeployableCredentialMapperMBeanImpl superclass through the default branches below.
 */
public class DefaultCredentialMapperMBeanImpl extends DeployableCredentialMapperMBeanImpl implements DefaultCredentialMapperMBean, Serializable {
   private String _Description;
   private String _Name;
   private String _ProviderClassName;
   private RealmMBean _Realm;
   private String[] _SupportedExportConstraints;
   private String[] _SupportedExportFormats;
   private String[] _SupportedImportConstraints;
   private String[] _SupportedImportFormats;
   private String _Version;
   /**
    * Target of every credential and mapping operation and the source of getRealm; it is created in
    * both constructors and never replaced.
    */
   private DefaultCredentialMapperImpl _customizer;
   /**
    * One shared instance for all beans of this class, handed out by _getSchemaHelper2.
    */
   private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

   public DefaultCredentialMapperMBeanImpl() {
      // Registering the root comes before the customizer is built, so the wrapper passed to it
      // already wraps a registered bean.
      this._initializeRootBean(this.getDescriptor());

      try {
         this._customizer = new DefaultCredentialMapperImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         // Unchecked exceptions pass through unchanged; a checked one is wrapped so that the
         // constructor can stay free of a throws clause.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }

      // An index of -1 makes _initializeProperty run through every case, so all nine properties
      // start with their defaults.
      this._initializeProperty(-1);
   }

   /**
    * Same steps as the no-argument constructor, but the superclass first attaches this bean to the
    * given parent under the given property index.
    */
   public DefaultCredentialMapperMBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      this._initializeRootBean(this.getDescriptor());

      try {
         this._customizer = new DefaultCredentialMapperImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }

      this._initializeProperty(-1);
   }

   public String getProviderClassName() {
      return this._ProviderClassName;
   }

   /**
    * The customizer declares MBeanException; it is rethrown unchecked, while NotFoundException
    * passes through to the caller as declared.
    */
   public String getRemoteUserName(String resourceId, String wlsUserName) throws NotFoundException {
      try {
         return this._customizer.getRemoteUserName(resourceId, wlsUserName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String[] getSupportedExportFormats() {
      // Returns the stored array itself, so a caller that writes into it changes this bean's
      // value.
      return this._SupportedExportFormats;
   }

   public String[] getSupportedImportFormats() {
      return this._SupportedImportFormats;
   }

   /**
    * Reports whether the cursor still has a current entry; a caller checks this before reading the
    * getCurrent* values or calling advance.
    */
   public boolean haveCurrent(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.haveCurrent(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean isProviderClassNameSet() {
      // Index 2 is ProviderClassName, the same index used in _initializeProperty and the helpers.
      return this._isSet(2);
   }

   public boolean isSupportedExportFormatsSet() {
      return this._isSet(10);
   }

   public boolean isSupportedImportFormatsSet() {
      return this._isSet(8);
   }

   /**
    * Builds a listing of mappings that match the pattern and returns at most maximumToReturn of
    * them; the customizer does the matching and decides what the returned string holds.
    */
   public String listMappingsByPattern(String pattern, int maximumToReturn) {
      try {
         return this._customizer.listMappingsByPattern(pattern, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The value stored is the one that LegalHelper.checkClassName returns, not the raw argument, so
    * that helper can reject or rewrite the name before it is saved.
    */
   public void setProviderClassName(String providerClassName) throws InvalidAttributeValueException {
      String copy = providerClassName;
      copy = LegalHelper.checkClassName(copy);
      providerClassName = copy;
      this._ProviderClassName = providerClassName;
   }

   public void setSupportedExportFormats(String[] formats) throws InvalidAttributeValueException {
      // A null argument is stored as an empty array, so after any call to this setter the getter
      // does not return null.
      formats = formats == null ? new String[0] : formats;
      // The element check runs before the field is assigned, so if it throws, the previous array
      // stays in place.
      this._getHelper()._ensureNonNullElements(formats);
      this._SupportedExportFormats = formats;
   }

   public void setSupportedImportFormats(String[] formats) throws InvalidAttributeValueException {
      formats = formats == null ? new String[0] : formats;
      this._getHelper()._ensureNonNullElements(formats);
      this._SupportedImportFormats = formats;
   }

   /**
    * Stores a remote user name and password under a resource id; the pair is what
    * getRemotePassword and listCredentials read later.
    */
   public void setUserPasswordCredential(String resourceId, String remoteUserName, String remotePassword) {
      try {
         this._customizer.setUserPasswordCredential(resourceId, remoteUserName, remotePassword);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Moves the cursor to its next entry; the getCurrent* readers then report that entry.
    */
   public void advance(String cursor) throws InvalidCursorException {
      try {
         this._customizer.advance(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Reads from the entry the cursor points at now; InvalidCursorException passes through
    * unchanged and only MBeanException is wrapped.
    */
   public String getCurrentMappingResourceID(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentMappingResourceID(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getDescription() {
      return this._Description;
   }

   /**
    * Looks up the password stored for this resource id and remote user name, which
    * setUserPasswordCredential stores as a pair.
    */
   public String getRemotePassword(String resourceId, String remoteUserName) throws NotFoundException {
      try {
         return this._customizer.getRemotePassword(resourceId, remoteUserName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String[] getSupportedExportConstraints() {
      return this._SupportedExportConstraints;
   }

   public String[] getSupportedImportConstraints() {
      return this._SupportedImportConstraints;
   }

   public boolean isDescriptionSet() {
      return this._isSet(3);
   }

   public boolean isSupportedExportConstraintsSet() {
      return this._isSet(11);
   }

   public boolean isSupportedImportConstraintsSet() {
      return this._isSet(9);
   }

   public void setDescription(String description) throws InvalidAttributeValueException {
      this._Description = description;
   }

   /**
    * Same null-to-empty rule and element check as setSupportedExportFormats, applied to the export
    * constraints array at index 11.
    */
   public void setSupportedExportConstraints(String[] constraints) throws InvalidAttributeValueException {
      constraints = constraints == null ? new String[0] : constraints;
      this._getHelper()._ensureNonNullElements(constraints);
      this._SupportedExportConstraints = constraints;
   }

   /**
    * Same null-to-empty rule and element check, for the import constraints array at index 9.
    */
   public void setSupportedImportConstraints(String[] constraints) throws InvalidAttributeValueException {
      constraints = constraints == null ? new String[0] : constraints;
      this._getHelper()._ensureNonNullElements(constraints);
      this._SupportedImportConstraints = constraints;
   }

   /**
    * Links a local user name to a remote user name for one resource;
    * removeUserPasswordCredentialMapping takes the same resource id and local user to undo it.
    */
   public void setUserPasswordCredentialMapping(String resourceId, String wlsUserName, String remoteUserName) throws NotFoundException {
      try {
         this._customizer.setUserPasswordCredentialMapping(resourceId, wlsUserName, remoteUserName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Ends use of the cursor; once it is closed, the other cursor methods should no longer be given
    * it.
    */
   public void close(String cursor) throws InvalidCursorException {
      try {
         this._customizer.close(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The format and constraints are expected to match the supported export formats and constraints
    * above, but the customizer alone decides whether to reject them with
    * InvalidParameterException.
    */
   public void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException {
      try {
         this._customizer.exportData(format, fileName, constraints);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getVersion() {
      return this._Version;
   }

   /**
    * Reads credential data from the named file; ErrorCollectionException from the customizer
    * passes through unchanged.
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
    * Returns a string listing the credentials stored for the resource; the customizer builds it.
    */
   public String listCredentials(String resourceId) {
      try {
         return this._customizer.listCredentials(resourceId);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void removeUserPasswordCredential(String resourceId, String remoteUserName) throws NotFoundException {
      try {
         this._customizer.removeUserPasswordCredential(resourceId, remoteUserName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setVersion(String version) throws InvalidAttributeValueException {
      this._Version = version;
   }

   public String getCurrentCredentialRemoteUserName(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentCredentialRemoteUserName(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The value comes from the customizer and not from the _Realm field, so what setRealm stores is
    * not what this getter returns.
    */
   public RealmMBean getRealm() {
      return this._customizer.getRealm();
   }

   public boolean isRealmSet() {
      return this._isSet(5);
   }

   public void removeUserPasswordCredentialMapping(String resourceId, String wlsUserName) throws NotFoundException {
      try {
         this._customizer.removeUserPasswordCredentialMapping(resourceId, wlsUserName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setRealm(RealmMBean realm) throws InvalidAttributeValueException {
      this._Realm = realm;
   }

   /**
    * Pairs with getCurrentCredentialRemoteUserName for the same cursor position.
    */
   public String getCurrentCredentialRemotePassword(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentCredentialRemotePassword(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getName() {
      return this._Name;
   }

   public boolean isNameSet() {
      return this._isSet(6);
   }

   public String listMappings(String resourceId) {
      try {
         return this._customizer.listMappings(resourceId);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Name is the one property here whose setter calls _postSet, which hands the base bean the
    * index and the old and new values after assignment.
    */
   public void setName(String name) throws InvalidAttributeValueException {
      // Leading and trailing blanks are trimmed, so "  DefaultCredentialMapper " is stored as
      // "DefaultCredentialMapper"; null stays null.
      name = name == null ? null : name.trim();
      String oldVal = this._Name;
      this._Name = name;
      this._postSet(6, oldVal, name);
   }

   /**
    * Together with getCurrentMappingRemoteUserName and getCurrentMappingResourceID, this reads one
    * mapping at the cursor.
    */
   public String getCurrentMappingWLSUserName(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentMappingWLSUserName(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getCurrentMappingRemoteUserName(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentMappingRemoteUserName(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * For an index this class owns, _initializeProperty puts back the default and returns true, and
    * the set flag is then cleared; any other index is left to the superclass.
    */
   protected void _unSet(int idx) {
      if (!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         // The flag is cleared after the default is restored, so for example index 4 reads "1.0"
         // and isVersionSet returns false.
         this._markSet(idx, false);
      }

   }

   /**
    * The base bean calls this to get the Helper that supplies property names, diffing, update and
    * copy for this class.
    */
   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // Restores the default of one property, or of all of them when idx is -1 (cases fall through).
   private boolean _initializeProperty(int idx) {
      // With idx = -1, initOne is false and idx becomes 3, the first case below. Control then
      // falls through every case to the break after Version, and true is returned at the end.
      boolean initOne = idx > -1;
      if (!initOne) {
         idx = 3;
      }

      try {
         // Case order sets the order in which the defaults are filled on a full reset. Any new
         // property's case must sit before the break after case 4, or a full reset will skip it.
         switch (idx) {
            case 3:
               this._Description = "WebLogic Credential Mapping Provider";
               // For a single reset this return stops the fall-through, so _unSet(3) restores only
               // the Description.
               if (initOne) {
                  return true;
               }
            case 6:
               this._Name = "DefaultCredentialMapper";
               if (initOne) {
                  return true;
               }
            case 2:
               this._ProviderClassName = "weblogic.security.providers.credentials.DefaultCredentialMapperProviderImpl";
               if (initOne) {
                  return true;
               }
            case 5:
               this._Realm = null;
               if (initOne) {
                  return true;
               }
            case 11:
               this._SupportedExportConstraints = StringHelper.split("passwords");
               if (initOne) {
                  return true;
               }
            case 10:
               this._SupportedExportFormats = StringHelper.split("DefaultCreds");
               if (initOne) {
                  return true;
               }
            case 9:
               // Empty default for the import constraints, kept in the same fall-through chain as
               // the other arrays.
               this._SupportedImportConstraints = StringHelper.split("");
               if (initOne) {
                  return true;
               }
            case 8:
               this._SupportedImportFormats = StringHelper.split("DefaultCreds");
               if (initOne) {
                  return true;
               }
            case 4:
               this._Version = "1.0";
               if (initOne) {
                  return true;
               }
               break;
            default:
               break;
         }

         // Reached on a full reset or for an index with no case here; for example idx 7 goes to
         // default, initOne is true, and false is returned so _unSet passes it to the superclass.
         if (!initOne) {
            return true;
         }
         return false;
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // Checked exceptions are treated as unreachable here and wrapped in an AssertionError
         // that keeps the original as its cause.
         throw (Error)new AssertionError("Impossible Exception").initCause(e);
      }
   }

   /**
    * Returns a new Munger helper on each call, unlike _getSchemaHelper2, which always returns the
    * shared static instance.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new SchemaHelper();
   }

   /**
    * Maps a property index to its XML element name; array properties use the singular form, so
    * index 8 gives "supported-import-format".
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
         case 8:
            return "supported-import-format";
         case 9:
            return "supported-import-constraint";
         case 10:
            return "supported-export-format";
         case 11:
            return "supported-export-constraint";
         default:
            return super._getElementName(propIndex);
      }
   }

   protected String getSchemaLocation() {
      return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
   }

   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/weblogic/90/security/wls";
   }

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   /**
    * Names the management interface this bean implements, as a string.
    */
   public String wls_getInterfaceClassName() {
      return "weblogic.security.providers.credentials.DefaultCredentialMapperMBean";
   }

   /**
    * Maps this bean's XML element names to property indices and back, and tells which properties
    * are arrays, for the weblogic.descriptor.internal.SchemaHelper interface.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }

      /**
       * The switch on length narrows the search before the string compare; for example "realm" has
       * length 5, matches the case 5 check and returns 5, while an unknown name of any length
       * falls to the superclass.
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
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            default:
               break;
            case 7:
               if (elementName.equals("version")) {
                  return 4;
               }
               break;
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
            // Both the export and import format names are 23 characters long, so this case has to
            // test both strings.
            case 23:
               if (elementName.equals("supported-export-format")) {
                  return 10;
               }

               if (elementName.equals("supported-import-format")) {
                  return 8;
               }
               break;
            // The export and import constraint names share length 27; the case needs no break
            // because the superclass call comes right after the switch.
            case 27:
               if (elementName.equals("supported-export-constraint")) {
                  return 11;
               }

               if (elementName.equals("supported-import-constraint")) {
                  return 9;
               }
         }

         return super.getPropertyIndex(elementName);
      }

      /**
       * Element name of the root when this bean is the top of a descriptor document.
       */
      public String getRootElementName() {
         return "default-credential-mapperm";
      }

      /**
       * Same mapping as _getElementName on the bean; the two must be kept in step when a property
       * is added.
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
            default:
               return super.getElementName(propIndex);
            case 8:
               return "supported-import-format";
            case 9:
               return "supported-import-constraint";
            case 10:
               return "supported-export-format";
            case 11:
               return "supported-export-constraint";
         }
      }

      /**
       * Only the four supported format and constraint properties (indices 8 to 11) hold several
       * values.
       */
      public boolean isArray(int propIndex) {
         switch (propIndex) {
            case 8:
            case 9:
            case 10:
            case 11:
               return true;
            default:
               return super.isArray(propIndex);
         }
      }

      public boolean isBean(int propIndex) {
         switch (propIndex) {
            default:
               return super.isBean(propIndex);
         }
      }
   }

   /**
    * Gives the base bean the property names, diffing, update and copy rules for the properties
    * this class adds, and defers to the superclass helper for the rest.
    */
   protected static class Helper extends DeployableCredentialMapperMBeanImpl.Helper {
      /**
       * The bean this helper serves, kept with its own type so its getters can be called without a
       * cast.
       */
      private DefaultCredentialMapperMBeanImpl bean;

      protected Helper(DefaultCredentialMapperMBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * Maps an index to the Java property name; getPropertyIndex below is its inverse and must
       * stay consistent with it.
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
            default:
               return super.getPropertyName(propIndex);
            case 8:
               return "SupportedImportFormats";
            case 9:
               return "SupportedImportConstraints";
            case 10:
               return "SupportedExportFormats";
            case 11:
               return "SupportedExportConstraints";
         }
      }

      /**
       * Matching is exact and case-sensitive, so "name" is not found here and goes to the
       * superclass.
       */
      public int getPropertyIndex(String propName) {
         if (propName.equals("Description")) {
            return 3;
         } else if (propName.equals("Name")) {
            return 6;
         } else if (propName.equals("ProviderClassName")) {
            return 2;
         } else if (propName.equals("Realm")) {
            return 5;
         } else if (propName.equals("SupportedExportConstraints")) {
            return 11;
         } else if (propName.equals("SupportedExportFormats")) {
            return 10;
         } else if (propName.equals("SupportedImportConstraints")) {
            return 9;
         } else if (propName.equals("SupportedImportFormats")) {
            return 8;
         } else {
            return propName.equals("Version") ? 4 : super.getPropertyIndex(propName);
         }
      }

      /**
       * The list stays empty, so the iterator yields nothing and no child beans are reported.
       */
      public Iterator getChildren() {
         List iterators = new ArrayList();
         return new CombinedIterator(iterators);
      }

      /**
       * Of the properties added here, only Name takes part in diffing; a change to Description or
       * Version, for example, adds nothing here.
       */
      protected void computeDiff(AbstractDescriptorBean other) {
         try {
            super.computeDiff(other);
            DefaultCredentialMapperMBeanImpl otherTyped = (DefaultCredentialMapperMBeanImpl)other;
            // The final false is passed through to the base computeDiff, which decides what it
            // means for this compare.
            this.computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
         } catch (Exception e) {
            throw (Error)new AssertionError("Impossible Exception").initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            DefaultCredentialMapperMBeanImpl original = (DefaultCredentialMapperMBeanImpl)event.getSourceBean();
            DefaultCredentialMapperMBeanImpl proposed = (DefaultCredentialMapperMBeanImpl)event.getProposedBean();
            String prop = update.getPropertyName();
            update.getUpdateType();
            // Derived updates are skipped, so nothing is written to the original bean for them.
            if (update.isDerivedUpdate()) {
               return;
            }

            // Description, ProviderClassName, Realm, the four format and constraint arrays and
            // Version are known here but get no update, so the original keeps its values. Only
            // Name is copied, and names this class does not know go to the superclass.
            if (!prop.equals("Description")) {
               if (prop.equals("Name")) {
                  // The proposed Name is set first and then, for an unset update, index 6 is
                  // cleared again, so the original ends up with the default name and no set flag.
                  original.setName(proposed.getName());
                  original._conditionalUnset(update.isUnsetUpdate(), 6);
               } else if (!prop.equals("ProviderClassName") && !prop.equals("Realm") && !prop.equals("SupportedExportConstraints") && !prop.equals("SupportedExportFormats") && !prop.equals("SupportedImportConstraints") && !prop.equals("SupportedImportFormats") && !prop.equals("Version")) {
                  super.applyPropertyUpdate(event, update);
               }
            }

         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)new AssertionError("Impossible Exception").initCause(e);
         }
      }

      /**
       * The superclass copies its own properties first; of this class's properties, only Name is
       * then carried over, and only when it is set and not in excludeProps.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            DefaultCredentialMapperMBeanImpl copy = (DefaultCredentialMapperMBeanImpl)initialCopy;
            super.finishCopy(copy, includeObsolete, excludeProps);
            // A null excludeProps counts as an empty list, so a set Name is copied.
            if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
               copy.setName(this.bean.getName());
            }

            return copy;
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)new AssertionError("Impossible Exception").initCause(e);
         }
      }
   }

   /**
    * Element-name lookup for the Munger interface; it repeats the index mapping of SchemaHelper2,
    * so the two must change together.
    */
   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
      /**
       * Uses the same length-then-compare search as SchemaHelper2.getPropertyIndex and returns the
       * same indices.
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
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            default:
               break;
            case 7:
               if (elementName.equals("version")) {
                  return 4;
               }
               break;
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
            case 23:
               if (elementName.equals("supported-export-format")) {
                  return 10;
               }

               if (elementName.equals("supported-import-format")) {
                  return 8;
               }
               break;
            case 27:
               if (elementName.equals("supported-export-constraint")) {
                  return 11;
               }

               if (elementName.equals("supported-import-constraint")) {
                  return 9;
               }
         }

         return super.getPropertyIndex(elementName);
      }

      /**
       * Indices 0 to 7 are marked scalar here and 8 to 11 are marked arrays; any other index goes
       * to the superclass.
       */
      public boolean isArray(int propIndex) {
         switch (propIndex) {
            default:
               return super.isArray(propIndex);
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
               return true;
            case 9:
               return true;
            case 10:
               return true;
            case 11:
               return true;
         }
      }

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
}
