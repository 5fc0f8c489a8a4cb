// Stand-in for the operating system's account database, which is not available here: the users
// and groups of the local machine and of named domain controllers, with descriptions and group
// members, read from the file that the system property security.nt.accounts names. Lines:
//   local <host>                          the local machine
//   controller <host> <DOMAIN> [down]     a domain controller of DOMAIN, or one that does not answer
//   user <host> <name> | <description>
//   group <host> <name> | <description> | <member>, <member>, ...   (DOMAIN\name for a domain account)
package weblogic.security.nt;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountDatabase {

  public static final String FILE_PROPERTY = "security.nt.accounts";

  private String localHost;
  private final Map<String, String> domains = new LinkedHashMap<>();
  private final List<String> down = new ArrayList<>();
  private final Map<String, Map<String, String[]>> accounts = new LinkedHashMap<>();

  /** The database of the file the setting names; an empty one without a setting. */
  public static AccountDatabase open() throws IOException {
    AccountDatabase db = new AccountDatabase();
    String file = System.getProperty(FILE_PROPERTY);
    if (file == null) return db;
    for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      String[] parts = line.split("\\|", -1);
      String[] head = parts[0].trim().split("\\s+", 3);
      switch (head[0]) {
        case "local": db.localHost = head[1]; break;
        case "controller":
          String[] c = parts[0].trim().split("\\s+");
          db.domains.put(c[1], c[2]);
          if (c.length > 3 && c[3].equals("down")) db.down.add(c[1]);
          break;
        case "user":
        case "group":
          String[] members = parts.length > 2 ? parts[2].trim().split("\\s*,\\s*") : new String[0];
          db.accounts.computeIfAbsent(head[1], h -> new LinkedHashMap<>()).put(head[2].trim(), new String[] {
            head[0], parts.length > 1 ? parts[1].trim() : null, members.length == 1 && members[0].isEmpty() ? "" : String.join(",", members) });
          break;
        default: throw new IOException("not an account line: " + line);
      }
    }
    return db;
  }

  public String getLocalHost() { return localHost; }

  /** The domain controllers, in file order. */
  public List<String> getControllers() { return new ArrayList<>(domains.keySet()); }

  public String getDomain(String controller) { return domains.get(controller); }

  private Map<String, String[]> host(String host) throws IOException {
    if (down.contains(host)) throw new IOException(host + " does not answer");
    Map<String, String[]> a = accounts.get(host);
    return a == null ? new LinkedHashMap<>() : a;
  }

  private List<String> names(String host, String kind) throws IOException {
    List<String> names = new ArrayList<>();
    for (Map.Entry<String, String[]> e : host(host).entrySet()) if (e.getValue()[0].equals(kind)) names.add(e.getKey());
    return names;
  }

  public List<String> getUsers(String host) throws IOException { return names(host, "user"); }

  public List<String> getGroups(String host) throws IOException { return names(host, "group"); }

  /** The description of an account of the host, or null when there is no such account. */
  public String getDescription(String host, String account) throws IOException {
    String[] a = host(host).get(account);
    return a == null ? null : a[1];
  }

  /** The direct members of a group of the host. */
  public List<String> getMembers(String host, String group) throws IOException {
    String[] a = host(host).get(group);
    List<String> members = new ArrayList<>();
    if (a != null && a[0].equals("group") && !a[2].isEmpty()) for (String m : a[2].split(",")) members.add(m);
    return members;
  }
}
