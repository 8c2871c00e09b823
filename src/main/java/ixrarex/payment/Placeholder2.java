package ixrarex.payment;

/**
 * Empty marker interface that declares no methods for implementers.
 */
public interface Placeholder2 {
}
