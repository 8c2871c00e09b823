package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * TLS setup of the platform's own SSLSocket class, through its hidden methods found by reflection:
 * session tickets, SNI host name and ALPN (the protocols offered, and the one chosen).
 */
public class BaseSocketAdapter implements TlsSocketAdapter {
    public final Class<? super SSLSocket> sslSocketClass;
    public final Method setUseSessionTickets;
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    /** A class without these methods throws IllegalStateException, so no adapter is made for it. */
    public BaseSocketAdapter(Class<? super SSLSocket> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
        try {
            setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
            setHostname = sslSocketClass.getMethod("setHostname", String.class);
            getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
            setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return sslSocketClass.isInstance(sslSocket);
    }

    @Override
    public void configureSocket(SSLSocket sslSocket, String host, List<? extends NetworkProtocol> protocols) {
        if (!isSupported(sslSocket)) {
            return;
        }
        try {
            setUseSessionTickets.invoke(sslSocket, true);
            // The host name is sent for SNI only when there is one.
            if (host != null) {
                setHostname.invoke(sslSocket, host);
            }
            setAlpnProtocols.invoke(sslSocket, (Object) alpnProtocols(protocols));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String getNegotiatedProtocol(SSLSocket sslSocket) {
        if (!isSupported(sslSocket)) {
            return null;
        }
        try {
            byte[] alpnResult = (byte[]) getAlpnSelectedProtocol.invoke(sslSocket);
            return alpnResult != null ? new String(alpnResult, StandardCharsets.UTF_8) : null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            // A socket whose handshake never started has no native state ("ssl == null"): no
            // protocol was chosen.
            Throwable cause = e.getCause();
            if (cause instanceof NullPointerException && "ssl == null".equals(cause.getMessage())) {
                return null;
            }
            throw new AssertionError(e);
        }
    }

    /**
     * The ALPN list as the TLS extension carries it: each protocol's identifier after one length
     * byte. HTTP/1.0 is not offered, as it has no ALPN identifier of its own.
     */
    public static byte[] alpnProtocols(List<? extends NetworkProtocol> protocols) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (NetworkProtocol protocol : protocols) {
            if (protocol == NetworkProtocol.HTTP_1_0) {
                continue;
            }
            byte[] name = protocol.toString().getBytes(StandardCharsets.UTF_8);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        return out.toByteArray();
    }
}
