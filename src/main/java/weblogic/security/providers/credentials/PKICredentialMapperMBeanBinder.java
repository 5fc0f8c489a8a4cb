/*
 * Binds named configuration attributes onto a PKICredentialMapperMBeanImpl: each known name calls
 * one setter on the bean, and any other name is passed to the superclass binder. Every successful
 * call returns this binder, so attributes can be bound one after another. Blank values are skipped
 * unless this is a SecurityReadOnlyMBeanBinder. A BeanAlreadyExistsException only prints a warning
 * and binding continues, while other failures surface as IllegalArgumentException,
 * ClassCastException or AssertionError.
 */
package weblogic.security.providers.credentials;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.DescriptorBean;
import weblogic.management.DistributedManagementException;
import weblogic.management.internal.mbean.SecurityReadOnlyMBeanBinder;
import weblogic.management.security.credentials.CredentialMapperMBeanBinder;
import weblogic.utils.codegen.AttributeBinder;

public class PKICredentialMapperMBeanBinder extends CredentialMapperMBeanBinder implements AttributeBinder {
  
    /**
     * This is the same object the superclass holds, cast to the concrete type so that the
     * PKI-specific setters can be reached.
     */
    private PKICredentialMapperMBeanImpl bean;

    /**
     * The bean passed in must be a PKICredentialMapperMBeanImpl, otherwise the cast throws
     * ClassCastException.
     */
    protected PKICredentialMapperMBeanBinder(DescriptorBean bean) { 
        super(bean); 
        this.bean = (PKICredentialMapperMBeanImpl)bean;
    }
    /**
     * Starts from a fresh bean, fetched back through getBean() so that both fields refer to one
     * object.
     */
    public PKICredentialMapperMBeanBinder() {
        super(new PKICredentialMapperMBeanImpl());
        bean = (PKICredentialMapperMBeanImpl) getBean();
    }

    public AttributeBinder bindAttribute(String name, Object value)
    throws IllegalArgumentException {

    try {
        // A value such as "   " trims to empty and leaves the attribute unset, while a null value
        // goes on to the setters.
        if (!(this instanceof SecurityReadOnlyMBeanBinder) && value!=null && value.toString().trim().length() == 0) return this;
        if (name != null) {

            if ( name.equals("KeyStoreFileName"))
            {
                    try {
                    bean.setKeyStoreFileName((String )value);
                } catch (BeanAlreadyExistsException bae) {
                    System.out.println("Warning: multiple definitions with same name: " + bae.getMessage());
                }
                return this;
            }
            if ( name.equals("KeyStorePassPhrase"))
            {
                    try {
                            // A plain pass phrase is refused once the encrypted form has been set,
                            // so the config may hold only one of the two.
                            if(bean.isKeyStorePassPhraseEncryptedSet())
                            {
                                throw new IllegalArgumentException("Encrypted attribute corresponding to KeyStorePassPhrase [ PKICredentialMapperMBean ] is also present in the config file. For encrypted properties either encrypted or unencrypted attribute can be present in 8.x config.");                            
                            }
                   bean.setKeyStorePassPhrase((String )value);
                } catch (BeanAlreadyExistsException bae) {
                    System.out.println("Warning: multiple definitions with same name: " + bae.getMessage());
                }
                return this;
            }
            if ( name.equals("KeyStorePassPhraseEncrypted"))
            {
                    // Refused when isKeyStorePassPhraseEncryptedSet() already returns true, and
                    // the string is stored outside any BeanAlreadyExistsException handler.
                    if(bean.isKeyStorePassPhraseEncryptedSet())
                    {
                        throw new IllegalArgumentException("Unencrypted attribute corresponding to KeyStorePassPhraseEncrypted [ PKICredentialMapperMBean ] is also present in the config file. For encrypted properties either encrypted or unencrypted attribute can be present in 8.x config.");                        
                    }
                   bean.setKeyStorePassPhraseEncryptedAsString((String )value);
                return this;
            }
            if ( name.equals("KeyStoreProvider"))
            {
                    try {
                    bean.setKeyStoreProvider((String )value);
                } catch (BeanAlreadyExistsException bae) {
                    System.out.println("Warning: multiple definitions with same name: " + bae.getMessage());
                }
                return this;
            }
            if ( name.equals("KeyStoreType"))
            {
                    try {
                    bean.setKeyStoreType((String )value);
                } catch (BeanAlreadyExistsException bae) {
                    System.out.println("Warning: multiple definitions with same name: " + bae.getMessage());
                }
                return this;
            }
            if ( name.equals("Name"))
            {
                    try {
                    bean.setName((String )value);
                } catch (BeanAlreadyExistsException bae) {
                    System.out.println("Warning: multiple definitions with same name: " + bae.getMessage());
                }
                return this;
            }
            if ( name.equals("UseInitiatorGroupNames"))
            {
                    try {
                    // Boolean.valueOf yields true only for "true" in any case, so "yes" or "1"
                    // binds false.
                    bean.setUseInitiatorGroupNames(Boolean.valueOf((String )value));
                } catch (BeanAlreadyExistsException bae) {
                    System.out.println("Warning: multiple definitions with same name: " + bae.getMessage());
                }
                return this;
            }
            if ( name.equals("UseResourceHierarchy"))
            {
                    try {
                    bean.setUseResourceHierarchy(Boolean.valueOf((String )value));
                } catch (BeanAlreadyExistsException bae) {
                    System.out.println("Warning: multiple definitions with same name: " + bae.getMessage());
                }
                return this;
            }
            // Names not matched above, including those common to every credential mapper, are
            // handled by the superclass.
            return super.bindAttribute(name, value);
        }
        else {
            // should never happen
            return this;
        }
        } catch (ClassCastException cce) {
            System.out.println(cce + " name: " + name + " class: " + value.getClass().getName());
            throw cce;
        }
        catch( RuntimeException e ) {
            // Runtime exceptions, including the IllegalArgumentException thrown above, pass
            // through unchanged, so the next handler sees only checked exceptions.
            throw e;
        }
        catch( Exception e ) {
            if( e instanceof DistributedManagementException )
            {
                // should never happen
                throw new java.lang.AssertionError( "impossible exception: "+ e );
            }
            else if( e instanceof InvalidAttributeValueException )
            {
                // Only the message is kept, and the original exception is not attached as a cause.
                throw new IllegalArgumentException( e.getMessage() );
            }
            else
            {
                throw new java.lang.AssertionError( "unexpected exception: "+ e );
            }
        }
    }
}
