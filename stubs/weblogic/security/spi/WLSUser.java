// Stand-in for the host server's user principal.
package weblogic.security.spi;

import java.security.Principal;

public interface WLSUser extends Principal {
}
