/*
 * Finishes a location-backed registration. showData picks the view, stops location updates, and
 * copies the response's request id and the current time into the transaction data. It then moves
 * the state to REGISTER and notifies the view first and the result callback second. The base class
 * gets a ReceiptData and an UnsupportedRequestHandler, both built from the same response and data.
 */
package ixrarex.payment;

import java.util.Date;

public class LocationSubscriber extends BaseStateHandler {
    public final TransactionData5 settings;
    public final TransactionResponse2 locationSource;

    public LocationSubscriber(ModuleRegistry registry, TransactionResponse2 response, TransactionData5 data, LocationHelper params) {
        super(registry, new ReceiptData(response, data), new UnsupportedRequestHandler(response, data), params);
        this.settings = data;
        this.locationSource = response;
    }

    public void showData(CardPaymentView view) {
        // Throws ClassCastException unless view is a PaymentView or null.
        PaymentView paymentView = (PaymentView) view;
        // A null view keeps the stored handler, which is then notified.
        if (paymentView != null) {
            this.internalHandler = paymentView;
        } else {
            paymentView = (PaymentView) this.internalHandler;
        }
        TransactionResponse2 response = this.locationSource;
        TransactionData5 data = this.settings;
        LocationHelper params = this.dataSource;
        ResultCallback5 handler = this.handlerFactory;
        params.stopUpdates();
        data.requestId = response.requestId;
        data.requestDate = new Date();
        try {
            params.locationManager.removeUpdates(params);
        } catch (SecurityException ignored) {
            // a missing location permission is ignored
        }
        setState(OperationType.REGISTER);
        paymentView.onRegistered();
        handler.onResult(paymentView);
    }

    @Override
    public void notSupported() {
    }
}
