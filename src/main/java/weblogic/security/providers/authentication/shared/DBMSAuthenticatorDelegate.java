package weblogic.security.providers.authentication.shared;

import com.bea.common.logger.spi.LoggerSpi;

/**
 * What the name lists of a database authenticator need of its delegate.
 */
public interface DBMSAuthenticatorDelegate {

    /**
     * Returns the delegate's logger.
     */
    public LoggerSpi getLogger();

    /**
     * Returns a new cursor id, so that each cursor name is unique.
     */
    public int getNextCursorId();
}
