package ixrarex.payment;

import java.security.cert.Certificate;
import java.util.List;

/**
 * Gives the certificate chain that a server presented.
 */
public interface ChainHolder {

    List<Certificate> getChain();
}
