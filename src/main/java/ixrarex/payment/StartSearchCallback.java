package ixrarex.payment;

/**
 * Gets the outcome of the permission and module checks that precede a reader search; once they
 * pass, the search itself is started through the callback.
 */
public final class StartSearchCallback implements ThrowingConsumer {
    public final CardReaderController controller;
    public final Runnable callback;

    public StartSearchCallback(CardReaderController controller, Runnable callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        Log2.debug("reader search checks passed for %s", controller.device);
        callback.run();
    }
}
