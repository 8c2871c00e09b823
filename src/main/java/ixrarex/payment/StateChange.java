package ixrarex.payment;

/**
 * A change that a StateHolder applies to its state.
 */
public interface StateChange {
}
