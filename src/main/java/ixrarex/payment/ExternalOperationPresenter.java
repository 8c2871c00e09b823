package ixrarex.payment;

/**
 * A cash payment that an external application asked for: it runs as a cash payment does, and its
 * result goes back to the external application through the process router instead of a result
 * screen.
 */
public class ExternalOperationPresenter extends CashPaymentPresenter<OperationOptions> {
    public final ProcessController processRouter;

    /** The operation record the external request refers to; set before execute(). */
    public DeviceState cardData;

    public ExternalOperationPresenter(ActivityContext activity, NavigationRouter router, OperationOptions options,
                                      ProcessController processRouter) {
        super(BaseTransactionPresenter.ScreenMode.DEFAULT, activity, router, options);
        this.processRouter = processRouter;
    }

    /**
     * The session is stored as for any cash payment; reversal of last reports nothing back.
     */
    @Override
    public synchronized void onResult(TransactionData5 session) {
        getController().sessionManager = session;
        if (session.transactionType == CardOperationType.REVERSAL_OF_LAST) {
            return;
        }
        activity.runOnUiThread(new CashResultTask(this, session));
    }
}
