/*
 * Splits a Result3 into success or failure: a non-null value goes to a BooleanResultConsumer,
 * otherwise the error goes to an ErrorResultConsumer, and both wrap the same callback.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ResultDispatcher implements ThrowingConsumer {

    public final ValueHolder7 handler;
    public final EmptyCallback3 callback;

    public ResultDispatcher(ValueHolder7 handler, EmptyCallback3 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        ValueHolder7 handler = this.handler;
        EmptyCallback3 callback = this.callback;
        Result3 result3 = (Result3) result;
        Objects.requireNonNull(handler);
        BooleanResultConsumer success = new BooleanResultConsumer(callback);
        ErrorResultConsumer failure = new ErrorResultConsumer(callback);
        Object value = result3.value;
        // A null value counts as failure even when error is also null, in which case the failure
        // consumer receives null.
        if (value != null) {
            success.accept(value);
        } else {
            failure.accept(result3.error);
        }
    }
}
