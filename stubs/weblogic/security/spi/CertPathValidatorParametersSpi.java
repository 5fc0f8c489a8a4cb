// Stand-in for the host server's cert path validation parameters: the provider.
package weblogic.security.spi;

import java.security.cert.CertPathParameters;

public interface CertPathValidatorParametersSpi extends CertPathParameters {
  CertPathProvider getCertPathProvider();
}
