/*
 * Configuration bean for the default authorizer that keeps nine descriptor properties under
 * integer indexes 2 to 6 and 8 to 11, and hands every policy, predicate, cursor and import or
 * export operation to a DefaultAuthorizerImpl customizer built around this bean. Each constructor
 * first initializes the root bean, then builds the customizer, then loads all property defaults
 * through _initializeProperty(-1). The nested SchemaHelper and SchemaHelper2 map XML element names
 * to the same indexes, and Helper maps property names to them and drives diff, update and copy,
 * where Name is the only local property carried across.
 */
package weblogic.security.providers.authorization;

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
import weblogic.management.security.authorization.DeployableAuthorizerMBeanImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.InvalidPredicateException;
import weblogic.management.utils.NotFoundException;
import weblogic.management.utils.RemoveException;
import weblogic.utils.collections.CombinedIterator;

public class DefaultAuthorizerMBeanImpl extends DeployableAuthorizerMBeanImpl implements DefaultAuthorizerMBean, Serializable {
   /**
    * The index of each property below must agree across _isSet, _initializeProperty,
    * _getElementName, both schema helpers and Helper: ProviderClassName 2, Description 3, Version
    * 4, Realm 5, Name 6, import formats 8, import constraints 9, export formats 10, export
    * constraints 11.
    */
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
    * Receives all operational calls; each constructor assigns it or throws, so it is non-null on
    * every fully built instance.
    */
   private DefaultAuthorizerImpl _customizer;
   /**
    * One shared instance for the class, returned by _getSchemaHelper2, whereas _getSchemaHelper
    * builds a new SchemaHelper on every call.
    */
   private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

   public DefaultAuthorizerMBeanImpl() {
      // Root-bean setup runs before the customizer exists, so the wrapper passed to the customizer
      // sees an initialized descriptor.
      this._initializeRootBean(this.getDescriptor());

      try {
         this._customizer = new DefaultAuthorizerImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         // RuntimeExceptions pass through unchanged; any checked exception from building the
         // wrapper or customizer is wrapped in UndeclaredThrowableException, since the constructor
         // declares none.
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }

      // Passing -1 makes _initializeProperty fall through every case, so all nine local properties
      // hold their defaults before the bean is used.
      this._initializeProperty(-1);
   }

   public DefaultAuthorizerMBeanImpl(DescriptorBean parent, int propIndex) {
      // Child form of the bean: the parent and its property index go to the superclass first, and
      // the rest of the setup follows the same order as the no-argument constructor.
      super(parent, propIndex);
      this._initializeRootBean(this.getDescriptor());

      try {
         this._customizer = new DefaultAuthorizerImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }

      this._initializeProperty(-1);
   }

