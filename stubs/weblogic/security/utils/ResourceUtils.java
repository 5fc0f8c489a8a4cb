// Stand-in for the host server's resource helpers: name filters for the entitlement store and
// search helpers over resource ids ("type=<t>, application=A, key=value, ..."). A search helper
// gives a coarse name filter for the store and an exact test of each resource id.
package weblogic.security.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class ResourceUtils {

  /** The keys that name an action; resources that differ only in it repeat that action. */
  private static final String[] ACTION_KEYS = { "httpMethod", "method", "action" };

  /** Escapes the characters that the store's name filters treat specially. */
  public static String escape(String s) {
    return s.replace("\\", "\\\\").replace("*", "\\*");
  }

  /** The key=value pairs of a resource id, in order. */
  public static Map<String, String> parse(String resourceId) {
    if (resourceId == null) throw new IllegalArgumentException("A resource id must be given.");
    Map<String, String> pairs = new LinkedHashMap<>();
    for (String part : resourceId.split(", (?=[\\w]+=)")) {
      int eq = part.indexOf('=');
      if (eq <= 0) throw new IllegalArgumentException("Not a resource id: " + resourceId);
      pairs.put(part.substring(0, eq), part.substring(eq + 1));
    }
    if (!pairs.containsKey("type")) throw new IllegalArgumentException("A resource id starts with its type: " + resourceId);
    return pairs;
  }

  private static String typeOf(String type) {
    if (type == null || type.isEmpty() || type.contains("*")) throw new IllegalArgumentException("Not a resource type: " + type);
    return type.startsWith("<") ? type : "<" + type + ">";
  }

  private static void check(String name, String value) {
    if (value == null || value.isEmpty()) throw new IllegalArgumentException("A " + name + " must be given.");
  }

  public static String getResourceTypeNameFilter(String type) {
    return "type=" + typeOf(type) + "*";
  }

  public static String getResourceIdNameFilter(String resourceId) {
    parse(resourceId);
    return escape(resourceId);
  }

  public static SearchHelper getApplicationSearchHelper(String application) {
    check("application", application);
    return new SearchHelper("application " + application, null) {
      public boolean matches(String id) { return application.equals(parse(id).get("application")); }
    };
  }

  /** Resources of the component's type in the application whose module or context path is the component. */
  public static SearchHelper getComponentSearchHelper(String componentName, String componentType, String application) {
    check("component name", componentName);
    check("application", application);
    String type = typeOf(componentType);
    return new SearchHelper("component " + componentName + " of " + application,
                            "type=" + type + ", application=" + escape(application) + ", *") {
      public boolean matches(String id) {
        Map<String, String> p = parse(id);
        return type.equals(p.get("type")) && application.equals(p.get("application"))
          && (componentName.equals(p.get("module")) || componentName.equals(p.get("contextPath")));
      }
    };
  }

  /** The resources below a resource: its id followed by more key=value pairs. */
  public static SearchHelper getChildSearchHelper(String parentId) {
    parse(parentId);
    return new SearchHelper("children of " + parentId, escape(parentId) + ", *") {
      public boolean matches(String id) { return id.startsWith(parentId + ", "); }
    };
  }

  /**
   * The resources that differ from a resource only in its action, or null when the resource
   * names no action.
   */
  public static SearchHelper getRepeatingActionsSearchHelper(String resourceId) {
    Map<String, String> pairs = parse(resourceId);
    String actionKey = null;
    for (String k : ACTION_KEYS) if (pairs.containsKey(k)) actionKey = k;
    if (actionKey == null) return null;
    final String key = actionKey;
    StringBuilder prefix = new StringBuilder();
    for (Map.Entry<String, String> e : pairs.entrySet()) {
      if (e.getKey().equals(key)) break;
      prefix.append(e.getKey()).append('=').append(e.getValue()).append(", ");
    }
    return new SearchHelper("repeating " + key + " of " + resourceId, escape(prefix.toString()) + "*") {
      public boolean matches(String id) {
        Map<String, String> p = parse(id);
        if (!p.keySet().equals(pairs.keySet())) return false;
        for (String k : pairs.keySet()) if (!k.equals(key) && !Objects.equals(p.get(k), pairs.get(k))) return false;
        return true;
      }
    };
  }

  /** A search: a coarse name filter for the store, and the exact test of each resource id. */
  public abstract static class SearchHelper {
    private final String description;
    private final String nameFilter;

    protected SearchHelper(String description, String nameFilter) {
      this.description = description;
      this.nameFilter = nameFilter;
    }

    public String getNameFilter() { return nameFilter; }

    public abstract boolean matches(String resourceId);

    public String toString() { return description + " (filter " + nameFilter + ")"; }
  }
}
