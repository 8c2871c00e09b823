package ixrarex.payment;

/**
 * Receives an operation's outcome; success and failure both arrive as CardData5.
 */
public interface OperationListener {
    void onResult(CardData5 event);

    void onError(CardData5 event);

    void cancel();
}
