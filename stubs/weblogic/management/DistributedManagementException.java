// Stand-in for the host server's exception of a management operation spread over servers.
package weblogic.management;

public class DistributedManagementException extends Exception {
  public DistributedManagementException(String message) { super(message); }
}
