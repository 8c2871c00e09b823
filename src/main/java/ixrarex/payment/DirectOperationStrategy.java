package ixrarex.payment;

/**
 * An mVisa payment's run (CardReaderStrategyFactory3's PAYMENT case): no card is read. When its
 * view binds, the request, the amount and the date go to the transaction, location updates stop
 * and the payment is registered with the server as an online operation whose answer's code the
 * view shows (TransactionRequestTask, Base64Writer). It has no confirm step of its own
 * (UnsupportedRequestHandler, as the mVisa refund's run): the server's push
 * (M_VISA_OPERATION_CONFIRM) confirms the payment to the screen.
 */
public class DirectOperationStrategy extends BaseStateHandler<PaymentView> {
    public final TransactionResponse2 config;
    public final TransactionData5 transaction;

    public DirectOperationStrategy(ModuleRegistry context, TransactionResponse2 config, TransactionData5 transaction,
                                   LocationHelper locationHelper) {
        super(context, new TransactionRequestTask(config, transaction, findCachedEntry(context, config.cardType)),
                new UnsupportedRequestHandler(config, transaction), locationHelper);
        this.config = config;
        this.transaction = transaction;
    }

    @Override
    public void notSupported() {
    }

    @Override
    public void showData(PaymentView view) {
        if (view != null) {
            internalHandler = view;
        }
        // The request, amount and date as for the dynamic QR payment's run.
        CardlessRegistration.stamp(config, transaction, dataSource);
        setState(OperationType.REGISTER);
        internalHandler.onRegistered();
        handlerFactory.onResult(internalHandler);
    }
}
