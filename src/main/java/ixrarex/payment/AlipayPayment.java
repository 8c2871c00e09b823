package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Presenter for Alipay payments; transactionId is taken from the request's extra field.
 */
public class AlipayPayment extends CashPaymentPresenter<ExtendedRequest> {
    public final String transactionId;

    public AlipayPayment(BaseTransactionPresenter.Params params, ActivityContext activity, NavigationRouter router, ExtendedRequest request) {
        super(params, activity, router, request);
        this.transactionId = request.extra;
    }

    @Override
    public void execute() {
        // Set before the transaction starts so its callbacks reach this presenter.
        getController().sessionState = this;
        startTransaction(this.request, this, false);
    }

    @Override
    public void onFinish() {
        Log2.info("startPayment");
        // The timeout task runs on the scheduler's worker; its handle is kept in subscription.
        this.subscription = this.scheduler.getWorker().schedule(new Runnable() {
            @Override
            public final void run() {
                AlipayPayment.this.handleTimeout();
            }
        });
        TransactionEventListener2 listener = new TransactionEventListener2(this, this.request);
        // an existing payment is continued, otherwise a new one is started
        if (this.paymentData != null) {
            this.router.getService().continuePayment(listener);
        } else {
            this.router.getService().startPayment(listener);
        }
    }

    @Override
    public void showErrorDialog(String response, ResponseCode errorCode) {
        // Errors the external checker handles get no dialog here.
        if (!new ExternalErrorChecker(this.activity).check(errorCode)) {
            if (errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
                ActivityContext hostActivity = this.activity;
                // Network errors show a local message in place of the server's text.
                response = hostActivity.getString(R.string.error_network_connection);
            }
            ActivityContext hostActivity2 = this.activity;
            hostActivity2.showContinueDialog(hostActivity2.getString(R.string.title_error_reversal_dialog), response, false, this::onErrorConfirmed);
        }
    }

    @Override
    public PaymentMethod getPaymentType() {
        return PaymentMethod.ALIPAY;
    }

    @Override
    public void restart() {
        // Restart only hides progress; it does not start a new transaction.
        hideProgress();
    }
}
