// Stand-in for the host server's descriptor bean base: a set flag per property index, the
// parent bean, update listeners, the configuration update (copy, diff, prepare,
// apply, activate), and the encryption of secret attributes with a key of its own.
package weblogic.descriptor.internal;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import com.bea.common.security.legacy.spi.AESLegacyEncryptor;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateListener;
import weblogic.descriptor.BeanUpdateRejectedException;
import weblogic.descriptor.DescriptorBean;

public abstract class AbstractDescriptorBean implements DescriptorBean {

  private final BitSet setFlags = new BitSet();
  private final List<BeanUpdateListener> listeners = new ArrayList<>();
  private DescriptorBean parent;
  private int parentPropIndex = -1;
  private AbstractDescriptorBeanHelper helper;
  private Object root;

  public AbstractDescriptorBean() {
  }

  public AbstractDescriptorBean(DescriptorBean parent, int propIndex) {
    this.parent = parent;
    this.parentPropIndex = propIndex;
  }

  public DescriptorBean getParentBean() { return parent; }

  public int getParentPropertyIndex() { return parentPropIndex; }

  /** The root bean of this bean's tree. */
  protected Object getDescriptor() {
    DescriptorBean b = this;
    while (b.getParentBean() != null) b = b.getParentBean();
    return b;
  }

  protected void _initializeRootBean(Object root) { this.root = root; }

  public boolean _isSet(int propIndex) { return propIndex >= 0 && setFlags.get(propIndex); }

  public void _markSet(int propIndex, boolean set) { if (propIndex >= 0) setFlags.set(propIndex, set); }

  protected void _postSet(int propIndex, Object oldValue, Object newValue) { _markSet(propIndex, true); }

  /** Puts the default back; the beans do that for their own indexes, the base only clears the flag. */
  protected void _unSet(int propIndex) { _markSet(propIndex, false); }

  public void _conditionalUnset(boolean unset, int propIndex) { if (unset) _unSet(propIndex); }

  public AbstractDescriptorBeanHelper _getHelper() {
    if (helper == null) helper = _createHelper();
    return helper;
  }

  protected AbstractDescriptorBeanHelper _createHelper() { return new AbstractDescriptorBeanHelper(this); }

  public Object _getKey() { return null; }

  public void _validate() throws IllegalArgumentException { }

  public boolean _isAnythingSet() { return !setFlags.isEmpty(); }

  public String _getElementName(int propIndex) { return null; }

  public Munger.SchemaHelper _getSchemaHelper() { return null; }

  public SchemaHelper _getSchemaHelper2() { return null; }

  protected String getSchemaLocation() { return null; }

  protected String getTargetNamespace() { return null; }

  public String wls_getInterfaceClassName() { return null; }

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

  public void addBeanUpdateListener(BeanUpdateListener listener) { listeners.add(listener); }

  public void removeBeanUpdateListener(BeanUpdateListener listener) { listeners.remove(listener); }

  /** A new bean of this class, under the same parent, holding the properties set on this one. */
  public AbstractDescriptorBean createCopy() {
    try {
      AbstractDescriptorBean copy = parent == null
        ? getClass().getConstructor().newInstance()
        : getClass().getConstructor(DescriptorBean.class, int.class).newInstance(parent, parentPropIndex);
      return _getHelper().finishCopy(copy, false, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot copy " + getClass().getName(), e);
    }
  }

  /**
   * Applies a proposed copy of this bean as a configuration update: the changes are computed,
   * every listener prepares them (one refusal rolls the prepared ones back), they are applied to
   * this bean, then the listeners activate them.
   */
  public BeanUpdateEvent applyUpdate(AbstractDescriptorBean proposed) throws BeanUpdateRejectedException {
    proposed._validate();
    AbstractDescriptorBeanHelper h = _getHelper();
    h.startDiff(proposed);
    h.computeDiff(proposed);
    BeanUpdateEvent event = new BeanUpdateEvent(this, proposed, h.endDiff());
    List<BeanUpdateListener> prepared = new ArrayList<>();
    for (BeanUpdateListener l : new ArrayList<>(listeners)) {
      try {
        l.prepareUpdate(event);
        prepared.add(l);
      } catch (BeanUpdateRejectedException e) {
        for (BeanUpdateListener p : prepared) p.rollbackUpdate(event);
        throw e;
      }
    }
    for (BeanUpdateEvent.PropertyUpdate u : event.getUpdateList()) h.applyPropertyUpdate(event, u);
    for (BeanUpdateListener l : prepared) l.activateUpdate(event);
    return event;
  }
}
