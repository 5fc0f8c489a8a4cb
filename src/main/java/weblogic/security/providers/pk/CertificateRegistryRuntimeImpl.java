/*
 * Lets a certificate path build or validate succeed only for a certificate that matches one the
 * delegate returns. initialize must run first: it sets up logging and the delegate, installs a JDK
 * security provider under a fixed name, and gets a builder and a validator from that provider by
 * algorithm name. The JDK creates the nested SPI classes itself, so each build or validate call
 * gets its owning runtime object back from the parameters and uses that object's delegate and
 * logger. shutdown clears the registered services and shuts the delegate down.
 */
package weblogic.security.providers.pk;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.ApiLogger;
import com.bea.common.security.SecurityLogger;
import com.bea.common.security.legacy.ExtendedSecurityServices;

import java.math.BigInteger;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathBuilderSpi;
import java.security.cert.CertPathParameters;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.CertPathValidatorSpi;
import java.security.cert.X509Certificate;

import weblogic.management.security.ProviderMBean;
import weblogic.security.pk.CertPathSelector;
import weblogic.security.pk.EndCertificateSelector;
import weblogic.security.pk.IssuerDNSerialNumberSelector;
import weblogic.security.pk.SubjectDNSelector;
import weblogic.security.pk.SubjectKeyIdentifierSelector;
import weblogic.security.pk.WLSCertPathBuilderResult;
import weblogic.security.pk.WLSCertPathValidatorResult;
import weblogic.security.pk.X509ThumbprintSelector;
import weblogic.security.providers.utils.SecurityHelper;
import weblogic.security.spi.CertPathBuilderParametersSpi;
import weblogic.security.spi.CertPathProvider;
import weblogic.security.spi.CertPathValidatorParametersSpi;
import weblogic.security.spi.ProviderInitializationException;
import weblogic.security.spi.SecurityServices;

public class CertificateRegistryRuntimeImpl implements CertPathProvider {

    // provides Certpath chain builder and validator
    private CertPathBuilder certPathBuilder;
    private CertPathValidator certPathValidator;

    private final static String MY_JDK_SECURITY_PROVIDER_NAME = "CertificateRegistry";

    private final static String BUILDER_ALGORITHM =
        "CertificateRegistryCertPathBuilder";

    private final static String VALIDATOR_ALGORITHM =
        "CertificateRegistryCertPathValidator";

    /**
     * Created in initialize and null before it. It is package-visible so the nested SPI classes
     * can reach it through getLDAPDelegate on the runtime taken from their parameters.
     */
    CertificateRegistryLDAPDelegate delegate;

    CertificateRegistryLDAPDelegate getLDAPDelegate() {
	return delegate;
    }

    /**
     * Stays null until initialize runs, so isDebug and _debug throw NullPointerException if they
     * are called earlier.
     */
    private LoggerSpi log = null;
    private ProviderMBean mbean;
    private String description;

    boolean isDebug() {
	return log.isDebugEnabled();
    }

    /**
     * Checks the level itself, so the isDebug guards at call sites only skip building the message
     * string.
     */
    void _debug(String msg) {
	if (log.isDebugEnabled()) {
	    log.debug(msg);
	}
    }

    private void debug(String method, String info) {
	    _debug("CertificateRegistryRuntimeImpl." + method + ": " + info);
    }