   /**
    * Like every operational method below, this forwards its arguments unchanged to the customizer;
    * the declared checked exceptions reach the caller as they are, while an MBeanException is
    * rethrown unchecked as UndeclaredThrowableException.
    */
   public void exportResource(String fileName, String resourceId) throws InvalidParameterException, ErrorCollectionException {
      try {
         this._customizer.exportResource(fileName, resourceId);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The cursor string is passed through as is, so cursor state is held by the customizer;
    * haveCurrent, advance and close work on the same cursor values.
    */
   public Properties getCurrentProperties(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentProperties(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getProviderClassName() {
      return this._ProviderClassName;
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
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean isProviderClassNameSet() {
      // True once index 2 is marked set; _unSet(2) clears that mark and restores the default class
      // name.
      return this._isSet(2);
   }

   public boolean isRegisteredPredicate(String name) {
      try {
         return this._customizer.isRegisteredPredicate(name);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean isSupportedExportFormatsSet() {
      return this._isSet(10);
   }

   public boolean isSupportedImportFormatsSet() {
      return this._isSet(8);
   }

   /**
    * The String result is whatever the customizer returns for the given batch size; it is not
    * interpreted here.
    */
   public String listAllPolicies(int batchsize) throws NotFoundException {
      try {
         return this._customizer.listAllPolicies(batchsize);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean policyExists(String resource) {
      try {
         return this._customizer.policyExists(resource);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void registerPredicate(String predClass) throws InvalidPredicateException, AlreadyExistsException {
      try {
         this._customizer.registerPredicate(predClass);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setPolicyExpression(String resource, String expression) throws NotFoundException, CreateException {
      try {
         this._customizer.setPolicyExpression(resource, expression);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setProviderClassName(String param0) throws InvalidAttributeValueException {
      // The value returned by LegalHelper.checkClassName replaces the argument, and an
      // InvalidAttributeValueException from that check leaves the field unchanged because the
      // assignment comes after it.
      param0 = LegalHelper.checkClassName(param0);
      this._ProviderClassName = param0;
   }

   public void setSupportedExportFormats(String[] param0) throws InvalidAttributeValueException {
      // A null argument becomes an empty array, so the getter never yields null after this setter;
      // the caller's array is then stored as is, not copied, once _ensureNonNullElements has
      // checked its elements.
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedExportFormats = param0;
   }

   public void setSupportedImportFormats(String[] param0) throws InvalidAttributeValueException {
      // Same null-to-empty handling as the export formats setter; the stored array is the caller's
      // own reference.
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedImportFormats = param0;
   }

   public void advance(String cursor) throws InvalidCursorException {
      try {
         this._customizer.advance(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void createPolicy(String resource, String expression) throws AlreadyExistsException, CreateException {
      try {
         this._customizer.createPolicy(resource, expression);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getDescription() {
      return this._Description;
   }

   /**
    * Resource strings are sent to the customizer unchanged; a resource with no policy surfaces as
    * the NotFoundException the customizer throws.
    */
   public String getPolicyExpression(String resource) throws NotFoundException {
      try {
         return this._customizer.getPolicyExpression(resource);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String[] getRegisteredPredicates(String nameFilter) {
      try {
         return this._customizer.getRegisteredPredicates(nameFilter);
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

   /**
    * Description is index 3, the first case _initializeProperty runs when resetting everything.
    */
   public boolean isDescriptionSet() {
      return this._isSet(3);
   }

   public boolean isSupportedExportConstraintsSet() {
      return this._isSet(11);
   }

   public boolean isSupportedImportConstraintsSet() {
      return this._isSet(9);
   }

   public String[] listAllURIs(String application, String contextPath) {
      try {
         return this._customizer.listAllURIs(application, contextPath);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String listPoliciesByResourceType(String resourceType, int batchsize) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listPoliciesByResourceType(resourceType, batchsize);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setDescription(String param0) throws InvalidAttributeValueException {
      // Unlike setName, this setter calls no _postSet, so only the field changes.
      this._Description = param0;
   }

   public void setSupportedExportConstraints(String[] param0) throws InvalidAttributeValueException {
      // A null argument becomes an empty array before the elements are checked; the constraint
      // arrays then default back through _initializeProperty on unset.
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedExportConstraints = param0;
   }

   public void setSupportedImportConstraints(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedImportConstraints = param0;
   }

   public void unregisterPredicate(String predClass) throws NotFoundException {
      try {
         this._customizer.unregisterPredicate(predClass);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void close(String cursor) throws InvalidCursorException {
      try {
         this._customizer.close(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Unlike exportResource, this variant also passes a Properties object through to the customizer
    * unchanged.
    */
   public void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException {
      try {
         this._customizer.exportData(format, fileName, constraints);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String[] getResourceNames(String resourceType) {
      try {
         return this._customizer.getResourceNames(resourceType);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getVersion() {
      return this._Version;
   }

   /**
    * The format reaches the customizer unchanged, along with the file name and the Properties.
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

   public String listPoliciesByApplication(String application, int batchsize) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listPoliciesByApplication(application, batchsize);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void removePolicy(String resource) throws NotFoundException, RemoveException {
      try {
         this._customizer.removePolicy(resource);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setVersion(String param0) throws InvalidAttributeValueException {
      this._Version = param0;
   }

   public RealmMBean getRealm() {
      // The realm is read from the customizer, not from the _Realm field that setRealm and
      // _initializeProperty write.
      return this._customizer.getRealm();
   }

   public boolean isRealmSet() {
      return this._isSet(5);
   }

   /**
    * The maximumToReturn argument is handed to the customizer without a range check here.
    */
   public String listPoliciesByComponent(String componentName, String componentType, String applicationName, int maximumToReturn) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listPoliciesByComponent(componentName, componentType, applicationName, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setRealm(RealmMBean realm) throws InvalidAttributeValueException {
      // Stores the reference only; no _postSet call follows.
      this._Realm = realm;
   }

   public String getName() {
      return this._Name;
   }

   public boolean isNameSet() {
      return this._isSet(6);
   }

   /**
    * Parent policy and batch size go to the customizer unchanged; the String it returns comes back
    * as is.
    */
   public String listChildPolicies(String parentPolicy, int batchsize) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listChildPolicies(parentPolicy, batchsize);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String listRepeatingActionsPolicies(String repeatingAction, int batchsize) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listRepeatingActionsPolicies(repeatingAction, batchsize);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public void setName(String param0) throws InvalidAttributeValueException {
      // Leading and trailing blanks are trimmed, so "  MyAtz " is stored as "MyAtz"; null stays
      // null rather than being replaced by the default name.
      param0 = param0 == null ? null : param0.trim();
      String _oldVal = this._Name;
      this._Name = param0;
      // Reports index 6 with the old and new values; this is the only setter here that does so,
      // matching Name being the only local property Helper diffs, applies and copies.
      this._postSet(6, _oldVal, param0);
   }

   public Properties getPolicy(String resourceIdentity) throws InvalidParameterException {
      try {
         return this._customizer.getPolicy(resourceIdentity);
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

   protected void _unSet(int propIndex) {
      // For an index this class owns, _initializeProperty restores the default and returns true,
      // so only the set mark is cleared here; any other index, such as 7, returns false and is
      // left to the superclass.
      if (!this._initializeProperty(propIndex)) {
         super._unSet(propIndex);
      } else {
         this._markSet(propIndex, false);
      }

   }

   /**
    * Supplies the Helper below, which carries this bean's property names and its diff, update and
    * copy logic.
    */
   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // Resets one property to its default, or all of them (falling through the cases) when propIndex is -1.
   private boolean _initializeProperty(int propIndex) {
      // A negative index means reset everything; starting the switch at case 3 and never returning
      // early walks through all nine cases.
      boolean initOne = propIndex > -1;
      if (!initOne) {
         propIndex = 3;
      }

      try {
         // Case order is Description, Name, ProviderClassName, Realm, export constraints, export
         // formats, import constraints, import formats, Version; for a single index, e.g. 10, only
         // the export formats default is set and true is returned at once.
         switch (propIndex) {
            case 3:
               this._Description = "WebLogic Authorization Provider";
               if (initOne) {
                  return true;
               }
            case 6:
               this._Name = "DefaultAuthorizer";
               if (initOne) {
                  return true;
               }
            case 2:
               this._ProviderClassName = "weblogic.security.providers.authorization.DefaultAuthorizationProviderImpl";
               if (initOne) {
                  return true;
               }
            case 5:
               // The realm default is null; getRealm still answers from the customizer.
               this._Realm = null;
               if (initOne) {
                  return true;
               }
            case 11:
               // Array defaults are parsed from their string form by StringHelper.split and then
               // stored as the property's array.
               this._SupportedExportConstraints = StringHelper.split("");
               if (initOne) {
                  return true;
               }
            case 10:
               // The export formats and, further down, the import formats get the same default
               // list.
               this._SupportedExportFormats = StringHelper.split("DefaultAtz");
               if (initOne) {
                  return true;
               }
            case 9:
               this._SupportedImportConstraints = StringHelper.split("");
               if (initOne) {
                  return true;
               }
            case 8:
               this._SupportedImportFormats = StringHelper.split("DefaultAtz");
               if (initOne) {
                  return true;
               }
            case 4:
               this._Version = "1.0";
               if (initOne) {
                  return true;
               }
               // Only reached in reset-all mode, since a single reset of index 4 returned just
               // above.
               break;
            default:
               break;
         }

         // Reset-all reports true; a single index not handled by any case, such as 7, reaches
         // false and so tells _unSet to defer to the superclass.
         if (!initOne) {
            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // Only checked exceptions land here, and they are turned into an AssertionError carrying
         // the cause.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   public Munger.SchemaHelper _getSchemaHelper() {
      return new SchemaHelper();
   }

   /**
    * Element names for local indexes; 7 and any unknown index fall to the superclass, as in
    * SchemaHelper2.getElementName.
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
         default:
            return super._getElementName(propIndex);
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
    * Schema location and target namespace below are fixed strings used to serialize this bean's
    * descriptor.
    */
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
      return "weblogic.security.providers.authorization.DefaultAuthorizerMBean";
   }

   /**
    * Shared element-name mapping used through _getSchemaHelper2; its index numbers must match the
    * bean's property indexes.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      public int getPropertyIndex(String elementName) {
         // Dispatches on name length first so only names of that length are compared, e.g. "realm"
         // has length 5 and yields 5; a name matching nothing, or of another length, goes to the
         // superclass.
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
               if (elementName.equals("description")) {
                  return 3;
               }
               break;
            case 19:
               if (elementName.equals("provider-class-name")) {
                  return 2;
               }
               break;
            // Both 23-character names share this case, so both are tested in turn:
            // "supported-export-format" gives 10 and "supported-import-format" gives 8.
            case 23:
               if (elementName.equals("supported-export-format")) {
                  return 10;
               }

               if (elementName.equals("supported-import-format")) {
                  return 8;
               }
               break;
            // Both 27-character constraint names share this case: the export one gives 11, the
            // import one 9.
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

      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
         // No local property is a nested bean, so every index is resolved by the superclass.
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }

      public String getRootElementName() {
         // Root element name used when this bean is the top of a descriptor document.
         return "default-authorizerm";
      }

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
       * Only the four format and constraint indexes, 8 to 11, are multi-valued; all other indexes
       * are left to the superclass.
       */
      public boolean isArray(int propIndex) {
         switch (propIndex) {
            case 8:
               return true;
            case 9:
               return true;
            case 10:
               return true;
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
    * Munger-facing mapping with the same length-then-equals lookup as SchemaHelper2; a new
    * instance is created by each _getSchemaHelper call.
    */
   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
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
       * Indexes 0 to 7 are reported single-valued explicitly, 8 to 11 as arrays, and anything
       * higher is left to the superclass.
       */
      public boolean isArray(int propIndex) {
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
               return false;
            case 8:
               return true;
            case 9:
               return true;
            case 10:
               return true;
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

      public Munger.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }
   }

   /**
    * Keeps a typed reference to the bean so diff and copy can call its getters without casting.
    */
   protected static class Helper extends DeployableAuthorizerMBeanImpl.Helper {
      private DefaultAuthorizerMBeanImpl bean;

      protected Helper(DefaultAuthorizerMBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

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
       * Reverse of getPropertyName, using the same index numbers; an unknown name goes to the
       * superclass, and a null name throws NullPointerException from equals.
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
       * No local property holds child beans, so the combined iterator is built from an empty list
       * and yields nothing.
       */
      public Iterator getChildren() {
         List<Iterator> iterators = new ArrayList();
         return new CombinedIterator(iterators);
      }

      protected void computeDiff(AbstractDescriptorBean bean) {
         try {
            super.computeDiff(bean);
            DefaultAuthorizerMBeanImpl original = (DefaultAuthorizerMBeanImpl)bean;
            // After the superclass diff, Name is the only local property compared between this
            // bean and the given one.
            this.computeDiff("Name", this.bean.getName(), original.getName(), false);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            DefaultAuthorizerMBeanImpl source = (DefaultAuthorizerMBeanImpl)event.getSourceBean();
            DefaultAuthorizerMBeanImpl proposed = (DefaultAuthorizerMBeanImpl)event.getProposedBean();
            String propName = update.getPropertyName();
            update.getUpdateType();
            // Derived updates are ignored here, so only direct changes are applied.
            if (update.isDerivedUpdate()) {
               return;
            }

            // Only Name is copied from the proposed bean to the source; Description and the other
            // listed local properties are skipped, and names this class does not own go to the
            // superclass.
            if (!propName.equals("Description")) {
               if (propName.equals("Name")) {
                  source.setName(proposed.getName());
                  // If the update was an unset, index 6 is cleared after the copy so the source
                  // reports Name as not set.
                  source._conditionalUnset(update.isUnsetUpdate(), 6);
               } else if (!propName.equals("ProviderClassName") && !propName.equals("Realm") && !propName.equals("SupportedExportConstraints") && !propName.equals("SupportedExportFormats") && !propName.equals("SupportedImportConstraints") && !propName.equals("SupportedImportFormats") && !propName.equals("Version")) {
                  super.applyPropertyUpdate(event, update);
               }
            }

         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            DefaultAuthorizerMBeanImpl copy = (DefaultAuthorizerMBeanImpl)initialCopy;
            super.finishCopy(copy, includeObsolete, excludeProps);
            // Name is copied only when it is set on this bean and not listed in excludeProps; a
            // null excludeProps excludes nothing.
            if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
               copy.setName(this.bean.getName());
            }

            return copy;
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }
   }
}
