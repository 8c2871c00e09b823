/*
 * Two-valued enum naming where a reversal starts; it holds no extra state.
 */
package ixrarex.payment;

public enum ReversalType {
    REVERSAL_AFTER_TRANSACTION,
    REVERSAL_FROM_OPERATIONS_LIST;

    ReversalType() {
    }

}
