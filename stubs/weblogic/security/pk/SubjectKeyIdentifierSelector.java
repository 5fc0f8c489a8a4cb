// Stand-in for the host server's selector of a certificate by its subject key identifier.
package weblogic.security.pk;

public class SubjectKeyIdentifierSelector extends CertPathSelector {
  private final byte[] subjectKeyIdentifier;

  public SubjectKeyIdentifierSelector(byte[] subjectKeyIdentifier) { this.subjectKeyIdentifier = subjectKeyIdentifier.clone(); }

  public byte[] getSubjectKeyIdentifier() { return subjectKeyIdentifier.clone(); }
}
