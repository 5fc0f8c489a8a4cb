/*
 * Manages credential mappings for one security realm through a management bean. Stored credentials
 * pair a resource with a remote user name and password, and mappings pair a resource and local
 * user with a remote user. Every operation except the cursor calls first runs a lazy, one-time
 * init that resolves the store, logger, helpers and supported formats from the bean proxy. List
 * operations register a lister with ListerManager and return a cursor, which callers then walk
 * with haveCurrent, the getCurrent methods, advance and close. Import and export move realm data
 * between the embedded store and a file through the bootstrap service and the entry converter.
 */
package weblogic.security.providers.credentials;

import com.bea.common.logger.spi.LoggableMessageSpi;
import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.SecurityLogger;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.security.store.data.PasswordCredentialMap;
import com.bea.common.security.store.data.ResourceMap;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreInitializationException;
import com.bea.common.store.service.StoreNotFoundException;
import com.bea.common.store.service.StoreService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;
import javax.resource.spi.security.PasswordCredential;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.credentials.DeployableCredentialMapperImpl;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.utils.ListerManager;
import weblogic.security.providers.utils.SecurityHelper;
import weblogic.security.providers.utils.Utils;

public class DefaultCredentialMapperImpl extends DeployableCredentialMapperImpl {

  /**
   * Key looked up in the export constraints; paired with CLEAR_PASSWORDS it asks for passwords in
   * cleartext.
   */
  private static final String PASSWORDS_CONSTRAINT = "passwords";
  private static final String CLEAR_PASSWORDS = "cleartext";


  /**
   * Also serves as the "initialised" flag for init(): null means init has not yet completed
   * successfully.
   */
  private String realmName = null;
  private String domainName = null;
  /**
   * Backs every list, get, set and remove operation on credentials and mappings; created in init.
   */
  private DefaultCredentialMapperLDAPHelper ldhelper = null;
  /**
   * Null until init runs, which is why debug() checks it before logging.
   */
  private LoggerSpi LOGGER = null;

  private StoreService storeService = null;
  private BootStrapService bootStrapService = null;
  /**
   * Shared by the template load in init, by importData and by exportData, so all three translate
   * entries the same way.
   */
  private DefaultCredentialMapperEntryConverter converter = null;
  /**
   * Only the first element is ever accepted by checkImportExportDataFormat.
   */
  private String[] importFormats = null;
  private String[] exportFormats = null;


  /**
   * Does no store or lookup work, so building the bean never touches the store; that happens on
   * the first call that runs init.
   */
  public DefaultCredentialMapperImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  /**
   * Synchronized so concurrent first calls set up the fields only once. realmName is assigned
   * partway through, so the catch block clears it to keep a half-finished setup from counting as
   * done.
   */
  private synchronized void init() throws MBeanException {
    if (realmName != null) {
      // initialization occurred during a previous call to this method
      return;
    }
    try {
      // The proxy is cast to the default mapper bean type; a mismatch throws here and is reported
      // through the catch as an init failure.
      DefaultCredentialMapperMBean credMapMBean = (DefaultCredentialMapperMBean)getProxy();
      RealmMBean realm = credMapMBean.getRealm();

      ExtendedSecurityServices services = SecurityHelper.getExtendedSecurityServices(credMapMBean);
      LOGGER = services.getLogger("com.bea.common.security.service.CredentialMappingService");
      storeService = Utils.getStoreService(services);
      bootStrapService = Utils.getBootStrapService(services);
      LegacyEncryptorSpi encryptor = Utils.getLegacyEncryptorSpi(services);

      realmName = realm.getName();
      domainName = services.getLegacyConfig().getDomainName();
      importFormats = credMapMBean.getSupportedImportFormats();
      exportFormats = credMapMBean.getSupportedExportFormats();

      ldhelper = new DefaultCredentialMapperLDAPHelper(realmName, services);
      converter = new DefaultCredentialMapperEntryConverter(domainName, realmName, LOGGER, encryptor);

      // load ldift data if possible
      bootStrapService.loadLDIFCredentialMapperTemplate(LOGGER, storeService, converter, domainName, realm);
    }
    catch (Exception ex) {
      // reset so that the next call retries the initialization
      realmName = null;
      // Wraps any setup failure, including from the template load, in an MBeanException carrying
      // the formatted init-failed message.
      throw new MBeanException(ex, SecurityLogger.getDefCredMapperInitFailed(ex.getMessage()));
    }
  }

