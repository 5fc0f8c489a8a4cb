// Stand-in for the host server's message catalogue: each message is made from the method's name and its arguments.
package weblogic.security;

import weblogic.logging.Loggable;

public class SecurityLogger {

  private static String msg(String name, Object... args) {
    StringBuilder sb = new StringBuilder(name);
    for (int i = 0; i < args.length; i++) sb.append(i == 0 ? ": " : ", ").append(args[i]);
    return sb.toString();
  }

  private static Loggable loggable(final String message) {
    return new Loggable(message);
  }

  public static Loggable getAdvanceErrorLoggable(String arg0) {
    return loggable(msg("AdvanceErrorLoggable", arg0));
  }

  public static Loggable getCloseErrorLoggable(String arg0) {
    return loggable(msg("CloseErrorLoggable", arg0));
  }

  public static String getCursorIsNull() {
    return msg("CursorIsNull");
  }

  public static String getCursorNotFound(String arg0) {
    return msg("CursorNotFound", arg0);
  }

  public static String getDefAuthImplConstrFailed(String arg0) {
    return msg("DefAuthImplConstrFailed", arg0);
  }

  public static String getDefAuthImplInitFailed(String arg0) {
    return msg("DefAuthImplInitFailed", arg0);
  }

  public static String getDefAuthImplNoSearchResults() {
    return msg("DefAuthImplNoSearchResults");
  }

  public static String getDefAuthImplSearchFailed(String arg0) {
    return msg("DefAuthImplSearchFailed", arg0);
  }

  public static Loggable getDefAuthImplSearchFailedLoggable(String arg0) {
    return loggable(msg("DefAuthImplSearchFailedLoggable", arg0));
  }

  public static Loggable getHaveCurrentErrorLoggable(String arg0) {
    return loggable(msg("HaveCurrentErrorLoggable", arg0));
  }

  public static String getManagementOperationUnsupported() {
    return msg("ManagementOperationUnsupported");
  }
}
