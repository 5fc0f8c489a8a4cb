/*
 * Keeps users, groups and memberships as JDO objects in the realm's store. Each object is keyed by
 * domain, realm and name. The store is wired on the first call and reused after that. Each
 * operation validates its arguments outside the store, then runs its reads and writes as one Work
 * inside inStore's transaction, which commits on success, rolls back otherwise and always closes
 * the persistence manager. Group searches walk memberships breadth first and keep a seen set to
 * stop cycles. Import creates every principal before adding any membership, and export gathers
 * entries in a transaction and writes the file after it commits.
 */
package weblogic.security.providers.authentication;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.security.legacy.ExtendedSecurityServices;
import com.bea.common.security.store.data.GroupMembership;
import com.bea.common.security.store.data.GroupMembershipId;
import com.bea.common.security.store.data.PrincipalEntry;
import com.bea.common.security.store.data.PrincipalEntryId;
import com.bea.common.store.bootstrap.BootStrapService;
import com.bea.common.store.service.StoreService;
import com.bea.security.providers.utils.LdiftEntry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;
import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.authentication.AuthenticatorImpl;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.ErrorCollectionException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;
import weblogic.security.providers.authentication.shared.DBMSAuthenticatorPassword;
import weblogic.security.providers.utils.CollectionLister;
import weblogic.security.providers.utils.ListerManager;
import weblogic.security.providers.utils.SecurityHelper;
import weblogic.security.providers.utils.Utils;
import weblogic.security.utils.ProviderUtils;

/**
 * MBean implementation for the default authenticator. Users and groups share one name space in
 * the realm's store; a user's password is kept as a salted SHA-1 hash. Listings are ListerManager
 * cursors, and import and export write and read the "DefaultAtn" LDIF-template format.
 */
public class DefaultAuthenticatorImpl extends AuthenticatorImpl {

  /**
   * The algorithm name passed to the password helper whenever a new password is stored.
   */
  private static final String HASH_ALGORITHM = "SHA-1";
  /**
   * The objectClass values written for users and groups on export; import uses them to tell the
   * two kinds of entry apart.
   */
  private static final String USER_CLASS = "person";
  private static final String GROUP_CLASS = "groupOfUniqueNames";

  /**
   * Null until init succeeds, so it also serves as the initialized flag.
   */
  private String realmName = null;
  private String domainName = null;
  private LoggerSpi LOGGER = null;
  private StoreService storeService = null;
  private BootStrapService bootStrapService = null;

  public DefaultAuthenticatorImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  private DefaultAuthenticatorMBean getMBean() {
    // The proxy of this implementation is the bean that holds the authenticator's settings.
    return (DefaultAuthenticatorMBean) getProxy();
  }

  /**
   * Wires the store on first use; realmName marks it as done and is cleared again on failure.
   */
  private synchronized void init() throws MBeanException {
    // After one successful run every later call returns here; the method is synchronized so that
    // concurrent first calls wire the store only once.
    if (realmName != null) return;
    try {
      DefaultAuthenticatorMBean mbean = getMBean();
      ExtendedSecurityServices services = SecurityHelper.getExtendedSecurityServices(mbean);
      // Without registered services this line throws NullPointerException, which the catch turns
      // into an MBeanException.
      LOGGER = services.getLogger("com.bea.common.security.service.AuthenticationService");
      storeService = Utils.getStoreService(services);
      bootStrapService = Utils.getBootStrapService(services);
      domainName = services.getLegacyConfig().getDomainName();
      realmName = mbean.getRealm().getName();
    } catch (Exception ex) {
      // Cleared so that the next call tries the whole initialization again instead of using
      // half-set fields.
      realmName = null;
      throw new MBeanException(ex, "DefaultAuthenticatorImpl initialization failed: " + ex.getMessage());
    }
  }

  private void debug(String message) {
    // LOGGER is null until init has run, so debug does nothing before that.
    if (LOGGER != null && LOGGER.isDebugEnabled()) LOGGER.debug("DefaultAuthenticatorImpl." + message);
  }

