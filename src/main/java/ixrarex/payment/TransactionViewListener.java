/*
 * Routes callbacks from a dynamic QR card transaction to the operation that owns the screen. Error
 * and cancel callbacks open its error dialog. Session end, reset, retry, cancellation and
 * transaction updates map to the matching operation calls, and QR content goes to showBarcode.
 * Completion hands this listener to the fiscal printer presenter for receipt printing, while
 * several callbacks only log or do nothing.
 */
package ixrarex.payment;

import java.util.List;

public class TransactionViewListener implements CardReaderCallback<Notification2> {
    public final DynamicQrOperation operation;

    public final FiscalPrinterPresenter printContext;

    public TransactionViewListener(DynamicQrOperation operation, FiscalPrinterPresenter printContext) {
        this.operation = operation;
        this.printContext = printContext;
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> status) {
        operation.paymentFlow.setPrinter(status);
    }

    @Override
    public void onResult(int messageId) {
        ActivityContext activity = operation.activity;
        // Without an attached activity the repeat dialog is skipped instead of failing.
        if (activity != null) {
            activity.showRepeatDialog(messageId);
        }
    }

    @Override
    public void onPaymentRequest(CardData5 status, ErrorInfo iPaxPaymentDevice) {
        // The message comes from CardErrorType, and the category comes from casting status to
        // PaymentError, so any other CardData5 subtype throws ClassCastException here;
        // onPaymentResult treats its status the same way.
        operation.showErrorDialog(CardErrorType.getErrorMessage(status), ((PaymentError) status).category);
    }

    @Override
    public void setTransactionData(TransactionData5 transactionData) {
        BaseTransactionPresenter presenter = operation;
        // Locking on the presenter orders this write with other code that synchronizes on the same
        // object.
        synchronized (presenter) {
            presenter.activity.getSessionApp().sessionManager = transactionData;
        }
    }

    @Override
    public void onPaymentResult(CardData5 status) {
        operation.showErrorDialog(CardErrorType.getErrorMessage(status), ((PaymentError) status).category);
    }

    @Override
    public void onSessionEnd() {
        operation.finishTransaction();
    }

    @Override
    public void onRouteSelected(ResponseCode message) {
        Log2.error("onErrorStatusTransaction");
    }

    @Override
    public void onPrinterError(FiscalStatus error) {
    }

    @Override
    public void onCancel() {
        // The casts on the null arguments select the showErrorDialog(String, ResponseCode)
        // overload.
        operation.showErrorDialog((String) null, (ResponseCode) null);
    }

    @Override
    public void onReset() {
        operation.restart();
    }

    /**
     * Hands this listener to the print context to print the receipt once the transaction completes.
     */
    @Override
    public void onComplete() {
        printContext.printReceipt(this, true);
    }

    @Override
    public void onFinish() {
        operation.finishActivity();
    }

    @Override
    public void onStartPrinting() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void showRetry() {
        operation.retry();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is passed unchanged as the startSignatureOrConfirm argument.
        operation.startSignatureOrConfirm(loading);
    }

    @Override
    public void onCompleted(Notification2 message) {
        Log2.debug("onCompleted");
    }

    @Override
    public void onTransactionStarted(TransactionData5 obj) {

    }

    @Override
    public void onExecutionStatusChanged(FlowState obj) {
        Log2.info("Transaction execution status changed: %s", obj.toString());
    }

    @Override
    public void onTransactionUpdate(TransactionData5 transactionData) {
        operation.onResult(transactionData);
    }

    @Override
    public void onCancelled() {
        operation.resume();
    }

    @Override
    public void onWarnings(List list) {
    }

    @Override
    public void onCardBound(DeviceState deviceState) {
        Log2.info("onTransactionDetailsReceived");
    }

    @Override
    public void onCardUnbound(DeviceState deviceState) {
        Log2.info("onSuccessStatusTransaction");
    }

    @Override
    public void onCardReaderChanged(final String source, final PayloadFormat reader) {
        Log2.debug("DynamicQr qr content: %s", source);
        // The raw QR text is logged at debug level before being shown in the given PayloadFormat.
        operation.showBarcode(source, reader);
    }
}
