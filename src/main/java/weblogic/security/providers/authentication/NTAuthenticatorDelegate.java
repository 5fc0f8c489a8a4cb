package weblogic.security.providers.authentication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import weblogic.security.nt.AccountDatabase;

/**
 * Reads users, groups, descriptions and membership from the host's account database: the local
 * machine and the domain controllers that the configuration names.
 * <ul>
 * <li>DomainControllers Local, Domain or LocalAndDomain searches those; List searches the hosts
 * of DomainControllerList, where [Local], [Domain] and [LocalAndDomain] stand for the local
 * machine, all domain controllers, or both.</li>
 * <li>A domain controller that does not answer is skipped: for BadDomainControllerRetry Delay
 * until BadDomainControllerRetryInterval milliseconds have passed, for Never from then on; for
 * Always it is asked again each time.</li>
 * <li>A name user@domain is also looked up as DOMAIN\\user: with MapUPNNames First after the
 * name as given, Last before it, Always instead of it, and Never not at all.</li>
 * <li>Domain accounts are named DOMAIN\\user; with MapNTDomainName UPN as user@domain and with
 * OldUPN as user@DOMAIN. Local accounts keep their plain names.</li>
 * </ul>
 */
public class NTAuthenticatorDelegate {

	private static final Map instances = new HashMap();

	private final AccountDatabase accounts;
	private final String domainControllers;
	private final String[] domainControllerList;
	private final String badDomainControllerRetry;
	private final long badDomainControllerRetryInterval;
	private final String mapUPNNames;
	private final String mapNTDomainName;
	private final Map badSince = new HashMap();
	private final Map cursors = new HashMap();
	private int cursorCount = 0;

	private NTAuthenticatorDelegate(WindowsNTAuthenticatorMBean mbean) throws IOException {
		accounts = AccountDatabase.open();
		domainControllers = mbean.getDomainControllers();
		domainControllerList = mbean.getDomainControllerList();
		badDomainControllerRetry = mbean.getBadDomainControllerRetry();
		Integer interval = mbean.getBadDomainControllerRetryInterval();
		badDomainControllerRetryInterval = interval == null ? 0 : interval.longValue();
		mapUPNNames = mbean.getMapUPNNames();
		mapNTDomainName = mbean.getMapNTDomainName();
	}

	/**
	 * Returns the delegate of a configuration; configurations with the same settings share one.
	 */
	public static synchronized NTAuthenticatorDelegate getInstance(WindowsNTAuthenticatorMBean mbean) throws IOException {
		String key = mbean.getDomainControllers() + "|" + Arrays.toString(mbean.getDomainControllerList()) + "|"
			+ mbean.getBadDomainControllerRetry() + "|" + mbean.getBadDomainControllerRetryInterval() + "|"
			+ mbean.getMapUPNNames() + "|" + mbean.getMapNTDomainName() + "|" + System.getProperty(AccountDatabase.FILE_PROPERTY);
		NTAuthenticatorDelegate delegate = (NTAuthenticatorDelegate) instances.get(key);
		if (delegate == null) {
			delegate = new NTAuthenticatorDelegate(mbean);
			instances.put(key, delegate);
		}
		return delegate;
	}

	// ---------------------
	// Hosts and names
	// ---------------------

	private void addHosts(List hosts, String kind) {
		boolean local = kind.equals("Local") || kind.equals("LocalAndDomain");
		boolean domain = kind.equals("Domain") || kind.equals("LocalAndDomain");
		if (local && accounts.getLocalHost() != null) hosts.add(accounts.getLocalHost());
		if (domain) hosts.addAll(accounts.getControllers());
	}

	/**
	 * The hosts to search, in order, less the domain controllers that are not to be asked now.
	 */
	private synchronized List getHosts() {
		List hosts = new ArrayList();
		if (domainControllers.equals("List")) {
			for (int i = 0; i < domainControllerList.length; i++) {
				String item = domainControllerList[i];
				if (item.startsWith("[") && item.endsWith("]")) addHosts(hosts, item.substring(1, item.length() - 1));
				else hosts.add(item);
			}
		} else {
			addHosts(hosts, domainControllers);
		}
		List usable = new ArrayList();
		for (int i = 0; i < hosts.size(); i++) {
			Long since = (Long) badSince.get(hosts.get(i));
			boolean skip = since != null && (badDomainControllerRetry.equals("Never")
				|| (badDomainControllerRetry.equals("Delay") && System.currentTimeMillis() - since.longValue() < badDomainControllerRetryInterval));
			if (!skip && !usable.contains(hosts.get(i))) usable.add(hosts.get(i));
		}
		return usable;
	}

