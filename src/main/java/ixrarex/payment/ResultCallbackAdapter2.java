package ixrarex.payment;

public class ResultCallbackAdapter2 implements ResultSource3 {
    public final PaymentTransactionController owner;

    public ResultCallbackAdapter2(PaymentTransactionController owner) {
        this.owner = owner;
    }

    /**
     * Hands the error to the owner's scheduler as a TransactionTypeTask, passing false as the
     * first argument.
     * The session stops (abort), then ErrorAbortAction runs the TransactionTypeTask, as the
     * controller's own error path does.
     */
    @Override
    public void onResult(ErrorData error) {
        PaymentTransactionController owner = this.owner;
        owner.abort(false, new ErrorAbortAction(owner, error));
    }
}
