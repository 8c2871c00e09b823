/*
 * Drives an Alipay payment: execute registers this presenter as the controller's session state and
 * starts the transaction through flowHandler, and onFinish then queues handleTimeout on the
 * scheduler's worker and shows a confirmation view. The Disposable from that scheduling is stored
 * in subscription and shared with handleCancel, which disposes of it before ending the operation.
 * Errors go first to an ExternalErrorChecker, and only errors it does not handle open a continue
 * dialog whose confirmation ends the operation.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class AlipayPayment extends CashPaymentPresenter<ExtendedRequest> {
    public final String transactionId;
    /** Where the payment's timeout is set up: the main thread. */
    public final Scheduler scheduler = SchedulerHolder.MAIN_SCHEDULER;
    public Disposable subscription;

    public AlipayPayment(BaseTransactionPresenter.ScreenMode params, ActivityContext activity, NavigationRouter router, ExtendedRequest request) {
        super(params, activity, router, request);
        // Taken once from the request's extra field; being final, it never changes for this
        // presenter.
        this.transactionId = request.extra;
    }

    @Override
    public void execute() {
        // Registered before startTransaction so the controller already holds this presenter when
        // the flow begins.
        getController().sessionState = this;
        startTransaction(flowHandler, this, false);
    }

    @Override
    public void onFinish() {
        Log2.info("startPayment");
        // schedule is given no delay, so handleTimeout is queued to run on the worker; the
        // returned Disposable is kept so handleCancel can drop it.
        this.subscription = this.scheduler.createWorker().schedule(new Runnable() {
            @Override
            public final void run() {
                AlipayPayment.this.handleTimeout();
            }
        });
        TransactionEventListener2 listener = new TransactionEventListener2(this, flowHandler);
        // an existing payment is continued, otherwise a new one is started
        if (this.paymentData != null) {
            this.router.getPaymentView().showConfirmation(listener);
        } else {
            this.router.getPaymentView().showConfirmationWithSetup(listener);
        }
    }

    @Override
    public void showErrorDialog(String response, ResponseCode errorCode) {
        // When the checker's check returns true, nothing is shown here.
        if (!new ExternalErrorChecker(this.activity).check(errorCode)) {
            // A network connection error swaps the given response text for the app's own network
            // message.
            if (errorCode == ResponseCode.NETWORK_CONNECTION_ERROR) {
                ActivityContext hostActivity = this.activity;
                response = hostActivity.getString(R.string.error_network_connection);
            }
            ActivityContext hostActivity2 = this.activity;
            // Confirming the dialog calls onErrorConfirmed, which ends the operation.
            hostActivity2.showContinueDialog(hostActivity2.getString(R.string.title_error_reversal_dialog), response, false, this::onErrorConfirmed);
        }
    }

    @Override
    public PaymentMethod getPaymentType() {
        return PaymentMethod.ALIPAY;
    }

    @Override
    public void restart() {
        // Only hides the progress indicator; no new transaction is started.
        hideProgress();
    }

    /**
     * The customer has the request's delay (requestId) to pay; the payment screen counts it down.
     */
    public void handleTimeout() {
        router.getPaymentView().setTimeout(requestId);
    }

    public void showWaitingCard() {
        activity.showProcessingDialog(activity.getString(R.string.alipay_reversal_flow_controller_operation_in_process),
                activity.getString(R.string.dynamic_qr_activity_processing_dialog_body));
    }

    public void showCardDetected() {
        activity.showProcessingDialog(activity.getString(R.string.alipay_reversal_flow_controller_operation_in_process),
                activity.getString(R.string.alipay_refund_flow_controller_executing_operation));
    }

    public void showProcessing() {
        activity.showProgressDialog();
    }

    /** The payment was cancelled: its timeout is dropped and the operation ends. */
    public void handleCancel() {
        // subscription stays null until onFinish has run, so cancelling earlier only ends the
        // operation.
        if (subscription != null) {
            subscription.dispose();
        }
        cancelOperation();
    }

    /** The error was seen: the operation ends. */
    public void onErrorConfirmed() {
        cancelOperation();
    }
}
