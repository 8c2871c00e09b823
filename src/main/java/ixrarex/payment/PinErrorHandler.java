/*
 * Reports a PIN error to the holder's onError with PIN_FORM_DISPLAY_ERROR and PIN_ENTER_ERROR,
 * passing along the stored handler.
 */
package ixrarex.payment;

public final class PinErrorHandler implements ThrowingConsumer {
    public final ValueHolder7 holder;
    public final ExtendedHandler handler;

    public PinErrorHandler(ValueHolder7 holder7, ExtendedHandler extendedHandler) {
        this.holder = holder7;
        this.handler = extendedHandler;
    }

    @Override
    public final void accept(Object obj) {
        ValueHolder7 valueHolder7 = this.holder;
        ExtendedHandler extendedHandler = this.handler;
        // The argument must be a Throwable or a ClassCastException is thrown; the same codes are
        // reported whatever the throwable is.
        Throwable error = (Throwable) obj;
        valueHolder7.onError(ErrorCode2.PIN_FORM_DISPLAY_ERROR, ErrorCode5.PIN_ENTER_ERROR, extendedHandler);
    }
}
