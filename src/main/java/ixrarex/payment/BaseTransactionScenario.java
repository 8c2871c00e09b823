/*
 * Base for transaction scenarios. It holds the transaction response, its mutable state and two
 * helpers. Subclasses build their request in createRequest, and setTransactionStep writes the
 * operation type and payment method into the shared state.
 */
package ixrarex.payment;

public abstract class BaseTransactionScenario {

    public final TransactionResponse2 transactionData;

    public final TransactionData5 transactionState;

    public final LocationHelper dataSource;

    public final ModuleRegistry sessionHelper;

    public final CardOperationType routingType;

    public BaseTransactionScenario(TransactionResponse2 transactionData, TransactionData5 transactionState, ModuleRegistry sessionHelper, LocationHelper dataSource) {
        this.transactionData = transactionData;
        this.transactionState = transactionState;
        this.sessionHelper = sessionHelper;
        this.dataSource = dataSource;
        // routingType is fixed at construction, so a later change to transactionData.operationType
        // does not alter it.
        this.routingType = transactionData.operationType;
    }

    public void setTransactionStep(CardOperationType transaction, PaymentMethod interactionType) {
        transactionState.transactionType = transaction;
        transactionState.moneyInteractionType = interactionType;
    }

    public abstract PaymentView2 createRequest();
}
