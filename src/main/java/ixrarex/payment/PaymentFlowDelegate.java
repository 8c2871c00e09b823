package ixrarex.payment;

/**
 * Receives the reader and session callbacks that ChannelPresenter forwards.
 */
public interface PaymentFlowDelegate {

    void onConnected(CardData5 reason, ErrorInfo data);

    void onDisconnected();

    void onDataReceived(Session data);

    void onComplete();

    void onError(CardData5 error);

    void onUpdate(Session data);

    void onEvent(FlowState event);
}
