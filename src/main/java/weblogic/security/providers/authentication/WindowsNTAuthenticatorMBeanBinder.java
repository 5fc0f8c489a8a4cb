/*
 * Applies named configuration values, given as strings, to a Windows NT authenticator bean through
 * its typed setters. bindAttribute skips blank values, converts text to Integer or String[] where
 * a setter needs it, and hands any other name to the inherited binder. A duplicate-definition
 * error from a setter is printed as a warning and binding continues. Runtime exceptions are
 * rethrown as they are, an invalid attribute value becomes IllegalArgumentException, and any other
 * checked exception becomes an AssertionError.
 */
package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.DescriptorBean;
import weblogic.management.DistributedManagementException;
import weblogic.management.internal.mbean.SecurityReadOnlyMBeanBinder;
import weblogic.management.security.authentication.AuthenticatorMBeanBinder;
import weblogic.utils.codegen.AttributeBinder;

public class WindowsNTAuthenticatorMBeanBinder extends AuthenticatorMBeanBinder implements AttributeBinder {

    /**
     * Typed reference to the same bean the superclass holds, so the NT-specific setters can be
     * called without casting each time.
     */
    private WindowsNTAuthenticatorMBeanImpl bean;

    /**
     * The bean passed in must be a WindowsNTAuthenticatorMBeanImpl; any other type fails with
     * ClassCastException here.
     */
    protected WindowsNTAuthenticatorMBeanBinder(DescriptorBean bean) {
        super(bean);
        this.bean = (WindowsNTAuthenticatorMBeanImpl) bean;
    }

    public WindowsNTAuthenticatorMBeanBinder() {
        super(new WindowsNTAuthenticatorMBeanImpl());
        // Read back through getBean so this field and the superclass refer to the same new
        // instance.
        this.bean = (WindowsNTAuthenticatorMBeanImpl) getBean();
    }

    /**
     * Bind an attribute by name. Attributes not known here are passed
     * to the superclass binder.
     */
    public AttributeBinder bindAttribute(String name, Object value)
        throws IllegalArgumentException
    {
        try {
            AttributeBinder binder = this;

            // blank values are ignored, except by read-only binders
            if (!(binder instanceof SecurityReadOnlyMBeanBinder) && value != null &&
                (value.toString().trim().length() == 0)) {
                return binder;
            }

            // A null name matches no attribute, so the bean is left unchanged and this binder is
            // returned.
            if (name == null) {
                // no name -- no attributes to set
            }
            else if (name.equals("BadDomainControllerRetry")) {
                try {
                    bean.setBadDomainControllerRetry((java.lang.String) value);
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else if (name.equals("BadDomainControllerRetryInterval")) {
                try {
                    // For example "30" becomes Integer 30; text that is not a number throws
                    // NumberFormatException, which the RuntimeException catch passes on unchanged.
                    bean.setBadDomainControllerRetryInterval( new java.lang.Integer((java.lang.String) value) );
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else if (name.equals("DomainControllerList")) {
                try {
                    bean.setDomainControllerList(parseStringArrayInitializer((java.lang.String) value ));
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else if (name.equals("DomainControllers")) {
                try {
                    bean.setDomainControllers((java.lang.String) value);
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else if (name.equals("LogonType")) {
                try {
                    bean.setLogonType((java.lang.String) value);
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else if (name.equals("MapNTDomainName")) {
                try {
                    bean.setMapNTDomainName((java.lang.String) value);
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else if (name.equals("MapUPNNames")) {
                try {
                    bean.setMapUPNNames((java.lang.String) value);
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else if (name.equals("Name")) {
                try {
                    bean.setName((java.lang.String) value);
                }catch (BeanAlreadyExistsException e) {
                    System.out.println("Warning: multiple definitions with same name: "+e.getMessage());
                }
            }
            else {
                // Names not handled here go to the inherited binder, whose return value may be a
                // different binder than this one.
                binder = super.bindAttribute(name, value);
            }

            return binder;
        }
        catch (ClassCastException e) {
            // Prints the attribute name and the actual class of the value, then rethrows the cast
            // error.
            System.out.println(e+" name: "+name+" class: "+value.getClass().getName());
            throw e;
        } catch (RuntimeException e) {
            // Rethrown before the general catch so runtime errors are not turned into
            // AssertionError.
            throw e;
        } catch (Exception e) {
            if (e instanceof DistributedManagementException) {
                throw new AssertionError("impossible exception: "+e);
            }
            // A bad attribute value reaches the caller as the IllegalArgumentException this method
            // declares.
            if (e instanceof javax.management.InvalidAttributeValueException) {
                throw new IllegalArgumentException(e.getMessage());
            }
            throw new java.lang.AssertionError("unexpected exception: "+e);
        }
    }
}
