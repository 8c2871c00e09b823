package ixrarex.payment;

/**
 * A Runnable, so the failure report can be posted and run later against the owner's view.
 */
public final class DeferredReport implements Runnable {
    public final SlipPrintStrategy owner;
    public final OperationKind2 request;
    public final String key;

    @Override
    public final void run() {
        this.owner.view.handleFailure(this.request, this.key);
    }

    public DeferredReport(SlipPrintStrategy owner, OperationKind2 request, String key) {
        this.owner = owner;
        this.request = request;
        this.key = key;
    }
}
