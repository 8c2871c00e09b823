package ixrarex.payment.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ixrarex.payment.Headers;
import ixrarex.payment.HttpUrl;

/**
 * An HTTP request as the web socket's upgrade call sends it: its URL, method, header lines,
 * body (null for GET) and tags. It stands in this package because Request in ixrarex.payment is a
 * result callback.
 */
public final class Request {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final byte[] body;
    public final Map<Class<?>, Object> tags;

    public Request(HttpUrl url, String method, Headers headers, byte[] body, Map<Class<?>, Object> tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    /** The last value of the header name, or null. */
    public String header(String name) {
        return headers.get(name);
    }

    public static final class Builder {
        public HttpUrl url;
        public String method;
        public Headers.Builder headers;
        public byte[] body;
        public Map<Class<?>, Object> tags;

        /** Starts from a copy of request. */
        public Builder(Request request) {
            this.url = request.url;
            this.method = request.method;
            this.headers = request.headers.newBuilder();
            this.body = request.body;
            this.tags = new LinkedHashMap<>(request.tags);
        }

        /** Sets the header name to value, replacing any value it had. */
        public Builder header(String name, String value) {
            headers.set(name, value);
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Map<Class<?>, Object> immutableTags = tags.isEmpty()
                    ? Collections.<Class<?>, Object>emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            return new Request(url, method, headers.build(), body, immutableTags);
        }
    }
}
