package ixrarex.payment;

/**
 * The payment API's answer: the server's result code and text, the day's operations ("Trans") and
 * their totals ("Total"), the parts a report's ReconciliationRequest carries.
 */
public class PaymentApiResponse extends TotalResponse {
}
