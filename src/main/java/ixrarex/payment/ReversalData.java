package ixrarex.payment;

/**
 * The data of a reversal kept with the last transaction; callers clear it by passing null.
 */
public interface ReversalData {
}
