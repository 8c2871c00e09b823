package ixrarex.payment;

/**
 * Request to pay cash out of the cashbox; the payout requests sent to a fiscal printer implement it.
 */
public interface PayoutRequest {
}
