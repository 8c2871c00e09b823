/*
 * Builds an OkHttpClient whose TLS trust, socket factory, pinning, hostname check and connection
 * specs come from an SslConfig, with one timeout used for both connect and read. The trust manager
 * and socket factory are each wrapped with a decorator that reads the config, then installed on a
 * fresh builder. Optional config parts replace the builder's values only when set. create logs any
 * failure and returns null, while createClient lets the security exceptions through to its caller.
 */
package ixrarex.payment;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds an OkHttpClient with TLS, logging and timeouts taken from an SslConfig.
 */
public class ClientFactory {

    public final int timeoutSeconds;
    public final SslConfig config;

    public ClientFactory(SslConfig config, int timeoutSeconds) {
        this.config = config;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Callers must check for null, since every exception from createClient is logged and turned
     * into a null result.
     */
    public OkHttpClient create() {
        try {
            return createClient(config, timeoutSeconds);
        } catch (Exception e) {
            Log2.error(e);
        }
        return null;
    }

    public final OkHttpClient createClient(final SslConfig config, int timeoutSeconds) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException {
        SslConfig tConfig = config;
        // A null config falls back to a default SslConfig built from an empty builder and null.
        if (tConfig == null)
            tConfig = new SslConfig(new SslConfig.Builder(), null);

        // The delegating manager gets a null argument, and wrapTrustManager layers a config-driven
        // decorator over it; the result is the only trust manager given to the TLS context.
        DelegatingTrustManager x509KeyManager = new DelegatingTrustManager(null);
        X509TrustManager trustManager = HexUtils2.wrapTrustManager(x509KeyManager, new TrustManagerDecorator(tConfig));
        X509TrustManager[] managers = new X509TrustManager[]{trustManager};

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, managers, new SecureRandom());
        SSLSocketFactory sslSocketFactory = HexUtils2.wrapSocketFactory(sslContext.getSocketFactory(), new SocketFactoryDecorator(tConfig));

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(LogListener2.INSTANCE);
        // The interceptor is added below but set to NONE, so it logs nothing unless its level is
        // changed.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // a changed TLS setup invalidates the cached routes
        if (!ParamChecks.areEqual(sslSocketFactory, builder.sslSocketFactory)
                || !ParamChecks.areEqual(trustManager, builder.trustManager))
            builder.routeCache = null;
        builder.sslSocketFactory = sslSocketFactory;
        // The chain cleaner is derived from the same trust manager installed next, keeping the two
        // consistent.
        builder.certificateChainCleaner = ChainCleaner.Companion.get(trustManager);
        builder.trustManager = trustManager;

        // The same seconds value sets both timeouts, each passed through checkDuration with the
        // label "timeout"; for example 30 gives 30 seconds for connecting and 30 for reading.
        long timeout = timeoutSeconds;
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        builder.connectTimeout = HttpUtils.checkDuration("timeout", timeout, timeoutUnit);
        builder.readTimeout = HttpUtils.checkDuration("timeout", timeout, timeoutUnit);

        builder.addInterceptor(httpLoggingInterceptor);

        // Each optional setting below is applied only when the config gives it, and clears the
        // route cache when it differs from the builder's current value, as the TLS check above
        // does.
        List<TlsConnectionSpec> specs = tConfig.connectionSpecs;
        if (specs != null) {
            if (!ParamChecks.areEqual(specs, builder.connectionSpecs))
                builder.routeCache = null;
            builder.connectionSpecs = HttpUtils.toImmutableList(specs);
        }
        PinChecker pinner = tConfig.certificatePinner;
        if (pinner != null) {
            if (!ParamChecks.areEqual(pinner, builder.certificatePinner))
                builder.routeCache = null;
            builder.certificatePinner = pinner;
        }
        HostnameVerifier tHostnameVerifier = tConfig.hostnameVerifier;
        if (tHostnameVerifier != null) {
            if (!ParamChecks.areEqual(tHostnameVerifier, builder.hostnameVerifier))
                builder.routeCache = null;
            builder.hostnameVerifier = tHostnameVerifier;
        }
        return new OkHttpClient(builder);
    }
}
