package ixrarex.payment;

/**
 * Supplies a value of T when asked.
 */
public interface Supplier<T> {

    /** get, under the name the animation and task callbacks call it by. */
    default T invoke() {
        return get();
    }

    T get();
}
