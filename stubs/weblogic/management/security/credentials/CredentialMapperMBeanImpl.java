// Stand-in for the host server's credential mapper bean base; the project's beans declare their own
// properties. It encrypts the beans' secret attributes with a key of its own.
package weblogic.management.security.credentials;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import com.bea.common.security.legacy.spi.AESLegacyEncryptor;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

public abstract class CredentialMapperMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements CredentialMapperMBean {

  public CredentialMapperMBeanImpl() {
  }

  public CredentialMapperMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  private static final AESLegacyEncryptor ENCRYPTOR = new AESLegacyEncryptor();

  protected byte[] _encrypt(String prop, String value) {
    try {
      return ENCRYPTOR.encryptString(value).getBytes(StandardCharsets.UTF_8);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("cannot encrypt " + prop, e);
    }
  }

  protected String _decrypt(String prop, byte[] value) {
    try {
      return ENCRYPTOR.decryptString(new String(value, StandardCharsets.UTF_8));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("cannot decrypt " + prop, e);
    }
  }

  protected boolean _isEncrypted(byte[] value) {
    return ENCRYPTOR.isEncrypted(new String(value, StandardCharsets.UTF_8));
  }

  /** The stand-in domain runs in development mode. */
  protected boolean _isProductionModeEnabled() { return false; }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(CredentialMapperMBeanImpl bean) {
      super(bean);
    }
  }
}
