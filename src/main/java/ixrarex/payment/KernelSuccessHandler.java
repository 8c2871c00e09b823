package ixrarex.payment;

/**
 * The result half of the kernel step's subscription (PaymentTransactionController.startKernel): a
 * result (Result3) that carries an error goes to the listener; a result with a value lets the card
 * session go on, with nothing more to report.
 */
public final class KernelSuccessHandler implements ThrowingConsumer<Result3> {
    public final ValueHolder7 processor;
    public final KernelErrorListener listener;

    public KernelSuccessHandler(ValueHolder7 processor, KernelErrorListener listener) {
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
