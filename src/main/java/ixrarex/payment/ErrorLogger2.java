package ixrarex.payment;

public final class ErrorLogger2 implements ThrowingConsumer {
    public final LoadCallback callback;

    /**
     * Every throwable is reported as AIDS_LOADING and otherwise dropped; the callback must be a
     * AidLoadingCallback.
     */
    @Override
    public final void accept(Object o) {
        LoadCallback callback = this.callback;
        Throwable it = (Throwable) o;
        ((AidLoadingCallback) callback).onError(TerminalError.AIDS_LOADING);
    }

    public ErrorLogger2(LoadCallback callback) {
        super();
        this.callback = callback;
    }
}
