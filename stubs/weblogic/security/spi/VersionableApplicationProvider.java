// Stand-in for the host server's interface of providers that keep data per application version.
package weblogic.security.spi;

public interface VersionableApplicationProvider {
  void createApplicationVersion(String appIdentifier, String sourceAppIdentifier) throws ApplicationVersionCreationException;

  void deleteApplicationVersion(String appIdentifier) throws ApplicationVersionRemovalException;

  void deleteApplication(String appName) throws ApplicationRemovalException;
}
