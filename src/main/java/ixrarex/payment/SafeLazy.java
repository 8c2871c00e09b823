/*
 * Holds a value that getValue creates on first use by running the supplier at most once. A
 * volatile field is checked before and inside a synchronized block, and InstanceHolder.INSTANCE
 * marks the unset state.
 */
package ixrarex.payment;

import java.io.Serializable;

public final class SafeLazy<T> implements Lazy<T>, Serializable {

    public Supplier<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    /**
     * The lock and defaults arguments are ignored.
     */
    public SafeLazy(Supplier<? extends T> initializer, Object lock, int defaults) {
        ParamChecks.checkParamNotNull(initializer, "initializer");
        this.initializer = initializer;
        this.value = InstanceHolder.INSTANCE;
        // The instance itself is always used as the monitor
        this.lock = this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object current = value;
        if (current != InstanceHolder.INSTANCE) {
            return (T) current;
        }
        synchronized (lock) {
            Object result = value;
            if (result == InstanceHolder.INSTANCE) {
                Supplier<? extends T> initializer = this.initializer;
                ParamChecks.checkNotNull(initializer);
                // If the supplier throws, value keeps the marker and initializer stays set, so the
                // next call retries. After success the supplier reference is dropped.
                result = initializer.get();
                value = result;
                this.initializer = null;
            }
            return (T) result;
        }
    }

    @Override
    public String toString() {
        return (value != InstanceHolder.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
