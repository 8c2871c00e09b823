package ixrarex.payment;

/**
 * Carries a printer's answer back to the listener that asked for the print. A handler built
 * around a null listener drops the answer.
 */
public class PrintResultHandler {
    public final ProcessingListener listener;

    public PrintResultHandler(ProcessingListener listener) {
        this.listener = listener;
    }

    /**
     * The answer reaches the listener as the step's result: its message and printed lines as the
     * payload, and for a failure a request whose error the printer did not name.
     */
    public void onResult(PrintResponse response) {
        if (listener != null) {
            SelectionModel details = response.details;
            ResultPayload payload = new ResultPayload(response.message,
                    details == null ? null : details.lines, null);
            PaymentRequest failed = response.result == AuthResult2.SUCCESSFUL ? null
                    : new PaymentRequest(response.message, FiscalPrinterError2.UNKNOWN);
            // A printer that names no stage has finished the job: its result goes to the view.
            PrintStage stage = response.stage != null ? response.stage : PrintStage.SERVER_COMPLETE_PRINTING;
            listener.onTransactionResult(new ResultEvent(response.result, failed, payload,
                    response.operationKind, stage));
        }
    }
}
