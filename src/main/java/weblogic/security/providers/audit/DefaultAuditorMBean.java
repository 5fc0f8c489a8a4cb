/*
 * Declares the default auditor's configuration: paired getters and setters for its provider class,
 * description, version, realm, name, severity, per-severity flags, output medium, rotation, the
 * markers and field affixes around output fields, and its supported and active context handler
 * entries. Every setter may throw InvalidAttributeValueException. DefaultAuditorImpl reads the
 * supported entries through the bean's proxy and accepts an active list only if each entry exactly
 * equals a supported one.
 */
package weblogic.security.providers.audit;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.RealmMBean;
import weblogic.management.security.audit.AuditorMBean;

/**
 * The configuration and operations of the default auditing provider.
 */
public interface DefaultAuditorMBean extends AuditorMBean {

  String getProviderClassName();

  /**
   * When this returns null, the customizer rejects every non-empty active list and still accepts
   * an empty one.
   */
  String[] getSupportedContextHandlerEntries();

  /**
   * For beans that Start loads as providers, HostWords.startRealm loads this class at start; a
   * null or unloadable name leaves the provider with no runtime.
   */
  void setProviderClassName(String value) throws InvalidAttributeValueException;

  void setSupportedContextHandlerEntries(String[] value) throws InvalidAttributeValueException;

  String[] getActiveContextHandlerEntries();

  String getDescription();

  void setDescription(String value) throws InvalidAttributeValueException;

  String getVersion();

  /**
   * Each entry is compared with String.equals against the supported list; duplicates pass as long
   * as each one matches, and a null list passes the customizer's check.
   */
  void setActiveContextHandlerEntries(String[] value) throws InvalidAttributeValueException;

  void setVersion(String value) throws InvalidAttributeValueException;

  weblogic.management.security.RealmMBean getRealm();

  String getSeverity();

  void setRealm(weblogic.management.security.RealmMBean value) throws InvalidAttributeValueException;

  String getName();

  void setSeverity(String value) throws InvalidAttributeValueException;

  boolean getInformationAuditSeverityEnabled();

  void setName(String value) throws InvalidAttributeValueException;

  void setInformationAuditSeverityEnabled(boolean value) throws InvalidAttributeValueException;

  boolean getWarningAuditSeverityEnabled();

  void setWarningAuditSeverityEnabled(boolean value) throws InvalidAttributeValueException;

  boolean getErrorAuditSeverityEnabled();

  void setErrorAuditSeverityEnabled(boolean value) throws InvalidAttributeValueException;

  boolean getSuccessAuditSeverityEnabled();

  void setSuccessAuditSeverityEnabled(boolean value) throws InvalidAttributeValueException;

  boolean getFailureAuditSeverityEnabled();

  void setFailureAuditSeverityEnabled(boolean value) throws InvalidAttributeValueException;

  String getOutputMedium();

  void setOutputMedium(String value) throws InvalidAttributeValueException;

  int getRotationMinutes();

  void setRotationMinutes(int value) throws InvalidAttributeValueException;

  String getBeginMarker();

  void setBeginMarker(String value) throws InvalidAttributeValueException;

  String getEndMarker();

  void setEndMarker(String value) throws InvalidAttributeValueException;

  String getFieldPrefix();

  void setFieldPrefix(String value) throws InvalidAttributeValueException;

  String getFieldSuffix();

  void setFieldSuffix(String value) throws InvalidAttributeValueException;
}
