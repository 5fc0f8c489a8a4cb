/*
 * Adds one boolean setting, held in a single field, to the authenticator descriptor bean and wires
 * it into the same index-based machinery the superclass uses: set flags, reset to default, name
 * lookup, diff, update, copy and XML element mapping. Constructors start the setting at false, and
 * unsetting index 8 brings it back to false. Every other index is passed to AuthenticatorMBeanImpl
 * or its helpers. The class is abstract, so concrete authenticators extend it and inherit this
 * property.
 */
package weblogic.security.providers.authentication;

import java.io.Serializable;
import java.util.List;

import javax.management.InvalidAttributeValueException;

import weblogic.application.descriptor.AbstractSchemaHelper2;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.management.security.authentication.AuthenticatorMBeanImpl;

/**
 * Descriptor bean base of the authenticators that can propagate the cause of a failed login. It
 * declares property 8, PropagateCauseForLoginException, and leaves all other indexes to
 * AuthenticatorMBeanImpl.
 */
public abstract class LoginExceptionPropagatorMBeanImpl extends AuthenticatorMBeanImpl implements LoginExceptionPropagatorMBean, Serializable {

	/**
	 * Assigns the default of this class's one property; the superclass constructor runs first, so
	 * the superclass's properties are set up before this one.
	 */
	public LoginExceptionPropagatorMBeanImpl() {
		_initializeProperty(-1);
	}

	public LoginExceptionPropagatorMBeanImpl(DescriptorBean parent, int parentProperty) {
		super(parent, parentProperty);
		_initializeProperty(-1);
	}

	/**
	 * Whether a failed login passes the cause of its LoginException on to the caller.
	 */
	public boolean isPropagateCauseForLoginException() { return _PropagateCauseForLoginException; }
	public boolean isPropagateCauseForLoginExceptionSet() { return _isSet(8); }
	/**
	 * Stores the value before calling _postSet with index 8, the same index
	 * isPropagateCauseForLoginExceptionSet asks about.
	 */
	public void setPropagateCauseForLoginException(boolean value) throws InvalidAttributeValueException {
		boolean _oldVal = _PropagateCauseForLoginException;  _PropagateCauseForLoginException = value;  _postSet(8, _oldVal, value);
	}

	/**
	 * Has no initializer, so the false assigned by _initializeProperty in the constructor is its
	 * starting value.
	 */
	private boolean _PropagateCauseForLoginException;

	/**
	 * _unSet(8) resets the flag to false and marks it unset; any other index makes
	 * _initializeProperty return false and goes to the superclass.
	 */
	protected void _unSet(int idx) { if (!_initializeProperty(idx)) super._unSet(idx); else _markSet(idx, false); }
	protected AbstractDescriptorBeanHelper _createHelper() { return new Helper(this); }

	/**
	 * 设置属性默认值；idx 为 -1 时初始化全部属性。
	 */
	private boolean _initializeProperty(int idx) {
		// There is no fall-through chain here: -1 and 8 share one assignment, and both return
		// true.
		switch (idx) {
			case -1:
			case 8:
				_PropagateCauseForLoginException = false;
				return true;
			default:
				return false;
		}
	}

	protected static class Helper extends AuthenticatorMBeanImpl.Helper {
		private LoginExceptionPropagatorMBeanImpl bean;

		protected Helper(LoginExceptionPropagatorMBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 8: return "PropagateCauseForLoginException";
				default: return super.getPropertyName(propIndex);
			}
		}

		public int getPropertyIndex(String propName) {
			// A null propName throws NullPointerException from equals rather than reaching the
			// superclass.
			if (propName.equals("PropagateCauseForLoginException")) { return 8; }
			else { return super.getPropertyIndex(propName); }
		}

		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				// A bean of another type fails this cast, and because Exception is caught, the
				// ClassCastException is rethrown wrapped in an AssertionError.
				LoginExceptionPropagatorMBeanImpl otherTyped = (LoginExceptionPropagatorMBeanImpl) other;
				computeDiff("PropagateCauseForLoginException", bean.isPropagateCauseForLoginException(), otherTyped.isPropagateCauseForLoginException(), true);
			}
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				LoginExceptionPropagatorMBeanImpl original = (LoginExceptionPropagatorMBeanImpl) event.getSourceBean();
				LoginExceptionPropagatorMBeanImpl proposed = (LoginExceptionPropagatorMBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();
				// Derived updates are ignored. For the local name, the value is copied before
				// _conditionalUnset sees the unset flag, and any other name goes to the
				// superclass.
				if (update.isDerivedUpdate()) return;
				if (prop.equals("PropagateCauseForLoginException")) { original.setPropagateCauseForLoginException(proposed.isPropagateCauseForLoginException()); original._conditionalUnset(update.isUnsetUpdate(), 8); }
				else super.applyPropertyUpdate(event, update);
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
			try {
				LoginExceptionPropagatorMBeanImpl copy = (LoginExceptionPropagatorMBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				// Copied only when the flag is set on this bean and its name is not in
				// excludeProps; otherwise the copy keeps its own value.
				if ((excludeProps == null || !excludeProps.contains("PropagateCauseForLoginException")) && this.bean.isPropagateCauseForLoginExceptionSet()) copy.setPropagateCauseForLoginException(this.bean.isPropagateCauseForLoginException());
				return copy;
			}
			catch (RuntimeException e) { throw e; }
			catch (Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
		}
	}

	public String _getElementName(int propIndex) {
		switch (propIndex) {
			case 8: return "propagate-cause-for-login-exception";
			default: return super._getElementName(propIndex);
		}
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String s) {
			// This element name must match _getElementName(8) and the mapping in SchemaHelper2.
			if (s.equals("propagate-cause-for-login-exception")) { return 8; }
			return super.getPropertyIndex(s);
		}

		public boolean isArray(int propIndex) {
			switch (propIndex) {
				// The flag is a single value, so index 8 is reported as not an array.
				case 8: return false;
				default: return super.isArray(propIndex);
			}
		}
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String s) {
			if (s.equals("propagate-cause-for-login-exception")) { return 8; }
			return super.getPropertyIndex(s);
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 8: return "propagate-cause-for-login-exception";
				default: return super.getElementName(propIndex);
			}
		}
	}
}
