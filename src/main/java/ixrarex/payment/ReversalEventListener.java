package ixrarex.payment;

/**
 * Told how the reversal of a card operation goes: the session as it is received (or as it stood
 * when receiving failed), a failed transaction that may be retried, the completed request, and a
 * wrong API call. The names are those TransactionCallback gives the same events.
 */
public interface ReversalEventListener {
    void onTransactionDataReceived(TransactionData5 session);

    void onTransactionDataReceivedError(TransactionData5 session);

    void onErrorWithPossibilityToRetry(CardData5 cardData);

    void onComplete();

    void onWrongApiCalled();
}
