// Stand-in for the host server's exception: a bean of that name exists already.
package weblogic.descriptor;

public class BeanAlreadyExistsException extends RuntimeException {

  public BeanAlreadyExistsException(String message) { super(message); }
}
