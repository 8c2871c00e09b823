package ixrarex.payment;

/**
 * The run of an operation paid through a dynamic QR code. It is the QR workflows' PaymentView
 * (CardlessRegistration's register, TerminalKeysHandler, shows the transaction it holds to it;
 * PaymentResultListener gives it a register answer's slip content): the slip content is the code
 * the screen's listener shows, and the transaction the workflow holds goes to the listener as its
 * update. TerminalKeysHandler's register tells it the answer (onCardData) and then completes
 * (PaymentResultConsumer): the answer's QR payload is the code shown.
 */
public class DynamicQrFlow extends TransactionFlow implements PaymentView {

    public final ExternalPaymentCallback listener;
    /** The register's answer, as the register step tells it; its code is shown once the step completes. */
    public volatile Object answer;

    public DynamicQrFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
        this.listener = callback;
    }

    /** The code to show, as the register's answer gives it. */
    @Override
    public void showMessage(String message, PayloadFormat format) {
        post(() -> listener.onCardReaderChanged(message, format));
    }

    @Override
    public void showState(TransactionData5 state) {
        post(() -> listener.onTransactionUpdate(state));
    }

    @Override
    public void onCardData(BaseRequest<?> request) {
        answer = request.data;
    }

    /** The register step is done: its answer's code is shown (the QR as Base64 text). */
    @Override
    public void complete() {
        if (answer instanceof PrintResult && ((PrintResult) answer).getQrPayloadBase64() != null) {
            showMessage(((PrintResult) answer).getQrPayloadBase64(), PayloadFormat.BASE64_TEXT);
        }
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
