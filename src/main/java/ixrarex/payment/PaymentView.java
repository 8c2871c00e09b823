package ixrarex.payment;

/**
 * showState receives the whole TransactionData5; showMessage pairs the text with its PayloadFormat.
 */
public interface PaymentView extends Location
{
    void showState(TransactionData5 state);

    /** The result is shown as the whole state (Location's showResult). */
    default void showResult(TransactionData5 state) {
        showState(state);
    }

    void showMessage(String message, PayloadFormat context);
    /** Redraws the view from the state it was last shown. */
    void refresh();

    /** The view completes once the result is shown, as CardPaymentView's onStart (ReaderCompletionAction). */
    default void complete() {
        onStart();
    }
}
