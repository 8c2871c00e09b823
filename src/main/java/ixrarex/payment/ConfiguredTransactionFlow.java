package ixrarex.payment;

public class ConfiguredTransactionFlow extends AbstractLocationTask {

    public ConfiguredTransactionFlow(ModuleRegistry context, TransactionResponse2 transaction, TransactionData5 session, LocationHelper dataSource) {
        // The same session and response go to the superclass and are then also stored in the
        // inherited fields.
        super(context, new PaymentRequestHandler2(transaction, session), new PaymentRequestFactory<>(transaction, session), dataSource);
        this.requestSettings = session;
        this.parameters = transaction;
    }

    /** A cash refund has no card to read: once started, it is registered, as the cash payment's start
     * (TransactionPresenter) does, and its run (CashFlow) confirms it once the customer's data is in. */
    @Override
    public void showData(CardPaymentView value) {
        if (value instanceof CashFlow) {
            ((CashFlow) value).workflow = this;
        }
        super.showData(value);
        notSupported();
    }
}
