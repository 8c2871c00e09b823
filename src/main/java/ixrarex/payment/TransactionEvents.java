package ixrarex.payment;

import java.util.List;

/**
 * Events of a running card transaction, from the data request to its completion.
 */
public interface TransactionEvents {

    void onTransactionDataRequested();

    void onUserInformationRequested(boolean ignored);

    void onIdle();

    void onReady();

    void onReset();

    void onError(CardData5 error, ErrorInfo errorInfo);

    void onTransactionCompleted();

    void onTransactionDataReceived(TransactionData5 data);

    void onConfigurationCompleted();

    void onTransactionDataReceivedError(TransactionData5 data);

    void onClear();

    void onTransactionExecutionStatusChanged(FlowState status);

    void onCompleted(PaymentResult result);

    void onNoop();

    void onEmptyList(List<String> devices);

    void onAmountRequested();

    void onErrorEvent(CardData5 error);

    void onExecute();
}
