package weblogic.security.providers.authentication;

/**
 * Thrown by the NT authenticator delegate; see NTAuthenticatorException.
 */
public class NTAuthenticatorNotFoundException extends NTAuthenticatorException {
	public NTAuthenticatorNotFoundException(String message) {
		super(message);
	}
}
