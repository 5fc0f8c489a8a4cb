/*
 * Maps an X.509 client certificate to a user name by searching an LDAP directory through a pool of
 * bound connections. The constructor copies the asserter configuration into fields and an
 * LDAPServerInfo, then initialize obtains the logger, prepares the SSL socket factory shared by
 * all instances and builds the pool, whose LDAPFactory opens, binds and optionally caches each
 * connection. assertIdentity builds a filter from the certificate, searches below a base DN
 * derived from the certificate mapping, optionally compares stored certificates with the presented
 * one, and reads the user name attribute, handing any borrowed connection back in a finally block.
 * A bean update listener rebuilds the pool when the credential changes, and close releases it.
 */
package weblogic.security.providers.authentication;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.ProvidersLogger;
import com.bea.common.security.SecurityLogger;
import com.bea.common.security.service.LDAPSSLSocketFactoryLookupService;
import com.bea.common.security.utils.LDAPServerInfo;

import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPAttributeSet;
import netscape.ldap.LDAPCache;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPEntry;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPSearchResults;
import netscape.ldap.LDAPSocketFactory;
import netscape.ldap.util.RDN;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.BeanUpdateRejectedException;
import weblogic.security.spi.IdentityAssertionException;
import weblogic.security.utils.Factory;
import weblogic.security.utils.Pool;

/**
 * Implementation of an LDAP delegate class to perform some operations
 * against the underlying LDAP store.
 */
public final class LDAPIdnAstnDelegate
{
    /**
     * Stays null until initialize runs, which is why LDAPFactory checks it for null before most of
     * its debug calls.
     */
    private LoggerSpi log;
    /**
     * Protocol version passed to every bind in LDAPFactory.newInstance.
     */
    private static final int LDAP_VERSION = 2;

    /**
     * Capacity handed to each Pool, both at initialize and when a credential change rebuilds the
     * pool.
     */
    private static final int POOL_SIZE = 6;

    //
    // LDAP specific properties for accessing the LDAP server
    //
    private LDAPServerInfo serverInfo;

    /**
     * Filter entries of the form type=value; createSearchFilter turns each one into one clause of
     * the AND filter.
     */
    private String[] userFilterAttrs;
    private String unameAttr;
    /**
     * When null, assertIdentity skips the certificate comparison and accepts the first matching
     * entry on the filter alone.
     */
    private String certAttr;
    private String certMapping;

    /**
     * Replaced whenever the credential changes and set to null by close.
     */
    private Pool connPool;
    /**
     * Static, so it is created by the first delegate to run initialize and reused by every later
     * one, keeping that first delegate's lookup service.
     */
    private static LDAPSocketFactory idnAstnSocketFactory = null;


    /**
     * Construct a new authentication delegate.
     */
    public LDAPIdnAstnDelegate(LDAPX509IdentityAsserterMBean provMBean)
    {
            // Configuration must be copied before initialize, because the pool's factory reads
            // serverInfo when it opens connections.
            setCertAttr(provMBean.getCertificateAttribute());
            setCertMapping(provMBean.getCertificateMapping());
            setUnameAttr(provMBean.getUsernameAttribute());
            setUserFilterAttrs(provMBean.getUserFilterAttributes());

            //
            // LDAP specific properties for accessing the LDAP server
            //
            setServerInfo(new LDAPServerInfo(
                                      false,
                                      provMBean.getHost(),
                                      provMBean.getPort(),
                                      provMBean.isSSLEnabled(),
                                      provMBean.getPrincipal(),
                                      provMBean.getCredential(),
                                      provMBean.isCacheEnabled(),
                                      provMBean.getCacheSize(),
                                      provMBean.getCacheTTL(),
                                      provMBean.getConnectionRetryLimit()));
            // Also assigns log, so the debug check below must come after this call.
            initialize(provMBean);

            // Registered last, once connPool exists, because a credential update closes and
            // replaces the current pool.
            provMBean.addBeanUpdateListener(createBeanUpdateListener());

            if (log.isDebugEnabled())
                log.debug("Created LDAPIdnAstnDelegate = " + this);
    }

