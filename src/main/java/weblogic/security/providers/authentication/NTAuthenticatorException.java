package weblogic.security.providers.authentication;

/**
 * The base of the NT authenticator delegate's exceptions: an unknown cursor, a bad parameter or
 * an account that does not exist.
 */
public class NTAuthenticatorException extends Exception {
	public NTAuthenticatorException(String message) {
		super(message);
	}
}
