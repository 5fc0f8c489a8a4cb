// Stand-in for the XML binding library's type system: named after the holder class that loads it.
package com.bea.xbean.schema;

import com.bea.xml.SchemaTypeSystem;

public class SchemaTypeSystemImpl implements SchemaTypeSystem {

  private final String name;

  public SchemaTypeSystemImpl(Class holder) {
    this.name = holder.getPackage().getName();
  }

  public String getName() { return name; }
}
