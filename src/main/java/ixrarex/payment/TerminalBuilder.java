package ixrarex.payment;

/**
 * The banking parameters of the merchant's terminal, kept with MerchantData.
 */
public interface TerminalBuilder {
}
