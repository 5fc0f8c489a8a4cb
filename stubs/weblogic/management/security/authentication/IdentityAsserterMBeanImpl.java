// Stand-in for the host server's identity asserter bean base: besides the provider base's
// properties it owns ActiveTypes (8, the token types in use) and Base64DecodingRequired (9),
// which the SAML asserters re-declare; the project's beans declare their other properties.
package weblogic.management.security.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

/**
 * The active types are never null: a null passed to the setter, or an unset, stores an empty
 * array, though _postSet is still handed the null. _unSet resets index 8 or 9 and then passes
 * every index up, so the provider base clears its own.
 */
public abstract class IdentityAsserterMBeanImpl extends weblogic.management.security.ProviderMBeanImpl implements IdentityAsserterMBean {

  private String[] activeTypes = new String[0];
  private boolean base64DecodingRequired;

  public IdentityAsserterMBeanImpl() {
  }

  public IdentityAsserterMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  public String[] getActiveTypes() { return activeTypes; }

  public void setActiveTypes(String[] value) throws InvalidAttributeValueException {
    String[] old = activeTypes; activeTypes = value == null ? new String[0] : value; _postSet(8, old, value);
  }

  public boolean isActiveTypesSet() { return _isSet(8); }

  public boolean getBase64DecodingRequired() { return base64DecodingRequired; }

  public void setBase64DecodingRequired(boolean value) throws InvalidAttributeValueException {
    boolean old = base64DecodingRequired; base64DecodingRequired = value; _postSet(9, old, value);
  }

  public boolean isBase64DecodingRequiredSet() { return _isSet(9); }

  protected void _unSet(int propIndex) {
    if (propIndex == 8) activeTypes = new String[0];
    if (propIndex == 9) base64DecodingRequired = false;
    super._unSet(propIndex);
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      case 8: return "active-type";
      case 9: return "base64-decoding-required";
      default: return super._getElementName(propIndex);
    }
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends weblogic.management.security.ProviderMBeanImpl.Helper {
    protected Helper(IdentityAsserterMBeanImpl bean) {
      super(bean);
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 8: return "ActiveTypes";
        case 9: return "Base64DecodingRequired";
        default: return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      switch (propName) {
        case "ActiveTypes": return 8;
        case "Base64DecodingRequired": return 9;
        default: return super.getPropertyIndex(propName);
      }
    }
  }
}
