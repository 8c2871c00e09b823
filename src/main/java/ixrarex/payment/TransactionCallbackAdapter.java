/*
 * Adapts card reader transaction callbacks to an OperationScreen and a FiscalPrinterPresenter.
 * Most callbacks forward directly to a screen method: finishing, restarting, retrying, resuming,
 * showing errors, starting signature or confirmation, repeat dialogs and barcodes. Several
 * callbacks only log or do nothing. On completion the adapter passes itself to printReceipt, and
 * setPrinter hands receipt results to the screen's payment flow.
 */
package ixrarex.payment;

import java.util.List;

public class TransactionCallbackAdapter implements CardReaderCallback<Notification2> {
    public final OperationScreen operationScreen;
    public final FiscalPrinterPresenter printContext;

    public TransactionCallbackAdapter(OperationScreen operationScreen, FiscalPrinterPresenter printContext) {
        this.operationScreen = operationScreen;
        this.printContext = printContext;
    }

    @Override
    public void onFinish() {
        operationScreen.finishActivity();
    }

    @Override
    public void setLoading(boolean isForGooglePay) {
        operationScreen.startSignatureOrConfirm(isForGooglePay);
    }

    @Override
    public void onStartPrinting() {
    }

    @Override
    public void onResult(int terminalStatus) {
        ActivityContext activity = operationScreen.activity;
        // When the screen holds no activity, the terminal status is dropped and no dialog is
        // shown.
        if (activity != null) {
            activity.showRepeatDialog(terminalStatus);
        }
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onSessionEnd() {
        operationScreen.finishTransaction();
    }

    @Override
    public void onTransactionUpdate(TransactionData5 operation) {
        operationScreen.onResult(operation);
    }

    @Override
    public void onComplete() {
        printContext.printReceipt(this, true);
    }

    @Override
    public void onWarnings(List paymentSystems) {
    }

    @Override
    public void onReset() {
        operationScreen.restart();
    }

    @Override
    public void showRetry() {
        operationScreen.retry();
    }

    @Override
    public void onTransactionStarted(TransactionData5 response) {

    }

    @Override
    public void onPaymentResult(CardData5 message) {
        // The cast requires every message here to be a PaymentError; its category is shown
        // alongside the text that CardErrorType derives from the message.
        operationScreen.showErrorDialog(CardErrorType.getErrorMessage(message), ((PaymentError) message).category);
    }

    @Override
    public void onRouteSelected(ResponseCode error) {
        Log2.info("onErrorStatusTransaction");
    }

    @Override
    public void onCancel() {
        // Cancellation shows the error dialog with neither text nor category.
        operationScreen.showErrorDialog((String) null, (ResponseCode) null);
    }

    @Override
    public void onCardBound(DeviceState message) {
        Log2.notice("onTransactionDetailsReceived");
    }

    @Override
    public void onCancelled() {
        // onCancelled resumes the screen, whereas onCancel shows an empty error dialog.
        operationScreen.resume();
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCompleted(Notification2 resultCode) {
        Log2.verbose("onCompleted");
    }

    @Override
    public void onExecutionStatusChanged(FlowState flowState) {
        // toString is called directly, so a null flowState throws NullPointerException.
        Log2.notice("Transaction execution status changed: %s", flowState.toString());
    }

    @Override
    public void onCardUnbound(DeviceState message) {
        Log2.notice("onSuccessStatusTransaction");
    }

    @Override
    public void onCardReaderChanged(String address, PayloadFormat qrData) {
        Log2.verbose("mVisa qr content: %s", address);
        // The address is logged first, then passed with the payload format to the screen.
        operationScreen.showBarcode(address, qrData);
    }

    @Override
    public void onPaymentRequest(CardData5 message, ErrorInfo errorInfo) {
        // Reported the same way as onPaymentResult.
        operationScreen.showErrorDialog(CardErrorType.getErrorMessage(message), ((PaymentError) message).category);
    }

    @Override
    public void onPrinterError(FiscalStatus printerStatus) {
    }

    @Override
    public void setTransactionData(TransactionData5 session) {
        OperationScreen screen = this.operationScreen;
        // Locks the screen while storing the session on the activity's session app. Unlike
        // onResult, activity is not null-checked here.
        synchronized (screen) {
            screen.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void setPrinter(TaskResult<PaymentRequest, ResultPayload> receiptInfo) {
        // The print result goes to the screen's callback.
        operationScreen.paymentFlow.setPrinter(receiptInfo);
    }
}
