package ixrarex.payment;

/**
 * The settings of the test reader (EmvTransactionReader), which answers with fixed data and so
 * needs none of its own.
 */
public class StubHolder {
}
