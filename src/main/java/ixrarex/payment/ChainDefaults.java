package ixrarex.payment;

/**
 * The value callback of a subscription that needs nothing from the value (ChainedFunction2: the
 * card read reports through its own listeners, and its task's value only marks the start).
 */
public final class ChainDefaults implements ThrowingConsumer<Object> {

    public static final ChainDefaults INSTANCE = new ChainDefaults();

    @Override
    public void accept(Object value) {
    }
}