	private synchronized void markBad(String host) {
		if (!badSince.containsKey(host)) badSince.put(host, Long.valueOf(System.currentTimeMillis()));
	}

	/**
	 * The name an account of a host is known by.
	 */
	private String displayName(String host, String account) {
		String domain = accounts.getDomain(host);
		if (domain == null) return account;
		if (mapNTDomainName.equals("UPN")) return account + "@" + domain.toLowerCase();
		if (mapNTDomainName.equals("OldUPN")) return account + "@" + domain;
		return domain + "\\" + account;
	}

	/**
	 * The host and account of a user or group (isGroup), or null when there is none.
	 */
	private String[] find(String name, boolean isGroup) {
		List candidates = new ArrayList();
		int at = name.indexOf('@');
		String mapped = at > 0 ? name.substring(at + 1).split("\\.")[0].toUpperCase() + "\\" + name.substring(0, at) : null;
		if (mapped == null || mapUPNNames.equals("Never")) candidates.add(name);
		else if (mapUPNNames.equals("First")) candidates.addAll(Arrays.asList(new String[] { name, mapped }));
		else if (mapUPNNames.equals("Last")) candidates.addAll(Arrays.asList(new String[] { mapped, name }));
		else candidates.add(mapped);
		List hosts = getHosts();
		for (int c = 0; c < candidates.size(); c++) {
			String candidate = (String) candidates.get(c);
			int slash = candidate.indexOf('\\');
			for (int h = 0; h < hosts.size(); h++) {
				String host = (String) hosts.get(h);
				String account = candidate;
				if (slash >= 0) {
					if (!candidate.substring(0, slash).equalsIgnoreCase(accounts.getDomain(host) == null ? "" : accounts.getDomain(host))) continue;
					account = candidate.substring(slash + 1);
				}
				try {
					if ((isGroup ? accounts.getGroups(host) : accounts.getUsers(host)).contains(account)) return new String[] { host, account };
				} catch (IOException e) {
					markBad(host);
				}
			}
		}
		return null;
	}

	private static void check(String value, String what) throws NTAuthenticatorInvalidParameterException {
		if (value == null) throw new NTAuthenticatorInvalidParameterException("A " + what + " must be given.");
	}

	// ---------------------
	// Users and groups
	// ---------------------

	public boolean userExists(String userName) throws NTAuthenticatorInvalidParameterException {
		check(userName, "user name");
		return find(userName, false) != null;
	}

	public boolean groupExists(String groupName) throws NTAuthenticatorInvalidParameterException {
		check(groupName, "group name");
		return find(groupName, true) != null;
	}

	private String getDescription(String name, boolean isGroup) throws NTAuthenticatorNotFoundException, NTAuthenticatorInvalidParameterException {
		check(name, isGroup ? "group name" : "user name");
		String[] account = find(name, isGroup);
		if (account == null) throw new NTAuthenticatorNotFoundException((isGroup ? "Group " : "User ") + name + " does not exist.");
		try {
			return accounts.getDescription(account[0], account[1]);
		} catch (IOException e) {
			markBad(account[0]);
			throw new NTAuthenticatorNotFoundException(e.getMessage());
		}
	}

	public String getUserDescription(String userName) throws NTAuthenticatorNotFoundException, NTAuthenticatorInvalidParameterException {
		return getDescription(userName, false);
	}

	public String getGroupDescription(String groupName) throws NTAuthenticatorNotFoundException, NTAuthenticatorInvalidParameterException {
		return getDescription(groupName, true);
	}

	/**
	 * The host and account of a member entry of a group of a host: DOMAIN\name names a domain
	 * account, a plain name an account of the group's own host.
	 */
	private String[] member(String host, String entry) {
		int slash = entry.indexOf('\\');
		if (slash < 0) return new String[] { host, entry };
		List controllers = accounts.getControllers();
		for (int i = 0; i < controllers.size(); i++) {
			if (entry.substring(0, slash).equalsIgnoreCase(accounts.getDomain((String) controllers.get(i)))) {
				return new String[] { (String) controllers.get(i), entry.substring(slash + 1) };
			}
		}
		return new String[] { "", entry };
	}

