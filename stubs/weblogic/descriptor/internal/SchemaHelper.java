// Stand-in for the host server's schema helper: element names and property indexes of a bean.
package weblogic.descriptor.internal;

public interface SchemaHelper {
  int getPropertyIndex(String elementName);

  boolean isArray(int propIndex);

  boolean isBean(int propIndex);

  SchemaHelper getSchemaHelper(int propIndex);

  String getElementName(int propIndex);

  String getRootElementName();
}
