// Stand-in for the host server's bootstrap: turns an LDIF-template entry into a store object.
package com.bea.common.store.bootstrap;

public interface EntryConverter {
  Object convert(Entry entry);
}
