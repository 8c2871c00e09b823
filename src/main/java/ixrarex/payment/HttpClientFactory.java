/*
 * Builds an HttpClientConfig for the server URL resolved from the current Context. When the URL
 * contains "https", it installs Conscrypt as the top security provider, builds trust managers and
 * a socket factory from the settings' key store name and keys, and picks a connection spec by
 * Android API level. Otherwise the SSL config stays null. Either way the client gets a fixed
 * timeout, hint and progress flags from config, and verbose logging from settings.
 */
package ixrarex.payment;

import android.content.Context;
import android.os.Build;

import java.security.Security;
import java.util.Collections;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;

public class HttpClientFactory
{
    public final TerminalConfig3 config;
    public final Supplier2<Context> contextProvider;
    public final ConnectionSettings settings;

    public HttpClientFactory( final TerminalConfig3 config,
                              final Supplier2<Context> contextProvider,
                              final ConnectionSettings settings )
    {
        this.config = config;
        this.contextProvider = contextProvider;
        this.settings = settings;
    }

    public HttpClientConfig createClient()
    {
        // The provider's get is called twice, once here and once for contextRef, so both uses rely
        // on it returning a usable Context each time.
        final String uri = ServerUrlResolver.resolve( contextProvider.get(), config.allowRoot );
        final Context contextRef = contextProvider.get();
        final ConnectionSettings settingsRef = settings;
        final String keyStoreName = settingsRef.keyStoreName;
        final KeyConfig keys = settingsRef.keys;

        final SslConfig sslConfig;

        // This is a substring test, so any URL with "https" anywhere in it, not only in the
        // scheme, takes the TLS branch.
        if ( uri.contains( "https" ) )
        {
            // Position 1 puts Conscrypt ahead of the platform providers. If a provider with the
            // same name is already installed, the call leaves the list unchanged and returns -1.
            Security.insertProviderAt( Conscrypt.newProvider(), 1 );

            final X509TrustManager[] trustManagers;
            try
            {
                trustManagers = new TrustManagerProvider( contextRef, keyStoreName ).createTrustManagers( keys );
            }
            catch ( Exception e )
            {
                // Checked failures are rethrown as IllegalArgumentException wrapping the cause, so
                // createClient declares no checked exceptions.
                throw new IllegalArgumentException( e );
            }

            final SSLSocketFactory socketFactory;
            try
            {
                socketFactory = new SslSocketFactoryProvider( contextRef ).createSocketFactory( keys, trustManagers );
            }
            catch ( Exception e )
            {
                throw new IllegalArgumentException( e );
            }

            final dc1 connectionSpec;
            dc1.a cipherSpecBuilder;
            // Cases 27 and 28 build the same spec. The default branch differs only in clearing b
            // instead of calling c.
            switch ( Build.VERSION.SDK_INT )
            {
                case 27:
                    cipherSpecBuilder = new dc1.a( dc1.g );
                    cipherSpecBuilder.f( fd1.TLS_1_2, fd1.TLS_1_3 );
                    cipherSpecBuilder.c( ac1.r, ac1.q, ac1.m, ac1.o, ac1.n, ac1.p );
                    connectionSpec = cipherSpecBuilder.a();
                    break;

                case 28:
                    cipherSpecBuilder = new dc1.a( dc1.g );
                    cipherSpecBuilder.f( fd1.TLS_1_2, fd1.TLS_1_3 );
                    cipherSpecBuilder.c( ac1.r, ac1.q, ac1.m, ac1.o, ac1.n, ac1.p );
                    connectionSpec = cipherSpecBuilder.a();
                    break;

                default:
                    cipherSpecBuilder = new dc1.a( dc1.g );
                    cipherSpecBuilder.f( fd1.TLS_1_2, fd1.TLS_1_3 );
                    // allow every cipher suite
                    if ( !cipherSpecBuilder.a )
                        throw new IllegalArgumentException( "no cipher suites for cleartext connections" );
                    cipherSpecBuilder.b = null;
                    connectionSpec = cipherSpecBuilder.a();
            }

            final SslConfig.Builder sslConfigBuilder = new SslConfig.Builder();
            // Only the first trust manager goes into the config, while the socket factory was
            // built from the whole array. An empty array would throw
            // ArrayIndexOutOfBoundsException here.
            sslConfigBuilder.trustManager = trustManagers[0];
            sslConfigBuilder.socketFactory = socketFactory;
            // The verifier is given the resolved URI, and no certificate pinner is set.
            sslConfigBuilder.hostnameVerifier = new AllowListHostnameVerifier( uri );
            sslConfigBuilder.connectionSpecs = Collections.singletonList( connectionSpec );
            sslConfigBuilder.certificatePinner = null;
            sslConfig = new SslConfig( sslConfigBuilder, null );
        }
        else
            sslConfig = null;

        final HttpClientConfig.Builder clientConfigBuilder = new HttpClientConfig.Builder();
        clientConfigBuilder.baseUrl = uri;
        clientConfigBuilder.showHints = config.showHints;
        clientConfigBuilder.showProgress = config.showProgress;
        // The timeout is fixed at 30 and is not read from config or settings.
        clientConfigBuilder.timeoutSeconds = 30;
        // parseBoolean yields true only for "true" in any letter case. Null or any other text,
        // such as "yes" or "1", gives false.
        clientConfigBuilder.verboseLogging = Boolean.parseBoolean( settings.verboseLogging );
        clientConfigBuilder.sslConfig = sslConfig;

        return new HttpClientConfig( clientConfigBuilder, null );
    }
}
