// Stand-in for the host server's services handed to a security provider.
package weblogic.security.spi;

public interface SecurityServices {
}
