package weblogic.security.providers.saml.registry;

/**
 * A SAML asserting party: a site whose assertions the identity asserter accepts, known by its
 * issuer URI, with the URL the asserter redirects to for its sign-on.
 */
public class SAMLAssertingParty extends SAMLPartner {

	private String issuerURI;
	private String redirectURL;

	public String getIssuerURI() { return issuerURI; }
	public void setIssuerURI(String issuerURI) { this.issuerURI = issuerURI; }
	public String getRedirectURL() { return redirectURL; }
	public void setRedirectURL(String redirectURL) { this.redirectURL = redirectURL; }
}
