package ixrarex.payment;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup of an HTTP client: the trust manager and socket factory to use instead of the
 * platform's, the hostname verifier, the allowed TLS versions and cipher suites, and the certificate
 * pins. Each is null where the client keeps its default.
 */
public class SslConfig {
    public final X509TrustManager trustManager;
    public final SSLSocketFactory socketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final List<TlsConnectionSpec> connectionSpecs;
    public final PinChecker certificatePinner;

    /**
     * The second argument is a constructor marker that its callers pass as null; it carries nothing.
     */
    public SslConfig(Builder builder, Object marker) {
        this.trustManager = builder.trustManager;
        this.socketFactory = builder.socketFactory;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.connectionSpecs = builder.connectionSpecs;
        this.certificatePinner = builder.certificatePinner;
    }

    public static final class Builder {
        public X509TrustManager trustManager;
        public SSLSocketFactory socketFactory;
        public HostnameVerifier hostnameVerifier;
        public List<TlsConnectionSpec> connectionSpecs;
        public PinChecker certificatePinner;
    }
}
