package ixrarex.payment;

/**
 * The listener of a card reversal's cancel step: CancelTransactionHandler marks the transaction
 * as a cancel and tells it the step's result.
 */
public interface CancelListener extends EventListener3<ApiResult2> {
}
