// Stand-in for the host server's credential mapper bean base; the project's beans declare their own properties.
package weblogic.management.security.credentials;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class CredentialMapperMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements CredentialMapperMBean {

  public CredentialMapperMBeanImpl() {
  }

  public CredentialMapperMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(CredentialMapperMBeanImpl bean) {
      super(bean);
    }
  }
}
