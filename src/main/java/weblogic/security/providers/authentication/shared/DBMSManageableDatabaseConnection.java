package weblogic.security.providers.authentication.shared;

import java.sql.SQLException;

/**
 * A database connection that carries the write queries of a manageable authenticator.
 */
public interface DBMSManageableDatabaseConnection extends DBMSDatabaseConnection {

    /**
     * Returns the query object of this connection, or null when there is none.
     */
    public DBMSManageableQuery getManageableQuery();

    /**
     * Returns true if the connection can be used.
     */
    public boolean isInitialized() throws SQLException;
}
