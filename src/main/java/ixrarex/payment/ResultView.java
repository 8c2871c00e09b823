package ixrarex.payment;

/**
 * A screen that shows the result of an operation.
 */
public interface ResultView {
}