    private BeanUpdateListener createBeanUpdateListener() {
        return new BeanUpdateListener() {
                    public void prepareUpdate(BeanUpdateEvent event) throws BeanUpdateRejectedException {
                    }

                    public void activateUpdate(BeanUpdateEvent event) {
                        // Only credential properties are acted on; host, port, cache and filter
                        // settings keep the values read at construction.
                        if (event.getSourceBean() instanceof LDAPX509IdentityAsserterMBean) {
                            BeanUpdateEvent.PropertyUpdate[] propertyUpdates = event.getUpdateList();
                            for(int i=0; i<propertyUpdates.length; i++) {
                                if (LDAPIdnAstnDelegate.this.log.isDebugEnabled()) {
                                LDAPIdnAstnDelegate.this.log.debug("\n\tChanged attributes: " +
                                                                  propertyUpdates[i].getPropertyName() +
                                                       "\n\tisDynamic:" + propertyUpdates[i].isDynamic());
                                }
                                // Both the encrypted and the plain property name are matched
                                // case-insensitively, so either kind of update reloads the
                                // credential.
                                if (propertyUpdates[i].getPropertyName().equalsIgnoreCase("CredentialEncrypted")
                              || propertyUpdates[i].getPropertyName().equalsIgnoreCase("Credential"))  {
                                    // The new credential is stored first so that connections made
                                    // by the new pool below bind with it.
                                    LDAPIdnAstnDelegate.this.serverInfo.setCredential(((LDAPX509IdentityAsserterMBean)event.getSourceBean()).getCredential());
                                    if (LDAPIdnAstnDelegate.this.log.isDebugEnabled()) {
                                        LDAPIdnAstnDelegate.this.log.debug("Credential was changed, conneciton pool will be re-constructed then.");
                                    }

                                    //set connPool with the new Credential
                                    LDAPIdnAstnDelegate.this.connPool.close();
                                    // A fresh pool is needed because existing pooled connections
                                    // stay bound with the old credential.
                                    LDAPIdnAstnDelegate.this.connPool = new Pool(new LDAPFactory(), POOL_SIZE);
                                }
                            }
                        }
                    }

                    public void rollbackUpdate(BeanUpdateEvent event) {
                    }
            };
    }

    /**
     * Sets log and connPool; the constructor calls it once, after serverInfo is set.
     */
    private synchronized void initialize(LDAPX509IdentityAsserterMBean provMBean) {
        AuthenticationSecurityHelper securityHelper = AuthenticationSecurityHelper.getInstance(provMBean);
        log = securityHelper.getIAServiceLogger();

        // The null check makes the shared factory a one-time setup rather than one per delegate.
        if (idnAstnSocketFactory == null) {
            LDAPSSLSocketFactoryLookupService sslSocketFactoryLookupService = securityHelper.getLDAPSSLSocketFactoryLookupService();
            idnAstnSocketFactory = new IdnAstnLDAPSocketFactory(sslSocketFactoryLookupService);
        }

        connPool = new Pool( new LDAPFactory(), POOL_SIZE );
        if( log.isDebugEnabled() )
            log.debug( "Created LDAP Connection Pool" );
    }

    /**
     * Close this LDAPDelegate and free up all associated resources.
     */
    void close() {
        if (log.isDebugEnabled())
            log.debug("LDAPIdnAstnDelegate: closing LDAP connection pool.");

        // connPool is cleared afterwards, so close must be the last call made on this delegate.
        connPool.close();
        connPool = null;
    }

