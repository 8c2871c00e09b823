/*
 * Adapts a Consumer2 so that whatever ErrorData arrives, the delegate is called with null.
 */
package ixrarex.payment;

public final class NullArgConsumer implements Consumer2 {
    public final Consumer2 delegate;

    public NullArgConsumer(Consumer2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object arg) {
        Consumer2 delegate = this.delegate;
        // The cast still throws ClassCastException for arguments that are not ErrorData.
        ErrorData error = (ErrorData) arg;
        delegate.accept(null);
    }
}
