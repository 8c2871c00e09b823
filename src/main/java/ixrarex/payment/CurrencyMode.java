package ixrarex.payment;

/**
 * How the amount field shows its currency: one fixed currency, or a picker among several.
 */
public enum CurrencyMode {
    Single,
    Spinner
}
