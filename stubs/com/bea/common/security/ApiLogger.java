// Stand-in for the host server's message catalogue: each message is made from the method's name and its arguments.
package com.bea.common.security;

import com.bea.common.logger.spi.LoggableMessageSpi;

public class ApiLogger {

  private static String msg(String name, Object... args) {
    StringBuilder sb = new StringBuilder(name);
    for (int i = 0; i < args.length; i++) sb.append(i == 0 ? ": " : ", ").append(args[i]);
    return sb.toString();
  }

  private static LoggableMessageSpi loggable(final String message) {
    return () -> message;
  }

  public static String getCertificateRegistryBuildFailureUnregisteredThumbprint(String arg0) {
    return msg("CertificateRegistryBuildFailureUnregisteredThumbprint", arg0);
  }
}
