package ixrarex.payment;

/**
 * The side of the amount field that its view (AmountSpinnerView and its currency picker) works
 * on; AmountPresenter is the one.
 */
public interface AmountViewListener {
}
