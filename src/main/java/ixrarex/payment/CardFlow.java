package ixrarex.payment;

/**
 * The run of a card operation read by the card reader; its callback also takes the reader's card events.
 * It is the card workflow's view (TransactionPresenter2 and its handlers), and tells the screen's
 * card-reading listener what the run reports, on the callback executor's thread.
 */
public class CardFlow extends TransactionFlow implements TransactionView, PaymentRegisterView {

    public final CardReadingListener listener;

    public CardFlow(CardTransactionCallback callback, ModuleRegistry modules, DelayedCallback callbackExecutor, TransactionResponse2 response) {
        super((PrinterContract) callback, callbackExecutor, modules, response);
        this.listener = (CardReadingListener) callback;
    }

    /** The card is taken: its data goes to processing (DelegatingCallbacks.close). */
    @Override
    public void close() {
        post(() -> listener.onPriceChanged(FlowState.CARD_DATA_PROCESSING));
    }

    /** Nothing to hide (DelegatingCallbacks.hideProgress2). */
    @Override
    public void hideProgress2() {
    }

    /** An error with no transaction data ends the run as failed. */
    @Override
    public void showError() {
        showError((TransactionData5) null);
    }

    /** The reader finished reading the card (ForwardingListener2). */
    @Override
    public void showProgress() {
        post(listener::onCompletedReadCard);
    }

    @Override
    public void showResult(CardReadResult result, boolean success) {
        post(() -> listener.onSelected(result, success));
    }

    /** The operation ended on the screen. */
    @Override
    public void complete() {
        post(listener::onWrongLine);
    }

    @Override
    public void release() {
        Log2.verbose("%s: release", getClass().getSimpleName());
    }

    /**
     * The approved transaction's data goes to the screen. A card operation approved at its
     * register (the workflow, as its session holder mirrors it, is still in REGISTER) is kept as the
     * screen's transaction (saveTransaction, as the register's other answers keep it) and first waits
     * for the customer's confirmation, which the app asks for as for a cash payment: the listener's
     * user information request (its online-confirmed screen, then setUserContacts and the signature
     * step, which confirms it); a signature is asked for when the card's verification includes one.
     */
    @Override
    public void startCardReading(boolean withCardholder, TransactionData5 transaction) {
        if (workflowState() == OperationType.REGISTER) {
            boolean signature = response.outcomeCvm != null && response.outcomeCvm.isSignatureBased();
            saveTransaction(transaction);
            post(() -> listener.onEnabled(signature));
        } else {
            post(() -> listener.onCheckRequested(transaction));
        }
    }

    /** The confirm's answer (ResultHandler): the confirmed transaction's data goes to the screen, then the run ends well. */
    @Override
    public void showResult(TransactionData5 transactionData) {
        post(() -> listener.onCheckRequested(transactionData));
        super.showResult(transactionData);
    }

    /** The running workflow's state (BaseStateHandler.setState mirrors it into the session holder). */
    public final OperationType workflowState() {
        SessionHolder2 holder = modules.sessionHolder;
        synchronized (holder) {
            return holder.session;
        }
    }

    @Override
    public void prepare(TransactionData5 transaction) {
        Log2.verbose("%s: prepare", getClass().getSimpleName());
    }

    @Override
    public void declineWith(PaymentError error, SessionError session) {
        post(() -> listener.onItemDrawerDataChange(error, session));
    }

    /**
     * A refused request or a failed card step with the session it failed in (the confirm's answer,
     * ResultHandler; the card read's fallback, CardFallbackCallbacks): the screen hears the error,
     * as for a decline.
     */
    @Override
    public void onCompleteRequest(CardData5 cardData, SessionError errorInfo) {
        post(() -> listener.onItemDrawerDataChange(cardData, errorInfo));
    }

    /** A request that got no answer (ResultHandler's exception): the screen hears an error it may retry. */
    @Override
    public void onRequestSent(CardData5 cardData) {
        post(() -> listener.onErrorStatusTransaction(cardData));
    }

    /*
     * The register's answer (PaymentRegisterHandler), as the screen hears it: the answer is the
     * run's server answer (onCardData), the card reading ends as when the reader finished it, a
     * completed operation's data goes to the screen as an approved one's, a transaction kept is
     * the screen's saved one (onCheckFailed) and the request's progress is a step of the run.
     */
    @Override
    public void storeResult(TypedRequest result) {
        onCardData(result);
    }

    @Override
    public void finishReading() {
        showProgress();
    }

    @Override
    public void completePayment(boolean pinRequired, TransactionData5 transaction) {
        startCardReading(pinRequired, transaction);
    }

    @Override
    public void saveTransaction(TransactionData5 transaction) {
        post(() -> listener.onCheckFailed(transaction));
    }

    @Override
    public void updateStatus(int status) {
        onStep(status);
    }
}
