package ixrarex.payment;

/**
 * The run of an mVisa operation. It is the mVisa workflows' PaymentView (LocationSubscriber, the
 * refund's run, casts its view to one): a code to show goes to the screen's listener, and the
 * transaction the workflow holds goes to it as its update.
 */
public class MVisaFlow extends TransactionFlow implements PaymentView {

    public final ExternalPaymentCallback listener;

    public MVisaFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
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

    /** A request that got no answer (the register's exception): the listener shows the error, as the dynamic QR run's does. */
    @Override
    public void onRequestSent(CardData5 cardData) {
        post(() -> listener.onPaymentResult(cardData));
    }

    /** A refused request: the listener shows the error, as the dynamic QR run's does. */
    @Override
    public void onCompleteRequest(CardData5 cardData, SessionError errorInfo) {
        post(() -> listener.onPaymentRequest(cardData, null));
    }
}
