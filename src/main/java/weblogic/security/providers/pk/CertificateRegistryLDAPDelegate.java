package weblogic.security.providers.pk;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Iterator;

import weblogic.management.security.ProviderMBean;
import weblogic.security.providers.utils.CertRegLDAPDelegate;
import weblogic.security.spi.SecurityServices;

/**
 * The certificate registry's delegate: its registered certificates, and the runtime lookups by
 * subject DN, issuer DN and serial number, subject key identifier and thumbprint. Each lookup
 * gives null when no registered certificate matches.
 */
public class CertificateRegistryLDAPDelegate extends CertRegLDAPDelegate {

  public CertificateRegistryLDAPDelegate(ProviderMBean mbean, SecurityServices services) {
    super(mbean, services);
  }

  public X509Certificate getCertificateFromSubjectDN(String subjectDN) {
    return getCertificate("subjectDN", subjectDN == null ? null : normalizeDN(subjectDN));
  }

  public X509Certificate getCertificateFromIssuerDNAndSerialNumber(String issuerDN, BigInteger serialNumber) {
    for (Iterator i = getCertificates("issuerDN", issuerDN == null ? null : normalizeDN(issuerDN)).iterator(); i.hasNext();) {
      X509Certificate cert = (X509Certificate) i.next();
      if (cert.getSerialNumber().equals(serialNumber)) return cert;
    }
    return null;
  }

  public X509Certificate getCertificateFromSubjectKeyIdentifierString(String skid) {
    return getCertificate("subjectKeyIdentifier", skid);
  }

  public X509Certificate getCertificateFromThumbprint(String thumbprint) {
    return getCertificate("thumbprint", thumbprint);
  }
}
