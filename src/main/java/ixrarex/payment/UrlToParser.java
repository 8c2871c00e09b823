package ixrarex.payment;

/**
 * Parses results with the "URLTO:" prefix into a URI and an optional title.
 */
public final class UrlToParser extends ParserUtils {

    @Override
    public ParsedResult parse(DecodeResult result) {
        String raw = ParserUtils.getText(result);
        // Only the all-lower and all-upper prefixes match; "UrlTo:" is rejected.
        if (!(raw.startsWith("urlto:") || raw.startsWith("URLTO:"))) {
            return null;
        }
        int titleEnd = raw.indexOf(':', 6);
        if (titleEnd < 0) {
            return null;
        }
        // An empty title, as in "URLTO::uri", becomes null.
        String title = titleEnd <= 6 ? null : raw.substring(6, titleEnd);
        String uri = raw.substring(titleEnd + 1);
        return new UrlResult(uri, title);
    }

}
