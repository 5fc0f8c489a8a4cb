// Stand-in for the host server's management exception.
package weblogic.management.utils;

public class InvalidCursorException extends Exception {
  public InvalidCursorException(String message) { super(message); }
}
