/*
 * Logs each HTTP exchange through a listener while passing the request down the chain unchanged
 * and returning the response as received. NONE forwards without logging. BASIC writes one request
 * line and one status line with byte counts, and HEADERS adds both sides' headers and END lines.
 * BODY also writes the bodies, decoded with their content type's charset or UTF-8.
 */
package ixrarex.payment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Logs each request and its response to the listener: at BASIC the request and status lines, at
 * HEADERS their headers too, at BODY their bodies as well.
 */
public final class HttpLoggingInterceptor implements HttpInterceptor {
    public final LogDispatcher.Listener logger;
    /**
     * Volatile, so setLevel from another thread takes effect on the next intercept.
     */
    public volatile Level level = Level.NONE;

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public HttpLoggingInterceptor(LogDispatcher.Listener logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public RawHttpResponse intercept(Chain chain) throws IOException {
        // Read once, so one exchange is logged at a single level even if setLevel runs midway.
        Level level = this.level;
        HttpRequest request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;
        byte[] requestBody = request.body;
        logger.onLog("--> " + request.method + ' ' + request.url
                + (!logHeaders && requestBody != null ? " (" + requestBody.length + "-byte body)" : ""));
        if (logHeaders) {
            // The request's content type is held apart from its headers map, so it gets its own
            // line.
            if (request.contentType != null) {
                logger.onLog("Content-Type: " + request.contentType);
            }
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                logger.onLog(header.getKey() + ": " + header.getValue());
            }
            if (logBody && requestBody != null) {
                logger.onLog("");
                logger.onLog(new String(requestBody, charsetOf(request.contentType)));
            }
            logger.onLog("--> END " + request.method
                    + (requestBody != null ? " (" + requestBody.length + "-byte body)" : ""));
        }
        // The timing covers only proceed, that is, the rest of the chain and the exchange itself.
        long startNs = System.nanoTime();
        RawHttpResponse response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.onLog("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        // A null or empty reason phrase is left out, as in "<-- 200 url (15ms, 42-byte body)".
        logger.onLog("<-- " + response.code + (response.message == null || response.message.isEmpty() ? "" : " " + response.message)
                + ' ' + request.url + " (" + tookMs + "ms"
                + (!logHeaders ? ", " + response.body.length + "-byte body" : "") + ')');
        if (logHeaders) {
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                logger.onLog(header.getKey() + ": " + header.getValue());
            }
            // An empty response body prints nothing, though the END line still gives its size.
            if (logBody && response.body.length > 0) {
                String contentType = response.headers.get("content-type");
                logger.onLog("");
                logger.onLog(new String(response.body, charsetOf(contentType != null ? MediaType.get(contentType) : null)));
            }
            logger.onLog("<-- END HTTP (" + response.body.length + "-byte body)");
        }
        return response;
    }

    public static Charset charsetOf(MediaType contentType) {
        // UTF-8 is used when there is no content type; otherwise the media type's charset method
        // decides, with UTF-8 as its default.
        return contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
    }
}
