package weblogic.security.providers.authorization;

import java.util.Hashtable;

import weblogic.entitlement.EntitlementEngine;
import weblogic.entitlement.data.EnStorageException;
import weblogic.security.shared.LoggerWrapper;
import weblogic.security.spi.AuditSeverity;

/**
 * The helper the default authorizer and role mapper share, one for each domain and realm: it gives
 * the realm's entitlement engine and audits every policy and role change.
 */
public class DefaultAuthorizationUtils
{
    private static final Hashtable helpers = new Hashtable();

    private static final LoggerWrapper auditLog = LoggerWrapper.getInstance("SecurityAudit");

    private final String domainName;
    private final String realmName;

    private DefaultAuthorizationUtils(String domainName, String realmName)
    {
	this.domainName = domainName;
	this.realmName = realmName;
    }

    /**
     * Returns the helper of a domain and realm, built on first use.
     */
    public static synchronized DefaultAuthorizationUtils get(String domainName, String realmName)
    {
	String key = domainName + "/" + realmName;
	DefaultAuthorizationUtils helper = (DefaultAuthorizationUtils) helpers.get(key);
	if (helper == null) {
	    helper = new DefaultAuthorizationUtils(domainName, realmName);
	    helpers.put(key, helper);
	}
	return helper;
    }

    /**
     * Returns the entitlement engine of the realm's store.
     */
    public EntitlementEngine getEngine()
    {
	EntitlementEngine engine = EntitlementEngine.getInstance(domainName, realmName);
	if (engine == null) {
	    throw new EnStorageException("No entitlement store for realm " + realmName + " of domain " + domainName);
	}
	return engine;
    }

    /**
     * Writes an audit record of a policy change; the policy is null on remove and the exception
     * null on success. It never throws.
     */
    public void auditPolicy(AuditSeverity severity, String eventType, String resourceId, String policy, Exception ex)
    {
	audit(severity, eventType, "resource=" + resourceId + ", policy=" + policy, ex);
    }

    /**
     * Writes an audit record of a role change; the expression is null on remove and the exception
     * null on success. It never throws.
     */
    public void auditRole(AuditSeverity severity, String eventType, String resourceId, String roleName, String expression, Exception ex)
    {
	audit(severity, eventType, "resource=" + resourceId + ", role=" + roleName + ", expression=" + expression, ex);
    }

    private void audit(AuditSeverity severity, String eventType, String what, Exception ex)
    {
	try {
	    auditLog.info("Audit " + severity + " " + eventType + " in " + realmName + ": " + what
		+ (ex == null ? "" : ", failure=" + ex));
	} catch (RuntimeException ignored) {
	    // an audit record that cannot be written does not fail the operation
	}
    }

    /**
     * Returns the uri of a url resource id ("type=<url>, application=A, contextPath=C, uri=/x,
     * ..."), or null when it is not a url resource or names no uri.
     */
    public static String getURIFromURLResource(String resourceName)
    {
	if (resourceName == null || !resourceName.startsWith("type=<url>, ")) {
	    return null;
	}
	int start = resourceName.indexOf(", uri=");
	if (start < 0) {
	    return null;
	}
	start += ", uri=".length();
	int end = resourceName.indexOf(", ", start);
	return end < 0 ? resourceName.substring(start) : resourceName.substring(start, end);
    }
}
