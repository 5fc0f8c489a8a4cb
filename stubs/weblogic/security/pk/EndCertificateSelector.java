// Stand-in for the host server's selector of a path that ends with a given certificate.
package weblogic.security.pk;

import java.security.cert.X509Certificate;

public class EndCertificateSelector extends CertPathSelector {
  private final X509Certificate endCertificate;

  public EndCertificateSelector(X509Certificate endCertificate) { this.endCertificate = endCertificate; }

  public X509Certificate getEndCertificate() { return endCertificate; }
}
