package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public class RetryHandler extends BaseHandler {

    /**
     * Counts retries across calls. It is reset on every final outcome so the next operation gets
     * its own retry.
     */
    public AtomicInteger attempts = new AtomicInteger(0);

    public RetryHandler(FiscalPrinterPresenter presenter, Runnable callback) {
        super(presenter, callback);
    }

    @Override
    public void onError(OperationKind2 op, String err, boolean canContinue) {
        attempts.set(0);
        if (canContinue) presenter.showFiscalPrinterContinueError(err, callback);
        else presenter.showFiscalPrinterError(err, callback);
    }

    @Override
    public void onFailedResponse(OperationKind2 op, PaymentRequest resp, boolean canContinue) {
        // the operation is repeated once before the error is shown
        if (attempts.get() < 1) {
            // Increment before perform, so a failure reported during the repeat reaches the else
            // branch and is shown instead of retried again.
            attempts.incrementAndGet();
            perform(op, resp);
        } else {
            attempts.set(0);
            String err = resp.message;
            if (canContinue) presenter.showFiscalPrinterContinueError(err, callback);
            else presenter.showFiscalPrinterError(err, callback);
        }
    }

    @Override
    public void onZReportError(boolean canContinue) {
        presenter.showZReportError(callback, canContinue);
    }

    @Override
    public void onSuccess(OperationKind2 op, String data) {
        attempts.set(0);
        presenter.printWithType(op, callback);
    }
}
