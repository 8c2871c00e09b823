package ixrarex.payment;

/**
 * The store of the last transaction, reversal data and information reader under the name its
 * callers use: LastTransactionStore, reached through the same static getInstance.
 */
public class SessionRepository extends LastTransactionStore {
}
