/*
 * State handler for a registered payment. The constructor builds the request task and the fallback
 * handler from the response and transaction data. showData then copies the response's request id
 * and amount into the transaction data and stops location tracking. It then switches the state to
 * REGISTER before notifying the view and the callback.
 */
package ixrarex.payment;

import java.util.Date;

public class RegistrationResultHandler extends BaseStateHandler {
    public final TransactionResponse2 response;
    public final TransactionData5 transactionData;

    public RegistrationResultHandler(ModuleRegistry services, TransactionResponse2 response,
                                     TransactionData5 transactionData, LocationHelper params) {
        // The cached entry is looked up by the response's card type before super runs, so that
        // lookup happens once per handler.
        super(services,
                new TransactionRequestTask(response, transactionData,
                        BaseStateHandler.findCachedEntry(services, response.cardType)),
                new UnsupportedRequestHandler(response, transactionData), params);
        this.response = response;
        this.transactionData = transactionData;
    }

    /**
     * Order: cancel params, stamp request, amount and date, stop location updates, switch to
     * REGISTER, tell the view, then run the callback.
     */
    @Override
    public void showData(CardPaymentView state) {
        PaymentView view = (PaymentView) state;
        // A null view reuses the one stored by an earlier call; if no view was ever stored,
        // view.onRegistered below throws NullPointerException.
        if (view != null) {
            this.internalHandler = view;
        } else {
            view = (PaymentView) this.internalHandler;
        }

        TransactionResponse2 response = this.response;
        TransactionData5 transactionData = this.transactionData;
        LocationHelper params = this.dataSource;
        ResultCallback5<PaymentView, ?> callback = this.handlerFactory;

        params.stopUpdates();

        transactionData.requestId = response.requestId;
        transactionData.transactionAmount = response.amount;
        // The date is the device time when showData runs, not a time taken from the response.
        transactionData.transactionDate = new Date();

        try {
            // A missing location permission raises SecurityException here; it is swallowed so
            // registration still completes.
            params.locationManager.removeUpdates(params);
        } catch (SecurityException ignored) {
        }
        this.setState(OperationType.REGISTER);
        view.onRegistered();

        callback.onResult(view);
    }

    @Override
    public void notSupported() {
    }

}
