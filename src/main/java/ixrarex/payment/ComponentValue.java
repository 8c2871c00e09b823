package ixrarex.payment;

/**
 * The value a {@link ComponentHolder2} carries.
 */
public interface ComponentValue {
}
