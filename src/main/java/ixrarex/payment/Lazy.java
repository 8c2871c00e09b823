package ixrarex.payment;

/**
 * A value computed on first use and kept afterwards.
 */
public interface Lazy<T> {
    T getValue();
}
