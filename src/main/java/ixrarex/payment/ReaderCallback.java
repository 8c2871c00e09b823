package ixrarex.payment;

/**
 * The screen side of a card reader operation as the reader's handlers report to it: a failed
 * read shows its error, with the session it ended when there is one (CardDataStatusHandler2).
 */
public interface ReaderCallback {

    void showError(PaymentError error, SessionError session);

    /** The error as PaymentError.fromResult types it; every error it gives is a PaymentError. */
    default void showError(CardData5 error, SessionError session) {
        showError((PaymentError) error, session);
    }
}
