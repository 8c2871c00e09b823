/*
 * Deferred callback that tells a RequestManager that a request finished, passing the shared
 * counter and the message's useWebSocket flag.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public final class UpdateTask implements ThrowingRunnable {
    public final RequestManager service;
    public final AtomicInteger counter;
    public final JsonMessage task;

    public UpdateTask(RequestManager service, AtomicInteger counter, JsonMessage task) {
        this.service = service;
        this.counter = counter;
        this.task = task;
    }

    @Override
    public final void run() {
        // useWebSocket is read when run executes, not at construction.
        this.service.onRequestFinished(this.counter, this.task.useWebSocket);
    }
}
