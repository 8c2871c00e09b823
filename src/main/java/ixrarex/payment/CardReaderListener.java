package ixrarex.payment;

/**
 * Hears the card reader's read: the card data it read (with whether the read is for a refund),
 * the reader stopping, and the read being cancelled.
 */
public interface CardReaderListener {

    void onCardRead(CardReadResult result, boolean refund);

    void onStop();

    void onCancel();
}
