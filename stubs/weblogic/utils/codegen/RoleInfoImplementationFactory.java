// Stand-in for the host server's factory of interfaces that carry role info.
package weblogic.utils.codegen;

public interface RoleInfoImplementationFactory extends ImplementationFactory {
  String[] getInterfacesWithRoleInfo();

  String getRoleInfoImplementationFactoryTimestamp();
}
