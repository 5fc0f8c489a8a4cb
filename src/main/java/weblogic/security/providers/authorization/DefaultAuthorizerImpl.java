/*
 * Backs the default authorizer's management operations: creating, reading, updating and removing
 * policies; registering predicates; importing and exporting data; and paged searches over stored
 * policies. Most operations first call init(), which builds the shared helper whose engine does
 * all storage work. Write operations then confirm the admin server is reachable and audit every
 * outcome, success or failure, through the helper. Searches wrap the engine's EnCursor in the
 * cursors table under the cursor's own name, and clients page through it by that name with
 * haveCurrent, getCurrentProperties, advance and close. Import and export keep their own lazily
 * filled realm, domain and format fields.
 */
package weblogic.security.providers.authorization;

import java.io.IOException;
import java.security.AccessController;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.entitlement.data.EnCreateException;
import weblogic.entitlement.data.EnCursor;
import weblogic.entitlement.data.EnCursorResourceFilter;
import weblogic.entitlement.data.EnDuplicateKeyException;
import weblogic.entitlement.data.EnFinderException;
import weblogic.entitlement.data.EnRemoveException;
import weblogic.entitlement.data.EnStorageException;
import weblogic.logging.Loggable;
import weblogic.management.provider.ManagementService;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authorization.DeployableAuthorizerImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.InvalidPredicateException;
import weblogic.management.utils.NotFoundException;
import weblogic.management.utils.RemoveException;
import weblogic.security.SecurityLogger;
import weblogic.security.acl.internal.AuthenticatedSubject;
import weblogic.security.service.PrivilegedActions;
import weblogic.security.shared.LoggerWrapper;
import weblogic.security.spi.AuditSeverity;
import weblogic.security.utils.AdminServerListener;
import weblogic.security.utils.ProviderUtils;
import weblogic.security.utils.ResourceUtils;

public class DefaultAuthorizerImpl extends DeployableAuthorizerImpl
{
    /**
     * Prefix for debug messages so each one names the method that wrote it, for example
     * "DefaultAuthorizerImpl.init()".
     */
    private final static String
	LOG_PREFIX = "DefaultAuthorizerImpl.";

    /**
     * Shared zero-length result for listAllURIs; it is also passed to toArray, which then
     * allocates an array of the right size.
     */
    private final static String EMPTY_STRING_ARRAY[] = new String[0];

    /**
     * Created on first use by getPredEditor and then reused for every predicate call.
     */
    private DefaultPredicateMgrImpl predEditor = null;
    /**
     * Set only by a successful init(); every policy, search and audit call reads its engine or
     * audit method, so each caller must run init() first.
     */
    private DefaultAuthorizationUtils helper = null;
    private static LoggerWrapper log = LoggerWrapper.getInstance(
	"SecurityAtz");

    /**
     * Fetched once, with privilege, when the class loads; it is the identity used to read the
     * domain name from the runtime.
     */
    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
	AccessController.doPrivileged( PrivilegedActions.getKernelIdentityAction() );

    //import/export only
    private String realmName;
    /**
     * Set only by initImportExport together with realmName; init() uses local variables of the
     * same names and leaves these fields untouched.
     */
    private String domainName;
    /**
     * Formats the import and export methods accept; checkImportExportDataFormat compares the
     * caller's format against these.
     */
    private String importFormats[];
    private String exportFormats[];


    // Cursors
    private Hashtable cursors;


    /**
     * Only hands the model MBean to the superclass; all provider state is built later, on first
     * use.
     */
    public DefaultAuthorizerImpl(ModelMBean base) throws MBeanException
    {
        // The proxy that init() and initImportExport() cast to DefaultAuthorizerMBean comes from
        // this base.
        super(base);
    }

    // helper stays null if initialization fails, so the initialization is
    // retried on each later invocation.
    private synchronized void init() throws MBeanException {
	// A non-null helper shows that init already succeeded. Being synchronized, concurrent first
	// calls build the helper only once.
	if (helper != null) {
	    return;
	}

	try
	{
	    if (log.isDebugEnabled())
		log.debug(LOG_PREFIX + "init()");

	    // Reads the realm and domain names that pick the helper instance; these are locals, so the
	    // realmName and domainName fields stay null here.
	    DefaultAuthorizerMBean atzMBean = (DefaultAuthorizerMBean) getProxy();
	    RealmMBean realm = atzMBean.getRealm();
	    String realmName = realm.getName();
	    String domainName =
		ManagementService.getRuntimeAccess(kernelId).getDomainName();

	    // Loads the realm's LDIF authorizer template before the helper is obtained, so the store
	    // has its initial data when the engine first reads it.
	    ProviderUtils.loadLDIFAuthorizerTemplate(domainName, realm);

	    helper = DefaultAuthorizationUtils.get(domainName, realmName);
	    // The cursor table is created only here, so getCursor and putCursor assume init() has run.
	    cursors = new Hashtable();

	} catch( Exception ex ) {
	    // Any failure, including a bad proxy cast, becomes an MBeanException; helper stays null,
	    // so the next call runs init again.
	    throw new MBeanException(ex,
		SecurityLogger.getDefAuthImplInitFailed(ex.getMessage()));
	}
    }

