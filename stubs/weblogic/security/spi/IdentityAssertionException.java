// Stand-in for the host server's exception: an identity cannot be asserted.
package weblogic.security.spi;

public class IdentityAssertionException extends Exception {
  public IdentityAssertionException(String message) { super(message); }
}
