package ixrarex.payment;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Certificate pins by host name: a connection to a pinned host is accepted only when one of the
 * server's certificates has a public key whose SHA-256 hash (Base64, "sha256/" prefixed) is pinned.
 */
public final class PinChecker {
    public final Map<String, Set<String>> pins;

    public PinChecker(Map<String, Set<String>> pins) {
        this.pins = pins;
    }

    public void check(String hostname, List<Certificate> peerCertificates) throws SSLPeerUnverifiedException {
        Set<String> hostPins = pins.get(hostname);
        if (hostPins == null || hostPins.isEmpty()) {
            return;
        }
        StringBuilder seen = new StringBuilder();
        for (Certificate certificate : peerCertificates) {
            String pin = "sha256/" + sha256(certificate.getPublicKey().getEncoded());
            if (hostPins.contains(pin)) {
                return;
            }
            seen.append("\n    ").append(pin);
        }
        throw new SSLPeerUnverifiedException("Certificate pinning failure!\n  Peer certificate chain:"
                + seen + "\n  Pinned certificates for " + hostname + ": " + hostPins);
    }

    public static String sha256(byte[] data) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(data), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
