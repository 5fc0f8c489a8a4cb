// Stand-in for the host server's provider binder base: an attribute that the project's binder
// leaves to it is set through the bean's setter of that name, from its text form.
package weblogic.management.security;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.StringHelper;
import weblogic.utils.codegen.AttributeBinder;

/**
 * Sets an attribute by calling the bean's one-argument public setter named "set" plus the name,
 * turning the value's text into a String, String[], int or boolean; setters of other parameter
 * types are skipped, and when none fits it throws IllegalArgumentException.
 */
public class ProviderMBeanBinder implements AttributeBinder {

  private final DescriptorBean bean;

  protected ProviderMBeanBinder(DescriptorBean bean) {
    this.bean = bean;
  }

  public DescriptorBean getBean() { return bean; }

  /** A comma list. */
  protected String[] parseStringArrayInitializer(String value) {
    return StringHelper.split(value);
  }

  public AttributeBinder bindAttribute(String name, Object value) throws IllegalArgumentException {
    for (Method m : bean.getClass().getMethods()) {
      if (!m.getName().equals("set" + name) || m.getParameterCount() != 1) continue;
      Class<?> type = m.getParameterTypes()[0];
      String text = value == null ? null : value.toString();
      Object arg;
      if (type == String.class) arg = text;
      else if (type == String[].class) arg = parseStringArrayInitializer(text);
      else if (type == int.class || type == Integer.class) arg = Integer.valueOf(text);
      else if (type == boolean.class || type == Boolean.class) arg = Boolean.valueOf(text);
      else continue;
      try {
        m.invoke(bean, arg);
      } catch (InvocationTargetException e) {
        if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
        throw new IllegalArgumentException(e.getCause().getMessage(), e.getCause());
      } catch (IllegalAccessException e) {
        throw new IllegalArgumentException(e);
      }
      return this;
    }
    throw new IllegalArgumentException("unknown attribute " + name);
  }
}
