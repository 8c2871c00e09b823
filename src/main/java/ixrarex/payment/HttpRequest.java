package ixrarex.payment;

/**
 * One HTTP request as a call sends it: the method and the URL.
 */
public class HttpRequest {

    public final String method;
    public final String url;

    public HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + url + '}';
    }
}
