package weblogic.security.providers.authentication;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;

/**
 * The customizer of the default identity asserter's bean; it adds nothing to the host's base.
 */
public class DefaultIdentityAsserterImpl extends BaseMBeanImpl {

  public DefaultIdentityAsserterImpl(ModelMBean base) throws MBeanException {
    super(base);
  }
}
