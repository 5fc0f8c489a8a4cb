// Stand-in for the host server's selector of a certificate by its thumbprint: the Base64 of the
// SHA-1 digest of its DER encoding.
package weblogic.security.pk;

public class X509ThumbprintSelector extends CertPathSelector {
  private final String thumbprint;

  public X509ThumbprintSelector(String thumbprint) { this.thumbprint = thumbprint; }

  public String getX509Thumbprint() { return thumbprint; }
}
