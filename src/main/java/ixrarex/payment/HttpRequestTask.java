/*
 * Performs one HTTP request on whatever thread runs it and hands the outcome back through the
 * service's scheduler. run() opens a connection through the service, reads the status code, the
 * headers and the body, disconnects, and always posts an HttpResultRunnable carrying those values
 * and any IOException. The constructor rejects a null url with a NullPointerException and passes
 * requestId to ParcelUtils.checkNotEmpty.
 */
package ixrarex.payment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HttpRequestTask implements Runnable {
    public final HttpDataLoader service;
    public final URL url;
    public final HttpCallback callback;
    public final String requestId;

    public HttpRequestTask(HttpDataLoader service, String requestId, URL url, HttpCallback callback) {
        this.service = service;
        ParcelUtils.checkNotEmpty(requestId);
        Objects.requireNonNull(url, "null reference");
        this.url = url;
        this.callback = callback;
        this.requestId = requestId;
    }

    /**
     * Posts the result instead of delivering it directly, so the callback runs wherever the
     * scheduler runs tasks and not on the request thread.
     */
    public final void deliverResult(int statusCode, Exception error, byte[] body, Map<String, List<String>> headers) {
        this.service.getScheduler().post(new HttpResultRunnable(this, statusCode, error, body, headers));
    }

    @Override
    public final void run() {
        IOException ioException = null;
        HttpURLConnection connection = null;
        Map<String, List<String>> headers = null;
        byte[] responseData = null;
        // These defaults reach the result when a step fails. If getResponseCode throws, for
        // example, the result has status 0, null headers and a null body, together with the
        // exception.
        int statusCode = 0;
        // Initialization is done before the connection is opened.
        service.ensureInitialized();
        try {
            connection = service.openHttpConnection(url);
            statusCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            responseData = HttpDataLoader.readConnectionBytes(connection);
        } catch (IOException e) {
            ioException = e;
        } finally {
            // the result is delivered on every path, also when an unchecked exception propagates
            if (connection != null) {
                // The connection is released before the result is posted.
                connection.disconnect();
            }
            deliverResult(statusCode, ioException, responseData, headers);
        }
    }

}
