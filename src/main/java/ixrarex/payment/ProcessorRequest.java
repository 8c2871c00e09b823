package ixrarex.payment;

/**
 * What a step's processor reports to: the print context, the listener of automatic print
 * failures, the action run when an error message is closed and the one run when the step is done.
 */
public class ProcessorRequest {
    public final FiscalPrinterPresenter printContext;
    public final RequestListener listener;
    public final Runnable onClose;
    public final Runnable onDone;

    public ProcessorRequest(FiscalPrinterPresenter printContext, RequestListener listener,
                            Runnable onClose, Runnable onDone) {
        this.printContext = printContext;
        this.listener = listener;
        this.onClose = onClose;
        this.onDone = onDone;
    }

    /**
     * With a listener, a failed print is retried once and then reported to it; without one, the
     * failure is shown and onClose runs when the message is closed.
     */
    public BaseHandler createHandler() {
        if (listener != null) {
            return new FiscalPrintRetryHandler(printContext, listener, onClose, onDone);
        }
        return new RetryHandler(printContext, onClose);
    }
}
