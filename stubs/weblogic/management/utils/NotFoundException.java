// Stand-in for the host server's management exception.
package weblogic.management.utils;

public class NotFoundException extends Exception {
  public NotFoundException(String message) { super(message); }

  public NotFoundException(Exception cause) { super(cause); }
}
