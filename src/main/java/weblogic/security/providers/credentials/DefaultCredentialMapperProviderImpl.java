package weblogic.security.providers.credentials;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.SecurityLogger;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;

import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBean;
import weblogic.security.providers.utils.SecurityHelper;
import weblogic.security.providers.utils.Utils;
import weblogic.security.service.ContextHandler;
import weblogic.security.spi.ApplicationRemovalException;
import weblogic.security.spi.ApplicationVersionCreationException;
import weblogic.security.spi.ApplicationVersionRemovalException;
import weblogic.security.spi.CredentialMapperV2;
import weblogic.security.spi.CredentialProviderV2;
import weblogic.security.spi.Resource;
import weblogic.security.spi.SecurityServices;
import weblogic.security.spi.VersionableApplicationProvider;
import weblogic.security.spi.WLSUser;

/**
 * The default credential mapper (CredentialProvider) uses the resource name
 * and the username (user guid) that initiates the service call to look up 
 * the credential information for the user including the target user name
 * and user password. The database information is stored in the LDAP server.
 * The credential is returned in the javax.resource.spi.security.PasswordCredential
 * object.
 *
 */


public final class DefaultCredentialMapperProviderImpl implements CredentialProviderV2,
                CredentialMapperV2, VersionableApplicationProvider{

  /**
   * Read once when the class loads, so setting the property later has no effect until restart.
   * When true, every lookup logs the full context handler at debug level.
   */
  private static final boolean DUMP_CTX = Boolean.getBoolean(
                    "weblogic.security.DumpContextHandler");
  /**
   * Set only in initialize(). Every other method dereferences it, so no method may run before
   * initialize().
   */
  private LoggerSpi LOGGER = null;
  private DefaultCredentialMapperLDAPHelper ldhelper;
  private ProviderMBean mbean;


  public void initialize(ProviderMBean mapperCriteriaBean, SecurityServices securityServices) {

    RealmMBean   realm = mapperCriteriaBean.getRealm();
    String         rn = realm.getName();
    String         dn;

    ExtendedSecurityServices xss = (ExtendedSecurityServices)securityServices;

    LOGGER = xss.getLogger("com.bea.common.security.service.CredentialMappingService");

    BootStrapService bss = Utils.getBootStrapService(xss);
    StoreService store = Utils.getStoreService(xss);
    LegacyEncryptorSpi enc = Utils.getLegacyEncryptorSpi(xss);

    this.mbean = mapperCriteriaBean;
    // Registered here against this mbean and cleared in shutdown(), so the mbean is stored to find
    // the same key again.
    SecurityHelper.setExtendedSecurityServices(mapperCriteriaBean, xss);

    dn = xss.getLegacyConfig().getDomainName();

    if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Default CredentialMapper initialize(): realm " + rn
              + ", domain " + dn );
    }

    // The converter carries the domain and realm names, so loaded template entries are bound to
    // this realm.
    DefaultCredentialMapperEntryConverter ec = new DefaultCredentialMapperEntryConverter(dn, rn, LOGGER, enc);

    //Load the credential mapper template into the store.
    bss.loadLDIFCredentialMapperTemplate(LOGGER, store, ec, dn, realm);

    // Built last, after the template has been loaded into the store.
    ldhelper = new DefaultCredentialMapperLDAPHelper(rn, xss);
  }

  /**
   * Provide a description of this provider.
   *
   * @return A short description of the provider
   */
  public String getDescription() {
    return "Default Credential Mapper Implementation, Version 1.0";
  }

  /**
   * Shut the provider down.
   */
  public void shutdown() {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("shut down "+this.getClass().getName() + ".");
    }
    SecurityHelper.setExtendedSecurityServices(mbean, null);
  }

  /**
   * Provide access to the credential provider.
   *
   * @return The credential provider
   */
  public CredentialMapperV2 getCredentialProvider() {
    // This provider serves as its own mapper.
    return this;
  }

  // Credential Provider Implementation //////////////////////////////////////////////////////////////

  /**
   * The method returns an array of <code>PasswordCredential</code> if available.
   * The current implementation looks up a LDAP database using resource and principal
   * Subjects names.
   *
   * @param requestor - the service requester Subject.
   * @param initiator - the service request initiator Subject.  By searching for class
   *                    WLSUser in the Subject object, it will get the list of all the
   *                    users that make up this Subject, including the end user.
   * @param resource - The target resource for the request.
   * @param handler - The context handler, to communicate additional context between
   *             WebLogic Server and the specific credential provider.
   * @param credType - The type of credential needed for authentication to the resource.
   *                   Currently weblogic.UserPassword is supported.  It means that
   *                   the PasswordCredential is needed.  
   * @return Object[] - The array contains credentials subclassing from java.lang.Object
   *                    javax.resource.spi.security.PasswordCredential is an example.
   */
  public Object[] getCredentials(Subject requestor, Subject initiator,
                                Resource resource, ContextHandler handler,
                                String credType) {

      debug("getCredentials", "requestor=" + (requestor!=null? displaySubject(requestor):"null") +
                ", initiator=" + (initiator!=null? displaySubject(initiator):"null") +
                ", resource=" + resource + ", credType=" + credType);

      // dump the context handler if one was passed in (useful for debugging)
      if (DUMP_CTX) {
          logContextHandler("DefaultCredentialMapperProviderImpl", LOGGER,
              handler);
      }

      // Only "weblogic.UserPassword" is served. Any other type, including null, returns null, not
      // an empty array.
      if (!"weblogic.UserPassword".equals(credType)) {
          debug("getCredentials", "not supported credential type "+credType);
          return null;
      }

      Object[] rC = null;
      ArrayList alC = new ArrayList();
      PasswordCredential pwc = null;
      // The resource's string form is the lookup key. Both resource and initiator must be non-null
      // here; the null checks above only shape the debug text.
      String resourceName = resource.toString();

      // One lookup per WLSUser principal of the initiator. Principals with no mapping are skipped,
      // so three users with two mappings yield an array of two, and no matches yield an empty
      // array rather than null.
      for (Iterator users = initiator.getPrincipals(WLSUser.class).iterator();
           users.hasNext();) {
          String username = ((Principal)users.next()).getName();
          pwc = getPasswordCredential(requestor, username, resourceName);
          if (pwc != null) {
              alC.add(pwc);
          }
      }

      rC = alC.toArray();
      debug("getCredentials", "returned " + rC.length + " credentials");

      return(rC);
  }


  /**
   * The method returns an instance of <code>PasswordCredential</code> if available.
   * The current implementation looks up a LDAP database using resource and principal
   * Subjects names.
   *
   * @param requestor - the service requester Subject
   * @param initiator - the name of service request initiator
   * @param resource - The target resource for the request.
   * @param handler - The context handler, to communicate additional context between
   *             WebLogic Server and the specific credential provider.
   * @param credType - The type of credential needed for authentication to the resource.
   *                   Currently weblogic.UserPassword is supported.  It means that
   *                   the PasswordCredential is needed.  
   * @return Object - it casts to javax.resource.spi.security.PasswordCredential
   */
  public Object getCredential(Subject requestor, String initiator,
                              Resource resource, ContextHandler handler,
                              String credType) {
      debug("getCredential", "requestor=" + (requestor!=null? displaySubject(requestor):"null") +
                ", initiator=" + initiator + ", resource=" + resource + ", credType=" + credType);

      // dump the context handler if one was passed in (useful for debugging)
      if (DUMP_CTX) {
          logContextHandler("DefaultCredentialMapperProviderImpl", LOGGER,
              handler);
      }

      if (!"weblogic.UserPassword".equals(credType)) {
          debug("getCredential", "not supported credential type "+credType);
          return null;
      }

      return(getPasswordCredential(requestor, initiator, resource.toString()));
  }


  /**
   * Returns null both when no mapping exists and when the lookup throws. The exception is logged,
   * not propagated, so callers cannot tell the two cases apart.
   */
  private PasswordCredential getPasswordCredential(Subject requestor, String initiator,
                                       String resourceName) {
      PasswordCredential pwc = null;

      // get the password credential from the credential map
      try {
          pwc = ldhelper.getPasswordCredential(resourceName, initiator);
      }
      catch (Exception ex) {
          // displaySubject throws AssertionError for a null requestor, so a failed lookup with no
          // requestor escapes as an Error instead of being logged.
          SecurityLogger.logDefaultCredentialMapperGetCredentialsFailure(
                        LOGGER, displaySubject(requestor), initiator, resourceName, ex);
      }

      if (LOGGER.isDebugEnabled()) {
        String msg;
        if (pwc == null) {
          msg = "cannot find credential for "+initiator;
        }
        else {
          msg = "found credential for "+initiator+" mapped to "+pwc.getUserName();
        }

        debug("getPasswordCredential", msg);
      }

      return(pwc);
  }
  
  /**
   * Adds the class and method name to the message. Callers still build the message string even
   * when debug is off.
   */
  private final void debug(String method, String s) {
      if (LOGGER.isDebugEnabled()) {
          LOGGER.debug("DefaultCredentialMapperProviderImpl." + method + ": "
              + s);
      }
  }