  // -------------------------
  // CredentialMapperMBean API
  // -------------------------

  public boolean haveCurrent(String cursor) throws MBeanException, InvalidCursorException {
    // The cursor calls skip init, since they work only on listers held by ListerManager; before
    // init their debug output is silently dropped.
    boolean result = ListerManager.haveCurrent(cursor);
    debug("haveCurrent", "cursor=" + cursor + ", returned " + result);
    return result;
  }

  public void advance(String cursor) throws MBeanException, InvalidCursorException {
    debug("advance", "cursor = " + cursor);
    ListerManager.advance(cursor);
  }

  public void close(String cursor) throws MBeanException, InvalidCursorException {
    debug("close", "cursor=" + cursor);
    ListerManager.close(cursor);
  }

  public String listCredentials(String resourceId) throws MBeanException {
    init();
    debug("listCredentials", "resourceId = " + resourceId);
    try {
      // The lister returned by the helper is registered so later calls can find it by cursor; the
      // cursor is only valid for the credential getters below.
      String cursor = ListerManager.addLister(ldhelper.listResourceCredentials(resourceId));
      debug("listCredentials", "returned cursor = " + cursor);
      return cursor;
    }
    catch (Exception ex) {
      // fail always throws, so the return null after it is never reached; it exists only to
      // satisfy the compiler.
      fail(SecurityLogger.getListCredentialsLDAPExcLoggable(), ex);
      return null;
    }
  }

  public String getCurrentCredentialRemoteUserName(String cursor) throws MBeanException, InvalidCursorException {
    init();
    debug("getCurrentCredentialRemoteUserName", "cursor = " + cursor);
    ListerManager.Lister lister = ListerManager.getLister(cursor);
    // A cursor from listMappings yields a different lister type and is rejected here, as is a
    // closed or unknown cursor that returns some other value.
    if (!(lister instanceof DefaultCredentialMapperLDAPHelper.PasswordCredentialLister)) {
      throw new InvalidCursorException(SecurityLogger.getNoSuchCredListCursorAvail());
    }
    try {
      String username = ((DefaultCredentialMapperLDAPHelper.PasswordCredentialLister)lister).getRemoteUser();
      debug("getCurrentCredentialRemoteUserName", "returned user name = " + username);
      return username;
    }
    catch (Exception ex) {
      fail(SecurityLogger.logCredMapperUnexpectedExceptionLoggable(ex.getMessage()), ex);
      return null;
    }
  }

  public String getCurrentCredentialRemotePassword(String cursor) throws MBeanException, InvalidCursorException {
    init();
    debug("getCurrentMappingRemotePassword", "cursor = " + cursor);
    ListerManager.Lister lister = ListerManager.getLister(cursor);
    if (!(lister instanceof DefaultCredentialMapperLDAPHelper.PasswordCredentialLister)) {
      throw new InvalidCursorException(SecurityLogger.getNoSuchCredListCursorAvail());
    }
    try {
      String password = ((DefaultCredentialMapperLDAPHelper.PasswordCredentialLister)lister).getRemotePassword();
      // printPassword keeps the password itself out of the debug log.
      debug("getCurrentMappingRemotePassword", "returned password = " + printPassword(password));
      return password;
    }
    catch (Exception ex) {
      fail(SecurityLogger.logCredMapperUnexpectedExceptionLoggable(ex.getMessage()), ex);
      return null;
    }
  }

