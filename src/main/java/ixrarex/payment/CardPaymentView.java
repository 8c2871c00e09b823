package ixrarex.payment;

/**
 * The screen side of a card payment: each step of the card session and of the host exchange is
 * reported to it, and it shows progress, the transaction and its result.
 */
public interface CardPaymentView extends Event {

    void onStart();

    void onRegistering();

    /** The registration tasks' name for onRegistering (RegisterTask, ReversalRegisterTask). */
    default void stop() {
        onRegistering();
    }

    /** The location steps' names for onRegistering (LocationSubscriber, LocationRequestHandler2). */
    default void onRegistered() {
        onRegistering();
    }

    default void update() {
        onRegistering();
    }

    void onStarted();

    void showCardPrompt();

    void onStep(int step);

    void onCardData(BaseRequest<?> request);

    void onPinData(TypedHolder pinData);

    void onRequestSent(CardData5 cardData);

    void onHostRequest(HostRequestData hostRequest);

    void onGoOnline();

    void confirm();

    void onCompleteRequest(CardData5 cardData, SessionError errorInfo);

    /** The card data status handler's name for onCompleteRequest (CardDataStatusHandler). */
    default void post(CardData5 cardData, SessionError errorInfo) {
        onCompleteRequest(cardData, errorInfo);
    }

    void showTransaction(boolean result, TransactionData5 transactionData);

    void showError(TransactionData5 transactionData);

    void hideProgress();

    /**
     * The operation is complete (ResultHandler: at its confirm's answer, except for a payment or an
     * expense); a view with nothing more to do there hides its progress.
     */
    default void onCompleted() {
        hideProgress();
    }

    void onBackPressed();
}
