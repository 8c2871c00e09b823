/*
 * A shared OperationFactory whose two-argument accept ignores both values, for callers that need a
 * callback with no effect.
 */
package ixrarex.payment;

public final class NoOpConsumer implements OperationFactory {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object first, Object second) {
        // intentionally does nothing
    }
}
