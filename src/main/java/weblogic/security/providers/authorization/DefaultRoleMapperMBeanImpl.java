/*
 * Holds the configuration of the default role mapper provider and forwards every role, predicate,
 * cursor and import/export operation to a DefaultRoleMapperImpl customizer that wraps this bean in
 * a RequiredModelMBeanWrapper. Nine local properties are tied together by integer property
 * indices. The same index selects the field, the set flag read by the isXxxSet methods, the
 * default in _initializeProperty, the name in Helper, and the XML element name in both schema
 * helpers, so a change to one mapping has to be made in all of them. Each constructor roots the
 * bean, builds the customizer, and only then applies every default. Checked MBeanExceptions from
 * the customizer reach callers wrapped in UndeclaredThrowableException.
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
import weblogic.management.security.authorization.DeployableRoleMapperMBeanImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.InvalidPredicateException;
import weblogic.management.utils.NotFoundException;
import weblogic.management.utils.RemoveException;
import weblogic.utils.collections.CombinedIterator;

/**
 * A descriptor bean whose only own state is the nine property fields; all behaviour beyond reading
 * and writing them lives in the customizer or the inherited bean machinery.
 */
public class DefaultRoleMapperMBeanImpl extends DeployableRoleMapperMBeanImpl implements DefaultRoleMapperMBean, Serializable {
   /**
    * Property indices used throughout: Description 3, Name 6, ProviderClassName 2, Realm 5,
    * SupportedExportConstraints 11, SupportedExportFormats 10, SupportedImportConstraints 9,
    * SupportedImportFormats 8, Version 4.
    */
   private String _Description;
   private String _Name;
   private String _ProviderClassName;
   /**
    * Written by setRealm and reset to null by the defaults, but getRealm answers from the
    * customizer, not from this field.
    */
   private RealmMBean _Realm;
   private String[] _SupportedExportConstraints;
   private String[] _SupportedExportFormats;
   private String[] _SupportedImportConstraints;
   private String[] _SupportedImportFormats;
   private String _Version;
   /**
    * Target of every delegating method below; assigned once in each constructor and never
    * replaced.
    */
   private DefaultRoleMapperImpl _customizer;
   /**
    * One shared instance built in the static initializer and handed out by _getSchemaHelper2.
    */
   private static SchemaHelper2 _schemaHelper;

   /**
    * Steps run in a fixed order: root the bean, create the customizer around this bean, then apply
    * all defaults. A checked exception from the customizer constructor is rethrown as
    * UndeclaredThrowableException, and a RuntimeException passes through unchanged, so
    * construction never ends with a null customizer.
    */
   public DefaultRoleMapperMBeanImpl() {
      this._initializeRootBean(this.getDescriptor());
      try {
         this._customizer = new DefaultRoleMapperImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         throw new UndeclaredThrowableException(e);
      }

      // Passing -1 assigns every local default. Without this call, getName would return null
      // instead of "DefaultRoleMapper" until a setter ran.
      this._initializeProperty(-1);
   }

   /**
    * Gives the parent bean and transient index to the superclass first, then follows the same
    * three steps as the no-argument constructor.
    */
   public DefaultRoleMapperMBeanImpl(DescriptorBean parent, int initialTransientIndex) {
      super(parent, initialTransientIndex);
      this._initializeRootBean(this.getDescriptor());
      try {
         this._customizer = new DefaultRoleMapperImpl(new RequiredModelMBeanWrapper(this));
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         }

         throw new UndeclaredThrowableException(e);
      }

