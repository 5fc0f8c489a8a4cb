// Stand-in for the host server's resource: its string form is its key.
package weblogic.security.spi;

public interface Resource {
  String toString();
}
