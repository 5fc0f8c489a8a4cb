// Stand-in for the host server's customizer base of this kind of provider.
package weblogic.management.security.authorization;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;

public class DeployableAuthorizerImpl extends BaseMBeanImpl {

  public DeployableAuthorizerImpl(ModelMBean base) throws MBeanException {
    super(base);
  }
}