/****************************************************************************/
/* version support                                                          */
/****************************************************************************/

      public void createApplicationVersion(String appIdentifier, String sourceAppIdentifier) throws ApplicationVersionCreationException {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Default CredentialMapper createApplicationVersion(): "+appIdentifier+" with source "+ sourceAppIdentifier);
        }

        // A null source means there is nothing to copy, and the new version starts without copied
        // mappings.
        if (sourceAppIdentifier == null) return;

        try {
            // Argument order is source first, then the new version.
            ldhelper.applicationCopy(sourceAppIdentifier, appIdentifier, LOGGER);
        } catch (Exception exc) {
           throw new ApplicationVersionCreationException(SecurityLogger.getAppVersionCreateCredMapError(appIdentifier), exc);
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Default CredentialMapper createApplicationVersion(): successfully completed");
        }
      }


  /**
   * Same removal call as deleteApplication; only the exception type differs.
   */
  public void deleteApplicationVersion(String appIdentifier)
                 throws ApplicationVersionRemovalException {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Default CredentialMapper deleteApplicationVersion(): with application name of "+appIdentifier);
        }
        try {
            ldhelper.applicationDeleted(appIdentifier, LOGGER);
        } catch (Exception exc) {
           throw new ApplicationVersionRemovalException(SecurityLogger.getCredMapRemovalError(), exc);
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Default CredentialMapper deleteApplicationVersion(): successfully completed");
        }
  }

  public void deleteApplication(String appName)
                 throws ApplicationRemovalException {
  
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Default CredentialMapper deleteApplication(): with application name of "+appName);
        }

        try {
            ldhelper.applicationDeleted(appName, LOGGER);
        } catch (Exception exc) {
           throw new ApplicationRemovalException(SecurityLogger.getCredMapRemovalError(), exc);
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Default CredentialMapper deleteApplication(): successfully completed");
        }
  }

  private void logContextHandler(String identifier, LoggerSpi log,
      ContextHandler handler) {

      // With no logger, nothing is written.
      if (log == null) return;

      String elements[];
      
      if (handler == null) {
          if (log.isDebugEnabled())
              log.debug("ContextHandler for " + identifier + "is null.");
          return;
      }

      if (log.isDebugEnabled()) {
          elements = handler.getNames();

          log.debug("Logging ContextHandler for " + identifier);
          for ( int i=0; i < elements.length; i++) {
              // Assumes every listed name has a non-null value, since toString() is called on each
              // one.
              log.debug("\t" + elements[i] + "=" +handler.getValue(elements[i]).toString() );
          }
      }
  }


  /**
   * A null subject raises AssertionError, not NullPointerException. Output is "Subject: <count>"
   * followed by one line per principal with its class and quoted name; a null name prints as empty
   * quotes.
   */
  public static String displaySubject(Subject subject)
  {
      if (subject == null) {
          throw new java.lang.AssertionError(SecurityLogger.getIllegalNullSubject());
      }

      StringBuffer buf = new StringBuffer("Subject: ");

      Set sl = subject.getPrincipals();
      buf.append(sl.size());
      buf.append("\n");

      Object[] al =  sl.toArray();

      for (int i=0; i < al.length; i++) {
          Principal p = (Principal) al[i];
          buf.append("\tPrincipal = ");
          buf.append(p.getClass());
          buf.append("(\"");
          String userName = p.getName();
          if (userName != null) {
              buf.append(userName);
          }
          
          buf.append("\")\n");
      }

      return buf.toString();
  }
}
