// Stand-in for the host server's cert path build parameters: the provider and the selector.
package weblogic.security.spi;

import java.security.cert.CertPathParameters;

import weblogic.security.pk.CertPathSelector;

public interface CertPathBuilderParametersSpi extends CertPathParameters {
  CertPathProvider getCertPathProvider();

  CertPathSelector getCertPathSelector();
}
