// Stand-in for the host server's entitlement cursor: walks search results a page at a time. Each
// record's properties hold "resourceId" and "expression", and for a role also "roleName" and
// "auxiliary". Closing it more than once is harmless; a closed cursor has no current record.
package weblogic.entitlement.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

public class EnCursor {

  private static final AtomicLong COUNT = new AtomicLong();

  private final String name = "EnCursor_" + COUNT.incrementAndGet();
  private final Iterator<Properties> records;
  private final int pageSize;
  private List<Properties> page = new ArrayList<>();
  private int position;
  private boolean closed;

  /** A cursor over the records, fetched in pages of pageSize (all at once when it is 0 or less). */
  public EnCursor(Iterator<Properties> records, int pageSize) {
    this.records = records;
    this.pageSize = pageSize;
    fetch();
  }

  private void fetch() {
    page = new ArrayList<>();
    position = 0;
    while (records.hasNext() && (pageSize <= 0 || page.size() < pageSize)) page.add(records.next());
  }

  public String getCursorName() { return name; }

  public boolean haveCurrent() { return !closed && position < page.size(); }

  public Properties getCurrentProperties() {
    return haveCurrent() ? (Properties) page.get(position).clone() : null;
  }

  public void advance() {
    if (closed) return;
    if (++position >= page.size()) fetch();
  }

  public void close() {
    closed = true;
    page = new ArrayList<>();
  }
}
