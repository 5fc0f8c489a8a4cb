// Stand-in for the host server's identity asserter bean base; the project's beans declare their own properties.
package weblogic.management.security.authentication;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class IdentityAsserterMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements IdentityAsserterMBean {

  public IdentityAsserterMBeanImpl() {
  }

  public IdentityAsserterMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(IdentityAsserterMBeanImpl bean) {
      super(bean);
    }
  }
}
