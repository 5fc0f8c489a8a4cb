// Stand-in for the host server's binder base of this kind of provider.
package weblogic.management.security.authentication;

import weblogic.descriptor.DescriptorBean;
import weblogic.management.security.ProviderMBeanBinder;

public class AuthenticatorMBeanBinder extends ProviderMBeanBinder {

  protected AuthenticatorMBeanBinder(DescriptorBean bean) {
    super(bean);
  }
}
