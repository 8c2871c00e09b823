package ixrarex.payment;

/**
 * The transaction's own steps as the payment SDK reports them to a callback: its start, status
 * changes, the transaction data it receives, errors (with or without a retry), a request for user
 * information, a timeout and the closing of the session. An error comes with the session it failed
 * in (SessionError).
 */
public interface LifecycleMarker {

    void onTransactionStarted();

    void onTransactionStatusChanged(FlowState state);

    void onTransactionDataReceived(TransactionData5 transactionData);

    void onTransactionDataReceivedError(TransactionData5 transactionData);

    void onUserInformationRequested(boolean requested);

    void onError(CardData5 cardData, SessionError error);

    void onErrorWithPossibilityToRetry(CardData5 cardData);

    void onTimeout();

    void onSessionClosed();
}
