package weblogic.security.providers.authentication;

import com.bea.common.security.SecurityLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.management.MBeanException;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.BeanUpdateRejectedException;
import weblogic.management.security.ProviderMBean;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authentication.shared.DBMSAuthenticatorGroupsNameList;
import weblogic.security.providers.authentication.shared.DBMSAuthenticatorPassword;
import weblogic.security.providers.authentication.shared.DBMSDatabaseConnection;
import weblogic.security.providers.authentication.shared.DBMSManageableDatabaseConnection;
import weblogic.security.providers.authentication.shared.DBMSManageableQuery;
import weblogic.security.providers.authentication.shared.DBMSSQLManageableAuthenticatorDelegate;
import weblogic.security.providers.authentication.shared.DBMSUtils;

/**
 *  This implementation of the {@link DBMSSQLManageableAuthenticatorDelegate}
 *  interface works with a particular MBean (SQLAuthenticatorMBean), which
 *  uniquely specifies the configuration settings, to work with a backend
 *  DBMS database.  This class supports both DBMSs with and without
 *  description capabilities.
 *  All of the updateable SQL queries used by this class are taken from 
 *  configuration settings.
 *
 *  This class supports dynamic reconfiguration for changes to itself
 *  and its subclasses.
 */
public class DBMSSQLAuthenticatorDelegateImpl
    extends DBMSSQLReadOnlyAuthenticatorDelegateImpl
    implements DBMSSQLManageableAuthenticatorDelegate
{
    private SQLAuthenticatorMBean theSQLMBean = null;
    
    private String queryRemoveUserSQL = null;
    private String queryRemoveGroupMembershipsSQL = null;
    private String queryCreateUserSQL = null;
    private String querySetUserDescriptionSQL = null;
    private String querySetUserPasswordSQL = null;
    private String queryCreateGroupSQL = null;
    private String querySetGroupDescriptionSQL = null;
    private String queryAddMemberToGroupSQL = null;
    private String queryRemoveMemberFromGroupSQL = null;
    private String queryRemoveGroupSQL = null;
    private String queryListGroupMembersSQL = null;
       
    public static final String PASSWORD_STYLE_HASHED_STRING = "HASHED";
    public static final String PASSWORD_STYLE_SALTEDHASHED_STRING = "SALTEDHASHED";
    public static final String PASSWORD_STYLE_PLAINTEXT_STRING = "PLAINTEXT";
    public static final int PASSWORD_STYLE_HASHED = 1;
    public static final int PASSWORD_STYLE_SALTEDHASHED = 2;
    public static final int PASSWORD_STYLE_PLAINTEXT = 3;
    
    private boolean retainPasswordStyle = true;
    private String passwordAlgorithm = "SHA-1";
    private int passwordStyle = PASSWORD_STYLE_SALTEDHASHED;


    /**
     *  The constructor sets up the superclass settings, reads the
     *  configuration, creates the connection pool, registers for
     *  configuration changes and validates the configuration.
     */
    public DBMSSQLAuthenticatorDelegateImpl(ProviderMBean theMBean, String theDelegateName)
    {
        super(theMBean,theDelegateName);

        logDebug("DBMSSQLAuthenticatorDelegateImpl()");
        updateConfigSettings();
        
        connectionPool =
           new DBMSSQLDatabaseConnectionPoolImpl(this);

        setupMBeanNotificationListener();
    
        validateConfiguration(null);
    }

    /**
     *  This method extracts all of the configuration settings from the
     *  SQLAuthenticatorMBean (theSQLMBean).  This method is called by
     *  the constructor and when a dynamic configuration notification
     *  comes to the DBMSSQLAuthenticatorDelegate.  The config settings
     *  from this method are used inside and outside the class.  
     */
    public synchronized void updateConfigSettings()
    {
        logDebug("DBMSSQLAuthenticatorDelegateImpl.updateConfigSettings()");
        super.updateConfigSettings();

        theSQLMBean = (SQLAuthenticatorMBean)dbmsMBean;

        queryRemoveUserSQL = theSQLMBean.getSQLRemoveUser();
        queryRemoveGroupMembershipsSQL =
           theSQLMBean.getSQLRemoveGroupMemberships();
        queryCreateUserSQL = theSQLMBean.getSQLCreateUser();
        querySetUserDescriptionSQL = theSQLMBean.getSQLSetUserDescription();
        querySetUserPasswordSQL = theSQLMBean.getSQLSetUserPassword();
        queryCreateGroupSQL = theSQLMBean.getSQLCreateGroup();
        querySetGroupDescriptionSQL = theSQLMBean.getSQLSetGroupDescription();
        queryAddMemberToGroupSQL = theSQLMBean.getSQLAddMemberToGroup();
        queryRemoveMemberFromGroupSQL =
           theSQLMBean.getSQLRemoveMemberFromGroup();
        queryRemoveGroupSQL = theSQLMBean.getSQLRemoveGroup();
        queryListGroupMembersSQL = theSQLMBean.getSQLListGroupMembers();

        passwordAlgorithm = theSQLMBean.getPasswordAlgorithm();
        retainPasswordStyle = theSQLMBean.isPasswordStyleRetained();
        String style = theSQLMBean.getPasswordStyle();
        if (style.equalsIgnoreCase(PASSWORD_STYLE_SALTEDHASHED_STRING)) {
            passwordStyle = PASSWORD_STYLE_SALTEDHASHED;
        } else if (style.equalsIgnoreCase(PASSWORD_STYLE_HASHED_STRING)) {
            passwordStyle = PASSWORD_STYLE_HASHED;
        } else if (style.equalsIgnoreCase(PASSWORD_STYLE_PLAINTEXT_STRING)) {
            passwordStyle = PASSWORD_STYLE_PLAINTEXT;
        } else {
            passwordStyle = PASSWORD_STYLE_SALTEDHASHED;
        }

        logDebug("SQLAuthenticator Level Config Settings:");
        logDebug("    PasswordStyleRetained = " + retainPasswordStyle);
        logDebug("    PasswordAlgorithm = " + passwordAlgorithm);
        logDebug("    PasswordStyle = " + style);
        logDebug("    SQLRemoveUser = " + queryRemoveUserSQL);
        logDebug("    SQLRemoveGroupMemberships = " +
                 queryRemoveGroupMembershipsSQL);
        logDebug("    SQLCreateUser = " + queryCreateUserSQL);
        logDebug("    SQLSetUserDescription = " + querySetUserDescriptionSQL);
        logDebug("    SQLSetUserPassword = " + querySetUserPasswordSQL);
        logDebug("    SQLCreateGroup = " + queryCreateGroupSQL);
        logDebug("    SQLSetGroupDescription = " + querySetGroupDescriptionSQL);
        logDebug("    SQLAddMemberToGroup = " + queryAddMemberToGroupSQL);
        logDebug("    SQLRemoveMemberFromGroup = " +
                 queryRemoveMemberFromGroupSQL);
        logDebug("    SQLRemoveGroup = " + queryRemoveGroupSQL);
        logDebug("    SQLListGroupMembers = " + queryListGroupMembersSQL);
    }

    /**
     *  This method ensures that the parent class configuration is valid
     *  and further, that certain SQL queries supported by this class
     *  seem to at least have the right number and type of arguments.
     *
     *  The method accepts one argument, which is a pre-existing database
     *  connection, or null, in which case this method will need to obtain
     *  a database connection on its own.  If this method ends up obtaining
     *  a database connection on its own, this method will also check that
     *  connection back into the connection pool upon completion.
     *  
     */
    public synchronized boolean validateConfiguration(
       DBMSDatabaseConnection dbConn)
    {

	//skip the expensive parts of validation
	if (getProductionModeEnabled() && !LOGGER.isDebugEnabled()) {
	    return super.validateConfiguration(dbConn);
	}	

        boolean cleanupConnection = false;
        try {
           if (dbConn == null) {
               dbConn = getManageableConnection();
               cleanupConnection = true;
           }
        }
        catch (java.sql.SQLException se)
        {
	   LOGGER.error(SecurityLogger.getDBMSConfigurationValidationConnectionException(), se);
        }

        if (dbConn == null)  return(false);

        boolean validated = super.validateConfiguration(dbConn);

        LOGGER.debug("DBMSSQLAuthenticatorDelegateImpl.validateConfiguration()");

        if (DBMSUtils.verifyHashAlgorithmUsable(passwordAlgorithm) == false)
        {
           LOGGER.error(SecurityLogger.getHashAlgorithmNotUsable(passwordAlgorithm));
           validated = false;
        }

        try {

           java.sql.Connection jdbcConn = dbConn.getConnection();


           if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
	        queryRemoveUserSQL, 1, false, false) == false)
	   {
                validated = false;
		LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLRemoveUser"));
	   }

           if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
	        queryRemoveGroupMembershipsSQL, 2, false, false) == false)
	   {
                validated = false;
		LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLRemoveGroupMemberships"));
	   }

           if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
	        querySetUserPasswordSQL, 2, false, false) == false)
	   {
                validated = false;
		LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLSetUserPassword"));
	   }

           if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
	        queryAddMemberToGroupSQL, 2, false, false) == false)
	   {
                validated = false;
		LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLAddMemberToGroup"));
	   }

           if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
	        queryRemoveMemberFromGroupSQL, 2, false, false) == false)
	   {
                validated = false;
		LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLRemoveMemberFromGroup"));
	   }

           if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
	        queryRemoveGroupSQL, 1, false, false) == false)
	   {
                validated = false;
		LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLRemoveGroup"));
	   }

           if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
	        queryListGroupMembersSQL, 2, true, false) == false)
	   {
                validated = false;
		LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLListGroupMembers"));
	   }

            if (descriptionsSupported)
            {
                if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
                   queryCreateUserSQL, 3, false, false) == false)
    	        {
                    validated = false;
		    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLCreateUser"));
	        }
                if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
                   queryCreateGroupSQL, 2, false, false) == false)
    	        {
                    validated = false;
		    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLCreateGroup"));
	        }
                if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
                   querySetUserDescriptionSQL, 2, false, false) == false)
    	        {
                    validated = false;
		    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLSetUserDescription"));
	        }
                if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
                   querySetGroupDescriptionSQL, 2, false, false) == false)
    	        {
                    validated = false;
		    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLSetGroupDescription"));
	        }

            }
            else
            {
                if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
                   queryCreateUserSQL, 2, false, false) == false)
    	        {
                    validated = false;
		    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLCreateUser"));
	        }
                if (DBMSUtils.verifySQLStatementArguments(jdbcConn,
                   queryCreateGroupSQL, 1, false, false) == false)
    	        {
                    validated = false;
		    LOGGER.error(SecurityLogger.getSQLValidationFailed("SQLCreateGroup"));
	        }
            }

        }
        catch (Exception exc)
        {
           LOGGER.error(SecurityLogger.getDBMSConfigurationValidationException("DBMSSQLAuthenticator"), exc);
           return(validated);
        }
        finally
        {
           if ((dbConn != null) && (cleanupConnection))
           {
              connectionPool.checkinConnection(dbConn);
           }
        }

        return(validated);
    }
    
    /**
     *  Returns the configured password style (hashed, salted hashed
     *  or plaintext).
     */
    public synchronized int getPasswordStyle()
    {
        return(passwordStyle);
    }
    
    /**
     *  Returns the configured password hash algorithm.
     */
    public synchronized String getPasswordAlgorithm()
    {
        return(passwordAlgorithm);
    }
    
    /**
     *  Returns whether the style of an existing password is retained
     *  when the password is changed.
     */
    public synchronized boolean getRetainPasswordStyle()
    {
        return(retainPasswordStyle);
    }

    public synchronized String getQueryRemoveUserSQL() { return(queryRemoveUserSQL); }

    public synchronized String getQueryRemoveGroupMembershipsSQL() { return(queryRemoveGroupMembershipsSQL); }

    public synchronized String getQueryCreateUserSQL() { return(queryCreateUserSQL); }

    public synchronized String getQuerySetUserDescriptionSQL() { return(querySetUserDescriptionSQL); }

    public synchronized String getQuerySetUserPasswordSQL() { return(querySetUserPasswordSQL); }

    public synchronized String getQueryCreateGroupSQL() { return(queryCreateGroupSQL); }
       
    public synchronized String getQuerySetGroupDescriptionSQL() { return(querySetGroupDescriptionSQL); }

    public synchronized String getQueryAddMemberToGroupSQL() { return(queryAddMemberToGroupSQL); }
    
    public synchronized String getQueryRemoveMemberFromGroupSQL() { return(queryRemoveMemberFromGroupSQL); }
    
    public synchronized String getQueryRemoveGroupSQL() { return(queryRemoveGroupSQL); }
    
    public synchronized String getQueryListGroupMembersSQL() { return(queryListGroupMembersSQL); }


    /**
     *  This method removes the specified user by calling on the query
     *  classes.  An InvalidParameterException is thrown if the
     *  specifed user is null, and a NotFoundException is thrown
     *  if the specified user doesn't exist.
     */
    public void removeUser(String userName)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {

	if (userName == null) {
            throw new InvalidParameterException(SecurityLogger.getUserNameCanNotBeNull());
	}

	if (userExists(userName) != true) {
	    throw new NotFoundException(SecurityLogger.getUserNotFound(userName));
	}

        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
               throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }
             
           query.executeRemoveUser(userName);
           query.executeRemoveGroupMemberships(userName);

        }
        catch (java.lang.Exception exc) {
           logDebug("removeUser exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorRemovingUser(userName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }
        logDebug("removeUser() returns");
    }

    /**
     *  This method creates the specified user by calling on the query
     *  classes.  An InvalidParameterException is thrown if the
     *  specifed user or password is null, and an AlreadyExistsException
     *  is thrown if a user or group with that name already exists.
     */
    public void createUser(String userName, String password, String description)
       throws MBeanException, AlreadyExistsException,
		      InvalidParameterException          
    {

	if (userName == null) {
            throw new InvalidParameterException(SecurityLogger.getUserNameCanNotBeNull());
	}

	if (password == null) {
            throw new InvalidParameterException(SecurityLogger.getPasswordCanNotBeNull());
	}

	if (userExists(userName) == true) {
	    throw new AlreadyExistsException(SecurityLogger.getUserAlreadyExists(userName));
	}

	if (groupExists(userName) == true) {
	    throw new AlreadyExistsException(SecurityLogger.getGroupAlreadyExistsUser(userName));
	}


        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           DBMSAuthenticatorPassword passwordHandler = 
              new DBMSAuthenticatorPassword(allowPlaintext, password);

           String hashedPassword = passwordHandler.preparePasswordForDBMS(
              passwordStyle == PASSWORD_STYLE_PLAINTEXT ? null : passwordAlgorithm,
              passwordStyle == PASSWORD_STYLE_SALTEDHASHED);

           if (descriptionsSupported)
           {
               query.executeCreateUser(userName, hashedPassword, description);
           }
           else
           {
               query.executeCreateUser(userName, hashedPassword);
           }

        }
        catch (java.lang.Exception exc) {
           logDebug("createUser exception:",exc);
	   //special errors from mbean or DBMS
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorAddingUser(userName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        logDebug("createUser() returns");
    }


    /**
     *  This method sets the specified user's description to the specified
     *  description by calling on the query classes.
     *  An InvalidParameterException is thrown if the
     *  specifed user is null, and a NotFoundException is thrown
     *  if the specified user doesn't exist.
     */
    public void setUserDescription(String userName,
       String description)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {

	if (userName == null) {
            throw new InvalidParameterException(SecurityLogger.getUserNameCanNotBeNull());
	}

	if (userExists(userName) != true) {
	    throw new NotFoundException(SecurityLogger.getUserNotFound(userName));
	}

        if (descriptionsSupported != true) {
            logDebug("setUserDescription(), descriptions not supported");
            return;
	}


        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           query.executeSetUserDescription(userName, description);

        }
        catch (java.lang.Exception exc) {
           logDebug("setUserDescription exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorSettingDesc(userName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        logDebug("setUserDescription() returns");
    }
   

    /**
     *  This method changes the specified user's password to the
     *  new specified password by calling on the query classes.
     *  An InvalidParameterException is thrown if the specifed user
     *  or either password is null.  If the old password
     *  provided doesn't work, then the method throws an
     *  InvalidParameterException.
     */
    public void changeUserPassword(String userName,
       String oldPassword, String newPassword)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {

	if (userName == null) {
            throw new InvalidParameterException(SecurityLogger.getUserNameCanNotBeNull());
	}

        if ((oldPassword == null) || (newPassword == null)) {
            throw new InvalidParameterException(SecurityLogger.getPasswordCanNotBeNull());
	}

        DBMSManageableDatabaseConnection dbConn = null;
        boolean verified = false;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           String verifyPassword = query.executeUserPassword(userName);
           DBMSAuthenticatorPassword passwordHandler =
               new DBMSAuthenticatorPassword(allowPlaintext, verifyPassword);
        
           verified = passwordHandler.comparePassword(oldPassword);

           if (verified) {
               DBMSAuthenticatorPassword newPasswordHandler =
                  new DBMSAuthenticatorPassword(allowPlaintext, newPassword);
               String algorithm = passwordStyle == PASSWORD_STYLE_PLAINTEXT ? null : passwordAlgorithm;
               boolean salted = passwordStyle == PASSWORD_STYLE_SALTEDHASHED;
               if (retainPasswordStyle) {
                   algorithm = passwordHandler.getAlgorithm();
                   salted = passwordHandler.getIsSalted();
               }
               String hashedPassword = newPasswordHandler.preparePasswordForDBMS(algorithm, salted);
               query.executeSetUserPassword(userName, hashedPassword);
	   }

        }
        catch (java.lang.Exception exc) {
           logDebug("changeUserPassword exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorChangingPassword(userName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        if (verified != true) {
	    throw new InvalidParameterException(SecurityLogger.getValidationOldPasswordFailed());
	}

        logDebug("changeUserPassword() returns");
    }



    /**
     *  This method resets the specified user's password to the
     *  new specified password by calling on the query classes.
     *  An InvalidParameterException is thrown if the specifed user
     *  or password is null, and a NotFoundException is thrown
     *  if the specified user doesn't exist.
     */
    public void resetUserPassword(String userName,
       String newPassword)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {

	if (userName == null) {
            throw new InvalidParameterException(SecurityLogger.getUserNameCanNotBeNull());
	}

        if (newPassword == null) {
            throw new InvalidParameterException(SecurityLogger.getPasswordCanNotBeNull());
	}

	if (userExists(userName) != true) {
	    throw new NotFoundException(SecurityLogger.getUserNotFound(userName));
	}

        boolean failed = false;

        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }
           String algorithm = passwordStyle == PASSWORD_STYLE_PLAINTEXT ? null : passwordAlgorithm;
           boolean salted = passwordStyle == PASSWORD_STYLE_SALTEDHASHED;
           if (retainPasswordStyle) {
               String verifyPassword = query.executeUserPassword(userName);
               DBMSAuthenticatorPassword passwordHandler =
                   new DBMSAuthenticatorPassword(allowPlaintext, verifyPassword);
               if (passwordHandler.parsePassword()) {
                   algorithm = passwordHandler.getAlgorithm();
                   salted = passwordHandler.getIsSalted();
               } else {
                   logDebug("failed to parse old password format to retain that style");
                   failed = true;
               }
           }

           if (! failed) {
               DBMSAuthenticatorPassword passwordHandler = 
                  new DBMSAuthenticatorPassword(allowPlaintext, newPassword);

               String hashedPassword = passwordHandler.preparePasswordForDBMS(algorithm, salted);

               query.executeSetUserPassword(userName, hashedPassword);
	   }
       
        }
        catch (java.lang.Exception exc) {
           logDebug("resetUserPassword exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorChangingPassword(userName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        if (failed) {
            throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorChangingPassword(userName), null);
        }

        logDebug("resetUserPassword() returns");

    }

    /**
     *  This method removes the specified group by calling on the query
     *  classes.  An InvalidParameterException is thrown if the
     *  specifed group is null, and a NotFoundException is thrown
     *  if the specified group doesn't exist.
     */
    public void removeGroup(String groupName)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {

	if (groupName == null) {
            throw new InvalidParameterException(SecurityLogger.getGroupNameCanNotBeNull());
	}

	if (groupExists(groupName) != true) {
	    throw new NotFoundException(SecurityLogger.getGroupNotFound(groupName));
	}

        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           query.executeRemoveGroup(groupName);
           query.executeRemoveGroupMemberships(groupName);

        }
        catch (java.lang.Exception exc) {
           logDebug("removeGroup exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorRemovingGroup(groupName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        logDebug("removeGroup() returns");
    }



    /**
     *  This method creates the specified group by calling on the query
     *  classes.  An InvalidParameterException is thrown if the
     *  specifed group is null, and an AlreadyExistsException is thrown
     *  if a group or user with that name already exists.
     */
    public void createGroup(String groupName, 
       String description)
       throws MBeanException, AlreadyExistsException,
		      InvalidParameterException
    {
	if (groupName == null) {
            throw new InvalidParameterException(SecurityLogger.getGroupNameCanNotBeNull());
	}

	if (groupExists(groupName) == true) {
	    throw new AlreadyExistsException(SecurityLogger.getGroupAlreadyExists(groupName));
	}

	if (userExists(groupName) == true) {
	    throw new AlreadyExistsException(SecurityLogger.getUserAlreadyExistsGroup(groupName));
	}

        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }
             
           if (descriptionsSupported)
           {
               query.executeCreateGroup(groupName, description);
           }
           else 
           {
               query.executeCreateGroup(groupName);
           }

        }
        catch (java.lang.Exception exc) {
           logDebug("createGroup exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorAddingGroup(groupName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        logDebug("createGroup() returns");
    }


    /**
     *  This method sets the specified group's description to the specified
     *  decription by calling on the query
     *  classes.  An InvalidParameterException is thrown if the
     *  specifed group is null, and a NotFoundException is thrown
     *  if the specified group doesn't exist.
     */
    public void setGroupDescription(String groupName, 
       String description)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {
       
	if (groupName == null) {
            throw new InvalidParameterException(SecurityLogger.getGroupNameCanNotBeNull());
	}

	if (groupExists(groupName) != true) {
	    throw new NotFoundException(SecurityLogger.getGroupNotFound(groupName));
	}

        if (descriptionsSupported != true) {
            logDebug("setGroupDescription(), descriptions not supported");
            return;
	}

        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           query.executeSetGroupDescription(groupName, description);

        }
        catch (java.lang.Exception exc) {
           logDebug("setGroupDescription exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorSettingDesc(groupName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        logDebug("setGroupDescription: returns");
    }


    /**
     *  This method adds the specified member to the specifed group
     *  by calling on the query  classes.  An InvalidParameterException 
     *  is thrown if the specifed member or group is null, and a
     *  NotFoundException is thrown if the group or member doesn't exist.
     */
    public void addMemberToGroup(String groupName, 
       String memberUserOrGroupName)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {
	if (groupName == null) {
           throw new InvalidParameterException(SecurityLogger.getGroupNameCanNotBeNull());
	}

	if (memberUserOrGroupName == null) {
           throw new InvalidParameterException(SecurityLogger.getMemberCanNotBeNull());
	}

	if (groupExists(groupName) != true) {
	    throw new NotFoundException(SecurityLogger.getGroupNotFound(groupName));
	}

	if ((userExists(memberUserOrGroupName) != true) &&
	    (groupExists(memberUserOrGroupName) != true)) {
	    throw new NotFoundException(SecurityLogger.getMemberNotFound(memberUserOrGroupName));
        }

        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           query.executeAddMemberToGroup(
              memberUserOrGroupName, groupName);

        }
        catch (java.lang.Exception exc) {
           logDebug("addMemberToGroup exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorAddingMemberToGroup(groupName, memberUserOrGroupName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        logDebug("addMemberToGroup() returns");
    }

 
    /**
     *  This method removes the specified member from the specifed group
     *  by calling on the query  classes.  An InvalidParameterException
     *  is thrown if the specifed member or group is null, and a
     *  NotFoundException is thrown if the group or member doesn't exist.
     */
    public void removeMemberFromGroup(String groupName, 
       String memberUserOrGroupName)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {
	if (groupName == null) {
           throw new InvalidParameterException(SecurityLogger.getGroupNameCanNotBeNull());
	}

	if (memberUserOrGroupName == null) {
           throw new InvalidParameterException(SecurityLogger.getMemberCanNotBeNull());
	}

	if (groupExists(groupName) != true) {
	    throw new NotFoundException(SecurityLogger.getGroupNotFound(groupName));
	}

	if ((userExists(memberUserOrGroupName) != true) &&
	    (groupExists(memberUserOrGroupName) != true)) {
	    throw new NotFoundException(SecurityLogger.getMemberNotFound(memberUserOrGroupName));
        }

        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           query.executeRemoveMemberFromGroup(
              memberUserOrGroupName, groupName);

        }
        catch (java.lang.Exception exc) {
           logDebug("removeMemberFromGroup exception:",exc);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorRemovingMemberFromGroup(groupName,memberUserOrGroupName), exc);
        }
        finally {
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
        }

        logDebug("removeMemberFromGroup() returns");
    }

 
    /**
     *  This method lists the members of the specified group that match
     *  the particular wildcard, by calling on the query  classes.  An
     *  InvalidParameterException is thrown if the
     *  specifed group or wildcard is null or the maximum is negative,
     *  and a NotFoundException is thrown if the specified group doesn't
     *  exist.
     */
    public String listGroupMembers(String groupName, 
       String memberUserOrGroupNameWildcard, int maximumToReturn)
       throws MBeanException, NotFoundException,
		      InvalidParameterException
    {
	if (groupName == null) {
           throw new InvalidParameterException(SecurityLogger.getGroupNameCanNotBeNull());
	}

	if (memberUserOrGroupNameWildcard == null) {
           throw new InvalidParameterException(SecurityLogger.getWildcardCanNotBeNull());
	}

	if (maximumToReturn < 0) {
           throw new InvalidParameterException(SecurityLogger.getMaxCanNotBeLessThanZero());
        }

	if (groupExists(groupName) != true) {
	    throw new NotFoundException(SecurityLogger.getGroupNotFound(groupName));
	}

        String cursorName = null;
        DBMSManageableDatabaseConnection dbConn = null;

        try {

           dbConn = getManageableConnection();

           DBMSManageableQuery query = dbConn.getManageableQuery();
           if (query == null) {
              throw new java.lang.Exception(SecurityLogger.getUnableToRetrieveQuery());
	   }

           Enumeration theList = query.executeListGroupMembers(groupName,
              memberUserOrGroupNameWildcard, maximumToReturn);

           DBMSAuthenticatorGroupsNameList nameList =
              new DBMSAuthenticatorGroupsNameList(this, theList,maximumToReturn);

           cursorName = nameList.getCursorName();

           cursors.put(cursorName, nameList);
        }
        catch (java.lang.Exception exc) {
           logDebug("listGroupMembers exception:",exc);
           if (dbConn != null) connectionPool.checkinConnection(dbConn);
	   //special errors from mbean
	   if ((exc instanceof SQLException) &&
	       ("22023".equals(((SQLException)exc).getSQLState()))) {
               throw new InvalidParameterException(exc.getMessage());
	   }
	   //generic error
           throw new DBMSSQLAuthenticatorDelegateException(SecurityLogger.getErrorListingGroupMembers(groupName), exc);
        }

        return(cursorName);  // no error, no connection to check back in
    }


    /******************************************************************/
    /* Following are private convenience methods to make life easier  */
    /******************************************************************/

   /**
    *  This convenience method just gets a connection from the connection
    *  pool for the caller to use.
    */
   private DBMSManageableDatabaseConnection getManageableConnection()
      throws SQLException
   {
		
       if ((connectionPool != null) && 
	  (connectionPool.isInitialized() == true)) {
			
           DBMSManageableDatabaseConnection connection = null;
			
           // Get an available connection
           connection = (DBMSManageableDatabaseConnection) connectionPool.checkoutConnection();

           if ((connection != null) &&
	       (connection.isInitialized() != true)) {
               logDebug("Connection from pool wasn't initialized");
	       throw new SQLException(SecurityLogger.getDBMSConnectionNotUsable());
	   }
           else {
               return(connection);
	   }
       }
       else {
          logDebug("Connection pool not usable");
	  throw new SQLException(SecurityLogger.getDBMSConnectionPoolNotUsable());
       }
   }

   /**
    *  This method sets up so that when a notification is received
    *  by the MBean, that we will then properly re-read the configuration
    *  settings of our delegate.
    */
    private void setupMBeanNotificationListener() {
       try {
           theSQLMBean.addBeanUpdateListener(
               createBeanUpdateListener(this));
	   logDebug("Registered for manageable SQL mbean notifications");
       }
       catch (java.lang.Exception ex) {
	   logDebug("Unable to register for dynamic configuration changes", ex);
       }

    }

  private static BeanUpdateListener createBeanUpdateListener(final DBMSSQLAuthenticatorDelegateImpl delegate) {

    return new BeanUpdateListener() {

      public void prepareUpdate(BeanUpdateEvent event)
          throws BeanUpdateRejectedException {
      }

      public void activateUpdate(BeanUpdateEvent event) {
	if (delegate != null) {
	    delegate.updateConfigSettings();
        }
      }

      public void rollbackUpdate(BeanUpdateEvent event) {
      }

      };

   }

}
