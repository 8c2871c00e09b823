package ixrarex.payment;

/**
 * The strategy for a payment method no other strategy takes: there is no workflow for it.
 */
public class DefaultStrategy extends BaseTransactionScenario {

    public DefaultStrategy(TransactionResponse2 transactionResponse, TransactionData5 transactionState,
                           ModuleRegistry sessionHelper, LocationHelper dataSource) {
        super(transactionResponse, transactionState, sessionHelper, dataSource);
    }

    @Override
    public PaymentView2 createRequest() {
        setTransactionStep(routingType, transactionData.paymentSystem);
        throw new IllegalArgumentException("Strategy for " + routingType + " with "
                + transactionData.paymentSystem + " does not exist!");
    }
}
