/*
 * Gives the read-only delegate JDBC connections and, for a manageable delegate, the statements
 * that write users, groups and memberships. Each checkout looks up the data source again through
 * the delegate's bean. A connection is then wrapped so that callers reach the write queries
 * through getManageableQuery. Each write binds its values as strings in a fixed order and runs the
 * SQL text the delegate supplies. Callers must hand every checked-out connection back to
 * checkinConnection.
 */
package weblogic.security.providers.authentication;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.sql.DataSource;

import weblogic.jdbc.common.DataSourceLookup;
import weblogic.security.providers.authentication.shared.DBMSDatabaseConnection;
import weblogic.security.providers.authentication.shared.DBMSManageableDatabaseConnection;
import weblogic.security.providers.authentication.shared.DBMSManageableQuery;
import weblogic.security.providers.authentication.shared.DBMSSQLResultSetEnumerationImpl;
import weblogic.security.providers.authentication.shared.DBMSSQLManageableAuthenticatorDelegate;
import weblogic.security.providers.authentication.shared.DBMSUtils;

/**
 * Hands out connections of the data source that the authenticator's DataSourceName names, read
 * at each checkout. A connection carries the write queries when its delegate is manageable.
 */
public class DBMSSQLDatabaseConnectionPoolImpl
{
    /**
     * The delegate that owns this pool; the pool reads its bean for the data source name and its
     * SQL getters for the write statements.
     */
    private final DBMSSQLReadOnlyAuthenticatorDelegateImpl delegate;

    public DBMSSQLDatabaseConnectionPoolImpl(DBMSSQLReadOnlyAuthenticatorDelegateImpl delegate)
    {
        this.delegate = delegate;
    }

    private DataSource getDataSource()
    {
        // Looked up on every call, so a changed DataSourceName takes effect at the next checkout
        // without rebuilding the pool.
        return DataSourceLookup.lookup(delegate.dbmsMBean.getDataSourceName());
    }

    /**
     * Returns true while the DataSourceName names a known data source.
     */
    public boolean isInitialized()
    {
        return getDataSource() != null;
    }

    public DBMSDatabaseConnection checkoutConnection() throws SQLException
    {
        DataSource dataSource = getDataSource();
        if (dataSource == null) {
            // An unknown data source name becomes a SQLException, which callers such as queryNames
            // wrap in their own exception type.
            throw new SQLException("No data source named " + delegate.dbmsMBean.getDataSourceName());
        }
        // Every checkout wraps a new connection from the data source; the pool itself keeps no
        // list of connections.
        return new PooledConnection(dataSource.getConnection());
    }

    public void checkinConnection(DBMSDatabaseConnection connection)
    {
        try {
            // Closing the JDBC connection is the whole check-in.
            connection.getConnection().close();
        } catch (SQLException e) {
            // A failed close is only logged at debug level, so check-in never throws to the
            // caller.
            delegate.logDebug("checkinConnection failed", e);
        }
    }

    /**
     * A connection of the pool, with the write queries of a manageable delegate.
     */
    class PooledConnection implements DBMSManageableDatabaseConnection
    {
        private final Connection connection;

        PooledConnection(Connection connection)
        {
            this.connection = connection;
        }

        public Connection getConnection()
        {
            return connection;
        }

        public boolean isInitialized() throws SQLException
        {
            return !connection.isClosed();
        }

        public DBMSManageableQuery getManageableQuery()
        {
            // A delegate that is only read-only has no write statements, so callers get null and
            // must check for it.
            if (!(delegate instanceof DBMSSQLManageableAuthenticatorDelegate)) return null;
            return new ManageableQuery((DBMSSQLManageableAuthenticatorDelegate) delegate, this);
        }
    }

    /**
     * The write queries, each run with the delegate's SQL and its values bound in order.
     */
    class ManageableQuery implements DBMSManageableQuery
    {
        private final DBMSSQLManageableAuthenticatorDelegate sql;
        private final PooledConnection connection;

        ManageableQuery(DBMSSQLManageableAuthenticatorDelegate sql, PooledConnection connection)
        {
            this.sql = sql;
            this.connection = connection;
        }

