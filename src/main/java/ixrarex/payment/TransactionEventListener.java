/*
 * Printer-contract listener that reacts to one event only: a printer error becomes a failed fiscal
 * check result sent to the processor, and every other callback does nothing.
 */
package ixrarex.payment;

import java.util.List;

public class TransactionEventListener implements PrinterContract<Notification2, TaskResult<? extends PaymentRequest, ? extends ResultPayload>> {
    /**
     * Not final, so the processor can be swapped after construction; a null value fails only when
     * a printer error arrives.
     */
    public EventListener4 processor;

    public TransactionEventListener(EventListener4 processor) {
        this.processor = processor;
    }

    /**
     * The fiscal status argument is not passed on; the result always carries false and null.
     */
    @Override
    public void onPrinterError(FiscalStatus fiscalStatus) {
        // A printer error while the session runs ends the fiscal module check as failed.
        processor.onEvent(new FiscalCheckResult(false, null));
    }

    public void onStarted() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onResult(int i) {

    }

    @Override
    public void onWarnings(List list) {

    }

    public void onNotification(Notification2 tn) {
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void setPrinter(TaskResult<? extends PaymentRequest, ? extends ResultPayload> printer) {

    }

    @Override
    public void onSuccess() {

    }
}
