// Stand-in for the host server's entitlement store exception.
package weblogic.entitlement.data;

public class EnDuplicateKeyException extends Exception {
  public EnDuplicateKeyException(String message) { super(message); }
}
