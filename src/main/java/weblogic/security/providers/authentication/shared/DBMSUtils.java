package weblogic.security.providers.authentication.shared;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Static helpers of the database authenticators.
 */
public final class DBMSUtils {

    private DBMSUtils() {
    }

    /**
     * Returns true if passwords can be hashed with the algorithm.
     */
    public static boolean verifyHashAlgorithmUsable(String algorithm) {
        if (algorithm == null) return false;
        return DBMSAuthenticatorPassword.getAlgorithms().containsKey(algorithm)
            || new DBMSAuthenticatorHashAlgorithm(algorithm).getHashSize() != -1;
    }

    /**
     * Returns true if the statement prepares on the connection with the given number of
     * parameters. The two flags mark list and update statements; the check is the same for all.
     */
    public static boolean verifySQLStatementArguments(Connection conn, String sql,
        int numberOfArguments, boolean isListStatement, boolean isUpdateStatement) {
        if (sql == null || conn == null) return false;
        try (PreparedStatement statement = conn.prepareStatement(sql)) {
            return statement.getParameterMetaData().getParameterCount() == numberOfArguments;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Turns a * wildcard into a LIKE pattern: * matches any run of characters, and %, _ and the
     * backslash stand for themselves.
     */
    public static String toLikePattern(String wildcard) {
        StringBuffer pattern = new StringBuffer();
        for (int i = 0; i < wildcard.length(); i++) {
            char c = wildcard.charAt(i);
            if (c == '*') {
                pattern.append('%');
            } else {
                if (c == '%' || c == '_' || c == '\\') pattern.append('\\');
                pattern.append(c);
            }
        }
        return pattern.toString();
    }
}
