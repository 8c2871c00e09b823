package ixrarex.payment;

public class ConfiguredTransactionFlow extends AbstractLocationTask {

    public ConfiguredTransactionFlow(ModuleRegistry context, TransactionResponse2 transaction, TransactionData5 session, LocationHelper dataSource) {
        // The same session and response go to the superclass and are then also stored in the
        // inherited fields.
        super(context, new PaymentRequestHandler2(transaction, session), new PaymentRequestFactory<>(transaction, session), dataSource);
        this.requestSettings = session;
        this.parameters = transaction;
    }
}
