// Stand-in for the host server's application versioning exception.
package weblogic.security.spi;

public class ApplicationRemovalException extends Exception {
  public ApplicationRemovalException(String message, Throwable cause) { super(message, cause); }
}
