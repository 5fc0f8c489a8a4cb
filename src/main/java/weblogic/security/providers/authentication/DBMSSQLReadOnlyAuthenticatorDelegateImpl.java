/*
 * Reads its SQL text and search settings from the bean into fields. It rereads them whenever a
 * bean update is activated, and the synchronized read and update methods keep those fields
 * consistent. Each query checks a connection out of the pool, binds string values, collects the
 * first column of every row and checks the connection back in. A nested group search walks upward
 * level by level from the member's groups. Listings read every matching name at once into a name
 * list, which is kept in the cursors table under its cursor name until close removes it.
 */
package weblogic.security.providers.authentication;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.SecurityLogger;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.logger.spi.JavaLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.management.MBeanException;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.DescriptorBean;
import weblogic.management.security.ProviderMBean;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authentication.shared.DBMSAuthenticatorDelegate;
import weblogic.security.providers.authentication.shared.DBMSAuthenticatorGroupsNameList;
import weblogic.security.providers.authentication.shared.DBMSAuthenticatorNameList;
import weblogic.security.providers.authentication.shared.DBMSDatabaseConnection;
import weblogic.security.providers.authentication.shared.DBMSUtils;
import weblogic.security.providers.utils.SecurityHelper;

/**
 *  The read side of a database authenticator: it reads its configuration from a
 *  ReadOnlySQLAuthenticatorMBean and answers whether users and groups exist, their descriptions,
 *  group membership (direct or through nested groups) and lists of users and groups by cursor,
 *  with the configured SQL run on the data source that DataSourceName names.
 */
public class DBMSSQLReadOnlyAuthenticatorDelegateImpl implements DBMSAuthenticatorDelegate
{
    /**
     * The pool reads this field directly to find the data source name.
     */
    protected ReadOnlySQLAuthenticatorMBean dbmsMBean = null;
    protected DBMSSQLDatabaseConnectionPoolImpl connectionPool = null;
    /**
     * When false, description lookups return null without querying, and validation skips the two
     * description statements.
     */
    protected boolean descriptionsSupported = true;
    protected boolean allowPlaintext = false;
    /**
     * Maps each cursor name to its open name list; entries stay until close is called with that
     * name.
     */
    protected Hashtable cursors = new Hashtable();
    protected LoggerSpi LOGGER = null;

    private String delegateName;
    /**
     * Shared by all cursors of this delegate and guarded by getNextCursorId.
     */
    private int cursorId = 0;

    private String queryUserPasswordSQL = null;
    private String queryUserExistsSQL = null;
    private String queryListMemberGroupsSQL = null;
    private String queryListUsersSQL = null;
    private String queryUserDescriptionSQL = null;
    private String queryListGroupsSQL = null;
    private String queryGroupExistsSQL = null;
    private String queryIsMemberSQL = null;
    private String queryGroupDescriptionSQL = null;
    /**
     * True only when GroupMembershipSearching is "limited" in any letter case; with any other
     * value a nested search has no depth limit.
     */
    private boolean limitedSearch = false;
    private int maxSearchLevel = 0;

    public DBMSSQLReadOnlyAuthenticatorDelegateImpl(ProviderMBean theMBean, String theDelegateName)
    {
        dbmsMBean = (ReadOnlySQLAuthenticatorMBean) theMBean;
        delegateName = theDelegateName;
        ExtendedSecurityServices services = SecurityHelper.getExtendedSecurityServices(theMBean);
        // The logger must be set before readConfigSettings runs, because that method logs; without
        // registered services a plain Java logger of the same name is used.
        LOGGER = services != null ? services.getLogger("com.bea.common.security.service.AuthenticationService")
                                  : new JavaLogger("com.bea.common.security.service.AuthenticationService");
        // The SQL fields are filled before the pool exists, so no query can run on unset
        // statements.
        readConfigSettings();
        connectionPool = new DBMSSQLDatabaseConnectionPoolImpl(this);
        ((DescriptorBean) theMBean).addBeanUpdateListener(new BeanUpdateListener() {
            public void prepareUpdate(BeanUpdateEvent event) {
            }

            public void activateUpdate(BeanUpdateEvent event) {
                readConfigSettings();
            }

            public void rollbackUpdate(BeanUpdateEvent event) {
            }
        });
    }

    public LoggerSpi getLogger()
    {
        return LOGGER;
    }

