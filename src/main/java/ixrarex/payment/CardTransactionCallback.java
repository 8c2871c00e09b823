package ixrarex.payment;

/**
 * What the card reader reports during a card transaction: the card's data, a request for online
 * verification, and how the transaction completed.
 */
public interface CardTransactionCallback {

    void onCompleteTransaction(CompletionStatus completionStatus, TransactionEvent transactionEvent);

    void onReceiveCardData(CardData cardData);

    void onRequiredOnlineVerification(CardData cardData, boolean online);
}
