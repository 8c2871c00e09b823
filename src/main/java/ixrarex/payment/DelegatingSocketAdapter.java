package ixrarex.payment;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * A [TlsSocketAdapter] which just delegates to the actual implementation found by an [adapterFactory].
 *
 * The same instance of the actual [TlsSocketAdapter] from a factory will be kept across calls.
 */
public final class DelegatingSocketAdapter implements TlsSocketAdapter {
    public final SocketAdapterFactory adapterFactory;

    /**
     * Made lazily by findDelegate and then kept; it stays null until the factory matches a socket.
     */
    public TlsSocketAdapter delegate;

     public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        ParamChecks.checkNotNull(socketAdapterFactory, "socketAdapterFactory");
        adapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        ParamChecks.checkNotNull(sslSocket, "sslSocket");
        // Only asks the factory and never creates the delegate.
        return this.adapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public String getNegotiatedProtocol(SSLSocket sslSocket) {
        ParamChecks.checkNotNull(sslSocket, "sslSocket");
        TlsSocketAdapter delegate = findDelegate(sslSocket);
        // Null when no delegate could be made for this socket.
        return delegate != null ? delegate.getNegotiatedProtocol(sslSocket) : null;
    }

    @Override
    public boolean isAvailable() {
        // Always true; support is decided per socket by isSupported.
        return true;
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String host, List<? extends NetworkProtocol> protocols) {
        ParamChecks.checkNotNull(sslSocket, "sslSocket");
        ParamChecks.checkNotNull(protocols, "protocols");
        TlsSocketAdapter delegate = findDelegate(sslSocket);
        // With no delegate the socket is left unconfigured and nothing is thrown.
        if (delegate != null) {
            delegate.configureSocket(sslSocket, host, protocols);
        }
    }

    /**
     * Synchronized, so concurrent first calls make only one adapter; once set, it is returned for
     * every later socket without asking the factory again.
     */
    public final synchronized TlsSocketAdapter findDelegate(SSLSocket socket) {
        if (delegate == null && adapterFactory.matchesSocket(socket)) {
            delegate = adapterFactory.createAdapter(socket);
        }
        return delegate;
    }

    /**
     * A factory for obtaining the actual [TlsSocketAdapter].
     */
    public interface SocketAdapterFactory {
        /** @return true if the SSLSocket implementation can produce a TlsSocketAdapter */
        boolean matchesSocket(SSLSocket sslSocket);

        /** @return the actual [TlsSocketAdapter] to use for the given [SSLSocket] */
        TlsSocketAdapter createAdapter(SSLSocket sslSocket);
    }
}
