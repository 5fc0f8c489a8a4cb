// Stand-in for the host server's exception: a provider cannot start.
package weblogic.security.spi;

public class ProviderInitializationException extends RuntimeException {
  public ProviderInitializationException(String message) { super(message); }
}
