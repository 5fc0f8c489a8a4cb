/*
 * Adds the write operations of the SQL authenticator bean to the read-only customizer it extends.
 * Every method fetches the delegate that the superclass stored for this bean, casts it to the
 * manageable type and forwards the call unchanged. As a result, the reads, writes and cursors of
 * one bean share a single delegate object. SQLAuthenticatorMBeanImpl builds one instance per bean
 * and sends its operations here.
 */
package weblogic.security.providers.authentication;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The customizer of the SQL authenticator's bean: its user and group operations go to the bean's
 * DBMSSQLAuthenticatorDelegateImpl, which also serves its read operations and cursors.
 */
public class SQLAuthenticatorImpl extends ReadOnlySQLAuthenticatorImpl
{
    /**
     * The wrapped model bean goes up to ReadOnlySQLAuthenticatorImpl; nothing else is set up here.
     */
    public SQLAuthenticatorImpl(ModelMBean base) throws MBeanException
    {
        super(base);
    }

    /**
     * The cast holds only when the superclass built the manageable delegate, which it does when
     * the proxy is a SQLAuthenticatorMBean; for any other proxy this throws ClassCastException on
     * the first write operation.
     */
    private DBMSSQLAuthenticatorDelegateImpl getManageableDelegate()
    {
        return (DBMSSQLAuthenticatorDelegateImpl) getDelegate();
    }

    public void createUser(String userName, String password, String description)
        throws MBeanException, AlreadyExistsException, InvalidParameterException
    {
        getManageableDelegate().createUser(userName, password, description);
    }

    public void removeUser(String userName) throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().removeUser(userName);
    }

    public void setUserDescription(String userName, String description)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().setUserDescription(userName, description);
    }

    /**
     * The old password is passed along with the new one, while resetUserPassword below takes only
     * the new one.
     */
    public void changeUserPassword(String userName, String oldPassword, String newPassword)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().changeUserPassword(userName, oldPassword, newPassword);
    }

    public void resetUserPassword(String userName, String newPassword)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().resetUserPassword(userName, newPassword);
    }

    public void createGroup(String groupName, String description)
        throws MBeanException, AlreadyExistsException, InvalidParameterException
    {
        getManageableDelegate().createGroup(groupName, description);
    }

    public void removeGroup(String groupName) throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().removeGroup(groupName);
    }

    public void setGroupDescription(String groupName, String description)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().setGroupDescription(groupName, description);
    }

    public void addMemberToGroup(String groupName, String memberUserOrGroupName)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().addMemberToGroup(groupName, memberUserOrGroupName);
    }

    public void removeMemberFromGroup(String groupName, String memberUserOrGroupName)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        getManageableDelegate().removeMemberFromGroup(groupName, memberUserOrGroupName);
    }

    /**
     * If the returned string is used with the inherited cursor methods, it reaches the delegate
     * that produced it, since reads and writes share one delegate per bean.
     */
    public String listGroupMembers(String groupName, String memberUserOrGroupNameWildcard, int maximumToReturn)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        return getManageableDelegate().listGroupMembers(groupName, memberUserOrGroupNameWildcard, maximumToReturn);
    }
}