  public String listMappings(String resourceId) throws MBeanException {
    init();
    debug("listMappings", "resourceId = " + resourceId);
    try {
      // Produces a UserMappingsLister, the type that the three getCurrentMapping methods require.
      String cursor = ListerManager.addLister(ldhelper.listUserMappings(resourceId));
      debug("listMappings", "returned cursor = " + cursor);
      return cursor;
    }
    catch (Exception ex) {
      fail(SecurityLogger.getListMappingsGotLDAPExcLoggable(), ex);
      return null;
    }
  }

  public String getCurrentMappingWLSUserName(String cursor) throws MBeanException, InvalidCursorException {
    init();
    debug("getCurrentMappingWLSUserName", "cursor = " + cursor);
    ListerManager.Lister lister = ListerManager.getLister(cursor);
    if (!(lister instanceof DefaultCredentialMapperLDAPHelper.UserMappingsLister)) {
      throw new InvalidCursorException(SecurityLogger.getNoSuchResourceMapsCursorRemoteUser());
    }
    String username = ((DefaultCredentialMapperLDAPHelper.UserMappingsLister) lister).getPrincipalName();
    debug("getCurrentMappingWLSUserName", "returned user name = " + username);
    return username;
  }

  public String getCurrentMappingRemoteUserName(String cursor) throws MBeanException, InvalidCursorException {
    init();
    debug("getCurrentMappingRemoteUserName", "cursor = " + cursor);
    ListerManager.Lister lister = ListerManager.getLister(cursor);
    if (!(lister instanceof DefaultCredentialMapperLDAPHelper.UserMappingsLister)) {
      throw new InvalidCursorException(SecurityLogger.getNoSuchResourceMapsCursorRemoteUser());
    }
    String userName = ((DefaultCredentialMapperLDAPHelper.UserMappingsLister) lister).getRemotePrincipalName();
    debug("getCurrentMappingRemoteUserName", "returned user name = " + userName);
    return userName;
  }

  public String listMappingsByPattern(String resourceIdPattern, int maxToReturn) throws MBeanException {
    init();
    try {
      // Pattern variant of listMappings; maxToReturn is passed to the helper unchanged to bound
      // the listing.
      String cursor = ListerManager.addLister(ldhelper.listUserMappings(resourceIdPattern, maxToReturn));
      debug("listMappingsByPattern", "returned cursor = " + cursor);
      return cursor;
    }
    catch (Exception ex) {
      fail(SecurityLogger.getListMappingsGotLDAPExcLoggable(), ex);
      return null;
    }
  }

  public String getCurrentMappingResourceID(String cursor) throws MBeanException, InvalidCursorException {
    init();
    debug("getCurrentMappingResourceID", "cursor = " + cursor);
    ListerManager.Lister lister = ListerManager.getLister(cursor);
      // Same type check as the other mapping getters, but with a resource-id specific error
      // message.
      if (!(lister instanceof DefaultCredentialMapperLDAPHelper.UserMappingsLister)) {
      throw new InvalidCursorException(SecurityLogger.getNoSuchResourceMapsCursorResourceID());
    }
    String resourceId = ((DefaultCredentialMapperLDAPHelper.UserMappingsLister) lister).getResourceID();
    debug("getCurrentMappingResourceID", "returned resource id = " + resourceId);
    return resourceId;
  }

  // ----------------------
  // Credential Mapper APIs
  // ----------------------

  public String getRemoteUserName(String resourceId, String wlsUser) throws MBeanException, NotFoundException {
    init();
    debug("getRemoteUserName", "resourceId = " + resourceId + ", wlsUser = " + wlsUser);
    try {
      // The helper returns null when no credential is mapped for the pair; that case is turned
      // into NotFoundException named "resourceId.wlsUser", e.g. resource R1 and user u1 give
      // "R1.u1".
      PasswordCredential pwCred = ldhelper.getPasswordCredential(resourceId, wlsUser);
      if (pwCred == null) {
        throw new NotFoundException(resourceId + "." + wlsUser);
      }
      String remoteUser = pwCred.getUserName();
      debug("getRemoteUserName", "returned username = " + remoteUser);
      return remoteUser;
    }
    catch (Exception ex) {
      // NotFoundException is rethrown as is, because the broad catch would otherwise wrap it in an
      // MBeanException and callers could no longer tell "missing" from "failed".
      if (ex instanceof NotFoundException) {
        throw (NotFoundException)ex;
      }
      fail(SecurityLogger.getRemoteUserNameGotLDAPExcLoggable(), ex);
      return null;
    }
  }

