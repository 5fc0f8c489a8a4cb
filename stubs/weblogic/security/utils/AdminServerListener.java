// Stand-in for the host server's admin server listener: the stand-in host is its own admin server.
package weblogic.security.utils;

public class AdminServerListener {
  public static boolean isAdminServerAvailable() { return true; }
}