    /**
     * Assert an identity represented by a token of the source
     * authentication provider.
     * @param token       the token representing the identity to be asserted.
     * @return String The user name from the matching entry in the directory.
     * @exception IdentityAssertionException Failed to successfully assert the
     *                                       identity represented by the token.
     */
    public String assertIdentity(Object token)
            throws IdentityAssertionException
    {
        // Stays null when the search finds no entry or the name attribute has no values, so
        // callers can receive null instead of an exception.
        String userName = null;
        LDAPConnection conn = null;

        /*
         * Verify input of X509Certificate[]
         */
        if( !(token instanceof X509Certificate[]) ) {
            // Names the actual type in the debug log and the exception message, or the text null
            // for a null token.
            String cls = (token == null ? "null" : token.getClass().getName());
            if( log.isDebugEnabled() )
                log.debug("LDAP X509 identity asserter: expecting an array of X509Certificate, got :" + cls);
            throw new IdentityAssertionException(
                ProvidersLogger.getLDAPX509IATokenNotCorrect(cls));
        }
        X509Certificate[] certs = (X509Certificate[])token;
        // Only the first certificate of the array is mapped and compared; the rest are ignored.
        X509Certificate cert = certs[0];

        boolean foundCertificate = false;

        // The mapper derives the search base DN from the configured mapping and this certificate.
        CertificateMapperImpl mapper = new CertificateMapperImpl(getCertMapping(), cert);
        if(log.isDebugEnabled())
            log.debug("Mapping DN:" + mapper.getUserBaseDN());
        //
        // Create the search filter
        //
        String filter = createSearchFilter(cert, getUserFilterAttrs());

        //
        // Specify which attributes to return.
        //

        String ldapAttributes[] = {"*"};

        /*
         * Search
         */
        try {
            // Borrowed inside the try so that the finally block returns it; if borrowing fails,
            // conn stays null and returnConnection does nothing.
            conn = getConnection();

           if ( log.isDebugEnabled() )
                log.debug("search(\"" + mapper.getUserBaseDN() + "\", \"" +
                          filter + "\", " + ldapAttributes + ")");

            // Subtree search from the mapped base DN; the attribute list {"*"} with attrsOnly
            // false returns all user attributes with their values, including the certificate and
            // name attributes read below.
            LDAPSearchResults searchResults = conn.search(
                          mapper.getUserBaseDN(),
                          LDAPConnection.SCOPE_SUB,
                          filter,
                          ldapAttributes,
                          false);

            /*
             * Return the first entry that matches the search filter.
             */
            if (searchResults.hasMoreElements()) {
                // Only the first result is used even if the filter matches several entries.
                LDAPEntry findEntry = searchResults.next();
                if (log.isDebugEnabled())
                    log.debug("User DN = " + findEntry.getDN());

                LDAPAttributeSet findAttrs = findEntry.getAttributeSet();
                Enumeration enumVals = null;

                /*
                 * Check if user has any certificates in the directory.
                 */
                if( getCertAttr() != null ) {
                    // A configured certificate attribute that is missing from the entry fails the
                    // assertion rather than falling back to the filter match.
                    LDAPAttribute ldapCertAttr = findAttrs.getAttribute(getCertAttr());

                    if( ldapCertAttr == null ) {
                        if( log.isDebugEnabled() )
                            log.debug("No certificate found in the directory");
                        throw new IdentityAssertionException(
                            SecurityLogger.getNoCertificatesinDLAPDirectory());
                    }
                    /*
                     * Check if user has matching certificates in the directory.
                     */
                    enumVals = ldapCertAttr.getByteValues();
                    // Each stored value is handed with the presented certificate to
                    // CertificateValidatorImpl.validate; the first true result stops the loop.
                    while (enumVals.hasMoreElements()) {
                        byte [] bytes = (byte [])enumVals.nextElement();

                        if( CertificateValidatorImpl.validate(cert, bytes) ) {
                            if( log.isDebugEnabled() )
                                log.debug("Found matching certificate");
                            foundCertificate = true;
                            break;
                        }
                    }

                    if( !foundCertificate ) {
                        if( log.isDebugEnabled() )
                            log.debug("No matching certificate found in the directory");
                        throw new IdentityAssertionException(
                            SecurityLogger.getNoMatchingCertificatesinDLAPDirectory());
                    }
                }

                // The user name is the first string value of the configured name attribute;
                // further values are ignored.
                LDAPAttribute ldapUnameAttr = findAttrs.getAttribute(getUnameAttr());
                enumVals = ldapUnameAttr.getStringValues();

                if (enumVals.hasMoreElements()) {
                    userName = (String) enumVals.nextElement();
                }
            }
        }
        catch (IdentityAssertionException iae) {
            // Rethrown unchanged so its specific message is not replaced by the generic wrapping
            // below.
            throw iae;
        }
        catch (Exception e) {
            // LDAP failures and the runtime exception from getConnection become
            // IdentityAssertionException, keeping only the message text.
            throw new IdentityAssertionException(e.getMessage());
        }
        finally {
            if (log.isDebugEnabled())
                log.debug("Returning LDAP connection to pool");

            // Runs on success and on every failure path, so a borrowed connection is not held
            // after the call.
            returnConnection(conn);
        }
        return userName;
    }

    /**
     * Set LDAP properties for accessing the LDAP server.
     */
    public void setServerInfo(LDAPServerInfo serverInfo)
    {
        this.serverInfo = serverInfo;
    }

    /**
     * Get LDAP properties for accessing the LDAP server.
     */
    public LDAPServerInfo getServerInfo()
    {
        return this.serverInfo;
    }

    /**
     * Set user filter attributes.
     * @param userFilterAttrs  User filter attributes used in searches
     */
    public void setUserFilterAttrs(String[] userFilterAttrs)
    {
        this.userFilterAttrs = userFilterAttrs;
    }

