package ixrarex.payment;

/**
 * Where a currency's symbol stands, as the terminal settings send it: LEFT before the amount,
 * RIGHT after it (AmountHolder.Position is the app's own form).
 */
public enum CurrencySymbolPositionDto {
    LEFT,
    RIGHT
}
