/*
 * Base for listeners that receive a task's result and report it to a BaseHandler. setPrinter
 * splits the result by kind. A SUCCESSFUL result sends its event and details through onSuccess to
 * handleSuccess. Any other result goes to handleError, together with the request and the
 * subclass's isRepeatable answer. Cancelling calls finish(false). The remaining callbacks do
 * nothing unless a subclass overrides them.
 */
package ixrarex.payment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseTaskListener implements PrinterContract<Notification2, TaskResult<? extends PaymentRequest, ? extends ResultPayload>> {
    public BaseHandler baseHandler;
    public FiscalPrinterPresenter baseTransactionPresenter;

    public abstract boolean isRepeatable();

    public abstract void process(
            TransactionData5 data5
    );

    @Override
    public void setPrinter(
            TaskResult<? extends PaymentRequest, ? extends ResultPayload> paymentResult
    ) {
        // Any kind other than SUCCESSFUL, including null, takes the error path below.
        if (paymentResult.kind == AuthResult2.SUCCESSFUL) {
            OperationKind2 eventData = paymentResult.event;
            String resultPayload = paymentResult.details;
            onSuccess(eventData, resultPayload);
            return;
        }
        // Each call asks isRepeatable again, so a subclass may give a different answer for each
        // result.
        baseHandler.handleError(paymentResult.event, paymentResult.request, isRepeatable());
    }

    /**
     * Subclasses can override this to act on a success before or instead of the handler. The
     * two-argument form is separate from the no-argument onSuccess below.
     */
    public void onSuccess(
            OperationKind2 eventData, String resultPayload
    ) {
        baseHandler.handleSuccess(eventData, resultPayload);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCancelled() {
        // Cancellation always reaches the handler as finish with false; it never goes through
        // handleError.
        baseHandler.finish(false);
    }

    public BaseTaskListener(FiscalPrinterPresenter fiscalPrinterPresenter, BaseHandler baseHandler) {
        // created and never kept
        new AtomicInteger(0);
        this.baseTransactionPresenter = fiscalPrinterPresenter;
        this.baseHandler = baseHandler;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onPrinterError(FiscalStatus paymentResult) {
    }

    public void onFinished() {
    }

    @Override
    public void onResult(int b) {
    }

    @Override
    public void onWarnings(List list) {
    }
}
