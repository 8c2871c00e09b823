package ixrarex.payment;

/**
 * The kernel step's error consumer: whatever failed, the session reports START_TRANSACTION_ERROR
 * to the listener (as ErrorConsumer4 reports a failed TLV read).
 */
public final class KernelErrorHandler implements ThrowingConsumer<Throwable> {
    public final ValueHolder7 processor;
    public final KernelErrorListener listener;

    public KernelErrorHandler(ValueHolder7 processor, KernelErrorListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    @Override
    public void accept(Throwable error) {
        processor.reportError(ErrorCode2.START_TRANSACTION_ERROR, ErrorCode5.START_TRANSACTION_ERROR, listener);
    }
}
