package weblogic.security.providers.authentication;

/**
 * The LDAP X.509 identity asserter cannot reach its directory.
 */
public class LDAPIdnAstnDelegateException extends RuntimeException
{
    public LDAPIdnAstnDelegateException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
