package ixrarex.payment;

/**
 * Runs once the reader has stopped after a failed card payment step: the failure is reported as
 * the common terminal error (TransactionTypeTask).
 */
public final class ErrorAbortAction implements AbortInfo {
    public final PaymentTransactionController controller;
    public final ErrorData errorData;

    public ErrorAbortAction(PaymentTransactionController controller, ErrorData errorData) {
        this.controller = controller;
        this.errorData = errorData;
    }

    @Override
    public void run() {
        new TransactionTypeTask(controller, errorData).run();
    }
}
