package ixrarex.payment;

/**
 * Told when a print session has finished.
 */
public interface FinishData {
}
