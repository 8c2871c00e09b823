package ixrarex.payment;

import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts a hostname only when it appears in allowedHost as a whole entry. Case is ignored.
 */
public final class AllowListHostnameVerifier implements HostnameVerifier {
    public final String allowedHost;

    public AllowListHostnameVerifier(String allowedHost) {
        this.allowedHost = allowedHost;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return containsHost(this.allowedHost, hostname);
    }

    /**
     * Example: with allowed "a.com,b.com", "b.com" matches. "x.com" does not match inside
     * "ax.com", because the letter before it is a host character.
     */
    private static boolean containsHost(String allowed, String hostname) {
        String list = allowed.toLowerCase(Locale.ROOT);
        // A null or empty hostname is always rejected.
        if (hostname == null || hostname.isEmpty()) {
            return false;
        }
        String host = hostname.toLowerCase(Locale.ROOT);
        int index = list.indexOf(host);
        while (index >= 0) {
            int end = index + host.length();
            if ((index == 0 || !isHostChar(list.charAt(index - 1)))
                    && (end == list.length() || !isHostChar(list.charAt(end)))) {
                return true;
            }
            // Keeps searching from the next position, so a later whole-entry match can still
            // succeed.
            index = list.indexOf(host, index + 1);
        }
        return false;
    }

    private static boolean isHostChar(char c) {
        return Character.isLetterOrDigit(c) || c == '.' || c == '-';
    }
}
