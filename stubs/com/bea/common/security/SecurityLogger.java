// Stand-in for the host server's message catalogue: each message is made from the method's name and its arguments.
package com.bea.common.security;

import com.bea.common.logger.spi.LoggableMessageSpi;
import com.bea.common.logger.spi.LoggerSpi;

public class SecurityLogger {

  /**
   * Unlike the server's catalogue, whose messages carry worded text, each message in this stub is
   * only its name and arguments joined by ": " and ", ". For example,
   * msg("ErrorAddingMemberToGroup", "g", "u") gives "ErrorAddingMemberToGroup: g, u", and a null
   * argument appears as "null", so tests that match on message text see only this form.
   */
  private static String msg(String name, Object... args) {
    StringBuilder sb = new StringBuilder(name);
    for (int i = 0; i < args.length; i++) sb.append(i == 0 ? ": " : ", ").append(args[i]);
    return sb.toString();
  }

  private static LoggableMessageSpi loggable(final String message) {
    return () -> message;
  }

  public static String getAppVersionCreateCredMapError(String arg0) {
    return msg("AppVersionCreateCredMapError", arg0);
  }

  public static String getCredMapRemovalError() {
    return msg("CredMapRemovalError");
  }

  public static LoggableMessageSpi getDBMSUnableToQueryInformationLoggable(String arg0) {
    return loggable(msg("DBMSUnableToQueryInformationLoggable", arg0));
  }

  public static String getDefCredMapperInitFailed(String arg0) {
    return msg("DefCredMapperInitFailed", arg0);
  }

  public static String getIllegalNullSubject() {
    return msg("IllegalNullSubject");
  }

  public static String getInvalidConstraints() {
    return msg("InvalidConstraints");
  }

  public static String getInvalidFormat(String arg0) {
    return msg("InvalidFormat", arg0);
  }

  public static LoggableMessageSpi getListCredentialsLDAPExcLoggable() {
    return loggable(msg("ListCredentialsLDAPExcLoggable"));
  }

  public static LoggableMessageSpi getListMappingsGotLDAPExcLoggable() {
    return loggable(msg("ListMappingsGotLDAPExcLoggable"));
  }

  public static String getNoSuchCredListCursorAvail() {
    return msg("NoSuchCredListCursorAvail");
  }

  public static String getNoSuchResourceMapsCursorRemoteUser() {
    return msg("NoSuchResourceMapsCursorRemoteUser");
  }

  public static String getNoSuchResourceMapsCursorResourceID() {
    return msg("NoSuchResourceMapsCursorResourceID");
  }

  public static LoggableMessageSpi getRemoteUserNameGotLDAPExcLoggable() {
    return loggable(msg("RemoteUserNameGotLDAPExcLoggable"));
  }

  public static LoggableMessageSpi getRemoteUserPasswordGotLDAPExcLoggable() {
    return loggable(msg("RemoteUserPasswordGotLDAPExcLoggable"));
  }

  public static LoggableMessageSpi getRemoveUserPasswordCredGotLDAPExcLoggable() {
    return loggable(msg("RemoveUserPasswordCredGotLDAPExcLoggable"));
  }

  public static LoggableMessageSpi getRemoveUserPwCredMapGotLDAPExcLoggable() {
    return loggable(msg("RemoveUserPwCredMapGotLDAPExcLoggable"));
  }

  public static LoggableMessageSpi getSecServiceNotYetInitLoggable(String arg0) {
    return loggable(msg("SecServiceNotYetInitLoggable", arg0));
  }

  public static LoggableMessageSpi getServiceNotFoundLoggable(String arg0, String arg1) {
    return loggable(msg("ServiceNotFoundLoggable", arg0, arg1));
  }

  public static LoggableMessageSpi getSetUserPasswordCredGotLDAPExcLoggable() {
    return loggable(msg("SetUserPasswordCredGotLDAPExcLoggable"));
  }

  public static LoggableMessageSpi getSetUserPasswordCredMapGotLDAPExcLoggable() {
    return loggable(msg("SetUserPasswordCredMapGotLDAPExcLoggable"));
  }

