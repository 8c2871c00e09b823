package ixrarex.payment;

/**
 * Makes new instances of one type, e.g. when no usable constructor is at hand.
 */
public interface InstanceFactory<T> {
    T newInstance();
}
