// Stand-in for the host server's cert path selector: what a cert path is to be built for.
package weblogic.security.pk;

import java.io.Serializable;

public abstract class CertPathSelector implements Serializable {
}
