package ixrarex.payment;

/**
 * The error callback of the card read's subscription (ChainedFunction2): a read that failed to
 * start with an exception has no reader code, so the listener hears a card read error.
 */
public final class SourceMapper implements ThrowingConsumer<Throwable> {

    public final ReadErrorListener listener;

    public SourceMapper(ReadErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable error) {
        listener.onError(new ErrorData(ErrorCode2.READ_CARD_ERROR, ErrorCode5.READ_CARD_ERROR));
    }
}
