/*
 * Five transaction states, from APPROVED through UNKNOWN.
 */
package ixrarex.payment;

public enum TransactionStatus
{
    APPROVED,

    IN_PROGRESS,

    TECHNICAL_PROBLEMS,

    NOT_SUCCESS,

    UNKNOWN
}
