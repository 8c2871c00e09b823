/*
 * Three possible decisions for a transaction: complete, decline, or advice required.
 */
package ixrarex.payment;

public enum TransactionDecision
{
    COMPLETE,
    DECLINE,
    ADVICE_REQUIRED
}
