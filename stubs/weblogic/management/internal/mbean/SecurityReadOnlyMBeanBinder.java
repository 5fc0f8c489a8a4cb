// Stand-in for the host server's marker of binders that keep blank values.
package weblogic.management.internal.mbean;

public interface SecurityReadOnlyMBeanBinder {
}
