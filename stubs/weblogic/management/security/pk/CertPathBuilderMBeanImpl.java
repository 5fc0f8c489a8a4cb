// Stand-in for the host server's cert path builder bean base; the project's beans declare their own properties.
package weblogic.management.security.pk;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class CertPathBuilderMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements CertPathBuilderMBean {

  public CertPathBuilderMBeanImpl() {
  }

  public CertPathBuilderMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(CertPathBuilderMBeanImpl bean) {
      super(bean);
    }
  }
}
