// Stand-in for the host server's message catalogue: each message is made from the method's name and its arguments.
package com.bea.common.security;

import com.bea.common.logger.spi.LoggableMessageSpi;

public class ProvidersLogger {

  private static String msg(String name, Object... args) {
    StringBuilder sb = new StringBuilder(name);
    for (int i = 0; i < args.length; i++) sb.append(i == 0 ? ": " : ", ").append(args[i]);
    return sb.toString();
  }

  private static LoggableMessageSpi loggable(final String message) {
    return () -> message;
  }

  public static String getCouldNotDecryptPassword(String arg0) {
    return msg("CouldNotDecryptPassword", arg0);
  }

  public static String getNullParameterSuppliedToMethod(String arg0, String arg1) {
    return msg("NullParameterSuppliedToMethod", arg0, arg1);
  }
  public static String getLDAPX509IATokenNotCorrect(String arg0) {
    return msg("LDAPX509IATokenNotCorrect", arg0);
  }
}