    public void initialize(ProviderMBean mbean, SecurityServices securityServices) {
	ExtendedSecurityServices extSecServices =
	    (ExtendedSecurityServices) securityServices;
	// shutdown later clears this same entry by passing null for the same mbean.
	SecurityHelper.setExtendedSecurityServices(mbean, extSecServices);

        log = extSecServices.getLogger("com.bea.common.security.service.CertPathBuilderService");
	this.mbean = mbean;
	description  = mbean.getDescription();
	
	delegate = new CertificateRegistryLDAPDelegate(mbean,
		securityServices);

	// add a non public JDK Cert Path provider
	if (Security.getProvider(MY_JDK_SECURITY_PROVIDER_NAME) == null) {
	    // Security.addProvider needs the insertProvider security permission. It runs privileged so
	    // it does not depend on the permissions of the code that calls initialize.
	    AccessController.doPrivileged(
		 new PrivilegedAction() {
		    public Object run() {
		        Security.addProvider(new MyJDKSecurityProvider());
		        return null;
		    }
	         });
	}

	// obtain the Certpath builder and validator that are required
	try {
	    // getInstance searches the installed providers for this algorithm name, which
	    // MyJDKSecurityProvider maps. A missing algorithm is turned into a
	    // ProviderInitializationException, so initialize fails.
	    certPathBuilder = CertPathBuilder.getInstance(BUILDER_ALGORITHM);
	} catch (NoSuchAlgorithmException e) {
	    throw new ProviderInitializationException(
	        SecurityLogger.getJDKCertPathBuilderNotFoundError(BUILDER_ALGORITHM));
	}
	try {
	    certPathValidator = CertPathValidator.getInstance(VALIDATOR_ALGORITHM);
	} catch (NoSuchAlgorithmException e) {
	    throw new ProviderInitializationException(
	        SecurityLogger.getJDKCertPathValidatorNotFoundError(VALIDATOR_ALGORITHM));
	}

	if (isDebug()) {
	    debug("initialize", "succeeded");
	}
    }

    /**
     * Needs a completed initialize, because delegate is null before it.
     */
    public void shutdown() {
	debug("shut down", "succeeded");
	SecurityHelper.setExtendedSecurityServices(mbean, null);
	delegate.shutdown();
    }

    public String getDescription() {
	return description;
    }

    /**
     * Callers must pass a CertPathBuilderParametersSpi whose getCertPathProvider returns this
     * runtime, or the engine rejects the parameters.
     */
    public CertPathBuilder getCertPathBuilder() {
	return certPathBuilder;
    }

    public CertPathValidator getCertPathValidator() {
	return certPathValidator;
    }

    //=========================================================
    // BEGIN JDK CertPath Provider Implementation
    //=========================================================

    public static class JDKCertPathBuilder extends CertPathBuilderSpi {
	/**
	 * Reassigned at the start of each engineBuild. The debug helpers below dereference it, so they
	 * only work after that assignment.
	 */
	private CertificateRegistryRuntimeImpl runtime;
	
	private boolean isDebug() {
	    return runtime.isDebug();
	}

	private void debug(String msg) {
	    runtime._debug("CertificateRegistryRuntimeImpl$JDKCertPathBuilder: " + msg);
	}

