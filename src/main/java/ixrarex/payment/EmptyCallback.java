package ixrarex.payment;

/**
 * Stateless Callback shared through INSTANCE.
 */
public final class EmptyCallback implements Callback {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    /** The callback for callers that want no answer: the result is dropped. */
    @Override
    public void onResult(Action2 result) {
    }
}
