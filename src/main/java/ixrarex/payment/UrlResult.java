package ixrarex.payment;

/**
 * An address read from a barcode (URLTO: or MEBKM: text), with its title when one was given.
 */
public final class UrlResult extends ParsedResult {
    public final String uri;
    public final String title;

    public UrlResult(String uri, String title) {
        super(ParsedResultType.URI);
        this.uri = uri;
        this.title = title;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(30);
        appendValue(title, result);
        appendValue(uri, result);
        return result.toString();
    }
}
