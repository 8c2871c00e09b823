package ixrarex.payment;

import java.util.concurrent.Callable;

/**
 * Small function objects the streams take.
 */
public final class FunctionHelpers {

    private FunctionHelpers() {
    }

    /**
     * A Callable that gives back the value it was built with on every call.
     */
    public static final class ConstantSupplier<T> implements Callable<T> {
        public final T value;

        public ConstantSupplier(T value) {
            this.value = value;
        }

        @Override
        public T call() {
            return value;
        }
    }
}
