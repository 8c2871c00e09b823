package ixrarex.payment;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted CA certificate that issued and signed a certificate.
 */
public interface IssuerLookup {

    /**
     * @return the issuing CA certificate, or null when none is trusted
     */
    X509Certificate findIssuer(X509Certificate certificate);
}
