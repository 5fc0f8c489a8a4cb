// Stand-in for the host server's bean update listener.
package weblogic.descriptor;

public interface BeanUpdateListener {

  void prepareUpdate(BeanUpdateEvent event) throws BeanUpdateRejectedException;

  void activateUpdate(BeanUpdateEvent event);

  void rollbackUpdate(BeanUpdateEvent event);
}
