package ixrarex.payment;

public class CardReaderStrategyFactory2 extends BaseTransactionScenario {
    /**
     * The transaction step is set before a strategy is chosen, and this happens even when the
     * ordinal is then rejected.
     */
    @Override
    public PaymentView2 createRequest() {
        DisconnectHelper dh = this.transactionData.transactionDevice;
        setTransactionStep(routingType, PaymentMethod.CARD);
        // The cases are taken as CardOperationType ordinals (REFUND 3, UPDATE_FIRMWARE 10) except
        // case 1: PAYMENT is ordinal 1 (TransactionTypeConverter), but case 1 is FinalStepFlow, a
        // completion-only flow that reads no card. A card payment is PaymentOperation's (it reads
        // the card for PAYMENT only and sends its register-failed message for PAYMENT).
        if (routingType == CardOperationType.PAYMENT) {
            return new PaymentOperation(sessionHelper, dh, transactionData, transactionState, dataSource);
        }
        // Strategies are chosen by the ordinal of the routing type
        switch (routingType.ordinal()) {
            // Ordinals 0, 6 to 9 and anything above 10 reach the default branch and throw.
            // Reordering the routing type constants changes which strategy is built.
            case 1:
                return new FinalStepFlow(sessionHelper, dh, transactionData, transactionState, dataSource);
            case 2:
                return new PaymentOperation(sessionHelper, dh, transactionData, transactionState, dataSource);
            case 3:
                // MANUAL input selects ManualChipStrategy; every other input mode selects
                // SessionController3 (the refund that reads the card).
                return transactionData.paymentMethod == EntryMode.MANUAL
                        ? new ManualChipStrategy(sessionHelper, dh, transactionData, transactionState, dataSource)
                        : new SessionController3(sessionHelper, dh, transactionData, transactionState, dataSource);
            case 4:
                return new ContactlessStrategy(sessionHelper, dh, transactionData, transactionState, dataSource);
            case 5:
                return new MagneticStrategy(sessionHelper, dh, transactionData, transactionState, dataSource);
            case 10:
                // This strategy receives only the device handle.
                return new UpdateHandler(dh);
            default:
                throw new IllegalArgumentException(Strings.newBuilder("Strategy for ").append(routingType).append(" with card reader does not exist!").toString());
        }
    }

    public CardReaderStrategyFactory2(TransactionResponse2 transactionData, TransactionData5 data, ModuleRegistry dataSource, LocationHelper controller) {
        super(transactionData, data, dataSource, controller);
    }
}