  private static void checkName(String what, String name) throws InvalidParameterException {
    // Both null and empty names are rejected, and the message names the kind of argument.
    if (name == null || name.length() == 0) throw new InvalidParameterException("A " + what + " name must be given.");
  }

  // ---------------------
  // Store access
  // ---------------------

  /** One unit of work on the store, in a transaction. */
  private interface Work {
    Object run(PersistenceManager pm) throws Exception;
  }

  private Object inStore(Work work) throws MBeanException, NotFoundException, InvalidParameterException, AlreadyExistsException {
    // Every call gets its own persistence manager, and the finally block always closes it.
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    try {
      transaction.begin();
      Object result = work.run(pm);
      transaction.commit();
      return result;
    } catch (NotFoundException | InvalidParameterException | AlreadyExistsException | MBeanException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new MBeanException(ex, "DefaultAuthenticatorImpl store failure: " + ex.getMessage());
    } finally {
      // A transaction still active here means the work or the commit failed, so its changes are
      // rolled back.
      if (transaction.isActive()) transaction.rollback();
      pm.close();
    }
  }

  private PrincipalEntry find(PersistenceManager pm, String name) {
    try {
      // Looks the principal up directly by its id of domain, realm and name; a missing object
      // gives null rather than an exception.
      return (PrincipalEntry) new PrincipalEntryId(domainName, realmName, name).getObject(pm);
    } catch (JDOObjectNotFoundException e) {
      return null;
    }
  }

  private PrincipalEntry find(PersistenceManager pm, String name, boolean group) throws NotFoundException {
    PrincipalEntry entry = find(pm, name);
    // A principal of the other kind counts as missing: asking for user "admins" when admins is a
    // group throws "User admins does not exist."
    if (entry == null || entry.isGroup() != group) {
      throw new NotFoundException((group ? "Group " : "User ") + name + " does not exist.");
    }
    return entry;
  }

  private List query(PersistenceManager pm, Class cls, String filter, String value) {
    // Every query is limited to this domain and realm; the caller's filter compares against the
    // single value parameter.
    Query query = pm.newQuery(cls, "this.domainName == domain && this.realmName == realm && " + filter);
    query.declareParameters("String domain, String realm, String value");
    query.setOrdering("this.cn ascending");
    try {
      // The results are copied into a list before closeAll, because JDO results cannot be read
      // after the query is closed.
      return new ArrayList((Collection) query.execute(domainName, realmName, value));
    } finally {
      query.closeAll();
    }
  }

  /** The names of the users (or groups) that match an LDAP * wildcard. */
  private List names(PersistenceManager pm, boolean group, String wildcard) {
    List names = new ArrayList();
    // The wildcard is converted to a JDO matches pattern; users and groups share one table, so the
    // kind is filtered here in Java.
    for (Iterator i = query(pm, PrincipalEntry.class, "this.cn.matches(value)", Utils.convertLDAPPatternForJDO(wildcard)).iterator(); i.hasNext();) {
      PrincipalEntry e = (PrincipalEntry) i.next();
      if (e.isGroup() == group) names.add(e.getCn());
    }
    return names;
  }

  /** The direct members of a group, or the groups a member is directly in. */
  private List memberships(PersistenceManager pm, String field, String name, boolean members) {
    List names = new ArrayList();
    // With field "groupName" this finds a group's memberships and with "memberName" a member's;
    // the members flag picks which side of each membership is returned.
    for (Iterator i = query(pm, GroupMembership.class, "this." + field + " == value", name).iterator(); i.hasNext();) {
      GroupMembership m = (GroupMembership) i.next();
      names.add(members ? m.getMemberName() : m.getGroupName());
    }
    return names;
  }

  private String hash(String password) {
    // New passwords are always prepared by the shared password helper with HASH_ALGORITHM and
    // stored in that prepared form.
    return new DBMSAuthenticatorPassword(false, password).preparePasswordForDBMS(HASH_ALGORITHM, true);
  }

