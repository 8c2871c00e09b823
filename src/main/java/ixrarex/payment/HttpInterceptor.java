package ixrarex.payment;

import java.io.IOException;

/**
 * One step of an HTTP call: it may change the request, pass it on through the chain, and change
 * the response that comes back.
 */
public interface HttpInterceptor {

    RawHttpResponse intercept(Chain chain) throws IOException;

    /**
     * The rest of the call, as seen from one interceptor.
     */
    interface Chain {
        HttpRequest request();

        /** Passes the request to the next interceptor and returns its response. */
        RawHttpResponse proceed(HttpRequest request) throws IOException;
    }
}
