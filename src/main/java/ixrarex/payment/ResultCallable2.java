package ixrarex.payment;

import java.util.concurrent.Callable;

/**
 * The provider must be a TaskResultHolder, or call() throws ClassCastException.
 */
public final class ResultCallable2 implements Callable {
    public final ValueHolder7 holder;

    public ResultCallable2(ValueHolder7 valueHolder7) {
        this.holder = valueHolder7;
    }

    @Override
    public final Object call() {
        // The value is read each time call() runs.
        return ((TaskResultHolder) this.holder.provider).getResult().getValue();
    }
}
