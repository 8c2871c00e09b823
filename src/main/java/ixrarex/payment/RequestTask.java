package ixrarex.payment;

/**
 * Defers registering a typed request with two string arguments until execute() is called.
 */
public final class RequestTask implements DeferredAction {
    public final PaymentRegisterHandler handler;
    public final TypedRequest request;
    public final String firstArgument;
    public final String secondArgument;

    @Override
    public final void execute() {
        PaymentRegisterHandler b = this.handler;
        TypedRequest a = this.request;
        String s = this.firstArgument;
        String s2 = this.secondArgument;

        // The work is queued on the handler's callbacks, not run inside execute().
        b.callbacks.post(new NetworkErrorTask(b, a, s, s2), null);
    }

    public RequestTask(PaymentRegisterHandler b, TypedRequest a, String s, String s2) {
        this.handler = b;
        this.request = a;
        this.firstArgument = s;
        this.secondArgument = s2;
    }
}
