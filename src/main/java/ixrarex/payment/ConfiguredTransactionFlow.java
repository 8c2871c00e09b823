package ixrarex.payment;

public class ConfiguredTransactionFlow extends AbstractLocationTask {

    public ConfiguredTransactionFlow(ModuleRegistry context, TransactionResponse2 transaction, TransactionData5 session, LocationHelper dataSource) {
        // The same session and response go to the superclass and are then also stored in the
        // inherited fields.
        super(context, new TransactionSettings(transaction, session), new PaymentRequestFactory<>(transaction, session), dataSource);
        this.session = session;
        this.transactionResponse = transaction;
    }
}
