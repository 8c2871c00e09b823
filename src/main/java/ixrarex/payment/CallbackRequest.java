package ixrarex.payment;

/**
 * A submitted call that carries the action to run for it.
 */
public class CallbackRequest extends SubmitCall {
    public final NoArgFunction<?> callback;

    public CallbackRequest(NoArgFunction<?> callback) {
        this.callback = callback;
    }
}
