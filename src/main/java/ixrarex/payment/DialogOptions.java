package ixrarex.payment;

/**
 * The options a BaseDialog is made with; it keeps them as they are.
 */
public interface DialogOptions {
}
