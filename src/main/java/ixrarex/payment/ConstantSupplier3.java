/*
 * Provider3 that returns the value given at construction on every call, and that value may be
 * null. Two instances are equal when their values are the same reference or are equal by equals.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ConstantSupplier3<T> implements Provider3<T>, Serializable {
    
    @NullableDecl public final T value;

    public ConstantSupplier3(@NullableDecl T value) {
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj instanceof ConstantSupplier3) {
            ConstantSupplier3<?> that = (ConstantSupplier3<?>) obj;
            // Two nulls match through the reference check, and a null value never matches a
            // non-null one.
            return this.value == that.value || this.value != null && this.value.equals(that.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 + value.hashCode(), or 31 for null, so
        // a null value needs no special case.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + value + ")";
    }
}
