// Stand-in for the host server's string helper: comma lists and k=v lists.
package weblogic.descriptor.beangen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class StringHelper {

  /** Splits on commas, trimming each value: "JKS KeyStore" stays one value, "" gives none. */
  public static String[] split(String s) {
    List<String> result = new ArrayList<>();
    if (s != null) {
      for (String part : s.split(",")) {
        if (part.trim().length() > 0) result.add(part.trim());
      }
    }
    return result.toArray(new String[0]);
  }

  /** Properties as a comma list of key=value, in key order; other objects by toString. */
  public static String objectToString(Object o) {
    if (o == null) return null;
    if (!(o instanceof Properties)) return o.toString();
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<Object, Object> e : new TreeMap<>((Properties) o).entrySet()) {
      if (sb.length() > 0) sb.append(',');
      sb.append(e.getKey()).append('=').append(e.getValue());
    }
    return sb.toString();
  }

  public static Properties stringToProperties(String s) {
    if (s == null) return null;
    Properties p = new Properties();
    for (String pair : split(s)) {
      int eq = pair.indexOf('=');
      if (eq < 0) throw new IllegalArgumentException("not a key=value pair: " + pair);
      p.setProperty(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }
    return p;
  }
}
