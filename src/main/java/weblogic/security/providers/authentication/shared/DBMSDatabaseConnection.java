package weblogic.security.providers.authentication.shared;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A database connection handed out by a database authenticator's connection pool.
 */
public interface DBMSDatabaseConnection {

    /**
     * Returns the JDBC connection.
     */
    public Connection getConnection() throws SQLException;
}
