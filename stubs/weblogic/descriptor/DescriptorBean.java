// Stand-in for the host server's descriptor bean interface: only the members the project uses.
package weblogic.descriptor;

public interface DescriptorBean {

  DescriptorBean getParentBean();

  void addBeanUpdateListener(BeanUpdateListener listener);

  void removeBeanUpdateListener(BeanUpdateListener listener);
}