	/**
	 * Picks a lookup by the selector's concrete type. Each branch asks the delegate for one
	 * certificate and throws CertPathBuilderException when nothing matches. A selector of any
	 * other type gives InvalidAlgorithmParameterException.
	 */
	public CertPathBuilderResult engineBuild(CertPathParameters genericParams)
	  throws CertPathBuilderException, InvalidAlgorithmParameterException {
	    if (!(genericParams instanceof CertPathBuilderParametersSpi)) {
		throw new InvalidAlgorithmParameterException(
		    SecurityLogger.getIllegalCertPathBuilderParametersSpi(MY_JDK_SECURITY_PROVIDER_NAME));
	    }
	    CertPathBuilderParametersSpi params =
		(CertPathBuilderParametersSpi) genericParams;
	    // Assumes the provider in the parameters is this class; any other CertPathProvider makes
	    // this cast throw ClassCastException.
	    runtime =
		(CertificateRegistryRuntimeImpl) params.getCertPathProvider();
	    CertificateRegistryLDAPDelegate delegate = runtime.getLDAPDelegate();

	    CertPathSelector genericSelector = params.getCertPathSelector();

	    X509Certificate result = null;
	    if (genericSelector instanceof EndCertificateSelector) {
		EndCertificateSelector selector = (EndCertificateSelector)
		    genericSelector;
		X509Certificate cert = selector.getEndCertificate();
		if (isDebug()) {
		    debug("Select by end cert: " + cert);
		}
		// Looks the certificate up by subject DN. The equals check below then compares the whole
		// certificate, so a different certificate with the same subject DN is still rejected.
		String subjectDN = selector.getEndCertificate().getSubjectX500Principal().getName();
		result = delegate.getCertificateFromSubjectDN(subjectDN);
		// Also covers a null lookup result, because equals(null) is false for a non-null
		// certificate.
		if (!cert.equals(result)) {
		    if (isDebug()) {
			debug("not found");
		    }
		    throw new CertPathBuilderException(
			    SecurityLogger.getCertificateRegistryBuildFailureUnregisteredCertificate(cert.toString()));
		}
	    }     
	    else if (genericSelector instanceof SubjectDNSelector) {
		SubjectDNSelector selector = (SubjectDNSelector)
		    genericSelector;
		String subjectDN = selector.getSubjectDN();
		if (isDebug()) {
		    debug("Select by subject dn: " + subjectDN);
		}
		// A null result means no certificate matches this subject DN.
		result = delegate.getCertificateFromSubjectDN(subjectDN);
		if (result == null) {
		    if (isDebug()) {
			debug("not found");
		    }
		    throw new CertPathBuilderException(
			    SecurityLogger.getCertificateRegistryBuildFailureUnregisteredSubjectDN(subjectDN));
		} 
	    }
	    else if (genericSelector instanceof IssuerDNSerialNumberSelector) {
		IssuerDNSerialNumberSelector selector = (IssuerDNSerialNumberSelector)
		    genericSelector;
		String issuerDN = selector.getIssuerDN();
		BigInteger serialNumber = selector.getSerialNumber();
		if (isDebug()) {
		    debug("Select by issuer dn: " + issuerDN);
		    debug("Select by serial # : " + serialNumber);
		}
		result = delegate.getCertificateFromIssuerDNAndSerialNumber(issuerDN, serialNumber);
		if (result == null) {
		    if (isDebug()) {
			debug("not found");
		    }
		    throw new CertPathBuilderException(
			    SecurityLogger.getCertificateRegistryBuildFailureUnregisteredIssuerDNAndSerialNumber(issuerDN,
                                serialNumber.toString()));
		} 
	    }
	    else if (genericSelector instanceof SubjectKeyIdentifierSelector) {
		SubjectKeyIdentifierSelector selector = (SubjectKeyIdentifierSelector)
		    genericSelector;
		byte[] skid = selector.getSubjectKeyIdentifier();
		// The delegate is keyed by the string form of the key identifier, not by the raw bytes.
		String skidString = CertificateRegistryLDAPDelegate.getSubjectKeyIdentifierString(skid);
		if (isDebug()) {
		    debug("Select by subject key identifier: " + skidString);
		}
		result = delegate.getCertificateFromSubjectKeyIdentifierString(skidString);
		if (result == null) {
		    if (isDebug()) {
			debug("not found");
		    }
		    throw new CertPathBuilderException(
			    SecurityLogger.getCertificateRegistryBuildFailureUnregisteredSubjectKeyIdentifier(skidString));
		} 
	    }
	    else if (genericSelector instanceof X509ThumbprintSelector) {
		X509ThumbprintSelector selector = (X509ThumbprintSelector)
		    genericSelector;
		String thumbprint = selector.getX509Thumbprint();
		if (isDebug()) {
		    debug("Select by thumbprint: " + thumbprint);
		}
		result = delegate.getCertificateFromThumbprint(thumbprint);
		if (result == null) {
		    if (isDebug()) {
			debug("not found");
		    }
		    throw new CertPathBuilderException(
			    ApiLogger.getCertificateRegistryBuildFailureUnregisteredThumbprint(thumbprint));
		}
	    }
	    else {
	        // throw exception for selectors not supported
		throw new InvalidAlgorithmParameterException(
		    SecurityLogger.getCertificateRegistryIllegalCertPathSelector());
	    }

	    if (isDebug()) {
		debug("found");
	    }

	    // The chain holds only the matched certificate; no issuer certificates are looked up or
	    // appended.
	    X509Certificate[] chain = new X509Certificate[] { result };
	    return new WLSCertPathBuilderResult(chain);
	}
    }

