package ixrarex.payment;

/**
 * Single-method mapping from one object to another, untyped on both sides.
 */
public interface Transformer {
    Object transform(Object instance);
}
