/*
 * Chooses the QR workflow for an Alipay operation. It first records the step, then switches on the
 * routing type's position to build one of three handlers, each given the session helper,
 * transaction data or state, and location source. Any other route throws.
 */
package ixrarex.payment;

/**
 * Picks the workflow of an Alipay operation; Alipay is paid through a QR code, so its workflows are
 * the QR ones.
 */
public class AlipayStrategy extends BaseTransactionScenario {

    public AlipayStrategy(TransactionResponse2 transactionResponse, TransactionData5 transactionState,
                          ModuleRegistry sessionHelper, LocationHelper dataSource) {
        super(transactionResponse, transactionState, sessionHelper, dataSource);
    }

    @Override
    public PaymentView2 createRequest() {
        // The step is recorded before the switch, so even an unsupported route has it set when the
        // exception is thrown.
        setTransactionStep(routingType, PaymentMethod.ALIPAY);
        // The cases follow the routing enum's ordinal, so reordering that enum changes which
        // workflow each route gets.
        switch (routingType.ordinal()) {
            case 1:
                return new LocationRequestHandler2(sessionHelper, transactionData, transactionState, dataSource);
            case 3:
                return new ConfigurableRegistration(sessionHelper, transactionData, transactionState, dataSource);
            case 5:
                return new GpsSubscriber(sessionHelper, dataSource,
                        new AutoRequestCallback(RequestMode.FULL, transactionData, transactionState),
                        new ConfirmReversal(transactionData, transactionState));
            // Ordinals other than 1, 3 and 5, including 0, 2 and 4, end here.
            default:
                throw new IllegalArgumentException("Strategy for " + routingType + " with Alipay does not exist!");
        }
    }
}
