package ixrarex.payment;

/**
 * What a StateHolder holds its state for.
 */
public interface StateOwner {
}
