package ixrarex.payment;

/**
 * The run of a cash operation. It is the cash workflow's PaymentView (AbstractLocationTask and the
 * register answers' consumers call it): the transaction data the workflow shows goes to the
 * screen's listener as the data received, and a shown result is that data followed by the run's
 * outcome.
 */
public class CashFlow extends TransactionFlow implements PaymentView {

    /** The cash workflow this run is the view of (it hands itself over when it starts). */
    public BaseStateHandler<?> workflow;

    public CashFlow(PrinterContract callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }

    /** The transaction as the workflow holds it now (a server answer filled in). */
    @Override
    public void showState(TransactionData5 state) {
        if (callback instanceof LifecycleMarker) {
            post(() -> ((LifecycleMarker) callback).onTransactionDataReceived(state));
        }
    }

    /**
     * The register's answer (ResponseHandler4): the registered cash payment waits for the
     * customer's confirmation, which the app asks for (the listener's user information request:
     * its confirm screen, then setUserContacts and the signature step, which confirms it: the
     * workflow's showOptions, PaymentConfirm; its answer shows the result). Shown in another state (a
     * reversal's answer, TransactionCallbackHandler2), it ends the run.
     */
    @Override
    public void showTransaction(boolean visible, TransactionData5 transactionData) {
        if (workflow != null && workflow.state == OperationType.REGISTER && callback instanceof LifecycleMarker) {
            // No card, so no signature is asked for.
            post(() -> ((LifecycleMarker) callback).onUserInformationRequested(false));
        } else {
            super.showTransaction(visible, transactionData);
        }
    }

    /** The result is the whole state (PaymentView's showResult), then the run ends well. */
    @Override
    public void showResult(TransactionData5 transactionData) {
        showState(transactionData);
        super.showResult(transactionData);
    }

    /** A request that got no answer (the register's exception): the screen hears an error it may retry, as a card run's does. */
    @Override
    public void onRequestSent(CardData5 cardData) {
        if (callback instanceof LifecycleMarker) {
            post(() -> ((LifecycleMarker) callback).onErrorWithPossibilityToRetry(cardData));
        }
    }

    /** A refused request with the session it failed in: the screen hears the error. */
    @Override
    public void onCompleteRequest(CardData5 cardData, SessionError errorInfo) {
        if (callback instanceof LifecycleMarker) {
            post(() -> ((LifecycleMarker) callback).onError(cardData, errorInfo));
        }
    }

    @Override
    public void showMessage(String message, PayloadFormat format) {
        Log2.verbose("%s: showMessage %s", getClass().getSimpleName(), format);
    }

    /** The operation is complete (a refund's confirm answered): the listener hears the transaction completed. */
    @Override
    public void onCompleted() {
        if (callback instanceof LifecycleMarker) {
            post(((LifecycleMarker) callback)::onSessionClosed);
        }
    }

    @Override
    public void refresh() {
        Log2.verbose("%s: refresh", getClass().getSimpleName());
    }
}
