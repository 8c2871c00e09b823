/*
 * Lists the operation kinds, from reports and cycle opening to payouts and fiscal transactions,
 * including an UNKNOWN value.
 */
package ixrarex.payment;

public enum OperationKind2 {
    CORRECTION_CHECK,
    REPEAT_LAST_FORMED_BUT_NOT_PRINTED_FISCAL,
    TEMPLATE_PRINT,
    GET_STATUS,
    REPEAT_LAST_FISCAL,
    OPEN_CYCLE,
    RECONCILIATION_FULL_REPORT,
    RECONCILIATION_SHORT_REPORT,
    PAYOUT,
    INTRODUCTION,
    UNKNOWN,
    SLIP_REPORT,
    REPEAT_TRANSACTION,
    X_REPORT,
    Z_REPORT,
    FISCAL_TRANSACTION
}
