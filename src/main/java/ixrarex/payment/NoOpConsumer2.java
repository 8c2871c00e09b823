/*
 * A ChainableConsumer that discards its input, shared through the INSTANCE singleton.
 */
package ixrarex.payment;

public final class NoOpConsumer2 implements ChainableConsumer {
    public static final NoOpConsumer2 INSTANCE = new NoOpConsumer2();

    @Override
    public final void accept(Object o) {
        // Ignores every value.
    }
}
