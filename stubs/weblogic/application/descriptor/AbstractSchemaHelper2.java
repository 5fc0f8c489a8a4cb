// Stand-in for the host server's second schema helper base: answers for indexes that no bean
// declares.
package weblogic.application.descriptor;

import weblogic.descriptor.internal.SchemaHelper;

public class AbstractSchemaHelper2 implements SchemaHelper {
  public int getPropertyIndex(String elementName) { return -1; }

  public boolean isArray(int propIndex) { return false; }

  public boolean isBean(int propIndex) { return false; }

  public SchemaHelper getSchemaHelper(int propIndex) { return null; }

  public String getElementName(int propIndex) { return null; }

  public String getRootElementName() { return null; }
}
