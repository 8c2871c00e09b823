/*
 * Builds TLS socket factories for the configured SSL mode: some modes add a client certificate
 * from a PKCS12 keystore in the app assets, and the others use only the given trust managers.
 */
package ixrarex.payment;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslSocketFactoryProvider {
    public final Context context;

    public SslSocketFactoryProvider(Context context) {
        this.context = context;
    }

    public final SSLSocketFactory createSocketFactory(SslConfigType sslConfigurationType, TrustManager[] trustManagers) throws KeyManagementException, NoSuchAlgorithmException {
        // Cases go by SslConfigType ordinal, so reordering or adding constants changes which modes
        // load the keystore; an ordinal outside 0 to 6 throws IllegalArgumentException.
        switch (sslConfigurationType.ordinal()) {
            // Configurations that use the client keystore
            case 2:
            case 4:
            case 6:
                KeyManager[] keyManagers;
                try {
                    KeyStore keyStore = loadKeyStore();
                    KeyManagerFactory keyManagerFactory =
                            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    keyManagerFactory.init(keyStore, null);
                    keyManagers = keyManagerFactory.getKeyManagers();
                } catch (Exception e) {
                    // Any keystore failure, including the IllegalArgumentException from
                    // loadKeyStore, reaches the caller as IllegalStateException.
                    throw new IllegalStateException(e);
                }

                SSLContext sslContext2 = SSLContext.getInstance("TLS");
                // The key managers offer the keystore's client certificate during the handshake,
                // and a null SecureRandom selects the default source.
                sslContext2.init(keyManagers, trustManagers, null);
                return sslContext2.getSocketFactory();
            case 0:
            case 1:
            case 3:
            case 5:
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // A null key manager array means no client certificate is offered; only the trust
                // managers apply.
                sslContext.init(null, trustManagers, null);
                return sslContext.getSocketFactory();
            default:
                throw new IllegalArgumentException("Unsupported SSL configuration type");
        }
    }

    public final KeyStore loadKeyStore() {
        // The try-with-resources closes the asset stream whether loading succeeds or throws.
        try (InputStream inputStream = context.getResources().getAssets().open("keystore/keystore.p12")) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            String passphrase="KEYSTORE_PASSWORD";
            keyStore.load(inputStream, passphrase.toCharArray());
            return keyStore;
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't load filename keystore/keystore.p12");
        }
    }
}
