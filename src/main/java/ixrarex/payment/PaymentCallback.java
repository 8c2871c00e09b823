/*
 * Callback contract for a payment session's lifecycle, terminal events, log lines and results. The
 * first six methods take no device. The remaining eleven each receive the PrinterContract device
 * they concern first, plus an event, error, response or data object where the signature names one.
 */
package ixrarex.payment;

public interface PaymentCallback {

     void notifyStarted();

     void onSetup();

     void onStop();

     String getMessage();

     void onTerminalEvent(PaymentEvent2 event);

     void onLog(String message);

     void onProcessTransaction(PrinterContract tecDevice, TransactionRecord3 dto, TransactionInfo result);

     void onFinish(PrinterContract tecDevice, PrinterType result);

     void onError(PrinterContract tecDevice, ErrorInfo2 errorCode);

     void onWarning(PrinterContract tecDevice, ErrorInfo2 errorCode);

     void onEvent(PrinterContract tecDevice, OperationKind2 event);

     void onApduResponse(PrinterContract tecDevice, CorrectionData dto2);

     void onCancel(PrinterContract tecDevice);

     void onCardRead(PrinterContract tecDevice);

     void onReset(PrinterContract tecDevice);

     void onResponse(PrinterContract tecDevice, ResponseData response);

     void onUpdate(PrinterContract tecDevice, PrintData val);
}
