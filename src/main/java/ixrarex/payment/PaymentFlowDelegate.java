/*
 * Declares the callbacks a payment flow receives: connection state, reset, connect and disconnect,
 * data, completion, errors, updates and flow-state events.
 */
package ixrarex.payment;

/**
 * Receives the reader and session callbacks that ChannelPresenter forwards.
 */
public interface PaymentFlowDelegate {

    void onStateChanged(boolean connected, TransactionData5 data);

    void onReset();

    void onConnected(CardData5 reason, ErrorInfo data);

    void onDisconnected();

    void onDataReceived(TransactionData5 data);

    void onComplete();

    void onError(CardData5 error);

    void onUpdate(TransactionData5 data);

    void onEvent(FlowState event);
}
