package ixrarex.payment;

/**
 * Shows a payment register's answer on the payment view: the slip's content as Base64 text, then
 * the session the handler filled from the answer (as Base64Writer does for the register steps).
 */
public class PaymentResultListener implements Consumer2<PrintResult> {
    public final PaymentHandler handler;
    public final PaymentView view;

    public PaymentResultListener(PaymentHandler handler, PaymentView view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void accept(PrintResult result) {
        view.showMessage(result.getSlip().getContent(), PayloadFormat.BASE64_TEXT);
        view.showState(handler.repository);
    }
}
