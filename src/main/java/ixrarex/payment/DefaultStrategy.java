package ixrarex.payment;

/**
 * The strategy for a run with no payment method. The reader firmware update is one: its run sets
 * no money interaction type, so it comes here and is the update (UpdateHandler) on the device its
 * operation enricher (ConfigInterceptor) put on the response. Any other operation has no workflow
 * here.
 */
public class DefaultStrategy extends BaseTransactionScenario {

    public DefaultStrategy(TransactionResponse2 transactionResponse, TransactionData5 transactionState,
                           ModuleRegistry sessionHelper, LocationHelper dataSource) {
        super(transactionResponse, transactionState, sessionHelper, dataSource);
    }

    @Override
    public PaymentView2 createRequest() {
        setTransactionStep(routingType, transactionData.paymentSystem);
        if (routingType == CardOperationType.UPDATE_FIRMWARE) {
            return new UpdateHandler(transactionData.transactionDevice);
        }
        throw new IllegalArgumentException("Strategy for " + routingType + " with "
                + transactionData.paymentSystem + " does not exist!");
    }
}
