package ixrarex.payment;

/**
 * The cash expense (CardOperationType.EXPENSE, as PaymentStartListener and
 * TransactionDismissListener start it): the cash payment's screen and steps, which the core runs
 * as an expense (PaymentView4.showPayButton, or showItem to go on with the payment data given;
 * their head steps mark the transaction as a cash expense).
 */
public class CashExpensePresenter extends CashPaymentPresenter<ActivationRequest> {

    public CashExpensePresenter(ActivityContext activity, ActivationRequest request,
                                BaseTransactionPresenter.ScreenMode screenMode) {
        super(screenMode, activity, activity.getSessionApp().coreClient, request);
        this.transaction = CardOperationType.EXPENSE;
    }

    /**
     * Starts the expense as the cash payment starts a payment, on the screen it was started from.
     */
    @Override
    public void onFinish() {
        Log2.log("startExpense");

        router.prepare();
        router.reset();

        paymentFlow = dispatcher.createSecondStep().createProcessor(this::onResultScreenClosed);
        CashExpenseListener listener = new CashExpenseListener(this);

        if (paymentData != null) {
            router.getPaymentView().showItem(listener);
        } else {
            router.getPaymentView().showPayButton(listener);
        }
    }

    /**
     * The confirmed expense ends as a payment's result screen ends it (its Complete button:
     * finishActivity), with no result screen: the first commit's result screen
     * (ResultViewFragment) refuses any operation but a payment, and its expense callback
     * (CashExpenseCallback) hands the expense's data to the presenter, not to that screen.
     */
    @Override
    public synchronized void onResult(TransactionData5 session) {
        finishActivity();
    }
}
