package ixrarex.payment;

/**
 * Delivers a result of type T; U appears only as a type bound.
 */
public interface ResultCallback5<T extends Location, U extends SessionBase> {
    void onResult(T t);
}
