/*
 * Declares the management calls of a database authenticator delegate whose users and groups live
 * in SQL tables, with one getter for each configured SQL statement that those calls run. The calls
 * take plain names and report failures as management exceptions (MBeanException,
 * NotFoundException, AlreadyExistsException, InvalidParameterException), not as SQLException.
 */
package weblogic.security.providers.authentication.shared;

import javax.management.MBeanException;

import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * A database authenticator delegate that manages its users and groups through configured SQL.
 */
public interface DBMSSQLManageableAuthenticatorDelegate extends DBMSAuthenticatorDelegate {

    public void removeUser(String userName) throws MBeanException, NotFoundException, InvalidParameterException;

    public void createUser(String userName, String password, String description)
       throws MBeanException, AlreadyExistsException, InvalidParameterException;

    public void setUserDescription(String userName, String description)
       throws MBeanException, NotFoundException, InvalidParameterException;

    /**
     * Takes the old password as well as the new one, while resetUserPassword takes only the new
     * one.
     */
    public void changeUserPassword(String userName, String oldPassword, String newPassword)
       throws MBeanException, NotFoundException, InvalidParameterException;

    public void resetUserPassword(String userName, String newPassword)
       throws MBeanException, NotFoundException, InvalidParameterException;

    public void removeGroup(String groupName) throws MBeanException, NotFoundException, InvalidParameterException;

    public void createGroup(String groupName, String description)
       throws MBeanException, AlreadyExistsException, InvalidParameterException;

    public void setGroupDescription(String groupName, String description)
       throws MBeanException, NotFoundException, InvalidParameterException;

    /**
     * The group comes first and the member second, the reverse of
     * DBMSManageableQuery.executeAddMemberToGroup(member, group).
     */
    public void addMemberToGroup(String groupName, String memberUserOrGroupName)
       throws MBeanException, NotFoundException, InvalidParameterException;

    /**
     * The same group-then-member order as addMemberToGroup, reversed from
     * DBMSManageableQuery.executeRemoveMemberFromGroup.
     */
    public void removeMemberFromGroup(String groupName, String memberUserOrGroupName)
       throws MBeanException, NotFoundException, InvalidParameterException;

    /**
     * Returns a String, while the query behind it, DBMSManageableQuery.executeListGroupMembers,
     * returns an Enumeration that has to be closed.
     */
    public String listGroupMembers(String groupName, String memberUserOrGroupNameWildcard, int maximumToReturn)
       throws MBeanException, NotFoundException, InvalidParameterException;

    public String getQueryRemoveUserSQL();

    /**
     * The SQL behind DBMSManageableQuery.executeRemoveGroupMemberships, which binds the one name
     * to two parameters.
     */
    public String getQueryRemoveGroupMembershipsSQL();

    public String getQueryCreateUserSQL();

    public String getQuerySetUserDescriptionSQL();

    public String getQuerySetUserPasswordSQL();

    public String getQueryCreateGroupSQL();

    public String getQuerySetGroupDescriptionSQL();

    public String getQueryAddMemberToGroupSQL();

    public String getQueryRemoveMemberFromGroupSQL();

    public String getQueryRemoveGroupSQL();

    public String getQueryListGroupMembersSQL();
}
