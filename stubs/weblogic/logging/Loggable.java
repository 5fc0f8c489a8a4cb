// Stand-in for the host server's loggable catalogue message.
package weblogic.logging;

public class Loggable {
  private final String message;

  public Loggable(String message) { this.message = message; }

  public String getMessage() { return message; }
}
