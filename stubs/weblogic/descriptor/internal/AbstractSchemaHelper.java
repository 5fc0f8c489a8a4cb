// Stand-in for the host server's schema helper base: answers for indexes that no bean declares.
package weblogic.descriptor.internal;

public class AbstractSchemaHelper implements Munger.SchemaHelper {
  public int getPropertyIndex(String elementName) { return -1; }

  public boolean isArray(int propIndex) { return false; }

  public boolean isBean(int propIndex) { return false; }

  public Munger.SchemaHelper getSchemaHelper(int propIndex) { return null; }
}
