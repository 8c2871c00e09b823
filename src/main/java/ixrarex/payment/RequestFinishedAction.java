package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs once a server request has ended, however it ended: closes the request's websocket session
 * and frees its id.
 */
public final class RequestFinishedAction implements ThrowingRunnable {
    public final RequestManager manager;
    public final AtomicInteger sessionId;
    public final JsonMessage request;

    public RequestFinishedAction(RequestManager manager, AtomicInteger sessionId, JsonMessage request) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.request = request;
    }

    @Override
    public void run() {
        manager.onRequestFinished(sessionId, request.useWebSocket);
    }
}