  public String getRemotePassword(String resourceId, String remoteUser) throws MBeanException, NotFoundException {
    init();
    debug("getRemotePassword", "resourceId = " + resourceId + ", remoteUser = " + remoteUser);
    try {
      // NotFoundException raised by the helper is passed through unchanged by the catch below; all
      // other errors become MBeanException.
      String password = ldhelper.getCredentialMapPassword(resourceId, remoteUser);
      debug("getRemotePassword", "returned password = " + printPassword(password));
      return password;
    }
    catch (Exception ex) {
      if (ex instanceof NotFoundException) {
        throw (NotFoundException)ex;
      }
      fail(SecurityLogger.getRemoteUserPasswordGotLDAPExcLoggable(), ex);
      return null;
    }
  }

  public void setUserPasswordCredential(String resourceId, String remoteUserName, String remotePassword) throws MBeanException {
    init();
    debug("setUserPasswordCredential", "resourceId = " + resourceId + ", remoteUserName = " + remoteUserName
        + ", remotePassword = " + printPassword(remotePassword));
    try {
      // Stores the remote user name and password for the resource; any helper error surfaces as
      // MBeanException.
      ldhelper.setCredentialMap(resourceId, remoteUserName, remotePassword);
    }
    catch (Exception ex) {
      fail(SecurityLogger.getSetUserPasswordCredGotLDAPExcLoggable(), ex);
    }
  }

  public void setUserPasswordCredentialMapping(String resourceId, String wlsUserName, String remoteUserName) throws MBeanException, NotFoundException {
    init();
    debug("setUserPasswordCredentialMapping", "resourceId = " + resourceId + ", wlsUserName = " + wlsUserName + ", remoteUserName = " + remoteUserName);
    try {
      // Links a local user on the resource to a remote user name; NotFoundException from the
      // helper is passed to the caller untouched.
      ldhelper.setResourceMap(resourceId, wlsUserName, remoteUserName);
    }
    catch (Exception ex) {
      if (ex instanceof NotFoundException) {
        throw (NotFoundException)ex;
      }
      fail(SecurityLogger.getSetUserPasswordCredMapGotLDAPExcLoggable(), ex);
    }
  }

  public void removeUserPasswordCredential(String resourceId, String remoteUserName) throws MBeanException, NotFoundException {
    init();
    debug("removeUserPasswordCredential", "resourceId = " + resourceId + ", remoteUserName = " + remoteUserName);
    try {
      // Same pattern as the setters: NotFoundException passes through, every other failure is
      // wrapped by fail.
      ldhelper.removeCredentialMap(resourceId, remoteUserName);
    }
    catch (Exception ex) {
      if (ex instanceof NotFoundException) {
        throw (NotFoundException)ex;
      }
      fail(SecurityLogger.getRemoveUserPasswordCredGotLDAPExcLoggable(), ex);
    }
  }

