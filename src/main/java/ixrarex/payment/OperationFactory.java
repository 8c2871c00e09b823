package ixrarex.payment;

/**
 * Takes two values and acts on them; it returns nothing.
 */
public interface OperationFactory<T, U> {
    void accept(T first, U second);
}
