package weblogic.security.providers.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * A lister over a collection, positioned on its first element. A maxToReturn greater than zero
 * limits the number of elements walked; zero or less walks them all.
 */
public class CollectionLister implements ListerManager.Lister {

  private Iterator iterator;
  private Object current;
  private int remaining;

  public CollectionLister(Collection c, int maxToReturn) {
    this.iterator = (c == null ? Collections.EMPTY_LIST : c).iterator();
    this.remaining = maxToReturn > 0 ? maxToReturn : -1;
    advance();
  }

  public boolean haveCurrent() {
    return current != null;
  }

  /**
   * The current element, or null when the lister is past its end.
   */
  public Object getCurrent() {
    return current;
  }

  public void advance() {
    current = null;
    if (remaining != 0 && iterator.hasNext()) {
      current = iterator.next();
      if (remaining > 0) remaining--;
    }
  }

  public void close() {
    current = null;
    iterator = Collections.EMPTY_LIST.iterator();
  }
}
