// Stand-in for the host server's deployable authorizer bean base; the project's beans declare their own properties.
package weblogic.management.security.authorization;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class DeployableAuthorizerMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements DeployableAuthorizerMBean {

  public DeployableAuthorizerMBeanImpl() {
  }

  public DeployableAuthorizerMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(DeployableAuthorizerMBeanImpl bean) {
      super(bean);
    }
  }
}
