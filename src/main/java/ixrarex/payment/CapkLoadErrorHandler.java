/*
 * Reports any failure passed to accept to the screen as CAPKS_SAVING_ERROR with LOAD_AID_ERROR and
 * the stored callback, ignoring the throwable itself.
 */
package ixrarex.payment;

public final class CapkLoadErrorHandler implements ThrowingConsumer {
    @Override
    public final void accept(Object throwable) {
        screen.reportError(ErrorCode2.CAPKS_SAVING_ERROR, ErrorCode5.LOAD_AID_ERROR, callback);
    }

    public final ValueHolder7 screen;
    public final EmptyCallback3 callback;

    public CapkLoadErrorHandler(ValueHolder7 screen, EmptyCallback3 callback) {
        this.screen = screen;
        this.callback = callback;
    }
}
