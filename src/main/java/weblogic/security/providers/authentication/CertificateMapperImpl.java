package weblogic.security.providers.authentication;

import java.security.cert.X509Certificate;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Turns the CertificateMapping template into the base DN of a certificate's user search: each
 * attribute whose value is CERT_SUBJECT followed by an attribute type takes that attribute's
 * value from the certificate's subject, as in "ou=people,o=subject.O".
 */
public class CertificateMapperImpl
{
    /**
     * The prefix of a value taken from the certificate's subject.
     */
    public static final String CERT_SUBJECT = "subject.";

    private final String userBaseDN;

    public CertificateMapperImpl(String certMapping, X509Certificate cert)
    {
        CertHelper helper = new CertHelper(cert);
        StringBuffer dn = new StringBuffer();
        try {
            java.util.List rdns = new LdapName(certMapping).getRdns();
            for (int i = rdns.size() - 1; i >= 0; i--) {
                Rdn rdn = (Rdn) rdns.get(i);
                String value = String.valueOf(rdn.getValue());
                if (value.startsWith(CERT_SUBJECT)) {
                    value = helper.getValue(value.substring(CERT_SUBJECT.length()));
                    if (value == null) {
                        throw new IllegalArgumentException("The certificate's subject has no " + rdn.getValue());
                    }
                }
                if (dn.length() > 0) dn.append(',');
                dn.append(rdn.getType()).append('=').append(Rdn.escapeValue(value));
            }
        } catch (InvalidNameException e) {
            throw new IllegalArgumentException("Not a certificate mapping: " + certMapping, e);
        }
        userBaseDN = dn.toString();
    }

    public String getUserBaseDN()
    {
        return userBaseDN;
    }
}
