// Stand-in for the host server's encryptor: AES-GCM with a key that it makes for its domain;
// an encrypted value is "{AES}" and the Base64 of the IV and the cipher text.
package com.bea.common.security.legacy.spi;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class AESLegacyEncryptor implements LegacyEncryptorSpi {

  private static final String PREFIX = "{AES}";
  private static final int IV_LENGTH = 12;

  private final SecretKey key;
  private final SecureRandom random = new SecureRandom();

  /**
   * Makes a new random 128-bit key per instance and keeps it only in memory, so a value can be
   * decrypted only by the instance that encrypted it. The server's encryptor instead uses the
   * domain's stored key, which outlives a restart.
   */
  public AESLegacyEncryptor() {
    try {
      KeyGenerator generator = KeyGenerator.getInstance("AES");
      generator.init(128);
      key = generator.generateKey();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  public boolean isEncrypted(String value) { return value != null && value.startsWith(PREFIX); }

  public String encryptString(String value) throws BadPaddingException, IllegalBlockSizeException {
    byte[] iv = new byte[IV_LENGTH];
    random.nextBytes(iv);
    byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
    return PREFIX + Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array());
  }

  public String decryptString(String value) throws BadPaddingException, IllegalBlockSizeException {
    if (!isEncrypted(value)) throw new IllegalBlockSizeException("not an encrypted value");
    byte[] data = Base64.getDecoder().decode(value.substring(PREFIX.length()));
    if (data.length <= IV_LENGTH) throw new IllegalBlockSizeException("encrypted value too short");
    byte[] iv = java.util.Arrays.copyOf(data, IV_LENGTH);
    byte[] plain = cipher(Cipher.DECRYPT_MODE, iv).doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    return new String(plain, StandardCharsets.UTF_8);
  }

  public char[] decryptChar(String value) throws BadPaddingException, IllegalBlockSizeException {
    return decryptString(value).toCharArray();
  }

  private Cipher cipher(int mode, byte[] iv) {
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(mode, key, new GCMParameterSpec(128, iv));
      return cipher;
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
