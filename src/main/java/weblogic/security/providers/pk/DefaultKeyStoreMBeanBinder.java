/*
 * Applies named attribute values to a DefaultKeyStoreMBeanImpl, either one it creates itself or
 * one passed to the protected constructor. bindAttribute sets the name and the two key store
 * locations directly, passes any other name to the parent binder, skips blank values, and converts
 * checked exceptions into IllegalArgumentException or AssertionError.
 */
package weblogic.security.providers.pk;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.DescriptorBean;
import weblogic.management.DistributedManagementException;
import weblogic.management.internal.mbean.SecurityReadOnlyMBeanBinder;
import weblogic.management.security.pk.KeyStoreMBeanBinder;
import weblogic.utils.codegen.AttributeBinder;

/**
 * provides the binding operation for DefaultKeyStoreMBean
 */
public class DefaultKeyStoreMBeanBinder extends KeyStoreMBeanBinder  implements AttributeBinder {
	protected DefaultKeyStoreMBeanBinder(DescriptorBean bean) {
		super(bean);
		// The field is assigned after super, and the cast throws ClassCastException for any other
		// bean type.
		this.bean = (DefaultKeyStoreMBeanImpl)bean;
	}

	private DefaultKeyStoreMBeanImpl bean;

	public DefaultKeyStoreMBeanBinder() {
		super(new DefaultKeyStoreMBeanImpl());
		this.bean = (DefaultKeyStoreMBeanImpl)getBean();
	}
	public AttributeBinder bindAttribute(String name, Object value) throws IllegalArgumentException {
		try {
			AttributeBinder _binder = this;
			// A non-null value whose trimmed text is empty, such as "  ", is dropped and this
			// binder is returned with the bean unchanged. A null value passes through to the
			// setters.
			if (!(_binder instanceof SecurityReadOnlyMBeanBinder) &&
				(value != null) && (value.toString().trim().length() == 0)) {
					return _binder;
			}
			// A null name binds nothing and returns this binder.
			if (name!=null) {
				if (name.equals("Name")) 
				{
					try {
						bean.setName((String)value);
					} catch (BeanAlreadyExistsException _ex) 
					{
						// ignore this one for multiple definitions with same name
						System.out.println("Warning: multiple definitions with same name: " + _ex.getMessage());
					}
				}
				else if (name.equals("PrivateKeyStoreLocation")) 
				{
					try {
						bean.setPrivateKeyStoreLocation((String)value);
					} catch (BeanAlreadyExistsException _ex) 
					{
						// ignore this one for multiple definitions with same name
						System.out.println("Warning: multiple definitions with same name: " + _ex.getMessage());
					}
				}
				else if (name.equals("RootCAKeyStoreLocation")) 
				{
					try {
						bean.setRootCAKeyStoreLocation((String)value);
					} catch (BeanAlreadyExistsException _ex) 
					{
						// ignore this one for multiple definitions with same name
						System.out.println("Warning: multiple definitions with same name: " + _ex.getMessage());
					}
				}
				else { _binder = super.bindAttribute(name, value); }
			}
			return _binder;

		}
		catch(ClassCastException cce) {
			// Prints the failing name and the value's class before rethrowing the same exception.
			System.out.println(cce + " name: " + name + " class: " + value.getClass().getName());
			throw cce;
		}
		catch(RuntimeException rte) {
			throw rte;
		}
		catch(Exception _ex) {
			// InvalidAttributeValueException becomes IllegalArgumentException with the same
			// message; every other checked exception becomes an AssertionError.
			if (_ex instanceof DistributedManagementException) throw new AssertionError("impossible exception: " +_ex);
			if (_ex instanceof InvalidAttributeValueException) throw new IllegalArgumentException(_ex.getMessage());
			throw new AssertionError("unexpected exception: " +_ex);
		}
	}

}
