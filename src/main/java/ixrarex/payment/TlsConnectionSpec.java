package ixrarex.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * The TLS versions and cipher suites a connection may use. A null list leaves the socket's own
 * choice; otherwise only those the socket supports are enabled.
 */
public final class TlsConnectionSpec {
    public final String[] tlsVersions;
    public final String[] cipherSuites;

    public TlsConnectionSpec(String[] tlsVersions, String[] cipherSuites) {
        this.tlsVersions = tlsVersions;
        this.cipherSuites = cipherSuites;
    }

    public void apply(SSLSocket socket) {
        if (tlsVersions != null) {
            socket.setEnabledProtocols(intersect(tlsVersions, socket.getSupportedProtocols()));
        }
        if (cipherSuites != null) {
            socket.setEnabledCipherSuites(intersect(cipherSuites, socket.getSupportedCipherSuites()));
        }
    }

    public static String[] intersect(String[] wanted, String[] supported) {
        List<String> supportedList = Arrays.asList(supported);
        List<String> result = new ArrayList<>();
        for (String name : wanted) {
            if (supportedList.contains(name)) {
                result.add(name);
            }
        }
        return result.toArray(new String[0]);
    }
}
