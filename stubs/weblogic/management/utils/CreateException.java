// Stand-in for the host server's management exception.
package weblogic.management.utils;

public class CreateException extends Exception {
  public CreateException(Exception cause) { super(cause); }

  public CreateException(String message, Throwable cause) { super(message, cause); }
}
