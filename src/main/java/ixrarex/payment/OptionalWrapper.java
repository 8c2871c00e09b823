/*
 * An immutable holder for a value that may be absent, with null meaning absent. Two wrappers are
 * equal exactly when their values are equal, and absent wrappers are equal to each other.
 */
package ixrarex.payment;

/**
 * A value that may be absent; a null value means absent.
 */
public final class OptionalWrapper<T> {
    /**
     * A shared absent instance; it equals any other wrapper that holds null.
     */
    public static final OptionalWrapper EMPTY = new OptionalWrapper<>(null);

    public final T value;

    public OptionalWrapper(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalWrapper)) {
            return false;
        }
        Object other = ((OptionalWrapper) obj).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        // An absent value hashes to 0, which keeps hashCode consistent with equals treating all
        // absent wrappers as equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value != null ? "Optional[" + value + "]" : "Optional.empty";
    }
}
