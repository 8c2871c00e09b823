package ixrarex.payment;

/**
 * The document step's callback (showDocument): the saved document reaches the print listener as
 * the ended print task it prints from.
 */
public class PaymentEventCallback implements EventListener3<Event> {

    public final PrinterContract listener;

    public PaymentEventCallback(PrinterContract listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void onDocument(TaskResult<PaymentRequest, ResultPayload> result) {
        listener.setPrinter(result);
    }

    /** A step's ApiResult2 heard as a queued event is a print task that ended without a document. */
    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(Event event) {
        ApiResult2 result = (ApiResult2) event;
        listener.setPrinter(new TaskResult<>(result.source, null, null, null, result.dataCode));
    }
}
