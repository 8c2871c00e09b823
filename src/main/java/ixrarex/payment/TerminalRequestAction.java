package ixrarex.payment;

/**
 * The session step of the reversal flows: its sink gets the receipt data that the session holds
 * for the terminal (the printer information saved with the operation) and moves the flow on.
 */
public class TerminalRequestAction implements PaymentListener3 {

    public final SessionStore session;

    public TerminalRequestAction(SessionStore session) {
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @Override
    public void addItem(EventListener3 sink) {
        // The sink must be a ResponseSink, or the cast throws.
        ((ResponseSink) sink).onResult(new ResultPayload(null, null, session.getPrinterInformationData()));
    }
}
