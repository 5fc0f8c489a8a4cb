// Stand-in for the host server's provider bean base: it owns property indexes 0-5, with
// ProviderClassName (2), Description (3), Version (4) and Realm (5); the realm is the one among
// the bean's parents unless one was set.
package weblogic.management.security;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

/**
 * Each setter stores the new value and then reports the old and new values under that property's
 * index through _postSet. _unSet nulls the matching field before calling up. The helper and
 * _getElementName map the same indexes to property and element names and leave other indexes to
 * the superclass. findRealm starts from the bean itself, so a bean that is itself a realm is its
 * own result.
 */
public abstract class ProviderMBeanImpl extends AbstractDescriptorBean implements ProviderMBean {

  private String providerClassName;
  private String description;
  private String version;
  private RealmMBean realm;

  public ProviderMBeanImpl() {
  }

  public ProviderMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  /** The realm bean among the parents of a bean, or null. */
  public static RealmMBean findRealm(DescriptorBean bean) {
    for (DescriptorBean b = bean; b != null; b = b.getParentBean()) {
      if (b instanceof RealmMBean) return (RealmMBean) b;
    }
    return null;
  }

  public String getProviderClassName() { return providerClassName; }

  public void setProviderClassName(String value) throws InvalidAttributeValueException {
    String old = providerClassName; providerClassName = value; _postSet(2, old, value);
  }

  public boolean isProviderClassNameSet() { return _isSet(2); }

  public String getDescription() { return description; }

  public void setDescription(String value) throws InvalidAttributeValueException {
    String old = description; description = value; _postSet(3, old, value);
  }

  public boolean isDescriptionSet() { return _isSet(3); }

  public String getVersion() { return version; }

  public void setVersion(String value) throws InvalidAttributeValueException {
    String old = version; version = value; _postSet(4, old, value);
  }

  public boolean isVersionSet() { return _isSet(4); }

  public RealmMBean getRealm() { return realm != null ? realm : findRealm(this); }

  public void setRealm(RealmMBean value) throws InvalidAttributeValueException {
    RealmMBean old = realm; realm = value; _postSet(5, old, value);
  }

  public boolean isRealmSet() { return _isSet(5); }

  protected void _unSet(int propIndex) {
    switch (propIndex) {
      case 2: providerClassName = null; break;
      case 3: description = null; break;
      case 4: version = null; break;
      case 5: realm = null; break;
      default: break;
    }
    super._unSet(propIndex);
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      case 2: return "provider-class-name";
      case 3: return "description";
      case 4: return "version";
      case 5: return "realm";
      default: return super._getElementName(propIndex);
    }
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private final ProviderMBeanImpl bean;

    protected Helper(ProviderMBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 2: return "ProviderClassName";
        case 3: return "Description";
        case 4: return "Version";
        case 5: return "Realm";
        default: return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      switch (propName) {
        case "ProviderClassName": return 2;
        case "Description": return 3;
        case "Version": return 4;
        case "Realm": return 5;
        default: return super.getPropertyIndex(propName);
      }
    }
  }
}
