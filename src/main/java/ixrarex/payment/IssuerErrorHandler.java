package ixrarex.payment;

/**
 * The issuer data step's error consumer: whatever failed, the session reports
 * COMPLETE_TRANSACTION_ERROR to the listener (as ErrorConsumer4 reports a failed TLV read).
 */
public final class IssuerErrorHandler implements ThrowingConsumer<Throwable> {
    public final ValueHolder7 processor;
    public final CompletionErrorListener listener;

    public IssuerErrorHandler(ValueHolder7 processor, CompletionErrorListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    @Override
    public void accept(Throwable error) {
        processor.reportError(ErrorCode2.COMPLETE_TRANSACTION_ERROR, ErrorCode5.COMPLETE_TRANSACTION_ERROR, listener);
    }
}
