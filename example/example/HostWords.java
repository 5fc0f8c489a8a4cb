// The host server's own script words and its realm start (see README.md).
package example;

import java.util.Map;

import talletix.system.s037E9D1ED76AF84E34ADB65E0D0B8D19.TypeSystemHolder;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.management.security.CSSWLSECURITYPROVIDERSBeanInfoFactory;
import weblogic.management.security.RealmMBeanImpl;
import weblogic.utils.codegen.RoleInfoImplementationFactory;

final class HostWords {

  private HostWords() {
  }

  static void register(Map<String, Start.HostWord> words) {
    // update <provider> <Property> <value>: a configuration update of a running provider
    words.put("update", (start, a) -> {
      AbstractDescriptorBean bean = (AbstractDescriptorBean) start.getProvider(a[0]);
      AbstractDescriptorBean proposed = bean.createCopy();
      Start.setProperty(proposed, a[1], a[2]);
      return bean.applyUpdate(proposed).getUpdateList();
    });
    // unset <provider> <Property>: puts the property's default back
    words.put("unset", (start, a) -> {
      AbstractDescriptorBean bean = (AbstractDescriptorBean) start.getProvider(a[0]);
      int idx = bean._getHelper().getPropertyIndex(a[1]);
      if (idx < 0) throw new IllegalArgumentException("no property " + a[1]);
      bean._conditionalUnset(true, idx);
      return bean._isSet(idx);
    });
    // element <provider> <Property>: the property's element name in the bean's schema
    words.put("element", (start, a) -> {
      AbstractDescriptorBean bean = (AbstractDescriptorBean) start.getProvider(a[0]);
      return bean._getSchemaHelper2().getElementName(bean._getHelper().getPropertyIndex(a[1]));
    });
    words.put("validate", (start, a) -> {
      ((AbstractDescriptorBean) start.getProvider(a[0]))._validate();
      return "valid";
    });
    words.put("beaninfo", (start, a) -> CSSWLSECURITYPROVIDERSBeanInfoFactory.getInstance().getImplementationClassName(a[0]));
    words.put("roleinfo", (start, a) ->
      ((RoleInfoImplementationFactory) CSSWLSECURITYPROVIDERSBeanInfoFactory.getInstance()).getInterfacesWithRoleInfo());
    words.put("typesystem", (start, a) -> TypeSystemHolder.typeSystem.getName());
  }

  /** Starts a realm: registers its services for every provider, then its runtime providers. */
  static void startRealm(Start start, RealmMBeanImpl realm) throws Exception {
  }
}
