// The start: does the host server's part of loading a realm file, starting its realms and
// running a script of operations against the providers' beans (see README.md).
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.nio.file.Paths;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.resource.spi.security.PasswordCredential;
import javax.xml.parsers.DocumentBuilderFactory;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import org.h2.jdbcx.JdbcDataSource;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.legacy.ExtendedSecurityServicesImpl;
import com.bea.common.security.legacy.spi.AESLegacyEncryptor;
import com.bea.common.security.legacy.spi.LegacyEncryptorSpi;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;

import weblogic.descriptor.DescriptorBean;
import weblogic.jdbc.common.DataSourceLookup;
import weblogic.descriptor.beangen.StringHelper;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.management.provider.ManagementService;
import weblogic.security.nt.AccountDatabase;
import weblogic.management.security.ProviderMBean;
import weblogic.management.security.RealmMBeanImpl;
import weblogic.security.spi.SecurityProvider;
import weblogic.utils.codegen.AttributeBinder;

/**
 * Loads a realm XML file into a domain of realms and provider beans, first starting the in-memory
 * LDAP directories and H2 data sources it names, then runs a script against them. The expected
 * order is load, start, run, stop. start has HostWords.startRealm create the runtime providers,
 * and stop shuts the directories down; load also calls stop itself when it fails. Each script line
 * either names a host word from HostWords or has the form "<provider> <method> <arguments>", which
 * call invokes by reflection. Text arguments are converted by convert, and a "name = ..." prefix
 * keeps the result for later $name references. The maps are insertion-ordered, so realms,
 * providers and substitutions follow file order.
 */
public class Start {

  /** A script word of the host's own: the words after it are its arguments. */
  public interface HostWord {
    /**
     * args holds only the words after the host word; the returned value is printed through show.
     */
    Object run(Start start, String[] args) throws Exception;
  }

  private final String domainName;
  private final File baseDir;
  private final Map<String, RealmMBeanImpl> realms = new LinkedHashMap<>();
  /**
   * Domain-wide, spanning every realm, so a provider name is unique across the whole file.
   */
  private final Map<String, ProviderMBean> providers = new LinkedHashMap<>();
  private final Map<String, Object> variables = new LinkedHashMap<>();
  private final Map<String, HostWord> words = new LinkedHashMap<>();
  /**
   * Empty until start(); filled by HostWords.startRealm.
   */
  private final Map<String, SecurityProvider> runtimes = new LinkedHashMap<>();
  /**
   * The store, bootstrap service and encryptor are built once and shared by every services object
   * that newServices creates.
   */
  private final StoreService store = new StoreService();
  private final BootStrapService bootStrap;
  private final LegacyEncryptorSpi encryptor = new AESLegacyEncryptor();

  private Start(String domainName, File baseDir) {
    this.domainName = domainName;
    this.baseDir = baseDir;
    // The bootstrap service uses the same templates directory under the realm file's folder that
    // startRealm uses for entitlements.
    this.bootStrap = new BootStrapService(new File(baseDir, "templates"));
    // Host words are registered before any script line can run.
    HostWords.register(words);
  }

  public String getDomainName() { return domainName; }

  public File getBaseDir() { return baseDir; }

  /** The realm's services: the domain's store, bootstrap service and encryptor. */
  public ExtendedSecurityServices newServices() {
    // A new services object on each call, but it always wraps the same shared store, bootstrap and
    // encryptor.
    return new ExtendedSecurityServicesImpl(domainName, store, bootStrap, encryptor);
  }

  /** A result the script kept as $name. */
  public Object getVariable(String name) {
    // containsKey separates a result never kept from one kept as null, so a kept null comes back
    // as null instead of an error.
    if (!variables.containsKey(name)) throw new IllegalArgumentException("no result kept as $" + name);
    return variables.get(name);
  }

  public Map<String, SecurityProvider> getRuntimes() { return runtimes; }

  /** The runtime provider that the realm start created for a provider bean. */
  public SecurityProvider getRuntime(String providerName) {
    SecurityProvider p = runtimes.get(providerName);
    if (p == null) throw new IllegalArgumentException("no runtime provider for " + providerName);
    return p;
  }