  public static LoggableMessageSpi logCredMapperUnexpectedExceptionLoggable(String arg0) {
    return loggable(msg("CredMapperUnexpectedExceptionLoggable", arg0));
  }

  public static void logDefaultCredentialMapperGetCredentialsFailure(LoggerSpi logger, String requestor, String initiator, String resource, Exception e) {
    logger.error(msg("DefaultCredentialMapperGetCredentialsFailure", requestor, initiator, resource), e);
  }
  public static String getCertificateRegistryBuildFailureUnregisteredCertificate(String arg0) {
    return msg("CertificateRegistryBuildFailureUnregisteredCertificate", arg0);
  }

  public static String getCertificateRegistryBuildFailureUnregisteredIssuerDNAndSerialNumber(String arg0, String arg1) {
    return msg("CertificateRegistryBuildFailureUnregisteredIssuerDNAndSerialNumber", arg0, arg1);
  }

  public static String getCertificateRegistryBuildFailureUnregisteredSubjectDN(String arg0) {
    return msg("CertificateRegistryBuildFailureUnregisteredSubjectDN", arg0);
  }

  public static String getCertificateRegistryBuildFailureUnregisteredSubjectKeyIdentifier(String arg0) {
    return msg("CertificateRegistryBuildFailureUnregisteredSubjectKeyIdentifier", arg0);
  }

  public static String getCertificateRegistryIllegalCertPathSelector() {
    return msg("CertificateRegistryIllegalCertPathSelector");
  }

  public static String getCertificateRegistryValidateFailureUnregisteredCertificate(String arg0) {
    return msg("CertificateRegistryValidateFailureUnregisteredCertificate", arg0);
  }

  public static String getIllegalCertPathBuilderParametersSpi(String arg0) {
    return msg("IllegalCertPathBuilderParametersSpi", arg0);
  }

  public static String getIllegalCertPathValidatorParametersSpi(String arg0) {
    return msg("IllegalCertPathValidatorParametersSpi", arg0);
  }

  public static String getJDKCertPathBuilderNotFoundError(String arg0) {
    return msg("JDKCertPathBuilderNotFoundError", arg0);
  }

  public static String getJDKCertPathValidatorNotFoundError(String arg0) {
    return msg("JDKCertPathValidatorNotFoundError", arg0);
  }
  public static LoggableMessageSpi getAdvanceErrorLoggable(String arg0) {
    return loggable(msg("AdvanceErrorLoggable", arg0));
  }

  public static LoggableMessageSpi getCloseErrorLoggable(String arg0) {
    return loggable(msg("CloseErrorLoggable", arg0));
  }

  public static String getCursorIsNull() {
    return msg("CursorIsNull");
  }

  public static String getCursorNotFound(String arg0) {
    return msg("CursorNotFound", arg0);
  }

  public static String getDefAuthImplInitFailed(String arg0) {
    return msg("DefAuthImplInitFailed", arg0);
  }

  public static String getDefAuthImplNoSearchResults() {
    return msg("DefAuthImplNoSearchResults");
  }

  public static String getDefAuthImplSearchFailed(String arg0) {
    return msg("DefAuthImplSearchFailed", arg0);
  }

  public static LoggableMessageSpi getDefAuthImplSearchFailedLoggable(String arg0) {
    return loggable(msg("DefAuthImplSearchFailedLoggable", arg0));
  }

  public static LoggableMessageSpi getHaveCurrentErrorLoggable(String arg0) {
    return loggable(msg("HaveCurrentErrorLoggable", arg0));
  }

  public static String getManagementOperationUnsupported() {
    return msg("ManagementOperationUnsupported");
  }
  public static String getDBMSPlaintextPasswordUsageRejected() {
    return msg("DBMSPlaintextPasswordUsageRejected");
  }

  public static String getHashAlgorithmNotUsable(String arg0) {
    return msg("HashAlgorithmNotUsable", arg0);
  }

  public static String getUnknownAlgorithmForPasswordHash() {
    return msg("UnknownAlgorithmForPasswordHash");
  }

