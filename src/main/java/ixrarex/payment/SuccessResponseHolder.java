package ixrarex.payment;

/**
 * What runs once the reader has finished configuring: the held-back action.
 */
public class SuccessResponseHolder implements AbortInfo {
    public final DeferredAction handler;

    public SuccessResponseHolder(DeferredAction handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.execute();
    }
}
