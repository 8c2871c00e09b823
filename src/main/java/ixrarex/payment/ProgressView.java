package ixrarex.payment;

/**
 * A screen that shows the progress of an operation; PresenterView joins it with the other view
 * contracts.
 */
public interface ProgressView {
}