  public void removeUserPasswordCredentialMapping(String resourceId, String wlsUserName) throws MBeanException, NotFoundException {
    init();
    debug("removeUserPasswordCredentialMapping", "resourceId = " + resourceId + ", wlsUserName = " + wlsUserName);
    try {
      // Deletes the local-user mapping for the resource; errors follow the same pass-through and
      // wrap rule.
      ldhelper.removeResourceMap(resourceId, wlsUserName);
    }
    catch (Exception ex) {
      if (ex instanceof NotFoundException) {
        throw (NotFoundException)ex;
      }
      fail(SecurityLogger.getRemoveUserPwCredMapGotLDAPExcLoggable(), ex);
    }

  }

  
    //---------------------------------------------------------------------------
    /**
     * Setup the import/export environment prior to importData/exportData being called
     * 
     * @throws MBeanException
     *      is thrown in case of an unexpected failure
     */
    private synchronized void initImportExport() throws MBeanException {
    	// Import and export need only the same state as every other operation, so this simply runs
    	// the one-time init.
    	init();
    	return;
    }
    
  
    //---------------------------------------------------------------------------
    /**
     * Imports credential mapping data from a file into the embedded store.
     *
     * @param format
     *        The file format used for importing data. It must be the format
     *        returned first by <code>getSupportedImportFormats()</code>.
     *
     * @param fileName   Name of the file to import.
     *
     * @param constraints Optional. No constraints are supported, so this
     *        must be <code>null</code> or empty.
     *
     * @throws InvalidParameterException
     *        If the format is not supported or constraints are given.
     *
     * @throws ErrorCollectionException
     *         In case of a failure during import
     *
     */
    //---------------------------------------------------------------------------
    //
    public void importData( String format, String fileName, Properties constraints )
            throws MBeanException, InvalidParameterException, ErrorCollectionException {
        // init must run first because the format check reads importFormats, which stays null until
        // init sets it.
        initImportExport();

        // The format is checked before the constraints, so a bad format is reported even when
        // constraints are also given.
        checkImportExportDataFormat(format, importFormats);
    	
    	/*
    	 * -------------------No constraints --------------------
    	 * (Since Credential mapper doesn't have any exportable SubTypes it doesn't
    	 *  support any constraints.)
    	 */
        if ( (constraints != null) && !constraints.isEmpty() ) {
            // the list of constraints contains more elements than we support hence we cannot handle the import
            throw new InvalidParameterException(SecurityLogger.getInvalidConstraints());
        }

    	  //
    	  // Import into existing embedded store
    	  //
    	  bootStrapService.importCredentialMapperLDIFT( LOGGER, storeService, converter, fileName, domainName, realmName );

        // Import errors are not caught here; whatever the bootstrap service throws reaches the
        // caller directly.
        return;
    }
    
    
    //---------------------------------------------------------------------------
    /**
     * Exports security data to a file from the embedded store. Only security
     * data that belongs to the realm is exported.
     *
     * @param format
     *         The file format used for exporting data. It must be the format
     *         returned first by <code>getSupportedExportFormats()</code>.
     *
     * @param fileName   Name of the file to export.
     *
     * @param constraints Optional. If the property <code>passwords</code> is
     *        set to <code>cleartext</code>, the passwords are exported in
     *        cleartext.
     *
     * @throws InvalidParameterException
     *        If the format is not supported.
     *
     * @throws ErrorCollectionException
     *         In case of a failure during export.
     *
     */
    //---------------------------------------------------------------------------
    public void exportData( String format, String fileName, Properties constraints )
            throws MBeanException, InvalidParameterException, ErrorCollectionException {
    	// The outer try catches only the two store lookup exceptions; an MBeanException from fail
    	// in the inner catch passes straight out after the finally closes the manager.
    	try {
	        // Runs init so exportFormats, storeService, converter and the realm and domain names
	        // are set before use.
	        initImportExport();
	        checkImportExportDataFormat( format, exportFormats );
	    	
	        /*
	         * Since the Credential Mapper Provider does not define any exportable subTypes,
	         * constraints can only include "Set clear text password"
	         */
	    	boolean isClearPasswordExport = hasClearPasswordConstraint(constraints);
	    	//
	    	// Export the data from the store
	    	//
	        PersistenceManager pm = storeService.getPersistenceManager();
	        // Collects converted credential entries first and then resource map entries, and is
	        // handed to the file writer in that order.
	        ArrayList entries = new ArrayList();
	        Query query = null;
	        try {
	        	// Both queries share one JDOQL filter limiting results to this domain and realm,
	        	// with the two names placed inside single quotes.
	        	String queryStr = "this.domainName == '" + domainName + "' && this.realmName == '" + realmName + "'";
	        	// Query user credentials
	        	query = pm.newQuery(PasswordCredentialMap.class, queryStr);
	        	// Results are walked fully and converted before the query is closed, so nothing is
	        	// read from a closed result.
	        	Iterator credentials = ((Collection)query.execute()).iterator();
	        
	        	while (credentials.hasNext()) {
	        		PasswordCredentialMap pcm = (PasswordCredentialMap)credentials.next();
	        		// isClearPasswordExport tells the converter whether to write passwords in
	        		// cleartext.
	        		entries.add(converter.convert(pcm, isClearPasswordExport));
	        	}
	        	query.closeAll();
	        
	        	// Query resource maps
	        	query = pm.newQuery(ResourceMap.class, queryStr);
	        	Iterator resourceMaps = ((Collection)query.execute()).iterator();
	        
	        	while (resourceMaps.hasNext()) {
	        		ResourceMap rm = (ResourceMap)resourceMaps.next();
	        		entries.add(converter.convert(rm, isClearPasswordExport));
	        	}
	        }
	        catch (Exception ex) {
	        	// Any query or conversion failure ends the export before the file is written; the
	        	// finally block still releases the query and manager.
	        	fail(SecurityLogger.getDBMSUnableToQueryInformationLoggable(ex.getMessage()), ex);
	        }
	        finally {
	        	// Closes whatever query is current, which after a full run is the resource map
	        	// query.
	        	if (query != null) {
	        		query.closeAll();
	        	}
	        	pm.close();
	        }    
	        // Export the data to file
	        bootStrapService.exportCredentialMapperLDIFT( LOGGER, fileName, domainName, realmName, entries );
    	} catch (StoreNotFoundException e) {
    	      // Store lookup failures become MBeanException, with messages naming the store
    	      // service as missing or not yet initialised.
    	      fail(SecurityLogger.getServiceNotFoundLoggable("StoreService", e.getMessage()), e);
    	    } catch (StoreInitializationException e) {
    	      fail(SecurityLogger.getSecServiceNotYetInitLoggable("StoreService"), e);
    	    }


        return;
    }

