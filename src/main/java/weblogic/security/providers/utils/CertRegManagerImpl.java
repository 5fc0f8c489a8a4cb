package weblogic.security.providers.utils;

import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * Implements the CertRegManagerMBean operations by forwarding them to a delegate.
 *
 */
public class CertRegManagerImpl extends BaseMBeanImpl{  
  
  /** 
   * Creates the delegate; subclasses supply the actual one.
   */
  protected CertRegLDAPDelegate initDelegate() throws MBeanException { return null; }
  /**
   * Set only after initDelegate returns, so if initDelegate throws, the next operation calls it
   * again.
   */
  private boolean initialized = false;
  CertRegLDAPDelegate delegate;

  /** 
   * Initializes this instance (and the delegate), if it has not been done already.
   */
  private synchronized void init() throws MBeanException {
    // Every public operation calls init first. The lock keeps concurrent first calls from each
    // creating a delegate.
    if (initialized) return;
    
    // The delegate is whatever initDelegate returns. This class returns null, so forwarding
    // depends on a subclass overriding it.
    delegate = initDelegate();
    
    initialized = true;
  }




  /**
   *  Construct a CertRegManagerImpl
   */
  public CertRegManagerImpl(ModelMBean base) throws MBeanException {
    super(base);
  }
  /**
   *  Register a certificate and associate it with the specified
   *  alias.
   */
  public void registerCertificate(String alias, String certificateFile)
    throws MBeanException, AlreadyExistsException, InvalidParameterException {
    init();
    delegate.registerCertificate(alias, certificateFile);
  }
  
  /**
   * Remove the registration for the certificate associated with
   * the specified alias.
   */
  public void unregisterCertificate(String alias)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    delegate.unregisterCertificate(alias);
  }
  /**
   * List the aliases of the registered certificates matching the
   * wildcard.  Return a cursor for iterating over the result set.
   */
  public String listAliases(String aliasWildcard, int maxToReturn)
    throws MBeanException, InvalidParameterException, InvalidCursorException {
    init();
    // The returned string is a cursor handle that goes to haveCurrent, getCurrentName, advance and
    // close.
    return delegate.listAliases(aliasWildcard, maxToReturn);
  }
  /**
   * Return true iff there is a result in the specified cursor
   * available to return.
   */
  public boolean haveCurrent(String cursor)
    throws MBeanException, InvalidCursorException {
    init();
    return delegate.haveCurrent(cursor);
  }
  /**
   * Get the current result from the cursor.
   */
  public String getCurrentName(String cursor)
    throws MBeanException, InvalidCursorException {
    init();
    return delegate.getCurrentName(cursor);
  }
  /**
   * Advance the cursor to the next available position, if any.
   */
  public void advance(String cursor)
    throws MBeanException, InvalidCursorException {
    init();
    delegate.advance(cursor);
  }
  /**
   * Close the cursor.
   */
  public void close(String cursor)
    throws MBeanException, InvalidCursorException {
    init();
    delegate.close(cursor);
  }
  /**
   *  Get the certificate with the specified alias.
   */
  public X509Certificate getCertificate(String alias)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    // The delegate method has a different name, getCertificateFromAlias, from the operation it
    // serves.
    return delegate.getCertificateFromAlias(alias);
  }
  /**
   *  Return true iff the alias exists; false otherwise.
   */
  public boolean aliasExists(String alias)
    throws MBeanException, InvalidParameterException {
    init();
    return delegate.aliasExists(alias);
  }
  /**
   *  Copy a registered Certificate into a PEM file.
   */
  public void copyToPEM(String alias,
			String certificateFile)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    delegate.copyToPEM(alias, certificateFile);
  }
  /**
   *  Copy a registered Certificate into a DER file.
   */
  public void copyToDER(String alias,
			String certificateFile)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    delegate.copyToDER(alias, certificateFile);
  }
  /**
   * Format, file name and constraints are passed through unchanged. This class checks none of
   * them.
   */
  public void importData(String format,
			 String filename,
			 Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    delegate.importData(format, filename, constraints);
  }
  public void exportData(String format,
			 String filename,
			 Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    delegate.exportData(format, filename, constraints);
  }
}
