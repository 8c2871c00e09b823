package ixrarex.payment;

/**
 * The run of an operation paid by a code the screen shows (dynamic QR, mVisa): the workflows'
 * PaymentView. A code to show goes to the screen's listener, the transaction the workflow holds
 * goes to it as its update, and a register with no answer or refused is its error.
 */
public abstract class CodePaymentFlow extends TransactionFlow implements PaymentView {

    public final ExternalPaymentCallback listener;

    protected CodePaymentFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
        this.listener = callback;
    }

    @Override
    public void showMessage(String message, PayloadFormat format) {
        post(() -> listener.onCardReaderChanged(message, format));
    }

    @Override
    public void showState(TransactionData5 state) {
        post(() -> listener.onTransactionUpdate(state));
    }

    /**
     * The register's answer ends its progress (ResponseHandler4, on an approval and a refusal
     * alike); a code payment completes only once the server confirms it, so the listener's
     * onComplete (the print context's Z report prompt) is not told here.
     */
    @Override
    public void hideProgress() {
        Log2.verbose("%s: hideProgress", getClass().getSimpleName());
    }

    @Override
    public void refresh() {
        Log2.verbose("%s: refresh", getClass().getSimpleName());
    }

    /** A request that got no answer (the register's exception): the listener shows the error, as for a refused one. */
    @Override
    public void onRequestSent(CardData5 cardData) {
        post(() -> listener.onPaymentResult(cardData));
    }

    /** A refused request: the listener shows the error (no reader error code comes with it). */
    @Override
    public void onCompleteRequest(CardData5 cardData, SessionError errorInfo) {
        post(() -> listener.onPaymentRequest(cardData, null));
    }
}
