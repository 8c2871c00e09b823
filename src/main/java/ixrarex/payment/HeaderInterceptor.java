/*
 * Puts one fixed Authorization value on each request that passes through the chain, then passes
 * the rebuilt request on.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends every request with the given Authorization value (such as a Basic credentials header).
 */
public final class HeaderInterceptor implements HttpInterceptor {
    public final String authorization;

    public HeaderInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public RawHttpResponse intercept(Chain chain) throws IOException {
        HttpRequest request = chain.request();
        // Copying leaves the incoming request's map untouched and keeps its header order; put
        // replaces an Authorization entry with exactly that key in place.
        Map<String, String> headers = new LinkedHashMap<>(request.headers);
        headers.put("Authorization", authorization);
        return chain.proceed(new HttpRequest(request.method, request.url, headers, request.contentType, request.body));
    }
}
