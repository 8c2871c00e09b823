/*
 * Picks the presenter for a cash transaction from the routing type, after recording the
 * transaction step as cash.
 */
package ixrarex.payment;

public class PaymentStrategyFactory extends BaseTransactionScenario {

    public PaymentStrategyFactory(TransactionResponse2 transactionResponse, TransactionData5 transactionData, ModuleRegistry moduleRegistry, LocationHelper operationParams) {
        super(transactionResponse, transactionData, moduleRegistry, operationParams);
    }

    @Override
    public PaymentView2 createRequest() {
        // The step is recorded before the switch, so it is set even when the switch throws.
        setTransactionStep(this.routingType, PaymentMethod.CASH);

        // Ordinals 1 to 4 build presenters from the same four inputs. Ordinal 5 builds a
        // GpsSubscriber with a FULL-mode auto request callback and a reversal confirmation.
        // Ordinal 0 or any other ordinal throws, naming the routing type in the message.
        switch (this.routingType.ordinal()) {
            case 1:
                return new TransactionPresenter(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);
            case 2:
                return new TerminalSessionController(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);
            case 3:
                return new ConfiguredTransactionFlow(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);
            case 4:
                return new CardSessionProcessor(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);
            case 5:
                return new GpsSubscriber(this.sessionHelper, this.dataSource, new AutoRequestCallback(RequestMode.FULL, this.transactionData, this.transactionState), new ConfirmReversal(this.transactionData, this.transactionState));

            default:
                throw new IllegalArgumentException(Strings.newBuilder("Strategy for ").append(this.routingType).append(" without card reader does not exist!").toString());
        }
    }
}
