package weblogic.security.providers.authentication;

import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * Compares a certificate with one stored in the directory.
 */
public class CertificateValidatorImpl
{
    /**
     * Returns true if the stored bytes are the DER encoding of the certificate.
     */
    public static boolean validate(X509Certificate cert, byte[] stored) throws Exception
    {
        return stored != null && Arrays.equals(cert.getEncoded(), stored);
    }
}
