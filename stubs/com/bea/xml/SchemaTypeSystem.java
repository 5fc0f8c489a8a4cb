// Stand-in for the XML binding library's type system interface.
package com.bea.xml;

public interface SchemaTypeSystem {
  String getName();
}
