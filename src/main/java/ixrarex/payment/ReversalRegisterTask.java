/*
 * Drives a reversal of the last operation, with plain registration as the fallback. showError sets
 * REVERSAL_OF_LAST, fills the request's reversal fields and runs an AutoRequestCallback on the
 * current handler. notSupported stops location updates, sets REGISTER, stops the view and passes
 * it to handlerFactory. showData records the amount and time in the session and refreshes the
 * view.
 */
package ixrarex.payment;

import java.util.Date;

public class ReversalRegisterTask extends BaseStateHandler<Location> {
    public final TransactionResponse2 transaction;
    public final TransactionData5 session;

    public ReversalRegisterTask(ModuleRegistry host, TransactionResponse2 request, TransactionData5 session, LocationHelper dataSource) {
        super(host,
                new TransactionOperationFactory(
                        request,
                        session,
                        BaseStateHandler.findCachedEntry(host, request.cardType)),
                new UnsupportedRequestHandler(request, session),
                dataSource);
        this.transaction = request;
        this.session = session;
    }

    @Override
    public void showError(RequestMode response) {
        // The fields are filled only when null, so values already on the request win. Example:
        // transactionNumber 15 with no lastOperationNumber gives 14. A missing lastOperationId falls back
        // to receiptNumber.
        setState(OperationType.REVERSAL_OF_LAST);
        // Unlike the two fields below, authorizationId is always overwritten from the session.
        transaction.authorizationId = session.authorizationId;
        if (transaction.lastOperationNumber == null) {
            transaction.lastOperationNumber = transaction.transactionNumber - 1;
        }
        if (transaction.lastOperationId == null) {
            transaction.lastOperationId = transaction.receiptNumber;
        }
        new AutoRequestCallback(response, transaction, session).onResult(internalHandler);
    }

    @Override
    public void notSupported() {
        try {
            // A SecurityException is swallowed, so the fallback still runs.
            dataSource.locationManager.removeUpdates(dataSource);
        } catch (SecurityException e) {
        }
        setState(OperationType.REGISTER);
        internalHandler.stop();
        handlerFactory.onResult(internalHandler);
    }

    @Override
    public void showData(Location handler) {
        // A null location keeps the handler already held; whichever handler is kept must be a
        // PaymentView for the refresh cast below.
        if (handler != null) {
            internalHandler = handler;
        }
        dataSource.stopUpdates();
        session.transactionAmount = transaction.amount;
        session.transactionDate = new Date();
        // The view is redrawn, as its sibling AbstractLocationTask does at this point.
        ((PaymentView) internalHandler).refresh();
    }
}
