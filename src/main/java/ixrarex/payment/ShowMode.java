package ixrarex.payment;

/**
 * Whether a page of operations is requested for showing.
 */
public enum ShowMode {
    SHOW
}
