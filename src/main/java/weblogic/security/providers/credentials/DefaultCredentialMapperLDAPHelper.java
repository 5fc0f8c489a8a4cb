package weblogic.security.providers.credentials;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.security.store.data.PasswordCredentialMap;
import com.bea.common.security.store.data.PasswordCredentialMapId;
import com.bea.common.security.store.data.ResourceMap;
import com.bea.common.security.store.data.ResourceMapId;
import com.bea.common.store.service.StoreService;

import java.util.Collection;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;
import javax.resource.spi.security.PasswordCredential;

import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.utils.ApplicationVersionControl;
import weblogic.security.providers.utils.CollectionLister;
import weblogic.security.providers.utils.Utils;

/**
* Helper class to provide access to the default credential mapper
* LDAP persistent store.
*/
class DefaultCredentialMapperLDAPHelper {
  
  private String domain;
  private String realm;
  private StoreService storeService = null;
  private LegacyEncryptorSpi legacyEncryptor = null;

  /**
   * Cached on first use through classForName and shared by all instances. A concurrent first use
   * only loads the same class again.
   */
  static Class passwordCredentialMapClass;

  static Class resourceMapClass;

  
  /**
   * Must provide the credential mapper realm name     
   * @param realm
   */
  public DefaultCredentialMapperLDAPHelper(String realm, 
                                           ExtendedSecurityServices extSecService) {
    this.domain = extSecService.getLegacyConfig().getDomainName();
    this.realm = realm;
    storeService = Utils.getStoreService(extSecService);
    legacyEncryptor = Utils.getLegacyEncryptorSpi(extSecService);
  }
  
  
  /**
   * Returns the password credential mapped to a local user for a remote
   * resource, or null if there is none.
   * 
   * @param resourceId The id for this remote resource. A remote logical 
   * 					   name  for an application resource.
   * @param wlsUser The local, WebLogic Server user that authenticated for 
   *            access to the resource
   */
  public PasswordCredential getPasswordCredential(String resourceId, 
                                                  String wlsUser) 
                                                throws Exception {
    PasswordCredential credential = null;
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      ResourceMapId id = getResourceMapId(resourceId, wlsUser);
      ResourceMap resourceMap = (ResourceMap)id.getObject(pm);
      PasswordCredentialMap credentialMap = null;
      // A missing resource map, or one with no credential reference, yields null, the same as the
      // JDOObjectNotFoundException case.
      if (resourceMap != null) {
        credentialMap = resourceMap.getCredentialMapRef();
      }
      if (credentialMap == null) {
        return null;
      } else {
        // The stored password is decrypted here and may be null when none was stored.
        credential = new PasswordCredential(credentialMap.getPrincipalName(),
                                            getPassword(credentialMap));
      }
    } catch (JDOObjectNotFoundException e) {
        credential = null;
    } finally {
      // Runs on every path, including the early null return.
      pm.close();
    }
    
