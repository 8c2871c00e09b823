package ixrarex.payment;

/**
 * Gives the amount format of a currency, by its numeric code.
 */
public interface AmountHolderProvider {

    AmountHolder getAmountHolder(Integer code);
}
