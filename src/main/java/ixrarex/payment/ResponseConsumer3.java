/*
 * Handles a finished response for a RequestManager. It releases the request and marks the manager
 * connected. Then the manager's validator decides whether the response goes to the success
 * callback or the error callback.
 */
package ixrarex.payment;

/**
 * Consumer for request responses.
 */
public final class ResponseConsumer3 implements ThrowingConsumer {

    public final RequestManager manager;
    public final CompositeDisposable2 request;
    public final CallbackBase resultHandler;

    public ResponseConsumer3(RequestManager manager, CompositeDisposable2 request,
                             CallbackBase result) {
        this.manager = manager;
        this.request = request;
        this.resultHandler = result;
    }

    @Override
    public final void accept(Object item) {
        RequestManager manager = this.manager;
        CompositeDisposable2 request = this.request;
        CallbackBase resultHandler = this.resultHandler;
        // An item that is not a NamedContract throws ClassCastException here.
        NamedContract response = (NamedContract) item;
        Log2.log("Retrofit manager: response has been finished");
        // These two steps run before validation, so they happen even when the response is then
        // rejected.
        manager.disposeRequest(request);
        manager.setConnected(true);
        if (manager.responseValidator.isValid(response)) {
            // Only a valid response reaches processSecureSession, which runs before onSuccess is
            // called.
            manager.processSecureSession(response);
            resultHandler.onSuccess(response);
        } else {
            resultHandler.onError(response);
        }
    }
}
