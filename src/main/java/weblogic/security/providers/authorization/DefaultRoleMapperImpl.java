/*
 * Backs the default role mapper's management operations, as DefaultAuthorizerImpl does for
 * policies: roles keyed by resource id and role name (a global role has no resource), each with
 * an expression and an auxiliary value, kept in the realm's entitlement store through the shared
 * helper. Writes check that the admin server is reachable and audit every outcome. Searches keep
 * the engine's EnCursor in the cursors table under the cursor's own name.
 */
package weblogic.security.providers.authorization;

import java.io.IOException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Hashtable;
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
import weblogic.management.security.authorization.DeployableRoleMapperImpl;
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

/**
 * There is no separate start-up step: the role, predicate and cursor calls reach the store only
 * after init, and the import and export calls only after initImportExport.
 */
public class DefaultRoleMapperImpl extends DeployableRoleMapperImpl
{
    private final static String LOG_PREFIX = "DefaultRoleMapperImpl.";

    /**
     * The shared empty result, also passed to toArray so that the lists come back typed as
     * String[].
     */
    private final static String EMPTY_STRING_ARRAY[] = new String[0];

    /**
     * Created by getPredEditor on the first predicate call.
     */
    private DefaultPredicateMgrImpl predEditor = null;
    /**
     * Non-null only after init has succeeded; the role, search and cursor operations call init
     * before they use it.
     */
    private DefaultAuthorizationUtils helper = null;
    private static LoggerWrapper log = LoggerWrapper.getInstance("SecurityRoleMap");

    /**
     * Used only to read the domain name from the runtime access service, in init and
     * initImportExport.
     */
    private static final AuthenticatedSubject kernelId = (AuthenticatedSubject)
	AccessController.doPrivileged( PrivilegedActions.getKernelIdentityAction() );

    //import/export only
    private String realmName;
    /**
     * domainName, realmName, importFormats and exportFormats are set only by initImportExport;
     * init has locals with the same names and does not set these fields.
     */
    private String domainName;
    private String importFormats[];
    private String exportFormats[];

    // Cursors
    private Hashtable cursors;

    /**
     * Only hands the model MBean to the base class; all store setup waits for the first call.
     */
    public DefaultRoleMapperImpl(ModelMBean base) throws MBeanException
    {
	super(base);
    }

    // helper stays null if initialization fails, so the initialization is
    // retried on each later invocation.
    private synchronized void init() throws MBeanException {
	// Returns at once after a successful setup; because the method is synchronized, callers that
	// arrive together run the setup only once.
	if (helper != null) {
	    return;
	}

	try
	{
	    if (log.isDebugEnabled())
		log.debug(LOG_PREFIX + "init()");

	    DefaultRoleMapperMBean rmMBean = (DefaultRoleMapperMBean) getProxy();
	    RealmMBean realm = rmMBean.getRealm();
	    String realmName = realm.getName();
	    String domainName =
		ManagementService.getRuntimeAccess(kernelId).getDomainName();

	    // Loads the LDIF role template of this domain and realm; if it throws, helper stays null
	    // and the next call tries the whole setup again.
	    ProviderUtils.loadLDIFRoleMapperTemplate(domainName, realm);

	    helper = DefaultAuthorizationUtils.get(domainName, realmName);
	    // cursors is created here, and every cursor call and search runs init first, so none of
	    // them sees it null.
	    cursors = new Hashtable();

	} catch( Exception ex ) {
	    // Any failure, checked or unchecked, becomes an MBeanException whose message comes from
	    // the security logger.
	    throw new MBeanException(ex,
		SecurityLogger.getDefAuthImplInitFailed(ex.getMessage()));
	}
    }

    /**
     * Every role audit goes through the shared helper, which catches RuntimeException while
     * writing, so an audit record that cannot be written never fails the role operation.
     */
    private void audit(AuditSeverity severity, String eventType, String resourceId, String roleName, String expression, Exception ex) {
	helper.auditRole(severity, eventType, resourceId, roleName, expression, ex);
    }

    /**
     * Reports whether a role is defined for a resource (null for a global role).
     */
    public boolean roleExists(String resourceId, String roleName) throws MBeanException
    {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "roleExists(" + resourceId + "," + roleName + ")");

