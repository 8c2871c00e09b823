package ixrarex.payment;

import javax.net.ssl.SSLSocketFactory;

/**
 * Picks the socket factory a client opens TLS connections with: the TLS setup's own when it names
 * one, else the default it is given.
 */
public final class SocketFactoryDecorator {
    public final SslConfig config;

    public SocketFactoryDecorator(SslConfig config) {
        this.config = config;
    }

    public SSLSocketFactory apply(SSLSocketFactory defaultFactory) {
        return config.socketFactory != null ? config.socketFactory : defaultFactory;
    }
}
