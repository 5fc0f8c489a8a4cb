// Stand-in for the host server's selector of a certificate by its subject DN.
package weblogic.security.pk;

public class SubjectDNSelector extends CertPathSelector {
  private final String subjectDN;

  public SubjectDNSelector(String subjectDN) { this.subjectDN = subjectDN; }

  public String getSubjectDN() { return subjectDN; }
}
