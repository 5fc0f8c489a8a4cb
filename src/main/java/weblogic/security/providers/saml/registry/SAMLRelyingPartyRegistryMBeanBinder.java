package weblogic.security.providers.saml.registry;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.DescriptorBean;
import weblogic.management.DistributedManagementException;
import weblogic.management.internal.mbean.SecurityReadOnlyMBeanBinder;
import weblogic.utils.codegen.AttributeBinder;

/**
 * Binds attribute values onto a SAMLRelyingPartyRegistryMBeanImpl. Only Name is handled here.
 */
public class SAMLRelyingPartyRegistryMBeanBinder  extends SAMLPartnerRegistryMBeanBinder  
		implements AttributeBinder
		{
		    private SAMLRelyingPartyRegistryMBeanImpl bean; 

    /* Constructor that takes the bean being bound */
	protected SAMLRelyingPartyRegistryMBeanBinder(DescriptorBean bean) {
		super(bean);
		// The cast fails at construction if the bean is of another type.
		this.bean = (SAMLRelyingPartyRegistryMBeanImpl)bean;
	}
	/* Default constructor */

	public SAMLRelyingPartyRegistryMBeanBinder() {
		super(new SAMLRelyingPartyRegistryMBeanImpl());
		// The field is assigned from the bean the superclass now holds, after super has stored it.
		bean = (SAMLRelyingPartyRegistryMBeanImpl)this.getBean();
	}
	
    /**
	 * Bind the named attribute to the bean the binder is managing,
	 * returning this binder, or the binder returned by the superclass
	 * for attributes not handled here.
	 *
	 * If the binder is a SecurityReadOnlyMBeanBinder, then don't
	 * avoid binding to empty strings.
	 */
	public AttributeBinder bindAttribute(String name, Object value)
			throws IllegalArgumentException {
		try {
			AttributeBinder result = this;

            // Blank or whitespace-only values are skipped and leave the bean unchanged, except for
            // a SecurityReadOnlyMBeanBinder.
            if (!(this instanceof SecurityReadOnlyMBeanBinder)
                 && value != null
                && value.toString().trim().length() == 0)
				return result;

			// A null name binds nothing and returns this binder.
			if (name != null) {
				if (name.equals("Name")) 
					{try {
						bean.setName((String)value);
				} catch (BeanAlreadyExistsException e) {
					// A duplicate name is only reported and binding continues.
					System.out.println(
						"Warning: multiple definitions with same name: "
							+ e.getMessage());
				}

				} else {
					// All other attributes are bound by the superclass binder.
					return super.bindAttribute(name,value);
				}
			}

			return result;
		} catch (ClassCastException cce) {
			System.out.println(cce+" name: "+name+" class: "+value.getClass().getName());
			throw cce;
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			if (e instanceof DistributedManagementException)
				throw new AssertionError("impossible exception: "+e);
			else if (e instanceof InvalidAttributeValueException)
				throw new IllegalArgumentException(e.getMessage());
			else
				throw new AssertionError("unexpected exception: "+e);
		}
	}
}