    public static class JDKCertPathValidator extends 
	 CertPathValidatorSpi {

	/**
	 * Set at the start of each engineValidate, the same way as in the builder.
	 */
	private CertificateRegistryRuntimeImpl runtime;
	
	private boolean isDebug() {
	    return runtime.isDebug();
	}

	private void debug(String msg) {
	    runtime._debug("CertificateRegistryRuntimeImpl$JDKCertPathValdiator: " + msg);
	}

	/**
	 * Validation checks only that the path's first certificate equals the certificate the delegate
	 * returns for its subject DN; all later certificates in the path are ignored.
	 */
	public CertPathValidatorResult engineValidate(CertPath certPath,
                                       CertPathParameters genericParams)
        throws CertPathValidatorException, InvalidAlgorithmParameterException {
	    if (!(genericParams instanceof CertPathValidatorParametersSpi)) {
		throw new InvalidAlgorithmParameterException(
		    SecurityLogger.getIllegalCertPathValidatorParametersSpi(MY_JDK_SECURITY_PROVIDER_NAME));
	    }
	    CertPathValidatorParametersSpi params =
		(CertPathValidatorParametersSpi) genericParams;
	    runtime =
		(CertificateRegistryRuntimeImpl) params.getCertPathProvider();
	    CertificateRegistryLDAPDelegate delegate = runtime.getLDAPDelegate();

	    // An empty path makes get(0) throw IndexOutOfBoundsException before any lookup.
	    X509Certificate cert = (X509Certificate) // end certificate
		certPath.getCertificates().get(0);
	    if (isDebug()) {
		debug("end cert: " + cert);
	    }
	    String subjectDN = cert.getSubjectX500Principal().getName();
	    X509Certificate registeredCert =
		delegate.getCertificateFromSubjectDN(subjectDN);
	    // Uses the same full-certificate equality rule as the end-certificate builder branch, so a
	    // null lookup result also fails here.
	    if (!cert.equals(registeredCert)) {
		if (isDebug()) {
		    debug("not valid");
		}
		throw new CertPathValidatorException(
		    SecurityLogger.getCertificateRegistryValidateFailureUnregisteredCertificate(cert.toString()));
	    }

	    if (isDebug()) {
		debug("validated");
	    }
	    // Success is signalled only by returning; the result carries no data.
	    return new WLSCertPathValidatorResult();
	}
    }

    /**
     * The JDK loads the mapped classes reflectively by binary name, which is why the nested
     * engines are public static with implicit no-argument constructors and are named with "$".
     */
    private class MyJDKSecurityProvider extends Provider {
	private MyJDKSecurityProvider() {
	    // Provider name, version 1.0 and info string; the name must match the one initialize
	    // checks with getProvider.
	    super(MY_JDK_SECURITY_PROVIDER_NAME, 1.0,
		"WebLogic CertPath Provider JDK CertPath provider");
	    put("CertPathBuilder." + BUILDER_ALGORITHM,
		"weblogic.security.providers.pk.CertificateRegistryRuntimeImpl$JDKCertPathBuilder");
	    put("CertPathValidator." + VALIDATOR_ALGORITHM,
		"weblogic.security.providers.pk.CertificateRegistryRuntimeImpl$JDKCertPathValidator");
	}
    }

    //=======================================================
    // END JDK CertPath Provider Implementation
    //=======================================================
}
