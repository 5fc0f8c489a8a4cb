/*
 * Configures an authenticator that looks up users, groups, passwords and descriptions through SQL
 * queries, as a descriptor bean whose thirteen properties get their defaults, including the query
 * strings, in _initializeProperty. Lookups such as userExists, isMember, listUsers and the cursor
 * calls are forwarded to a ReadOnlySQLAuthenticatorImpl, which both constructors build around a
 * model-MBean wrapper of this bean. Each property has an integer index. The setters (through
 * _postSet), the is...Set checks, _initializeProperty, Helper and both schema helpers all use that
 * same index, so they must stay in step. Helper supports diffing, applying update events and
 * copying, while SchemaHelper and SchemaHelper2 map XML element names to the indices.
 */
package weblogic.security.providers.authentication;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.configuration.LegalHelper;
import weblogic.management.security.RealmMBean;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.utils.collections.CombinedIterator;

/**
 * Handles property indices 2, 5, 6 and 15 through 24 itself; every other index is passed to
 * DBMSAuthenticatorMBeanImpl by the fallbacks in _unSet, Helper and the schema helpers.
 */
public class ReadOnlySQLAuthenticatorMBeanImpl
  extends DBMSAuthenticatorMBeanImpl
  implements ReadOnlySQLAuthenticatorMBean, Serializable {
    
    
    /**
     * The order matters: the root bean is initialised first, then the customizer is built from
     * this bean, and only then are the defaults written, so the field initializer for _customizer
     * has already run before it is assigned.
     */
    public ReadOnlySQLAuthenticatorMBeanImpl() {
	super();
	_initializeRootBean(this.getDescriptor());
	 try {
	     _customizer = new ReadOnlySQLAuthenticatorImpl(
				    new RequiredModelMBeanWrapper(this));
        } catch (Exception e1) {
	    // A RuntimeException from building the wrapper or customizer passes through unchanged; a
	    // checked one is wrapped so the constructor needs no throws clause.
	    if (e1 instanceof RuntimeException) throw (RuntimeException)e1;
	    throw new UndeclaredThrowableException(e1);
        }
        // An index of -1 makes _initializeProperty fall through every case, so all thirteen fields
        // receive their defaults.
        this._initializeProperty(-1);
    }

    /**
     * Does the same work as the no-argument constructor; both arguments go unchanged to the
     * superclass constructor.
     */
    public ReadOnlySQLAuthenticatorMBeanImpl(DescriptorBean param0, int param1) {
	super(param0, param1);
	_initializeRootBean(this.getDescriptor());
	 try {
	     _customizer = new ReadOnlySQLAuthenticatorImpl(
				    new RequiredModelMBeanWrapper(this));
        } catch (Exception e1) {
	    if (e1 instanceof RuntimeException) throw (RuntimeException)e1;
	    throw new UndeclaredThrowableException(e1);
        }
        this._initializeProperty(-1);
    }
    
    /**
     * Returns whatever the customizer yields for this cursor. An InvalidCursorException from the
     * customizer passes through to the caller unchanged.
     */
    public String getCurrentName(String param0) throws InvalidCursorException {
	try{
	    
	    return _customizer.getCurrentName( param0);
	    
	} catch(MBeanException me) {
	    // MBeanException is checked, and this method does not declare it, so it is rethrown
	    // unchecked with the original as the cause; every forwarding method below follows the same
	    // pattern.
	    throw new UndeclaredThrowableException(me);
	}
    }
    public String getProviderClassName() {
	return _ProviderClassName;
    }
    /**
     * Cursor checks and their state are handled entirely by the customizer; this bean adds only
     * the exception conversion.
     */
    public boolean haveCurrent(String param0) throws InvalidCursorException {
	try{
	    
	    return _customizer.haveCurrent( param0);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    public boolean isProviderClassNameSet() {
	// Index 2 is ProviderClassName; the same number must be used in _initializeProperty, Helper
	// and the element-name maps.
	return _isSet(2);
    }
    /**
     * The string and int arguments reach the customizer unchanged; no range or null check happens
     * here.
     */
    public String listGroups(String param0, int param1)
	throws InvalidParameterException {
	try{
	    
	    return _customizer.listGroups( param0,  param1);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    public String listUsers(String param0, int param1)
	throws InvalidParameterException {
	try{
	    
	    return _customizer.listUsers( param0,  param1);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    /**
     * The value stored is the one LegalHelper.checkClassName returns, not the raw argument; a name
     * it rejects raises InvalidAttributeValueException and leaves the field untouched.
     */
    public void setProviderClassName(String param0)
	throws InvalidAttributeValueException
  {
      param0 = LegalHelper.checkClassName(param0);
      _ProviderClassName = param0;
    }
    /**
     * Moving the cursor forward and any error for an unknown cursor come from the customizer.
     */
    public void advance(String param0) throws InvalidCursorException {
	try{
	    
	    _customizer.advance( param0);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    public boolean getDescriptionsSupported() {
	return _DescriptionsSupported;
    }
    /**
     * Existence checks are answered by the customizer.
     */
    public boolean groupExists(String param0)
	throws InvalidParameterException {
	try{
	    
	    return _customizer.groupExists( param0);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    public boolean isDescriptionsSupportedSet() {
	return _isSet(15);
    }
    public boolean userExists(String param0) throws InvalidParameterException {
	try{
	    
	    return _customizer.userExists( param0);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    /**
     * Closing a cursor is forwarded as well; this bean keeps no cursor state of its own.
     */
    public void close(String param0) throws InvalidCursorException {
	try{
	    
	    _customizer.close( param0);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    /**
     * NotFoundException and InvalidParameterException from the customizer reach the caller
     * unchanged; only MBeanException is converted.
     */
    public String getGroupDescription(String param0)
	throws NotFoundException, InvalidParameterException {
	try{
	    
	    return _customizer.getGroupDescription( param0);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    public String getUserDescription(String param0)
	throws NotFoundException, InvalidParameterException {
	try{
	    
	    return _customizer.getUserDescription( param0);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    /**
     * The old value is captured before the field is overwritten, so _postSet can record the change
     * under index 15 and mark the property as set.
     */
    public void setDescriptionsSupported(boolean param0) 
	throws InvalidAttributeValueException{
	boolean _oldVal = _DescriptionsSupported;
	_DescriptionsSupported = param0;
	_postSet(15, _oldVal, param0);
    }
    /**
     * Realm is read through the customizer, not from the _Realm field.
     */
    public RealmMBean getRealm() {
	return _customizer.getRealm();
    }
    public String getSQLGetUsersPassword() {
	return _SQLGetUsersPassword;
    }
    /**
     * All three arguments pass unchanged to the customizer, which decides membership.
     */
    public boolean isMember(String param0, String param1, boolean param2)
	throws NotFoundException, InvalidParameterException {
	try{
	    
	    return _customizer.isMember( param0,  param1,  param2);
	    
	} catch(MBeanException me) {
	    throw new UndeclaredThrowableException(me);
	}
    }
    public boolean isRealmSet() {
	return _isSet(5);
    }
    public boolean isSQLGetUsersPasswordSet() {
	return _isSet(16);
    }
    //No delegate for this method!
    public void setRealm(RealmMBean param0) throws InvalidAttributeValueException {
       // The value goes straight into the field, with no _postSet call and no change to the set
       // flag under index 5.
       _Realm=param0;
    }
    public String getName() {
	return _Name;
    }
    public boolean isNameSet() {
	return _isSet(6);
    }
    /**
     * Any string is accepted, including null; the query text is not checked here.
     */
    public void setSQLGetUsersPassword(String param0)
	throws InvalidAttributeValueException {
	String _oldVal = _SQLGetUsersPassword;
	_SQLGetUsersPassword = param0;
	_postSet(16, _oldVal, param0);
    }
    public String getSQLUserExists() {
	return _SQLUserExists;
    }
    public boolean isSQLUserExistsSet() {
	return _isSet(17);
    }
    public void setName(String param0) throws InvalidAttributeValueException {
	// Surrounding whitespace is removed before storing, so "  MyAuth " is stored as "MyAuth"; null
	// is stored as null rather than trimmed.
	param0 = param0 == null ? null : param0.trim();
	String _oldVal = _Name;
	_Name = param0;
	_postSet(6, _oldVal, param0);
    }
    public void setSQLUserExists(String param0)
	throws InvalidAttributeValueException  {
	String _oldVal = _SQLUserExists;
	_SQLUserExists = param0;
	_postSet(17, _oldVal, param0);
    }
    public String getSQLListMemberGroups() {
	return _SQLListMemberGroups;
    }
    public boolean isSQLListMemberGroupsSet() {
	return _isSet(18);
    }
    /**
     * Like the other query setters, this one records the change under its own index, here 18, and
     * does not validate the SQL.
     */
    public void setSQLListMemberGroups(String param0)
	throws InvalidAttributeValueException {
	String _oldVal = _SQLListMemberGroups;
	_SQLListMemberGroups = param0;
	_postSet(18, _oldVal, param0);
    }
    public String getSQLListUsers() {
	return _SQLListUsers;
    }
    public boolean isSQLListUsersSet() {
	return _isSet(19);
    }
    public void setSQLListUsers(String param0)
	throws InvalidAttributeValueException {
	String _oldVal = _SQLListUsers;
	_SQLListUsers = param0;
	_postSet(19, _oldVal, param0);
    }
    public String getSQLGetUserDescription() {
	return _SQLGetUserDescription;
    }
    public boolean isSQLGetUserDescriptionSet() {
	return _isSet(20);
    }
    public void setSQLGetUserDescription(String param0)
	throws InvalidAttributeValueException
  {
      String _oldVal = _SQLGetUserDescription;
      _SQLGetUserDescription = param0;
      _postSet(20, _oldVal, param0);
    }
    public String getSQLListGroups() {
	return _SQLListGroups;
    }
    public boolean isSQLListGroupsSet() {
	return _isSet(21);
    }
    public void setSQLListGroups(String param0)
	throws InvalidAttributeValueException {
	String _oldVal = _SQLListGroups;
	_SQLListGroups = param0;
	_postSet(21, _oldVal, param0);
    }
    public String getSQLGroupExists() {
	return _SQLGroupExists;
    }
    public boolean isSQLGroupExistsSet() {
	return _isSet(22);
    }
    public void setSQLGroupExists(String param0)
	throws InvalidAttributeValueException {
	String _oldVal = _SQLGroupExists;
	_SQLGroupExists = param0;
	_postSet(22, _oldVal, param0);
    }
    public String getSQLIsMember() {
	return _SQLIsMember;
    }
    public boolean isSQLIsMemberSet() {
	return _isSet(23);
    }
    /**
     * The default query for this property binds two positional parameters, the group name and then
     * the member name.
     */
    public void setSQLIsMember(String param0) throws InvalidAttributeValueException {
	String _oldVal = _SQLIsMember;
	_SQLIsMember = param0;
	 _postSet(23, _oldVal, param0);
    }
    public String getSQLGetGroupDescription() {
	return _SQLGetGroupDescription;
    }
    public boolean isSQLGetGroupDescriptionSet() {
	return _isSet(24);
    }
    public void setSQLGetGroupDescription(String param0)
	throws InvalidAttributeValueException {
	String _oldVal = _SQLGetGroupDescription;
	_SQLGetGroupDescription = param0;
	_postSet(24, _oldVal, param0);
    }

    public Object _getKey() { return super._getKey(); }
    public void _validate() throws IllegalArgumentException { super._validate(); }
    /**
     * If _initializeProperty knows the index, it writes that one default back and the set flag is
     * cleared. For example, _unSet(21) restores the LIKE query for SQLListGroups. Any other index,
     * such as 3, returns false there and is passed to the superclass.
     */
    protected void _unSet(int idx) {
	 if(!_initializeProperty(idx)) super._unSet(idx); else _markSet(idx, false);
    }
    
    /**
     * Supplies the Helper below, which adds this class's properties to the superclass helper's
     * diff, update and copy logic.
     */
    protected weblogic.descriptor.internal.AbstractDescriptorBeanHelper _createHelper() {return new Helper(this);}
    public boolean _isAnythingSet() { return super._isAnythingSet();}
    /**
     * Built by the constructors and used by every forwarding method and by getRealm.
     */
    private ReadOnlySQLAuthenticatorImpl _customizer=null;

    /**
     * Backing fields for the thirteen properties; their defaults come from _initializeProperty,
     * not from field initializers.
     */
    private  boolean _DescriptionsSupported;
    private  String _Name;
    private  String _ProviderClassName;  	
    private  RealmMBean _Realm;
    private  String _SQLGetGroupDescription;
    private  String _SQLGetUserDescription;
    private  String _SQLGetUsersPassword;
    private  String _SQLGroupExists;
    private  String _SQLIsMember;
    private  String _SQLListGroups;
    private  String _SQLListMemberGroups;
    private  String _SQLListUsers;
    private  String _SQLUserExists;
    
    
  /**
   * Serves two modes. An index of -1 resets every field by starting at case 15 and falling through
   * all cases, because initOne is false and no break is taken. A known index resets only that
   * field and breaks.
   */
  private boolean _initializeProperty(int idx) {
        // Any non-negative index counts as a request for a single property, even one this class
        // does not handle.
        boolean initOne = (idx > -1);
        if (!initOne) { idx = 15; }
        try {
            switch (idx) {
            case 15: {
        	// Case 15 is first in the chain, so the -1 path starts here and passes through 6, 2, 5
        	// and then each query case, ending at 17.
        	_DescriptionsSupported=true;
                if (initOne) break;
            }
            case 6: {
		_Name= "ReadOnlySQLAuthenticator";
                if (initOne) break;
            }
            case 2: {
                _ProviderClassName= "weblogic.security.providers.authentication.DBMSSQLReadOnlyAuthenticationProviderImpl";
                if (initOne) break;
            }
            case 5: {
                _Realm=null;
                if (initOne) break;
            }
            case 24: {
                // The SQL defaults all use positional parameters; the LIKE queries for listing
                // users and groups take the pattern as their only parameter.
                _SQLGetGroupDescription= "SELECT G_DESCRIPTION FROM GROUPS WHERE G_NAME = ?";
                if (initOne) break;
            }
            case 20: {
                _SQLGetUserDescription= "SELECT U_DESCRIPTION FROM USERS WHERE U_NAME = ?";
                if (initOne) break;
            }
            case 16: {
                _SQLGetUsersPassword= "SELECT U_PASSWORD FROM USERS WHERE U_NAME = ?";
                if (initOne) break;
            }
            case 22: {
                _SQLGroupExists= "SELECT G_NAME FROM GROUPS WHERE G_NAME = ?";
                if (initOne) break;
            }
            case 23: {
                _SQLIsMember= "SELECT G_MEMBER FROM GROUPMEMBERS WHERE G_NAME = ? AND G_MEMBER = ?";
                if (initOne) break;
            }
            case 21: {
                _SQLListGroups= "SELECT G_NAME FROM GROUPS WHERE G_NAME LIKE ?";
                if (initOne) break;
            }
            case 18: {
                _SQLListMemberGroups= "SELECT G_NAME FROM GROUPMEMBERS WHERE G_MEMBER = ?";
                if (initOne) break;
            }
            case 19: {
               _SQLListUsers= "SELECT U_NAME FROM USERS WHERE U_NAME LIKE ?";
                if (initOne) break;
            }
            case 17: {
                _SQLUserExists= "SELECT U_NAME FROM USERS WHERE U_NAME = ?";
                if (initOne) break;
            }
	    
            // The full reset reaches default and breaks, so it returns true. A single index that
            // no case matched returns false, which sends _unSet to the superclass.
            default: {
                if (!initOne) break;
                return false;
            }
            }
            return true;
        } catch (RuntimeException re) {
            // Runtime exceptions are rethrown as they are; any checked exception is reported as an
            // AssertionError because none is expected from plain field assignments.
            throw re;
        } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
    }	
    
  /**
   * Extends the superclass helper. Each method handles this class's property names or indices
   * first and passes anything else to super.
   */
  protected static class Helper extends DBMSAuthenticatorMBeanImpl.Helper {
        private ReadOnlySQLAuthenticatorMBeanImpl bean;

        protected  Helper(ReadOnlySQLAuthenticatorMBeanImpl bean)
	{ super(bean);
          this.bean = bean;
	}
        /**
         * Maps an index to its Java property name; for example, 21 becomes "SQLListGroups".
         * Unknown indices fall back to the superclass.
         */
        public String getPropertyName(int idx) {
            switch (idx) {
            case 15:
                return "DescriptionsSupported";
	    case 6:
		return "Name";
            case 2:
                return "ProviderClassName";
            case 5:
                return "Realm";
	    case 24:
		return "SQLGetGroupDescription";
            case 20:
                return "SQLGetUserDescription";
            case 16:
                return "SQLGetUsersPassword";
            case 22:
                return "SQLGroupExists";
            case 23:
                return "SQLIsMember";
            case 21:
                return "SQLListGroups";
            case 18:
                return "SQLListMemberGroups";
            case 19:
                return "SQLListUsers";
            case 17:
                return "SQLUserExists";
            }
	    return super.getPropertyName(idx);
	}
        /**
         * The inverse of getPropertyName. The name is compared with equals, so a null name throws
         * NullPointerException before any fallback.
         */
        public int getPropertyIndex(String name) {
	    if(name.equals("DescriptionsSupported")) return 15;
	    if(name.equals("Name")) return 6;
	    if(name.equals("ProviderClassName")) return 2;
	    if(name.equals("Realm")) return 5;
	    if(name.equals("SQLGetGroupDescription")) return 24;
	    if(name.equals("SQLGetUserDescription")) return 20;
	    if(name.equals("SQLGetUsersPassword")) return 16;
	    if(name.equals("SQLGroupExists")) return 22;
	    if(name.equals("SQLIsMember")) return 23;
	    if(name.equals("SQLListGroups")) return 21;
	    if(name.equals("SQLListMemberGroups")) return 18;
	    if(name.equals("SQLListUsers")) return 19;
	    if(name.equals("SQLUserExists")) return 17;
	    return super.getPropertyIndex(name);
	}
        
      
        /**
         * Builds an iterator over an empty list, so no child beans are reported.
         */
        public Iterator getChildren() {
	    List iterators = new ArrayList();
	    return new CombinedIterator(iterators);
        }


    /**
     * The superclass properties are diffed first, then each local property is compared between
     * this bean and the other one; ProviderClassName and Realm are not compared here.
     */
    protected void computeDiff(weblogic.descriptor.internal.AbstractDescriptorBean _other) {
            try {
                super.computeDiff(_other);
                // The cast assumes the other bean is of this same class; any other type throws
                // ClassCastException, which is wrapped as AssertionError below.
                ReadOnlySQLAuthenticatorMBeanImpl _otherTyped = (ReadOnlySQLAuthenticatorMBeanImpl) _other;
                computeDiff("DescriptionsSupported",bean.getDescriptionsSupported(), _otherTyped.getDescriptionsSupported(), true);
                // Name is the only call here passed false as the last argument; all the others
                // pass true.
                computeDiff("Name",bean.getName(), _otherTyped.getName(), false);
                computeDiff("SQLGetGroupDescription",bean.getSQLGetGroupDescription(), _otherTyped.getSQLGetGroupDescription(), true);
                computeDiff("SQLGetUserDescription",bean.getSQLGetUserDescription(), _otherTyped.getSQLGetUserDescription(), true);
                computeDiff("SQLGetUsersPassword",bean.getSQLGetUsersPassword(), _otherTyped.getSQLGetUsersPassword(), true);
                computeDiff("SQLGroupExists",bean.getSQLGroupExists(), _otherTyped.getSQLGroupExists(), true);
                computeDiff("SQLIsMember",bean.getSQLIsMember(), _otherTyped.getSQLIsMember(), true);
                computeDiff("SQLListGroups",bean.getSQLListGroups(), _otherTyped.getSQLListGroups(), true);
                computeDiff("SQLListMemberGroups",bean.getSQLListMemberGroups(), _otherTyped.getSQLListMemberGroups(), true);
                computeDiff("SQLListUsers",bean.getSQLListUsers(), _otherTyped.getSQLListUsers(), true);
                computeDiff("SQLUserExists",bean.getSQLUserExists(), _otherTyped.getSQLUserExists(), true);
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * Copies one changed property from the proposed bean onto the original. The event supplies
         * both beans, and the update names the property.
         */
        protected void applyPropertyUpdate(BeanUpdateEvent _event, BeanUpdateEvent.PropertyUpdate _update) {
            try {
                ReadOnlySQLAuthenticatorMBeanImpl original = (ReadOnlySQLAuthenticatorMBeanImpl) _event.getSourceBean();
                ReadOnlySQLAuthenticatorMBeanImpl proposed = (ReadOnlySQLAuthenticatorMBeanImpl) _event.getProposedBean();
                String prop = _update.getPropertyName();
                _update.getUpdateType();
                // Derived updates are skipped entirely, so nothing is written for them.
                if (_update.isDerivedUpdate()) return;
                
                if(prop.equals("DescriptionsSupported"))  {
                    original.setDescriptionsSupported( proposed.getDescriptionsSupported());
                    // The value is set first and _conditionalUnset runs afterwards, so for an
                    // unset update the property ends up unset, with its default restored through
                    // _unSet.
                    original._conditionalUnset(_update.isUnsetUpdate(), 15);
                }else
                if(prop.equals("Name"))  {
                    original.setName( proposed.getName());
                    original._conditionalUnset(_update.isUnsetUpdate(), 6);
                }else
                // ProviderClassName and Realm updates are ignored
                if(prop.equals("ProviderClassName")||prop.equals("Realm"));
                else
                if(prop.equals("SQLGetGroupDescription"))  {
                    original.setSQLGetGroupDescription( proposed.getSQLGetGroupDescription());
                    original._conditionalUnset(_update.isUnsetUpdate(), 24);
                }else
                if(prop.equals("SQLGetUserDescription"))  {
                    original.setSQLGetUserDescription( proposed.getSQLGetUserDescription());
                    original._conditionalUnset(_update.isUnsetUpdate(), 20);
                }else
                if(prop.equals("SQLGetUsersPassword"))  {
                    original.setSQLGetUsersPassword( proposed.getSQLGetUsersPassword());
                    original._conditionalUnset(_update.isUnsetUpdate(), 16);
                }else
                if(prop.equals("SQLGroupExists"))  {
                    original.setSQLGroupExists( proposed.getSQLGroupExists());
                    original._conditionalUnset(_update.isUnsetUpdate(), 22);
                }else
                if(prop.equals("SQLIsMember"))  {
                    original.setSQLIsMember( proposed.getSQLIsMember());
                    original._conditionalUnset(_update.isUnsetUpdate(), 23);
                }else
                if(prop.equals("SQLListGroups"))  {
                    original.setSQLListGroups( proposed.getSQLListGroups());
                    original._conditionalUnset(_update.isUnsetUpdate(), 21);
                }else
                if(prop.equals("SQLListMemberGroups"))  {
                    original.setSQLListMemberGroups( proposed.getSQLListMemberGroups());
                    original._conditionalUnset(_update.isUnsetUpdate(), 18);
                }else
                if(prop.equals("SQLListUsers"))  {
                    original.setSQLListUsers( proposed.getSQLListUsers());
                    original._conditionalUnset(_update.isUnsetUpdate(), 19);
                }else
                if(prop.equals("SQLUserExists"))  {
                    // Property names not handled in this chain go to the superclass on the next
                    // line.
                    original.setSQLUserExists( proposed.getSQLUserExists());
                    original._conditionalUnset(_update.isUnsetUpdate(), 17);
                }else
		   super.applyPropertyUpdate(_event, _update);
		}catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }
	
        /**
         * Finishes a copy that someone else has already created. The superclass copies its own
         * properties first, then each local property is copied only if it was explicitly set here
         * and is not listed in excludeProps.
         */
        protected weblogic.descriptor.internal.AbstractDescriptorBean finishCopy(weblogic.descriptor.internal.AbstractDescriptorBean _initialCopy, boolean _includeObsolete, List excludeProps) {  
            try {
                ReadOnlySQLAuthenticatorMBeanImpl copy = (ReadOnlySQLAuthenticatorMBeanImpl) _initialCopy;
		super.finishCopy(copy,  _includeObsolete,   excludeProps); 
                // A null excludeProps means nothing is excluded. A property that was never set is
                // not copied, so the copy keeps whatever value it already had.
                if ((excludeProps == null || !excludeProps.contains("DescriptionsSupported")) && bean.isDescriptionsSupportedSet())
                    copy.setDescriptionsSupported(bean.getDescriptionsSupported());
                if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet())
                    copy.setName(bean.getName());
                if ((excludeProps == null || !excludeProps.contains("SQLGetGroupDescription")) && bean.isSQLGetGroupDescriptionSet())
                    copy.setSQLGetGroupDescription(bean.getSQLGetGroupDescription());
                if ((excludeProps == null || !excludeProps.contains("SQLGetUserDescription")) && bean.isSQLGetUserDescriptionSet())
                    copy.setSQLGetUserDescription(bean.getSQLGetUserDescription());
                if ((excludeProps == null || !excludeProps.contains("SQLGetUsersPassword")) && bean.isSQLGetUsersPasswordSet())
                    copy.setSQLGetUsersPassword(bean.getSQLGetUsersPassword());
                if ((excludeProps == null || !excludeProps.contains("SQLGroupExists")) && bean.isSQLGroupExistsSet())
                    copy.setSQLGroupExists(bean.getSQLGroupExists());
                if ((excludeProps == null || !excludeProps.contains("SQLIsMember")) && bean.isSQLIsMemberSet())
                    copy.setSQLIsMember(bean.getSQLIsMember());
                if ((excludeProps == null || !excludeProps.contains("SQLListGroups")) && bean.isSQLListGroupsSet())
                    copy.setSQLListGroups(bean.getSQLListGroups());
                if ((excludeProps == null || !excludeProps.contains("SQLListMemberGroups")) && bean.isSQLListMemberGroupsSet())
                    copy.setSQLListMemberGroups(bean.getSQLListMemberGroups());
                if ((excludeProps == null || !excludeProps.contains("SQLListUsers")) && bean.isSQLListUsersSet())
                    copy.setSQLListUsers(bean.getSQLListUsers());
                if ((excludeProps == null || !excludeProps.contains("SQLUserExists")) && bean.isSQLUserExistsSet())
                    copy.setSQLUserExists(bean.getSQLUserExists());
                return copy;
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

    
 }
   
  /**
   * Creates a new SchemaHelper on each call, unlike _getSchemaHelper2, which returns a shared
   * static instance.
   */
  public Munger.SchemaHelper _getSchemaHelper() {
        return (Munger.SchemaHelper) (new SchemaHelper());
    }
  
  /**
   * Maps an index to its XML element name; for example, 19 becomes "sql-list-users". This must
   * match both getPropertyIndex methods in the schema helpers.
   */
  public String _getElementName(int propIndex) {
        switch (propIndex) {
        case 2:
            return "provider-class-name";
        case 5:
            return "realm";
        case 6:
            return "name";
        case 15:
            return "descriptions-supported";
        case 24:
            return "sql-get-group-description";
        case 20:
            return "sql-get-user-description";
        case 16:
            return "sql-get-users-password";
        case 22:
            return "sql-group-exists";
        case 23:
            return "sql-is-member";
        case 21:
            return "sql-list-groups";
        case 18:
            return "sql-list-member-groups";
        case 19:
            return "sql-list-users";
        case 17:
            return "sql-user-exists";
        default:
            return super._getElementName(propIndex);
        }
    }
    /**
     * Returns a fixed schema location string; the target namespace below is also fixed.
     */
    protected String getSchemaLocation() {
        return "http://www.bea.com/ns/weblogic/90/security/wls.xsd";
    }
    protected String getTargetNamespace() {
        return "http://www.bea.com/ns/weblogic/90/security/wls";
    }
    /**
     * Translates XML element names back into property indices; anything not matched is passed to
     * the superclass helper.
     */
    public static class SchemaHelper
      extends DBMSAuthenticatorMBeanImpl
      .SchemaHelper implements Munger.SchemaHelper {
        public SchemaHelper() {}

        public int getPropertyIndex(String elementName) {
            {
                // The name's length selects a small group of candidates, and equals then picks
                // one. A new element must be added under the case for its exact length, or it will
                // silently fall through to super.
                switch (elementName.length()) {
                case 4:
                
                    if (elementName.equals("name"))
                        return 6;
		    break;
                case 5:
                
                    if (elementName.equals("realm"))
                        return 5;
		    break;
                case 13:
                
                    if (elementName.equals("sql-is-member"))
                        return 23;
		    break;
                case 14:
                
                    if (elementName.equals("sql-list-users"))
                        return 19;
		    break;
                // Two names are 15 characters long: "sql-list-groups" maps to 21 and
                // "sql-user-exists" to 17.
                case 15:
                
                	    if (elementName.equals("sql-list-groups"))
                        return 21;
			    else  if (elementName.equals("sql-user-exists"))
                        return 17;
			    break;
		case 16:
		    
		    if (elementName.equals("sql-group-exists"))
			return 22;
		    break;
		case 19:
                
                    if (elementName.equals("provider-class-name"))
                        return 2;
		    break;
		    
		// Three names are 22 characters long: "descriptions-supported", "sql-get-users-password"
		// and "sql-list-member-groups".
		case 22:
                
                	    if (elementName.equals("descriptions-supported"))
                        return 15;
			    else  if (elementName.equals("sql-get-users-password"))
                        return 16;
			    else  if (elementName.equals("sql-list-member-groups"))
                        return 18;
			    break;
		case 24:
		    
                    if (elementName.equals("sql-get-user-description"))
                        return 20;
		    break;
		case 25:
		    
                    if (elementName.equals("sql-get-group-description"))
                        return 24;
		    break;
		}
            }
	    // Reached by the break after a failed match within a length group, or by a length with no
	    // case at all.
	    return super.getPropertyIndex(elementName);
        }
        /**
         * Every index from 0 through 24 is a single value, not an array; only higher indices go to
         * the superclass.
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
            case 15:
                return false;
            case 24:
                return false;
            case 20:
                return false;
            case 16:
                return false;
            case 22:
                return false;
            case 23:
                return false;
            case 21:
                return false;
            case 18:
                return false;
            case 19:
                return false;
            case 17:
                return false;
            default:
                return super.isArray(propIndex);
	    }
        }
        /**
         * Declares no bean-valued properties of its own; every index is passed to the superclass.
         */
        public boolean isBean(int propIndex) {
            switch (propIndex) {
            default:
                return super.isBean(propIndex);
            }
        }
        /**
         * Returns no nested schema helpers of its own; every index is passed to the superclass.
         */
        public Munger.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
            default:
                return super.getSchemaHelper(propIndex);
            }
        }
    }

// BEGIN SchemaHelper2
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return (weblogic.descriptor.internal.SchemaHelper) _schemaHelper;
  }
  /**
   * Returns the fully qualified name of the MBean interface this class implements.
   */
  public String wls_getInterfaceClassName() {return "weblogic.security.providers.authentication.ReadOnlySQLAuthenticatorMBean";}

  /**
   * Repeats the element-name mapping of SchemaHelper for the second schema-helper interface and
   * adds the root element name; the two mappings must be kept identical.
   */
  public static class SchemaHelper2
      extends DBMSAuthenticatorMBeanImpl
      .SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
        /**
         * Uses the same length-then-equals lookup as SchemaHelper.getPropertyIndex, with the same
         * indices, falling back to super.
         */
        public int getPropertyIndex(String elementName) {
            {
                switch (elementName.length()) {
                case 4:
                
                    if (elementName.equals("name"))
                        return 6;
		    break;
                case 5:
                
                    if (elementName.equals("realm"))
                        return 5;
		    break;
                case 13:
                
                    if (elementName.equals("sql-is-member"))
                        return 23;
		    break;
                case 14:
                
                    if (elementName.equals("sql-list-users"))
                        return 19;
		    break;
                case 15:
                
                	    if (elementName.equals("sql-list-groups"))
                        return 21;
			    else  if (elementName.equals("sql-user-exists"))
                        return 17;
			    break;
		case 16:
		    
		    if (elementName.equals("sql-group-exists"))
			return 22;
		    break;
		case 19:
                
                    if (elementName.equals("provider-class-name"))
                        return 2;
		    break;
		    
		case 22:
                
                	    if (elementName.equals("descriptions-supported"))
                        return 15;
			    else  if (elementName.equals("sql-get-users-password"))
                        return 16;
			    else  if (elementName.equals("sql-list-member-groups"))
                        return 18;
			    break;
		case 24:
		    
                    if (elementName.equals("sql-get-user-description"))
                        return 20;
		    break;
		case 25:
		    
                    if (elementName.equals("sql-get-group-description"))
                        return 24;
		    break;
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
     * Returns this exact string as the root element name; nothing here derives it from the class
     * name.
     */
    public String getRootElementName() {
        return "read-onlysql-authenticatorm";
    }
    /**
     * Must return the same names as _getElementName for the same indices; unknown indices fall
     * back to the superclass.
     */
    public String getElementName(int propIndex) {
        switch (propIndex) {
        case 2:
            return "provider-class-name";
        case 5:
            return "realm";
        case 6:
            return "name";
        case 15:
            return "descriptions-supported";
        case 24:
            return "sql-get-group-description";
        case 20:
            return "sql-get-user-description";
        case 16:
            return "sql-get-users-password";
        case 22:
            return "sql-group-exists";
        case 23:
            return "sql-is-member";
        case 21:
            return "sql-list-groups";
        case 18:
            return "sql-list-member-groups";
        case 19:
            return "sql-list-users";
        case 17:
            return "sql-user-exists";
        default:
            return super.getElementName(propIndex);
        }
    }
        /**
         * Like SchemaHelper.isBean, this passes every index to the superclass.
         */
        public boolean isBean(int propIndex) {
            switch (propIndex) {
            default:
                return super.isBean(propIndex);
            }
        }
    }
  // END SchemaHelper2
}
