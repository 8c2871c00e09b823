package ixrarex.payment;

/**
 * Steps of reading a card and checking the transaction it starts. The card transaction run
 * (AppContext.runTransaction) takes it as its CardTransactionCallback; the reader's own card
 * events reach the listener the reader was started with, so here they are only logged, as
 * CardTransactionListener logs them.
 */
public interface CardReadingListener extends CardTransactionCallback {

    @Override
    default void onCompleteTransaction(CompletionStatus completionStatus, TransactionEvent transactionEvent) {
        Log2.verbose("onCompleteTransaction");
    }

    @Override
    default void onReceiveCardData(CardData cardData) {
        Log2.verbose("onReceiveCardData");
    }

    @Override
    default void onRequiredOnlineVerification(CardData cardData, boolean online) {
        Log2.verbose("onRequiredOnlineVerification");
    }

    void onCompletedPrinting(TaskResult<PaymentRequest, ResultPayload> data);

    void onErrorStatusTransaction(CardData5 data);

    void onCompletedReadCard();

    void onSelected(CardReadResult result, boolean verified);

    void onWasOnline();

    void onAccepted();

    void onEnabled(boolean enabled);

    void onWasOffline();

    void onNoResult();

    void onErrorReact(String message);

    void onItemDrawerDataChange(CardData5 model, SessionError error);

    void onWrongLine();

    void onCheckRequested(TransactionData5 data);

    void onPrintRequested();

    void onCheckFailed(TransactionData5 data);

    void onPriceChanged(FlowState state);

    void noData();
}
