package ixrarex.payment;

/**
 * A Runnable, so the confirmed slip result can be posted and passed later to the owner's handler.
 */
public final class DeferredReport implements Runnable {
    public final SlipPrintStrategy owner;
    public final OperationKind2 request;
    public final String key;

    @Override
    public final void run() {
        this.owner.baseHandler.handleSuccess(this.request, this.key);
    }

    public DeferredReport(SlipPrintStrategy owner, OperationKind2 request, String key) {
        this.owner = owner;
        this.request = request;
        this.key = key;
    }
}
