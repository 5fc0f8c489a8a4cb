// Stand-in for the host server's binder base of this kind of provider.
package weblogic.management.security.credentials;

import weblogic.descriptor.DescriptorBean;
import weblogic.management.security.ProviderMBeanBinder;

public class DeployableCredentialMapperMBeanBinder extends ProviderMBeanBinder {

  protected DeployableCredentialMapperMBeanBinder(DescriptorBean bean) {
    super(bean);
  }
}
