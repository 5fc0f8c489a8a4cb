// Stand-in for the host server's data sources: the ones the realm file declares, by name.
package weblogic.jdbc.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

public class DataSourceLookup {

  private static final Map<String, DataSource> DATA_SOURCES = new ConcurrentHashMap<>();

  public static void register(String name, DataSource dataSource) { DATA_SOURCES.put(name, dataSource); }

  /** The data source of that name, or null. */
  public static DataSource lookup(String name) { return name == null ? null : DATA_SOURCES.get(name); }
}
