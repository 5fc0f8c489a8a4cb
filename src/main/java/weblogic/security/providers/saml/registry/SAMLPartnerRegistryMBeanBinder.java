/*
 * Applies one attribute value at a time to a SAMLPartnerRegistryMBeanImpl and returns the binder
 * that should take the next attribute. Checked failures from the setters never leave bindAttribute
 * as they are: an invalid value becomes IllegalArgumentException and any other checked exception
 * becomes AssertionError.
 */
package weblogic.security.providers.saml.registry;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.DescriptorBean;
import weblogic.management.DistributedManagementException;
import weblogic.management.internal.mbean.SecurityReadOnlyMBeanBinder;
import weblogic.management.security.ProviderMBeanBinder;
import weblogic.utils.codegen.AttributeBinder;

/**
 * Binds attribute values onto a SAMLPartnerRegistryMBeanImpl. Name is handled here; every other
 * attribute goes to the provider binder.
 */
public class SAMLPartnerRegistryMBeanBinder extends ProviderMBeanBinder implements AttributeBinder
{
	private SAMLPartnerRegistryMBeanImpl bean;

	protected SAMLPartnerRegistryMBeanBinder(DescriptorBean bean) {
		super(bean);
		// The typed copy lets Name be set without a cast on each call; a bean of any other class
		// makes this constructor throw ClassCastException.
		this.bean = (SAMLPartnerRegistryMBeanImpl) bean;
	}

	public AttributeBinder bindAttribute(String name, Object value)
			throws IllegalArgumentException {
		try {
			AttributeBinder result = this;

			// Blank values are skipped, except by a SecurityReadOnlyMBeanBinder.
			if (!(this instanceof SecurityReadOnlyMBeanBinder)
				&& value != null
				&& value.toString().trim().length() == 0)
				return result;

			// A null name binds nothing and returns this binder unchanged.
			if (name == null) return result;

			if (name.equals("Name")) {
				try {
					bean.setName((String) value);
				} catch (BeanAlreadyExistsException e) {
					// A duplicate name is only reported on standard output; binding carries on and
					// this binder is returned.
					System.out.println("Warning: multiple definitions with same name: " + e.getMessage());
				}
			}
			else {
				result = super.bindAttribute(name, value);
			}
			return result;
		}
		catch (ClassCastException e) {
			// Prints the attribute name and the class of the value before rethrowing, so the
			// attribute whose value had the wrong type can be found.
			System.out.println(e + " name: " + name + " class: " + value.getClass().getName());
			throw e;
		}
		catch (RuntimeException e) {
			// Unchecked exceptions, including the declared IllegalArgumentException, pass through
			// unwrapped, so only checked ones reach the handler below.
			throw e;
		}
		catch (Exception e) {
			if (e instanceof DistributedManagementException) {
				throw new AssertionError("impossible exception: " + e);
			}
			if (e instanceof InvalidAttributeValueException) {
				throw new IllegalArgumentException(e.getMessage());
			}
			throw new AssertionError("unexpected exception: " + e);
		}
	}
}