    return credential;
  }
  
  
  /**
   * List the remote user credentials for a specific, remote, application 
   * resource. A remote logical name.
   */
  public PasswordCredentialLister listResourceCredentials(String resourceId) {
    PersistenceManager pm = storeService.getPersistenceManager();
    Query query = null;
    try {
      query = 
        pm.newQuery((passwordCredentialMapClass == null) 
                    ? (passwordCredentialMapClass = 
                         classForName("com.bea.common.security.store.data.PasswordCredentialMap"))
                    : passwordCredentialMapClass,
                    "this.domainName == domain && this.realmName == realm" +
                    " && this.cn.startsWith(prefix)");
      query.declareParameters("String domain, String realm, String prefix");
      Collection result = 
        (Collection)query.execute(domain, realm, resourceId + ".");
      
      // Detached copies stay readable after the persistence manager is closed in the finally
      // block, so the lister can walk them.
      result = pm.detachCopyAll(result);
      
      return (new PasswordCredentialLister(result, 0));
    } finally {
      if (query != null) query.closeAll();
      pm.close(); 
    }
  }
  
  
  /**
   * Removes a password credential for a remote user and remote, application 
   * resource.
   */
  public void removeCredentialMap(String resourceId, String remoteUser) 
                                  throws Exception {
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      Transaction transaction = pm.currentTransaction();
      transaction.begin();
      try {
        // The cn is built from the remote user, not the local user.
        PasswordCredentialMapId credMapId = getCredMapId(resourceId, remoteUser);
        PasswordCredentialMap  credential = 
          (PasswordCredentialMap)credMapId.getObject(pm);
        pm.deletePersistent(credential);
      } catch (JDOObjectNotFoundException e) {
        // Not found is reported as NotFoundException and any other failure is wrapped in
        // Exception. Both roll back first, so commit is reached only after a successful delete.
        transaction.rollback();
        throw new NotFoundException(e);
      } catch (Throwable t) {
        transaction.rollback();
        throw new Exception(t);  
      }
      transaction.commit();
    } finally {
      pm.close();
    }
  }


 /**
  * Gets the password value credential for the remote user and resource name.
  */
  public String getCredentialMapPassword(String resourceId, String remoteUser) 
                                         throws Exception {
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
        PasswordCredentialMapId credMapId = getCredMapId(resourceId, remoteUser);
        PasswordCredentialMap credential = 
          (PasswordCredentialMap)credMapId.getObject(pm);
        return getPasswordString(credential);
    } catch (JDOObjectNotFoundException e) {
      throw new NotFoundException(e);
    } finally {
      pm.close();
    }
  }
  
  
  /**
   * Checks to see if the password credential already exists. If the password
   * credential exists then the old value is replaced with the new one. If no 
   * such password credential currently exists the a new password credential 
   * is created. 
   */
  public void setCredentialMap (String resourceId, String remoteUser, 
                                String password) throws Exception {
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = null;
    try {
      transaction = pm.currentTransaction();
      transaction.begin();
      PasswordCredentialMapId credMapId = getCredMapId(resourceId, remoteUser);
      PasswordCredentialMap  credential = null;
      try {
        // Absence is not an error here; it selects the create path.
        credential = (PasswordCredentialMap)credMapId.getObject(pm);
      } catch (JDOObjectNotFoundException e) {
        credential = null;              
      }
      // An existing entry keeps its principal name and resource name; only the password is
      // replaced.
      if (credential != null) {
        setPassword(credential, password);
      } else {
        // The password is passed as null and set just after through setPassword, so only the
        // encrypted form is stored.
        credential = new PasswordCredentialMap(domain, 
                                               realm, 
                                               credMapId.getCn(),
                                               remoteUser,
                                               null);
        credential.setResourceName(resourceId);
        setPassword(credential, password);
        pm.makePersistent(credential);
      }
      transaction.commit();
    } catch (Throwable t){
      transaction.rollback();
      throw new Exception(t);
    } finally {
      pm.close();
    }
  }
  

  /**
   * List all the local WebLogic users that have been granted access to the 
   * remote application resource. The remote application resource is uniquely
   * identified by a logical resource name. 
   */
  public UserMappingsLister listUserMappings(String resourceId) {
    PersistenceManager pm = storeService.getPersistenceManager();
    Query query = null;
    try {
      query = pm.newQuery((resourceMapClass == null)
                    ? (resourceMapClass = 
                         classForName("com.bea.common.security.store.data.ResourceMap"))
                    : resourceMapClass, 
                          "this.domainName == domain && this.realmName == realm" +
                          " && this.cn.startsWith(prefix)");
      query.declareParameters("String domain, String realm, String prefix");
      
      Collection result = 
        (Collection)query.execute(domain, realm, resourceId + ".");
      
      result = pm.detachCopyAll(result);
      
      return (new UserMappingsLister(result, 0));
    } finally {
      if (query != null) query.closeAll();
      pm.close();
    }
  }

  
  /**
   * List all the local WebLogic users that have been granted access to a
   * remote application resource. The set of resources is identified
   * by a resource id with wildcard pattern, which is matched against the cn.
   * 
   * @param resourceIdPattern Wildcard pattern in LDAP form; converted to a
   *                          JDO pattern before the query.
   * @param maxToReturn If greater than zero, the fetch size and the limit
   *                    passed to the lister.
   */
  public UserMappingsLister listUserMappings(String resourceIdPattern, 
                                             int maxToReturn) {
    PersistenceManager pm = storeService.getPersistenceManager();
    Query query = null;
    try {
      query = pm.newQuery((resourceMapClass == null)
                          ? (resourceMapClass = 
                               classForName("com.bea.common.security.store.data.ResourceMap"))
                          : resourceMapClass, 
                          "this.domainName == domain && this.realmName == realm" +
                          " && this.cn.matches(cnPattern)");
      query.declareParameters("String domain, String realm, String cnPattern");
  
      // Zero or a negative value leaves the fetch size at its default, and the lister receives
      // that same value.
      if (maxToReturn > 0) query.getFetchPlan().setFetchSize(maxToReturn);

      // The pattern arrives in LDAP wildcard form and must be converted before it is used with
      // matches().
      resourceIdPattern = Utils.convertLDAPPatternForJDO(resourceIdPattern);
                                  
      Collection result = (Collection)query.execute(domain, 
                                                    realm, 
                                                    resourceIdPattern);

      result = pm.detachCopyAll(result);
      
      return (new UserMappingsLister(result, maxToReturn));
    } finally {
      if (query != null) query.closeAll();
      pm.close();
    }
  }
  
  
  /**
   * Removes a user mapping for a local WebLogic user and remote application 
   * resource.         
   */
  public void removeResourceMap(String resourceId, 
                                String wlsUser) throws Exception {
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      Transaction transaction = pm.currentTransaction();
      transaction.begin();
      try {
        ResourceMapId id = getResourceMapId(resourceId, wlsUser);
        ResourceMap resourceMap = (ResourceMap)id.getObject(pm);
        pm.deletePersistent(resourceMap);
      } catch (JDOObjectNotFoundException e) {
        transaction.rollback();
        throw new NotFoundException(e);
      } catch (Throwable t) {
        transaction.rollback();
        throw new Exception(t);
      }
      transaction.commit();
    } finally {
      pm.close();
    }
  }
  
  
  /**
   * Checks to see if the user mapping for a local WebLogic user and remote 
   * application resource already exists. If the mapping exists then the old
   * value is replaced with the new one. If no such user mapping currently
   * exists then a new user mapping is created.
   */
  public void setResourceMap(String resourceId, 
                             String wlsUser, 
                             String remoteUser) throws Exception { 
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      Transaction transaction = pm.currentTransaction();
      transaction.begin();
      try {
        // The credential map for the remote user must already exist. Its
        // JDOObjectNotFoundException reaches the outer catch and becomes NotFoundException. A
        // missing resource map is caught just below, and a new one is created instead.
        PasswordCredentialMapId credMapId = getCredMapId(resourceId, remoteUser);
        PasswordCredentialMap credentialMap = 
                 (PasswordCredentialMap)credMapId.getObject(pm);
        ResourceMapId resMapId = getResourceMapId(resourceId, wlsUser);
        ResourceMap resourceMap = null;
        try {
          resourceMap = (ResourceMap)resMapId.getObject(pm);
        } catch (JDOObjectNotFoundException notFound) {
          resourceMap = null;
        }
                 
        if (resourceMap != null) {
          // Re-pointing an existing mapping replaces which remote user it uses for this resource.
          resourceMap.setCredentialMapRef(credentialMap);
        } else {
          resourceMap = new ResourceMap(domain, 
                                        realm, 
                                        resMapId.getCn(),
                                        wlsUser,
                                        credentialMap);
          // The resource id is stored apart from the cn so that version control can rewrite it.
          resourceMap.setResourceName(resourceId);
          pm.makePersistent(resourceMap);
        }      
      } catch (JDOObjectNotFoundException e) {
        transaction.rollback();
        throw new NotFoundException(e);
      } catch (Throwable t) {
        transaction.rollback();
        throw new Exception(t);
      }
      transaction.commit();
    } finally {
      pm.close();
    }
  }
  
  
  /**
   * Remove LDAP credentials associated with app 
   */
  public void applicationDeleted(String appName, LoggerSpi logger) 
                                 throws Exception {
    // Resource maps refer to credential maps, and they are removed before the credential maps.
    new ResourceMapAppVersionControl(domain, 
                                    realm, 
                                    storeService,
                                    logger).applicationDelete(appName);
    new CredentialMapAppVersionControl(domain, 
                                      realm, 
                                      storeService,
                                      logger).applicationDelete(appName);
  }
  
  
  /**
  * Copies the credentials of one application to another application.
  */
