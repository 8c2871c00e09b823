package ixrarex.payment;

/**
 * The result half of the issuer data step's subscription (PaymentTransactionController
 * .onAuthResponse): a result (Result3) that carries an error goes to the listener; a result with a
 * value lets the card session go on, with nothing more to report.
 */
public final class IssuerSuccessHandler implements ThrowingConsumer<Result3> {
    public final ValueHolder7 processor;
    public final CompletionErrorListener listener;

    public IssuerSuccessHandler(ValueHolder7 processor, CompletionErrorListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    @Override
    public void accept(Result3 result) {
        if (result.error != null) {
            listener.onError(result.error);
        }
    }
}
