package weblogic.security.providers.authentication.shared;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A password hash algorithm: the label written in front of a hashed password, the JCA digest it
 * stands for, and the size of its hash in bytes and in Base64 characters.
 */
public final class DBMSAuthenticatorHashAlgorithm {

    private String name = null;
    private String jcaName = null;
    private int hashSize = -1;

    public DBMSAuthenticatorHashAlgorithm(String label, String jcaNameIn, int bytes) {
        name = label;
        jcaName = jcaNameIn;
        hashSize = bytes;
    }

    /**
     * An algorithm known only by its label, which must be a JCA digest name; its hash size is -1
     * when there is no such digest.
     */
    public DBMSAuthenticatorHashAlgorithm(String label) {
        name = label;
        jcaName = label;
        try {
            hashSize = MessageDigest.getInstance(label).getDigestLength();
        } catch (NoSuchAlgorithmException e) {
            hashSize = -1;
        }
    }

    public String getName() {
        return name;
    }

    public int getHashSize() {
        return hashSize;
    }

    /**
     * The length of the hash in Base64, or -1 when the algorithm is not usable.
     */
    public int getB64Size() {
        return hashSize < 0 ? -1 : 4 * ((hashSize + 2) / 3);
    }

    public MessageDigest getMessageDigestInstance() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(jcaName);
    }
}
