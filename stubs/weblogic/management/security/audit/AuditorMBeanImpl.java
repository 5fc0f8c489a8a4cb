// Stand-in for the host server's auditor bean base; the project's beans declare their own properties.
package weblogic.management.security.audit;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class AuditorMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements AuditorMBean {

  public AuditorMBeanImpl() {
  }

  public AuditorMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(AuditorMBeanImpl bean) {
      super(bean);
    }
  }
}
