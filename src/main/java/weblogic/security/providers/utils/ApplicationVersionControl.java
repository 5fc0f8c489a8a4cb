package weblogic.security.providers.utils;

import com.bea.common.logger.spi.LoggerSpi;
import com.bea.common.store.service.StoreService;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;
import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.metadata.MemberMetadata;
import javax.jdo.metadata.TypeMetadata;

/**
 * Copies and deletes the stored objects of one class that belong to an application, for
 * application versioning. A subclass says how a copied object changes for the new version.
 */
public abstract class ApplicationVersionControl {

  private String domain;
  private String realm;
  private StoreService storeService;
  private Class storeClass;
  private LoggerSpi logger;

  public ApplicationVersionControl(String domain, String realm, StoreService storeService,
                                   Class storeClass, LoggerSpi logger) {
    this.domain = domain;
    this.realm = realm;
    this.storeService = storeService;
    this.storeClass = storeClass;
    this.logger = logger;
  }

  /**
   * Changes a copy of a stored object of the source application into one of the destination
   * application, and returns it.
   */
  public abstract Object businessObjectModify(Object object, String sourceName, String destName);

  /**
   * Replaces the source application name with the destination one where it stands as a whole
   * name in the value; null stays null.
   */
  public String getUpdatedValue(String value, String sourceName, String destName) {
    if (value == null) return null;
    return value.replaceAll("(?<![\\w.-])" + Pattern.quote(sourceName) + "(?![\\w.-])",
                            Matcher.quoteReplacement(destName));
  }

  /**
   * Deletes every stored object of the class that belongs to the application.
   */
  public void applicationDelete(String appName) throws Exception {
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    Query query = null;
    try {
      transaction.begin();
      query = newQuery(pm);
      Collection objects = (Collection) query.execute(domain, realm, appName);
      debug("applicationDelete: " + objects.size() + " " + storeClass.getName() + " of " + appName);
      pm.deletePersistentAll(objects);
      transaction.commit();
    } finally {
      if (transaction.isActive()) transaction.rollback();
      if (query != null) query.closeAll();
      pm.close();
    }
  }

  /**
   * Copies every stored object of the class that belongs to the source application into new
   * objects of the destination application. A reference to another stored object is pointed at
   * the stored object that has the key of the modified reference.
   */
  public void applicationCopy(String sourceName, String destName) throws Exception {
    PersistenceManager pm = storeService.getPersistenceManager();
    Transaction transaction = pm.currentTransaction();
    Query query = null;
    try {
      transaction.begin();
      query = newQuery(pm);
      List copies = new ArrayList();
      for (Iterator i = ((Collection) query.execute(domain, realm, sourceName)).iterator(); i.hasNext();) {
        copies.add(businessObjectModify(copyOf(pm, i.next()), sourceName, destName));
      }
      debug("applicationCopy: " + copies.size() + " " + storeClass.getName() + " from " + sourceName + " to " + destName);
      for (Iterator i = copies.iterator(); i.hasNext();) {
        pm.makePersistent(resolveReferences(pm, i.next()));
      }
      transaction.commit();
    } finally {
      if (transaction.isActive()) transaction.rollback();
      if (query != null) query.closeAll();
      pm.close();
    }
  }

  private Query newQuery(PersistenceManager pm) {
    Query query = pm.newQuery(storeClass,
        "this.domainName == domain && this.realmName == realm && this.applicationName == app");
    query.declareParameters("String domain, String realm, String app");
    return query;
  }

  /**
   * The store metadata of an object's class, or null when it is not a store class.
   */
  private static TypeMetadata storeMetadata(PersistenceManager pm, Object value) {
    if (value == null || value.getClass().getName().startsWith("java.")) return null;
    return pm.getPersistenceManagerFactory().getMetadata(value.getClass().getName());
  }

  /**
   * A new, transient copy of a stored object and of the stored objects it refers to.
   */
  private static Object copyOf(PersistenceManager pm, Object object) throws Exception {
    Object copy = object.getClass().getConstructor().newInstance();
    PropertyDescriptor[] properties = Introspector.getBeanInfo(object.getClass(), Object.class).getPropertyDescriptors();
    for (int i = 0; i < properties.length; i++) {
      if (properties[i].getReadMethod() == null || properties[i].getWriteMethod() == null) continue;
      Object value = properties[i].getReadMethod().invoke(object);
      if (storeMetadata(pm, value) != null) value = copyOf(pm, value);
      properties[i].getWriteMethod().invoke(copy, value);
    }
    return copy;
  }

  /**
   * Points each reference of a new object at the stored object with the same primary key.
   */
  private static Object resolveReferences(PersistenceManager pm, Object object) throws Exception {
    PropertyDescriptor[] properties = Introspector.getBeanInfo(object.getClass(), Object.class).getPropertyDescriptors();
    for (int i = 0; i < properties.length; i++) {
      if (properties[i].getReadMethod() == null || properties[i].getWriteMethod() == null) continue;
      Object value = properties[i].getReadMethod().invoke(object);
      TypeMetadata metadata = storeMetadata(pm, value);
      if (metadata == null) continue;
      StringBuffer filter = new StringBuffer();
      StringBuffer parameters = new StringBuffer();
      List keys = new ArrayList();
      MemberMetadata[] members = metadata.getMembers();
      for (int m = 0; m < members.length; m++) {
        if (!Boolean.TRUE.equals(members[m].getPrimaryKey())) continue;
        Field field = value.getClass().getDeclaredField(members[m].getName());
        field.setAccessible(true);
        String separator = keys.isEmpty() ? "" : ", ";
        filter.append(keys.isEmpty() ? "" : " && ").append("this.").append(field.getName()).append(" == key").append(keys.size());
        parameters.append(separator).append(field.getType().getName()).append(" key").append(keys.size());
        keys.add(field.get(value));
      }
      Query query = pm.newQuery(value.getClass(), filter.toString());
      query.declareParameters(parameters.toString());
      query.setUnique(true);
      Object stored = query.executeWithArray(keys.toArray());
      if (stored == null) {
        throw new JDOObjectNotFoundException("no stored " + value.getClass().getName() + " with the key " + keys);
      }
      properties[i].getWriteMethod().invoke(object, stored);
    }
    return object;
  }

  private void debug(String message) {
    if (logger != null && logger.isDebugEnabled()) {
      logger.debug("ApplicationVersionControl." + message);
    }
  }
}
