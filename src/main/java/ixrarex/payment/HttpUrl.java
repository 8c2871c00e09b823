package ixrarex.payment;

import java.net.URI;
import java.util.Locale;

/**
 * An http or https URL, parsed once. The Builder's parse reads the text (against a base URL when
 * one is given) and build makes the URL.
 */
public final class HttpUrl {
    public final String scheme;
    public final String host;
    public final int port;
    public final String url;

    HttpUrl(Builder builder) {
        this.scheme = builder.scheme;
        this.host = builder.host;
        this.port = builder.port;
        this.url = builder.url;
    }

    /**
     * 443 for https, 80 for http.
     */
    public static int defaultPort(String scheme) {
        return "https".equals(scheme) ? 443 : 80;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    public static final class Builder {
        public String scheme;
        public String host;
        public int port = -1;
        public String url;

        /**
         * Parses input, resolved against base when base is not null. Only http and https URLs with
         * a host are accepted; anything else throws IllegalArgumentException.
         */
        public Builder parse(HttpUrl base, String input) {
            String text = input.trim();
            URI uri;
            try {
                uri = base != null ? URI.create(base.url).resolve(text) : URI.create(text);
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("Invalid URL: " + input, e);
            }
            String uriScheme = uri.getScheme();
            if (uriScheme == null || !(uriScheme.equalsIgnoreCase("http") || uriScheme.equalsIgnoreCase("https"))) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + uriScheme + "'");
            }
            if (uri.getHost() == null) {
                throw new IllegalArgumentException("Invalid URL host: " + input);
            }
            this.scheme = uriScheme.toLowerCase(Locale.US);
            this.host = uri.getHost();
            this.port = uri.getPort() != -1 ? uri.getPort() : defaultPort(this.scheme);
            this.url = uri.toString();
            return this;
        }

        public HttpUrl build() {
            if (scheme == null) {
                throw new IllegalStateException("scheme == null");
            }
            if (host == null) {
                throw new IllegalStateException("host == null");
            }
            return new HttpUrl(this);
        }
    }
}
