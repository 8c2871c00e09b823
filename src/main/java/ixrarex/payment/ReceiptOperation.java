package ixrarex.payment;

/**
 * Kinds of receipt operation: incoming payment, its refund, or a cancellation.
 */
public enum ReceiptOperation {
    INCOMING,
    INCOMING_REFUND,
    CANCEL
}
