/*
 * Passes a print result to a payment view: the slip content is shown as BASE64_TEXT, and then the
 * view is given the session held by the configured handler.
 */
package ixrarex.payment;

import java.util.Objects;

public final class Base64Writer implements OperationFactory {
    public final TransactionRequestTask config;

    public Base64Writer(TransactionRequestTask transactionRequestTask) {
        this.config = transactionRequestTask;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        RegisterHandler registerHandler = this.config;
        PaymentView paymentView = (PaymentView) obj;
        PrintResult printResult = (PrintResult) obj2;
        // Throws NullPointerException before the view is touched when no handler was supplied.
        Objects.requireNonNull(registerHandler);
        paymentView.showMessage(printResult.getSlip().getContent(), PayloadFormat.BASE64_TEXT);
        paymentView.showState(registerHandler.session);
    }
}
