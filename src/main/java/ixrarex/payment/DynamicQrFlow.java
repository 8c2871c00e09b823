package ixrarex.payment;

/**
 * The run of an operation paid through a dynamic QR code. It is the QR workflows' PaymentView
 * (CardlessRegistration's register, TerminalKeysHandler, shows the transaction it holds to it;
 * PaymentResultListener gives it a register answer's slip content): the slip content is the code
 * the screen's listener shows, and the transaction the workflow holds goes to the listener as its
 * update. TerminalKeysHandler's register tells it the answer (onCardData) and then completes
 * (PaymentResultConsumer): the answer's QR payload is the code shown.
 */
public class DynamicQrFlow extends CodePaymentFlow {

    /** The register's answer, as the register step tells it; its code is shown once the step completes. */
    public volatile Object answer;

    public DynamicQrFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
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
}
