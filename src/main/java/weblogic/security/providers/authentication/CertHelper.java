package weblogic.security.providers.authentication;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Reads the attribute values of a certificate's subject.
 */
public class CertHelper
{
    private final X509Certificate cert;

    public CertHelper(X509Certificate cert)
    {
        this.cert = cert;
    }

    /**
     * Returns the value of the subject's attribute of that type (such as CN or OU; the most
     * specific one when there are several), or null when the subject has none.
     */
    public String getValue(String rdnType)
    {
        try {
            List rdns = new LdapName(cert.getSubjectX500Principal().getName()).getRdns();
            for (int i = rdns.size() - 1; i >= 0; i--) {
                Rdn rdn = (Rdn) rdns.get(i);
                if (rdn.getType().equalsIgnoreCase(rdnType)) {
                    return String.valueOf(rdn.getValue());
                }
            }
            return null;
        } catch (InvalidNameException e) {
            return null;
        }
    }
}