      this._initializeProperty(-1);
   }

   /**
    * Declared exceptions such as AlreadyExistsException and CreateException pass straight through.
    * Only the customizer's MBeanException is wrapped, so callers see it as an unchecked
    * UndeclaredThrowableException whose cause is the original.
    */
   public void createRole(String resourceId, String roleName, String roleExpression) throws AlreadyExistsException, CreateException {
      try {
         this._customizer.createRole(resourceId, roleName, roleExpression);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Same as the three-argument form, plus an auxiliary value that is forwarded unchanged.
    */
   public void createRole(String resourceId, String roleName, String roleExpression, String roleAuxiliary) throws AlreadyExistsException, CreateException {
      try {
         this._customizer.createRole(resourceId, roleName, roleExpression, roleAuxiliary);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The cursor string is passed unchanged to the customizer. Together with haveCurrent, advance
    * and close it forms a cursor protocol that keeps no state in this class.
    */
   public Properties getCurrentProperties(String cursor) throws InvalidCursorException {
      try {
         return this._customizer.getCurrentProperties(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Until a setter runs, this returns the provider class name assigned by _initializeProperty for
    * index 2.
    */
   public String getProviderClassName() {
      return this._ProviderClassName;
   }

   /**
    * Returns the stored array itself, not a copy, so changes a caller makes to its elements are
    * visible through this bean.
    */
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

   /**
    * Reads set flag 2; restoring the default through _unSet clears it again.
    */
   public boolean isProviderClassNameSet() {
      return this._isSet(2);
   }

   public boolean isRegisteredPredicate(String predicateClassName) {
      try {
         return this._customizer.isRegisteredPredicate(predicateClassName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Set flag 10 belongs to SupportedExportFormats; import formats use 8.
    */
   public boolean isSupportedExportFormatsSet() {
      return this._isSet(10);
   }

   public boolean isSupportedImportFormatsSet() {
      return this._isSet(8);
   }

   /**
    * maximumToReturn is forwarded without range checking here; any NotFoundException comes from
    * the customizer.
    */
   public String listAllRoles(int maximumToReturn) throws NotFoundException {
      try {
         return this._customizer.listAllRoles(maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Registration is held by the customizer; this bean keeps no list of predicates of its own.
    */
   public void registerPredicate(String predicateClassName) throws InvalidPredicateException, AlreadyExistsException {
      try {
         this._customizer.registerPredicate(predicateClassName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public boolean roleExists(String resourceId, String roleName) {
      try {
         return this._customizer.roleExists(resourceId, roleName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The value is first passed through LegalHelper.checkClassName, and whatever that returns is
    * stored. If the check throws, the previous class name stays in place.
    */
   public void setProviderClassName(String param0) throws InvalidAttributeValueException {
      param0 = LegalHelper.checkClassName(param0);
      this._ProviderClassName = param0;
   }

   /**
    * A null argument is replaced by an empty array, so after any set this getter never returns
    * null. The element check runs before the assignment, so if it throws, the previous array is
    * kept. The array is stored by reference.
    */
   public void setSupportedExportFormats(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedExportFormats = param0;
   }

   /**
    * Follows the same null-to-empty and element-check order as setSupportedExportFormats.
    */
   public void setSupportedImportFormats(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedImportFormats = param0;
   }

   /**
    * Moves the customizer's cursor; use haveCurrent first to learn whether a current entry exists.
    */
   public void advance(String cursor) throws InvalidCursorException {
      try {
         this._customizer.advance(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getDescription() {
      return this._Description;
   }

   /**
    * Returns the customizer's array directly; the name filter is not interpreted here.
    */
   public String[] getRegisteredPredicates(String nameFilter) {
      try {
         return this._customizer.getRegisteredPredicates(nameFilter);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   public String getRoleExpression(String resourceId, String roleName) throws NotFoundException {
      try {
         return this._customizer.getRoleExpression(resourceId, roleName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Returns the stored array itself; after _initializeProperty it holds whatever
    * StringHelper.split produced for index 11.
    */
   public String[] getSupportedExportConstraints() {
      return this._SupportedExportConstraints;
   }

   public String[] getSupportedImportConstraints() {
      return this._SupportedImportConstraints;
   }

   /**
    * Reads set flag 3; the default description is assigned without marking the flag.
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

   /**
    * maximumToReturn is forwarded unchanged, so the customizer decides which values give
    * InvalidParameterException.
    */
   public String listRolesByResourceType(String resourceType, int maximumToReturn) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listRolesByResourceType(resourceType, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Both NotFoundException and RemoveException come from the customizer unchanged.
    */
   public void removeRole(String resourceId, String roleName) throws NotFoundException, RemoveException {
      try {
         this._customizer.removeRole(resourceId, roleName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Stored exactly as given, with no trimming, unlike setName.
    */
   public void setDescription(String param0) throws InvalidAttributeValueException {
      this._Description = param0;
   }

   /**
    * Reverses the usual pattern: MBeanException is declared and propagates as is, while the
    * customizer's NotFoundException is the one wrapped in UndeclaredThrowableException.
    */
   public void setRoleAuxiliary(String resourceId, String roleName, String roleAuxiliary) throws AlreadyExistsException, CreateException, MBeanException {
      try {
         this._customizer.setRoleAuxiliary(resourceId, roleName, roleAuxiliary);
      } catch (NotFoundException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Same null-to-empty and element-check order as the other array setters, for index 11.
    */
   public void setSupportedExportConstraints(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedExportConstraints = param0;
   }

   /**
    * Same pattern for SupportedImportConstraints, index 9.
    */
   public void setSupportedImportConstraints(String[] param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? new String[0] : param0;
      this._getHelper()._ensureNonNullElements(param0);
      this._SupportedImportConstraints = param0;
   }

   /**
    * NotFoundException from the customizer reaches the caller unchanged.
    */
   public void unregisterPredicate(String predicateClassName) throws NotFoundException {
      try {
         this._customizer.unregisterPredicate(predicateClassName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Ends the cursor in the customizer; the string should not be used with advance afterwards.
    */
   public void close(String cursor) throws InvalidCursorException {
      try {
         this._customizer.close(cursor);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * The export constraints Properties object and output path are handed over unchanged; any
    * ErrorCollectionException comes from the customizer.
    */
   public void exportData(String format, String fileName, Properties constraints) throws InvalidParameterException, ErrorCollectionException {
      try {
         this._customizer.exportData(format, fileName, constraints);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * No try block here: both NotFoundException and MBeanException propagate exactly as the
    * customizer throws them.
    */
   public String getRoleAuxiliary(String resourceId, String roleName) throws NotFoundException, MBeanException {
      return this._customizer.getRoleAuxiliary(resourceId, roleName);
   }

   /**
    * Until set, this returns "1.0", assigned for index 4.
    */
   public String getVersion() {
      return this._Version;
   }

   /**
    * The mirror of exportData: the input path and constraints go to the customizer unchanged.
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
    * Like listRolesByResourceType, but selected by application.
    */
   public String listRolesByApplication(String applicationName, int maximumToReturn) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listRolesByApplication(applicationName, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Declares no checked exceptions, so a customizer MBeanException shows up only as
    * UndeclaredThrowableException.
    */
   public String[] listRolesForResource(String resourceId) {
      try {
         return this._customizer.listRolesForResource(resourceId);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Replaces the expression of an existing role; NotFoundException and CreateException come from
    * the customizer.
    */
   public void setRoleExpression(String resourceId, String roleName, String roleExpression) throws NotFoundException, CreateException {
      try {
         this._customizer.setRoleExpression(resourceId, roleName, roleExpression);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Stored as given, with no trimming or format check.
    */
   public void setVersion(String param0) throws InvalidAttributeValueException {
      this._Version = param0;
   }

   /**
    * Exports one resource's data to the given path through the customizer.
    */
   public void exportResource(String fileName, String resourceId) throws InvalidParameterException, ErrorCollectionException {
      try {
         this._customizer.exportResource(fileName, resourceId);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Delegates to the customizer rather than returning the _Realm field set by setRealm.
    */
   public RealmMBean getRealm() {
      return this._customizer.getRealm();
   }

   /**
    * Reads set flag 5.
    */
   public boolean isRealmSet() {
      return this._isSet(5);
   }

   /**
    * All four arguments are forwarded unchanged; maximumToReturn plays the same role as in the
    * other listing methods.
    */
   public String listRolesByComponent(String componentName, String componentType, String applicationName, int maximumToReturn) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listRolesByComponent(componentName, componentType, applicationName, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Only the field changes; the customizer, which getRealm consults, is not touched.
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
    * Returns the customizer's array of roles and URIs for the application and context path.
    */
   public String[] listAllRolesAndURIs(String applicationName, String contextPath) {
      try {
         return this._customizer.listAllRolesAndURIs(applicationName, contextPath);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * maximumToReturn is forwarded unchanged; limiting and validating it is up to the customizer.
    */
   public String listRoles(String resourceId, int maximumToReturn) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listRoles(resourceId, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Returns a two-dimensional array straight from the customizer.
    */
   public String[][] getRoleNames(String resourceType) {
      try {
         return this._customizer.getRoleNames(resourceType);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Same limit handling as listRoles, scoped to a resource.
    */
   public String listChildRoles(String resourceId, int maximumToReturn) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listChildRoles(resourceId, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Leading and trailing blanks are removed and null stays null, so " myMapper " is stored as
    * "myMapper". It is the only setter here that calls _postSet, with index 6 and the old and new
    * values.
    */
   public void setName(String param0) throws InvalidAttributeValueException {
      param0 = param0 == null ? null : param0.trim();
      String _oldVal = this._Name;
      this._Name = param0;
      this._postSet(6, _oldVal, param0);
   }

   /**
    * Forwarded like the other listing methods; maximumToReturn is not checked here.
    */
   public String listRepeatingActionsRoles(String resourceId, int maximumToReturn) throws NotFoundException, InvalidParameterException {
      try {
         return this._customizer.listRepeatingActionsRoles(resourceId, maximumToReturn);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Returns the customizer's Properties for one role; InvalidParameterException passes through.
    */
   public Properties getRole(String resourceId, String roleName) throws InvalidParameterException {
      try {
         return this._customizer.getRole(resourceId, roleName);
      } catch (MBeanException e) {
         throw new UndeclaredThrowableException(e);
      }
   }

   /**
    * Looks the role up at the resource or its nearest parent, with the same error handling as
    * getRole.
    */
   public Properties getRoleScopedByResource(String resourceId, String roleName) throws InvalidParameterException {
      try {
         return this._customizer.getRoleScopedByResource(resourceId, roleName);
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
    * Tries to restore a local default first. _unSet(6), for example, puts "DefaultRoleMapper" back
    * into Name and clears flag 6. An index not listed in _initializeProperty, such as 7, returns
    * false and is left to the superclass.
    */
   protected void _unSet(int idx) {
      if (!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }
   }

   /**
    * Helper supplies the name-to-index maps and the diff, update and copy logic for this bean
    * type.
    */
   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // With idx -1 every case falls through so all defaults are applied.
   private boolean _initializeProperty(int idx) {
      // For a full initialization, idx is forced to 3, the first case label, so execution enters
      // at the top.
      boolean initOne = idx > -1;
      if (!initOne) {
         idx = 3;
      }

      try {
         // Cases run in declaration order 3, 6, 2, 5, 11, 10, 9, 8, 4, not index order. Every case
         // needs its initOne return, or resetting one property would also overwrite every property
         // below it.
         switch (idx) {
            case 3:
               this._Description = "WebLogic Role Mapping Provider";
               if (initOne) {
                  return true;
               }
            case 6:
               this._Name = "DefaultRoleMapper";
               if (initOne) {
                  return true;
               }
            case 2:
               this._ProviderClassName = "weblogic.security.providers.authorization.DefaultRoleMapperProviderImpl";
               if (initOne) {
                  return true;
               }
            case 5:
               this._Realm = null;
               if (initOne) {
                  return true;
               }
            case 11:
               this._SupportedExportConstraints = StringHelper.split("");
               if (initOne) {
                  return true;
               }
            case 10:
               this._SupportedExportFormats = StringHelper.split("DefaultRoles");
               if (initOne) {
                  return true;
               }
            case 9:
               this._SupportedImportConstraints = StringHelper.split("");
               if (initOne) {
                  return true;
               }
            case 8:
               this._SupportedImportFormats = StringHelper.split("DefaultRoles");
               if (initOne) {
                  return true;
               }
            case 4:
               this._Version = "1.0";
               if (initOne) {
                  return true;
               }
            // A full run returns true. A single index not handled above returns false, which tells
            // _unSet to defer to the superclass.
            default:
               return !initOne ? true : false;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   static {
      // Runs once per class load, so all instances share the same SchemaHelper2.
      _schemaHelper = new SchemaHelper2();
   }

   /**
    * Keeps a typed reference to the bean so diff and copy can read its properties without casting.
    */
   protected static class Helper extends DeployableRoleMapperMBeanImpl.Helper {
      private DefaultRoleMapperMBeanImpl bean;

      protected Helper(DefaultRoleMapperMBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * Maps the local indices to property names; any other index goes to the inherited helper.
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
            case 8:
               return "SupportedImportFormats";
            case 9:
               return "SupportedImportConstraints";
            case 10:
               return "SupportedExportFormats";
            case 11:
               return "SupportedExportConstraints";
            default:
               return super.getPropertyName(propIndex);
         }
      }

      /**
       * The inverse of getPropertyName: "Version" gives 4, and an unknown name is resolved by the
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
       * The iterator list is left empty, so this helper reports no child beans.
       */
      public Iterator getChildren() {
         List iterators = new ArrayList();
         return new CombinedIterator(iterators);
      }

      /**
       * After the inherited diff, only Name is compared. The other local properties do not appear
       * in the diff.
       */
      protected void computeDiff(AbstractDescriptorBean bean) {
         try {
            super.computeDiff(bean);
            DefaultRoleMapperMBeanImpl otherTyped = (DefaultRoleMapperMBeanImpl)bean;
            this.computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Derived updates return immediately, so they never change the original bean.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            DefaultRoleMapperMBeanImpl original = (DefaultRoleMapperMBeanImpl)event.getSourceBean();
            DefaultRoleMapperMBeanImpl proposed = (DefaultRoleMapperMBeanImpl)event.getProposedBean();
            String prop = update.getPropertyName();
            update.getUpdateType();
            if (update.isDerivedUpdate()) {
               return;
            }

            // Only Name is applied dynamically; the other local properties are ignored.
            if (prop.equals("Description")) {
               return;
            }

            // The proposed Name is copied first; if the update was an unset, flag 6 is then
            // cleared so isNameSet reports false.
            if (prop.equals("Name")) {
               original.setName(proposed.getName());
               original._conditionalUnset(update.isUnsetUpdate(), 6);
            } else if (!prop.equals("ProviderClassName") && !prop.equals("Realm") && !prop.equals("SupportedExportConstraints") && !prop.equals("SupportedExportFormats") && !prop.equals("SupportedImportConstraints") && !prop.equals("SupportedImportFormats") && !prop.equals("Version")) {
               super.applyPropertyUpdate(event, update);
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Inherited properties are copied first. Name is copied only when it is set and not
       * excluded, so with excludeProps holding "Name" the copy keeps its default.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            DefaultRoleMapperMBeanImpl copy = (DefaultRoleMapperMBeanImpl)initialCopy;
            super.finishCopy(copy, includeObsolete, excludeProps);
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

   /**
    * Builds a new helper on every call, unlike _getSchemaHelper2, which returns the shared
    * instance.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new SchemaHelper();
   }

   /**
    * Maps indices to XML element names; the four array properties use singular names such as
    * supported-import-format.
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

   /**
    * The schema location used when this bean is written as XML.
    */
   protected String getSchemaLocation() {
      return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
   }

   /**
    * The namespace for this bean's XML elements; it pairs with getSchemaLocation.
    */
   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/weblogic/90/security/wls";
   }

   /**
    * Maps XML element names back to the property indices used by the bean and Helper.
    */
   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
      public int getPropertyIndex(String s) {
         // Switching on length narrows the candidates before equals is called. "realm" has length
         // 5 and gives 5. Two names share each of lengths 23 and 27 and are tested in turn. Any
         // miss falls through to the superclass.
         switch (s.length()) {
            case 4:
               if (s.equals("name")) {
                  return 6;
               }
               break;
            case 5:
               if (s.equals("realm")) {
                  return 5;
               }
               break;
            case 7:
               if (s.equals("version")) {
                  return 4;
               }
               break;
            case 11:
               if (s.equals("description")) {
                  return 3;
               }
               break;
            case 19:
               if (s.equals("provider-class-name")) {
                  return 2;
               }
               break;
            case 23:
               if (s.equals("supported-export-format")) {
                  return 10;
               }

               if (s.equals("supported-import-format")) {
                  return 8;
               }
               break;
            case 27:
               if (s.equals("supported-export-constraint")) {
                  return 11;
               }

               if (s.equals("supported-import-constraint")) {
                  return 9;
               }
         }

         return super.getPropertyIndex(s);
      }

      /**
       * Indices 0 to 7 are answered as single values here. Only 8 to 11, the four String[]
       * properties, are arrays.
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

      /**
       * No local property is a bean, so every index is decided by the superclass.
       */
      public boolean isBean(int propIndex) {
         switch (propIndex) {
            default:
               return super.isBean(propIndex);
         }
      }

      /**
       * No local property has its own schema helper; all lookups defer to the superclass.
       */
      public Munger.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }
   }

   /**
    * Returns the instance created in the static initializer.
    */
   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   /**
    * Repeats the SchemaHelper name-to-index map for the second schema interface; both have to stay
    * in step with _getElementName.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      public int getPropertyIndex(String s) {
         switch (s.length()) {
            case 4:
               if (s.equals("name")) {
                  return 6;
               }
               break;
            case 5:
               if (s.equals("realm")) {
                  return 5;
               }
               break;
            case 7:
               if (s.equals("version")) {
                  return 4;
               }
               break;
            case 11:
               if (s.equals("description")) {
                  return 3;
               }
               break;
            case 19:
               if (s.equals("provider-class-name")) {
                  return 2;
               }
               break;
            case 23:
               if (s.equals("supported-export-format")) {
                  return 10;
               }

               if (s.equals("supported-import-format")) {
                  return 8;
               }
               break;
            case 27:
               if (s.equals("supported-export-constraint")) {
                  return 11;
               }

               if (s.equals("supported-import-constraint")) {
                  return 9;
               }
         }

         return super.getPropertyIndex(s);
      }

      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }

      /**
       * The name of the root element when this bean is the top of an XML document.
       */
      public String getRootElementName() {
         return "default-role-mapperm";
      }

      /**
       * Must return the same names as _getElementName for each index.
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
            case 8:
               return "supported-import-format";
            case 9:
               return "supported-import-constraint";
            case 10:
               return "supported-export-format";
            case 11:
               return "supported-export-constraint";
            default:
               return super.getElementName(propIndex);
         }
      }

      /**
       * Lists only the array indices and leaves 0 to 7 to the superclass, unlike
       * SchemaHelper.isArray, which answers them itself.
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
    * The name of the management interface this bean implements, returned as a string.
    */
   public String wls_getInterfaceClassName() {
      return "weblogic.security.providers.authorization.DefaultRoleMapperMBean";
   }
}
