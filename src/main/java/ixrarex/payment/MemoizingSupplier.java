/*
 * Wraps a provider so that the first get computes the value and every later get returns the cached
 * field. Double-checked locking guards that first call: the volatile initialized flag is written
 * after value, so a thread that sees true also sees the value. Both fields are transient, so a
 * deserialized copy calls the delegate again.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizingSupplier<T> implements Provider3<T>, Serializable {
    public final Provider3<T> delegate;
    public transient volatile boolean initialized;
    @NullableDecl
    public transient T value;

    public MemoizingSupplier(Provider3<T> delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and the next get tries
                    // again.
                    T t = this.delegate.get();
                    this.value = t;
                    this.initialized = true;
                    return t;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object object;
        if (this.initialized) {
            String string = String.valueOf(this.value);
            // Capacity 25 is the 24-character prefix plus '>'. For example, a value of 42 prints
            // as Suppliers.memoize(<supplier that returned 42>).
            object = new StringBuilder(25 + string.length()).append("<supplier that returned ").append(string).append(">").toString();
        } else {
            object = this.delegate;
        }
        String string = String.valueOf(object);
        return new StringBuilder(19 + string.length()).append("Suppliers.memoize(").append(string).append(")").toString();
    }
}
