package weblogic.security.providers.authentication;

/**
 * Thrown by the NT authenticator delegate; see NTAuthenticatorException.
 */
public class NTAuthenticatorInvalidParameterException extends NTAuthenticatorException {
	public NTAuthenticatorInvalidParameterException(String message) {
		super(message);
	}
}
