package ixrarex.payment;

public final class InvalidElementLogger implements ChainableConsumer {

    /**
     * Shared instance; the consumer holds no state and only logs the element.
     */
    public static final InvalidElementLogger INSTANCE = new InvalidElementLogger();

    @Override
    public final void accept(Object obj) {
        Log2.info("The element isn't valid %s", obj);
    }
}
