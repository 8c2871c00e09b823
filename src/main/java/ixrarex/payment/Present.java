/*
 * The present case of BaseOptional. It wraps one value, always reports present, and compares,
 * hashes and prints by that value.
 */
package ixrarex.payment;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Present<T> extends BaseOptional<T> {
    public final T value;

    public Present(T value) {
        this.value = value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final boolean equals(@NullableDecl Object object) {
        if (object instanceof Present) {
            Present<?> other = (Present<?>) object;
            // Equality and hashCode call methods on value, so value must be non-null. Two Present
            // instances holding equal values are equal whatever their type parameter.
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0x598df91c + value.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + value + ")";
    }
}
