// Stand-in for the host server's logging service: a LoggerSpi over java.util.logging.
package com.bea.common.logger.spi;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogger implements LoggerSpi {

  private final Logger logger;

  public JavaLogger(String name) {
    this.logger = Logger.getLogger(name);
  }

  public boolean isDebugEnabled() { return logger.isLoggable(Level.FINE); }

  public void debug(String message) { logger.fine(message); }

  public void debug(String message, Throwable t) { logger.log(Level.FINE, message, t); }

  public void info(String message) { logger.info(message); }

  public void warn(String message) { logger.warning(message); }

  public void error(String message) { logger.severe(message); }

  public void error(String message, Throwable t) { logger.log(Level.SEVERE, message, t); }
}
