package weblogic.security.providers.utils;

import java.util.HashMap;

import weblogic.management.utils.InvalidCursorException;

/**
 * Keeps the open listing cursors of all providers. Each lister gets a unique cursor name that the
 * management operations pass back to read, advance and close it.
 */
public class ListerManager {

  /**
   * A listing walked by a cursor.
   */
  public interface Lister {
    boolean haveCurrent();

    void advance();

    void close();
  }

  private static final HashMap<String, Lister> LISTERS = new HashMap<String, Lister>();

  private static long counter = 0;

  private ListerManager() {
  }

  /**
   * Registers a lister and returns its new cursor name.
   */
  public static synchronized String addLister(Lister lister) {
    String cursor = "Cursor_" + (++counter);
    LISTERS.put(cursor, lister);
    return cursor;
  }

  public static synchronized Lister getLister(String cursor) throws InvalidCursorException {
    Lister lister = (cursor == null) ? null : LISTERS.get(cursor);
    if (lister == null) {
      throw new InvalidCursorException("No such cursor: " + cursor);
    }
    return lister;
  }

  /**
   * The current name of a cursor over names; InvalidCursorException when the cursor does not
   * list names or has no current one.
   */
  public static String getCurrentName(String cursor) throws InvalidCursorException {
    Lister lister = getLister(cursor);
    if (!(lister instanceof CollectionLister) || !(((CollectionLister) lister).getCurrent() instanceof String)) {
      throw new InvalidCursorException("The cursor " + cursor + " has no current name.");
    }
    return (String) ((CollectionLister) lister).getCurrent();
  }

  public static boolean haveCurrent(String cursor) throws InvalidCursorException {
    return getLister(cursor).haveCurrent();
  }

  public static void advance(String cursor) throws InvalidCursorException {
    getLister(cursor).advance();
  }

  /**
   * Closes the lister and forgets its cursor.
   */
  public static void close(String cursor) throws InvalidCursorException {
    Lister lister;
    synchronized (ListerManager.class) {
      lister = getLister(cursor);
      LISTERS.remove(cursor);
    }
    lister.close();
  }
}
