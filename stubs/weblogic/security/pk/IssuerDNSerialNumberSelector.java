// Stand-in for the host server's selector of a certificate by its issuer DN and serial number.
package weblogic.security.pk;

import java.math.BigInteger;

public class IssuerDNSerialNumberSelector extends CertPathSelector {
  private final String issuerDN;
  private final BigInteger serialNumber;

  public IssuerDNSerialNumberSelector(String issuerDN, BigInteger serialNumber) {
    this.issuerDN = issuerDN;
    this.serialNumber = serialNumber;
  }

  public String getIssuerDN() { return issuerDN; }

  public BigInteger getSerialNumber() { return serialNumber; }
}
