package weblogic.security.providers.authentication.shared;

import java.sql.SQLException;
import java.util.Enumeration;

/**
 * The write queries of a manageable database authenticator, each run with its configured SQL and
 * its values bound as parameters. A bad parameter gives an SQLException with SQLState 22023.
 */
public interface DBMSManageableQuery {

    public void executeRemoveUser(String user) throws SQLException;

    /**
     * Removes the memberships of a user or group, as member and as group: the name is bound to
     * both parameters.
     */
    public void executeRemoveGroupMemberships(String name) throws SQLException;

    public void executeCreateUser(String user, String password, String description) throws SQLException;

    public void executeCreateUser(String user, String password) throws SQLException;

    public void executeSetUserDescription(String user, String description) throws SQLException;

    /**
     * Returns the stored password of a user, or null for an unknown user.
     */
    public String executeUserPassword(String user) throws SQLException;

    public void executeSetUserPassword(String user, String password) throws SQLException;

    public void executeCreateGroup(String group, String description) throws SQLException;

    public void executeCreateGroup(String group) throws SQLException;

    public void executeSetGroupDescription(String group, String description) throws SQLException;

    public void executeAddMemberToGroup(String member, String group) throws SQLException;

    public void executeRemoveMemberFromGroup(String member, String group) throws SQLException;

    public void executeRemoveGroup(String group) throws SQLException;

    /**
     * Returns the names of the direct members of a group that match a * wildcard; closing the
     * enumeration gives its connection back.
     */
    public Enumeration executeListGroupMembers(String group, String wildcard, int maximumToReturn) throws SQLException;
}
