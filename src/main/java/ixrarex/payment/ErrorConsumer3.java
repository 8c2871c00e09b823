/*
 * Handles a failed request: it disposes the request, records the failure, logs it, and passes the
 * mapped error response to the view.
 */
package ixrarex.payment;

public final class ErrorConsumer3 implements ThrowingConsumer {

    public final RequestManager presenter;
    public final CompositeDisposable2 callback;
    public final CallbackBase view;

    @Override
    public final void accept(Object obj) {
        RequestManager presenter = this.presenter;
        CompositeDisposable2 callback = this.callback;
        CallbackBase view = this.view;

        presenter.disposeRequest(callback);
        // obj must be a Throwable, or each cast throws ClassCastException.
        presenter.onRequestFailed((Throwable) obj);
        Log2.warning("onException");
        Log2.error((Throwable) obj);
        view.onException(presenter.getErrorResponse((Throwable) obj));
    }

    public ErrorConsumer3(RequestManager presenter, CompositeDisposable2 callback, CallbackBase view) {
        this.presenter = presenter;
        this.callback = callback;
        this.view = view;
    }
}
