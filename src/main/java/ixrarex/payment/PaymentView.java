package ixrarex.payment;

/**
 * showState receives the whole TransactionData5; showMessage pairs the text with its PayloadFormat.
 */
public interface PaymentView extends CardPaymentView
{
    void showState(TransactionData5 state);
    void showMessage(String message, PayloadFormat context);
    /** Redraws the view from the state it was last shown. */
    void refresh();
}
