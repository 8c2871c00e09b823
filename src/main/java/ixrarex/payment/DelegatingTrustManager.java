/*
 * An X509TrustManager that first checks every certificate's validity period against the current
 * time and then hands the chain to the platform's default X.509 trust manager. The constructor
 * initialises the default TrustManagerFactory with a null KeyStore, which selects the system trust
 * store, and keeps the first X509TrustManager it finds. If there is none, it throws
 * NoSuchAlgorithmException.
 */
package ixrarex.payment;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DelegatingTrustManager implements X509TrustManager{

    public X509TrustManager delegate;

    public DelegatingTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore)null);
        for(TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                this.delegate = (X509TrustManager) trustManager;
                return;
            }
        }
        throw new NoSuchAlgorithmException("no trust manager found");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // checkValidity throws CertificateExpiredException or CertificateNotYetValidException,
        // both of which are CertificateExceptions, so an out-of-date certificate is rejected
        // before the delegate runs. A null array skips this loop and goes to the delegate
        // unchanged.
        if(x509CertificateArr != null) {
            for(X509Certificate certificate : x509CertificateArr) {
                certificate.checkValidity();
            }
        }
        this.delegate.checkClientTrusted(x509CertificateArr, str);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // Applies the same date check as the client path, here to the server chain.
        if(x509CertificateArr != null) {
            for(X509Certificate certificate : x509CertificateArr) {
                certificate.checkValidity();
            }
        }
        this.delegate.checkServerTrusted(x509CertificateArr, str);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }

}