	try
	{
	    // Existence is tested by looking up the expression: a finder failure means there is no
	    // such role, and any other exception propagates.
	    helper.getEngine().getRoleEntitlements(new String[] { resourceId }, new String[] { roleName });
	    return true;
	}
	catch (EnFinderException ex)
	{
	    return false;
	}
    }

    public void createRole(String resourceId, String roleName, String expression)
	throws MBeanException, AlreadyExistsException, CreateException {
	// The same as the four-argument form with a null auxiliary value.
	createRole(resourceId, roleName, expression, null);
    }

    /**
     * Creates a role of a resource (null for a global role) with an expression and an auxiliary
     * value.
     */
    public void createRole(String resourceId, String roleName, String expression, String auxiliary)
	throws MBeanException, AlreadyExistsException, CreateException {

	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "createRole(" + resourceId + "," + roleName + "," +
		expression + "," + auxiliary + ")");

	try {
	    // Checked before any store write: when the admin server cannot be reached, the create is
	    // refused, audited as a failure and reported as CreateException.
	    checkAdminAvailable("createRole()");
	}
	catch (IOException ioe) {
	    audit(AuditSeverity.FAILURE, "Create Role", resourceId, roleName, expression, ioe);
	    throw new CreateException(ioe.getMessage(), ioe);
	}

	try
	{
	    // The engine takes parallel arrays in which index i of each describes one role; here each
	    // array holds a single element.
	    helper.getEngine().createRoles(new String[]{resourceId}, new String[]{roleName},
		new String[]{expression}, new String[]{auxiliary}, false);

	    // The success record is written only after the engine returns, so a create that throws is
	    // audited only as a failure.
	    audit(AuditSeverity.SUCCESS, "Create Role", resourceId, roleName, expression, null);
	}
	catch (EnCreateException ex)
	{
	    audit(AuditSeverity.FAILURE, "Create Role", resourceId, roleName, expression, ex);
	    throw new CreateException(ex);
	}
	catch( EnDuplicateKeyException ex )
	{
	    audit(AuditSeverity.FAILURE, "Create Role", resourceId, roleName, expression, ex);
	    throw new AlreadyExistsException(ex);
	}
	catch (RuntimeException ex)
	{
	    // Unchecked store errors are audited as well and rethrown unchanged, so every outcome
	    // leaves an audit record.
	    audit(AuditSeverity.FAILURE, "Create Role", resourceId, roleName, expression, ex);
	    throw ex;
	}
    }

    public void removeRole(String resourceId, String roleName)
	throws MBeanException, NotFoundException, RemoveException
    {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "removeRole(" + resourceId + "," + roleName + ")");

	try {
	    // The same admin-server guard as createRole, reported here as RemoveException.
	    checkAdminAvailable("removeRole()");
	}
	catch (IOException ioe) {
	    audit(AuditSeverity.FAILURE, "Remove Role", resourceId, roleName, null, ioe);
	    throw new RemoveException(ioe.getMessage(), ioe);
	}

	try
	{
	    // A missing role surfaces as EnFinderException and becomes NotFoundException; a failed
	    // delete becomes RemoveException.
	    helper.getEngine().removeRoles(new String[]{resourceId}, new String[]{roleName});

	    audit(AuditSeverity.SUCCESS, "Remove Role", resourceId, roleName, null, null);
	}
	catch (EnRemoveException ex)
	{
	    audit(AuditSeverity.FAILURE, "Remove Role", resourceId, roleName, null, ex);
	    throw new RemoveException(ex);
	}
	catch (EnFinderException ex)
	{
	    audit(AuditSeverity.FAILURE, "Remove Role", resourceId, roleName, null, ex);
	    throw new NotFoundException(ex);
	}
	catch (RuntimeException ex)
	{
	    audit(AuditSeverity.FAILURE, "Remove Role", resourceId, roleName, null, ex);
	    throw ex;
	}
    }

    public String getRoleExpression(String resourceId, String roleName)
	throws MBeanException, NotFoundException
    {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "getRoleExpression(" + resourceId + "," + roleName + ")");

	try
	{
	    // The lookup returns one expression for each resource and role pair asked for; [0] is the
	    // only pair asked here.
	    return helper.getEngine().getRoleEntitlements(new String[] { resourceId },
		new String[] { roleName })[0];
	}
	catch (EnFinderException ex)
	{
	    throw new NotFoundException(ex);
	}
    }

    public void setRoleExpression(String resourceId, String roleName, String expression)
	throws MBeanException, NotFoundException, CreateException {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "setRoleExpression(" + resourceId + "," + roleName + ","
		+ expression + ")");

	try {
	    // When the admin server is down the update is refused as CreateException, the same type
	    // used for a failed store write.
	    checkAdminAvailable("setRoleExpression()");
	}
	catch (IOException ioe) {
	    audit(AuditSeverity.FAILURE, "Update Role", resourceId, roleName, expression, ioe);
	    throw new CreateException(ioe.getMessage(), ioe);
	}

	try
	{
	    // Changes only an existing role; a missing role raises EnFinderException, which becomes
	    // NotFoundException.
	    helper.getEngine().setRoleEntitlements(new String[]{resourceId},
		new String[]{roleName}, new String[]{expression});

	    audit(AuditSeverity.SUCCESS, "Update Role", resourceId, roleName, expression, null);
	}
	catch (EnFinderException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Role", resourceId, roleName, expression, ex);
	    throw new NotFoundException(ex);
	}
	catch (EnCreateException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Role", resourceId, roleName, expression, ex);
	    throw new CreateException(ex);
	}
	catch (RuntimeException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Role", resourceId, roleName, expression, ex);
	    throw ex;
	}
    }

    public String getRoleAuxiliary(String resourceId, String roleName)
	throws MBeanException, NotFoundException
    {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "getRoleAuxiliary(" + resourceId + "," + roleName + ")");

	try
	{
	    return helper.getEngine().getRoleAuxiliary(resourceId, roleName);
	}
	catch (EnFinderException ex)
	{
	    throw new NotFoundException(ex);
	}
    }

    /**
     * Replaces the auxiliary value of an existing role.
     */
    public void setRoleAuxiliary(String resourceId, String roleName, String auxiliary)
	throws MBeanException, NotFoundException, CreateException {
	init();

	if (log.isDebugEnabled())
	    log.debug(LOG_PREFIX + "setRoleAuxiliary(" + resourceId + "," + roleName + ","
		+ auxiliary + ")");

	try {
	    // The audit records for auxiliary changes carry the auxiliary value where the other role
	    // audits carry the expression.
	    checkAdminAvailable("setRoleAuxiliary()");
	}
	catch (IOException ioe) {
	    audit(AuditSeverity.FAILURE, "Update Role Auxiliary", resourceId, roleName, auxiliary, ioe);
	    throw new CreateException(ioe.getMessage(), ioe);
	}

	try
	{
	    helper.getEngine().setRoleAuxiliary(resourceId, roleName, auxiliary);

	    audit(AuditSeverity.SUCCESS, "Update Role Auxiliary", resourceId, roleName, auxiliary, null);
	}
	catch (EnFinderException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Role Auxiliary", resourceId, roleName, auxiliary, ex);
	    throw new NotFoundException(ex);
	}
	catch (RuntimeException ex)
	{
	    audit(AuditSeverity.FAILURE, "Update Role Auxiliary", resourceId, roleName, auxiliary, ex);
	    throw ex;
	}
    }

    private DefaultPredicateMgrImpl getPredEditor() throws MBeanException {
	if (predEditor == null) {
	    init();
	    // The editor gets the same helper, and so the same engine, as the role operations.
	    predEditor = new DefaultPredicateMgrImpl(helper);
	}
	return predEditor;
    }

    public boolean isRegisteredPredicate(String predClassName) throws MBeanException {
	return getPredEditor().isRegisteredPredicate(predClassName);
    }

    public String[] getRegisteredPredicates(String nameFilter) throws MBeanException {
	return getPredEditor().getRegisteredPredicates(nameFilter);
    }

    public void registerPredicate(String predClassName)
	throws AlreadyExistsException, InvalidPredicateException, MBeanException {
	getPredEditor().registerPredicate(predClassName);
    }

    public void unregisterPredicate(String predClassName)
	throws NotFoundException, MBeanException {
	getPredEditor().unregisterPredicate(predClassName);
    }

    // realmName stays null if initialization fails, so the initialization is
    // retried on each later invocation.
    private synchronized void initImportExport() throws MBeanException {
	// realmName marks this setup as done; the setup is separate from init and does not set helper
	// or cursors.
	if (realmName != null) {
	    return;
	}

	try {
	    DefaultRoleMapperMBean rmMBean = (DefaultRoleMapperMBean) getProxy();
	    RealmMBean realm = rmMBean.getRealm();

	    realmName = realm.getName();
	    domainName = ManagementService.getRuntimeAccess(kernelId).getDomainName();

	    // Loads the same LDIF role template as init, so it runs even when no role call has run
	    // init.
	    ProviderUtils.loadLDIFRoleMapperTemplate(domainName, realm);

	    // The supported formats are read once and kept; while realmName is set, later changes to
	    // these MBean attributes are not read again.
	    importFormats = rmMBean.getSupportedImportFormats();
	    exportFormats = rmMBean.getSupportedExportFormats();
	} catch (Exception ex) {
	    // reset so that the next call retries the initialization
	    realmName = null;
	    throw new MBeanException(ex,
		SecurityLogger.getDefAuthImplInitFailed(ex.getMessage()));
	}
    }

    public void importData(String format, String filename, Properties constraints)
	throws MBeanException, InvalidParameterException, ErrorCollectionException {
	initImportExport();
	// After the format check, the data is read by the LDIF-template importer whichever accepted
	// format was named.
	ProviderUtils.checkImportExportDataFormat("RoleMapper", format, importFormats);
	ProviderUtils.importRoleMapperLDIFT(filename, constraints, domainName, realmName);
    }

    public void exportData(String format, String filename, Properties constraints)
	throws MBeanException, InvalidParameterException, ErrorCollectionException {
	initImportExport();
	ProviderUtils.checkImportExportDataFormat("RoleMapper", format, exportFormats);
	ProviderUtils.exportRoleMapperLDIFT(filename, constraints, domainName, realmName);
    }

    /**
     * Exports the roles of one resource; the file comes first.
     */
    public void exportResource(String filename, String cn)
	throws MBeanException, InvalidParameterException, ErrorCollectionException {
	initImportExport();
	// Unlike exportData, no format is checked; cn goes to the exporter where exportData passes the
	// constraints.
	ProviderUtils.exportRoleMapperLDIFT(filename, cn, domainName, realmName);
    }

    /**
     * Returns the role names defined at a resource, or an empty array.
     */
    public String[] listRolesForResource(String resourceId) throws MBeanException {
	init();

	ArrayList names = new ArrayList();
	try {
	    // Passes 0 as the limit and no cursor filter. An unusable resource id makes
	    // getResourceIdNameFilter throw IllegalArgumentException, which is answered with an empty
	    // array.
	    EnCursor enCursor = helper.getEngine().listRoles(
		ResourceUtils.getResourceIdNameFilter(resourceId), 0, null);
	    for (; enCursor.haveCurrent(); enCursor.advance()) {
		names.add(enCursor.getCurrentProperties().getProperty("roleName"));
	    }
	    // This cursor is read in place and closed here, never registered in cursors.
	    enCursor.close();
	}
	catch (IllegalArgumentException ex) {
	    return EMPTY_STRING_ARRAY;
	}
	catch (EnStorageException ex) {
	    // handleRuntimeException always throws, so the return below runs only after a successful
	    // read.
	    handleRuntimeException(ex, SecurityLogger.getDefAuthImplSearchFailedLoggable(ex.getMessage()));
	}
	return (String[]) names.toArray(EMPTY_STRING_ARRAY);
    }

    /**
     * Returns the roles of the url resources of an application's context path, each as
     * "roleName:uri". If a parameter is null an empty String[] is returned.
     */
    public String[] listAllRolesAndURIs(String application, String contextPath) throws MBeanException {
	init();

	ArrayList results = new ArrayList();
	if (application == null || contextPath == null) {
	    return EMPTY_STRING_ARRAY;
	}
	try {
	    // Both names are passed through ResourceUtils.escape before they go into the id, and the
	    // pattern ends in uri* so that it covers the uris under that application and context path.
	    EnCursor enCursor = helper.getEngine().listRoles("type=<url>, application=" +
		ResourceUtils.escape(application) + ", contextPath=" + ResourceUtils.escape(contextPath) + ", uri*", 0, null);
	    for (; enCursor.haveCurrent(); enCursor.advance()) {
		Properties role = enCursor.getCurrentProperties();
		// A resource id without a uri part gives null and is skipped; for "type=<url>,
		// application=app, contextPath=/ctx, uri=/a, method=GET" the uri is "/a", so the entry is
		// the role name followed by ":/a".
		String uri = DefaultAuthorizationUtils.getURIFromURLResource(role.getProperty("resourceId"));
		if (uri != null) {
		    results.add(role.getProperty("roleName") + ":" + uri);
		}
	    }
	    enCursor.close();
	}
	catch (EnStorageException ex) {
	    handleRuntimeException(ex, SecurityLogger.getDefAuthImplSearchFailedLoggable(ex.getMessage()));
	}
	return (String[]) results.toArray(EMPTY_STRING_ARRAY);
    }

    /**
     * Returns {resourceId, roleName} for every role of a resource of the type.
     */
    public String[][] getRoleNames(String resType) throws MBeanException {
	init();

	// A null type is rejected before the store is asked, as an MBeanException with no cause.
	if (resType == null)
	    throw new MBeanException(null,
		SecurityLogger.getDefAuthImplSearchFailed("Illegal null value for type"));

	String results[][] = null;
	try {
	    // The type becomes a prefix pattern: for the type "<url>" the store is searched with
	    // "type=<url>*".
	    results = helper.getEngine().getRoleNames("type=" + resType + "*");
	}
	catch (EnStorageException ex) {
	    handleRuntimeException(ex, SecurityLogger.getDefAuthImplSearchFailedLoggable(ex.getMessage()));
	}
	return results;
    }

    /**
     * Runs a search over the roles and registers its cursor.
     */
    private String search(String nameFilter, int maximumToReturn, EnCursorResourceFilter filter)
	throws MBeanException, NotFoundException {
	String cursor = null;
	try {
	    // putCursor registers the cursor or throws NotFoundException for an empty search, and a
	    // storage failure becomes MBeanException, so this method never returns null.
	    cursor = putCursor(helper.getEngine().listRoles(nameFilter, maximumToReturn, filter));
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e, SecurityLogger.getDefAuthImplSearchFailedLoggable(e.getMessage()));
	}
	return cursor;
    }

    public String listAllRoles(int maximumToReturn) throws MBeanException, NotFoundException {
	init();
	// A null name filter and no cursor filter.
	return search(null, maximumToReturn, null);
    }

    /**
     * Searches the roles of one resource; a null resource id searches the global roles.
     */
    public String listRoles(String resourceId, int maximumToReturn)
	throws MBeanException, NotFoundException, InvalidParameterException {
	init();
	// For a null resource id the filter stays the empty string, which getRole also uses for the
	// global roles; listAllRoles passes null instead.
	String nameFilter = "";
	try {
	    if (resourceId != null) nameFilter = ResourceUtils.getResourceIdNameFilter(resourceId);
	}
	catch (IllegalArgumentException exc) {
	    // throwInvalidParameterException always throws, so search is never reached with a bad
	    // filter.
	    throwInvalidParameterException(exc);
	}
	return search(nameFilter, maximumToReturn, null);
    }

    public String listRolesByResourceType(String resourceType, int maximumToReturn)
	throws MBeanException, NotFoundException, InvalidParameterException {
	init();
	String nameFilter = null;
	try {
	    nameFilter = ResourceUtils.getResourceTypeNameFilter(resourceType);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	return search(nameFilter, maximumToReturn, null);
    }

    private String search(ResourceUtils.SearchHelper searchHelper, int maximumToReturn)
	throws MBeanException, NotFoundException {
	if (log.isDebugEnabled()) {
	    log.debug(LOG_PREFIX + "search: " + searchHelper);
	}
	// The store applies the coarse name filter, and CursorFilterImpl then keeps only the names
	// that the helper matches exactly.
	return search(searchHelper.getNameFilter(), maximumToReturn, new CursorFilterImpl(searchHelper));
    }

    public String listRolesByApplication(String applicationName, int maximumToReturn)
	throws MBeanException, NotFoundException, InvalidParameterException {
	init();
	ResourceUtils.SearchHelper searchHelper = null;
	try {
	    searchHelper = ResourceUtils.getApplicationSearchHelper(applicationName);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	return search(searchHelper, maximumToReturn);
    }

    public String listRolesByComponent(String componentName, String componentType,
	String applicationName, int maximumToReturn)
	throws MBeanException, NotFoundException, InvalidParameterException {
	init();
	ResourceUtils.SearchHelper searchHelper = null;
	try {
	    searchHelper = ResourceUtils.getComponentSearchHelper(componentName, componentType, applicationName);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	return search(searchHelper, maximumToReturn);
    }

    public String listChildRoles(String parentResource, int maximumToReturn)
	throws MBeanException, NotFoundException, InvalidParameterException {
	init();
	ResourceUtils.SearchHelper searchHelper = null;
	try {
	    searchHelper = ResourceUtils.getChildSearchHelper(parentResource);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	return search(searchHelper, maximumToReturn);
    }

    public String listRepeatingActionsRoles(String repeatingActionsResource, int maximumToReturn)
	throws MBeanException, NotFoundException, InvalidParameterException {
	init();
	ResourceUtils.SearchHelper searchHelper = null;
	try {
	    searchHelper = ResourceUtils.getRepeatingActionsSearchHelper(repeatingActionsResource);
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	// A null helper is reported as NotFoundException, the same result as a search that finds
	// nothing.
	if (searchHelper == null) {
	    throw new NotFoundException(SecurityLogger.getDefAuthImplNoSearchResults());
	}
	return search(searchHelper, maximumToReturn);
    }

    /**
     * Returns the record of a role of a resource (null for a global role), or null.
     */
    public Properties getRole(String resourceId, String roleName)
	throws MBeanException, InvalidParameterException {
	init();

	Properties result = null;
	try {
	    // Lists every role of the resource and keeps the first one with exactly this role name; a
	    // null resource id uses the empty filter of the global roles.
	    String nameFilter = resourceId == null ? "" : ResourceUtils.getResourceIdNameFilter(resourceId);
	    EnCursor enCursor = helper.getEngine().listRoles(nameFilter, 0, null);
	    try {
		// Once result is set the loop still advances one more time and then stops; the Properties
		// already read are kept.
		for (; enCursor.haveCurrent() && result == null; enCursor.advance()) {
		    if (enCursor.getCurrentProperties().getProperty("roleName").equals(roleName)) {
			result = enCursor.getCurrentProperties();
		    }
		}
	    } finally {
		// Closed in finally, because this cursor is never registered and nothing else could close
		// it.
		enCursor.close();
	    }
	}
	catch (IllegalArgumentException exc) {
	    throwInvalidParameterException(exc);
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e, SecurityLogger.getDefAuthImplSearchFailedLoggable(e.getMessage()));
	}
	return result;
    }

    /**
     * Returns the record of the role that applies at a resource: the role of the resource
     * itself, else of its nearest parent (the id less its last key=value pairs), else the global
     * role; null when there is none.
     */
    public Properties getRoleScopedByResource(String resourceId, String roleName)
	throws MBeanException, InvalidParameterException {
	// Does not call init itself; each getRole call does.
	String id = resourceId;
	while (id != null) {
	    Properties role = getRole(id, roleName);
	    if (role != null) {
		return role;
	    }
	    // Drops the last ", key=value" pair: "type=<jms>, application=A, destinationType=queue"
	    // becomes "type=<jms>, application=A", then "type=<jms>", then null, after which the loop
	    // ends.
	    int last = id.lastIndexOf(", ");
	    id = last < 0 ? null : id.substring(0, last);
	}
	// Reached when no level of the id defines the role; a null resourceId skips the loop and comes
	// straight here.
	return getRole(null, roleName);
    }

    public Properties getCurrentProperties(String cursor)
	throws MBeanException, InvalidCursorException {
	init();
	Properties result = null;
	try {
	    // false keeps the cursor registered; only close passes true.
	    result = getCursor(cursor, false).getCurrentProperties();
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e, SecurityLogger.getDefAuthImplSearchFailedLoggable(e.getMessage()));
	}
	return result;
    }

    public boolean haveCurrent(String cursor)
	throws MBeanException, InvalidCursorException {
	init();
	boolean result = false;
	try {
	    result = getCursor(cursor, false).haveCurrent();
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e, SecurityLogger.getHaveCurrentErrorLoggable(cursor));
	}
	return result;
    }

    /**
     * Advance to to the next current record. If there is no current record,
     * the cursor is closed.
     */
    public void advance(String cursor)
	throws MBeanException, InvalidCursorException {
	init();
	try {
	    EnCursor enCursor = getCursor(cursor, false);
	    // At the end of the results the cursor is closed but stays in the cursors table until
	    // close(cursor) removes it.
	    if (enCursor.haveCurrent()) {
		enCursor.advance();
	    }
	    else {
		enCursor.close();
	    }
	} catch (EnStorageException e) {
	    handleRuntimeException(e, SecurityLogger.getAdvanceErrorLoggable(cursor));
	}
    }

    public void close(String cursor)
	throws MBeanException, InvalidCursorException {
	init();
	try {
	    // getCursor removes the name from the table before the engine closes the cursor, so the
	    // name is gone even if that close fails.
	    getCursor(cursor, true).close();
	}
	catch (EnStorageException e) {
	    handleRuntimeException(e, SecurityLogger.getCloseErrorLoggable(cursor));
	}
    }

    private EnCursor getCursor(String name, boolean remove)
      throws InvalidCursorException {
	// A null name and an unknown name are both InvalidCursorException, with different messages.
	if (name == null) {
	    throw new InvalidCursorException(SecurityLogger.getCursorIsNull());
	}
	EnCursor cursor = (EnCursor) cursors.get(name);
	if (cursor == null) {
	    throw new InvalidCursorException(SecurityLogger.getCursorNotFound(name));
	}
	if (remove)
	    cursors.remove(name);
	return cursor;
    }

    /**
     * Registers a search result only when it has at least one record; an empty search is
     * reported as NotFoundException.
     */
    private String putCursor(EnCursor cursor)
        throws NotFoundException {
	// A cursor with no current record is closed here and never registered, so callers only ever
	// get names of searches that found something.
	if (cursor != null && cursor.haveCurrent()) {
	    // The engine's own cursor name is the key; Hashtable.put would replace an entry already
	    // stored under the same name.
	    String name = cursor.getCursorName();
	    cursors.put(name, cursor);
	    return name;
	}
	else {
	    if (cursor != null) {
		cursor.close();
	    }
	    throw new NotFoundException(SecurityLogger.getDefAuthImplNoSearchResults());
	}
    }

    private void throwInvalidParameterException(IllegalArgumentException exc)
        throws InvalidParameterException {
	if (log.isDebugEnabled())
	    log.debug("Invalid Parameter: " + exc.toString());
	// Only the message is kept: the IllegalArgumentException is logged at debug level but not
	// attached as the cause.
	throw new InvalidParameterException (exc.getMessage());
    }

    /**
     * Always throws; the loggable supplies the message of the MBeanException.
     */
    private void handleRuntimeException(RuntimeException exc, Loggable loggable)
	throws MBeanException {
	if (log.isDebugEnabled()) {
	    log.debug("Exception: " + exc.toString());
	    log.debug("Message: " + loggable.getMessage());
	}
	// The store exception is kept as the cause and the loggable's text becomes the message.
	throw new MBeanException(exc, loggable.getMessage());
    }

    private void checkAdminAvailable(String method) throws IOException {
	// Each of the four role write methods (createRole, removeRole, setRoleExpression,
	// setRoleAuxiliary) calls this before writing; the predicate calls do not.
	if (!AdminServerListener.isAdminServerAvailable()) {
	    if (log.isDebugEnabled())
		log.debug(LOG_PREFIX + method + ": Admin Server Unavailable");
	    // The message comes from com.bea.common.security.SecurityLogger, not from the
	    // weblogic.security.SecurityLogger imported above.
	    throw new IOException(
		com.bea.common.security.SecurityLogger.getManagementOperationUnsupported());
	}
    }
}
