// Stand-in for the host server's authenticator bean base; the project's beans declare their own properties.
package weblogic.management.security.authentication;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class AuthenticatorMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements AuthenticatorMBean {

  public AuthenticatorMBeanImpl() {
  }

  public AuthenticatorMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(AuthenticatorMBeanImpl bean) {
      super(bean);
    }
  }
}
