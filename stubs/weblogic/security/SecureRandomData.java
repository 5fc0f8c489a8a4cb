// Stand-in for the host server's source of random data.
package weblogic.security;

import java.security.SecureRandom;

public class SecureRandomData {

  private static final SecureRandomData INSTANCE = new SecureRandomData();

  private final SecureRandom random = new SecureRandom();

  public static SecureRandomData getInstance() { return INSTANCE; }

  public void getRandomBytes(byte[] bytes) { random.nextBytes(bytes); }
}
