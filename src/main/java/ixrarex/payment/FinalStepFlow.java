/*
 * Completion flow that rejects open and close events with IllegalStateException and, as soon as a
 * view is shown, starts a full cancel or reversal with no signature step and no detail check.
 */
package ixrarex.payment;

public class FinalStepFlow extends PaymentOperation {
    public FinalStepFlow(ModuleRegistry r, DisconnectHelper h, TransactionResponse2 config, TransactionData5 data, LocationHelper params) {
        super(r, h, config, data, params);
        // Runs after the base constructor, so the signature from the response replaces whatever
        // the base left in originalCardNumber.
        data.originalCardNumber = config.signature;
    }

    @Override
    public void onOpened(TransactionEvent pos) {
        throw new IllegalStateException("Incorrect completion flow");
    }

    @Override
    public void onClosed(TransactionEvent trx) {
        throw new IllegalStateException("Incorrect completion flow");
    }

    @Override
    public void showData(TransactionView request) {
        internalHandler = request;
        cancelOrReverse(false, RequestMode.FULL);
    }

    @Override
    public boolean requiresSignature() {
        return false;
    }

    @Override
    public boolean checkTransactionDetails() {
        return false;
    }
}
