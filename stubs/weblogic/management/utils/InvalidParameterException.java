// Stand-in for the host server's management exception.
package weblogic.management.utils;

public class InvalidParameterException extends Exception {
  public InvalidParameterException(String message) { super(message); }
}