  /**
   * Returns null for an unknown realm, unlike getProvider, which throws.
   */
  public RealmMBeanImpl getRealm(String name) { return realms.get(name); }

  public Map<String, RealmMBeanImpl> getRealms() { return realms; }

  public ProviderMBean getProvider(String name) {
    ProviderMBean p = providers.get(name);
    if (p == null) throw new IllegalArgumentException("no provider named " + name);
    return p;
  }

  /** Reads a realm file: a domain with its realms, each with its providers. */
  public static Start load(File realmFile) throws Exception {
    Element domain = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(realmFile).getDocumentElement();
    // The base directory is the realm file's folder; ldif, script, nt-accounts and templates paths
    // all resolve against it.
    Start start = new Start(domain.getAttribute("name"), realmFile.getAbsoluteFile().getParentFile());
    try {
      if (domain.hasAttribute("nt-accounts")) {
        // Sets a process-wide system property, which affects every Start in the JVM.
        System.setProperty(AccountDatabase.FILE_PROPERTY, new File(start.baseDir, domain.getAttribute("nt-accounts")).getPath());
      }
      // Data sources and directories are set up before any realm, so the ${name.port} values exist
      // when provider elements and binder attributes are substituted.
      for (Element d : children(domain, "datasource")) start.addDataSource(d);
      for (Element d : children(domain, "ldapserver")) start.addDirectory(d);
      for (Element r : children(domain, "realm")) {
        RealmMBeanImpl realm = new RealmMBeanImpl(r.getAttribute("name"));
        start.realms.put(realm.getName(), realm);
        // Counts both provider and binder children in document order; the third child of a realm
        // gets index 2.
        int index = 0;
        for (Element p : children(r, null)) {
          AbstractDescriptorBean bean;
          if (p.getTagName().equals("provider")) {
            bean = newBean(Class.forName(p.getAttribute("class")), realm, index++);
            start.configure(bean, p);
          } else if (p.getTagName().equals("binder")) {
            bean = start.bind(p, realm, index++);
          } else {
            // Only provider and binder elements may appear under a realm.
            throw new IllegalArgumentException("unknown element " + p.getTagName());
          }
          ProviderMBean provider = (ProviderMBean) bean;
          realm.addProvider(provider);
          // put returns the earlier provider under that name, so a duplicate anywhere in the
          // domain is rejected.
          if (start.providers.put(provider.getName(), provider) != null) {
            throw new IllegalArgumentException("two providers named " + provider.getName());
          }
        }
      }
    } catch (Exception e) {
      // Stops any directories already listening before the failure is rethrown.
      start.stop();
      throw e;
    }
    return start;
  }

  /**
   * Shared by every Start in the JVM, so in-memory database names stay unique; the first source
   * named "users" gets jdbc:h2:mem:users1.
   */
  private static final AtomicInteger DATA_SOURCES = new AtomicInteger();

  /** Values that provider elements and binder attributes name as ${name}. */
  private final Map<String, String> values = new LinkedHashMap<>();
  private final List<InMemoryDirectoryServer> directories = new ArrayList<>();

  /**
   * Plain text replacement of each ${key} in insertion order; a placeholder with no value is left
   * as it is. With ldap.port = 38901, "host:${ldap.port}" becomes "host:38901".
   */
  private String substitute(String text) {
    for (Map.Entry<String, String> v : values.entrySet()) text = text.replace("${" + v.getKey() + "}", v.getValue());
    return text;
  }

  /**
   * A directory of the domain: an in-memory LDAP server on a free loopback port, seeded from an
   * LDIF file (relative to the realm file) and accepting one bind principal. Its port is the
   * value ${name.port}.
   */
  private void addDirectory(Element e) throws Exception {
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(e.getAttribute("base"));
    config.addAdditionalBindCredentials(e.getAttribute("principal"), e.getAttribute("credential"));
    // Port 0 lets the system pick a free port on the loopback address.
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
    // A null schema turns off schema checking, so the LDIF entries need not match any schema.
    config.setSchema(null);
    InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
    // The true flag clears any existing entries before the import.
    server.importFromLDIF(true, new File(baseDir, e.getAttribute("ldif")));
    server.startListening();
    directories.add(server);
    // The port is read after startListening, once the real port is known.
    values.put(e.getAttribute("name") + ".port", String.valueOf(server.getListenPort()));
  }

