package ixrarex.payment;

/**
 * The kind of goods operation a result stands for.
 */
public enum ResultType {
    GOODS,
    RETURNS,
    UNKNOWN
}
