/*
 * Value type for a host, port and optional SSL socket factory: two addresses are equal only when
 * all three match, with the factories compared by equals and null allowed. A null host fails
 * construction with a NullPointerException named "host".
 */
package ixrarex.payment;

import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

/**
 * The server a route leads to; a non-null SSL socket factory means the connection uses TLS.
 */
public final class ConnectionAddress {
    public final String host;
    public final int port;
    public final SSLSocketFactory sslSocketFactory;

    public ConnectionAddress(String host, int port, SSLSocketFactory sslSocketFactory) {
        this.host = Objects.requireNonNull(host, "host");
        this.port = port;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ConnectionAddress) && host.equals(((ConnectionAddress) other).host)
                && port == ((ConnectionAddress) other).port
                && Objects.equals(sslSocketFactory, ((ConnectionAddress) other).sslSocketFactory);
    }

    @Override
    public int hashCode() {
        // Folds the fields in order. For example, host hash 1, port 443 and a null factory give
        // ((1 + 527) * 31 + 443) * 31 = 521141.
        int result = (host.hashCode() + 527) * 31 + port;
        return result * 31 + (sslSocketFactory == null ? 0 : sslSocketFactory.hashCode());
    }
}
