package ixrarex.payment;

/**
 * The session step's sink of the reversal of a saved operation (showPaymentDetails): the
 * operation's MAC data was saved by the head step (ReversalProcessor), so the printer information
 * the session holds is kept with the transaction and the flow moves on.
 */
public class TransactionStatusHandler implements ResponseSink {

    public final PaymentMarker state;
    public final SessionStore session;

    public TransactionStatusHandler(PaymentMarker state, SessionStore session) {
        this.state = state;
        this.session = session;
    }

    @Override
    public void onResult(ResultPayload payload) {
        if (payload != null && payload.owner != null) {
            session.setPrinterInformationData(payload.owner);
        }
        ((InterfaceManager) state).processNext();
    }
}