    // ---------------------
    // Private helper methods
    // ---------------------

  private static final void fail(LoggableMessageSpi l, Exception ex) throws MBeanException {
    // Always throws, wrapping the cause with the logged message body; callers that must return a
    // value follow it with an unreachable return.
    throw new MBeanException(ex, l.getFormattedMessageBody());
  }

  private static final String printPassword(String pw) {
    return ((pw == null) || (pw.length() <= 0)) ? "<none>" : "<password>";
  }

  private boolean hasClearPasswordConstraint (Properties constraints) {
    // No constraints means the default, non-cleartext export.
    if(constraints == null || constraints.size() == 0) {
      return false;
    }
    String constraint = constraints.getProperty(PASSWORDS_CONSTRAINT);
    // The value is compared ignoring case, so passwords=CLEARTEXT also counts; other keys are
    // ignored.
    return (constraint != null && constraint.equalsIgnoreCase(CLEAR_PASSWORDS));
  }

  private final void debug(String method, String message) {
    // Also guards against calls made before init, when LOGGER is still null.
    if (LOGGER != null && LOGGER.isDebugEnabled()) {
      LOGGER.debug("DefaultCredentialMapperImpl." + method + ": " + message);
    }
  }    
  
  
  /**
   * Accepts only an exact, case-sensitive match with the first supported format; e.g. with
   * supported {"A","B"}, "A" passes but "B" throws.
   */
  private void checkImportExportDataFormat( String format, String[] supportedFormats ) 
		throws InvalidParameterException 
	{
      boolean found = false;
      // A null or empty format, or a null or empty supported list, leaves found false and so
      // throws.
      if(format != null && format.length() != 0) {
        if ((supportedFormats != null) && (supportedFormats.length != 0)){
          if (format.equals(supportedFormats[0])) {
            found = true;
          }
        }
      }
      if (!found) {
        throw new InvalidParameterException(SecurityLogger.getInvalidFormat(format));
      }
 }

}