    public synchronized int getNextCursorId()
    {
        // Pre-increment, so the first cursor id is 1.
        return ++cursorId;
    }

    protected void logDebug(String message)
    {
        // The debug check comes first so that the message string is only built when it will be
        // logged.
        if (LOGGER.isDebugEnabled()) LOGGER.debug(delegateName + ": " + message);
    }

    protected void logDebug(String message, Exception e)
    {
        if (LOGGER.isDebugEnabled()) LOGGER.debug(delegateName + ": " + message, e);
    }

    /**
     *  The stand-in domain runs in development mode.
     */
    protected boolean getProductionModeEnabled()
    {
        return false;
    }

    /**
     *  Reads the configuration again; a configuration update of the bean reads the read-only
     *  settings again by itself.
     */
    public synchronized void updateConfigSettings()
    {
        readConfigSettings();
    }

    private synchronized void readConfigSettings()
    {
        queryUserPasswordSQL = dbmsMBean.getSQLGetUsersPassword();
        queryUserExistsSQL = dbmsMBean.getSQLUserExists();
        queryListMemberGroupsSQL = dbmsMBean.getSQLListMemberGroups();
        queryListUsersSQL = dbmsMBean.getSQLListUsers();
        queryUserDescriptionSQL = dbmsMBean.getSQLGetUserDescription();
        queryListGroupsSQL = dbmsMBean.getSQLListGroups();
        queryGroupExistsSQL = dbmsMBean.getSQLGroupExists();
        queryIsMemberSQL = dbmsMBean.getSQLIsMember();
        queryGroupDescriptionSQL = dbmsMBean.getSQLGetGroupDescription();
        descriptionsSupported = dbmsMBean.getDescriptionsSupported();
        allowPlaintext = dbmsMBean.isPlaintextPasswordsEnabled();
        // The comparison ignores letter case.
        limitedSearch = "limited".equalsIgnoreCase(dbmsMBean.getGroupMembershipSearching());
        Integer level = dbmsMBean.getMaxGroupMembershipSearchLevel();
        // A null level counts as 0, which with limited searching means nested groups are never
        // searched.
        maxSearchLevel = level == null ? 0 : level.intValue();
        logDebug("ReadOnly Config Settings: DataSourceName = " + dbmsMBean.getDataSourceName()
            + ", DescriptionsSupported = " + descriptionsSupported);
    }

    public synchronized String getQueryUserPasswordSQL()
    {
        return queryUserPasswordSQL;
    }

    /**
     *  Checks that the read statements prepare with the right number of parameters, on the given
     *  connection or on one of the pool's.
     */
    public synchronized boolean validateConfiguration(DBMSDatabaseConnection dbConn)
    {
        // Records whether this method checked out the connection itself, so only that one is
        // checked back in.
        boolean cleanup = false;
        try {
            if (dbConn == null) {
                // A missing data source fails validation quietly here instead of throwing from
                // checkoutConnection.
                if (!connectionPool.isInitialized()) return false;
                dbConn = connectionPool.checkoutConnection();
                cleanup = true;
            }
            Connection conn = dbConn.getConnection();
            String[] names = { "SQLGetUsersPassword", "SQLUserExists", "SQLListMemberGroups", "SQLListUsers",
                               "SQLListGroups", "SQLGroupExists", "SQLIsMember" };
            String[] sql = { queryUserPasswordSQL, queryUserExistsSQL, queryListMemberGroupsSQL, queryListUsersSQL,
                             queryListGroupsSQL, queryGroupExistsSQL, queryIsMemberSQL };
            boolean validated = true;
            for (int i = 0; i < sql.length; i++) {
                // Index 6 is SQLIsMember, which binds a group and a member and so takes two
                // parameters; each other statement takes one.
                if (!DBMSUtils.verifySQLStatementArguments(conn, sql[i], i == 6 ? 2 : 1, false, false)) {
                    LOGGER.error(SecurityLogger.getSQLValidationFailed(names[i]));
                    validated = false;
                }
            }
            // The description statements are only checked when descriptions are enabled, because
            // otherwise they are never run.
            if (descriptionsSupported) {
                if (!DBMSUtils.verifySQLStatementArguments(conn, queryUserDescriptionSQL, 1, false, false)) {
                    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLGetUserDescription"));
                    validated = false;
                }
                if (!DBMSUtils.verifySQLStatementArguments(conn, queryGroupDescriptionSQL, 1, false, false)) {
                    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLGetGroupDescription"));
                    validated = false;
                }
            }
            return validated;
        } catch (SQLException e) {
            LOGGER.error(SecurityLogger.getDBMSConfigurationValidationException("DBMSSQLReadOnlyAuthenticator"), e);
            return false;
        } finally {
            // A caller's connection is left open; only one checked out above goes back to the
            // pool.
            if (cleanup) connectionPool.checkinConnection(dbConn);
        }
    }

