package ixrarex.payment;

/**
 * The page of the main screen that a fragment shows.
 */
public enum DisplayModel {
    PAYMENT,
    OPERATIONS
}
