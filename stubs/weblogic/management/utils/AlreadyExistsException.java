// Stand-in for the host server's management exception.
package weblogic.management.utils;

public class AlreadyExistsException extends Exception {
  public AlreadyExistsException(String message) { super(message); }

  public AlreadyExistsException(Exception cause) { super(cause); }
}
