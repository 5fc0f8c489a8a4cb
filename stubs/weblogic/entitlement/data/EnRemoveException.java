// Stand-in for the host server's entitlement store exception.
package weblogic.entitlement.data;

public class EnRemoveException extends Exception {
  public EnRemoveException(String message) { super(message); }
}
