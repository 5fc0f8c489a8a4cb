// Stand-in for the host server's application versioning exception.
package weblogic.security.spi;

public class ApplicationVersionRemovalException extends Exception {
  public ApplicationVersionRemovalException(String message, Throwable cause) { super(message, cause); }
}
