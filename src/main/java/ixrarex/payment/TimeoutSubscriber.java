package ixrarex.payment;

import java.util.concurrent.TimeoutException;

/**
 * Fires when a request sent with a timeout has had no answer in time: the request is dropped and
 * its callback gets a TimeoutException.
 */
public final class TimeoutSubscriber implements ThrowingConsumer {
    public final RequestManager manager;
    public final CompositeDisposable2 request;
    public final CallbackBase callback;

    public TimeoutSubscriber(RequestManager manager, CompositeDisposable2 request, CallbackBase callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Object tick) {
        manager.disposeRequest(request);
        Log2.warning("Request timed out");
        callback.onException(manager.getErrorResponse(new TimeoutException()));
    }
}