  public static String getUnknownErrorConvertingPassword() {
    return msg("UnknownErrorConvertingPassword");
  }
  public static String getDBMSConfigurationValidationConnectionException() {
    return msg("DBMSConfigurationValidationConnectionException");
  }

  public static String getDBMSConfigurationValidationException(String arg0) {
    return msg("DBMSConfigurationValidationException", arg0);
  }

  public static String getDBMSConnectionNotUsable() {
    return msg("DBMSConnectionNotUsable");
  }

  public static String getDBMSConnectionPoolNotUsable() {
    return msg("DBMSConnectionPoolNotUsable");
  }

  public static String getDefAuthImplConstrFailed(String arg0) {
    return msg("DefAuthImplConstrFailed", arg0);
  }

  public static String getErrorAddingGroup(String arg0) {
    return msg("ErrorAddingGroup", arg0);
  }

  public static String getErrorAddingMemberToGroup(String arg0, String arg1) {
    return msg("ErrorAddingMemberToGroup", arg0, arg1);
  }

  public static String getErrorAddingUser(String arg0) {
    return msg("ErrorAddingUser", arg0);
  }

  public static String getErrorChangingPassword(String arg0) {
    return msg("ErrorChangingPassword", arg0);
  }

  public static String getErrorListingGroupMembers(String arg0) {
    return msg("ErrorListingGroupMembers", arg0);
  }

  public static String getErrorRemovingGroup(String arg0) {
    return msg("ErrorRemovingGroup", arg0);
  }

  public static String getErrorRemovingMemberFromGroup(String arg0, String arg1) {
    return msg("ErrorRemovingMemberFromGroup", arg0, arg1);
  }

  public static String getErrorRemovingUser(String arg0) {
    return msg("ErrorRemovingUser", arg0);
  }

  public static String getErrorSettingDesc(String arg0) {
    return msg("ErrorSettingDesc", arg0);
  }

  public static String getGroupAlreadyExists(String arg0) {
    return msg("GroupAlreadyExists", arg0);
  }

  public static String getGroupAlreadyExistsUser(String arg0) {
    return msg("GroupAlreadyExistsUser", arg0);
  }

  public static String getGroupNameCanNotBeNull() {
    return msg("GroupNameCanNotBeNull");
  }

  public static String getGroupNotFound(String arg0) {
    return msg("GroupNotFound", arg0);
  }

  public static String getMaxCanNotBeLessThanZero() {
    return msg("MaxCanNotBeLessThanZero");
  }

  public static String getMemberCanNotBeNull() {
    return msg("MemberCanNotBeNull");
  }

  public static String getMemberNotFound(String arg0) {
    return msg("MemberNotFound", arg0);
  }

  public static String getNoCertificatesinDLAPDirectory() {
    return msg("NoCertificatesinDLAPDirectory");
  }

  public static String getNoLDAPConnection() {
    return msg("NoLDAPConnection");
  }

  public static String getNoMatchingCertificatesinDLAPDirectory() {
    return msg("NoMatchingCertificatesinDLAPDirectory");
  }

  public static String getPasswordCanNotBeNull() {
    return msg("PasswordCanNotBeNull");
  }

  public static String getSQLValidationFailed(String arg0) {
    return msg("SQLValidationFailed", arg0);
  }

  public static String getUnableToRetrieveQuery() {
    return msg("UnableToRetrieveQuery");
  }

  public static String getUserAlreadyExists(String arg0) {
    return msg("UserAlreadyExists", arg0);
  }

  public static String getUserAlreadyExistsGroup(String arg0) {
    return msg("UserAlreadyExistsGroup", arg0);
  }

  public static String getUserNameCanNotBeNull() {
    return msg("UserNameCanNotBeNull");
  }

  public static String getUserNotFound(String arg0) {
    return msg("UserNotFound", arg0);
  }

  public static String getValidationOldPasswordFailed() {
    return msg("ValidationOldPasswordFailed");
  }

  public static String getWildcardCanNotBeNull() {
    return msg("WildcardCanNotBeNull");
  }
}
