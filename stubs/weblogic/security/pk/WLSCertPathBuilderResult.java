// Stand-in for the host server's cert path build result: the chain, end certificate first.
package weblogic.security.pk;

import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

public class WLSCertPathBuilderResult implements CertPathBuilderResult {
  private final X509Certificate[] chain;

  public WLSCertPathBuilderResult(X509Certificate[] chain) { this.chain = chain.clone(); }

  public CertPath getCertPath() {
    try {
      return CertificateFactory.getInstance("X.509").generateCertPath(Arrays.asList(chain));
    } catch (CertificateException e) {
      throw new IllegalStateException(e);
    }
  }

  public Object clone() { return new WLSCertPathBuilderResult(chain); }
}
