package ixrarex.payment;

/**
 * One section of the reader session's work, such as the payment section that a card operation
 * runs in.
 */
public interface Section {
}
