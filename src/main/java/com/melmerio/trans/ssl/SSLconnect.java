package com.melmerio.trans.ssl;

import com.melmerio.trans.api.CommApi;

import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Opens TLS connections for CommApi. The server is trusted through the CA certificates that
 * certInfo supplies; a client key store, when certInfo supplies one, is presented to the server.
 * With no certInfo, or no CA stream, the platform's default trust applies.
 */
public class SSLconnect {
    private final CommApi.CertInfo certInfo;

    public SSLconnect(CommApi.CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    public Socket connect(String host, int port) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers(), trustManagers(), null);
        SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket(host, port);
        // The certificate must name the host. SSLParameters' endpoint identification needs API 24,
        // so the check is made here; the handshake waits as long as CommApi's reads do.
        socket.setSoTimeout(10000);
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
            socket.close();
            throw new SSLPeerUnverifiedException("Certificate does not match " + host);
        }
        return socket;
    }

    private TrustManager[] trustManagers() throws Exception {
        if (certInfo == null) {
            return null;
        }
        InputStream in = certInfo.getCAInputStream();
        if (in == null) {
            return null;
        }
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        try {
            int i = 0;
            for (Certificate cert : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                store.setCertificateEntry("ca" + i++, cert);
            }
        } finally {
            in.close();
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        return factory.getTrustManagers();
    }

    /**
     * The client stream is a PKCS#12 key store opened with getClientKey as its password.
     */
    private KeyManager[] keyManagers() throws Exception {
        if (certInfo == null) {
            return null;
        }
        InputStream in = certInfo.getClientInputStream();
        if (in == null) {
            return null;
        }
        String key = certInfo.getClientKey();
        char[] password = key == null ? new char[0] : key.toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try {
            store.load(in, password);
        } finally {
            in.close();
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, password);
        return factory.getKeyManagers();
    }
}
