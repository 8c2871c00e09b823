/*
 * Sends a Result3 to one of two handlers built on the host: a non-null value goes to the
 * PinRequestHandler, and otherwise the error goes to the EventForwarder2.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ResultConsumer4 implements ThrowingConsumer {

    public final ValueHolder7 router;
    public final ExtendedHandler host;

    @Override
    public final void accept(Object item){
        ValueHolder7 router = this.router;
        ExtendedHandler host = this.host;
        Result3 result = (Result3)item;

        Objects.requireNonNull(router);

        PinRequestHandler pinHandler = new PinRequestHandler(host);
        EventForwarder2 forwarder = new EventForwarder2(host);

        Object value = result.value;
        // Any result with a null value sends its error on, even when that error is also null.
        if (value != null) {
            pinHandler.accept(value);
        } else{
            forwarder.accept(result.error);
        }
    }

    public ResultConsumer4(ValueHolder7 router, ExtendedHandler host) {
        this.router = router;
        this.host = host;
    }
}
