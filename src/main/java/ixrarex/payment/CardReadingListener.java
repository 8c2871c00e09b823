package ixrarex.payment;

/**
 * Steps of reading a card and checking the transaction it starts.
 */
public interface CardReadingListener {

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
