/*
 * Fiscal printer result handler that retries a failed operation once before showing an error
 * through the presenter. The attempts counter is shared by all operations on this handler and is
 * reset on success, on a shown error and in onError.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public class RetryHandler extends BaseHandler {

    public AtomicInteger attempts = new AtomicInteger(0);

    public RetryHandler(FiscalPrinterPresenter presenter, Runnable onClose) {
        super(presenter, onClose);
    }

    /**
     * Shows the error at once, without a retry, and resets the counter so the next failure gets
     * its retry again.
     */
    public void onError(OperationKind2 op, String err, boolean canContinue) {
        attempts.set(0);
        if (canContinue) presenter.showFiscalPrinterContinueError(err, onClose);
        else presenter.showFiscalPrinterError(err, onClose);
    }

    @Override
    public void handleError(OperationKind2 op, PaymentRequest resp, boolean canContinue) {
        // the operation is repeated once before the error is shown
        if (attempts.get() < 1) {
            // On a first failure, attempts goes from 0 to 1 and the operation is performed again;
            // a second failure finds 1 and shows resp.message.
            attempts.incrementAndGet();
            perform(op, resp);
        } else {
            attempts.set(0);
            String err = resp.message;
            if (canContinue) presenter.showFiscalPrinterContinueError(err, onClose);
            else presenter.showFiscalPrinterError(err, onClose);
        }
    }

    @Override
    public void finish(boolean canContinue) {
        presenter.showZReportError(onClose, canContinue);
    }

    @Override
    public void handleSuccess(OperationKind2 op, String data) {
        attempts.set(0);
        presenter.printWithType(op, onClose);
    }
}
