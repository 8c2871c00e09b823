/*
 * Chooses the request handler for a transaction that runs without a card reader. createRequest
 * first marks the step as ECOM, then switches on routingType's ordinal. Ordinals 1 and 3 each get
 * a handler over the session helper, transaction data, state and data source. Ordinal 5 wires a
 * full-mode AutoRequestCallback and a ConfirmReversal into a GpsSubscriber. Any other value throws
 * IllegalArgumentException.
 */
package ixrarex.payment;

/**
 * Фабрика стратегий для транзакций без кард-ридера.
 */
public class ReaderStrategyFactory extends BaseTransactionScenario {

    public ReaderStrategyFactory(TransactionResponse2 config, TransactionData5 sessionData, ModuleRegistry sessionHelper, LocationHelper serviceHelper) {
        super(config, sessionData, sessionHelper, serviceHelper);
    }

    @Override
    public PaymentView2 createRequest() {
        setTransactionStep(this.routingType, PaymentMethod.ECOM);

        // The case labels follow the declaration order of routingType's enum, so reordering its
        // constants changes which handler is returned.
        switch (this.routingType.ordinal()) {
            case 1:
                return new LocationRequestHandler2(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);

            case 3:
                return new ConfigurableRegistration(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);

            case 5:
                AutoRequestCallback task = new AutoRequestCallback(RequestMode.FULL, this.transactionData, this.transactionState);
                ConfirmReversal handler = new ConfirmReversal(this.transactionData, this.transactionState);

                return new GpsSubscriber(this.sessionHelper, this.dataSource, task, handler);


            default:
                throw new IllegalArgumentException("Strategy for " + this.routingType + " without card reader does not exist!");
        }
    }
}
