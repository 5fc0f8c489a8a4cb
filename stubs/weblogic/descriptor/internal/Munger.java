// Stand-in for the host server's descriptor munger: only its schema helper interface.
package weblogic.descriptor.internal;

public class Munger {

  public interface SchemaHelper {
    int getPropertyIndex(String elementName);

    boolean isArray(int propIndex);

    boolean isBean(int propIndex);

    SchemaHelper getSchemaHelper(int propIndex);
  }
}
