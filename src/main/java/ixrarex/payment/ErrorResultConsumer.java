package ixrarex.payment;

/**
 * The failure half of ResultDispatcher: hands the result's error to the callback.
 */
public final class ErrorResultConsumer implements ChainableConsumer {

    public final EmptyCallback3 target;

    public ErrorResultConsumer(EmptyCallback3 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object error) {
        // A non-ErrorData value throws ClassCastException.
        target.onError((ErrorData) error);
    }
}
