package ixrarex.payment;

/**
 * Kind of a correction receipt: made on the seller's own initiative, or on a tax authority's
 * order.
 */
public enum CorrectionKind {
    INDEPENDENTLY,
    PRESCRIBED
}
