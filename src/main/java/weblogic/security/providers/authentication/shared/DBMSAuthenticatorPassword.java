/*
 * Holds a single password string and either turns it into a stored form "{ALG}" plus optional salt
 * plus Base64 digest, or parses such a stored form and checks a candidate password against it.
 * parsePassword fills the algorithm, hashAlg, salt, salted and processed fields, and
 * convertPassword reads them to hash input the same way, so parsing must come before conversion;
 * comparePassword does both in that order. Values without an algorithm label are handled as
 * plaintext and accepted only when allowPlaintext is set. Hash algorithm details come from one
 * static table shared by all instances, which starts with four known names and grows as other
 * names are looked up.
 */
package weblogic.security.providers.authentication.shared;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.SecurityLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Hashtable;

import weblogic.security.SecureRandomData;

public final class DBMSAuthenticatorPassword {

    private static LoggerSpi LOGGER = null;
    
    private String algorithm = null;
    private boolean salted = false;
    private String salt = null;
    private String raw = null;
    private String processed = null;
    
	// Whether plaintext passwords are accepted
    private boolean allowPlaintext = false;
    
    // The hash algorithm of the current password
    private DBMSAuthenticatorHashAlgorithm hashAlg = null;

    
    /**
     * Holder class: the table is built the first time getAlgorithms runs, and the JVM performs
     * that class initialization only once, even across threads.
     */
    private static class AlgorithmManagerHolder {
        public static final AlgorithmManager manager = new AlgorithmManager(); 
    }
    public static Hashtable getAlgorithms() { 
        return AlgorithmManagerHolder.manager.algorithms;
    }
    
    public DBMSAuthenticatorPassword(boolean allowPlaintextIn, String passIn) {
        allowPlaintext = allowPlaintextIn;
        raw = passIn;
    }
    
    /**
     * Resets all parsed and derived state, including raw; allowPlaintext is kept.
     */
    public void clearData() {
        algorithm = null;
        salted = false;
        salt = null;
        raw = null;
        processed = null;
        hashAlg = null;
    }
    
    public String getAlgorithm() {
        return algorithm;
    }
    
    public boolean getIsSalted() {
        return salted;
    }
    
    public boolean parsePassword() {
        return parsePassword(raw);
    }
    
    public String preparePasswordForDBMS(String theAlgorithm, boolean isSalted) 
    throws IllegalArgumentException {
        // With no algorithm the raw value is returned as plaintext if allowed; otherwise the call
        // fails with IllegalArgumentException.
        if(theAlgorithm == null) {
            if(allowPlaintext == true) {
                return raw;
            } else {
                throw new IllegalArgumentException(
                        SecurityLogger.getDBMSPlaintextPasswordUsageRejected());
            }
        }
        algorithm = theAlgorithm;
        salted = isSalted;
        hashAlg = getHashAlgorithm(algorithm);
        int hashSize = hashAlg.getHashSize();
        // A hash size of -1 marks an algorithm the table entry could not use.
        if(hashSize == -1) {
            throw new IllegalArgumentException(
                    SecurityLogger.getHashAlgorithmNotUsable(algorithm));
        }
        if(salted == true) {
            // fill a four byte buffer with random data
            salt = "1234";
            // The string only sets the buffer length to four bytes, and the random generator then
            // overwrites all of them.
            byte[] someBytes = salt.getBytes();
            SecureRandomData.getInstance().getRandomBytes(someBytes);            
            // base-64 encode it
        	salt = Base64.getEncoder().encodeToString(someBytes);
        	// chop it if too long
        	if (salt.length() > 4) {
        	    // Four bytes encode to eight Base64 characters, so the stored salt is always the
        	    // first four.
        	    salt = salt.substring(0, 4);
        	}
        }
        
        String hashedValue = convertPassword(raw);
        // For example, algorithm SHA with salt aB3x gives "{SHA}aB3x" followed by the Base64
        // digest of the salt bytes and then the password bytes.
        String password = "{" + algorithm + "}";
        if(salted == true) {
            password += salt;
        }
        password += hashedValue;
        return password;
    }  
    
