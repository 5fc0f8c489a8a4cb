// Stand-in for the host server's model MBean wrapper: a RequiredModelMBean that keeps its bean.
package weblogic.management.commo;

import javax.management.MBeanException;
import javax.management.modelmbean.RequiredModelMBean;

public class RequiredModelMBeanWrapper extends RequiredModelMBean {

  private final Object bean;

  public RequiredModelMBeanWrapper(Object bean) throws MBeanException {
    super();
    this.bean = bean;
  }

  public Object getBean() { return bean; }
}
