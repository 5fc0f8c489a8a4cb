package weblogic.security.providers.saml.registry;

/**
 * A SAML relying party: a site the credential mapper asserts identities to, at its target URL,
 * with the assertion consumer URL that takes the assertions.
 */
public class SAMLRelyingParty extends SAMLPartner {

	private String targetURL;
	private String assertionConsumerURL;

	public String getTargetURL() { return targetURL; }
	public void setTargetURL(String targetURL) { this.targetURL = targetURL; }
	public String getAssertionConsumerURL() { return assertionConsumerURL; }
	public void setAssertionConsumerURL(String assertionConsumerURL) { this.assertionConsumerURL = assertionConsumerURL; }
}
