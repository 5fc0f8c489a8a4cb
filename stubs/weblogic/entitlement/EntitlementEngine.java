// Stand-in for the host server's entitlement store of one realm: resource ids (key=value pairs
// joined by ", ") with their policy expressions as given, roles keyed by resource id (empty for a
// global role) and role name with an expression and an auxiliary value, and the registered
// predicates. An expression must be non-empty with balanced parentheses, and every predicate it
// names as ?class(...) must be registered. A name filter ending in an unescaped * matches by
// prefix, any other filter matches exactly; a backslash escapes the character after it.
package weblogic.entitlement;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import weblogic.entitlement.data.EnCreateException;
import weblogic.entitlement.data.EnCursor;
import weblogic.entitlement.data.EnCursorResourceFilter;
import weblogic.entitlement.data.EnDuplicateKeyException;
import weblogic.entitlement.data.EnFinderException;
import weblogic.entitlement.data.EnRemoveException;

public class EntitlementEngine {

  private static final Map<String, EntitlementEngine> ENGINES = new ConcurrentHashMap<>();
  private static final Pattern PREDICATE = Pattern.compile("\\?([\\w.$]+)\\(");

  private final TreeMap<String, String> policies = new TreeMap<>();
  private final TreeMap<String, String[]> roles = new TreeMap<>();
  private final TreeSet<String> predicates = new TreeSet<>();
  private final File templates;
  private final Set<String> loaded = new HashSet<>();

  /** A realm's store; its LDIF templates, if any, are <templates>/<kind>.ldift. */
  public EntitlementEngine(File templates) {
    this.templates = templates;
  }

  /** Makes an engine the store of a realm. */
  public static void register(String domain, String realm, EntitlementEngine engine) {
    ENGINES.put(domain + "/" + realm, engine);
  }

  /** The store of a realm, or null. */
  public static EntitlementEngine getInstance(String domain, String realm) {
    return ENGINES.get(domain + "/" + realm);
  }

  /** The template file of a kind, the first time it is asked for and only if it exists. */
  public synchronized File takeTemplate(String kind) {
    if (templates == null || !loaded.add(kind)) return null;
    File f = new File(templates, kind + ".ldift");
    return f.isFile() ? f : null;
  }

  // ---- names and expressions

