package ixrarex.payment;

/**
 * showState receives the whole Session; showMessage pairs the text with its RawMessage.
 */
public interface PaymentView extends CardPaymentView
{
    void showState(Session state);
    void showMessage(String message, RawMessage context);
}
