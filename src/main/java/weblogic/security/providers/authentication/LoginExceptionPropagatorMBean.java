package weblogic.security.providers.authentication;

import javax.management.InvalidAttributeValueException;

import weblogic.management.security.authentication.AuthenticatorMBean;

/**
 * The configuration of an authenticator that can propagate the cause of a failed login.
 */
public interface LoginExceptionPropagatorMBean extends AuthenticatorMBean {

  boolean isPropagateCauseForLoginException();

  void setPropagateCauseForLoginException(boolean value) throws InvalidAttributeValueException;
}
