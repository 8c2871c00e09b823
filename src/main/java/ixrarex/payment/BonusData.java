package ixrarex.payment;

/**
 * The customer's bonus account for the bonus screen: the bonuses it holds and those spent on this
 * operation (null when none), in minor units of currency.
 */
public class BonusData {
    public long total;
    public Long spent;
    public CurrencyFormatData currency;
}
