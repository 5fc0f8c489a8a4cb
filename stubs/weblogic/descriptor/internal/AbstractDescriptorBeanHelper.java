// Stand-in for the host server's descriptor bean helper base: property names, diff, update,
// copy and the array utilities the beans call.
package weblogic.descriptor.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import weblogic.descriptor.BeanUpdateEvent;

public class AbstractDescriptorBeanHelper {

  private final AbstractDescriptorBean bean;
  private AbstractDescriptorBean proposed;
  private List<BeanUpdateEvent.PropertyUpdate> updates;

  public AbstractDescriptorBeanHelper(AbstractDescriptorBean bean) {
    this.bean = bean;
  }

  public String getPropertyName(int propIndex) { return null; }

  public int getPropertyIndex(String propName) { return -1; }

  public Iterator getChildren() { return Collections.emptyIterator(); }

  void startDiff(AbstractDescriptorBean proposed) {
    this.proposed = proposed;
    this.updates = new ArrayList<>();
  }

  List<BeanUpdateEvent.PropertyUpdate> endDiff() {
    List<BeanUpdateEvent.PropertyUpdate> result = updates;
    updates = null;
    proposed = null;
    return result;
  }

  protected void computeDiff(AbstractDescriptorBean other) { }

  /**
   * Records a change when the two values differ (arrays by content) or when the property is set
   * on one bean only; an update is an unset update when the proposed bean leaves it unset.
   */
  protected void computeDiff(String propName, Object oldValue, Object newValue, boolean dynamic) {
    if (updates == null) return;
    int idx = getPropertyIndex(propName);
    boolean proposedSet = proposed._isSet(idx);
    if (Objects.deepEquals(oldValue, newValue) && bean._isSet(idx) == proposedSet) return;
    updates.add(new BeanUpdateEvent.PropertyUpdate(propName, dynamic, idx >= 0 && !proposedSet));
  }

  protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) { }

  protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
    return initialCopy;
  }

  public void _ensureNonNullElements(String[] value) {
    for (String s : value) if (s == null) throw new IllegalArgumentException("null element in array");
  }

  public String[] _trimElements(String[] value) {
    String[] result = new String[value.length];
    for (int i = 0; i < value.length; i++) result[i] = value[i] == null ? null : value[i].trim();
    return result;
  }

  public byte[] _cloneArray(byte[] value) { return value == null ? null : value.clone(); }

  public void _clearArray(byte[] value) { if (value != null) java.util.Arrays.fill(value, (byte) 0); }
}
