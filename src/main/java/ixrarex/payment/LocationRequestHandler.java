/*
 * Finishes location gathering and moves a card payment on to registration. showData stops the
 * location source, copies the configured amount and the current time into the session, and
 * unregisters location updates. It then switches state to REGISTER, notifies the view and saves
 * the view to the store.
 */
package ixrarex.payment;

import java.util.Date;
import java.util.Objects;

public class LocationRequestHandler extends BaseStateHandler<CardPaymentView> {
    public final TransactionData5 session;
    public final TransactionResponse2 config;

    @Override
    public void notSupported() {

    }

    @Override
    public void showData(CardPaymentView location) {
        // A null argument keeps the handler stored earlier, so that handler is still the one
        // notified and saved.
        if (location != null)
            this.internalHandler = location;
        this.dataSource.stop();
        this.session.transactionAmount = this.config.amount;
        this.session.transactionDate = new Date();
        LocationHelper provider = this.dataSource;
        Objects.requireNonNull(provider);
        try {
            provider.locationManager.removeUpdates(provider);
        } catch (SecurityException ignored) {
            // Without location permission there are no updates to remove.
        }
        setState(OperationType.REGISTER);
        this.internalHandler.onLocationReady();
        this.store.save(this.internalHandler);
    }

    public LocationRequestHandler(ModuleRegistry modules, TransactionResponse2 config, TransactionData5 session, LocationHelper locationProvider) {
        super(modules, new AlipayTaskLauncher(config, session),
                new PaymentRequestFactory<>(config, session), locationProvider);
        this.session = session;
        this.config = config;
    }
}
