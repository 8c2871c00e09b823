package ixrarex.payment;

import javax.net.ssl.X509TrustManager;

/**
 * Picks the trust manager a client checks server certificates with: the TLS setup's own when it
 * names one, else the default it is given.
 */
public final class TrustManagerDecorator {
    public final SslConfig config;

    public TrustManagerDecorator(SslConfig config) {
        this.config = config;
    }

    public X509TrustManager apply(X509TrustManager defaultManager) {
        return config.trustManager != null ? config.trustManager : defaultManager;
    }
}
