/*
 * Outcomes a card transaction can end with, from approval through declines, timeouts and limit,
 * candidate or interface errors; ordinals follow declaration order.
 */
package ixrarex.payment;

public enum TransactionResult {
    APPROVED,
    DECLINE,
    ERROR,
    AID_ERROR,
    CAPK_ERROR,
    OPERATION_TIMEOUT,
    OPERATION_CANCELLED,
    NOT_SUPPORTED_CVM_TYPE,
    TRANSACTION_LIMIT_EXCEEDED,
    EMPTY_CANDIDATES_LIST,
    TRY_ANOTHER_INTERFACE,
    MAGSTRIPE_MODE_NOT_SUPPORTED,
    PROCESSING_ERROR
}
