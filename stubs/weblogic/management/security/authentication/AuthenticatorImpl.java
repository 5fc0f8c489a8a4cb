// Stand-in for the host server's customizer base of this kind of provider.
package weblogic.management.security.authentication;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;

public class AuthenticatorImpl extends BaseMBeanImpl {

  public AuthenticatorImpl(ModelMBean base) throws MBeanException {
    super(base);
  }
}
