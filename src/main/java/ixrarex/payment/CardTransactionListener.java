/*
 * Receives card transaction callbacks for a reader operation and only writes a verbose log entry
 * for each of its three events; the session passed in is kept in a field.
 */
package ixrarex.payment;

public class CardTransactionListener implements CardTransactionCallback {
    public final ReaderOperation session;

    public CardTransactionListener(DisconnectHelper disconnectHelper, ReaderOperation session) {
        this.session = session;
    }

    @Override
    public void onCompleteTransaction(CompletionStatus completionStatus, TransactionEvent transactionEvent) {
        Log2.verbose("onCompleteTransaction");
    }

    @Override
    public void onReceiveCardData(CardData cardData) {
        Log2.verbose("onReceiveCardData");
    }

    @Override
    public void onRequiredOnlineVerification(CardData cardData, boolean b) {
        Log2.verbose("onRequiredOnlineVerification");
    }
}
