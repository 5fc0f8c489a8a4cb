// Stand-in for the host server's factory of pooled objects.
package weblogic.security.utils;

import java.lang.reflect.InvocationTargetException;

public interface Factory {
  Object newInstance() throws InvocationTargetException;

  void destroyInstance(Object instance);
}
