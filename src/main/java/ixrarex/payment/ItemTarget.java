package ixrarex.payment;

/**
 * Where a bound list item of type T is shown.
 */
public interface ItemTarget<T> {
}
