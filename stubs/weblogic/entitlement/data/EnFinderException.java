// Stand-in for the host server's entitlement store exception.
package weblogic.entitlement.data;

public class EnFinderException extends Exception {
  public EnFinderException(String message) { super(message); }
}
