package weblogic.security.providers.saml;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.management.MBeanException;
import javax.management.modelmbean.ModelMBean;

import weblogic.management.security.BaseMBeanImpl;

/**
 * The customizer of the SAML V1 credential mapper's bean: the artifact source id and the
 * default service URIs.
 */
public class SAMLCredentialMapperImpl extends BaseMBeanImpl {

  public SAMLCredentialMapperImpl(ModelMBean base) throws MBeanException {
    super(base);
  }

  public static String defaultAssertionRetrievalURIs() {
    return "/samlars/ars";
  }

  public static String defaultIntersiteTransferURIs() {
    return "/samlits_ba/its,/samlits_cc/its";
  }

  /**
   * The SAML 1.1 artifact source id: the 20-byte SHA-1 digest of the SourceSiteURL, or null
   * while no SourceSiteURL is set.
   */
  private byte[] getSourceId() throws MBeanException {
    String url = ((SAMLCredentialMapperMBean) getProxy()).getSourceSiteURL();
    if (url == null || url.length() == 0) return null;
    try {
      return MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8));
    } catch (NoSuchAlgorithmException e) {
      throw new MBeanException(e);
    }
  }

  public String getSourceIdHex() throws MBeanException {
    byte[] id = getSourceId();
    if (id == null) return null;
    StringBuilder sb = new StringBuilder();
    for (byte b : id) sb.append(String.format("%02x", b & 0xff));
    return sb.toString();
  }

  public String getSourceIdBase64() throws MBeanException {
    byte[] id = getSourceId();
    return id == null ? null : Base64.getEncoder().encodeToString(id);
  }
}
