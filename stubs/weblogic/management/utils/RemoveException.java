// Stand-in for the host server's management exception.
package weblogic.management.utils;

public class RemoveException extends Exception {
  public RemoveException(Exception cause) { super(cause); }

  public RemoveException(String message, Throwable cause) { super(message, cause); }
}
