package ixrarex.payment;

import java.util.Date;

/**
 * A dynamic QR payment's run (DynamicQrStrategy's PAYMENT case): no card is read; when its view
 * binds, the amount and the date go to the transaction, location updates stop and the payment is
 * registered with the server (TerminalKeysHandler: the dynamic QR payment request). Its confirm
 * step is the payment confirm (PaymentRequestFactory), as the other payments' runs.
 */
public class CardlessRegistration extends BaseStateHandler<CardPaymentView> {
    public final TransactionResponse2 config;
    public final TransactionData5 transaction;

    public CardlessRegistration(ModuleRegistry context, TransactionResponse2 config, TransactionData5 transaction,
                                LocationHelper locationHelper) {
        super(context, new TerminalKeysHandler(config, transaction), new PaymentRequestFactory<>(config, transaction),
                locationHelper);
        this.config = config;
        this.transaction = transaction;
    }

    @Override
    public void notSupported() {
    }

    @Override
    public void showData(CardPaymentView view) {
        if (view != null) {
            internalHandler = view;
        }
        stamp(config, transaction, dataSource);
        setState(OperationType.REGISTER);
        internalHandler.onRegistering();
        handlerFactory.onResult(internalHandler);
    }

    /**
     * A cardless run's step before its register: location updates stop, and the run's request,
     * amount and date go to the transaction, so that the register's answer is taken for this
     * operation's request (ResponseHandler4), as LocationSubscriber and the mVisa run
     * (RegistrationResultHandler) stamp it.
     */
    static void stamp(TransactionResponse2 config, TransactionData5 transaction, LocationHelper dataSource) {
        dataSource.stopUpdates();
        transaction.requestId = config.requestId;
        transaction.transactionAmount = config.amount;
        transaction.transactionDate = new Date();
        try {
            dataSource.locationManager.removeUpdates(dataSource);
        } catch (SecurityException ignored) {
            // Without location permission there are no updates to remove.
        }
    }
}
