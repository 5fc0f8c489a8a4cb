package weblogic.security.providers.authentication;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.authentication.AuthenticatorImpl;

/**
 * The customizer of the database authenticators' shared bean; it adds nothing to the host's base.
 */
public class DBMSAuthenticatorImpl extends AuthenticatorImpl {

  public DBMSAuthenticatorImpl(ModelMBean base) throws MBeanException {
    super(base);
  }
}
