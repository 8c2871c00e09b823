package ixrarex.payment;

/**
 * The card operation flow as its callbacks drive it: state changes, card and host requests, and
 * the operation's outcome.
 */
public interface FlowController {

    void setState(FlowState state);

    void onStart();

    void onStep(int step);

    void showCardPrompt();

    void onRequestStarted(PaymentRequest request);

    void onRequestSent(CardData5 cardData);

    void onRequestError(PaymentRequest request, ErrorInfo errorInfo);

    void onCompleteRequest(CardData5 cardData, SessionError errorInfo);

    void onSessionChanged(boolean completed, TransactionData5 transactionData);

    void showTransaction(boolean result, TransactionData5 transactionData);

    void showResult(TransactionData5 transactionData);

    void showError(TransactionData5 transactionData);

    void onResultCode(int resultCode);

    void onCancelled();

    void onFinished();
}
