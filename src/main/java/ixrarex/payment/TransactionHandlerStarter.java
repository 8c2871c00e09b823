/*
 * Reacts to each result event by dispatching a fresh TransactionResultHandler2 through the
 * controller; the event's contents are not read.
 */
package ixrarex.payment;

public class TransactionHandlerStarter implements ResultSource {

    /**
     * Passed to each handler as its view, where that handler shows item lists and status messages.
     */
    public final StatusUpdate provider;
    public final TransactionController context;
    public final SessionStore presenter;
    public final PaymentMarker listener;

    public TransactionHandlerStarter(StatusUpdate provider, TransactionController context, SessionStore presenter, PaymentMarker listener) {
        this.provider = provider;
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onResult(DefaultRequest2 event) {
        // A new handler is created for each event; it reports to the update's listener.
        context.dispatch(new TransactionResultHandler2(provider, context, presenter, listener));
    }
}
