package weblogic.security.providers.saml.registry;

import java.io.Serializable;

/**
 * A SAML partner of a registry, kept under its partner id: whether it is enabled, what it is,
 * and the alias of the registered certificate that verifies what it signs.
 */
public abstract class SAMLPartner implements Serializable {

	private String partnerId;
	private String description;
	private boolean enabled = true;
	private String verificationCertAlias;

	public String getPartnerId() { return partnerId; }
	public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public String getVerificationCertAlias() { return verificationCertAlias; }
	public void setVerificationCertAlias(String verificationCertAlias) { this.verificationCertAlias = verificationCertAlias; }

	public String toString() {
		return getClass().getSimpleName() + " " + partnerId + (description == null ? "" : " (" + description + ")");
	}
}