    /**
     * Get user filter attributes.
     * @return String[] User filter attributes used in searches
     */
    public String[] getUserFilterAttrs()
    {
        return userFilterAttrs;
    }

    /**
     * Set user name attribute.
     * @param unameAttr  user name attribute
     */
    public void setUnameAttr(String unameAttr)
    {
        this.unameAttr = unameAttr;
    }

    /**
     * Get user name attribute.
     * @return String  user name attribute
     */
    public String getUnameAttr()
    {
        return unameAttr;
    }

    /**
     * Set user certificate attribute.
     * @param certAttr  user certificate attribute
     */
    public void setCertAttr(String certAttr)
    {
        this.certAttr = certAttr;
    }

    /**
     * Get user certificate attribute.
     * @return String  user certificate attribute
     */
    public String getCertAttr()
    {
        return certAttr;
    }

    /**
     * Set user certificate mapping.
     * @param certMapping  Certificate to LDAP mapping
     */
    public void setCertMapping(String certMapping)
    {
        this.certMapping = certMapping;
    }

    /**
     * Get user certificate mapping.
     * @return String  Certificate to LDAP mapping
     */
    public String getCertMapping()
    {
        return certMapping;
    }

    /**
     * Create the user search filter from the user filter attributes
     * defined in the provider's configuration. Attribute values that
     * start with the certificate subject prefix are replaced by the
     * matching value taken from the certificate.
     */
     private String createSearchFilter(X509Certificate cert, String[] filterAttributes)
     {
         // construct the filter string.
         // combine attribute name and value under LDAP_AND
         CertHelper certHelper = new CertHelper(cert);
         // Clauses are concatenated with no separator and wrapped in a single AND at the end.
         String filter = "";
         for( int i = 0; i < filterAttributes.length; i++ ) {
             // Each configured entry is parsed as an RDN so its type and value can be examined
             // separately.
             RDN rdn = new RDN(filterAttributes[i]);
             // A value starting with CertificateMapperImpl.CERT_SUBJECT names a certificate field;
             // the rest of the value after that prefix is the key passed to CertHelper. For
             // entries {"ou=people", "cn=" + CERT_SUBJECT + "CN"}, with CertHelper returning "Ann
             // (x)" for "CN", the filter becomes (&(ou=people)(cn=Ann
             // \28x\29)(objectclass=person)).
             if( rdn.getValue().startsWith(CertificateMapperImpl.CERT_SUBJECT) ) {
                 filter = filter + "(" + rdn.getType() + "=" +
                     escapeFilterValue(certHelper.getValue(
                        rdn.getValue().substring(CertificateMapperImpl.CERT_SUBJECT.length()) )) + ")";
             }
             else {
                 // Entries without the prefix are inserted whole and unescaped, so their
                 // configured text must already be valid filter syntax.
                 filter = filter + "(" + filterAttributes[i] + ")";
             }
         }
         // The objectclass=person clause is always added, so only person entries can match even
         // when the filter attribute list is empty.
         filter = "(&" + filter + "(objectclass=person))";

        if ( log.isDebugEnabled() )
            log.debug("User Search Filter = " + filter);

         return filter;
    }

