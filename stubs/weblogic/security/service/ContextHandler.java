// Stand-in for the host server's context handler: named values that travel with a request.
package weblogic.security.service;

public interface ContextHandler {
  String[] getNames();

  Object getValue(String name);
}
