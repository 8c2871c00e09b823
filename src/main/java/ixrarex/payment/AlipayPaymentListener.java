package ixrarex.payment;

/**
 * Listener of the Alipay payment command chain.
 */
public interface AlipayPaymentListener extends TransactionListener5 {
}
