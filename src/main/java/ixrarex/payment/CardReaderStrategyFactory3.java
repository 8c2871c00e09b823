/*
 * Builds the request object for an M_VISA transaction step, choosing it by the routing type held
 * in BaseTransactionScenario and building it from the inherited session helper, transaction data,
 * state and data source.
 */
package ixrarex.payment;

public class CardReaderStrategyFactory3 extends BaseTransactionScenario {

    public CardReaderStrategyFactory3(TransactionResponse2 config,
                                      TransactionData5 session,
                                      ModuleRegistry moduleRegistry,
                                      LocationHelper requestData) {
        super(config, session, moduleRegistry, requestData);
    }

    @Override
    public PaymentView2 createRequest() {
        // The step is recorded before the choice, so it is set even when the routing type has no
        // strategy and the switch throws.
        setTransactionStep(routingType, PaymentMethod.M_VISA);

        // Switching on ordinal ties the choice to the declaration order of the routing enum: only
        // ordinals 1, 3 and 5 yield a request.
        switch (routingType.ordinal()) {
            case 1:
                return new RegistrationResultHandler(sessionHelper, transactionData, transactionState, dataSource);
            case 3:
                return new LocationSubscriber(sessionHelper, transactionData, transactionState, dataSource);
            case 5:
                // Only this case adds extra objects: an auto request callback in FULL mode and a
                // reversal confirmation, both over the same transaction data and state.
                return new GpsSubscriber(
                        sessionHelper,
                        dataSource,
                        new AutoRequestCallback(RequestMode.FULL, transactionData, transactionState),
                        new ConfirmReversal(transactionData, transactionState)
                );
            default:
                // Every other routing type throws IllegalArgumentException naming it.
                throw new IllegalArgumentException("Strategy for " + routingType + " without card reader does not exist!");
        }
    }
}
