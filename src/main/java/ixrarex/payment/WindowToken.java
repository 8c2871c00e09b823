package ixrarex.payment;

/**
 * Identifies the window a view is attached to; two tokens are equal when they name the same window.
 */
public interface WindowToken {
}
