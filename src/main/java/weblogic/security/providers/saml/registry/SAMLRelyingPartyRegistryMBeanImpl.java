/*
 * Each instance builds, in either constructor, its own customizer around a
 * RequiredModelMBeanWrapper of itself, and then applies its one property default. Every
 * relying-party method forwards to that customizer. Exceptions the MBean interface does not
 * declare leave as UndeclaredThrowableException. Unsetting a property first asks
 * _initializeProperty, which restores the Name default here; any other index goes to the partner
 * registry.
 */
package weblogic.security.providers.saml.registry;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;

import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.descriptor.DescriptorBean;
import weblogic.management.commo.RequiredModelMBeanWrapper;
import weblogic.management.utils.AlreadyExistsException;
import weblogic.management.utils.CreateException;
import weblogic.management.utils.InvalidCursorException;
import weblogic.management.utils.InvalidParameterException;
import weblogic.management.utils.NotFoundException;

/**
 * MBean for a registry of SAML relying parties: the partner registry's properties, with the
 * default Name SAMLRelyingPartyRegistry, and the relying-party operations, which go to its own
 * SAMLRelyingPartyRegistryImpl customizer.
 */
public class SAMLRelyingPartyRegistryMBeanImpl extends SAMLPartnerRegistryMBeanImpl implements SAMLRelyingPartyRegistryMBean, Serializable {

	/**
	 * Set in both constructors after the superclass constructor has run, so superclass
	 * construction cannot reach it.
	 */
	private SAMLRelyingPartyRegistryImpl _customizer;

	public SAMLRelyingPartyRegistryMBeanImpl() {
		super();
		try {
			// The wrapper is built around this object, so the customizer's model MBean is this
			// same bean.
			_customizer = new SAMLRelyingPartyRegistryImpl(new RequiredModelMBeanWrapper(this));
		} catch (Exception e) {
			// Constructors cannot throw checked exceptions such as the customizer's
			// MBeanException, so those are wrapped; runtime exceptions are rethrown as they are.
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
		// -1 asks for every default this class owns, which here is only Name.
		_initializeProperty(-1);
	}

	/**
	 * Used when the bean is created under a parent descriptor; it builds the customizer and sets
	 * the default exactly as the no-argument constructor does.
	 */
	public SAMLRelyingPartyRegistryMBeanImpl(DescriptorBean parent, int initialTransientState) {
		super(parent, initialTransientState);
		try {
			_customizer = new SAMLRelyingPartyRegistryImpl(new RequiredModelMBeanWrapper(this));
		} catch (Exception e) {
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
		_initializeProperty(-1);
	}

	/**
	 * Only the Name default differs from the partner registry's.
	 */
	private boolean _initializeProperty(int idx) {
		// Only -1 and 6, the index marked after Name is set below, are handled; any other index
		// returns false so that _unSet falls back to the superclass.
		if (idx != -1 && idx != 6) return false;
		try {
			setName("SAMLRelyingPartyRegistry");
		} catch (InvalidAttributeValueException e) {
			// Setting a fixed name is not expected to fail, so any failure becomes an
			// AssertionError that keeps the original as its cause.
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
		// Clears the set flag of index 6, so the default Name is not recorded as a value set by a
		// caller.
		_markSet(6, false);
		return true;
	}

	/**
	 * Unsetting Name puts "SAMLRelyingPartyRegistry" back instead of the partner registry's
	 * default.
	 */
	protected void _unSet(int idx) { if (!_initializeProperty(idx)) super._unSet(idx); }

	/**
	 * The operations below are forwarded to the customizer; its MBeanException is rethrown as
	 * UndeclaredThrowableException and the declared exceptions pass through unchanged.
	 */
	public SAMLRelyingParty newRelyingParty() {
		try {
			return _customizer.newRelyingParty();
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void addRelyingParty(SAMLRelyingParty party) throws InvalidParameterException, CreateException {
		try {
			_customizer.addRelyingParty(party);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		} catch (AlreadyExistsException e) {
			// The interface does not declare AlreadyExistsException, so a duplicate partner
			// reaches the caller as UndeclaredThrowableException, not as CreateException.
			throw new UndeclaredThrowableException(e);
		}
	}

	public SAMLRelyingParty getRelyingParty(String partnerId) throws NotFoundException, InvalidParameterException {
		try {
			return _customizer.getRelyingParty(partnerId);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void updateRelyingParty(SAMLRelyingParty party) throws NotFoundException, InvalidParameterException {
		try {
			_customizer.updateRelyingParty(party);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public void removeRelyingParty(String partnerId) throws NotFoundException, InvalidParameterException {
		try {
			_customizer.removeRelyingParty(partnerId);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	public boolean relyingPartyExists(String partnerId) throws InvalidParameterException {
		try {
			return _customizer.relyingPartyExists(partnerId);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		} catch (NotFoundException e) {
			// The customizer declares NotFoundException for an existence check; the interface does
			// not, so it is wrapped like MBeanException.
			throw new UndeclaredThrowableException(e);
		}
	}

	public String listRelyingParties(String partnerIdWildcard, int maxToReturn) throws InvalidCursorException, InvalidParameterException {
		try {
			return _customizer.listRelyingParties(partnerIdWildcard, maxToReturn);
		} catch (MBeanException e) {
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Names the management interface this bean presents, not this implementation class.
	 */
	public String wls_getInterfaceClassName() { return "weblogic.security.providers.saml.registry.SAMLRelyingPartyRegistryMBean"; }
}
