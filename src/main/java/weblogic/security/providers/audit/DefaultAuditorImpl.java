package weblogic.security.providers.audit;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;

/**
 * The customizer of the default auditor's bean.
 */
public class DefaultAuditorImpl extends BaseMBeanImpl {

  public DefaultAuditorImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  /**
   * An active list is legal only if every entry in it is one of the supported entries.
   */
  public boolean validateActiveContextHandlerEntries(String[] active) throws InvalidAttributeValueException {
    if (active == null) return true;
    String[] supported = ((DefaultAuditorMBean) getProxy()).getSupportedContextHandlerEntries();
    for (String entry : active) {
      boolean found = false;
      for (int i = 0; supported != null && i < supported.length && !found; i++) {
        found = supported[i].equals(entry);
      }
      if (!found) return false;
    }
    return true;
  }
}
