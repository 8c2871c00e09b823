package ixrarex.payment;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Turns the certificates a server sent into the chain from its own certificate up to one the trust
 * manager accepts as an issuer, dropping the ones that are not part of it; pins are checked against
 * that chain.
 */
public final class ChainCleaner {
    public static final Companion Companion = new Companion();

    /** The most certificates a chain may hold. */
    public static final int MAX_SIGNERS = 9;

    public final X509TrustManager trustManager;

    public ChainCleaner(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        List<Certificate> queue = new ArrayList<>(chain);
        List<Certificate> result = new ArrayList<>();
        if (queue.isEmpty()) {
            return result;
        }
        result.add(queue.remove(0));
        List<X509Certificate> anchors = Arrays.asList(trustManager.getAcceptedIssuers());
        for (int c = 0; c < MAX_SIGNERS; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            for (X509Certificate anchor : anchors) {
                if (verifySignature(toVerify, anchor)) {
                    if (result.size() > 1 || !toVerify.equals(anchor)) {
                        result.add(anchor);
                    }
                    return result;
                }
            }
            X509Certificate signer = null;
            for (Certificate candidate : queue) {
                if (verifySignature(toVerify, (X509Certificate) candidate)) {
                    signer = (X509Certificate) candidate;
                    break;
                }
            }
            if (signer == null) {
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
            }
            queue.remove(signer);
            result.add(signer);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    /**
     * clean for the pinning check (CertificatesSupplier), which declares no checked exception: an
     * unverifiable chain still fails with its SSLPeerUnverifiedException.
     */
    public List<Certificate> cleanCertificates(List<Certificate> chain, String hostname) {
        try {
            return clean(chain, hostname);
        } catch (SSLPeerUnverifiedException e) {
            throw ChainCleaner.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final class Companion {
        public ChainCleaner get(X509TrustManager trustManager) {
            return new ChainCleaner(trustManager);
        }
    }
}
