package ixrarex.payment;

/**
 * The views of the payment method tab.
 */
public interface InstrumentsViews {
}
