package ixrarex.payment;

public class ResultCallbackAdapter2 implements ResultSource3 {
    public final PaymentTransactionController owner;

    public ResultCallbackAdapter2(PaymentTransactionController owner) {
        this.owner = owner;
    }

    /**
     * Hands the error to the owner's scheduler as a TransactionTypeTask, passing false as the
     * first argument.
     * The session stops (abort), then the TransactionTypeTask runs, as on the controller's own
     * error path.
     */
    @Override
    public void onResult(ErrorData error) {
        PaymentTransactionController owner = this.owner;
        owner.abort(false, new TransactionTypeTask(owner, error));
    }
}
