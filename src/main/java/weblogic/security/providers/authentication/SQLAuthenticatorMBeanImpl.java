/*
 * Each attribute follows one pattern: a backing field, a getter, an isXSet test by index, and a
 * setter that stores the value and reports the old and new values to _postSet under that same
 * index. _initializeProperty holds the defaults and serves both construction and _unSet. Helper
 * names the properties, compares two beans, applies updates and copies set values, while the
 * schema helpers map the XML element names to the same indexes. A property's index must agree
 * across all these tables, or a lookup by name or element lands on the wrong property.
 */
package weblogic.security.providers.authentication;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * Configuration bean for the SQL authenticator: the read-only SQL authenticator's bean plus the
 * write statements and the password settings, properties 25-38. The user and group operations are
 * passed to a SQLAuthenticatorImpl customizer built in each constructor. The default statements
 * work on the same USERS, GROUPS and GROUPMEMBERS tables as the read-only defaults and take all
 * values as parameters.
 */
public class SQLAuthenticatorMBeanImpl extends ReadOnlySQLAuthenticatorMBeanImpl
    implements SQLAuthenticatorMBean, Serializable
{
    /**
     * The backing fields are in index order 25 to 38; their defaults come from
     * _initializeProperty, not from these declarations.
     */
    private String _SQLCreateUser;
    private String _SQLRemoveUser;
    private String _SQLRemoveGroupMemberships;
    private String _SQLSetUserDescription;
    private String _SQLSetUserPassword;
    private String _SQLCreateGroup;
    private String _SQLSetGroupDescription;
    private String _SQLAddMemberToGroup;
    private String _SQLRemoveMemberFromGroup;
    private String _SQLRemoveGroup;
    private String _SQLListGroupMembers;
    private String _PasswordAlgorithm;
    private String _PasswordStyle;
    private boolean _PasswordStyleRetained;
    /**
     * Built once per bean in each constructor; every write operation below goes through it.
     */
    private SQLAuthenticatorImpl _customizer;

    /**
     * The customizer is built over a RequiredModelMBeanWrapper of this partly constructed object,
     * before this class's own defaults are filled.
     */
    public SQLAuthenticatorMBeanImpl() {
        super();
        try {
            _customizer = new SQLAuthenticatorImpl(new RequiredModelMBeanWrapper(this));
        } catch (Exception e) {
            // The constructor declares no checked exceptions, so a checked one from the wrapper or
            // the customizer is wrapped in UndeclaredThrowableException; runtime exceptions pass
            // through as they are.
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new UndeclaredThrowableException(e);
        }
        // Index -1 fills all fourteen defaults of indexes 25 to 38 by direct field assignment, so
        // no _postSet call is made for them.
        _initializeProperty(-1);
    }

    /**
     * Same steps as the no-argument constructor, for a bean nested under parent at parentProperty.
     */
    public SQLAuthenticatorMBeanImpl(DescriptorBean parent, int parentProperty) {
        super(parent, parentProperty);
        try {
            _customizer = new SQLAuthenticatorImpl(new RequiredModelMBeanWrapper(this));
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new UndeclaredThrowableException(e);
        }
        _initializeProperty(-1);
    }

    /**
     * The getter returns the field as it stands, whether it holds a default or a set value;
     * isSQLCreateUserSet asks the base class by index 25, the same index the setter reports.
     */
    public String getSQLCreateUser() { return _SQLCreateUser; }
    public boolean isSQLCreateUserSet() { return _isSet(25); }
    /**
     * There is no validation: any string, null included, is stored and reported under index 25.
     */
    public void setSQLCreateUser(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLCreateUser;  _SQLCreateUser = value;  _postSet(25, _oldVal, value);
    }

    /**
     * Same pattern as SQLCreateUser with index 26; the remaining attributes repeat it with indexes
     * 27 to 38.
     */
    public String getSQLRemoveUser() { return _SQLRemoveUser; }
    public boolean isSQLRemoveUserSet() { return _isSet(26); }
    public void setSQLRemoveUser(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLRemoveUser;  _SQLRemoveUser = value;  _postSet(26, _oldVal, value);
    }

    public String getSQLRemoveGroupMemberships() { return _SQLRemoveGroupMemberships; }
    public boolean isSQLRemoveGroupMembershipsSet() { return _isSet(27); }
    public void setSQLRemoveGroupMemberships(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLRemoveGroupMemberships;  _SQLRemoveGroupMemberships = value;  _postSet(27, _oldVal, value);
    }

    public String getSQLSetUserDescription() { return _SQLSetUserDescription; }
    public boolean isSQLSetUserDescriptionSet() { return _isSet(28); }
    public void setSQLSetUserDescription(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLSetUserDescription;  _SQLSetUserDescription = value;  _postSet(28, _oldVal, value);
    }

    public String getSQLSetUserPassword() { return _SQLSetUserPassword; }
    public boolean isSQLSetUserPasswordSet() { return _isSet(29); }
    public void setSQLSetUserPassword(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLSetUserPassword;  _SQLSetUserPassword = value;  _postSet(29, _oldVal, value);
    }

    public String getSQLCreateGroup() { return _SQLCreateGroup; }
    public boolean isSQLCreateGroupSet() { return _isSet(30); }
    public void setSQLCreateGroup(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLCreateGroup;  _SQLCreateGroup = value;  _postSet(30, _oldVal, value);
    }

    public String getSQLSetGroupDescription() { return _SQLSetGroupDescription; }
    public boolean isSQLSetGroupDescriptionSet() { return _isSet(31); }
    public void setSQLSetGroupDescription(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLSetGroupDescription;  _SQLSetGroupDescription = value;  _postSet(31, _oldVal, value);
    }

    public String getSQLAddMemberToGroup() { return _SQLAddMemberToGroup; }
    public boolean isSQLAddMemberToGroupSet() { return _isSet(32); }
    public void setSQLAddMemberToGroup(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLAddMemberToGroup;  _SQLAddMemberToGroup = value;  _postSet(32, _oldVal, value);
    }

    public String getSQLRemoveMemberFromGroup() { return _SQLRemoveMemberFromGroup; }
    public boolean isSQLRemoveMemberFromGroupSet() { return _isSet(33); }
    public void setSQLRemoveMemberFromGroup(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLRemoveMemberFromGroup;  _SQLRemoveMemberFromGroup = value;  _postSet(33, _oldVal, value);
    }

    public String getSQLRemoveGroup() { return _SQLRemoveGroup; }
    public boolean isSQLRemoveGroupSet() { return _isSet(34); }
    public void setSQLRemoveGroup(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLRemoveGroup;  _SQLRemoveGroup = value;  _postSet(34, _oldVal, value);
    }

    public String getSQLListGroupMembers() { return _SQLListGroupMembers; }
    public boolean isSQLListGroupMembersSet() { return _isSet(35); }
    public void setSQLListGroupMembers(String value) throws InvalidAttributeValueException {
        String _oldVal = _SQLListGroupMembers;  _SQLListGroupMembers = value;  _postSet(35, _oldVal, value);
    }

    /**
     * The value is stored as given; nothing here ties it to an available digest.
     */
    public String getPasswordAlgorithm() { return _PasswordAlgorithm; }
    public boolean isPasswordAlgorithmSet() { return _isSet(36); }
    public void setPasswordAlgorithm(String value) throws InvalidAttributeValueException {
        String _oldVal = _PasswordAlgorithm;  _PasswordAlgorithm = value;  _postSet(36, _oldVal, value);
    }

    public String getPasswordStyle() { return _PasswordStyle; }
    public boolean isPasswordStyleSet() { return _isSet(37); }
    public void setPasswordStyle(String value) throws InvalidAttributeValueException {
        // The field receives the result of checkInEnum, not the raw argument; applyPropertyUpdate
        // and finishCopy both go through this setter, so the check also runs on updates and
        // copies.
        value = LegalChecks.checkInEnum("PasswordStyle", value, new String[] { "HASHED", "SALTEDHASHED", "PLAINTEXT" });
        String _oldVal = _PasswordStyle;  _PasswordStyle = value;  _postSet(37, _oldVal, value);
    }

    public boolean isPasswordStyleRetained() { return _PasswordStyleRetained; }
    public boolean isPasswordStyleRetainedSet() { return _isSet(38); }
    /**
     * The old and new values handed to _postSet are booleans here, under index 38.
     */
    public void setPasswordStyleRetained(boolean value) throws InvalidAttributeValueException {
        boolean _oldVal = _PasswordStyleRetained;  _PasswordStyleRetained = value;  _postSet(38, _oldVal, value);
    }

    /**
     * The operations below are forwarded to the customizer; its MBeanException is rethrown as
     * UndeclaredThrowableException and the declared exceptions pass through unchanged.
     */
    public void createUser(String userName, String password, String description) throws AlreadyExistsException, InvalidParameterException {
        // Goes to SQLAuthenticatorImpl.createUser and from there to the bean's manageable
        // delegate; nothing is checked at this level first.
        try {
            _customizer.createUser(userName, password, description);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void removeUser(String userName) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.removeUser(userName);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void setUserDescription(String userName, String description) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.setUserDescription(userName, description);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * The old password is passed along unchanged; any comparison with the stored one happens
     * beyond this class.
     */
    public void changeUserPassword(String userName, String oldPassword, String newPassword) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.changeUserPassword(userName, oldPassword, newPassword);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * Unlike changeUserPassword, no old password takes part.
     */
    public void resetUserPassword(String userName, String newPassword) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.resetUserPassword(userName, newPassword);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void createGroup(String groupName, String description) throws AlreadyExistsException, InvalidParameterException {
        try {
            _customizer.createGroup(groupName, description);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void removeGroup(String groupName) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.removeGroup(groupName);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void setGroupDescription(String groupName, String description) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.setGroupDescription(groupName, description);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void addMemberToGroup(String groupName, String memberUserOrGroupName) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.addMemberToGroup(groupName, memberUserOrGroupName);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    public void removeMemberFromGroup(String groupName, String memberUserOrGroupName) throws NotFoundException, InvalidParameterException {
        try {
            _customizer.removeMemberFromGroup(groupName, memberUserOrGroupName);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * This is the only operation here that returns a value, and the string comes straight from the
     * customizer.
     */
    public String listGroupMembers(String groupName, String memberUserOrGroupNameWildcard, int maximumToReturn) throws NotFoundException, InvalidParameterException {
        try {
            return _customizer.listGroupMembers(groupName, memberUserOrGroupNameWildcard, maximumToReturn);
        } catch (MBeanException e) {
            throw new UndeclaredThrowableException(e);
        }
    }

    /**
     * For an index of this class, the default is restored and the set mark is cleared; any other
     * index goes to the superclass. Example: _unSet(37) resets PasswordStyle to SALTEDHASHED
     * directly, without the enum check or _postSet, and then calls _markSet(37, false); _unSet(5)
     * finds no case, gets false, and calls super._unSet(5).
     */
    protected void _unSet(int idx) { if (!_initializeProperty(idx)) super._unSet(idx); else _markSet(idx, false); }
    /**
     * The Helper is bound to this bean, so the property tables of both this class and its
     * superclass are reached through it.
     */
    protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

    /**
     * Sets the defaults; index -1 sets them all, any other index only its own and says whether
     * this class declares it.
     */
    private boolean _initializeProperty(int idx) {
        // True when a single index is asked for, and each case then returns right after its own
        // assignment. With -1 the switch enters at case -1 and falls through every case, assigning
        // all fourteen defaults before the final return. Example: idx 29 sets only
        // _SQLSetUserPassword and returns true, while idx 12 hits default and returns false.
        final boolean initOne = idx > -1;
        switch (idx) {
            case -1:
            case 25:
                // Three parameters, in column order name, password, description.
                _SQLCreateUser = "INSERT INTO USERS (U_NAME, U_PASSWORD, U_DESCRIPTION) VALUES (?, ?, ?)";
                if (initOne) return true;
            case 26:
                _SQLRemoveUser = "DELETE FROM USERS WHERE U_NAME = ?";
                if (initOne) return true;
            case 27:
                // Two parameters, matched against G_MEMBER and G_NAME in that order, so one call
                // can clear a name's rows on both sides of the membership table.
                _SQLRemoveGroupMemberships = "DELETE FROM GROUPMEMBERS WHERE G_MEMBER = ? OR G_NAME = ?";
                if (initOne) return true;
            case 28:
                // The new value comes first and the name it applies to last, as in the password
                // and group description updates.
                _SQLSetUserDescription = "UPDATE USERS SET U_DESCRIPTION = ? WHERE U_NAME = ?";
                if (initOne) return true;
            case 29:
                _SQLSetUserPassword = "UPDATE USERS SET U_PASSWORD = ? WHERE U_NAME = ?";
                if (initOne) return true;
            case 30:
                _SQLCreateGroup = "INSERT INTO GROUPS (G_NAME, G_DESCRIPTION) VALUES (?, ?)";
                if (initOne) return true;
            case 31:
                _SQLSetGroupDescription = "UPDATE GROUPS SET G_DESCRIPTION = ? WHERE G_NAME = ?";
                if (initOne) return true;
            case 32:
                // The group name comes first and then the member, the same order that the removal
                // statement below uses.
                _SQLAddMemberToGroup = "INSERT INTO GROUPMEMBERS (G_NAME, G_MEMBER) VALUES (?, ?)";
                if (initOne) return true;
            case 33:
                _SQLRemoveMemberFromGroup = "DELETE FROM GROUPMEMBERS WHERE G_NAME = ? AND G_MEMBER = ?";
                if (initOne) return true;
            case 34:
                _SQLRemoveGroup = "DELETE FROM GROUPS WHERE G_NAME = ?";
                if (initOne) return true;
            case 35:
                // The second parameter is compared with LIKE, so it takes SQL pattern form.
                _SQLListGroupMembers = "SELECT G_MEMBER FROM GROUPMEMBERS WHERE G_NAME = ? AND G_MEMBER LIKE ?";
                if (initOne) return true;
            case 36:
                _PasswordAlgorithm = "SHA-1";
                if (initOne) return true;
            case 37:
                // The default is one of the three values setPasswordStyle accepts; it is assigned
                // directly, so that setter's check does not run on it.
                _PasswordStyle = "SALTEDHASHED";
                if (initOne) return true;
            case 38:
                _PasswordStyleRetained = true;
                if (initOne) return true;
                // Reached only with idx -1, since every single-index case has returned by this
                // point.
                return true;
            default:
                // Indexes outside 25 to 38, including those of the superclass, are left unchanged
                // and reported false.
                return false;
        }
    }

    /**
     * Extends the superclass helper with the fourteen properties of this class and falls back to
     * it for every other index or name.
     */
    protected static class Helper extends ReadOnlySQLAuthenticatorMBeanImpl.Helper {
        private SQLAuthenticatorMBeanImpl bean;

        /**
         * Keeps its own typed reference to the bean, so the getters of this class can be called
         * without a cast.
         */
        protected Helper(SQLAuthenticatorMBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * Must mirror getPropertyIndex below: each index maps to the name that maps back to it.
         */
        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                case 25: return "SQLCreateUser";
                case 26: return "SQLRemoveUser";
                case 27: return "SQLRemoveGroupMemberships";
                case 28: return "SQLSetUserDescription";
                case 29: return "SQLSetUserPassword";
                case 30: return "SQLCreateGroup";
                case 31: return "SQLSetGroupDescription";
                case 32: return "SQLAddMemberToGroup";
                case 33: return "SQLRemoveMemberFromGroup";
                case 34: return "SQLRemoveGroup";
                case 35: return "SQLListGroupMembers";
                case 36: return "PasswordAlgorithm";
                case 37: return "PasswordStyle";
                case 38: return "PasswordStyleRetained";
                default: return super.getPropertyName(propIndex);
            }
        }

        /**
         * A string switch compares with equals, so an unknown name, or one in a different case,
         * goes to the superclass.
         */
        public int getPropertyIndex(String propName) {
            switch (propName) {
                case "SQLCreateUser": return 25;
                case "SQLRemoveUser": return 26;
                case "SQLRemoveGroupMemberships": return 27;
                case "SQLSetUserDescription": return 28;
                case "SQLSetUserPassword": return 29;
                case "SQLCreateGroup": return 30;
                case "SQLSetGroupDescription": return 31;
                case "SQLAddMemberToGroup": return 32;
                case "SQLRemoveMemberFromGroup": return 33;
                case "SQLRemoveGroup": return 34;
                case "SQLListGroupMembers": return 35;
                case "PasswordAlgorithm": return 36;
                case "PasswordStyle": return 37;
                case "PasswordStyleRetained": return 38;
                default: return super.getPropertyIndex(propName);
            }
        }

        /**
         * All these properties are dynamic: the delegate reads them again after an update.
         */
        protected void computeDiff(AbstractDescriptorBean other) {
            try {
                // The superclass properties are compared first, then this class's fourteen in
                // index order.
                super.computeDiff(other);
                // other must be a SQLAuthenticatorMBeanImpl; any other type throws
                // ClassCastException, which the catch below wraps in an AssertionError, since this
                // method has no separate RuntimeException catch.
                SQLAuthenticatorMBeanImpl otherTyped = (SQLAuthenticatorMBeanImpl) other;
                computeDiff("SQLCreateUser", bean.getSQLCreateUser(), otherTyped.getSQLCreateUser(), true);
                computeDiff("SQLRemoveUser", bean.getSQLRemoveUser(), otherTyped.getSQLRemoveUser(), true);
                computeDiff("SQLRemoveGroupMemberships", bean.getSQLRemoveGroupMemberships(), otherTyped.getSQLRemoveGroupMemberships(), true);
                computeDiff("SQLSetUserDescription", bean.getSQLSetUserDescription(), otherTyped.getSQLSetUserDescription(), true);
                computeDiff("SQLSetUserPassword", bean.getSQLSetUserPassword(), otherTyped.getSQLSetUserPassword(), true);
                computeDiff("SQLCreateGroup", bean.getSQLCreateGroup(), otherTyped.getSQLCreateGroup(), true);
                computeDiff("SQLSetGroupDescription", bean.getSQLSetGroupDescription(), otherTyped.getSQLSetGroupDescription(), true);
                computeDiff("SQLAddMemberToGroup", bean.getSQLAddMemberToGroup(), otherTyped.getSQLAddMemberToGroup(), true);
                computeDiff("SQLRemoveMemberFromGroup", bean.getSQLRemoveMemberFromGroup(), otherTyped.getSQLRemoveMemberFromGroup(), true);
                computeDiff("SQLRemoveGroup", bean.getSQLRemoveGroup(), otherTyped.getSQLRemoveGroup(), true);
                computeDiff("SQLListGroupMembers", bean.getSQLListGroupMembers(), otherTyped.getSQLListGroupMembers(), true);
                computeDiff("PasswordAlgorithm", bean.getPasswordAlgorithm(), otherTyped.getPasswordAlgorithm(), true);
                computeDiff("PasswordStyle", bean.getPasswordStyle(), otherTyped.getPasswordStyle(), true);
                // The boolean form of computeDiff is used for the one boolean property.
                computeDiff("PasswordStyleRetained", bean.isPasswordStyleRetained(), otherTyped.isPasswordStyleRetained(), true);
            }
            catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                // original is the live bean being changed and proposed holds the new values; a
                // ClassCastException here is rethrown as it is by the first catch, unlike in
                // computeDiff.
                SQLAuthenticatorMBeanImpl original = (SQLAuthenticatorMBeanImpl) event.getSourceBean();
                SQLAuthenticatorMBeanImpl proposed = (SQLAuthenticatorMBeanImpl) event.getProposedBean();
                String prop = update.getPropertyName();
                // Derived updates are ignored, so nothing is copied for them.
                if (update.isDerivedUpdate()) return;
                // Each branch copies the proposed value through the setter, so _postSet runs and
                // PasswordStyle passes its enum check again; it then hands _conditionalUnset the
                // update's unset flag with the same index. A name not matched here goes to the
                // superclass.
                if (prop.equals("SQLCreateUser")) { original.setSQLCreateUser(proposed.getSQLCreateUser()); original._conditionalUnset(update.isUnsetUpdate(), 25); }
                else if (prop.equals("SQLRemoveUser")) { original.setSQLRemoveUser(proposed.getSQLRemoveUser()); original._conditionalUnset(update.isUnsetUpdate(), 26); }
                else if (prop.equals("SQLRemoveGroupMemberships")) { original.setSQLRemoveGroupMemberships(proposed.getSQLRemoveGroupMemberships()); original._conditionalUnset(update.isUnsetUpdate(), 27); }
                else if (prop.equals("SQLSetUserDescription")) { original.setSQLSetUserDescription(proposed.getSQLSetUserDescription()); original._conditionalUnset(update.isUnsetUpdate(), 28); }
                else if (prop.equals("SQLSetUserPassword")) { original.setSQLSetUserPassword(proposed.getSQLSetUserPassword()); original._conditionalUnset(update.isUnsetUpdate(), 29); }
                else if (prop.equals("SQLCreateGroup")) { original.setSQLCreateGroup(proposed.getSQLCreateGroup()); original._conditionalUnset(update.isUnsetUpdate(), 30); }
                else if (prop.equals("SQLSetGroupDescription")) { original.setSQLSetGroupDescription(proposed.getSQLSetGroupDescription()); original._conditionalUnset(update.isUnsetUpdate(), 31); }
                else if (prop.equals("SQLAddMemberToGroup")) { original.setSQLAddMemberToGroup(proposed.getSQLAddMemberToGroup()); original._conditionalUnset(update.isUnsetUpdate(), 32); }
                else if (prop.equals("SQLRemoveMemberFromGroup")) { original.setSQLRemoveMemberFromGroup(proposed.getSQLRemoveMemberFromGroup()); original._conditionalUnset(update.isUnsetUpdate(), 33); }
                else if (prop.equals("SQLRemoveGroup")) { original.setSQLRemoveGroup(proposed.getSQLRemoveGroup()); original._conditionalUnset(update.isUnsetUpdate(), 34); }
                else if (prop.equals("SQLListGroupMembers")) { original.setSQLListGroupMembers(proposed.getSQLListGroupMembers()); original._conditionalUnset(update.isUnsetUpdate(), 35); }
                else if (prop.equals("PasswordAlgorithm")) { original.setPasswordAlgorithm(proposed.getPasswordAlgorithm()); original._conditionalUnset(update.isUnsetUpdate(), 36); }
                else if (prop.equals("PasswordStyle")) { original.setPasswordStyle(proposed.getPasswordStyle()); original._conditionalUnset(update.isUnsetUpdate(), 37); }
                else if (prop.equals("PasswordStyleRetained")) { original.setPasswordStyleRetained(proposed.isPasswordStyleRetained()); original._conditionalUnset(update.isUnsetUpdate(), 38); }
                else super.applyPropertyUpdate(event, update);
            }
            catch (RuntimeException e) { throw e; }
            catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
            try {
                SQLAuthenticatorMBeanImpl copy = (SQLAuthenticatorMBeanImpl) initialCopy;
                // The superclass fills its own properties into the copy first.
                super.finishCopy(copy, includeObsolete, excludeProps);
                // A property is copied only when it is not excluded and was explicitly set on this
                // bean, and a null excludeProps excludes nothing. Properties that were never set
                // are left as the copy already holds them.
                if ((excludeProps == null || !excludeProps.contains("SQLCreateUser")) && bean.isSQLCreateUserSet()) copy.setSQLCreateUser(bean.getSQLCreateUser());
                if ((excludeProps == null || !excludeProps.contains("SQLRemoveUser")) && bean.isSQLRemoveUserSet()) copy.setSQLRemoveUser(bean.getSQLRemoveUser());
                if ((excludeProps == null || !excludeProps.contains("SQLRemoveGroupMemberships")) && bean.isSQLRemoveGroupMembershipsSet()) copy.setSQLRemoveGroupMemberships(bean.getSQLRemoveGroupMemberships());
                if ((excludeProps == null || !excludeProps.contains("SQLSetUserDescription")) && bean.isSQLSetUserDescriptionSet()) copy.setSQLSetUserDescription(bean.getSQLSetUserDescription());
                if ((excludeProps == null || !excludeProps.contains("SQLSetUserPassword")) && bean.isSQLSetUserPasswordSet()) copy.setSQLSetUserPassword(bean.getSQLSetUserPassword());
                if ((excludeProps == null || !excludeProps.contains("SQLCreateGroup")) && bean.isSQLCreateGroupSet()) copy.setSQLCreateGroup(bean.getSQLCreateGroup());
                if ((excludeProps == null || !excludeProps.contains("SQLSetGroupDescription")) && bean.isSQLSetGroupDescriptionSet()) copy.setSQLSetGroupDescription(bean.getSQLSetGroupDescription());
                if ((excludeProps == null || !excludeProps.contains("SQLAddMemberToGroup")) && bean.isSQLAddMemberToGroupSet()) copy.setSQLAddMemberToGroup(bean.getSQLAddMemberToGroup());
                if ((excludeProps == null || !excludeProps.contains("SQLRemoveMemberFromGroup")) && bean.isSQLRemoveMemberFromGroupSet()) copy.setSQLRemoveMemberFromGroup(bean.getSQLRemoveMemberFromGroup());
                if ((excludeProps == null || !excludeProps.contains("SQLRemoveGroup")) && bean.isSQLRemoveGroupSet()) copy.setSQLRemoveGroup(bean.getSQLRemoveGroup());
                if ((excludeProps == null || !excludeProps.contains("SQLListGroupMembers")) && bean.isSQLListGroupMembersSet()) copy.setSQLListGroupMembers(bean.getSQLListGroupMembers());
                if ((excludeProps == null || !excludeProps.contains("PasswordAlgorithm")) && bean.isPasswordAlgorithmSet()) copy.setPasswordAlgorithm(bean.getPasswordAlgorithm());
                if ((excludeProps == null || !excludeProps.contains("PasswordStyle")) && bean.isPasswordStyleSet()) copy.setPasswordStyle(bean.getPasswordStyle());
                if ((excludeProps == null || !excludeProps.contains("PasswordStyleRetained")) && bean.isPasswordStyleRetainedSet()) copy.setPasswordStyleRetained(bean.isPasswordStyleRetained());
                // The same object that came in is returned, now filled.
                return copy;
            }
            catch (RuntimeException e) { throw e; }
            catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }
    }

    /**
     * XML element names for indexes 25 to 38; SchemaHelper2.getElementName repeats this table and
     * elementIndex reverses it, so the three change together.
     */
    public String _getElementName(int propIndex) {
        switch (propIndex) {
            case 25: return "sql-create-user";
            case 26: return "sql-remove-user";
            case 27: return "sql-remove-group-memberships";
            case 28: return "sql-set-user-description";
            case 29: return "sql-set-user-password";
            case 30: return "sql-create-group";
            case 31: return "sql-set-group-description";
            case 32: return "sql-add-member-to-group";
            case 33: return "sql-remove-member-from-group";
            case 34: return "sql-remove-group";
            case 35: return "sql-list-group-members";
            case 36: return "password-algorithm";
            case 37: return "password-style";
            case 38: return "password-style-retained";
            default: return super._getElementName(propIndex);
        }
    }

    /**
     * Returns -1 for a name that is not one of this class's elements, which tells the schema
     * helpers to ask their superclass.
     */
    private static int elementIndex(String s) {
        switch (s) {
            case "sql-create-user": return 25;
            case "sql-remove-user": return 26;
            case "sql-remove-group-memberships": return 27;
            case "sql-set-user-description": return 28;
            case "sql-set-user-password": return 29;
            case "sql-create-group": return 30;
            case "sql-set-group-description": return 31;
            case "sql-add-member-to-group": return 32;
            case "sql-remove-member-from-group": return 33;
            case "sql-remove-group": return 34;
            case "sql-list-group-members": return 35;
            case "password-algorithm": return 36;
            case "password-style": return 37;
            case "password-style-retained": return 38;
            default: return -1;
        }
    }

    /**
     * A new SchemaHelper is built on each call, while _getSchemaHelper2 hands out one shared
     * static instance.
     */
    public Munger.SchemaHelper _getSchemaHelper() { return new SchemaHelper(); }

    public static class SchemaHelper extends ReadOnlySQLAuthenticatorMBeanImpl.SchemaHelper {
        public int getPropertyIndex(String s) {
            // Example: sql-remove-group gives 34 here, while an element of the superclass gives -1
            // and is passed on.
            int idx = elementIndex(s);
            return idx >= 0 ? idx : super.getPropertyIndex(s);
        }
    }

    /**
     * One instance, shared by all beans of this class, created when the class is initialized.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() { return _schemaHelper; }

    public static class SchemaHelper2 extends ReadOnlySQLAuthenticatorMBeanImpl.SchemaHelper2 {
        public int getPropertyIndex(String s) {
            // Same lookup as SchemaHelper, for the second kind of helper.
            int idx = elementIndex(s);
            return idx >= 0 ? idx : super.getPropertyIndex(s);
        }

        public String getRootElementName() {
            // The root element name of this bean's XML form, returned exactly as written.
            return "sql-authenticatorm";
        }

        public String getElementName(int propIndex) {
            switch (propIndex) {
                case 25: return "sql-create-user";
                case 26: return "sql-remove-user";
                case 27: return "sql-remove-group-memberships";
                case 28: return "sql-set-user-description";
                case 29: return "sql-set-user-password";
                case 30: return "sql-create-group";
                case 31: return "sql-set-group-description";
                case 32: return "sql-add-member-to-group";
                case 33: return "sql-remove-member-from-group";
                case 34: return "sql-remove-group";
                case 35: return "sql-list-group-members";
                case 36: return "password-algorithm";
                case 37: return "password-style";
                case 38: return "password-style-retained";
                default: return super.getElementName(propIndex);
            }
        }
    }

    /**
     * The fully qualified name of the interface this bean implements, as a fixed string; it has to
     * follow any rename of SQLAuthenticatorMBean.
     */
    public String wls_getInterfaceClassName() { return "weblogic.security.providers.authentication.SQLAuthenticatorMBean"; }
}
