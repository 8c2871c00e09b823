package ixrarex.payment;

/**
 * The online card flow as the payment screen drives it: the flow states it passes through, the
 * card and host events of the session, and the transaction data it fills in.
 */
public interface OnlineStateMachine {

    void setFlowState(FlowState state);

    void fillTransactionData(TransactionData5 data);

    void onStatusCode(int code);

    void onCardReadStarted();

    void onCardRead(CardData5 data);

    void onCardError(CardData5 data, SessionError info);

    void onResponse(String module, ParsedResponse response);

    void onResult(boolean quick, TransactionData5 data);

    void onTransactionCompleted(TransactionData5 data);

    void onProcessingFinished();
}
