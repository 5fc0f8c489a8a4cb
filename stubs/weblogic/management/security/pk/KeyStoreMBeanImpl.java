// Stand-in for the host server's key store bean base; the project's beans declare their own properties.
package weblogic.management.security.pk;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class KeyStoreMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements KeyStoreMBean {

  public KeyStoreMBeanImpl() {
  }

  public KeyStoreMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(KeyStoreMBeanImpl bean) {
      super(bean);
    }
  }
}
