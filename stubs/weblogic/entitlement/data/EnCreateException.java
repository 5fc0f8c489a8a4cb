// Stand-in for the host server's entitlement store exception.
package weblogic.entitlement.data;

public class EnCreateException extends Exception {
  public EnCreateException(String message) { super(message); }
}
