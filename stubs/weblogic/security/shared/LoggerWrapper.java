// Stand-in for the host server's logger wrapper over java.util.logging.
package weblogic.security.shared;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerWrapper {

  private final Logger logger;

  private LoggerWrapper(String name) {
    this.logger = Logger.getLogger(name);
  }

  public static LoggerWrapper getInstance(String name) { return new LoggerWrapper(name); }

  public boolean isDebugEnabled() { return logger.isLoggable(Level.FINE); }

  public void debug(String message) { logger.fine(message); }

  public void info(String message) { logger.info(message); }

  public void warn(String message) { logger.warning(message); }
}