public void applicationCopy(String sourceAppName, String destAppName, 
                              LoggerSpi logger) 
                                          throws Exception {
  // Credential maps are copied before the resource maps that refer to them.
  new CredentialMapAppVersionControl(domain, 
                                    realm, 
                                    storeService,
                                    logger).applicationCopy(sourceAppName, 
                                                            destAppName);
  new ResourceMapAppVersionControl(domain, 
                                    realm, 
                                    storeService,
                                    logger).applicationCopy(sourceAppName, 
                                                            destAppName);
  }
  

  /**
   * Returns the cn LDAP attribute value used for the LDAP cn attribute that
   * must be unique within a realm.
   * 
   * @param resourceId The remote application resource id.
   * @param userName   local, WebLogic user name or remote user name, depending
   *                   on the context.
   */
  private final String getCN(String resourceId, String userName) {
    // The cn is resourceId + "." + userName, e.g. "jdbc/ds" and "scott" give "jdbc/ds.scott". The
    // same form is used for resource maps (local user) and credential maps (remote user), and
    // getCNResourceId splits it again.
    return new StringBuffer().append(resourceId).append(".").append(userName).toString();
  }

  /**
   * Reverses the getCN() operation. It returns the resourceId portion of
   * the cn. Must take into account the userName.
   * 
   * @param cn LDAP CN attribute value, must be a resource Id.
   * @param userName Local WebLogic user or remote user as appropriate.
   */
  private final String getCNResourceId(String cn, String userName) {
    int separatorIndex = cn.length() - userName.length() - 1;

    // Rejects a cn that is too short, lacks the '.' just before the user name, or ends with
    // another name. For example, cn "jdbc/ds.scott" with user "scott": 13 - 5 - 1 = 7, the '.' is
    // at index 7, and "jdbc/ds" is returned.
    if ((separatorIndex < 0) ||
        (cn.charAt(separatorIndex) != '.') ||
        (!cn.endsWith(userName))) {
      throw new IllegalArgumentException("Unexpected cn format, or invalid " +
                                         "userName parameter");
    } else {
      return cn.substring(0, separatorIndex);
    }
  }

  /**
  * Returns a ResourceMapId for the specified resourceId and user name parms.
  * 
  * @param resourceId
  * @param wlsUser
  */
  private ResourceMapId getResourceMapId(String resourceId, 
                                         String wlsUser) {
    return (new ResourceMapId(domain, realm, getCN(resourceId, wlsUser)));
  }

  /**
  * Returns a PasswordCredentialMapId for the specified resourceId and user 
  * name parms.  
  * @param resourceId
  * @param remoteUser
  */
  private PasswordCredentialMapId getCredMapId(String resourceId, 
                                              String remoteUser) {
    return (new PasswordCredentialMapId(domain,
                                        realm, 
                                        getCN(resourceId, remoteUser)));
  }
  
  

  /**
   * Get the decrypted credential mapper password for a PasswordCredentialMap
   * object. 
   * 
   * @param credential PasswordCredentialMap object.
   * @return The Password as a char[] array, or null if none is set.
   */
  private char[] getPassword(PasswordCredentialMap credential) 
                            throws BadPaddingException, IllegalBlockSizeException {
    char[] pwd = null;
    String password = credential.getPrincipalPassword();
      // No stored password gives null instead of calling the decryptor.
      if (password != null) {
          pwd = legacyEncryptor.decryptChar(password);
      }
    return pwd;
  }
  
  
  /**
   * Get the decrypted credential mapper password for a PasswordCredentialMap
   * object. 
   * 
   * @param credential PasswordCredentialMap object, may be null.
   * @return The Password as a String, or null.
   */
  private String getPasswordString(PasswordCredentialMap credential) 
                                   throws BadPaddingException, 
                                   IllegalBlockSizeException {
    // A null credential gives null rather than an exception.
    if (credential == null) return null;
    char[] pwd = getPassword(credential);
    return pwd == null ? null : new String(pwd);
  }
  

  /**
   * Set an encrypted password inside a Credential Map object.
   * 
   * @param credential PasswordCredentialMap object.
   * @param password   Password as a String object.
   */
  private void setPassword(PasswordCredentialMap credential, String password) 
                           throws BadPaddingException, IllegalBlockSizeException {
    String encPd = null;
    // A null password is stored as null and is never encrypted.
    if (password != null) {
      encPd = legacyEncryptor.encryptString(password);
    }
    credential.setPrincipalPassword(encPd);
  }
  

  /**
   * Lister implementation for the user mappings lister. 
   */
  public class UserMappingsLister extends CollectionLister {
    
    /**
     * Iterates over a JDO Collection result of ResourceMap objects.
     * 
     * @param c JDO result for ResourceMap objects.
     * @param maxToReturn See comments for CollectionLister on this. 
     */
    public UserMappingsLister(Collection c, int maxToReturn) {
      super(c, maxToReturn);
    }
      
    
    public String getPrincipalName() {
      ResourceMap resMap = (ResourceMap)this.getCurrent();
      return resMap != null ? resMap.getPrincipalName() : null;
    }

    public String getRemotePrincipalName() {
      ResourceMap resMap = 
        (ResourceMap)this.getCurrent();
      PasswordCredentialMap credential = 
        resMap != null ? resMap.getCredentialMapRef() : null;
      
      // Null either when there is no current element or when the mapping has no credential
      // reference.
      return credential != null ? credential.getPrincipalName() : null;
    }

    public String getResourceID() {
      ResourceMap resMap = (ResourceMap)this.getCurrent();
      // The cn is split using the local user name stored in the map. A cn not ending in "." plus
      // that name makes getCNResourceId throw IllegalArgumentException.
      if (resMap == null) return null;
      return getCNResourceId(
               resMap.getCn(), resMap.getPrincipalName());
    }
  }
  
  
  /**
   * Lister implementation for the resource credentials lister. 
   */
  public class PasswordCredentialLister extends CollectionLister {
    
    /**
     * Iterates over a JDO Collection result of PasswordCredentialMap objects.
     * 
     * @param c JDO result for PasswordCredentialMap objects.
     * @param maxToReturn See comments for CollectionLister on this. 
     */
    public PasswordCredentialLister(Collection c, int maxToReturn) {
      super(c, maxToReturn);
    }
      
    
    public String getRemoteUser() {
      PasswordCredentialMap credential = 
        (PasswordCredentialMap)this.getCurrent();
      
      return credential != null ? credential.getPrincipalName() : null;
    }

    public String getRemotePassword() throws Exception {
      // Decrypts the current entry's password. Null if there is no current entry or no stored
      // password.
      return getPasswordString((PasswordCredentialMap)this.getCurrent());
    }
  }
  
  
  /**
   * Implementation for providing code to perform a copy during application 
   * versionControl as required.
   */
  private class CredentialMapAppVersionControl extends ApplicationVersionControl {
    CredentialMapAppVersionControl(String domain, 
        String realm, 
        StoreService storeService,
        LoggerSpi logger) {
      super(domain, 
          realm, 
          storeService, 
          (passwordCredentialMapClass == null) 
            ? (passwordCredentialMapClass = 
              classForName("com.bea.common.security.store.data.PasswordCredentialMap")) 
            : passwordCredentialMapClass,
          logger);
    }

    @Override
    public Object businessObjectModify(Object object, String sourceName,
                                      String destName) {
      PasswordCredentialMap pcm = (PasswordCredentialMap) object;
      // Copies are marked as created by deployment, and the cn, resource name and application name
      // are moved to the destination application.
      pcm.setWlsCreatorInfo("deploy");
      pcm.setCn(getUpdatedValue(pcm.getCn(), sourceName, destName));
      pcm.setResourceName(getUpdatedValue(pcm.getResourceName(), sourceName, destName));
      pcm.setApplicationName(destName);
      return object;
    }
  }

  
  /**
   * Implementation for providing code to perform a copy during application 
   * versionControl as required.
   */
  private class ResourceMapAppVersionControl extends ApplicationVersionControl {
    ResourceMapAppVersionControl(String domain, 
        String realm, 
        StoreService storeService,
        LoggerSpi logger) {
      super(domain, 
          realm, 
          storeService, 
          (resourceMapClass == null) 
            ? (resourceMapClass = 
              classForName("com.bea.common.security.store.data.ResourceMap")) 
            : resourceMapClass,
          logger);
    }

    @Override
    public Object businessObjectModify(Object object, String sourceName,
                                      String destName) {
      
      ResourceMap rm = (ResourceMap)object;
      rm.setWlsCreatorInfo("deploy");

      rm.setCn(getUpdatedValue(rm.getCn(), sourceName, destName));
      rm.setResourceName(getUpdatedValue(rm.getResourceName(), sourceName, destName));
      rm.setApplicationName(destName);
      // The referenced credential map is renamed with the same source and destination names, so
      // its cn and resource name move to the copied application along with the resource map. A
      // resource map with no credential reference is copied without one.
      PasswordCredentialMap credentialMap = rm.getCredentialMapRef();
      if (credentialMap != null) {
        credentialMap.setWlsCreatorInfo("deploy");
        credentialMap.setCn(getUpdatedValue(credentialMap.getCn(), sourceName, destName));
        credentialMap.setResourceName(getUpdatedValue(credentialMap.getResourceName(), sourceName, destName));
        credentialMap.setApplicationName(destName);
      }
      return object;
    }
  }
  /**
   * Loads the named class with the caller's class loader.
   */
  private static Class classForName(String className) {
    try {   
      return 
        Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing store class is raised as an unchecked error with the original cause, so the
      // query and version-control code needn't declare a checked exception.
      throw (java.lang.NoClassDefFoundError)
        new java.lang.NoClassDefFoundError().initCause(e);
    }
  }
}
