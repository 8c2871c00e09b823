package ixrarex.payment;

/**
 * The crypto money payment screen the payment tab opens (PaymentInstrumentsTab, method 5; its
 * amount arrives as text). No part of the tree describes its content, so it shows none.
 */
public class CryptoMoneyPaymentActivity extends ActivityContext {
}
