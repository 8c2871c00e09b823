package ixrarex.payment;

public class RequestHandler2 implements PaymentCallback5 {

    public final PrinterContract source;
    public final TransactionController dispatcher;
    public final PaymentMarker config;
    public final SessionStore session;

    public RequestHandler2(PrinterContract callback, TransactionController controller, SessionStore sessionHolder, PaymentMarker marker) {
        source = callback;
        dispatcher = controller;
        session = sessionHolder;
        config = marker;
    }

    /**
     * Each event runs a new transaction built from the current session; its steps and result go
     * to the callback.
     */
    @Override
    public void onResult(DefaultRequest type) {
        dispatcher.runTransaction(new TransactionFactory().buildRequest(session), source);
    }
}
