/*
 * Consumer that splits a Result3 into its value or its error and hands each to a callback built on
 * the same callbackHolder.
 */
package ixrarex.payment;

public final class ResponseConsumer2 implements ThrowingConsumer {
    public final ValueHolder7 requestHolder;
    public final ResultSource3 callbackHolder;

    public ResponseConsumer2(ValueHolder7 requestHolder, ResultSource3 callbackHolder) {
        this.requestHolder = requestHolder;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void accept(Object result) {
        ResultSource3 callbackHolder = this.callbackHolder;
        // A non-null value wins even if an error is also set. A null value sends the error onward,
        // and that error may itself be null.
        Result3 either = (Result3) result;
        AidLoadCallback onValue = new AidLoadCallback(callbackHolder);
        ResultConsumerAdapter onError = new ResultConsumerAdapter(callbackHolder);
        Object value = either.value;
        // A present value goes to the value consumer, otherwise the error is forwarded
        if (value != null) {
            onValue.accept(value);
        } else {
            onError.accept(either.error);
        }
    }
}
