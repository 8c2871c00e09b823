package ixrarex.payment;

/**
 * A printer flow that hands the fiscal module an amount to print, such as a cash payout
 * (PaymentFilterHandler accepts only these).
 */
public interface AmountRequestEvent {
}