  public static String unescape(String s) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' && i + 1 < s.length()) c = s.charAt(++i);
      sb.append(c);
    }
    return sb.toString();
  }

  public static boolean matches(String filter, String name) {
    if (filter == null) return true;
    boolean prefix = filter.endsWith("*") && !filter.endsWith("\\*");
    String plain = unescape(prefix ? filter.substring(0, filter.length() - 1) : filter);
    return prefix ? name.startsWith(plain) : name.equals(plain);
  }

  private synchronized void checkExpression(String expression) throws EnCreateException {
    if (expression == null || expression.trim().isEmpty()) throw new EnCreateException("An expression must be given.");
    int depth = 0;
    for (char c : expression.toCharArray()) {
      if (c == '(') depth++;
      if (c == ')' && --depth < 0) break;
    }
    if (depth != 0) throw new EnCreateException("Unbalanced parentheses in " + expression);
    Matcher m = PREDICATE.matcher(expression);
    while (m.find()) {
      if (!predicates.contains(m.group(1))) throw new EnCreateException("Unregistered predicate " + m.group(1) + " in " + expression);
    }
  }

  // ---- policies

  public synchronized String[] getResourceEntitlements(String[] ids) throws EnFinderException {
    String[] result = new String[ids.length];
    for (int i = 0; i < ids.length; i++) {
      result[i] = policies.get(ids[i]);
      if (result[i] == null) throw new EnFinderException("No policy for " + ids[i]);
    }
    return result;
  }

  public synchronized void createResources(String[] ids, String[] expressions, boolean replace) throws EnCreateException, EnDuplicateKeyException {
    for (int i = 0; i < ids.length; i++) {
      if (!replace && policies.containsKey(ids[i])) throw new EnDuplicateKeyException("A policy for " + ids[i] + " exists already.");
      checkExpression(expressions[i]);
    }
    for (int i = 0; i < ids.length; i++) policies.put(ids[i], expressions[i]);
  }

  public synchronized void setResourceEntitlements(String[] ids, String[] expressions, boolean create) throws EnFinderException, EnCreateException {
    for (int i = 0; i < ids.length; i++) {
      if (!create && !policies.containsKey(ids[i])) throw new EnFinderException("No policy for " + ids[i]);
      checkExpression(expressions[i]);
    }
    for (int i = 0; i < ids.length; i++) policies.put(ids[i], expressions[i]);
  }

  public synchronized void removeResources(String[] ids) throws EnRemoveException, EnFinderException {
    for (String id : ids) if (!policies.containsKey(id)) throw new EnFinderException("No policy for " + id);
    for (String id : ids) policies.remove(id);
  }

  /** The resource ids of the policies that match the name filter. */
  public synchronized Collection getResourceNames(String pattern) {
    List<String> names = new ArrayList<>();
    for (String id : policies.keySet()) if (matches(pattern, id)) names.add(id);
    return names;
  }

  public synchronized EnCursor listResources(String nameFilter, int max, EnCursorResourceFilter filter) {
    List<Properties> records = new ArrayList<>();
    for (Map.Entry<String, String> p : policies.entrySet()) {
      if (matches(nameFilter, p.getKey()) && (filter == null || filter.accept(p.getKey()))) {
        records.add(record(p.getKey(), null, p.getValue(), null));
      }
    }
    return new EnCursor(records.iterator(), max);
  }

  private static Properties record(String resourceId, String roleName, String expression, String auxiliary) {
    Properties p = new Properties();
    if (resourceId != null) p.setProperty("resourceId", resourceId);
    if (roleName != null) p.setProperty("roleName", roleName);
    if (expression != null) p.setProperty("expression", expression);
    if (auxiliary != null) p.setProperty("auxiliary", auxiliary);
    return p;
  }

  // ---- roles

  private static String roleKey(String resourceId, String roleName) {
    return (resourceId == null ? "" : resourceId) + "\u0000" + roleName;
  }

  private String[] role(String resourceId, String roleName) throws EnFinderException {
    String[] r = roles.get(roleKey(resourceId, roleName));
    if (r == null) throw new EnFinderException("No role " + roleName + (resourceId == null ? "" : " for " + resourceId));
    return r;
  }

  /** The expressions of the roles, parallel to the resource ids (null for a global role) and names. */
  public synchronized String[] getRoleEntitlements(String[] resourceIds, String[] roleNames) throws EnFinderException {
    String[] result = new String[roleNames.length];
    for (int i = 0; i < roleNames.length; i++) result[i] = role(resourceIds[i], roleNames[i])[2];
    return result;
  }

  public synchronized void createRoles(String[] resourceIds, String[] roleNames, String[] expressions, String[] auxiliaries, boolean replace)
      throws EnCreateException, EnDuplicateKeyException {
    for (int i = 0; i < roleNames.length; i++) {
      if (roleNames[i] == null || roleNames[i].isEmpty()) throw new EnCreateException("A role name must be given.");
      if (!replace && roles.containsKey(roleKey(resourceIds[i], roleNames[i]))) {
        throw new EnDuplicateKeyException("The role " + roleNames[i] + " exists already.");
      }
      checkExpression(expressions[i]);
    }
    for (int i = 0; i < roleNames.length; i++) {
      roles.put(roleKey(resourceIds[i], roleNames[i]),
                new String[] { resourceIds[i], roleNames[i], expressions[i], auxiliaries == null ? null : auxiliaries[i] });
    }
  }

  public synchronized void setRoleEntitlements(String[] resourceIds, String[] roleNames, String[] expressions) throws EnFinderException, EnCreateException {
    for (int i = 0; i < roleNames.length; i++) {
      role(resourceIds[i], roleNames[i]);
      checkExpression(expressions[i]);
    }
    for (int i = 0; i < roleNames.length; i++) role(resourceIds[i], roleNames[i])[2] = expressions[i];
  }

  public synchronized String getRoleAuxiliary(String resourceId, String roleName) throws EnFinderException {
    return role(resourceId, roleName)[3];
  }

  public synchronized void setRoleAuxiliary(String resourceId, String roleName, String auxiliary) throws EnFinderException {
    role(resourceId, roleName)[3] = auxiliary;
  }

  public synchronized void removeRoles(String[] resourceIds, String[] roleNames) throws EnRemoveException, EnFinderException {
    for (int i = 0; i < roleNames.length; i++) role(resourceIds[i], roleNames[i]);
    for (int i = 0; i < roleNames.length; i++) roles.remove(roleKey(resourceIds[i], roleNames[i]));
  }

  /**
   * A cursor over the roles whose resource id matches the name filter and the filter; a global
   * role has the resource id "" for the name filter, and no filter accepts it.
   */
  public synchronized EnCursor listRoles(String nameFilter, int max, EnCursorResourceFilter filter) {
    List<Properties> records = new ArrayList<>();
    for (String[] r : roles.values()) {
      String id = r[0] == null ? "" : r[0];
      if (matches(nameFilter, id) && (filter == null || (r[0] != null && filter.accept(id)))) records.add(record(r[0], r[1], r[2], r[3]));
    }
    return new EnCursor(records.iterator(), max);
  }

  /** Rows of resource id and role name for the roles whose resource id matches the filter. */
  public synchronized String[][] getRoleNames(String nameFilter) {
    List<String[]> rows = new ArrayList<>();
    for (String[] r : roles.values()) {
      if (matches(nameFilter, r[0] == null ? "" : r[0])) rows.add(new String[] { r[0], r[1] });
    }
    return rows.toArray(new String[0][]);
  }

  // ---- predicates

  public synchronized boolean isRegisteredPredicate(String className) { return predicates.contains(className); }

  public synchronized String[] getRegisteredPredicates() { return predicates.toArray(new String[0]); }

  public synchronized void registerPredicate(String className) throws EnDuplicateKeyException {
    if (!predicates.add(className)) throw new EnDuplicateKeyException("The predicate " + className + " is registered already.");
  }

  public synchronized void unregisterPredicate(String className) throws EnFinderException {
    if (!predicates.remove(className)) throw new EnFinderException("The predicate " + className + " is not registered.");
  }
}
