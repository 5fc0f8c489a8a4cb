// Stand-in for the host server's customizer base of this kind of provider.
package weblogic.management.security.credentials;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;

public class DeployableCredentialMapperImpl extends BaseMBeanImpl {

  public DeployableCredentialMapperImpl(ModelMBean base) throws MBeanException {
    super(base);
  }
}
