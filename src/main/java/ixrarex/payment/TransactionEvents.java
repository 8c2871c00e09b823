/*
 * Declares the callbacks an implementer receives while a card transaction runs, with each step,
 * data arrival, status change, result or error delivered through its own method and arguments.
 */
package ixrarex.payment;

/**
 * Events of a running card transaction, from the data request to its completion.
 */
public interface TransactionEvents {

    void onTransactionDataRequested();

    void onUserInformationRequested(boolean ignored);

    void onError(CardData5 error, SessionError errorInfo);

    void onTransactionCompleted();

    void onTransactionDataReceived(TransactionData5 data);

    void onConfigurationCompleted();

    void onTransactionDataReceivedError(TransactionData5 data);

    void onTransactionExecutionStatusChanged(FlowState status);

    void onCompleted(TransactionResult2 result);

    void onNoop();

    void onAmountRequested();

    void onErrorEvent(CardData5 error);

    void onExecute();
}
