package ixrarex.payment;

/**
 * A payment's result as a terminal session hands it to its TerminalEventListener.
 */
public interface PaymentResultAdapter {
}
