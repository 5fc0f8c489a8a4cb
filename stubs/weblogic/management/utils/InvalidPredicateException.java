// Stand-in for the host server's management exception.
package weblogic.management.utils;

public class InvalidPredicateException extends Exception {
  public InvalidPredicateException(String message) { super(message); }
}
