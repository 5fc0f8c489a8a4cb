// Stand-in for the host server's attribute binder: sets a bean attribute from a configuration value.
package weblogic.utils.codegen;

public interface AttributeBinder {
  AttributeBinder bindAttribute(String name, Object value) throws IllegalArgumentException;
}
