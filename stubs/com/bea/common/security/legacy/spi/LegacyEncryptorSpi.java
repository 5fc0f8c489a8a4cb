// Stand-in for the host server's encryptor of secrets kept in the store.
package com.bea.common.security.legacy.spi;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface LegacyEncryptorSpi {
  boolean isEncrypted(String value);

  String encryptString(String value) throws BadPaddingException, IllegalBlockSizeException;

  String decryptString(String value) throws BadPaddingException, IllegalBlockSizeException;

  char[] decryptChar(String value) throws BadPaddingException, IllegalBlockSizeException;
}
