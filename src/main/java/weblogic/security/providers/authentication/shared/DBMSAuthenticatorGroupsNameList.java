package weblogic.security.providers.authentication.shared;

import java.util.Enumeration;

/**
 * A cursor over group or member names, positioned on its first entry.
 */
public class DBMSAuthenticatorGroupsNameList extends DBMSAuthenticatorNameList {

    public DBMSAuthenticatorGroupsNameList(DBMSAuthenticatorDelegate delegate,
        Enumeration results, int maximumToReturn) throws Exception {
        super("DBMSAuthenticatorGroupsNameList", delegate, results, maximumToReturn);
        advance();
    }
}
