package ixrarex.payment;

/**
 * What runs the SDK core's transactions; DefaultTransactionEngine is the one the core has.
 */
public interface TransactionEngine {
}
