package ixrarex.payment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks that barcode text reads as an address before it becomes a UrlResult.
 */
public final class UriParser {
    /** A scheme such as "http:" at the start. */
    private static final Pattern WITH_SCHEME = Pattern.compile("[a-zA-Z][a-zA-Z0-9+-.]+:");
    /** A host name of up to six dotted labels, an optional port, then a path, a query or the end. */
    private static final Pattern WITHOUT_SCHEME = Pattern.compile("([a-zA-Z0-9\\-]+\\.){1,6}[a-zA-Z]{2,}(:\\d{1,5})?(/|\\?|$)");

    private UriParser() {
    }

    /**
     * True when the text, which may hold no space, starts with a scheme or with a host name.
     */
    public static boolean isValidUri(String uri) {
        if (uri.contains(" ")) {
            return false;
        }
        Matcher m = WITH_SCHEME.matcher(uri);
        if (m.find() && m.start() == 0) {
            return true;
        }
        m = WITHOUT_SCHEME.matcher(uri);
        return m.find() && m.start() == 0;
    }
}
