/*
 * Contract for numbers comparable to their own type: scale, sign and zero checks, addition and
 * multiplication with a rounder, and field and mode accessors.
 */
package ixrarex.payment;

public interface Arithmetic<T extends Arithmetic<T>> extends Comparable<T> {

    int getScale();

    ExtendedCloneable add(ExtendedCloneable rightNumber, WritableMessage rounder);

    boolean isNegative();

    boolean isZero();

    CloneableMessage multiply(CloneableMessage multiplicand, CloneableMessage rounder);

    ProtoFieldType getField();

    ValueKind getMode();
}
