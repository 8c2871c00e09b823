package ixrarex.payment;

/**
 * Remembers when the current scheme transaction was handed to the SDK.
 */
public final class TransactionTracker {
    /** Milliseconds since the epoch; 0 until the first transaction starts. */
    public static volatile long startedAt;

    public static void onTransactionStart() {
        startedAt = System.currentTimeMillis();
        Log2.debug("Transaction started at %s", startedAt);
    }
}
