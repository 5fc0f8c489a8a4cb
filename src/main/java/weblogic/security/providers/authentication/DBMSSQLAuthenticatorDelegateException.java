package weblogic.security.providers.authentication;

import javax.management.MBeanException;

/**
 * A failure of a database authenticator operation, with the exception that caused it.
 */
public class DBMSSQLAuthenticatorDelegateException extends MBeanException
{
    public DBMSSQLAuthenticatorDelegateException(String message, Exception cause)
    {
        super(cause, message);
    }
}
