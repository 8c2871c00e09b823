/*
 * Shared stateless consumer that sets both flags of a StatusFlags argument to true; any other
 * argument type fails the cast.
 */
package ixrarex.payment;

public final class FlagEnabler implements ChainableConsumer {

    public static final FlagEnabler INSTANCE = new FlagEnabler();

    @Override
    public final void accept(Object arg) {
        StatusFlags sf = (StatusFlags) arg;
        sf.isEnabled = true;
        sf.isVisible = true;
    }
}
