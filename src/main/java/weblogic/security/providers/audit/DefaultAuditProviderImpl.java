package weblogic.security.providers.audit;

/**
 * The runtime side of the default auditor; the configuration reads only the context handler
 * elements that it supports.
 */
public final class DefaultAuditProviderImpl {

  /** The supported context handler element names, comma separated. */
  public static final String SUPPORTED_ELEMENT_NAMES =
    "com.bea.contextelement.servlet.HttpServletRequest,"
    + "com.bea.contextelement.servlet.HttpServletResponse,"
    + "com.bea.contextelement.entitlement.EJBMethodParameters";

  private DefaultAuditProviderImpl() {
  }
}
