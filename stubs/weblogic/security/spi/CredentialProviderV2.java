// Stand-in for the host server's credential provider interface.
package weblogic.security.spi;

public interface CredentialProviderV2 extends SecurityProvider {
  CredentialMapperV2 getCredentialProvider();
}
