/*
 * Binds named attribute values onto a DefaultCredentialMapperMBeanImpl bean. bindAttribute handles
 * "Name" itself and passes every other name to the inherited binder, skipping blank values unless
 * this binder is a SecurityReadOnlyMBeanBinder. Checked exceptions come back out as unchecked
 * ones.
 */
package weblogic.security.providers.credentials;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.DescriptorBean;
import weblogic.management.DistributedManagementException;
import weblogic.management.internal.mbean.SecurityReadOnlyMBeanBinder;
import weblogic.management.security.credentials.DeployableCredentialMapperMBeanBinder;
import weblogic.utils.codegen.AttributeBinder;

public class DefaultCredentialMapperMBeanBinder 
  extends DeployableCredentialMapperMBeanBinder implements AttributeBinder
{
  /**
   * The same object the superclass binds to, held as the implementation type so setName can be
   * called on it directly.
   */
  private DefaultCredentialMapperMBeanImpl bean;

  protected DefaultCredentialMapperMBeanBinder(DescriptorBean bean) {
    super(bean);
    this.bean = (DefaultCredentialMapperMBeanImpl) bean;
  }

  public DefaultCredentialMapperMBeanBinder() {
    super(new DefaultCredentialMapperMBeanImpl());
    this.bean = (DefaultCredentialMapperMBeanImpl) getBean();
  }

  // Returns this instance, or a suitable replacement.
  public AttributeBinder bindAttribute(String name, Object value)
    throws IllegalArgumentException
  {
    try
    {
      AttributeBinder result = this;

      // Unless this is a SecurityReadOnlyMBeanBinder, skip empty
      // attributes.

      if ( !(result instanceof SecurityReadOnlyMBeanBinder) &&
           (value != null) && (value.toString().trim().length() == 0) )
      {
        return result;
      }

      // A null name binds nothing and returns this binder unchanged.
      if (name == null) return result;

      // A duplicate name only prints a warning, so binding carries on with the name left as
      // setName left it.
      if (name.equals("Name")) { try { bean.setName((String) value); } catch (BeanAlreadyExistsException baee) { System.out.println("Warning: multiple definitions with same name: "+baee.getMessage()); } }
      else
        result = super.bindAttribute(name, value);

      return result;
    }
    catch (ClassCastException e) {
      System.out.println("" + e + " name: "+name+" class: "+value.getClass().getName());
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      if (e instanceof DistributedManagementException) {
        throw new AssertionError("impossible exception: " + e);
      } else if (e instanceof InvalidAttributeValueException) {
        // Only the message is kept, so callers see an IllegalArgumentException without the
        // original cause attached.
        throw new IllegalArgumentException(e.getMessage());
      } else {
        throw new AssertionError("unexpected exception: " + e);
      }
    }

  }
}
