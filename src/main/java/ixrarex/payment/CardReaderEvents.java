package ixrarex.payment;

/**
 * The card reader's transaction events: errors, session and transaction data, the flow state and
 * the screen changes that a card operation goes through.
 */
public interface CardReaderEvents {
    void onPaymentRequest(CardData5 status, ErrorInfo errorInfo);

    void setTransactionData(TransactionData5 transactionData);

    void onPaymentResult(CardData5 status);

    void onSessionEnd();

    void onReset();

    void onFinish();

    void onStartPrinting();

    void setLoading(boolean loading);

    void onTransactionStarted(TransactionData5 transactionData);

    void onExecutionStatusChanged(FlowState state);

    void onTransactionUpdate(TransactionData5 transactionData);
}
