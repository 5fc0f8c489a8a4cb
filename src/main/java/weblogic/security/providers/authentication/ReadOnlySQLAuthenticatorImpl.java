/*
 * Serves the read operations of a read-only SQL authenticator bean by forwarding each call to a
 * delegate object. getDelegate looks the delegate up in a static map keyed by the bean's proxy and
 * builds it on the first call, so every later call for that bean reaches the same object,
 * including the calls that SQLAuthenticatorImpl makes. Each public method is a one-line
 * pass-through, so the delegate's return values and exceptions reach the caller unchanged.
 */
package weblogic.security.providers.authentication;

import java.util.Map;
import java.util.WeakHashMap;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.ProviderMBean;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * The customizer of the read-only SQL authenticator's bean: its operations go to the bean's
 * delegate, built on first use. A bean has one delegate, which the customizers of its subclasses
 * share; for a SQLAuthenticatorMBean it is the manageable DBMSSQLAuthenticatorDelegateImpl.
 */
public class ReadOnlySQLAuthenticatorImpl extends DBMSAuthenticatorImpl
{
    /**
     * The keys are weak, so an entry, and its delegate with it, can be dropped once its proxy is
     * no longer strongly reachable elsewhere. WeakHashMap is not thread-safe, which is why every
     * access in getDelegate holds the map's lock.
     */
    private static final Map DELEGATES = new WeakHashMap();

    /**
     * The wrapped model bean goes to the superclass; this class keeps no state per instance beyond
     * the shared map.
     */
    public ReadOnlySQLAuthenticatorImpl(ModelMBean base) throws MBeanException
    {
        super(base);
    }

    protected DBMSSQLReadOnlyAuthenticatorDelegateImpl getDelegate()
    {
        // Holding the lock across both the lookup and the insert keeps two threads from building
        // two delegates for one bean on first use.
        synchronized (DELEGATES) {
            // The cast is needed because the map holds plain Objects; both delegate types stored
            // below fit it, since the conditional assigns DBMSSQLAuthenticatorDelegateImpl to the
            // read-only type.
            DBMSSQLReadOnlyAuthenticatorDelegateImpl delegate = (DBMSSQLReadOnlyAuthenticatorDelegateImpl) DELEGATES.get(getProxy());
            if (delegate == null) {
                // The type of the proxy decides which delegate is built: a SQLAuthenticatorMBean
                // gets the manageable subclass, which SQLAuthenticatorImpl later casts to, and
                // anything else gets the read-only one. The name string passed along changes with
                // the choice.
                delegate = getProxy() instanceof SQLAuthenticatorMBean
                    ? new DBMSSQLAuthenticatorDelegateImpl((ProviderMBean) getProxy(), "SQLAuthenticator")
                    : new DBMSSQLReadOnlyAuthenticatorDelegateImpl((ProviderMBean) getProxy(), "ReadOnlySQLAuthenticator");
                DELEGATES.put(getProxy(), delegate);
            }
            return delegate;
        }
    }

    /**
     * The cursor methods and the list methods all reach the one stored delegate of this bean, so a
     * cursor obtained from listUsers or listGroups is handed back to the same delegate that issued
     * it.
     */
    public String getCurrentName(String cursor) throws MBeanException, InvalidCursorException
    {
        return getDelegate().getCurrentName(cursor);
    }

    public boolean haveCurrent(String cursor) throws MBeanException, InvalidCursorException
    {
        return getDelegate().haveCurrent(cursor);
    }

    public void advance(String cursor) throws MBeanException, InvalidCursorException
    {
        getDelegate().advance(cursor);
    }

    public void close(String cursor) throws MBeanException, InvalidCursorException
    {
        getDelegate().close(cursor);
    }

    public String listGroups(String groupNameWildcard, int maximumToReturn) throws MBeanException, InvalidParameterException
    {
        return getDelegate().listGroups(groupNameWildcard, maximumToReturn);
    }

    public String listUsers(String userNameWildcard, int maximumToReturn) throws MBeanException, InvalidParameterException
    {
        return getDelegate().listUsers(userNameWildcard, maximumToReturn);
    }

    public boolean groupExists(String groupName) throws MBeanException, InvalidParameterException
    {
        return getDelegate().groupExists(groupName);
    }

    public boolean userExists(String userName) throws MBeanException, InvalidParameterException
    {
        return getDelegate().userExists(userName);
    }

    public String getGroupDescription(String groupName) throws MBeanException, NotFoundException, InvalidParameterException
    {
        return getDelegate().getGroupDescription(groupName);
    }

    public String getUserDescription(String userName) throws MBeanException, NotFoundException, InvalidParameterException
    {
        return getDelegate().getUserDescription(userName);
    }

    public boolean isMember(String parentGroupName, String memberUserOrGroupName, boolean recursive)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        return getDelegate().isMember(parentGroupName, memberUserOrGroupName, recursive);
    }
}
