// Stand-in for the host server's lookup of the SSL socket factory for LDAP connections.
package com.bea.common.security.service;

import javax.net.ssl.SSLSocketFactory;

public interface LDAPSSLSocketFactoryLookupService {
  SSLSocketFactory getSSLSocketFactory() throws Exception;
}
