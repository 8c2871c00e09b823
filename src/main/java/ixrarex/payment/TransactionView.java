package ixrarex.payment;

/**
 * View contract for a transaction screen: progress, error, result and closing.
 */
public interface TransactionView extends Location, BaseView {
    void close();

    void hideProgress2();

    void showError();

    void showProgress();

    void showResult(CardReadResult result, boolean success);

    /** Completes the transaction on the screen once the card is done. */
    void complete();

    /** Lets go of the screen before the next handler is made. */
    void release();

    /** The card is being read; withCardholder when the cardholder is verified. */
    void startCardReading(boolean withCardholder, TransactionData5 transaction);

    /** Readies the screen for the signature step of the transaction. */
    void prepare(TransactionData5 transaction);

    /** The card declined: shows the decline error. */
    void declineWith(PaymentError error, SessionError session);
}
