/*
 * Reads one row ahead. The constructor fetches the first value and each nextElement fetches the
 * following one, so hasMoreElements only tests the buffered value and never calls the database.
 */
package weblogic.security.providers.authentication.shared;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import weblogic.security.providers.authentication.DBMSSQLDatabaseConnectionPoolImpl;

/**
 * The names in the first column of a query's result set. Closing it, which is harmless to repeat,
 * closes the result set and the statement and gives the connection back to its pool.
 */
public class DBMSSQLResultSetEnumerationImpl implements Enumeration
{
    private ResultSet results;
    private Statement statement;
    private DBMSDatabaseConnection connection;
    private DBMSSQLDatabaseConnectionPoolImpl pool;
    private String next;
    private boolean closed = false;

    public DBMSSQLResultSetEnumerationImpl(ResultSet results, Statement statement,
        DBMSDatabaseConnection connection, DBMSSQLDatabaseConnectionPoolImpl pool) throws SQLException
    {
        this.results = results;
        this.statement = statement;
        this.connection = connection;
        this.pool = pool;
        fetch();
    }

    private void fetch() throws SQLException
    {
        // A null column value also ends the enumeration, because null is what marks the end; once
        // closed, no further row is read.
        next = (!closed && results.next()) ? results.getString(1) : null;
    }

    public boolean hasMoreElements()
    {
        return next != null;
    }

    public Object nextElement()
    {
        if (next == null) throw new NoSuchElementException();
        String current = next;
        try {
            fetch();
        } catch (SQLException e) {
            // nextElement cannot throw SQLException, so a read failure ends the enumeration
            // instead; the value read before it is still returned.
            next = null;
        }
        return current;
    }

    public synchronized void close() throws Exception
    {
        if (closed) return;
        closed = true;
        next = null;
        try {
            results.close();
            statement.close();
        } finally {
            // Runs even when closing the result set or statement throws, so the connection still
            // goes back to the pool; closed is already set, so a second close does nothing.
            pool.checkinConnection(connection);
        }
    }
}
