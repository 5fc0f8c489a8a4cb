// Stand-in for the host server's entitlement cursor filter: an exact test of each resource name.
package weblogic.entitlement.data;

public interface EnCursorResourceFilter {
  boolean accept(String resourceName);
}
