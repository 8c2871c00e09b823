/*
 * Handles the register step of a card payment. Its base handler is built with a ReversalStep,
 * using the host's cached entry for the card type, and an UnsupportedRequestHandler. showData
 * stops location updates and stamps the session with the request amount and the current date. It
 * then switches the state to REGISTER, stops the payment view and hands it to handlerFactory.
 */
package ixrarex.payment;

import java.util.Date;

public class RegisterTask extends BaseStateHandler {
    public final TransactionResponse2 request;
    public final TransactionData5 session;

    public RegisterTask(ModuleRegistry host, TransactionResponse2 request, TransactionData5 session, LocationHelper dataSource) {
        super(host,
                new ReversalStep(
                        request,
                        session,
                        BaseStateHandler.findCachedEntry(host, request.cardType)),
                new UnsupportedRequestHandler(request, session),
                dataSource);
        this.request = request;
        this.session = session;
    }

    @Override
    public void showData(CardPaymentView handler) {
        // The handler must be a PaymentView, or this cast throws. A null handler keeps the
        // previous one.
        PaymentView internalHandler = (PaymentView) handler;
        if (internalHandler != null) {
            this.internalHandler = internalHandler;
        } else {
            internalHandler = (PaymentView) this.internalHandler;
        }
        dataSource.stopUpdates();
        session.transactionAmount = request.amount;
        session.transactionDate = new Date();
        try {
            // A SecurityException here is swallowed, so registration still goes ahead.
            dataSource.locationManager.removeUpdates(dataSource);
        } catch (SecurityException e) {
        }
        setState(OperationType.REGISTER);
        internalHandler.stop();
        handlerFactory.onResult(internalHandler);
    }

    @Override
    public void notSupported() {
    }
}
