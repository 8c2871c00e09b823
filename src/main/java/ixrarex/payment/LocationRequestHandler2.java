/*
 * State handler for showing payment data. It stops location updates, stamps the transaction record
 * with the settings' amount and the current date, switches to the REGISTER state, refreshes the
 * view and hands the view to the handler factory. The constructor builds the payment handler and
 * the request factory from the same settings and record it keeps.
 */
package ixrarex.payment;

import java.util.Date;

public class LocationRequestHandler2 extends BaseStateHandler {
    public final TransactionData5 locationRecord;
    public final TransactionResponse2 settings;

    @Override
    public void notSupported() {

    }

    @Override
    public void showData(CardPaymentView view) {
        PaymentView typedView = (PaymentView) view;
        // A non-null view replaces the stored one. A null view means the previously stored view is
        // reused, so one must already be stored.
        if (typedView != null) {
            this.internalHandler = typedView;
        } else {
            typedView = (PaymentView) this.internalHandler;
        }
        TransactionResponse2 settings = this.settings;
        TransactionData5 card = this.locationRecord;
        LocationHelper parser = this.dataSource;
        ResultCallback5<PaymentView, ?> handlerProvider = this.handlerFactory;
        parser.stopUpdates();
        card.transactionAmount = settings.amount;
        card.transactionDate = new Date();
        try {
            // Android's removeUpdates can throw SecurityException when location permission is
            // missing. It is ignored because updates are being stopped anyway.
            parser.locationManager.removeUpdates(parser);
        } catch (SecurityException ignored) {

        }
        // The order is: state change, then view update, then the handler callback.
        setState(OperationType.REGISTER);
        typedView.update();
        handlerProvider.onResult(typedView);
    }

    public LocationRequestHandler2(ModuleRegistry paymentContext, TransactionResponse2 qrSettings, TransactionData5 GPSInfo, LocationHelper command) {
        super(paymentContext, new PaymentHandler(qrSettings, GPSInfo), new PaymentRequestFactory<>(qrSettings, GPSInfo), command);
        this.locationRecord = GPSInfo;
        this.settings = qrSettings;
    }
}
