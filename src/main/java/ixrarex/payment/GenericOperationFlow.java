package ixrarex.payment;

/**
 * The run of an operation on an earlier one (cancel, reversal of the last), whatever it was paid with.
 * It is the view of the cancel's workflow (a card one, CardReaderStrategyFactory2's, is a
 * TransactionPresenter2) and of the reversal register's answer (TransactionCallbackHandler2): the
 * answer's transaction data goes to the app's callback as the data received, and the cancel's
 * completion asks it for what follows (its user information request: the cancel presenters act on
 * it, ProcessCallback2 printing the cancel's receipts), then the run ends well. A refused register
 * is the callback's error.
 */
public class GenericOperationFlow extends TransactionFlow implements TransactionView {

    public GenericOperationFlow(PrinterContract callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }

    /** The reversal register's answer: the cancelled operation's data (TransactionCallbackHandler2). */
    @Override
    public void showError(TransactionData5 transactionData) {
        if (callback instanceof LifecycleMarker) {
            post(() -> ((LifecycleMarker) callback).onTransactionDataReceived(transactionData));
        }
    }

    /** The cancel is complete (TransactionCallbackHandler2, after its data). */
    @Override
    public void onStart() {
        if (callback instanceof LifecycleMarker) {
            // No card, so no signature is asked for.
            post(() -> ((LifecycleMarker) callback).onUserInformationRequested(false));
        }
        finish(true, null);
    }

    /** A refused register or a failed step, with the session it failed in. */
    @Override
    public void onCompleteRequest(CardData5 cardData, SessionError errorInfo) {
        if (callback instanceof LifecycleMarker) {
            post(() -> ((LifecycleMarker) callback).onError(cardData, errorInfo));
        }
        finish(false, null);
    }

    @Override
    public void declineWith(PaymentError error, SessionError session) {
        onCompleteRequest(error, session);
    }

    /** An error with no transaction data ends the run as failed. */
    @Override
    public void showError() {
        finish(false, null);
    }

    @Override
    public void complete() {
        onStart();
    }

    @Override
    public void close() {
        Log2.verbose("%s: close", getClass().getSimpleName());
    }

    @Override
    public void hideProgress2() {
        Log2.verbose("%s: hideProgress2", getClass().getSimpleName());
    }

    @Override
    public void showProgress() {
        Log2.verbose("%s: showProgress", getClass().getSimpleName());
    }

    @Override
    public void showResult(CardReadResult result, boolean success) {
        Log2.verbose("%s: showResult", getClass().getSimpleName());
    }

    @Override
    public void release() {
        Log2.verbose("%s: release", getClass().getSimpleName());
    }

    @Override
    public void startCardReading(boolean withCardholder, TransactionData5 transaction) {
        Log2.verbose("%s: startCardReading", getClass().getSimpleName());
    }

    @Override
    public void prepare(TransactionData5 transaction) {
        Log2.verbose("%s: prepare", getClass().getSimpleName());
    }
}