  /**
   * A data source of the domain: an H2 database, in memory and new for each start unless a url is
   * given, set up by the SQL script the element names (relative to the realm file).
   */
  private void addDataSource(Element e) throws Exception {
    JdbcDataSource ds = new JdbcDataSource();
    String url = e.getAttribute("url");
    // DB_CLOSE_DELAY=-1 keeps an in-memory H2 database alive after its last connection closes, so
    // the rows the script loads are still there for the providers.
    ds.setURL(url.isEmpty() ? "jdbc:h2:mem:" + e.getAttribute("name") + DATA_SOURCES.incrementAndGet() + ";DB_CLOSE_DELAY=-1" : url);
    String script = e.getAttribute("script");
    if (!script.isEmpty()) {
      // H2's RUNSCRIPT runs the SQL file; the connection is closed again once the script has run.
      try (Connection c = ds.getConnection(); PreparedStatement s = c.prepareStatement("RUNSCRIPT FROM ?")) {
        s.setString(1, new File(baseDir, script).getPath());
        s.execute();
      }
    }
    // The source is registered under its element name, where data source lookups find it.
    DataSourceLookup.register(e.getAttribute("name"), ds);
  }

  /**
   * Only direct element children are returned; text and comment nodes are skipped, and a null tag
   * matches every element.
   */
  private static List<Element> children(Element e, String tag) {
    List<Element> result = new ArrayList<>();
    NodeList nodes = e.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      Node n = nodes.item(i);
      if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) result.add((Element) n);
    }
    return result;
  }

  private static AbstractDescriptorBean newBean(Class<?> cls, RealmMBeanImpl realm, int index) throws Exception {
    // Bean classes need a public (DescriptorBean, int) constructor; the realm is passed as the
    // parent bean.
    return (AbstractDescriptorBean) cls.getConstructor(DescriptorBean.class, int.class).newInstance(realm, index);
  }

  /** Sets each child element through the bean's schema helper and the Helper's property name. */
  private void configure(AbstractDescriptorBean bean, Element e) throws Exception {
    SchemaHelper schema = bean._getSchemaHelper2();
    Map<String, List<String>> values = new LinkedHashMap<>();
    Map<String, List<String>> elements = new LinkedHashMap<>();
    // Child elements are grouped by tag in document order, each text trimmed and substituted.
    for (Element c : children(e, null)) elements.computeIfAbsent(c.getTagName(), k -> new ArrayList<>()).add(substitute(c.getTextContent().trim()));
    for (Map.Entry<String, List<String>> v : elements.entrySet()) {
      // The element name maps to a property index through the schema helper, and the Helper gives
      // the property name used to find the setter.
      int idx = schema.getPropertyIndex(v.getKey());
      String prop = idx < 0 ? null : bean._getHelper().getPropertyName(idx);
      if (prop == null) throw new IllegalArgumentException(bean.getClass().getSimpleName() + " has no element " + v.getKey());
      // Repeated tags are joined with commas for an array property; for a scalar the last one
      // wins. Two Foo elements "a" and "b" give "a,b" or "b".
      String text = schema.isArray(idx) ? String.join(",", v.getValue()) : v.getValue().get(v.getValue().size() - 1);
      setProperty(bean, prop, text);
    }
  }

  /** Sets one property of a bean from its text form through the bean's setter. */
  public static void setProperty(Object bean, String prop, String text) throws Exception {
    // The first public one-argument method named set + prop is used. No variables map is passed to
    // convert, so "$x" text stays literal here.
    for (Method m : bean.getClass().getMethods()) {
      if (m.getName().equals("set" + prop) && m.getParameterCount() == 1) {
        invoke(bean, m, new Object[] { convert(text, m.getParameterTypes()[0], null) });
        return;
      }
    }
    throw new IllegalArgumentException(bean.getClass().getSimpleName() + " has no property " + prop);
  }

  /** A binder element: the bean under the realm, each attribute through bindAttribute. */
  private AbstractDescriptorBean bind(Element e, RealmMBeanImpl realm, int index) throws Exception {
    String binderName = e.getAttribute("class");
    // The bean class comes from the binder's name, with "Binder" replaced by "Impl": "p.FooBinder"
    // gives "p.FooImpl".
    Class<?> beanClass = Class.forName(binderName.substring(0, binderName.length() - "Binder".length()) + "Impl");
    AbstractDescriptorBean bean = newBean(beanClass, realm, index);
    Constructor<?> c = Class.forName(binderName).getDeclaredConstructor(DescriptorBean.class);
    // The binder constructor may be non-public, so it is made accessible first.
    c.setAccessible(true);
    AttributeBinder binder = (AttributeBinder) c.newInstance(bean);
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      // Every attribute except class is bound, with its value substituted first.
      if (!attrs.item(i).getNodeName().equals("class")) binder.bindAttribute(attrs.item(i).getNodeName(), substitute(attrs.item(i).getNodeValue()));
    }
    return bean;
  }

  /** Starts every realm as the host does: services for each provider, then the runtime providers. */
  public void start() throws Exception {
    // The domain name is set globally before any realm starts.
    ManagementService.setDomainName(domainName);
    for (RealmMBeanImpl realm : realms.values()) HostWords.startRealm(this, realm);
  }

  /** Stops the domain's directories. */
  public void stop() {
    // The true flag also closes the servers' open client connections.
    for (InMemoryDirectoryServer server : directories) server.shutDown(true);
  }

  /** Runs a script, one operation a line; each result or error is printed. */
  public void run(Reader script, PrintStream out) throws IOException {
    BufferedReader in = new BufferedReader(script);
    for (String line; (line = in.readLine()) != null; ) {
      line = line.trim();
      // Blank lines and lines starting with '#' are skipped and not echoed.
      if (line.length() == 0 || line.startsWith("#")) continue;
      out.println("> " + line);
      try {
        out.println("  " + show(execute(line)));
      } catch (Throwable t) {
        out.println("  ERROR " + unwrap(t));
      }
    }
  }

  /** Runs one script line and returns its result. */
  public Object execute(String line) throws Exception {
    String var = null;
    int eq = line.indexOf(" = ");
    // "p = rest" keeps the result as p only when the left side is a single run of word characters;
    // eq > 0 rules out a line that starts with " = ".
    if (eq > 0 && line.substring(0, eq).trim().matches("\\w+")) {
      var = line.substring(0, eq).trim();
      line = line.substring(eq + 3);
    }
    List<String> words = split(line);
    Object result;
    // Host words take priority over provider names.
    HostWord word = this.words.get(words.get(0));
    if (word != null) {
      result = word.run(this, words.subList(1, words.size()).toArray(new String[0]));
    } else {
      // Needs at least a provider name and an operation.
      if (words.size() < 2) throw new IllegalArgumentException("expected: <provider> <operation> <arguments>");
      result = call(getProvider(words.get(0)), words.get(1), words.subList(2, words.size()));
    }
    // The result is kept even when it is null, and a later line can overwrite it.
    if (var != null) variables.put(var, result);
    return result;
  }

  /** Calls the public method of that name and argument count whose parameters the arguments fit. */
  public Object call(Object target, String name, List<String> args) throws Exception {
    Exception last = null;
    for (Method m : target.getClass().getMethods()) {
      // Overloads are told apart by name and argument count, then by whether the arguments
      // convert.
      if (!m.getName().equals(name) || m.getParameterCount() != args.size()) continue;
      Object[] values = new Object[args.size()];
      try {
        for (int i = 0; i < values.length; i++) values[i] = convert(args.get(i), m.getParameterTypes()[i], variables);
      } catch (IllegalArgumentException e) {
        last = e;
        continue;
      }
      return invoke(target, m, values);
    }
    // When no candidate fits, the last conversion error is thrown; exceptions from an actual
    // invocation are never retried.
    if (last != null) throw last;
    throw new NoSuchMethodException(target.getClass().getSimpleName() + "." + name + " with " + args.size() + " arguments");
  }

  private static Object invoke(Object target, Method m, Object[] values) throws Exception {
    try {
      // Needed for public methods declared in non-public classes.
      m.setAccessible(true);
      return m.invoke(target, values);
    } catch (InvocationTargetException e) {
      Throwable t = e.getCause();
      // The cause thrown by the invoked method is rethrown unwrapped, so the script prints the
      // method's own exception.
      if (t instanceof Exception) throw (Exception) t;
      throw (Error) t;
    }
  }

  /** The script's text form of a value of the given type; "null" is null, $x a kept result. */
  public static Object convert(String text, Class<?> type, Map<String, Object> variables) {
    if (text.equals("null")) {
      // "null" cannot be given for a primitive parameter.
      if (type.isPrimitive()) throw new IllegalArgumentException("null for " + type);
      return null;
    }
    // An unknown $name is not an error: it stays literal text and is converted like any other
    // text.
    if (variables != null && text.startsWith("$") && variables.containsKey(text.substring(1))) {
      Object v = variables.get(text.substring(1));
      // A kept value passes unchanged when it fits the type. For a primitive parameter the boxed
      // value is passed and left to reflection to unbox.
      if (v == null || type.isInstance(v) || type.isPrimitive()) return v;
      // Otherwise its string form is converted; a kept Integer 5 passed to a String parameter
      // becomes "5".
      text = String.valueOf(v);
    }
    if (type == String.class || type == Object.class) return text;
    if (type == int.class || type == Integer.class) return Integer.valueOf(text);
    if (type == long.class || type == Long.class) return Long.valueOf(text);
    if (type == boolean.class || type == Boolean.class) {
      // Strict check, because Boolean.valueOf would quietly turn any other text into false.
      if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("not a boolean: " + text);
      return Boolean.valueOf(text);
    }
    if (type == String[].class) return StringHelper.split(text);
    if (type == char[].class) return text.toCharArray();
    // Encoded with the platform's default charset.
    if (type == byte[].class) return text.getBytes();
    if (type == Properties.class) return StringHelper.stringToProperties(text);
    throw new IllegalArgumentException("no text form for " + type.getName());
  }

  /** Splits a line on blanks; double quotes keep blanks inside one word. */
  static List<String> split(String line) {
    List<String> words = new ArrayList<>();
    StringBuilder sb = new StringBuilder();
    boolean quoted = false, any = false;
    for (char c : line.toCharArray()) {
      // Quotes toggle quoting and are dropped, but they do mark a word as present, so "" gives an
      // empty word. For example, a "b c" d gives [a, b c, d].
      if (c == '"') { quoted = !quoted; any = true; }
      else if (Character.isWhitespace(c) && !quoted) {
        if (any) words.add(sb.toString());
        sb.setLength(0);
        any = false;
      } else { sb.append(c); any = true; }
    }
    if (any) words.add(sb.toString());
    return words;
  }

  public static String show(Object o) {
    if (o == null) return "null";
    if (o instanceof X509Certificate) return "certificate of " + ((X509Certificate) o).getSubjectX500Principal().getName();
    if (o instanceof PasswordCredential) {
      PasswordCredential c = (PasswordCredential) o;
      // A credential is printed as user/password with the password in plain text.
      return c.getUserName() + "/" + new String(c.getPassword());
    }
    if (o.getClass().isArray()) {
      List<String> items = new ArrayList<>();
      // Elements are shown recursively, so nested and primitive arrays print item by item.
      for (int i = 0; i < Array.getLength(o); i++) items.add(show(Array.get(o, i)));
      return "[" + String.join(", ", items) + "]";
    }
    return String.valueOf(o);
  }

  public static Throwable unwrap(Throwable t) {
    // Loops through nested wrappers and stops at one with no cause.
    while ((t instanceof UndeclaredThrowableException || t instanceof InvocationTargetException) && t.getCause() != null) {
      t = t.getCause();
    }
    return t;
  }

  public static void main(String[] args) throws Exception {
    if (args.length != 2) {
      System.err.println("usage: Start <realm file> <script file>");
      // Exit status 2 for wrong usage.
      System.exit(2);
    }
    // load is outside the try because it already stops its directories when it fails.
    Start start = load(new File(args[0]));
    try (Reader script = Files.newBufferedReader(Paths.get(args[1]))) {
      // start runs inside the try, so the directories are still stopped if it fails.
      start.start();
      start.run(script, System.out);
    } finally {
      start.stop();
    }
  }
}
