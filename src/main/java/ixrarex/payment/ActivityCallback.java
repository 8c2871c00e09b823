package ixrarex.payment;

/**
 * The card flow's callbacks that reach its screen's activity side; PresenterEventRouter forwards
 * them to the flow controller.
 */
public interface ActivityCallback {
}