        private PreparedStatement prepare(String statement, String[] values) throws SQLException
        {
            // A write statement left unset in the configuration fails here with a SQLException
            // instead of reaching the driver.
            if (statement == null) throw new SQLException("The statement is not configured.");
            PreparedStatement prepared = connection.getConnection().prepareStatement(statement);
            // JDBC parameters are 1-based, so values[0] fills the first placeholder.
            for (int i = 0; i < values.length; i++) prepared.setString(i + 1, values[i]);
            return prepared;
        }

        private void update(String statement, String... values) throws SQLException
        {
            // The statement is closed when the update finishes or fails; the connection stays open
            // for the caller to check in.
            try (PreparedStatement prepared = prepare(statement, values)) {
                prepared.executeUpdate();
            }
        }

        public void executeRemoveUser(String user) throws SQLException { update(sql.getQueryRemoveUserSQL(), user); }

        /**
         * The name is bound twice, so the configured SQL must have two placeholders, for example
         * one for each side of the membership.
         */
        public void executeRemoveGroupMemberships(String name) throws SQLException { update(sql.getQueryRemoveGroupMembershipsSQL(), name, name); }

        public void executeCreateUser(String user, String password, String description) throws SQLException {
            update(sql.getQueryCreateUserSQL(), user, password, description);
        }

        public void executeCreateUser(String user, String password) throws SQLException { update(sql.getQueryCreateUserSQL(), user, password); }

        public void executeSetUserDescription(String user, String description) throws SQLException {
            // The description is bound before the user, so the SQL's placeholders must follow that
            // order.
            update(sql.getQuerySetUserDescriptionSQL(), description, user);
        }

        public String executeUserPassword(String user) throws SQLException
        {
            // Reads the password with the delegate's read-only SQL, not with the manageable SQL.
            try (PreparedStatement prepared = prepare(delegate.getQueryUserPasswordSQL(), new String[] { user });
                 ResultSet results = prepared.executeQuery()) {
                // Only the first column of the first row is used; no row gives null.
                return results.next() ? results.getString(1) : null;
            }
        }

        public void executeSetUserPassword(String user, String password) throws SQLException {
            update(sql.getQuerySetUserPasswordSQL(), password, user);
        }

        public void executeCreateGroup(String group, String description) throws SQLException { update(sql.getQueryCreateGroupSQL(), group, description); }

        public void executeCreateGroup(String group) throws SQLException { update(sql.getQueryCreateGroupSQL(), group); }

        public void executeSetGroupDescription(String group, String description) throws SQLException {
            update(sql.getQuerySetGroupDescriptionSQL(), description, group);
        }

        /**
         * The group is bound first and the member second, the reverse of the method's parameter
         * order.
         */
        public void executeAddMemberToGroup(String member, String group) throws SQLException { update(sql.getQueryAddMemberToGroupSQL(), group, member); }

        public void executeRemoveMemberFromGroup(String member, String group) throws SQLException {
            update(sql.getQueryRemoveMemberFromGroupSQL(), group, member);
        }

        public void executeRemoveGroup(String group) throws SQLException { update(sql.getQueryRemoveGroupSQL(), group); }

        public Enumeration executeListGroupMembers(String group, String wildcard, int maximumToReturn) throws SQLException
        {
            // The LDAP-style wildcard is turned into a LIKE pattern before it is bound as the
            // second value.
            PreparedStatement prepared = prepare(sql.getQueryListGroupMembersSQL(), new String[] { group, DBMSUtils.toLikePattern(wildcard) });
            // Only a positive maximum is applied; zero leaves the JDBC row limit at its default of
            // no limit.
            if (maximumToReturn > 0) prepared.setMaxRows(maximumToReturn);
            // The result set, statement, connection and this pool all pass to the enumeration, and
            // none of them is closed here.
            return new DBMSSQLResultSetEnumerationImpl(prepared.executeQuery(), prepared, connection, DBMSSQLDatabaseConnectionPoolImpl.this);
        }
    }
}
