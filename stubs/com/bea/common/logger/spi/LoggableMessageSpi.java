// Stand-in for the host server's loggable catalogue message.
package com.bea.common.logger.spi;

public interface LoggableMessageSpi {
  String getFormattedMessageBody();
}
