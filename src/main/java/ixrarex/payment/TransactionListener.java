/*
 * Each callback either only logs, does nothing, or maps to a single call on the
 * CashPaymentPresenter or its paymentFlow. These calls cover signature requests, card data, error
 * dialogs, completion, and the retry, restart, resume and operation-request signals. The
 * presenter's activity is read on each call and may be null, in which case the repeat dialog is
 * skipped.
 */
package ixrarex.payment;

import java.util.List;

/**
 * Routes transaction engine callbacks to the CashPaymentPresenter controller. Callbacks with empty bodies
 * have no effect.
 */
public class TransactionListener implements CashPaymentMessage<Notification2> {
    public final CashPaymentPresenter controller;

    public TransactionListener(CashPaymentPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onUserInformationRequested(boolean signatureMethod) {
        Log2.debug("onUserInformationRequested: %s", signatureMethod);
        this.controller.startSignatureOrConfirm(signatureMethod);
    }

    @Override
    public void onCardUnbound(DeviceState data) {

    }

    @Override
    public void onCardBound(DeviceState data) {
        this.controller.onReceiptReceived(data);
    }

    @Override
    public void onResult(int seconds) {
        // The activity is copied to a local, so the null check and the call see the same
        // reference.
        ActivityContext activity = this.controller.activity;
        if (activity != null) {
            activity.showRepeatDialog(seconds);
        }
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 data) {
        // The cast throws ClassCastException if the engine passes any CardData5 that is not a
        // PaymentError.
        PaymentError error = (PaymentError) data;
        this.controller.showErrorDialog(error.getMessage(), error.category);
    }

    @Override
    public void onError(CardData5 data, SessionError info) {
        // Handled the same way as the retry variant; the SessionError argument is not used.
        PaymentError error = (PaymentError) data;
        this.controller.showErrorDialog(error.getMessage(), error.category);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 session) {

    }

    @Override
    public void onTransactionDataReceived(TransactionData5 session) {
        Log2.debug("onTransactionDataReceived:");
        this.controller.onResult(session);
    }

    @Override
    public void onSessionClosed() {
        Log2.debug("onTransactionCompleted:");
        // Closing the session ends the transaction on the controller.
        this.controller.finishTransaction();
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> callback) {
        Log2.debug("onCompletedPrinting");
        // The print callback is handed on to the payment flow rather than kept here.
        this.controller.paymentFlow.setPrinter(callback);
    }

    @Override
    public void onPrinterError(FiscalStatus status) {

    }

    @Override
    public void onRouteSelected(ResponseCode routeCode) {

    }

    @Override
    public void onWarnings(List messages) {

    }

    @Override
    public void onTransactionStarted() {

    }

    @Override
    public void onTransactionStatusChanged(FlowState status) {
        // status must not be null, because toString is called on it before formatting.
        Log2.debug("Transaction execution status changed: %s", status.toString());
    }

    @Override
    public void onCompleted(Notification2 notification) {
        Log2.debug("onCompleted");
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onComplete() {
        this.controller.paymentFlow.onComplete();
    }

    @Override
    public void onCancel() {
        // Cancellation reuses the error dialog with a null message and a null code.
        this.controller.showErrorDialog((String) null, (ResponseCode) null);
    }

    @Override
    public void showRetry() {
        // Retry, timeout, cancel and wrong-API signals map to retry, restart, resume and
        // requestOperations on the controller, one each.
        this.controller.retry();
    }

    @Override
    public void onTimeout() {
        this.controller.restart();
    }

    @Override
    public void onCancelled() {
        this.controller.resume();
    }

    @Override
    public void onWrongApiCalled() {
        this.controller.requestOperations();
    }
}