	public boolean isMember(String parentGroupName, String memberName, boolean recursive)
		throws NTAuthenticatorNotFoundException, NTAuthenticatorInvalidParameterException {
		check(parentGroupName, "group name");
		check(memberName, "member name");
		String[] group = find(parentGroupName, true);
		if (group == null) throw new NTAuthenticatorNotFoundException("Group " + parentGroupName + " does not exist.");
		String[] member = find(memberName, false);
		if (member == null) member = find(memberName, true);
		if (member == null) return false;
		List pending = new ArrayList();
		pending.add(group);
		LinkedHashSet seen = new LinkedHashSet();
		seen.add(Arrays.asList(group));
		while (!pending.isEmpty()) {
			String[] current = (String[]) pending.remove(0);
			List entries;
			try {
				entries = accounts.getMembers(current[0], current[1]);
			} catch (IOException e) {
				markBad(current[0]);
				continue;
			}
			for (int i = 0; i < entries.size(); i++) {
				String[] m = member(current[0], (String) entries.get(i));
				if (Arrays.equals(m, member)) return true;
				try {
					if (recursive && accounts.getGroups(m[0]).contains(m[1]) && seen.add(Arrays.asList(m))) pending.add(m);
				} catch (IOException e) {
					markBad(m[0]);
				}
			}
		}
		return false;
	}

	// ---------------------
	// Cursors
	// ---------------------

	private String list(String wildcard, int maximumToReturn, boolean isGroup) throws NTAuthenticatorInvalidParameterException {
		check(wildcard, "wildcard");
		if (maximumToReturn < 0) throw new NTAuthenticatorInvalidParameterException("The maximum to return cannot be less than zero.");
		StringBuffer regex = new StringBuffer();
		String[] parts = wildcard.split("\\*", -1);
		for (int i = 0; i < parts.length; i++) regex.append(i == 0 ? "" : ".*").append(java.util.regex.Pattern.quote(parts[i]));
		List names = new ArrayList();
		List hosts = getHosts();
		for (int h = 0; h < hosts.size(); h++) {
			String host = (String) hosts.get(h);
			try {
				List accountNames = isGroup ? accounts.getGroups(host) : accounts.getUsers(host);
				for (int i = 0; i < accountNames.size(); i++) {
					String name = displayName(host, (String) accountNames.get(i));
					if (name.matches(regex.toString()) && (maximumToReturn == 0 || names.size() < maximumToReturn)) names.add(name);
				}
			} catch (IOException e) {
				markBad(host);
			}
		}
		synchronized (cursors) {
			String cursor = "NTCursor_" + (++cursorCount);
			cursors.put(cursor, names);
			return cursor;
		}
	}

	public String listUsers(String userNameWildcard, int maximumToReturn) throws NTAuthenticatorInvalidParameterException {
		return list(userNameWildcard, maximumToReturn, false);
	}

	public String listGroups(String groupNameWildcard, int maximumToReturn) throws NTAuthenticatorInvalidParameterException {
		return list(groupNameWildcard, maximumToReturn, true);
	}

	private List getCursor(String cursor) throws NTAuthenticatorInvalidCursorException {
		synchronized (cursors) {
			List names = cursor == null ? null : (List) cursors.get(cursor);
			if (names == null) throw new NTAuthenticatorInvalidCursorException("No such cursor: " + cursor);
			return names;
		}
	}

	public boolean haveCurrent(String cursor) throws NTAuthenticatorInvalidCursorException {
		return !getCursor(cursor).isEmpty();
	}

	public String getCurrentName(String cursor) throws NTAuthenticatorInvalidCursorException {
		List names = getCursor(cursor);
		return names.isEmpty() ? null : (String) names.get(0);
	}

	public void advance(String cursor) throws NTAuthenticatorInvalidCursorException {
		List names = getCursor(cursor);
		if (!names.isEmpty()) names.remove(0);
	}

	public void close(String cursor) throws NTAuthenticatorInvalidCursorException {
		getCursor(cursor);
		synchronized (cursors) {
			cursors.remove(cursor);
		}
	}
}
