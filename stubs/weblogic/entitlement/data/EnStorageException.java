// Stand-in for the host server's entitlement store exception: the store itself failed.
package weblogic.entitlement.data;

public class EnStorageException extends RuntimeException {
  public EnStorageException(String message) { super(message); }
}
