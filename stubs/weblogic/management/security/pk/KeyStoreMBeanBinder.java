// Stand-in for the host server's binder base of this kind of provider.
package weblogic.management.security.pk;

import weblogic.descriptor.DescriptorBean;
import weblogic.management.security.ProviderMBeanBinder;

public class KeyStoreMBeanBinder extends ProviderMBeanBinder {

  protected KeyStoreMBeanBinder(DescriptorBean bean) {
    super(bean);
  }
}
