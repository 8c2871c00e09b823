package ixrarex.payment;

public final class ResetRunnable implements Runnable {
    public final ProcessController owner;

    @Override
    public final void run() {
        // Assumes the request is a ReversalTransactionRequest; any other type throws
        // ClassCastException.
        ProcessController processController = this.owner;
        ((ReversalTransactionRequest) processController.request).transactionContext.reset();
    }

    public ResetRunnable(ProcessController processController) {
        this.owner = processController;
    }
}
