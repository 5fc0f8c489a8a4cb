package weblogic.security.providers.authentication;

/**
 * Thrown by the NT authenticator delegate; see NTAuthenticatorException.
 */
public class NTAuthenticatorInvalidCursorException extends NTAuthenticatorException {
	public NTAuthenticatorInvalidCursorException(String message) {
		super(message);
	}
}