    // ---------------------
    // Queries
    // ---------------------

    /**
     *  The first column of every row the statement gives for the values.
     */
    private List queryNames(String sql, String... values) throws MBeanException
    {
        // Stays null if checkout fails, so the finally block does not check in a connection that
        // was never obtained.
        DBMSDatabaseConnection dbConn = null;
        try {
            dbConn = connectionPool.checkoutConnection();
            try (PreparedStatement statement = dbConn.getConnection().prepareStatement(sql)) {
                // Each value is bound as a string, the first one to placeholder 1.
                for (int i = 0; i < values.length; i++) statement.setString(i + 1, values[i]);
                try (ResultSet results = statement.executeQuery()) {
                    List names = new ArrayList();
                    while (results.next()) names.add(results.getString(1));
                    return names;
                }
            }
        } catch (SQLException e) {
            // Any SQL failure, including one at checkout, reaches the caller as a
            // DBMSSQLAuthenticatorDelegateException with the SQLException as its cause.
            throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getDBMSConnectionNotUsable(), e);
        } finally {
            if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }
    }

    private static void checkName(String name, String message) throws InvalidParameterException
    {
        // Only null is rejected; an empty name goes on to the query.
        if (name == null) throw new InvalidParameterException(message);
    }

    public boolean userExists(String userName) throws MBeanException, InvalidParameterException
    {
        checkName(userName, SecurityLogger.getUserNameCanNotBeNull());
        // Existence means the statement returned at least one row, whatever the row contains.
        return !queryNames(queryUserExistsSQL, userName).isEmpty();
    }

    public boolean groupExists(String groupName) throws MBeanException, InvalidParameterException
    {
        checkName(groupName, SecurityLogger.getGroupNameCanNotBeNull());
        return !queryNames(queryGroupExistsSQL, groupName).isEmpty();
    }

    private String getDescription(String sql, String name) throws MBeanException
    {
        if (!descriptionsSupported) return null;
        List descriptions = queryNames(sql, name);
        // Only the first row counts, so a statement returning several rows gives the first
        // description.
        return descriptions.isEmpty() ? null : (String) descriptions.get(0);
    }

    public String getUserDescription(String userName) throws MBeanException, NotFoundException, InvalidParameterException
    {
        // A missing user gives NotFoundException rather than a null description.
        if (!userExists(userName)) throw new NotFoundException(SecurityLogger.getUserNotFound(userName));
        return getDescription(queryUserDescriptionSQL, userName);
    }

    public String getGroupDescription(String groupName) throws MBeanException, NotFoundException, InvalidParameterException
    {
        if (!groupExists(groupName)) throw new NotFoundException(SecurityLogger.getGroupNotFound(groupName));
        return getDescription(queryGroupDescriptionSQL, groupName);
    }

    /**
     *  Whether member is in group; recursively, through the groups that contain the member, as
     *  deep as GroupMembershipSearching and MaxGroupMembershipSearchLevel allow.
     */
    public boolean isMember(String groupName, String memberName, boolean recursive)
        throws MBeanException, NotFoundException, InvalidParameterException
    {
        checkName(memberName, SecurityLogger.getMemberCanNotBeNull());
        // groupExists also rejects a null group name, so both names are checked before any
        // membership query.
        if (!groupExists(groupName)) throw new NotFoundException(SecurityLogger.getGroupNotFound(groupName));
        // The direct membership statement is tried first, so the level-by-level search only runs
        // when it finds nothing.
        if (!queryNames(queryIsMemberSQL, groupName, memberName).isEmpty()) return true;
        if (!recursive) return false;
        // Level 1 is the member's direct groups.
        List level = queryNames(queryListMemberGroupsSQL, memberName);
        List seen = new ArrayList(level);
        // Depth counts the levels walked: with limited searching and maxSearchLevel 2, if u is in
        // g1 and g1 is in g2, then isMember(g2, u) checks [g1] at depth 1 and [g2] at depth 2 and
        // returns true. With level 1 it stops after [g1] and returns false.
        for (int depth = 1; !level.isEmpty() && (!limitedSearch || depth <= maxSearchLevel); depth++) {
            if (level.contains(groupName)) return true;
            List next = new ArrayList();
            for (int i = 0; i < level.size(); i++) {
                List parents = queryNames(queryListMemberGroupsSQL, (String) level.get(i));
                for (int p = 0; p < parents.size(); p++) {
                    // The seen list lets each group be expanded once, so cycles among groups end
                    // the loop instead of repeating.
                    if (!seen.contains(parents.get(p))) {
                        seen.add(parents.get(p));
                        next.add(parents.get(p));
                    }
                }
            }
            level = next;
        }
        return false;
    }

    /**
     *  Opens a cursor over the names the statement gives for a * wildcard.
     */
    private String list(String sql, String wildcard, int maximumToReturn) throws MBeanException, InvalidParameterException
    {
        // Null arguments and negative maximums are rejected before any query runs.
        checkName(wildcard, SecurityLogger.getWildcardCanNotBeNull());
        if (maximumToReturn < 0) throw new InvalidParameterException(SecurityLogger.getMaxCanNotBeLessThanZero());
        try {
            // All matching names are read at once, so the cursor holds no open connection; the
            // maximum is passed to the name list rather than to the SQL.
            final List names = queryNames(sql, DBMSUtils.toLikePattern(wildcard));
            DBMSAuthenticatorNameList list = new DBMSAuthenticatorGroupsNameList(this, java.util.Collections.enumeration(names), maximumToReturn);
            // The cursor stays in the table until close removes it.
            cursors.put(list.getCursorName(), list);
            return list.getCursorName();
        } catch (MBeanException e) {
            // MBeanExceptions pass through as they are, so a failure from queryNames is not
            // wrapped a second time.
            throw e;
        } catch (Exception e) {
            throw new DBMSSQLAuthenticatorDelegateException(e.getMessage(), e);
        }
    }

    public String listUsers(String wildcard, int maximumToReturn) throws MBeanException, InvalidParameterException
    {
        return list(queryListUsersSQL, wildcard, maximumToReturn);
    }

    public String listGroups(String wildcard, int maximumToReturn) throws MBeanException, InvalidParameterException
    {
        return list(queryListGroupsSQL, wildcard, maximumToReturn);
    }

    private DBMSAuthenticatorNameList getCursor(String cursor) throws InvalidCursorException
    {
        // A null cursor is handled before the lookup because Hashtable throws NullPointerException
        // on a null key; an unknown name gives InvalidCursorException in both cases.
        DBMSAuthenticatorNameList list = cursor == null ? null : (DBMSAuthenticatorNameList) cursors.get(cursor);
        if (list == null) throw new InvalidCursorException("No such cursor: " + cursor);
        return list;
    }

    public boolean haveCurrent(String cursor) throws MBeanException, InvalidCursorException
    {
        try {
            return getCursor(cursor).haveCurrent();
        } catch (InvalidCursorException e) {
            // Unknown cursors reach the caller as InvalidCursorException, and any other failure of
            // the name list is wrapped.
            throw e;
        } catch (Exception e) {
            throw new DBMSSQLAuthenticatorDelegateException(e.getMessage(), e);
        }
    }

    public String getCurrentName(String cursor) throws MBeanException, InvalidCursorException
    {
        try {
            return getCursor(cursor).getCurrentName();
        } catch (InvalidCursorException e) {
            throw e;
        } catch (Exception e) {
            throw new DBMSSQLAuthenticatorDelegateException(e.getMessage(), e);
        }
    }

    public void advance(String cursor) throws MBeanException, InvalidCursorException
    {
        try {
            getCursor(cursor).advance();
        } catch (InvalidCursorException e) {
            throw e;
        } catch (Exception e) {
            throw new DBMSSQLAuthenticatorDelegateException(e.getMessage(), e);
        }
    }

    public void close(String cursor) throws MBeanException, InvalidCursorException
    {
        try {
            getCursor(cursor).close();
            // The entry is removed only after close succeeds, so a cursor whose close throws stays
            // registered.
            cursors.remove(cursor);
        } catch (InvalidCursorException e) {
            throw e;
        } catch (Exception e) {
            throw new DBMSSQLAuthenticatorDelegateException(e.getMessage(), e);
        }
    }
}
