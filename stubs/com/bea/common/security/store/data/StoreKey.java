// Stand-in for the host server's store: the object id of a data class keyed by domain, realm and
// cn, in the form JDO asks of an object id class.
package com.bea.common.security.store.data;

import java.io.Serializable;
import java.util.Objects;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

public abstract class StoreKey implements Serializable {

  public String domainName;
  public String realmName;
  public String cn;

  protected StoreKey() {
  }

  protected StoreKey(String domainName, String realmName, String cn) {
    this.domainName = domainName;
    this.realmName = realmName;
    this.cn = cn;
  }

  /** Parses the form toString gives: the three parts, each length-prefixed. */
  protected StoreKey(String s) {
    String[] parts = new String[3];
    int pos = 0;
    for (int i = 0; i < 3; i++) {
      int colon = s.indexOf(':', pos);
      int len = Integer.parseInt(s.substring(pos, colon));
      parts[i] = len < 0 ? null : s.substring(colon + 1, colon + 1 + len);
      pos = colon + 1 + Math.max(len, 0);
    }
    domainName = parts[0];
    realmName = parts[1];
    cn = parts[2];
  }

  public String getCn() { return cn; }

  /** The stored object of this id; JDOObjectNotFoundException when there is none. */
  public Object getObject(PersistenceManager pm) throws JDOObjectNotFoundException {
    return pm.getObjectById(this);
  }

  private static String part(String s) { return s == null ? "-1:" : s.length() + ":" + s; }

  public String toString() { return part(domainName) + part(realmName) + part(cn); }

  public boolean equals(Object o) {
    if (o == null || o.getClass() != getClass()) return false;
    StoreKey k = (StoreKey) o;
    return Objects.equals(domainName, k.domainName) && Objects.equals(realmName, k.realmName) && Objects.equals(cn, k.cn);
  }

  public int hashCode() { return Objects.hash(domainName, realmName, cn); }
}
