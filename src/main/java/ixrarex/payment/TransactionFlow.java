package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's side of one transaction run (AppContext.runTransaction): the workflow reports each step
 * to it as to its view, and it passes the outcome on to the app's callback on the callback
 * executor's thread. A run gives one final outcome; later ones are dropped.
 */
public abstract class TransactionFlow implements CardPaymentView {

    public final PrinterContract callback;
    public final DelayedCallback callbackExecutor;
    public final ModuleRegistry modules;
    public final TransactionResponse2 response;
    public final AtomicBoolean finished = new AtomicBoolean();
    /** The screen's listener of the card actions the reader asks for. */
    public CardEventListener3 readerListener;

    public TransactionFlow(PrinterContract callback, DelayedCallback callbackExecutor,
                           ModuleRegistry modules, TransactionResponse2 response) {
        this.callback = callback;
        this.callbackExecutor = callbackExecutor;
        this.modules = modules;
        this.response = response;
    }

    /**
     * Runs before the session opens: a new run starts unfinished and with no workflow state left
     * from the previous one.
     */
    public void prepare() {
        finished.set(false);
        SessionHolder2 holder = modules.sessionHolder;
        synchronized (holder) {
            holder.session = null;
        }
    }

    public final void post(Runnable action) {
        callbackExecutor.executor.execute(action);
    }

    /**
     * Reports the outcome once: the result event first, then success or failure.
     */
    @SuppressWarnings("unchecked")
    public void finish(boolean success, TransactionData5 data) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        String message = success || data == null ? null : data.hostResultDescription;
        String code = success || data == null ? null : data.hostResultCode;
        Notification2 result = new Notification2(success ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR,
                message, code);
        post(() -> {
            callback.onCompleted(result);
            if (success) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    @Override
    public void onStep(int step) {
        post(() -> callback.onResult(step));
    }

    /**
     * The transaction at a successful answer (ResponseHandler4's register answer, TransactionCallbackHandler2's
     * result): a success. The flag is not the outcome: every caller passes false, and the first commit's views
     * name it visible/showProgress and pass false on (StateForwarder, OnlineFlowAdapter).
     */
    @Override
    public void showTransaction(boolean result, TransactionData5 transactionData) {
        finish(true, transactionData);
    }

    public void showResult(TransactionData5 transactionData) {
        finish(true, transactionData);
    }

    @Override
    public void showError(TransactionData5 transactionData) {
        finish(false, transactionData);
    }

    /**
     * A server exchange ended (a register's answer; an operation complete). The callback is not told:
     * its onComplete is the print context's Z report request, and the first commit's card views
     * (StateForwarder, TransactionCallbacks3) tell their presenters nothing here either.
     */
    @Override
    public void hideProgress() {
        Log2.verbose("%s: hideProgress", getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // A run the user leaves ends as cancelled, and no other outcome follows it.
        if (finished.compareAndSet(false, true)) {
            post(callback::onCancelled);
        }
    }

    @Override
    public void onStart() {
        Log2.verbose("%s: onStart", getClass().getSimpleName());
    }

    @Override
    public void onRegistering() {
        Log2.verbose("%s: onRegistering", getClass().getSimpleName());
    }

    @Override
    public void onStarted() {
        Log2.verbose("%s: onStarted", getClass().getSimpleName());
    }

    @Override
    public void showCardPrompt() {
        Log2.verbose("%s: showCardPrompt", getClass().getSimpleName());
    }

    @Override
    public void onCardData(BaseRequest<?> request) {
        Log2.verbose("%s: onCardData", getClass().getSimpleName());
    }

    @Override
    public void onPinData(TypedHolder pinData) {
        Log2.verbose("%s: onPinData", getClass().getSimpleName());
    }

    @Override
    public void onRequestSent(CardData5 cardData) {
        Log2.verbose("%s: onRequestSent", getClass().getSimpleName());
    }

    @Override
    public void onHostRequest(HostRequestData hostRequest) {
        Log2.verbose("%s: onHostRequest", getClass().getSimpleName());
    }

    @Override
    public void onGoOnline() {
        Log2.verbose("%s: onGoOnline", getClass().getSimpleName());
    }

    @Override
    public void confirm() {
        Log2.verbose("%s: confirm", getClass().getSimpleName());
    }

    @Override
    public void onCompleteRequest(CardData5 cardData, SessionError errorInfo) {
        Log2.verbose("%s: onCompleteRequest", getClass().getSimpleName());
    }
}
