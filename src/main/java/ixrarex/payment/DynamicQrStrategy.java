/*
 * Picks the request handler for a dynamic-QR transaction without a card reader, based on the
 * routing type inherited from BaseTransactionScenario.
 */
package ixrarex.payment;

public class DynamicQrStrategy extends BaseTransactionScenario {
    public DynamicQrStrategy(TransactionResponse2 transactionResponse, TransactionData5 transactionState, ModuleRegistry sessionHelper, LocationHelper dataSource) {
        super(transactionResponse, transactionState, sessionHelper, dataSource);
    }

    @Override
    public PaymentView2 createRequest() {
        // The step is recorded as DYNAMIC_QR before dispatching, so it is already set even when
        // the routing type has no handler and the method throws.
        this.setTransactionStep(this.routingType, PaymentMethod.DYNAMIC_QR);
        // dispatch on the routing type's ordinal
        switch (this.routingType.ordinal()) {
            // Ordinals follow the routing enum's declaration order, so reordering its constants
            // changes which handler each case returns.
            case 1:
                return new CardlessRegistration(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);
            case 3:
                return new ConfigurableRegistration(this.sessionHelper, this.transactionData, this.transactionState, this.dataSource);
            case 5:
                return new GpsSubscriber(this.sessionHelper, this.dataSource, new AutoRequestCallback(RequestMode.FULL, this.transactionData, this.transactionState), new ConfirmReversal(this.transactionData, this.transactionState));
            default:
                throw new IllegalArgumentException("Strategy for " + this.routingType + " without card reader does not exist!");
        }
    }
}
