package ixrarex.payment;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request as a call sends it: the method, the URL, its headers, and its body's type and
 * bytes (both null when it has none).
 */
public class HttpRequest {
    public final String method;
    public final String url;
    public final Map<String, String> headers;
    public final MediaType contentType;
    public final byte[] body;

    public HttpRequest(String method, String url) {
        this(method, url, Collections.<String, String>emptyMap(), null, null);
    }

    public HttpRequest(String method, String url, Map<String, String> headers, MediaType contentType, byte[] body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + '}';
    }
}
