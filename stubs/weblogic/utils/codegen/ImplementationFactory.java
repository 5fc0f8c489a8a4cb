// Stand-in for the host server's implementation factory: interface names to implementation class names.
package weblogic.utils.codegen;

public interface ImplementationFactory {
  String getImplementationClassName(String interfaceName);

  String[] getInterfaces();
}
