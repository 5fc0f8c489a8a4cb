// Stand-in for the host server's cert path validation result: the path is valid.
package weblogic.security.pk;

import java.security.cert.CertPathValidatorResult;

public class WLSCertPathValidatorResult implements CertPathValidatorResult {
  public Object clone() { return new WLSCertPathValidatorResult(); }
}
