// Stand-in for the host server's object pool: hands out idle objects or new ones from its
// factory, keeps at most its size of returned ones, and destroys the idle ones on close.
package weblogic.security.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Deque;

public class Pool {

  private final Factory factory;
  private final int size;
  private final Deque<Object> idle = new ArrayDeque<>();
  private boolean closed;

  public Pool(Factory factory, int size) {
    this.factory = factory;
    this.size = size;
  }

  public Object getInstance() throws InvocationTargetException {
    synchronized (this) {
      if (!idle.isEmpty()) return idle.pop();
    }
    return factory.newInstance();
  }

  public void returnInstance(Object instance) {
    synchronized (this) {
      if (!closed && idle.size() < size) {
        idle.push(instance);
        return;
      }
    }
    factory.destroyInstance(instance);
  }

  public synchronized void close() {
    closed = true;
    while (!idle.isEmpty()) factory.destroyInstance(idle.pop());
  }
}
