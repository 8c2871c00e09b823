/*
 * Turns the reader's ErrorData into a TerminalError and reports it to the controller's
 * limitRequest, which must implement TerminalErrorListener or the cast throws ClassCastException.
 */
package ixrarex.payment;

public final class TransactionTypeTask implements Callback7 {
    public final PaymentTransactionController context;

    public final ErrorData readerData;

    public TransactionTypeTask(PaymentTransactionController context, ErrorData readerData) {
        this.context = context;
        this.readerData = readerData;

    }

    @Override
    public final void run() {
        final PaymentTransactionController paymentTransactionController = this.context;
        final ErrorData errorData = this.readerData;
        final LimitRequest limitRequest = paymentTransactionController.limitRequest;
        final TerminalError unknown = TerminalError.UNKNOWN;
        ErrorCode4 errorCode = new PrimaryErrorParser().parse(errorData.errorCode);
        // A null parse result becomes UNKNOWN directly; only a parsed code goes through
        // mapToCommonError.
        TerminalError error = errorCode == null ? unknown : ErrorCode4.mapToCommonError(errorCode);
        // Fall back to the error type when the code gives no known error
        if (error == unknown) {
            // The type's mapping replaces UNKNOWN unconditionally and is reported even if it is
            // UNKNOWN as well.
            ErrorCode4 errorType = new SecondaryErrorParser().parse(errorData.errorType);
            error = ErrorCode4.mapToCommonError(errorType);
        }
        ((TerminalErrorListener) limitRequest).onError(error);
    }
}
