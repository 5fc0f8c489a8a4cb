// Stand-in for the host server's application versioning exception.
package weblogic.security.spi;

public class ApplicationVersionCreationException extends Exception {
  public ApplicationVersionCreationException(String message, Throwable cause) { super(message, cause); }
}
