// Stand-in for the host server's deployable role mapper bean base; the project's beans declare their own properties.
package weblogic.management.security.authorization;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class DeployableRoleMapperMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements DeployableRoleMapperMBean {

  public DeployableRoleMapperMBeanImpl() {
  }

  public DeployableRoleMapperMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(DeployableRoleMapperMBeanImpl bean) {
      super(bean);
    }
  }
}
