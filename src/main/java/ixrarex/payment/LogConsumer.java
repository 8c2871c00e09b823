/*
 * Logs each EventDispatcher2 entry at verbose level, handing Log2 the entry's toString as a method
 * reference; other objects fail the cast.
 */
package ixrarex.payment;

public final class LogConsumer implements ChainableConsumer {
    public static final LogConsumer INSTANCE = new LogConsumer();

    @Override
    public final void accept(Object entry) {
        Log2.verbose(((EventDispatcher2.Entry) entry)::toString);
    }
}
