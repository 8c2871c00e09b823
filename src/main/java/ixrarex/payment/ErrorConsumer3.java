package ixrarex.payment;

public final class ErrorConsumer3 implements ThrowingConsumer {

    public final RequestManager presenter;
    public final CompositeDisposable2 callback;
    public final ProcessingResult view;

    /**
     * Disposes the request first, then logs, then shows the converted error. obj must be a
     * Throwable, or the cast throws.
     */
    @Override
    public final void accept(Object obj) {
        RequestManager presenter = this.presenter;
        CompositeDisposable2 callback = this.callback;
        ProcessingResult view = this.view;

        presenter.disposeRequest(callback);
        Log2.warning("onException");
        Log2.error((Throwable) obj);
        view.showError(presenter.toErrorResponse((Throwable) obj));
    }

    public ErrorConsumer3(RequestManager presenter, CompositeDisposable2 callback, ProcessingResult view) {
        this.presenter = presenter;
        this.callback = callback;
        this.view = view;
    }
}