  private void checkPassword(String password) throws InvalidParameterException {
    // Null and passwords shorter than the bean's current minimum length are both rejected before
    // the store is touched.
    if (password == null || password.length() < getMBean().getMinimumPasswordLength()) {
      throw new InvalidParameterException("A password must have at least " + getMBean().getMinimumPasswordLength() + " characters.");
    }
  }

  // ---------------------
  // Users
  // ---------------------

  public void createUser(final String user, final String password, final String description)
    throws MBeanException, InvalidParameterException, AlreadyExistsException {
    init();
    checkName("user", user);
    checkPassword(password);
    debug("createUser: " + user);
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          // Users and groups share one name space, so a group of the same name also blocks a new
          // user.
          PrincipalEntry existing = find(pm, user);
          if (existing != null) {
            throw new AlreadyExistsException((existing.isGroup() ? "A group named " : "The user ") + user + " exists already.");
          }
          PrincipalEntry entry = new PrincipalEntry(domainName, realmName, user, false);
          entry.setPassword(hash(password));
          entry.setDescription(description);
          pm.makePersistent(entry);
          return null;
        }
      });
    } catch (NotFoundException e) {
      // inStore declares NotFoundException but createUser may not throw it, so it is rethrown
      // wrapped in MBeanException.
      throw new MBeanException(e);
    }
  }

  /**
   * Removes a user or a group with all of its memberships.
   */
  private void remove(final String name, final boolean group) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName(group ? "group" : "user", name);
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          // find throws NotFoundException for a missing name or one of the other kind, before any
          // membership is deleted.
          pm.deletePersistent(find(pm, name, group));
          pm.deletePersistentAll(query(pm, GroupMembership.class, "this.memberName == value", name));
          // For a group, the memberships where it is the group go as well, so no principal stays
          // listed as one of its members.
          if (group) pm.deletePersistentAll(query(pm, GroupMembership.class, "this.groupName == value", name));
          return null;
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  public void removeUser(String user) throws MBeanException, NotFoundException, InvalidParameterException {
    remove(user, false);
  }

  private boolean exists(final String name, final boolean group) throws MBeanException, InvalidParameterException {
    init();
    checkName(group ? "group" : "user", name);
    // A read-only check, so it runs without a transaction; the persistence manager is still closed
    // in every case.
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      PrincipalEntry entry = find(pm, name);
      return entry != null && entry.isGroup() == group;
    } finally {
      pm.close();
    }
  }

  public boolean userExists(String user) throws MBeanException, InvalidParameterException {
    return exists(user, false);
  }

  private String getDescription(final String name, final boolean group) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName(group ? "group" : "user", name);
    try {
      return (String) inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          return find(pm, name, group).getDescription();
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  private void setDescription(final String name, final boolean group, final String description)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName(group ? "group" : "user", name);
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          find(pm, name, group).setDescription(description);
          return null;
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  public String getUserDescription(String user) throws MBeanException, NotFoundException, InvalidParameterException {
    return getDescription(user, false);
  }

  public void setUserDescription(String user, String description) throws MBeanException, NotFoundException, InvalidParameterException {
    setDescription(user, false, description);
  }

  /**
   * Sets a new password; the old one must verify unless it is a reset (oldPassword null).
   */
  private void setPassword(final String user, final String oldPassword, final String newPassword, final boolean reset)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName("user", user);
    checkPassword(newPassword);
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          PrincipalEntry entry = find(pm, user, false);
          // A reset skips the check; a change with a null old password fails, as does one whose
          // old password does not match the stored value.
          if (!reset && (oldPassword == null || !new DBMSAuthenticatorPassword(false, entry.getPassword()).comparePassword(oldPassword))) {
            throw new InvalidParameterException("The old password of " + user + " is not correct.");
          }
          entry.setPassword(hash(newPassword));
          return null;
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  public void changeUserPassword(String user, String oldPassword, String newPassword)
    throws MBeanException, NotFoundException, InvalidParameterException {
    setPassword(user, oldPassword, newPassword, false);
  }

  public void resetUserPassword(String user, String newPassword) throws MBeanException, NotFoundException, InvalidParameterException {
    setPassword(user, null, newPassword, true);
  }

  // ---------------------
  // Groups
  // ---------------------

  public void createGroup(final String group, final String description) throws MBeanException, AlreadyExistsException, InvalidParameterException {
    init();
    checkName("group", group);
    debug("createGroup: " + group);
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          PrincipalEntry existing = find(pm, group);
          if (existing != null) {
            // A user of the same name also blocks the group, since both share one name space.
            throw new AlreadyExistsException((existing.isGroup() ? "The group " : "A user named ") + group + " exists already.");
          }
          PrincipalEntry entry = new PrincipalEntry(domainName, realmName, group, true);
          entry.setDescription(description);
          pm.makePersistent(entry);
          return null;
        }
      });
    } catch (NotFoundException e) {
      throw new MBeanException(e);
    }
  }

  public void removeGroup(String group) throws MBeanException, NotFoundException, InvalidParameterException {
    remove(group, true);
  }

  public boolean groupExists(String group) throws MBeanException, InvalidParameterException {
    return exists(group, true);
  }

  public String getGroupDescription(String group) throws MBeanException, NotFoundException, InvalidParameterException {
    return getDescription(group, true);
  }

  public void setGroupDescription(String group, String description) throws MBeanException, NotFoundException, InvalidParameterException {
    setDescription(group, true, description);
  }

  public void addMemberToGroup(final String group, final String member) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName("group", group);
    checkName("member", member);
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          // Called only for its NotFoundException when the group is missing; the entry itself is
          // not used.
          find(pm, group, true);
          PrincipalEntry entry = find(pm, member);
          if (entry == null) throw new NotFoundException("No user or group is named " + member);
          // Stops cycles: adding g1 to itself is refused, and if g1 already contains g2 at any
          // depth, adding g2's parent g1 as a member of g2 is refused because isMember(pm, g1, g2,
          // -1) is true.
          if (member.equals(group) || (entry.isGroup() && isMember(pm, member, group, -1))) {
            throw new InvalidParameterException("Adding " + member + " to " + group + " would make a group a member of itself.");
          }
          try {
            // An existing membership is left as it is, so adding the same member twice does
            // nothing.
            new GroupMembershipId(domainName, realmName, GroupMembership.getCn(group, member)).getObject(pm);
          } catch (JDOObjectNotFoundException e) {
            pm.makePersistent(new GroupMembership(domainName, realmName, group, member));
          }
          return null;
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  public void removeMemberFromGroup(final String group, final String member) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName("group", group);
    checkName("member", member);
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          find(pm, group, true);
          try {
            pm.deletePersistent(new GroupMembershipId(domainName, realmName, GroupMembership.getCn(group, member)).getObject(pm));
          } catch (JDOObjectNotFoundException e) {
            // A missing membership is reported as NotFoundException, not ignored.
            throw new NotFoundException(member + " is not a member of " + group);
          }
          return null;
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  /**
   * Whether member is in group, directly or through nested groups down to maxLevel levels below
   * the direct members (a negative maxLevel has no limit).
   */
  private boolean isMember(PersistenceManager pm, String group, String member, int maxLevel) {
    // Level 0 holds the group itself, so depth 0 looks at its direct members only: maxLevel 0
    // checks direct members, 1 also checks the members of groups that are direct members, and so
    // on.
    List level = new ArrayList();
    level.add(group);
    LinkedHashSet seen = new LinkedHashSet(level);
    for (int depth = 0; !level.isEmpty() && (maxLevel < 0 || depth <= maxLevel); depth++) {
      List next = new ArrayList();
      for (Iterator g = level.iterator(); g.hasNext();) {
        List members = memberships(pm, "groupName", (String) g.next(), true);
        if (members.contains(member)) return true;
        for (Iterator m = members.iterator(); m.hasNext();) {
          String name = (String) m.next();
          PrincipalEntry entry = find(pm, name);
          // Only groups are expanded, and seen.add returns false for a group already visited, so a
          // cycle of groups cannot loop.
          if (entry != null && entry.isGroup() && seen.add(name)) next.add(name);
        }
      }
      level = next;
    }
    return false;
  }

  /** The nesting depth the settings allow: none when GroupMembershipSearching is limited to 0. */
  private int searchLevel() {
    DefaultAuthenticatorMBean mbean = getMBean();
    // Unlike the database delegate this compares case-sensitively; any other value, or a null
    // maximum, means no depth limit.
    if (!"limited".equals(mbean.getGroupMembershipSearching())) return -1;
    Integer max = mbean.getMaxGroupMembershipSearchLevel();
    return max == null ? -1 : max.intValue();
  }

  public boolean isMember(final String group, final String member, final boolean recursive)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName("group", group);
    checkName("member", member);
    try {
      return ((Boolean) inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          find(pm, group, true);
          // A non-recursive check passes level 0, which looks at direct members only.
          return Boolean.valueOf(isMember(pm, group, member, recursive ? searchLevel() : 0));
        }
      })).booleanValue();
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  // ---------------------
  // Listings
  // ---------------------

  private static void checkMax(int max) throws InvalidParameterException {
    if (max < 0) throw new InvalidParameterException("The maximum to return cannot be less than zero.");
  }

  private String list(final boolean group, final String wildcard, int max) throws MBeanException, InvalidParameterException {
    init();
    checkName("wildcard", wildcard);
    checkMax(max);
    // Listing is read-only and runs without a transaction; the names are all read before the
    // persistence manager is closed.
    PersistenceManager pm = storeService.getPersistenceManager();
    try {
      // ListerManager keeps the names under the cursor name it returns, and the cursor methods
      // below use that name.
      return ListerManager.addLister(new CollectionLister(names(pm, group, wildcard), max));
    } finally {
      pm.close();
    }
  }

  public String listUsers(String wildcard, int max) throws MBeanException, InvalidParameterException {
    return list(false, wildcard, max);
  }

  public String listGroups(String wildcard, int max) throws MBeanException, InvalidParameterException {
    return list(true, wildcard, max);
  }

  public String listGroupMembers(final String group, final String wildcard, final int max)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName("group", group);
    checkName("wildcard", wildcard);
    checkMax(max);
    try {
      return (String) inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          find(pm, group, true);
          String regex = Utils.convertLDAPPatternForJDO(wildcard);
          List members = new ArrayList();
          for (Iterator i = memberships(pm, "groupName", group, true).iterator(); i.hasNext();) {
            String name = (String) i.next();
            // Here the wildcard is applied in Java with String.matches on the converted pattern,
            // whereas names applies it in the JDO query.
            if (name.matches(regex)) members.add(name);
          }
          return ListerManager.addLister(new CollectionLister(members, max));
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  public String listMemberGroups(final String member) throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName("member", member);
    try {
      return (String) inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          if (find(pm, member) == null) throw new NotFoundException("No user or group is named " + member);
          // Lists the member's direct groups only, with no wildcard filter; the member may be a
          // user or a group.
          return ListerManager.addLister(new CollectionLister(memberships(pm, "memberName", member, false), 0));
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  /**
   * The users in a group directly or through nested groups, that match the wildcard; at most
   * max of them unless max is 0.
   */
  public String[] listAllUsersInGroup(final String group, final String wildcard, final int max)
    throws MBeanException, NotFoundException, InvalidParameterException {
    init();
    checkName("group", group);
    checkName("wildcard", wildcard);
    checkMax(max);
    try {
      return (String[]) inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          find(pm, group, true);
          String regex = Utils.convertLDAPPatternForJDO(wildcard);
          LinkedHashSet users = new LinkedHashSet();
          LinkedHashSet groups = new LinkedHashSet();
          List pending = new ArrayList();
          pending.add(group);
          groups.add(group);
          while (!pending.isEmpty()) {
            // Removing from the front makes the walk breadth first; the groups set lets each
            // nested group be queued once, so cycles end.
            for (Iterator i = memberships(pm, "groupName", (String) pending.remove(0), true).iterator(); i.hasNext();) {
              String name = (String) i.next();
              PrincipalEntry entry = find(pm, name);
              // A membership that names a principal no longer in the store is skipped.
              if (entry == null) continue;
              if (entry.isGroup()) {
                if (groups.add(name)) pending.add(name);
              } else if (name.matches(regex) && (max == 0 || users.size() < max)) {
                users.add(name);
              }
            }
          }
          // The set keeps the order users were first found in and lists each user once, even one
          // reached through several groups.
          return (String[]) users.toArray(new String[users.size()]);
        }
      });
    } catch (AlreadyExistsException e) {
      throw new MBeanException(e);
    }
  }

  /**
   * The cursor methods delegate to ListerManager, which owns all cursors created by the listings
   * above.
   */
  public boolean haveCurrent(String cursor) throws MBeanException, InvalidCursorException {
    return ListerManager.haveCurrent(cursor);
  }

  public String getCurrentName(String cursor) throws MBeanException, InvalidCursorException {
    return ListerManager.getCurrentName(cursor);
  }

  public void advance(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.advance(cursor);
  }

  public void close(String cursor) throws MBeanException, InvalidCursorException {
    ListerManager.close(cursor);
  }

  // ---------------------
  // Import and export
  // ---------------------

  /**
   * Exports users and groups. The constraints users and groups hold * wildcards of the names to
   * export (all when absent); passwords=false leaves the password hashes out.
   */
  public void exportData(String format, final String fileName, final Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    DefaultAuthenticatorMBean mbean = getMBean();
    ProviderUtils.checkImportExportDataFormat("Authenticator", format, mbean.getSupportedExportFormats());
    final String[] supported = mbean.getSupportedExportConstraints();
    if (constraints != null) {
      for (Iterator i = constraints.keySet().iterator(); i.hasNext();) {
        String key = (String) i.next();
        boolean known = false;
        // Each constraint key must be one of the bean's supported export constraints; the first
        // unknown key stops the export before the store is read.
        for (int s = 0; s < supported.length; s++) known |= supported[s].equals(key);
        if (!known) throw new InvalidParameterException("Unsupported constraint: " + key);
      }
    }
    final Properties c = constraints == null ? new Properties() : constraints;
    // Passwords are exported unless the constraint is "false" in any letter case; a missing
    // constraint includes them.
    final boolean passwords = !"false".equalsIgnoreCase(c.getProperty("passwords"));
    final ArrayList entries = new ArrayList();
    try {
      inStore(new Work() {
        public Object run(PersistenceManager pm) throws Exception {
          // A missing users or groups constraint exports all of that kind.
          for (Iterator u = names(pm, false, c.getProperty("users", "*")).iterator(); u.hasNext();) {
            PrincipalEntry user = find(pm, (String) u.next());
            LdiftEntry entry = entry("uid", user.getCn(), "people", USER_CLASS);
            entry.addEscapedAttribute("uid", user.getCn());
            entry.addEscapedAttribute("description", user.getDescription());
            // The stored password value is written as it is, already in its prepared form, as a
            // binary attribute.
            if (passwords) entry.addEscapedBinaryAttribute("userPassword", user.getPassword());
            entries.add(entry);
          }
          for (Iterator g = names(pm, true, c.getProperty("groups", "*")).iterator(); g.hasNext();) {
            PrincipalEntry group = find(pm, (String) g.next());
            LdiftEntry entry = entry("cn", group.getCn(), "groups", GROUP_CLASS);
            entry.addEscapedAttribute("cn", group.getCn());
            entry.addEscapedAttribute("description", group.getDescription());
            for (Iterator m = memberships(pm, "groupName", group.getCn(), true).iterator(); m.hasNext();) {
              entry.addEscapedAttribute("uniqueMember", (String) m.next());
            }
            entries.add(entry);
          }
          return null;
        }
      });
    } catch (NotFoundException | AlreadyExistsException e) {
      throw new MBeanException(e);
    }
    // The file is written only after the transaction has committed, from the entries gathered
    // inside it.
    bootStrapService.exportLDIFT(LOGGER, fileName, entries);
  }

  private LdiftEntry entry(String attribute, String name, String ou, String objectClass) {
    LdiftEntry entry = new LdiftEntry();
    // The DN reads attribute=name, then ou=people or ou=groups, then ou=realm and dc=domain; for
    // user alice in realm r and domain d that is uid=alice,ou=people,ou=r,dc=d.
    entry.addEscapedDNAttribute(attribute, name);
    entry.addDNAttribute("ou", ou);
    entry.addEscapedDNAttribute("ou", realmName);
    entry.addEscapedDNAttribute("dc", domainName);
    entry.addAttribute("objectClass", "top");
    entry.addAttribute("objectClass", objectClass);
    return entry;
  }

  /**
   * Imports the users and groups of a file, then the memberships; each failure is collected.
   */
  public void importData(String format, String fileName, Properties constraints)
    throws MBeanException, InvalidParameterException, ErrorCollectionException {
    init();
    ProviderUtils.checkImportExportDataFormat("Authenticator", format, getMBean().getSupportedImportFormats());
    // Import takes no constraints at all, so any non-empty set is rejected.
    if (constraints != null && !constraints.isEmpty()) {
      throw new InvalidParameterException("No import constraints are supported.");
    }
    final List entries;
    try {
      entries = BootStrapService.read(new File(fileName));
    } catch (IOException e) {
      throw new InvalidParameterException("Cannot read " + fileName + ": " + e.getMessage());
    }
    ErrorCollectionException errors = new ErrorCollectionException("Importing " + fileName + " failed");
    // Pass 0 creates every user and group and pass 1 adds memberships, so a group listed before
    // its member user still gets that member.
    for (int pass = 0; pass < 2; pass++) {
      for (Iterator i = entries.iterator(); i.hasNext();) {
        final LdiftEntry e = (LdiftEntry) i.next();
        final boolean group = e.isEntryClass(GROUP_CLASS);
        // Entries that are neither a user nor a group class are skipped in both passes.
        if (!group && !e.isEntryClass(USER_CLASS)) continue;
        final String name = e.getUnescapedStringAttributeValue(group ? "cn" : "uid");
        try {
          if (pass == 0) {
            inStore(new Work() {
              public Object run(PersistenceManager pm) throws Exception {
                // An existing name is recorded as an error rather than overwritten, and the import
                // goes on.
                if (find(pm, name) != null) throw new AlreadyExistsException(name + " exists already.");
                PrincipalEntry entry = new PrincipalEntry(domainName, realmName, name, group);
                entry.setDescription(e.getUnescapedStringAttributeValue("description"));
                // The password is stored as it appears in the file, without hash, so exported
                // values keep their prepared form.
                entry.setPassword(e.getUnescapedBinaryAttributeStringValue("userPassword"));
                pm.makePersistent(entry);
                return null;
              }
            });
          } else if (group) {
            List members = (List) e.getAttributes().get("uniqueMember");
            for (Iterator m = members == null ? new ArrayList().iterator() : members.iterator(); m.hasNext();) {
              // Each member is added in its own transaction with the same checks as
              // addMemberToGroup; the first failing member skips the rest of that group's members,
              // because the catch is outside this loop.
              addMemberToGroup(name, LdiftEntry.unescapeLDAPSpecialCharacters((String) m.next()));
            }
          }
        } catch (Exception ex) {
          // Failures are collected and the loop moves to the next entry, so one bad entry does not
          // stop the others.
          errors.add(ex);
        }
      }
    }
    // Everything that could be imported stays imported; the collected errors are thrown together
    // only if there were any.
    if (!errors.isEmpty()) throw errors;
  }
}
