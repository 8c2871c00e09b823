/*
 * Error consumer that ignores the value it receives. It always reports the same pair of TLV-read
 * error codes to the presenter, together with the listener captured at construction.
 */
package ixrarex.payment;

public final class ErrorConsumer4 implements ThrowingConsumer {
    public final ValueHolder7 presenter;
    public final TlvListener listener;

    public ErrorConsumer4(ValueHolder7 presenter, TlvListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        ValueHolder7 chosenPresenter = this.presenter;
        TlvListener chosenListener = this.listener;
        chosenPresenter.reportError(ErrorCode2.GET_TLV_ERROR, ErrorCode5.GET_TLV_ERROR, chosenListener);
    }
}