    /**
     * Reports whether a security policy for an entity has been deployed.
     *
     * @param resourceId
     * @return True if and only if a security policy for an entity has been
     *         deployed.
     */
    public boolean policyExists(String resourceId) throws MBeanException
    {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "policyExists(" + resourceId + ")");

	try
	{
	    // Works as an existence probe: the returned expressions are discarded and only the
	    // EnFinderException marks a missing policy.
	    helper.getEngine().getResourceEntitlements(new String[] {
		resourceId });
	    return true;
	}
	catch (EnFinderException ex)
	{
	    // Only a finder failure means "no policy"; any other exception from the engine reaches the
	    // caller.
	    return false;
	}
    }

    /**
     * Creates a security policy for a resource with the given expression.
     *
     * @param resourceId
     * @param expression
     * @throws AlreadyExistsException If a policy for the resource already exists.
     */
    public void createPolicy(String resourceId, String expression)
	throws MBeanException, CreateException, AlreadyExistsException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "createPolicy(" + resourceId + "," +
		expression + ")");

	try {
	    // Checked before any storage access. When the admin server is unavailable, nothing is
	    // written and a failure audit records the attempt.
	    checkAdminAvailable("createPolicy()");
	}
	catch (IOException ioe) {
	    audit(AuditSeverity.FAILURE, "Deploy Authorization Policy",
		resourceId, expression, ioe);
	    throw new CreateException(ioe.getMessage(), ioe);
	}

	try
	{
	    // Wraps the single id and expression into parallel one-element arrays; index 0 of each
	    // belongs together.
	    helper.getEngine().createResources(new String[]{resourceId},
		new String[]{expression}, false);

	    // The success audit is written only after the engine call returns without an exception.
	    audit(AuditSeverity.SUCCESS, "Deploy Authorization Policy",
		resourceId, expression, null);
	}
	catch (EnCreateException ex)
	{
	    audit(AuditSeverity.FAILURE, "Deploy Authorization Policy",
		resourceId, expression, ex);
	    throw new CreateException(ex);
	}
	catch( EnDuplicateKeyException ex )
	{
	    audit(AuditSeverity.FAILURE, "Deploy Authorization Policy",
		resourceId, expression, ex);
	    // A policy already stored for this resource id is reported as AlreadyExistsException, not
	    // CreateException.
	    throw new AlreadyExistsException(ex);
	}
	catch (RuntimeException ex)
	{
	    // Unchecked failures are audited too, then rethrown unchanged, so every failed deploy
	    // leaves an audit record.
	    audit(AuditSeverity.FAILURE, "Deploy Authorization Policy",
		resourceId, expression, ex);
	    throw ex;
	}
    }

    /**
     * Removes the security policy for a resource.
     *
     * @param resourceId
     * @throws NotFoundException If the policy is not found.
     */
    public void removePolicy(String resourceId)
	throws MBeanException, NotFoundException, RemoveException
    {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "removePolicy(" + resourceId + ")");

	try {
	    // Same gate as createPolicy. The audit passes a null policy because removal has no
	    // expression.
	    checkAdminAvailable("removePolicy()");
	}
	catch (IOException ioe) {
	    audit(AuditSeverity.FAILURE, "Undeploy Authorization Policy",
		resourceId, null, ioe);
	    throw new RemoveException(ioe.getMessage(), ioe);
	}

	try
	{
	    helper.getEngine().removeResources(new String[]{resourceId});

	    audit(AuditSeverity.SUCCESS, "Undeploy Authorization Policy",
		resourceId, null, null);
	}
	catch (EnRemoveException ex)
	{
	    audit(AuditSeverity.FAILURE, "Undeploy Authorization Policy",
		resourceId, null, ex);
	    throw new RemoveException(ex);
	}
	catch (EnFinderException ex)
	{
	    audit(AuditSeverity.FAILURE, "Undeploy Authorization Policy",
		resourceId, null, ex);
	    // Removing an id the engine cannot find is reported as NotFoundException after a failure
	    // audit.
	    throw new NotFoundException(ex);
	}
	catch (RuntimeException ex)
	{
	    audit(AuditSeverity.FAILURE, "Undeploy Authorization Policy",
		resourceId, null, ex);
	    throw ex;
	}
    }


    /**
     * Retrieves the security policy expression for an entity.
     *
     * @param resourceId
     * @return String representing the security policy.
     * @throws NotFoundException If the policy is not found.
     */
    public String getPolicyExpression(String resourceId) throws MBeanException,
	NotFoundException
    {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "getPolicyExpression(" + resourceId + ")");

	try
	{
	    String expressions[] = helper.getEngine().getResourceEntitlements(
		new String[] { resourceId });

	    // One id was requested, so the first element of the returned array is its expression.
	    return expressions[0];
	}
	catch (EnFinderException ex)
	{
	    throw new NotFoundException(ex);
	}
    }

    /**
     * Sets the security policy expression for an entity.
     * <p>
     * The values for the parameters should be obtained from a
     * <code>getPolicyExpression</code> call or should be properly constructed
     * based on the form required by the resource.
     *
     * @param resourceId
     * @param expression String representing the security policy.
     * @throws NotFoundException If the policy is not found.
     */
    public void setPolicyExpression(String resourceId, String expression)
	throws MBeanException, NotFoundException,
	CreateException {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "setPolicyExpressions(" + resourceId + ","
		+ expression + ")");

	try {
	    // The method name in the debug text is "setPolicyExpressions()", plural, even though the
	    // method is setPolicyExpression.
	    checkAdminAvailable("setPolicyExpressions()");
	}
	catch (IOException ioe) {
	    audit(AuditSeverity.FAILURE, "Update Authorization Policy",
		resourceId, expression, ioe);
	    throw new CreateException(ioe.getMessage(), ioe);
	}

	try
	{
	    // Replaces the expression of an existing entry; a missing id arrives as EnFinderException
	    // and becomes NotFoundException below.
	    helper.getEngine().setResourceEntitlements(new String[]{resourceId},
		new String[]{expression}, false);

	    audit(AuditSeverity.SUCCESS, "Update Authorization Policy",
		resourceId, expression, null);
	}
	catch (EnFinderException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Authorization Policy",
		resourceId, expression, ex);
	    throw new NotFoundException(ex);
	}
	catch (EnCreateException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Authorization Policy",
		resourceId, expression, ex);
	    throw new CreateException(ex);
	}
	catch (RuntimeException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Authorization Policy",
		resourceId, expression, ex);
	    throw ex;
	}
    }

    /**
     * Every audit call goes through the helper, so it needs init() to have run; all callers call
     * init() before they can reach it.
     */
    private void audit(AuditSeverity severity, String eventType, String resourceId, String policy, Exception ex) {
	helper.auditPolicy(severity, eventType, resourceId, policy, ex);
    }

    /**
     * Creates the predicate editor from the helper on first use. This check is the only path by
     * which predicate operations run init().
     */
    private DefaultPredicateMgrImpl getPredEditor() throws MBeanException {
	if (predEditor == null) {
	    init();
	    predEditor = new DefaultPredicateMgrImpl(helper);
	}
	return predEditor;
    }

    /**
     * Reports whether a predicate has been registered.
     *
     * @param java.lang.String predClassName - Class name of the predicate.
     *
     * @return If predicate has been registered. <code>true</code> if already
     * registered. <code>false</code> otherwise.
     */
    public boolean isRegisteredPredicate(String predClassName)
	throws MBeanException {

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "isRegisteredPredicate(" +
		predClassName +")");

	// The four predicate operations only log and delegate to DefaultPredicateMgrImpl; what counts
	// as registered is decided there.
	return getPredEditor().isRegisteredPredicate(predClassName);
    }

    /**
     * Returns the class names of the registered predicates that match the
     * given name filter.
     *
     * @param java.lang.String nameFilter - Filter to limit the predicates
     *               that will be returned.
     *
     * @return The list of predicate that match the supplied name filter.
     */
    public java.lang.String[] getRegisteredPredicates(String nameFilter)
	throws MBeanException {

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "getRegisteredPredicates(" +
		nameFilter +")");

	return getPredEditor().getRegisteredPredicates(nameFilter);
    }

    /**
     * Registers the provided predicate with the provider.
     *
     * @param java.lang.String predClassName - Class name of the predicate.
     *
     * @throws AlreadyExistsException - If the predicate has already been
     * registered
     * @throws InvalidPredicateException - If the predicate is not valid.
     */
    public void registerPredicate(String predClassName)
	throws AlreadyExistsException, InvalidPredicateException,
	MBeanException {

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "registerPredicate(" +
		predClassName +")");

	// AlreadyExistsException and InvalidPredicateException come straight from the predicate
	// editor.
	getPredEditor().registerPredicate(predClassName);
    }

    /**
     * Unregisters the provided predicate with the provider.
     *
     * @param java.lang.String predClassName - Class name of the predicate.
     *
     * @throws NotFoundException - If the given predicate is not registered
     */
    public void unregisterPredicate(String predClassName)
	throws NotFoundException, MBeanException {

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "unregisterPredicate(" +
		predClassName +")");

	getPredEditor().unregisterPredicate(predClassName);
    }

    //-------------------------------
    // Security Data Import/Export ...
    //-------------------------------

    // realmName stays null if initialization fails, so the initialization is
    // retried on each later invocation.
    private synchronized void initImportExport() throws MBeanException {
	// A non-null realmName shows that initImportExport already succeeded. The guard is separate
	// from init(), so import and export work even if init() has never run.
	if (realmName != null) {
	    return;
	}

	try {
	    DefaultAuthorizerMBean atzMBean = (DefaultAuthorizerMBean) getProxy();
	    RealmMBean realm = atzMBean.getRealm();

	    // These fields are assigned one by one; a failure partway through, for example in loading
	    // the template, clears realmName again in the catch below.
	    realmName = realm.getName();
	    domainName = ManagementService.getRuntimeAccess(kernelId).getDomainName();

	    // Loads the LDIF template here as well, so the store is populated even when init() has not
	    // run.
	    ProviderUtils.loadLDIFAuthorizerTemplate(domainName, realm);

	    // The supported format lists are read from the MBean once and cached for every later
	    // import or export.
	    importFormats = atzMBean.getSupportedImportFormats();
	    exportFormats = atzMBean.getSupportedExportFormats();
	} catch (Exception ex) {
	    // reset so that the next call retries the initialization
	    realmName = null;
	    throw new MBeanException(ex,
		SecurityLogger.getDefAuthImplInitFailed(ex.getMessage()));
	}
    }

    /**
     * Imports the security data from the given <code> filename</code> into the provider.
     *
     * @param format The expected format for the file.
     * @param filename The name of the file to import.
     * @param constraints Limit the information imported.
     *
     * @throws javax.management.MBeanException Failed to access the target.
     * @throws weblogic.management.utils.InvalidParameterException
     *	Unknown or otherwise illegal parameter provided.
     * @throws ErrorCollectionException Failed to process the import data.
     */
    public void importData(String format, String filename, Properties constraints)
	throws MBeanException, InvalidParameterException,
	ErrorCollectionException {

	initImportExport();

	// Rejects a format not in the cached import list before the file is read.
	ProviderUtils.checkImportExportDataFormat("Authorizer", format,
	    importFormats);

	// Loads the file into the store for this domain and realm, limited by the constraints.
	ProviderUtils.importAuthorizerLDIFT(filename, constraints, domainName,
	    realmName);
    }

    /**
     * Exports the data described by <code>constraints</code> from the provider into <code>filename</code>
     *
     * @param format The format of the exported data.
     * @param filename The name of the file where the data will be exported.
     * @param constraints Limit the information exported.
     *
     * @throws javax.management.MBeanException Failed to access the target.
     * @throws weblogic.management.utils.InvalidParameterException
     *	Unknown or otherwise illegal parameter provided.
     * @throws ErrorCollectionException Failed to process export data.
     */
    public void exportData(String format, String filename, Properties constraints)
	throws MBeanException, InvalidParameterException,
	ErrorCollectionException {

	initImportExport();

	// Exports are checked against their own format list, which may differ from the import list.
	ProviderUtils.checkImportExportDataFormat("Authorizer", format,
	    exportFormats);

	ProviderUtils.exportAuthorizerLDIFT(filename, constraints, domainName,
	    realmName);
    }

    /**
     * Exports the data from the the given resource from the provider into
     * <code>filename</code>.
     *
     * @param filename The name of the file where the data will be exported.
     * @param cn The resource name.
     *
     * @throws javax.management.MBeanException Failed to access the target.
     * @throws weblogic.management.utils.InvalidParameterException
     *	Unknown or otherwise illegal parameter provided.
     * @throws ErrorCollectionException Failed to process export data.
     */
    public void exportResource(String filename, String cn)
	throws MBeanException, InvalidParameterException,
	ErrorCollectionException {

	initImportExport();
	// Exports one resource by name. No format is checked here, unlike exportData.
	ProviderUtils.exportAuthorizerLDIFT(filename, cn, domainName, realmName);
    }

    //-------------------------------
    //  Searching
    //-------------------------------

    /**
     * Returns all of the URIs for the given application and contextPath.
     * If the parameters are null an empty String[] is returned.
     */
    public String[] listAllURIs(String application, String contextPath)
        throws MBeanException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "listAllURIs(" + application + "," +
		contextPath +")");

	// Stays the empty array when either argument is null, when nothing matches, or when no name
	// yields a URI.
	String results[] = EMPTY_STRING_ARRAY;
	try {
	    if (application != null && contextPath != null) {
	        // For application "app" and contextPath "/ctx", this builds "type=<url>,
	        // application=app, contextPath=/ctx, uri*".
	        String searchPattern = "type=<url>, application=" +
		    application + ", contextPath=" + contextPath +
		    ", uri*";

		Collection names = helper.getEngine().getResourceNames(
		    searchPattern);

		if (!names.isEmpty()) {
		    // The set drops duplicate URIs, so several resources with the same URI give one entry;
		    // the order of the result follows the HashSet and is not defined.
		    HashSet URIs = new HashSet();

		    Iterator allNames = names.iterator();

		    while (allNames.hasNext()) {
			String resource = (String) allNames.next();
			if (log.isDebugEnabled())
			    log.debug("Found: " + resource);

			// Names from which no URI can be extracted return null and are skipped.
			String uri =
			    DefaultAuthorizationUtils.getURIFromURLResource(resource);

			if (uri != null)
			    URIs.add(uri);
		    }

		    if (!URIs.isEmpty())
			results = (String[]) URIs.toArray(EMPTY_STRING_ARRAY);
		}
	    }
	}
	catch (EnStorageException ex) {
	    // handleRuntimeException always throws, so a storage failure ends the call with an
	    // MBeanException and never returns a partial result.
	    handleRuntimeException(ex, SecurityLogger.getDefAuthImplSearchFailedLoggable(ex.getMessage()));
	}

	return results;
    }


    /**
     * Returns all of the names for the given resource type.
     *
     * @param resType The resource type.
     *
     * @return String[]
     */
    public String[] getResourceNames(String resType)
        throws MBeanException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "getResourceNames(" + resType +")");

	// A null type is rejected up front; otherwise the pattern would contain the text "null".
	if (resType == null)
	    throw new MBeanException(null,
		SecurityLogger.getDefAuthImplSearchFailed("Illegal null value for type"));

	String results[] = null;

	try {
	    // For resType "<jms>", the pattern is "type=<jms>*", which matches every resource name
	    // that starts with that type.
	    String pattern = "type="+ resType + "*";

	    Collection names = helper.getEngine().getResourceNames(pattern);

	    // Returns on success straight from the try block. No match gives an empty array, not null.
	    return (String[]) names.toArray(new String[names.size()]);
	}
	catch (EnStorageException ex) {
	    handleRuntimeException(ex, SecurityLogger.getDefAuthImplSearchFailedLoggable(ex.getMessage()));
	}

        return results;
    }


    /**
     * Search for all policies.
     *
     * @param maximumToReturn For incremental fetching.
     *                        maximumToReturn entries will be returned, and a
     *                        cursor is set for any additional results.
     * @return String The name of the <code>cursor</code> for the search results.
     */
    public String listAllPolicies(int maximumToReturn)
        throws MBeanException, NotFoundException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "listAllPolicies(" + maximumToReturn +")");

	String cursor = null;

	try {
	    // A null name filter and a null cursor filter list every policy; maximumToReturn is passed
	    // to the engine as the page size.
	    EnCursor enCursor = helper.getEngine().listResources(null,
		maximumToReturn, null);

	    // When the search finds nothing, putCursor throws NotFoundException. That exception is
	    // outside the catch below, so it reaches the caller.
	    cursor = putCursor(enCursor);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getDefAuthImplSearchFailedLoggable(
		e.getMessage()));
	}

	return cursor;
    }

    /**
     * Search for all policies whose resource match the given resource type.
     *
     * @param resourceType The resource type.
     * @param maximumToReturn For incremental fetching.
     *                        maximumToReturn entries will be returned, and a
     *                        cursor is set for any additional results.
     * @return String The name of the <code>cursor</code> for the search results.
     */
    public String listPoliciesByResourceType(String resourceType, int maximumToReturn)
        throws MBeanException, NotFoundException, InvalidParameterException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "listPoliciesByResourceType(" +
		resourceType + "," + maximumToReturn +")");

	String cursor = null;

	try {
	    // Turns the resource type into a name filter. An IllegalArgumentException from that step
	    // or from the engine is reported as InvalidParameterException.
	    String resNameFilter =
		ResourceUtils.getResourceTypeNameFilter(resourceType);

	    EnCursor enCursor = helper.getEngine().listResources(resNameFilter,
		maximumToReturn, null);

	    cursor = putCursor(enCursor);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getDefAuthImplSearchFailedLoggable(
		e.getMessage()));
	}

	return cursor;
    }

    /**
     * Search for all policies whose parent resource match the given
     * applicationName.
     *
     * @param applicationName The application name.
     * @param maximumToReturn For incremental fetching.
     *                        maximumToReturn entries will be returned, and a
     *                        cursor is set for any additional results.
     *
     * @return String The name of the <code>cursor</code> for the search results.
     */
    public String listPoliciesByApplication(String applicationName, int maximumToReturn)
        throws MBeanException, NotFoundException, InvalidParameterException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "listPoliciesByApplication(" +
		applicationName + "," + maximumToReturn +")");

	String cursor = null;

	try {
	    // The search helper supplies both the coarse name filter given to the engine and the finer
	    // per-record test used through CursorFilterImpl.
	    ResourceUtils.SearchHelper searchHelper =
		ResourceUtils.getApplicationSearchHelper(applicationName);

	    // The cursor filter is built from the same search helper, so each record is checked again
	    // against the application as it is read.
	    EnCursorResourceFilter cursorFilter = new CursorFilterImpl(searchHelper);

	    if (log.isDebugEnabled()) {
		log.debug(LOG_PREFIX + "listPoliciesByApplication: " +
		    searchHelper);
	    }

	    EnCursor enCursor = helper.getEngine().listResources(
		searchHelper.getNameFilter(), maximumToReturn,
		cursorFilter);

	    cursor = putCursor(enCursor);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getDefAuthImplSearchFailedLoggable(
		e.getMessage()));
	}

	return cursor;
    }

    /**
     * Search for all policies whose parent resource match the given
     * component.
     *
     * @param componentName The component name.
     * @param componentType The component type.
     * @param applicationName The application name.
     * @param maximumToReturn For incremental fetching.
     *                        maximumToReturn entries will be returned, and a
     *                        cursor is set for any additional results.
     *
     * @return String The name of the <code>cursor</code> for the search results.
     */
    public String listPoliciesByComponent(String componentName,
	String componentType, String applicationName, int maximumToReturn)
        throws MBeanException, NotFoundException, InvalidParameterException {

	init();

	if (log.isDebugEnabled()) {
	    log.debug(LOG_PREFIX + "listPoliciesByComponent(" +
		componentName + "," + componentType + "," +
		applicationName + "," + maximumToReturn + ")");
	}

	String cursor = null;

	try {
	    // All three component arguments shape the search; an illegal combination appears as
	    // IllegalArgumentException and becomes InvalidParameterException.
	    ResourceUtils.SearchHelper searchHelper =
		ResourceUtils.getComponentSearchHelper(componentName,
		componentType, applicationName);

	    EnCursorResourceFilter cursorFilter =
		new CursorFilterImpl(searchHelper);

	    if (log.isDebugEnabled()) {
		log.debug(LOG_PREFIX + "listPoliciesByComponent: " +
		    searchHelper);
	    }

	    EnCursor enCursor = helper.getEngine().listResources(
		searchHelper.getNameFilter(), maximumToReturn,
		cursorFilter);

	    cursor = putCursor(enCursor);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getDefAuthImplSearchFailedLoggable(
		e.getMessage()));
	}

	return cursor;
    }

    /**
     * Search for all policies whose parent resource match the given id.
     *
     * @param parentResource The parent resource id.
     * @param maximumToReturn For incremental fetching.
     *                        maximumToReturn entries will be returned, and a
     *                        cursor is set for any additional results.
     * @return String The name of the <code>cursor</code> for the search results.
     */
    public String listChildPolicies(String parentResource, int maximumToReturn)
        throws MBeanException, NotFoundException, InvalidParameterException {

	init();

	if (log.isDebugEnabled()) {
	    log.debug(LOG_PREFIX + "listChildPolicies(" +
		parentResource + "," + maximumToReturn + ")");
	}

	String cursor = null;

	try {
	    // Builds the filter from the parent resource id; the child records must pass both the name
	    // filter and the CursorFilterImpl check.
	    ResourceUtils.SearchHelper searchHelper =
		ResourceUtils.getChildSearchHelper(parentResource);

	    EnCursorResourceFilter cursorFilter = new CursorFilterImpl(searchHelper);

	    EnCursor enCursor = helper.getEngine().listResources(
		searchHelper.getNameFilter(), maximumToReturn, cursorFilter);

	    cursor = putCursor(enCursor);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e, SecurityLogger.getDefAuthImplSearchFailedLoggable(e.getMessage()));
	}

	return cursor;
    }

    /**
     * Search for all policies which may have repeating actions associated with them.
     *
     * @param repeatingActionsResource The repeating actions resource id.
     * @param maximumToReturn For incremental fetching.
     *                        maximumToReturn entries will be returned, and a
     *                        cursor is set for any additional results.
     * @return String The name of the <code>cursor</code> for the search results.
     */
    public String listRepeatingActionsPolicies(String repeatingActionsResource,
       int maximumToReturn) throws MBeanException, NotFoundException,
       InvalidParameterException {

	init();

	if (log.isDebugEnabled()) {
	    log.debug(LOG_PREFIX + "listRepeatingActionsPolicies(" +
		repeatingActionsResource + "," +
		maximumToReturn + ")");
	}

	String cursor = null;

	try {
	    ResourceUtils.SearchHelper searchHelper =
		ResourceUtils.getRepeatingActionsSearchHelper(repeatingActionsResource);

	    // A null helper means this resource has no repeating-actions search, which is reported as
	    // NotFoundException before the engine is queried.
	    if (searchHelper == null) {
		throw new NotFoundException(
		    SecurityLogger.getDefAuthImplNoSearchResults());
	    }

	    EnCursorResourceFilter cursorFilter =
		new CursorFilterImpl(searchHelper);

	    EnCursor enCursor = helper.getEngine().listResources(
		searchHelper.getNameFilter(), maximumToReturn,
		cursorFilter);

	    cursor = putCursor(enCursor);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getDefAuthImplSearchFailedLoggable(
		e.getMessage()));
	}

	return cursor;
    }

    /**
     * Search for and return the policy for the given resource. If no policy
     * is found, null is returned.
     *
     * @param resourceId The resource id.
     * @return Properties The current security policy.
     */
    public Properties getPolicy(String resourceId)
        throws MBeanException, InvalidParameterException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "getPolicy(" + resourceId + ")");

	Properties result = null;

	try {
	    // Builds a name filter for exactly this id; an id that cannot be parsed becomes
	    // InvalidParameterException.
	    String resNameFilter =
	        ResourceUtils.getResourceIdNameFilter(resourceId);

	    // Asks for at most one record and uses the cursor only locally: it is closed right away
	    // and never placed in the cursor table.
	    EnCursor enCursor = helper.getEngine().listResources(resNameFilter, 1, null);

	    // A null cursor or one with no current record leaves the result null, which is how "no
	    // policy" is reported.
	    try {
		if (enCursor != null && enCursor.haveCurrent()) {
		    result = enCursor.getCurrentProperties();
		}
	    } finally {
		if (enCursor != null) {
		    enCursor.close();
		}
	    }
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getDefAuthImplSearchFailedLoggable(
		e.getMessage()));
	}

	return result;
    }


    /**
     * Returns current record in the search results.
     *
     * @param cursor The particular search results cursor.
     * @return Properties The current record in the search results.
     */
    public Properties getCurrentProperties(String cursor)
        throws MBeanException, InvalidCursorException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "getCurrentProperties(" + cursor +")");

	Properties result = null;

	try {
	    // The cursor stays registered; only close() removes it from the table.
	    EnCursor enCursor = getCursor(cursor, false);

	    result =  enCursor.getCurrentProperties();
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getDefAuthImplSearchFailedLoggable(
		e.getMessage()));
	}

	return result;
    }

    /**
     * Is there a current record, i.e., a record to read.
     *
     * @param cursor The particular search results cursor.
     * @return boolean True if there is a current record, else false.
     */
    public boolean haveCurrent(String cursor)
        throws MBeanException, InvalidCursorException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "haveCurrent(" + cursor +")");

	boolean result = false;

	try {
	    EnCursor enCursor = getCursor(cursor, false);

	    // Returns false once the cursor has run past its last record, without removing it from the
	    // table.
	    result = enCursor.haveCurrent();
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getHaveCurrentErrorLoggable(cursor));
	}

	return result;
    }

    /**
     * Advance to to the next current record. If there is no current record,
     * the cursor is closed.
     *
     * @param cursor The particular search results cursor.
     */
    public void advance (String cursor)
        throws MBeanException, InvalidCursorException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "advance(" + cursor +")");

	try {
	    EnCursor enCursor = getCursor(cursor, false);

	    // Moves forward only when a record is current. Calling advance on an exhausted cursor
	    // closes the EnCursor, but its entry stays in the table until close(cursor) removes it.
	    if (enCursor.haveCurrent()) {
		enCursor.advance();
	    }
	    else {
	        enCursor.close();
	    }
	} catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getAdvanceErrorLoggable(cursor));
	}
    }

    /**
     * Close the current cursor.
     *
     * Closes the current cursor associated with the provided cursor string.
     *
     * @param cursor The particular search results cursor.
     */
    public void close(String cursor)
        throws MBeanException, InvalidCursorException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "close(" + cursor +")");

	try {
	    // Removes the entry before closing it, so later calls with this name get
	    // InvalidCursorException.
	    EnCursor enCursor = getCursor(cursor, true);
	    enCursor.close();
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e,
		SecurityLogger.getCloseErrorLoggable(cursor));
	}
    }

    // ---- Cursor Manipulators

    private EnCursor getCursor(String name, boolean remove)
      throws InvalidCursorException {

	// A null name and an unknown or already closed name both give InvalidCursorException, each
	// with its own message.
	if (name == null) {
	    throw new InvalidCursorException(
		SecurityLogger.getCursorIsNull());
	}

	// Hashtable methods are synchronized, so concurrent lookups and removals on the table do not
	// corrupt it.
	EnCursor cursor = (EnCursor) cursors.get(name);

	if (cursor == null) {
	    throw new InvalidCursorException(
		SecurityLogger.getCursorNotFound(name));
	}

	// Only close() passes true; the read and advance operations leave the entry in place.
	if (remove)
	    cursors.remove(name);

	return cursor;
    }

    /**
     * Registers a search result only when it has at least one record. A null or empty cursor is
     * closed if present and reported as NotFoundException, so callers never receive a name for an
     * empty search.
     */
    private String putCursor(EnCursor cursor)
        throws NotFoundException {

	if (cursor != null && cursor.haveCurrent()) {
	    String name = cursor.getCursorName();
	    // The table key is the cursor's own name; a cursor whose name is already registered
	    // replaces the older entry.
	    cursors.put(name, cursor);

	    return name;
	}
	else {
	    if (cursor != null) {
		cursor.close();
	    }

	    throw new NotFoundException(
		SecurityLogger.getDefAuthImplNoSearchResults());
	}
    }


    // ---- Throw Exceptions

    private void throwInvalidParameterException(IllegalArgumentException exc)
        throws InvalidParameterException {

	if (log.isDebugEnabled())
	    log.debug("Invalid Parameter: " + exc.toString());

	// Keeps only the message of the IllegalArgumentException; the original exception is not
	// attached as the cause.
	throw new InvalidParameterException (exc.getMessage());
    }

    /**
     * Always throws. EnStorageException is passed in as a RuntimeException, and the loggable
     * supplies the message used for both the debug log and the MBeanException.
     */
    private void handleRuntimeException(RuntimeException exc, Loggable loggable)
	throws MBeanException {

	if (log.isDebugEnabled()) {
	    log.debug("Exception: " + exc.toString());
	    log.debug("Message: " + loggable.getMessage());
	}

	// The original exception becomes the MBeanException's target, so the storage cause stays
	// available to management clients.
	throw new MBeanException(exc, loggable.getMessage() );
    }

    // ------ Administration Connection Handling
    private void checkAdminAvailable(String method) throws IOException {

	// Write operations need the admin server. When the listener reports it unavailable, an
	// IOException is thrown, and each caller audits it as a failure and converts it to a
	// CreateException or RemoveException.
	if (!AdminServerListener.isAdminServerAvailable()) {
	    if (log.isDebugEnabled())
		log.debug(LOG_PREFIX + method + ": Admin Server Unavailable");

	    throw new IOException(
		com.bea.common.security.SecurityLogger.getManagementOperationUnsupported());
	}
    }
}
