package ixrarex.payment;

/**
 * Stateless Callback shared through INSTANCE.
 */
public final class EmptyCallback implements Callback {

    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
