// Stand-in for the host server's bootstrap: one LDIF-template entry, its DN parts (innermost
// first) and its attributes, some of them binary.
package com.bea.common.store.bootstrap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class Entry {

  protected List<String[]> dnParts;
  protected LinkedHashMap<String, List<String>> attributes;
  protected Set<String> binaryAttributes;

  public Entry() {
    this.dnParts = new ArrayList<>();
    this.attributes = new LinkedHashMap<>();
    this.binaryAttributes = new HashSet<>();
  }

  /** Another view of the same entry. */
  protected Entry(Entry other) {
    this.dnParts = other.dnParts;
    this.attributes = other.attributes;
    this.binaryAttributes = other.binaryAttributes;
  }
}
