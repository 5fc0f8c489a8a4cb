// Stand-in for the host server's bean update event: the running bean, the proposed copy and the
// property changes between them.
package weblogic.descriptor;

import java.util.List;

public class BeanUpdateEvent {

  public static final int ADD = 1;
  public static final int REMOVE = 2;
  public static final int CHANGE = 3;

  private final DescriptorBean sourceBean;
  private final DescriptorBean proposedBean;
  private final PropertyUpdate[] updateList;

  public BeanUpdateEvent(DescriptorBean sourceBean, DescriptorBean proposedBean, List<PropertyUpdate> updates) {
    this.sourceBean = sourceBean;
    this.proposedBean = proposedBean;
    this.updateList = updates.toArray(new PropertyUpdate[0]);
  }

  public DescriptorBean getSourceBean() { return sourceBean; }

  public DescriptorBean getProposedBean() { return proposedBean; }

  public PropertyUpdate[] getUpdateList() { return updateList; }

  public static class PropertyUpdate {
    private final String propertyName;
    private final boolean dynamic;
    private final boolean unset;

    public PropertyUpdate(String propertyName, boolean dynamic, boolean unset) {
      this.propertyName = propertyName;
      this.dynamic = dynamic;
      this.unset = unset;
    }

    public String getPropertyName() { return propertyName; }

    public int getUpdateType() { return CHANGE; }

    public boolean isDerivedUpdate() { return false; }

    public boolean isUnsetUpdate() { return unset; }

    /** Whether a running provider takes the change without a restart. */
    public boolean isDynamic() { return dynamic; }

    public String toString() { return propertyName; }
  }
}