    public boolean comparePassword(String passToCompare) {

        // If either value is null, the check succeeds only when both are null and plaintext is
        // allowed.
        if(passToCompare == null || raw == null) {
            if(passToCompare == raw && allowPlaintext == true) {
                return true;
            }
            return false;            
        }

        // Parses the stored value to find the algorithm, salt and expected digest that
        // convertPassword will use.
        if ( ! parsePassword( raw ))
        {
            return false;
        }

        String convertedPass = convertPassword(passToCompare);
        // A null result means hashing failed, which counts as a mismatch; for plaintext, processed
        // is compared directly with the unchanged candidate.
        if((convertedPass == null) || ( ! processed.equals(convertedPass))) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * Takes in a possibly algorithm labeled password string.
     * 
     * This may be a plaintext password.
     * 
     * @param passInStr password to parse
     * @return boolean true if the password was parsed and may be used
     */
    private boolean parsePassword(String passInStr) {
       
        if(passInStr == null || passInStr.length() < 1) {
            return false;
        }
        char[] passIn = passInStr.toCharArray();
        // A value that does not start with a brace carries no algorithm label and is kept as
        // plaintext.
        if(passIn[0] != '{') {
            // This is going to be a plaintext password since it is not labeled
            // with a hashing algorithm
            processed = passInStr;
            if(allowPlaintext == true) {
                return true;
            } else {
                if(LOGGER != null) {
                    LOGGER.error(SecurityLogger.getDBMSPlaintextPasswordUsageRejected());
                }
                return false;
            }
        }
        int i;
        for(i=1; i<passIn.length; i++) {
            if(passIn[i] == '}') { break; }
        }
        // Sanity check that } matches a {
        if(i>=passIn.length) {
            if(LOGGER != null) {
                LOGGER.debug("Incomplete hash algorithm, assuming plaintext password");
            }
            processed = passInStr;
            if(allowPlaintext == true) {
                return true;
            } else {
                if(LOGGER != null) {
                    LOGGER.error(SecurityLogger.getDBMSPlaintextPasswordUsageRejected());
                }
                return false;
            }
        }
        // Get the hashing algorithm name
        String algorithm = new String(passIn, 1, i-1);
        int offset = i+1;
        
        // Now get the hashed value -- if it is there
        hashAlg = getHashAlgorithm(algorithm);
        int hashB64Size = hashAlg.getB64Size();
        // Not a known hashing algorithm
        if(hashB64Size == -1) {
            if(LOGGER != null) {
                LOGGER.error(SecurityLogger.getUnknownAlgorithmForPasswordHash());
            }
            return false;
        }
        
        int totalRemaining = passIn.length - offset;
        // Whatever comes before the fixed-length digest is salt; for example, a Base64 size of 28
        // with 32 characters after the brace gives a four-character salt.
        int saltSize = totalRemaining - hashB64Size;
        
        if(saltSize < 0) {
            if(LOGGER != null) {
                LOGGER.debug("Hashed data too small or unknown password format. Assuming plaintext");
            }
            // Clears the algorithm so convertPassword does not hash the candidate before the
            // plaintext comparison.
            hashAlg = null;
            processed = passInStr;
            if(allowPlaintext == true) {
                return true;
            } else {
                if(LOGGER != null) {
                    LOGGER.error(SecurityLogger.getDBMSPlaintextPasswordUsageRejected());
                }
                return false;
            }
        }
        if(saltSize > 0) {
            if(LOGGER != null) {
                LOGGER.debug("Salt size is " + saltSize);
            }
            // Need to get the salt
            salted = true;
            salt = new String(passIn, offset, saltSize);
            offset += saltSize;
        } else {
            if(LOGGER != null) {
                LOGGER.debug("Password is unsalted");
            }

        }
        
        // Stores the name the table entry reports, which can differ from the label text if that
        // name differs.
        this.algorithm = hashAlg.getName();
        
        // this is the hashed password I need to compare
        char[] encodedPwdHashFromDB = new char[passIn.length - offset];
        System.arraycopy(passIn, offset, encodedPwdHashFromDB, 0, passIn.length - offset);
        processed = new String(encodedPwdHashFromDB);
        
        return true;
    }
    
    private String convertPassword(String passToConvert) {

        String encodedPwdHashFromUser = null;

        if(algorithm == null || hashAlg == null) {           	
            // With no algorithm the input is returned unchanged, so comparison becomes plain
            // string equality.
            return passToConvert;
        }
        
        try  {
           	MessageDigest digest = hashAlg.getMessageDigestInstance();

           	// If salted, salt the password first
           	if(salted == true) {
           	    // Salt bytes go into the digest before the password bytes, matching the order
           	    // preparePasswordForDBMS uses to build stored values.
           	    digest.update(salt.getBytes());
           	}
		    
		    digest.update(new String(passToConvert).getBytes());
		    byte pwdHashFromUser[] = digest.digest();
		    encodedPwdHashFromUser = Base64.getEncoder().encodeToString(pwdHashFromUser);
        } catch (NoSuchAlgorithmException nsae){
           	if(LOGGER != null) {
                LOGGER.error(SecurityLogger.getUnknownAlgorithmForPasswordHash());
           	}
        } catch (Exception ioe) {
           	if(LOGGER != null) {
                LOGGER.error(SecurityLogger.getUnknownErrorConvertingPassword());
           	}
        }
        // Stays null if digest creation or hashing threw; the error is logged when a logger is
        // set.
        return encodedPwdHashFromUser;
    }
    
    private DBMSAuthenticatorHashAlgorithm getHashAlgorithm(String algorithm) {
        Hashtable algorithms = getAlgorithms();
        DBMSAuthenticatorHashAlgorithm algInfo = (DBMSAuthenticatorHashAlgorithm) algorithms.get(algorithm);
        if(algInfo == null) {
            if(LOGGER != null) {
                LOGGER.debug("Looking up algorithm: " + algorithm);
            }
            // Unknown names get a new entry, and it is cached so later lookups of the same name
            // reuse it.
            algInfo = new DBMSAuthenticatorHashAlgorithm(algorithm);
            algorithms.put(algorithm, algInfo);
        }
        return algInfo;
    }
    

    private static class AlgorithmManager {
        
        public Hashtable algorithms = new Hashtable();
        
        public AlgorithmManager() {
            if(LOGGER != null) {
                LOGGER.debug("Initializing known hash algorithms");
            }
            algorithms = new Hashtable();
            // SHA, SHA1 and SHA-1 all use the SHA-1 digest with a 20-byte hash; MD5 uses a 16-byte
            // hash.
            algorithms.put("SHA", new DBMSAuthenticatorHashAlgorithm("SHA", "SHA-1", 20));
            algorithms.put("SHA1", new DBMSAuthenticatorHashAlgorithm("SHA1", "SHA-1", 20));
            algorithms.put("SHA-1", new DBMSAuthenticatorHashAlgorithm("SHA-1", "SHA-1", 20));
            algorithms.put("MD5", new DBMSAuthenticatorHashAlgorithm("MD5", "MD5", 16));
        }

    }
}
