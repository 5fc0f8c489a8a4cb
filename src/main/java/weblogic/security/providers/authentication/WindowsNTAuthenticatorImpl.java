/*
 * Exposes Windows NT user and group lookups and cursor operations as a management bean by
 * forwarding each call to an NTAuthenticatorDelegate. Every public method first calls init, which
 * creates the delegate on first use from this bean's proxy and keeps it in a shared field, so no
 * call order is required. Each method then translates the delegate's own cursor, parameter and
 * not-found exceptions into the management exception types, keeping the message text. Any failure
 * while creating the delegate reaches the caller as an MBeanException.
 */
package weblogic.security.providers.authentication;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.authentication.AuthenticatorImpl;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.SecurityLogger;

/**
 * Implementation of the Windows NT authenticator.
 */
public class WindowsNTAuthenticatorImpl extends AuthenticatorImpl {

	/**
	 * Stays null until init succeeds; after that every method uses this one delegate instance.
	 */
	private NTAuthenticatorDelegate ntDelegate;
	public WindowsNTAuthenticatorImpl(ModelMBean base) throws MBeanException {
		super(base);
	}
	/**
	 * Initialize this provider. The delegate is created lazily on the
	 * first method invocation.
	 * @exception MBeanException Initilization of the provider failed.
	 */
	private synchronized void init() throws MBeanException {
			// Because init is synchronized, concurrent first calls create the delegate only once;
			// later calls return here without touching the proxy.
			if(ntDelegate != null) { return; } // already initialized
		try {
			// A proxy of another type throws ClassCastException, which the catch below reports
			// like any other creation failure.
			WindowsNTAuthenticatorMBean atnMBean = (WindowsNTAuthenticatorMBean) getProxy();
			ntDelegate = NTAuthenticatorDelegate.getInstance(atnMBean);

		}
		catch(Exception ex) {
			// The field is assigned only after getInstance returns, so after a failure it stays
			// null and the next method call tries again.
			throw new MBeanException(ex, SecurityLogger.getDefAuthImplConstrFailed(ex.toString()));
		}
	}

	// Cursors
	public boolean haveCurrent(String cursor)
		throws MBeanException, InvalidCursorException
	{
		boolean result = false;
		try {
			// Must run before the delegate is used; an MBeanException from init is not caught here
			// and goes straight to the caller.
			init();
			result = ntDelegate.haveCurrent(cursor);
		} catch (NTAuthenticatorInvalidCursorException ntice) {
			throw new InvalidCursorException(ntice.getMessage());
		}
		return result;
	}
	
	// Cursors
	public void advance(String cursor)
		throws MBeanException, InvalidCursorException
	{
		try {
			init();
			ntDelegate.advance(cursor);
		} catch (NTAuthenticatorInvalidCursorException ntice) {
			throw new InvalidCursorException(ntice.getMessage());
		}
	}
	
	// Cursors
	public void close(String cursor)
		throws MBeanException, InvalidCursorException
	{
		try {
			init();
			ntDelegate.close(cursor);
		} catch (NTAuthenticatorInvalidCursorException ntice) {
			throw new InvalidCursorException(ntice.getMessage());
		}
	}

	// Cursors
	public String getCurrentName(String cursor)
		throws MBeanException, InvalidCursorException
	{
		String result = null;
		try {
			init();
			result = ntDelegate.getCurrentName(cursor);
		} catch (NTAuthenticatorInvalidCursorException ntice) {
			throw new InvalidCursorException(ntice.getMessage());
		}
		return result;
	}

	// Users
	public boolean userExists(String userName)
		throws MBeanException, InvalidParameterException
	{
		boolean result = false;
		try {
			init();
			result = ntDelegate.userExists(userName);
		} catch (NTAuthenticatorInvalidParameterException ntipe) {
			throw new InvalidParameterException(ntipe.getMessage());
		}
		return result;
	}

	// Users
	public String listUsers(String userNameWildcard, int maximumToReturn)
		throws MBeanException, InvalidParameterException
	{
		String result = null;
		try {
			init();
			// The limit is passed through unchanged; how zero or negative values are treated is up
			// to the delegate.
			result = ntDelegate.listUsers(userNameWildcard, maximumToReturn);
		} catch (NTAuthenticatorInvalidParameterException ntipe) {
			throw new InvalidParameterException(ntipe.getMessage());
		}
		return result;
	}

	// Users
	public String getUserDescription(String name)
		throws MBeanException, NotFoundException, InvalidParameterException
	{
		String result = null;
		try {
			init();
			// A missing user and a malformed name are kept apart as two distinct management
			// exceptions.
			result = ntDelegate.getUserDescription(name);
		} catch (NTAuthenticatorNotFoundException ntnfe) {
			throw new NotFoundException(ntnfe.getMessage());
		} catch (NTAuthenticatorInvalidParameterException ntipe) {
			throw new InvalidParameterException(ntipe.getMessage());
		}
		return result;
	}

	// Groups
	public String listGroups(String groupNameWildcard, int maximumToReturn)
		throws MBeanException, InvalidParameterException
	{
		String result = null;
		try {
			init();
			result = ntDelegate.listGroups(groupNameWildcard, maximumToReturn);
		} catch (NTAuthenticatorInvalidParameterException ntipe) {
			throw new InvalidParameterException(ntipe.getMessage());
		}
		return result;
	}

	// Groups
	public boolean groupExists(String groupName)
		throws MBeanException, InvalidParameterException
	{
		boolean result = false;
		try {
			init();
			result = ntDelegate.groupExists(groupName);
		} catch (NTAuthenticatorInvalidParameterException ntipe) {
			throw new InvalidParameterException(ntipe.getMessage());
		}
		return result;
	}

	// Groups
	public boolean isMember(String parentGroupName,
									String memberUserOrGroupName,
									boolean recursive)
		throws MBeanException, NotFoundException, InvalidParameterException
	{
		boolean result = false;
		try {
			init();
			// The recursive flag is passed through unchanged, so nested group membership is
			// resolved by the delegate.
			result = ntDelegate.isMember(parentGroupName, memberUserOrGroupName, recursive);
		} catch (NTAuthenticatorNotFoundException ntnfe) {
			throw new NotFoundException(ntnfe.getMessage());
		} catch (NTAuthenticatorInvalidParameterException ntipe) {
			throw new InvalidParameterException(ntipe.getMessage());
		}
		return result;
	}

	// Groups
	public String getGroupDescription(String name)
		throws MBeanException, NotFoundException, InvalidParameterException
	{
		String result = null;
		try {
			init();
			result = ntDelegate.getGroupDescription(name);
		} catch (NTAuthenticatorNotFoundException ntnfe) {
			throw new NotFoundException(ntnfe.getMessage());
		} catch (NTAuthenticatorInvalidParameterException ntipe) {
			throw new InvalidParameterException(ntipe.getMessage());
		}
		return result;
	}

}
