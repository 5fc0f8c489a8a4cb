// Stand-in for the host server's customizer base: the proxy is the bean that the model MBean
// wrapper keeps, and the realm is found among that bean's parents, never through the proxy.
package weblogic.management.security;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.descriptor.DescriptorBean;
import weblogic.management.commo.RequiredModelMBeanWrapper;

public class BaseMBeanImpl {

  private final Object proxy;

  public BaseMBeanImpl(ModelMBean base) throws MBeanException {
    this.proxy = ((RequiredModelMBeanWrapper) base).getBean();
  }

  public Object getProxy() { return proxy; }

  public RealmMBean getRealm() {
    return ProviderMBeanImpl.findRealm((DescriptorBean) proxy);
  }
}
