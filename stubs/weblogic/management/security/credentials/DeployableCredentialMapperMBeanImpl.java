// Stand-in for the host server's deployable credential mapper bean base; the project's beans declare their own properties.
package weblogic.management.security.credentials;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class DeployableCredentialMapperMBeanImpl extends CredentialMapperMBeanImpl implements DeployableCredentialMapperMBean {

  public DeployableCredentialMapperMBeanImpl() {
  }

  public DeployableCredentialMapperMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends CredentialMapperMBeanImpl.Helper {
    protected Helper(DeployableCredentialMapperMBeanImpl bean) {
      super(bean);
    }
  }
}
