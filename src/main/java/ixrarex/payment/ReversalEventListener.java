package ixrarex.payment;

/**
 * Told how the reversal of a card operation goes: the session as it is received (or as it stood
 * when receiving failed), a failed transaction, the request being sent, and a wrong API call.
 */
public interface ReversalEventListener {
    void onDataReceived(TransactionData5 session);

    void onDataReceiveError(TransactionData5 session);

    void onTransactionFailed(CardData5 cardData);

    void onRequestSent();

    void showWrongApiError();
}
