package ixrarex.payment;

import java.util.List;

/**
 * Forwards card reader events to the operation screen; several callbacks only log or do nothing.
 */
public class TransactionCallbackAdapter implements CardReaderCallback {
    public final OperationScreen operationScreen;
    public final FiscalPrinterPresenter printContext;

    public TransactionCallbackAdapter(OperationScreen operationScreen, FiscalPrinterPresenter printContext) {
        this.operationScreen = operationScreen;
        this.printContext = printContext;
    }

    @Override
    public void onReadingFinished() {
        operationScreen.hideReading();
    }

    @Override
    public void onPaymentTypeDefined(boolean isForGooglePay) {
        operationScreen.showPaymentType(isForGooglePay);
    }

    @Override
    public void onPinEntryRequested() {
    }

    @Override
    public void onTerminalStatus(int terminalStatus) {
        // With no activity attached, the repeat dialog is skipped.
        ActivityContext activity = operationScreen.activity;
        if (activity != null) {
            activity.showRepeatDialog(terminalStatus);
        }
    }

    @Override
    public void onPinEntryFinished() {
    }

    @Override
    public void onProcessingStarted() {
        operationScreen.showProcessing();
    }

    @Override
    public void onTransactionData(TransactionData5 operation) {
        operationScreen.onResult(operation);
    }

    @Override
    public void onPrintRequested() {
        // Passes itself to the print context with the flag set to true.
        printContext.print(this, true);
    }

    @Override
    public void onPaymentSystemsReceived(List paymentSystems) {
    }

    @Override
    public void onReadingStarted() {
        operationScreen.showReading();
    }

    @Override
    public void onReaderReady() {
        operationScreen.showReaderReady();
    }

    @Override
    public void onTransactionDataUpdated(TransactionData5 response) {

    }

    @Override
    public void onError(CardData5 message) {
        // Assumes the error is a PaymentError; the text comes from CardErrorType.
        operationScreen.showErrorDialog(CardErrorType.getErrorMessage(message), ((PaymentError) message).category);
    }

    @Override
    public void onRouteSelected(ResponseCode error) {
        Log2.i("onErrorStatusTransaction");
    }

    @Override
    public void onCancel() {
        // A cancel is shown as an error with a null message and null category.
        operationScreen.showErrorDialog((String) null, (ResponseCode) null);
    }

    @Override
    public void onCardUnbound(DeviceState message) {
        Log2.notice("onTransactionDetailsReceived");
    }

    @Override
    public void onReaderLost() {
        operationScreen.showReaderLost();
    }

    @Override
    public void onNotAuthorized() {
    }

    @Override
    public void onCompleted(Notification2 resultCode) {
        Log2.verbose("onCompleted");
    }

    @Override
    public void onFlowStateChanged(FlowState flowState) {
        Log2.notice("Transaction execution status changed: %s", flowState.toString());
    }

    @Override
    public void onSuccessStatusTransaction(DeviceState message) {
        Log2.notice("onSuccessStatusTransaction");
    }

    @Override
    public void onCardReaderChanged(String address, PayloadFormat qrData) {
        Log2.verbose("mVisa qr content: %s", address);
        operationScreen.showBarcode(address, qrData);
    }

    @Override
    public void onCardBound(CardData5 message, ErrorInfo errorInfo) {
        // Reported the same way as onError.
        operationScreen.showErrorDialog(CardErrorType.getErrorMessage(message), ((PaymentError) message).category);
    }

    @Override
    public void onPrinterError(FiscalStatus printerStatus) {
    }

    @Override
    public void onSessionReceived(TransactionData5 session) {
        OperationScreen screen = this.operationScreen;
        // Locks the screen while storing the session on the activity's session app. Unlike
        // onTerminalStatus, activity is not null-checked here.
        synchronized (screen) {
            screen.activity.getSessionApp().sessionManager = session;
        }
    }

    @Override
    public void onReceiptInfo(ReceiptInfo receiptInfo) {
        // Receipt info goes to the screen's callback.
        operationScreen.callback.onReceiptInfo(receiptInfo);
    }
}
