package ixrarex.payment;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Platform-specific TLS setup of a socket: enables protocol negotiation and reads its result.
 */
public interface TlsSocketAdapter {
    boolean isAvailable();

    boolean isSupported(SSLSocket sslSocket);

    /** The protocol the handshake chose, or null when none was negotiated. */
    String getNegotiatedProtocol(SSLSocket sslSocket);

    void configureSocket(SSLSocket sslSocket, String host, List<? extends NetworkProtocol> protocols);
}
