package ixrarex.payment;

/**
 * The settings of manual card entry on an operation (TransactionResponse2.manualCardSettings); a
 * manual payment requires them.
 */
public class ManualCardPaymentSettings {
}
