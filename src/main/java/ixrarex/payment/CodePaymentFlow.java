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
