// Stand-in for the host server's exception: a listener refuses a configuration update.
package weblogic.descriptor;

public class BeanUpdateRejectedException extends Exception {

  public BeanUpdateRejectedException(String message) { super(message); }

  public BeanUpdateRejectedException(String message, Throwable cause) { super(message, cause); }
}
