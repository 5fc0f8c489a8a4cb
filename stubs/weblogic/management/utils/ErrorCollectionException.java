// Stand-in for the host server's management exception that gathers several failures.
package weblogic.management.utils;

import java.util.ArrayList;
import java.util.List;

public class ErrorCollectionException extends Exception {

  private final List<Throwable> exceptions = new ArrayList<>();

  public ErrorCollectionException(String message) { super(message); }

  public void add(Throwable t) { exceptions.add(t); }

  public List<Throwable> getExceptions() { return exceptions; }

  public boolean isEmpty() { return exceptions.isEmpty(); }

  public String getMessage() {
    StringBuilder sb = new StringBuilder(super.getMessage());
    for (Throwable t : exceptions) sb.append("\n  ").append(t.getMessage());
    return sb.toString();
  }
}