    /**
     * Escape the special characters of an LDAP search filter value.
     */
    private static String escapeFilterValue(String value)
    {
        if (value == null)
            return null;
        // Each special character becomes a backslash and its two hex digits, as LDAP filter string
        // syntax requires; for example a*(b) becomes a\2a\28b\29.
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                // The backslash is escaped too, so an escape sequence supplied in certificate data
                // cannot pass through as one.
                case '\\': escaped.append("\\5c"); break;
                case '*':  escaped.append("\\2a"); break;
                case '(':  escaped.append("\\28"); break;
                case ')':  escaped.append("\\29"); break;
                case '\0': escaped.append("\\00"); break;
                default:   escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /**
     * A Factory to manage LDAP connection pool.
     */
    private class LDAPFactory implements Factory {
        LDAPFactory() {
        }

        /**
         * Create a new LDAPConnection.
         */
        public Object newInstance() throws InvocationTargetException {
            try {
                if ((log != null) && log.isDebugEnabled()) {
                    log.debug("new LDAP connection to host "
                            + serverInfo.getHost() + " port "
                            + serverInfo.getPort() + " use local connection is " + serverInfo.getUseLocalConnection());
                }

                LDAPConnection conn = null;
                // SSL connections use the shared socket factory; otherwise the connection opens a
                // plain socket.
                if (serverInfo.isSSLEnabled()) {
                    conn = new LDAPConnection(idnAstnSocketFactory);
                } else {
                    conn = new LDAPConnection();
                }
                if ((log != null) && log.isDebugEnabled()) {
                    log.debug("created new LDAP connection " + conn);
                }

                // While debug is on, the LDAP library is asked to write a protocol trace to
                // ldap_trace.log.
                if (log.isDebugEnabled()) {
                    // See all the LDAP messages
                    conn.setProperty("com.netscape.ldap.trace", "+ldap_trace.log");
                }

                // Connect then bind: each pooled connection is authenticated as the configured
                // principal before any search uses it.
                conn.connect(serverInfo.getHost(), serverInfo.getPort());

                conn.bind(LDAP_VERSION, serverInfo.getPrincipal(),
                          serverInfo.getCredential());

                // A cache is attached only when it is enabled and both TTL and size are positive;
                // the size is multiplied by 1024, so a CacheSize of 32 becomes 32768.
                if( serverInfo.getCacheEnabled() && serverInfo.getCacheTTL() > 0 &&
                    serverInfo.getCacheSize() > 0 ) {
                    conn.setCache( new LDAPCache(
                        serverInfo.getCacheTTL(), serverInfo.getCacheSize() * 1024));
                }

                if (((log != null) && log.isDebugEnabled())) {
                    log.debug("connection succeeded");
                }

                return conn;
            } catch (LDAPException e) {
                if ((log != null) && log.isDebugEnabled()) {
                    log.debug("connection failed " + e);
                }
                // Wrapped so it fits the Factory contract; getConnection turns it into
                // LDAPIdnAstnDelegateException.
                throw new InvocationTargetException(e);
            }
        }

        /**
         * Destroy the specified LDAPConnection.
         */
        public void destroyInstance(Object obj) {
            // A failing disconnect is ignored so pool cleanup continues with the remaining
            // connections.
            try {
                if ((log != null) && log.isDebugEnabled()) {
                    log.debug("destroy LDAP connection " + obj);
                }

                ((LDAPConnection) obj).disconnect();
            } catch (LDAPException e) { }
        }
    }

    /**
     * Get a new LDAPConnection instance from the pool.
     */
    private LDAPConnection getConnection() {
        try {
            // May create a new connection through LDAPFactory.newInstance, whose connect or bind
            // failure arrives here as InvocationTargetException.
            LDAPConnection conn = (LDAPConnection) connPool.getInstance();
            if (log.isDebugEnabled()) {
                log.debug("getConnection return conn:" + conn);
            }
            return conn;
        } catch (InvocationTargetException e) {
            // Converted to an unchecked exception carrying the cause, which assertIdentity's
            // general catch turns into IdentityAssertionException.
            throw new LDAPIdnAstnDelegateException(SecurityLogger.getNoLDAPConnection(), e);
        }
    }


    /**
     * Return the specified LDAPConnection instance to the
     * instance pool.
     */
    void returnConnection(LDAPConnection conn) {
        // A null connection, left when borrowing failed, is skipped so nothing invalid reaches the
        // pool.
        if (conn != null) {
            if (log.isDebugEnabled()) {
                log.debug("returnConnection conn:" + conn);
            }
            connPool.returnInstance(conn);
        }
    }

    /**
     * Socket factory that creates SSL sockets from the looked-up SSL socket factory.
     */
    private static class IdnAstnLDAPSocketFactory implements LDAPSocketFactory
    {
        private final LDAPSSLSocketFactoryLookupService sslSocketFactoryLookupService;

        public IdnAstnLDAPSocketFactory(LDAPSSLSocketFactoryLookupService svc)
        {
            this.sslSocketFactoryLookupService = svc;
        }

        public Socket makeSocket(String host, int port)
        throws LDAPException {
            try {
                // The SSL factory is looked up on each call, so every new socket uses whatever
                // factory the lookup service currently supplies.
                SSLSocketFactory socketFactory = this.sslSocketFactoryLookupService.getSSLSocketFactory();
                SSLSocket socket = (SSLSocket) socketFactory.createSocket(host, port);
                // The handshake is started here so certificate or protocol errors show up while
                // connecting, not on the first LDAP request.
                socket.startHandshake();
                return socket;
            } catch (Exception e) {
                // Every failure is reported as a CONNECT_ERROR LDAPException, with the original
                // exception kept as its cause.
                LDAPException ex = new LDAPException(e.getMessage(), LDAPException.CONNECT_ERROR);
                ex.initCause(e);
                throw ex;
            }
        }
    }
}
