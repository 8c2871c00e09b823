package ixrarex.payment;

/**
 * Single shared CallbackListener instance that declares no members of its own.
 */
public final class NoOpHandler implements CallbackListener {
    public static final NoOpHandler instance = new NoOpHandler();
}
