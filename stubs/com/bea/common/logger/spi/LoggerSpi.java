// Stand-in for the host server's logger interface.
package com.bea.common.logger.spi;

public interface LoggerSpi {
  boolean isDebugEnabled();

  void debug(String message);

  void debug(String message, Throwable t);

  void info(String message);

  void warn(String message);

  void error(String message);

  void error(String message, Throwable t);
}
